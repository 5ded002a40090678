/*
 * Shows the groups the user administers as a paged list, with pull-to-refresh, a local cache and
 * an empty or error state. Each onResume resets paging, fills the list from cached rows tagged "A"
 * in the local "groups" table, then requests page one from the server. Responses pass through
 * successListener, which on page one replaces the cached rows and then builds or extends the
 * adapter. Scrolling near the end requests the next page, and the footer view shows a spinner or a
 * message. loadGeneration ties each response to the reload that sent it, and a connectivity
 * receiver starts a reload when nothing has loaded yet.
 */
package com.oblevio.android.Fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupAdminAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * This class is an android fragment containing the list of groups in which the user is an admin.
 */
public class GroupAdminFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView, so these four fields are null until then and stay
     * null if onCreateView returns early.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;

    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;

    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    private View mRootView;
    private Context mContext;
    /**
     * Replaced each time getDataToDisplay or setupGroup builds a new list; setGridFooterStatus
     * checks it for null.
     */
    private GroupAdminAdapter groupAdminAdapter;
    /**
     * Footer row of the list. setupLoadingView makes a new one on each call, so each adapter gets
     * its own footer and setGridFooterStatus styles the latest one.
     */
    private LoadingView mLoadingView;

    LinearLayoutManager linearLayoutManager;

    /**
     * Recomputed on every scroll event and read only by the paging check in setupGroup.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Rows received from the server since the last onResume, in arrival order. Item clicks index
     * into it, and an empty list means nothing has loaded yet.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Rows read from the local cache; they are shown first on each reload and serve as the offline
     * fallback when groupList is empty.
     */
    ArrayList<GroupListData> groupListDatabase = new ArrayList<>();
    /**
     * Flags of a callUserGroupListAPI call, read back by successListener. Each response restores
     * the flags of its own call before they are read.
     */
    boolean isRefresh;
    boolean showProgress;
    /**
     * Counts reloads started by onResume. Responses to requests sent before the latest reload are dropped.
     */
    private int loadGeneration = 0;

    //variable for Pagination of list.
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next request. The scroll check raises it as soon as a new page's
     * rows appear, so it already names the page after them.
     */
    private int currentPage = 1;
    /**
     * Data row count recorded at the last page step; a larger count means a new page has arrived.
     */
    private int itemCount = 0;
    /**
     * True while a page request is outstanding, which keeps the scroll check from sending another
     * one.
     */
    private boolean isLoading = true;

    /**
     * Created in onActivityCreated, which runs before onResume reads the cache through it.
     */
    DataBaseHelper dh;
    /**
     * Wraps the group adapter so the loading view can be added as a footer row.
     */
    Bookends<GroupAdminAdapter> bookendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, nothing is inflated or bound and the @Bind fields stay null.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping is disabled first so a second pull cannot start during this one.
                // onResume is called directly to rerun the full reset, the cache display and the
                // page-one request.
                swipeRefreshLayout.setEnabled(false);
                GroupAdminFragment.this.onResume();
                // Runs right after the request is sent, not when its response arrives.
                onItemsLoadComplete();
            }
        });

        return mRootView;
    }

    /**
     * Hides the refresh indicator at once but re-enables swiping only 1000 ms later, so pulls
     * within that second are ignored.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        setupLoadingView();
        dh = new DataBaseHelper(mContext);
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setupLoadingView();

        // Returns paging to its starting state: page 1, no server rows, and isLoading true so the
        // scroll check waits for page one's rows before it may request page 2.
        currentPage = 1;
        groupList.clear();
        isLoading = true;
        itemCount = 0;
        // Raising the generation makes callUserGroupListAPI drop responses to every request sent
        // before this point.
        loadGeneration++;

        // Cached rows are shown first, so the list has content until the page-one response
        // replaces it.
        getDataToDisplay();
        // isRefresh false makes the response build a new adapter instead of appending to one.
        callUserGroupListAPI(false, isProgressDisplay);
    }

    /**
     * This method is used to setup mLoadingView layout.
     */
    private void setupLoadingView() {
        // Click and long-click listeners are cleared, so taps on the footer do nothing unless
        // setGridFooterStatus gives its label a listener.
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * This method is used to initialize adapter.
     * @param arrayList List of groups in which user in an admin.
     */
    private void setupGroup(ArrayList<GroupListData> arrayList) {
        // use a linear layout manager
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Builds a new layout manager, footer and adapter over only the given rows and discards
        // the previous adapter. Later pages are appended through addItemsToList.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        setupLoadingView();
        groupAdminAdapter = new GroupAdminAdapter(mContext, arrayList, onListItemClickListener);
        bookendAdapter = new Bookends<>(groupAdminAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        // Removes the listener from the previous build; otherwise the listeners would stack and
        // each would send its own page request.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                //if visibleItemCount = 0 return back, no need to perform any operation.
                if (visibleItemCount == 0) return;
                // One is subtracted for the single footer row added above, so the count covers
                // data rows only.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                //initialize totalitemcount
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                //If is loading & total item count greater than itemCount, then increase current page number.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }
                //If not loading & totalItemCount - visibleItemCount less or equal to firstVisibleItem + bufferItemCount
                //then call your get for next api call.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callUserGroupListAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }

    /**
     * This method is used to set empty view, if server resp with no data and API not fail.
     * @param arrayList List of groups in which user in an admin.
     */
    private void setEmptyView(ArrayList<GroupListData> arrayList) {
        try {
            // The centre spinner is hidden whichever state follows.
            progressBarCenter.setVisibility(View.GONE);
            if (arrayList == null || arrayList.isEmpty()) {
                // The isError and isContent checks keep a state that is already showing from being
                // shown again. The Refresh button reruns the request through errorClickListener
                // with the full-screen loading view.
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "No Groups!", "You are not an admin of any groups yet.", "Refresh",
                            errorClickListener, Collections.emptyList());
                }
            } else {
                if (!mProgressLayout.isContent()) mProgressLayout.showContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGridFooterStatus(String errorText, boolean isLoading, final boolean isEnable) {

        // Both views belong to the current footer. isLoading shows the spinner, otherwise the
        // label shows errorText, and isEnable makes a tap on the label request the next page.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(errorText);
        }

        if (isEnable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner shows only when online; offline, the request shows the empty or
                    // content state instead.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callUserGroupListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        if (groupAdminAdapter != null) {
            // Recycled views are cleared before notifying, so every row is rebound.
            mRecyclerView.getRecycledViewPool().clear();
            groupAdminAdapter.notifyDataSetChanged();
        }
    }

    //Click listener for list items
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                // Offline, a dialog is shown and nothing opens; an exception during the check also
                // stops the click.
                if (!Utils.isConnected(getActivity())) {
                    Utils.showInternetDialog(getActivity(), "", "");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // The row position is read from the view tag under the key R.string.app_name. A
                // missing or non-numeric tag is caught and logged.
                int groupIdPosition = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

                // Positions index groupList, so a cached row tapped before any server response has
                // arrived opens nothing.
                if (groupList != null && groupList.size() > groupIdPosition) {
                    FeedsFragment.callDetail("" + groupList.get(groupIdPosition).getGroupName(), "" +
                            groupList.get(groupIdPosition).getGroupCategoryName(), ""
                            + groupList.get(groupIdPosition).getIdGroup(), "admin", 3);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Click listener to Refresh Data
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reloads the current page with isRefresh false, so a successful response builds a new
            // adapter. showProgress true shows the full-screen loading view.
            callUserGroupListAPI(false, true);
        }
    };

    /**
     * This method is used to call API for getting list of group in which user is an admin.
     * @param isRefresh  For refresh calling API.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        // Kept in fields because successListener reads them instead of taking parameters.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        //If internet is not connected show empty view for no internet.
        if (!Utils.isConnected(mContext)) {
            // When offline, no request is sent. The screen shows the content or empty state for
            // what is already in groupList, or else the cached rows.
            setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
            return;
        } else {
            // The centre spinner stays until a response, an error or setEmptyView hides it.
            progressBarCenter.setVisibility(View.VISIBLE);
        }

        // The loading state is shown only if it is not already showing.
        if (showProgress) {
            if (!mProgressLayout.isLoading())
                mProgressLayout.showLoading();
        }
        try {
            APICommunicator communicator = new APICommunicator();

            //Passing /A in group_for_tab in which user is an admin.
            final int requestGeneration = loadGeneration;
            final boolean requestRefresh = isRefresh;
            final boolean requestShowProgress = showProgress;
            communicator.callGroupListAPI(getActivity(), "/A", "", "" + currentPage, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Example: a request sent at generation 2 returns after a pull-to-refresh has
                    // raised it to 3, so its rows are dropped rather than added to the reset list.
                    if (requestGeneration != loadGeneration) return;
                    GroupAdminFragment.this.isRefresh = requestRefresh;
                    GroupAdminFragment.this.showProgress = requestShowProgress;
                    successListener.onResponse(response);
                }
            }, errorLoginListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Success response to load group list data
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            //Parsing the group list response
            try {

                JSONObject jsonObject = new JSONObject(response);
                Log.e("GroupList-res", response);
                // A status of zero or less means no data. The footer shows the end message with no
                // retry, and the empty state shows only if groupList is empty.
                if (jsonObject.getInt("response_status") <= 0) {
                    setGridFooterStatus("No more groups...", false, false);
                    setEmptyView(groupList);
                    return;
                }
                ResponseParser responseParser = new ResponseParser();
                GroupListModel groupListModel = responseParser.getInstance().getGroupList(jsonObject);
                ArrayList<GroupListData> responseResult = groupListModel.getData();

                // Only a non-null first page replaces the cache: rows tagged "A" are deleted and
                // the new ones inserted, so the cache holds the latest page one.
                if (groupListModel.getCurrentPage() == 1 && responseResult != null) {
                    dh.DeleteSelectedData("groups", "A");
                    groupListDatabase.clear();
                    InsertDatabase(responseResult);
                }

                // Null data shows the empty state for the current groupList, while an empty page
                // marks the end of the list in the footer.
                if (responseResult != null) {
                    progressBarCenter.setVisibility(View.GONE);
                    if (!responseResult.isEmpty()) {

                        groupList.addAll(responseResult);
                        // The first response after a reset has isRefresh false and builds a fresh
                        // adapter from this page; later pages append to the existing one.
                        if (!isRefresh)
                            setupGroup(responseResult);
                        else {
                            groupAdminAdapter.addItemsToList(responseResult);
                            mRecyclerView.getRecycledViewPool().clear();
                            bookendAdapter.notifyDataSetChanged();
                        }
                        if (!mProgressLayout.isContent())
                            mProgressLayout.showContent();
                    } else {
                        setGridFooterStatus("No more groups...", false, false);
                    }
                } else {
                    setEmptyView(groupList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors and any other exception fall back to the empty or content state for
                // groupList.
                setEmptyView(groupList);
            }
        }
    };
    //Error response to load group list data
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            // Every error type gets the same handling: the empty or content state for groupList is
            // shown and the centre spinner is hidden.
            setEmptyView(groupList);
            progressBarCenter.setVisibility(View.GONE);
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
        }
    };


    /**
     * Writes one row per group into the "groups" table, tagged "A" in group_for_tab so that the
     * delete and the cache read select only these rows.
     */
    private void InsertDatabase(ArrayList<GroupListData> groupList) {
        for (int i = 0; i < groupList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("id_group", groupList.get(i).getIdGroup());
            values.put("id_user", groupList.get(i).getId_user());
            values.put("group_name", groupList.get(i).getGroupName());
            values.put("id_group_category", groupList.get(i).getIdGroupCategory());
            values.put("group_type", groupList.get(i).getGroupType());
            values.put("group_for_tab", "A");
            values.put("semester", groupList.get(i).getSemester());
            values.put("section", groupList.get(i).getSection());
            values.put("group_image", groupList.get(i).getGroup_og_image());
            values.put("group_category_name", groupList.get(i).getGroupCategoryName());
            values.put("group_category_image", groupList.get(i).getGroupCategoryImage());
            values.put("first_name", groupList.get(i).getFirst_name());
            values.put("last_name", groupList.get(i).getLast_name());
            values.put("about_group", groupList.get(i).getAboutGroup());
            values.put("member_count", groupList.get(i).getMember_count());
            values.put("member_type", "");
            values.put("pending_request", groupList.get(i).getpending_request());
            values.put("created_at", groupList.get(i).getCreatedAt());
            values.put("updated_at", groupList.get(i).getUpdatedAt());
            try {
                // A failed insert is logged and the loop goes on with the next group.
                dh.insertData("groups", values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only ever assigned false, so the reload in onResume never shows the full-screen loading
     * view.
     */
    boolean isProgressDisplay = false;

    /**
     * Loads the cached admin groups and shows them at once under a new adapter and footer. It
     * needs dh, so onActivityCreated must have run first.
     */
    private void getDataToDisplay() {
        groupListDatabase.clear();
        Cursor c = dh.getAllDataWhere("groups", "A");
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            isProgressDisplay = false;
            for (int i = 0; i < c.getCount(); i++) {
                // id_group is parsed as an int, so a non-numeric stored id throws out of this
                // method; the other columns are read as strings.
                GroupListData model = new GroupListData(
                        Integer.parseInt(c.getString(c.getColumnIndex("id_group"))),
                        c.getString(c.getColumnIndex("id_user")),
                        c.getString(c.getColumnIndex("group_name")),
                        c.getString(c.getColumnIndex("id_group_category")),
                        c.getString(c.getColumnIndex("group_type")),
                        c.getString(c.getColumnIndex("group_for_tab")),
                        c.getString(c.getColumnIndex("semester")),
                        c.getString(c.getColumnIndex("section")),
                        c.getString(c.getColumnIndex("group_image")),
                        c.getString(c.getColumnIndex("group_category_name")),
                        c.getString(c.getColumnIndex("group_category_image")),
                        c.getString(c.getColumnIndex("first_name")),
                        c.getString(c.getColumnIndex("last_name")),
                        c.getString(c.getColumnIndex("about_group")),
                        c.getString(c.getColumnIndex("member_count")),
                        c.getString(c.getColumnIndex("member_type")),
                        c.getString(c.getColumnIndex("pending_request")),
                        c.getString(c.getColumnIndex("created_at")),
                        c.getString(c.getColumnIndex("updated_at")));
                groupListDatabase.add(model);
                c.moveToNext();
            }
        }
        // The cursor is closed whether or not it had rows.
        if (c != null) c.close();

        // Runs even with no cached rows, leaving an empty list until the server responds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        setupLoadingView();
        groupAdminAdapter = new GroupAdminAdapter(mContext, groupListDatabase, onListItemClickListener);
        bookendAdapter = new Bookends<>(groupAdminAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);
    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering a receiver that is not registered throws, and the catch lets teardown
            // still finish.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers the receiver when the fragment is shown and removes it when hidden.
        // Exceptions, such as from a null activity before attach, are logged.
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Reloads the list when connectivity returns and nothing has been loaded yet
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = HomeActivity.getConnectivityStatus(context);
            // On a connected status, a reload runs only if no server rows have arrived since the
            // last reset; a loaded list is left alone.
            if (status.contains("Connected")) {

                if (groupList.size() == 0) {

                    // Calls onResume directly, so the full reset, the cache display and the
                    // page-one request run again.
                    onResume();

                }
            }
        }
    };
}
