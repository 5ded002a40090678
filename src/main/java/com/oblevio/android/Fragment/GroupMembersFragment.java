/*
 * Shows the groups the user belongs to (rows tagged "M") in a paged RecyclerView, first from the
 * local "groups" table and then from the server. onResume resets the paging state,
 * getDataToDisplay puts the cached rows on screen, and callUserGroupListAPI requests page 1.
 * successListener replaces the cache when page 1 arrives and then either builds a fresh adapter
 * through setupGroup or appends to the existing one. The scroll listener installed by setupGroup
 * asks for further pages near the end of the list. The connectivity receiver reruns onResume when
 * the network returns while no server rows are loaded; it is registered when the activity is
 * created or the fragment becomes visible, and unregistered when the fragment is hidden or its
 * view is destroyed.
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
import com.oblevio.android.Adapter.GroupMembersAdapter;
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

public class GroupMembersFragment extends BaseFragment{

    /**
     * Footer under the list that holds a spinner and a label; setupLoadingView replaces it, and
     * setGridFooterStatus works on whichever footer was created last.
     */
    private LoadingView mLoadingView;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private View mRootView;
    private Context mContext;
    private GroupMembersAdapter groupMembersAdapter;
    /**
     * Server rows received since the last onResume cleared this list; item clicks index into it,
     * and it decides whether the empty panel appears.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Rows read from the local table; used as the cached adapter's data and as the fallback for
     * setEmptyView while groupList is empty.
     */
    ArrayList<GroupListData> groupListDatabase = new ArrayList<>();
    Bookends<GroupMembersAdapter> bookendAdapter;

    /**
     * Paging state shared by onResume and the scroll listener: the buffer is how many rows from
     * the end trigger the next request, and itemCount is the adapter count last seen to grow.
     */
    private int bufferItemCount = 3;
    private int currentPage = 1;
    private int itemCount = 0;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private boolean isLoading = true;
    DataBaseHelper dh;
    LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null below leaves the @Bind fields unset, because ButterKnife.bind is never
        // reached.
        currentPage=1;
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        mContext = getActivity();
        ButterKnife.bind(this, mRootView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The control is disabled, and onResume is called directly, so the full
                // reset-and-fetch runs again, including super.onResume.
                swipeRefreshLayout.setEnabled(false);
                onResume();
                onItemsLoadComplete();
            }
        });

        return mRootView;
    }

    /**
     * setRefreshing(false) runs at once, so the spinner stops as soon as the request is sent
     * rather than when it answers; the 1.5 second delay only holds off a second swipe.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1500);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here because onActivityCreated runs before onResume, which reads this helper in
        // getDataToDisplay.
        dh = new DataBaseHelper(mContext);
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(),broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a fresh footer with clicks and long clicks switched off on the footer itself; only
     * its label later gets a listener, in setGridFooterStatus.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Builds a new adapter over the given list, wrapped by Bookends with the footer, and a new
     * layout manager stored in the field that the scroll listener reads.
     */
    private void setupGroup(ArrayList<GroupListData> mGroupList) {
        linearLayoutManager = new LinearLayoutManager(this.getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        groupMembersAdapter = new GroupMembersAdapter(mContext, mGroupList, onListItemClickListener);
        bookendAdapter = new Bookends<>(groupMembersAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        // Each call to setupGroup replaces the listener on the same RecyclerView. It shares
        // the paging fields above.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A trace: after onResume, itemCount is 0 and isLoading is true; the first scroll
                // seeing 11 items sets itemCount to 11 and currentPage to 2 and clears isLoading.
                // With 8 visible from position 0, 11 - 8 = 3 <= 0 + 3, so page 2 is requested and
                // isLoading is set again until the count grows.
                visibleItemCount = linearLayoutManager.getChildCount();
                if (visibleItemCount != 0) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // The count shrank because a smaller adapter was set, so the baseline is
                    // reset; a count of 0 reopens counting as if paging had just started.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // currentPage is raised when growth is seen, so the next request always asks
                    // for the page after the last one counted.
                    if (isLoading && totalItemCount > itemCount) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage = currentPage + 1;
                    }
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        callUserGroupListAPI(true,false);

                        isLoading = true;
                    }
                }
            }
        });

    }

    /**
     * A null or empty list shows the "No Groups!" panel, whose Refresh button runs
     * errorClickListener, unless the panel is already showing. Any other list shows the content,
     * and the center spinner is hidden in both cases.
     */
    private void setEmptyView(ArrayList<GroupListData> pFeeds) {
        progressBarCenter.setVisibility(View.GONE);
        if (pFeeds == null || pFeeds.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "No Groups!", "You are not a member of any groups yet.", "Refresh", errorClickListener, Collections.emptyList());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * pIsLoading shows the spinner and hides the label, otherwise the label shows pFooterText. A
     * clickable label requests the next page again, and shows the spinner only when a connection
     * exists.
     */
    private void setGridFooterStatus(String pFooterText, boolean pIsLoading, boolean pIsClickable) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (pIsLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(pFooterText);
        }
        if (pIsClickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pV) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callUserGroupListAPI(true,false);

                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Clearing the recycled pool makes the list rebind fresh views instead of reusing old
        // holders.
        if (groupMembersAdapter != null) {
            mRecyclerView.getRecycledViewPool().clear();
            groupMembersAdapter.notifyDataSetChanged();
        }
    }

    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isConnected(getActivity())) {
                // The row position is read from the view's tag under the R.string.app_name key and
                // parsed as an int; it indexes groupList, so rows shown only from the cache open
                // nothing until server data arrives.
                int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (groupList != null && groupList.size() > pos) {
                    FeedsFragment.callDetail("" + groupList.get(pos).getGroupName(), "" + groupList.get(pos).getGroupCategoryName(), ""
                            + groupList.get(pos).getIdGroup(), "member", 2);
                }
            } else {
                Utils.showInternetDialog(getActivity(), "", "");
            }
        }
    };

    /**
     * Refresh on the empty panel requests whatever currentPage holds, with isRefresh false so a
     * new adapter is built and with the full loading state shown.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callUserGroupListAPI(false,true);
        }
    };


    /**
     * Stores both flags for successListener to read, because the response comes back
     * asynchronously; a second call made before the first answers overwrites them. Offline, the
     * screen falls back to the server list or, if that is empty, to the cache.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress&&!mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            APICommunicator apiCommunicator = new APICommunicator();
            // "/M" selects this tab's groups, and the page number is sent as a string.
            apiCommunicator.callGroupListAPI(getActivity(), "/M", "",
                    "" + currentPage,
                    successListener, errorLoginListener);
        } else {
            setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
        }
    }

    boolean isRefresh;
    boolean showProgress;

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObject = new JSONObject(response);
                // A response_status above zero counts as success; zero or less goes to the
                // end-of-list branch below.
                if (jObject.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    GroupListModel groupListModel = parser.getInstance().getGroupList(jObject);
                    ArrayList<GroupListData> group = groupListModel.getData();
                    // A non-null page 1, even an empty one, wipes the "M" rows and stores only
                    // this page, so the cache never holds more than the first page.
                    if(groupListModel.getCurrentPage()==1 && group != null){
                        dh.DeleteSelectedData("groups","M");
                        groupListDatabase.clear();
                        InsertDatabase(group);
                    }
                    if (group != null) {
                        progressBarCenter.setVisibility(View.GONE);
                        if (!group.isEmpty()) {
                            groupList.addAll(group);

                            // When isRefresh is false or this is page 1, a new adapter is built
                            // from this page alone. Otherwise the page is appended to the existing
                            // adapter, which must already exist.
                            if (!isRefresh || groupListModel.getCurrentPage() == 1) {
                                setupGroup(group);
                            } else {
                                // Appends to the adapter built by an earlier setupGroup; the
                                // wrapping bookendAdapter is notified so the footer view stays in
                                // step.
                                groupMembersAdapter.addItemsToList(group);
                                mRecyclerView.getRecycledViewPool().clear();
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if(!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page marks the end of paging on the footer; the scroll
                            // listener keeps isLoading true, so no further request is made until
                            // the count grows.
                            setGridFooterStatus("No more groups...", false, false); // End of Pagination
                        }
                    }
                    // Checks groupList, not the cache, so if the server gave no rows at all the
                    // empty panel covers the cached rows.
                    setEmptyView(groupList);
                } else {
                  setGridFooterStatus("No more groups...", false, false); // End of Pagination
                  setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
            }
        }
    };

    /**
     * Every Volley error type gets the same visible result: the empty panel if no server rows
     * exist, and the center spinner hidden.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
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
     * The paging fields are reset before the request so that page 1 is sent and the scroll
     * listener counts from zero. Cached rows are put on screen before the request goes out.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupLoadingView();
        currentPage = 1;
        groupList.clear();
        isLoading = true;
        itemCount = 0;
        getDataToDisplay();
        callUserGroupListAPI(false, true);
    }

    /**
     * Writes one row per group, tagged "M" with an empty member_type; a failed insert is printed
     * and skipped, so the remaining rows are still written.
     */
    private void InsertDatabase(ArrayList<GroupListData> groupListArrayList) {
        for (int i = 0; i < groupListArrayList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("id_group", groupListArrayList.get(i).getIdGroup());
            values.put("id_user", groupListArrayList.get(i).getId_user());
            values.put("group_name", groupListArrayList.get(i).getGroupName());
            values.put("id_group_category", groupListArrayList.get(i).getIdGroupCategory());
            values.put("group_type", groupListArrayList.get(i).getGroupType());
            values.put("group_for_tab","M");
            values.put("semester", groupListArrayList.get(i).getSemester());
            values.put("section", groupListArrayList.get(i).getSection());
            values.put("group_image", groupListArrayList.get(i).getGroup_og_image());
            values.put("group_category_name", groupListArrayList.get(i).getGroupCategoryName());
            values.put("group_category_image", groupListArrayList.get(i).getGroupCategoryImage());
            values.put("first_name", groupListArrayList.get(i).getFirst_name());
            values.put("last_name", groupListArrayList.get(i).getLast_name());
            values.put("about_group", groupListArrayList.get(i).getAboutGroup());
            values.put("member_count", groupListArrayList.get(i).getMember_count());
            values.put("member_type", "");
            values.put("pending_request", groupListArrayList.get(i).getpending_request());
            values.put("created_at", groupListArrayList.get(i).getCreatedAt());
            values.put("updated_at", groupListArrayList.get(i).getUpdatedAt());

            try {
                dh.insertData("groups", values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one GroupListData per "M" row, parsing id_group as an int, and always installs an
     * adapter over the cached list, even when that list is empty.
     */
    private void getDataToDisplay() {
        groupListDatabase.clear();
        Cursor cursor = dh.getAllDataWhere("groups","M");
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            isProgressDisplay = false;
            for (int i = 0; i < cursor.getCount(); i++) {
                GroupListData group = new GroupListData(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id_group"))),
                        cursor.getString(cursor.getColumnIndex("id_user")),
                        cursor.getString(cursor.getColumnIndex("group_name")),
                        cursor.getString(cursor.getColumnIndex("id_group_category")),
                        cursor.getString(cursor.getColumnIndex("group_type")),
                        cursor.getString(cursor.getColumnIndex("group_for_tab")),
                        cursor.getString(cursor.getColumnIndex("semester")),
                        cursor.getString(cursor.getColumnIndex("section")),
                        cursor.getString(cursor.getColumnIndex("group_image")),
                        cursor.getString(cursor.getColumnIndex("group_category_name")),
                        cursor.getString(cursor.getColumnIndex("group_category_image")),
                        cursor.getString(cursor.getColumnIndex("first_name")),
                        cursor.getString(cursor.getColumnIndex("last_name")),
                        cursor.getString(cursor.getColumnIndex("about_group")),
                        cursor.getString(cursor.getColumnIndex("member_count")),
                        cursor.getString(cursor.getColumnIndex("member_type")),
                        cursor.getString(cursor.getColumnIndex("pending_request")),
                        cursor.getString(cursor.getColumnIndex("created_at")),
                        cursor.getString(cursor.getColumnIndex("updated_at")));
                groupListDatabase.add(group);
                cursor.moveToNext();
            }
        }
        // The cursor is closed whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }

        // This local layout manager is separate from the field the scroll listener reads; only
        // setupGroup updates that field.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Replaces the footer onResume just made, so the cached adapter and later
        // setGridFooterStatus calls both use this one.
        setupLoadingView();

        // This adapter shows the cached rows and is given the loading footer.
        groupMembersAdapter = new GroupMembersAdapter(mContext, groupListDatabase, onListItemClickListener);
        bookendAdapter = new Bookends<GroupMembersAdapter>(groupMembersAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is registered whenever the fragment becomes visible and unregistered when
        // it is hidden; unregistering one that is not registered throws, and that exception is
        // caught and printed.
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                    getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistered before super so the receiver cannot call onResume against views that
            // are being torn down.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    boolean isProgressDisplay = false;
    /**
     * Reloads through onResume only when the connectivity status contains "Connected" and no
     * server rows are held, so a populated list is never reset by a network change.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = HomeActivity.getConnectivityStatus(context);
            if (status.contains("Connected") && groupList.size() == 0) {
                onResume();
            }
        }
    };
}
