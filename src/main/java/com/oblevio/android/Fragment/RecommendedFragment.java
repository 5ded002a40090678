/*
 * Shows a paged list of recommended groups, first from rows cached locally under the tab key "R",
 * then from page 1 of the server list, appending later pages as the user scrolls near the end.
 * Each onResume resets the paging state and rebuilds the adapter, and both the swipe refresh and
 * the connectivity receiver reload by calling onResume. A successful page 1 replaces the cached
 * rows, while a response_status of 0 triggers an auto-login request whose success calls onResume
 * again. A join tap asks for confirmation and posts a join request, then removes a public group
 * from the list or clears the type of a private one.
 */
package com.oblevio.android.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.RecommendedAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class RecommendedFragment extends BaseFragment {

    /**
     * These four fields are not private because the generated binder assigns them directly; they
     * stay null until ButterKnife.bind runs in onCreateView.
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
    private RecommendedAdapter recommendedAdapter;
    private String mToken;
    Bookends<RecommendedAdapter> bookendAdapter;
    private LoadingView mLoadingView;
    LinearLayoutManager linearLayoutManager;
    DataBaseHelper dh;
    private MyPreferences mPreferences;
    /**
     * Groups received from the server since the last onResume, in page order; the positions read
     * from item tags index into this list.
     */
    ArrayList<GroupListData> groupList=new ArrayList<>();
    /**
     * Rows read from the local table for tab "R", used as the fallback whenever groupList is still
     * empty.
     */
    ArrayList<GroupListData> groupListDatabase=new ArrayList<>();
    ProgressDialog mDialog;
    /**
     * Hold the last arguments given to callGroupListAPI, because the response arrives later and
     * successListener reads isRefresh to choose between building a new adapter and appending.
     */
    boolean isRefresh, showProgress;

    /*load more visible number limit*/
    private int bufferItemCount = 3;
    /**
     * Paging state for the scroll listener: currentPage is the page the next request asks for,
     * itemCount is the row count recorded when the last page arrived, and isLoading stays true
     * while a page is pending.
     */
    private int currentPage = 1;
    private int itemCount = 0;
    private int visibleItemCount;
    private int totalItemCount,firstVisibleItem;
    private boolean isLoading = true;
    /**
     * Position taken from the tapped join button's tag, -1 until the first tap;
     * successJoinListener reads it again once the join request returns.
     */
    private int joinPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is reset here and again in onResume, so each new view starts paging from page
        // 1.
        currentPage = 1;
        // With no container no view is inflated and the bound fields stay null.
        if (container == null)
            return null;

        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);

        ButterKnife.bind(this, mRootView);

        //initialize preferences
        mPreferences = new MyPreferences(getActivity());

        // The pull disables the gesture, reloads through onResume, and then calls
        // onItemsLoadComplete at once rather than when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);
                onResume();
                onItemsLoadComplete();
            }
        });

        return mRootView;
    }

    /**
     * Stops the refresh spinner immediately and re-enables the gesture after 1000 ms, so a second
     * pull cannot start within a second of the last one.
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

        // mContext is first set here, so isConnected, DataBaseHelper and the views built in
        // onResume rely on this callback having run first.
        mContext = getActivity();

        mToken = "YOUR_API_TOKEN";

        dh = new DataBaseHelper(mContext);

        // for checking internet and changing view accordingly
        try {
            // Exceptions from registering the connectivity receiver are printed and otherwise
            // ignored.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //initialize loading view
    private void setupLoadingView() {
        // A fresh footer view is made on each call because each new Bookends wrapper adds it as
        // its footer.
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Replaces the adapter with one over the given page of groups, wrapped so the loading view
     * shows as the last row.
     */
    private void setupGroup(final ArrayList<GroupListData> groupList) {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        recommendedAdapter = new RecommendedAdapter(mContext, groupList, onJoinListener, onListItemClickListener);
        bookendAdapter = new Bookends<>(recommendedAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getChildCount counts only the rows currently attached, so the checks below are
                // skipped until something is laid out.
                visibleItemCount = linearLayoutManager.getChildCount();

                if (visibleItemCount != 0) {

                    // One is subtracted for the footer row, so with 10 groups and the footer the
                    // total is 10.
                    totalItemCount = linearLayoutManager.getItemCount() - 1; //ignore the loading view to be in last(1)
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // update the current item count value
                    if ((totalItemCount) < itemCount) {
                        // If the list shrank below the recorded count, the record follows it down,
                        // and an empty list re-arms isLoading so the next arrival counts as a new
                        // page.
                        itemCount = totalItemCount;

                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }

                    // More rows than recorded while loading means the pending page has arrived:
                    // for example, after page 1 brings 10 groups, 10 > 0 sets itemCount to 10,
                    // clears isLoading and moves currentPage to 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage = currentPage + 1;
                    }

                    // Requests the next page when the rows below the window are within the buffer:
                    // with 10 rows, 5 visible and the first visible at 2, 10 - 5 = 5 <= 2 + 3
                    // triggers a request; isRefresh true makes the response append, and isLoading
                    // blocks further requests until the count grows.
                    if (!isLoading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount))) {
                        callGroupListAPI(true, false);
                        isLoading = true;
                    }
                }
            }
        });
    }

    /*check and set the empty view when required*/
    private void setEmptyView(ArrayList<GroupListData> groupList) {
        // Hides the centre bar, then shows the error state when the list is null or empty, or the
        // content otherwise, switching only if that state is not already shown.
        progressBarCenter.setVisibility(View.GONE);
        if (groupList == null || (groupList != null && groupList.isEmpty())) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Groups!",
                        "Couldn't load any groups. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /*set footer status with various options*/
    private void setGridFooterStatus(String status, boolean flag, boolean enable) {
        // flag true hides the footer label, otherwise it shows status; enable makes the label a
        // retry button that asks for the next page again, hiding the label only while a connection
        // exists.
        final TextView txtLabel = ((TextView) mLoadingView.findViewById(R.id.progress_label));
        if (flag) {
            txtLabel.setVisibility(View.GONE);
        } else {
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(status);
        }
        if (enable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                    }
                    callGroupListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Refreshes the inner adapter so the footer row redraws with the new label state.
        if(recommendedAdapter!=null)
            recommendedAdapter.notifyDataSetChanged();
    }

    // check for internet availability and call the api
    private void callGroupListAPI(final boolean isRefresh, final boolean showProgress) {
        // A later call made before an earlier response arrives overwrites these fields, and that
        // response then reads the newer values.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;

        if (Utils.isConnected(mContext)) {
            progressBarCenter.bringToFront();
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }

            try {
                // Asks for page currentPage with an empty search term; results reach the
                // successListener field and the errorLoginListener field.
                new APICommunicator().callGroupSearchAPI(getActivity(), "", currentPage + "", successListener, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, the state is judged on the server list if it has rows, otherwise on
            // the cached rows.
            setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
        }
    }

    // call api to join the group
    private void callJoinGroup(String groupId) {
        // A modal, non-cancellable dialog that either successJoinListener or errorLoginListener
        // dismisses when the request ends.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        mDialog.show();

        new APICommunicator().callJoinGroupAPI(getActivity(), groupId, this.successJoinListener, this.errorLoginListener);
    }

    /*call autologin api*/
    private void callAutoLoginAPI() {
        // Runs only while connected; it posts the unique key, the device's Android id and the
        // refreshed token, with a new request queue for each call.
        if(Utils.isConnected(mContext)) {
            CustomRequest<RecommendedFragment> jsonObjReq = new CustomRequest<>(mContext, getActivity(), Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login", RecommendedFragment.this.getClass(),
                    null, RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken),
                    successListener(), errorLoginListener());

            RequestQueue requestQueue = Volley.newRequestQueue(mContext, ApplicationController.httpStack);
            requestQueue.add(jsonObjReq);
        }
    }

    /**
     * Marks the user as logged in and repeats onResume, which reloads page 1 from the start;
     * exceptions are printed.
     */
    private Response.Listener<RecommendedFragment> successListener() {
        return new Response.Listener<RecommendedFragment>() {
            @Override
            public void onResponse(RecommendedFragment response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);

                        //call the API again
                        onResume();
                        onItemsLoadComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Error listener for the auto-login request; it hands the error to the shared error listener,
     * and none of its branches act.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorLoginListener.onErrorResponse(error);
                if (error instanceof NetworkError || error instanceof ClientError || error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ParseError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof TimeoutError) {

                }
            }
        };
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    /**
     * Parses the list response: a response_status above 0 carries groups, 0 starts auto-login, and
     * a negative value is ignored; a parse failure or missing key is printed.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupSearch16-res", response);
                if (jObj.getInt("response_status") > 0) {
                    GroupListModel groupDataList = ResponseParser.getInstance().getGroupList(jObj);
                    ArrayList<GroupListData> groupList = groupDataList.getData();

                    // Only page 1 replaces the cache: rows for tab "R" are deleted, the in-memory
                    // cached list is cleared and the new page is inserted, and later pages are
                    // never stored.
                    if(groupDataList.getCurrentPage()==1){
                        dh.DeleteSelectedData("groups","R");
                        groupListDatabase.clear();
                        InsertDatabase(groupList);
                    }

                    progressBarCenter.setVisibility(View.GONE);

                    // A non-empty page is added to groupList; isRefresh false, as from onResume,
                    // builds a new adapter over the page, while true, as from scrolling, appends
                    // it to the existing adapter. An empty page only hides the bar, and a null
                    // page shows the empty view.
                    if (groupList != null) {
                        if (!groupList.isEmpty()) {
                            // groupList gathers every page in order, which keeps its positions
                            // matching the item tags used for taps and joins.
                            RecommendedFragment.this.groupList.addAll(groupList);

                            if (!isRefresh) {
                                setupGroup(groupList);
                            } else {
                                recommendedAdapter.addItemsToList(groupList);
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        }
                    } else {
                        setEmptyView(RecommendedFragment.this.groupList);
                    }
                }else if (jObj.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    View.OnClickListener onJoinListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The row position is stored in the view tag under the key R.string.app_name;
            // Integer.valueOf throws on a non-numeric tag, and nothing here catches that.
            joinPosition = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            showJoinConfermationDialog(getActivity(), "Join", "Would you like to join this group?", joinPosition);

        }
    };

    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if(Utils.isConnected(getActivity())) {
                try {
                    final int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                    // Taps made while only cached rows are shown find groupList empty and do
                    // nothing.
                    if (groupList != null && groupList.size() > position) {
                        // Opens the group detail, then sets Utils.reqtype: "PUB" gives "Join",
                        // "PVT" gives "Pending request" when pending_request is "1" and "Request
                        // to join" otherwise, and any other type, including the empty type set
                        // after a private join request, gives "Pending request".
                        FeedsFragment.callDetail(groupList.get(position).getGroupName() + "", groupList.get(position).getGroupCategoryName() + "", groupList.get(position).getIdGroup() + "", "recommended", 1);
                        if (groupList.get(position).getGroupType().equalsIgnoreCase("PUB")) {
                            Utils.reqtype = "Join";
                        } else if (groupList.get(position).getGroupType().equalsIgnoreCase("PVT")) {
                            if (groupList.get(position).getpending_request().equalsIgnoreCase("1"))
                                Utils.reqtype = "Pending request";
                            else Utils.reqtype = "Request to join";
                        } else Utils.reqtype = "Pending request";
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            else  Utils.showInternetDialog(getActivity(), "", "");
        }
    };

    //get previously downloaded data to display
    private void getDataToDisplay() {
        // Rebuilds the list from the cached rows, so the screen shows them before the server
        // answers.
        groupListDatabase.clear();
        Cursor getData7 = dh.getAllDataWhere("groups", "R");
        if (getData7 != null && getData7.getCount() > 0) {
            getData7.moveToFirst();
            isProgressDisplay = false;
            for (int i = 0; i < getData7.getCount(); i++) {
                // Column values are passed in the order the constructor takes them, with id_group
                // parsed to an int.
                groupListDatabase.add(new GroupListData(Integer.parseInt(getData7.getString(getData7.getColumnIndex("id_group"))), getData7.getString(getData7.getColumnIndex("id_user")), getData7.getString(getData7.getColumnIndex("group_name")),
                        getData7.getString(getData7.getColumnIndex("id_group_category")), getData7.getString(getData7.getColumnIndex("group_type")), getData7.getString(getData7.getColumnIndex("group_for_tab")), getData7.getString(getData7.getColumnIndex("semester")), getData7.getString(getData7.getColumnIndex("section")),
                        getData7.getString(getData7.getColumnIndex("group_image")), getData7.getString(getData7.getColumnIndex("group_category_name")), getData7.getString(getData7.getColumnIndex("group_category_image")), getData7.getString(getData7.getColumnIndex("first_name")),
                        getData7.getString(getData7.getColumnIndex("last_name")), getData7.getString(getData7.getColumnIndex("about_group")), getData7.getString(getData7.getColumnIndex("member_count")), getData7.getString(getData7.getColumnIndex("member_type")),
                        getData7.getString(getData7.getColumnIndex("pending_request")), getData7.getString(getData7.getColumnIndex("created_at")), getData7.getString(getData7.getColumnIndex("updated_at"))));
                getData7.moveToNext();
            }
        }
        if (getData7 != null) {
            getData7.close();
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A new footer is needed because a new Bookends wrapper is created below.
        setupLoadingView();

        recommendedAdapter = new RecommendedAdapter(mContext, groupListDatabase, onJoinListener, onListItemClickListener);
        bookendAdapter = new Bookends<>(recommendedAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);
    }

    //insert data to database
    private void InsertDatabase(ArrayList<GroupListData> groupList) {
        // Inserts one row per group, each tagged "R" so the tab's delete and query calls find it;
        // member_type is stored empty, and a failed insert is printed and skipped so the remaining
        // rows still go in.
        for (int i = 0; i < groupList.size(); i++) {
            ContentValues values2 = new ContentValues();
            values2.put("id_group", Integer.parseInt(groupList.get(i).getIdGroup() + ""));
            values2.put("id_user", groupList.get(i).getId_user());
            values2.put("group_name", groupList.get(i).getGroupName());
            values2.put("id_group_category", groupList.get(i).getIdGroupCategory());
            values2.put("group_type", groupList.get(i).getGroupType());
            values2.put("group_for_tab", "R");
            values2.put("semester", groupList.get(i).getSemester());
            values2.put("section", groupList.get(i).getSection());
            values2.put("group_image", groupList.get(i).getGroup_og_image());
            values2.put("group_category_name", groupList.get(i).getGroupCategoryName());
            values2.put("group_category_image", groupList.get(i).getGroupCategoryImage());
            values2.put("first_name", groupList.get(i).getFirst_name());
            values2.put("last_name", groupList.get(i).getLast_name());
            values2.put("about_group", groupList.get(i).getAboutGroup());
            values2.put("member_count", groupList.get(i).getMember_count());
            values2.put("member_type", "");
            values2.put("pending_request", groupList.get(i).getpending_request());
            values2.put("created_at", groupList.get(i).getCreatedAt());
            values2.put("updated_at", groupList.get(i).getUpdatedAt());
            try {
                dh.insertData("groups", values2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //call api on success
    public Response.Listener<String> successJoinListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupRecommended-res", response);
                if (jObj.getInt("response_status") > 0) {
                    // A missing success_message throws here and skips the list update, but the
                    // dialog is still dismissed below because that code is outside the try.
                    String message = jObj.getJSONObject("data").getString("success_message");

                    //for deleting from recommended list
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 400 ms, if joinPosition still indexes groupList, a public
                            // group is removed from both the adapter and groupList; any other type
                            // gets an empty type so later taps report a pending request. A join
                            // chosen from cached rows while groupList is empty fails this check,
                            // and nothing on screen changes.
                            if (joinPosition < groupList.size()) {
                                if (groupList.get(joinPosition).getGroupType().equalsIgnoreCase("PUB")) {
                                    showLogoutDialog(getActivity(), "Congratulations", "You are now a member of this group.");

                                    recommendedAdapter.removeItem(joinPosition);
                                    groupList.remove(joinPosition);
                                    bookendAdapter.notifyDataSetChanged();
                                } else {
                                    showLogoutDialog(getActivity(), "Successful", "Your group request has been registered. You will be notified once the Group Admin approves your request.");
                                    groupList.get(joinPosition).setGroupType("");
                                    recommendedAdapter.notifyDataSetChanged();
                                    bookendAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, 400);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dismissal sits outside the try so the wait dialog closes even when parsing
            // fails.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };


    /**
     * Shared error handler for list, join and auto-login requests: it shows the empty or content
     * state, hides the centre bar, turns the footer into a tappable retry label and closes any
     * wait dialog.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError ve) {
            setEmptyView(groupList.isEmpty() ? groupListDatabase : groupList);
            progressBarCenter.setVisibility(View.GONE);
            setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            if (ve instanceof NetworkError || ve instanceof ClientError || ve instanceof ServerError) {
            } else if (ve instanceof AuthFailureError) {
            } else if (ve instanceof ParseError) {
            } else if (ve instanceof NoConnectionError) {
            } else if (ve instanceof TimeoutError) {
            }

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    //alert dialog
    public void showLogoutDialog(Activity activity, String title, CharSequence message) {
        // Builds an information dialog over the shared alert layout, hiding the second button and
        // its divider so only OK remains.
        final View alertDialog = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(alertDialog);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //set title and message
        ((TextView) alertDialog.findViewById(R.id.tvtitle)).setText("" + title);
        ((TextView) alertDialog.findViewById(R.id.tvmsg)).setText("" + message);

        //button click listeners
        ((TextView) alertDialog.findViewById(R.id.button_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        //set the visibility
        alertDialog.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        alertDialog.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);

        deleteDialog.show();
    }

    //join group dialog
    public void showJoinConfermationDialog(Activity activity, String title, CharSequence message, final int joinPosition) {
        // Builds the join confirmation with its title hidden; OK joins the group at the position
        // from the server list, or from the cached list while that is empty, and the second button
        // only cancels.
        final View alertDialog = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(alertDialog);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //set title and message
        TextView tvTitle = (TextView) alertDialog.findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        tvTitle.setVisibility(View.GONE);
        ((TextView) alertDialog.findViewById(R.id.tvmsg)).setText("" + message);

        //button click listeners
        ((TextView) alertDialog.findViewById(R.id.button_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection an internet dialog is shown instead, and the confirmation
                // closes either way.
                if (Utils.isConnected(getActivity()))
                    callJoinGroup((groupList.isEmpty() ? groupListDatabase : groupList).get(joinPosition).getIdGroup() + "");
                else Utils.showInternetDialog(getActivity(), "", "");

                deleteDialog.dismiss();
            }
        });
        alertDialog.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is registered while the fragment is visible and unregistered once it is
        // hidden; unregistering a receiver that is not registered throws, and that exception is
        // printed.
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // fragment is no longer visible
            try {
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads through onResume only when connected, no server rows are held yet and
            // ifResume is false; any other broadcast sets ifResume to true.
            String status = HomeActivity.getConnectivityStatus(context);
            if (status.contains("Connected") && groupList.size() == 0 && !ifResume) {

                onResume();
            } else {
                ifResume = true;
            }

        }
    };

    /**
     * isProgressDisplay is passed as showProgress for the first request, and ifResume is set once
     * onResume has run.
     */
    boolean isProgressDisplay=false;
    boolean ifResume=false;
    @Override
    public void onResume() {
        super.onResume();

        //set loading view
        setupLoadingView();
        // Resets paging so the scroll listener treats the next arrival as page 1, shows the cached
        // rows, then requests page 1 with isRefresh false so the response replaces the cached
        // adapter.
        currentPage=1;
        groupList.clear();
        isLoading=true;
        itemCount=0;
        getDataToDisplay();

        callGroupListAPI(false,isProgressDisplay);
        ifResume=true;
    }

    @Override
    public void onDestroy() {
        try {
            // An exception from unregistering, as when the receiver was already removed on hiding,
            // is printed before the fragment is destroyed.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
