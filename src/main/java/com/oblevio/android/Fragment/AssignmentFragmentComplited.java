/*
 * Shows a paged list of attendance records and opens a detail screen for the tapped record.
 * Lifecycle entry points, pull-to-refresh and the retry actions reset the shared paging state
 * (attendanceList, currentPage, itemCount, isLoading) and then request page one. The Volley
 * success listeners append each returned page to attendanceList, then either build the feed or
 * notify the adapter, depending on isRefresh. A scroll listener on the feed advances currentPage
 * when new rows arrive and asks for the next page near the bottom. A response status of 0 sends an
 * auto-login request, and when that succeeds the list request is sent again.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.oblevio.android.Activity.AssignmentDetail;
import com.oblevio.android.Adapter.AttendanceAdapter;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.AttendanceData;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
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

public class AssignmentFragmentComplited extends BaseFragment{

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;

    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;

    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Wraps attendanceAdapter so the loading view sits as a footer after the rows; it is created
     * in setupFeed and only notified when later pages arrive.
     */
    Bookends<AttendanceAdapter> bookendAdapter;

    /**
     * Set by every list request and read by the success listeners: false rebuilds the feed through
     * setupFeed, true only notifies bookendAdapter of the appended rows.
     */
    boolean isRefresh;

    /**
     * Recomputed on each scroll callback from the layout manager.
     */
    private int visibleItemCount;
    /**
     * Adapter item count minus the footer row.
     */
    private int totalItemCount;

    FloatingActionButton btnCreate;

    /**
     * Set in onActivityCreated; the loading view, connectivity checks and the detail Intent use
     * it.
     */
    private Context mContext;
    /**
     * Fragment arguments. Loading only happens while this is null, so a fragment created with any
     * arguments never requests the list.
     */
    private Bundle mBundle;
    private LoadingView mLoadingView;

    private MyPreferences mPreferences;

    /**
     * Holds every page loaded so far, in order. The row click handler indexes into it, so it is
     * cleared each time paging restarts at page one.
     */
    ArrayList<AttendanceData> attendanceList = new ArrayList<AttendanceData>();

    ArrayList<GroupListData> groupList = new ArrayList<GroupListData>();

    RelativeLayout mTabLayout;

    /**
     * Index of the most recently tapped row.
     */
    int pos = 0;

    /**
     * Passed to AttendanceAdapter. It reads the row index from the clicked view's tag and opens
     * AssignmentDetail with that record's fields.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The index is parsed from the tag stored under R.string.app_name; the size check
            // below ignores a tap whose index is past the current list, for example after a
            // refresh has cleared it.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null && attendanceList.size() > pos) {

                // Every value is passed as a String except idLec, which is an int; numeric fields
                // become strings by concatenation with an empty string.
                Bundle bundle = new Bundle();
                bundle.putString("from", "Course");
                bundle.putInt("idLec", attendanceList.get(pos).getId_group_lecture());
                bundle.putString("name", attendanceList.get(pos).getGroup_name());
                bundle.putString("idUser", "" + attendanceList.get(pos).getId_user());
                bundle.putString("id_creator", "" + attendanceList.get(pos).getId_creator());
                bundle.putString("Semester", attendanceList.get(pos).getSemester());
                bundle.putString("Professor", attendanceList.get(pos).getFirst_name() + " " + attendanceList.get(pos).getLast_name());
                bundle.putString("txtAtt", "" + attendanceList.get(pos).getPresent_lectures_count());
                bundle.putString("txtSick", "" + attendanceList.get(pos).getSick_leave_lectures_count());
                // Absent lectures are derived: all minus present, sick leave and late. For example,
                // 20 total, 15 present, 2 sick and 1 late give "2".
                bundle.putString("txtAbs", "" + String.valueOf(attendanceList.get(pos).getAll_lectures_count() - attendanceList.get(pos).getPresent_lectures_count() - attendanceList.get(pos).getSick_leave_lectures_count() - attendanceList.get(pos).getLate_lectures_count()));
                bundle.putString("txtTotalAtt", "" + attendanceList.get(pos).getAll_lectures_count());
                bundle.putString("member_type", "" + attendanceList.get(pos).getMember_type());
                bundle.putString("id", "" + attendanceList.get(pos).getId_group());
                bundle.putString("gname", "" + attendanceList.get(pos).getGroup_name());


                // The whole bundle travels as one extra under the key "BUNDLE", so the detail
                // screen must read its fields from there.
                Intent i = new Intent(mContext, AssignmentDetail.class);
                i.putExtra("BUNDLE", bundle);
                startActivity(i);
            }
        }
    };

    private int firstVisibleItem;
    private int bufferItemCount = 3; // number of items away from bottom of list before hitting api again
    /**
     * Page number sent with each list request. It starts at 1 and is advanced by the scroll
     * listener once a page's rows have appeared.
     */
    private int currentPage = 1;
    /**
     * Row count, footer excluded, recorded when the last page arrived; the scroll listener
     * compares against it to notice new rows.
     */
    private int itemCount = 0;
    /**
     * True while a page request is outstanding. It starts true, so the first arrival of rows
     * advances the page instead of sending another request.
     */
    private boolean isLoading = true;

    private View mRootView;

    /**
     * Created on the first auto-login call and stopped in onDestroy.
     */
    private RequestQueue mAutoLoginQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers and drops the reference, so a later auto-login call would
        // build a new queue.
        if (mAutoLoginQueue != null) {
            mAutoLoginQueue.stop();
            mAutoLoginQueue = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging is reset before the container check, so a re-created view always starts at page
        // one.
        currentPage = 1;
        // With no container the fragment shows no view, so nothing is inflated or bound.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_assignment_tab, null);
        // Binding must come before any use of the @Bind fields, including swipeRefreshLayout just
        // below.
        ButterKnife.bind(this, mRootView);
        mPreferences = new MyPreferences(getActivity());

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The gesture stays disabled while reloading; onItemsLoadComplete turns it
                        // back on after one second.
                        swipeRefreshLayout.setEnabled(false);
                        // Clearing the shared flag keeps onResume from starting a second reload.
                        Utils.isAttendance = false;
                        attendanceList.clear();
                        setupLoadingView();
                        currentPage = 1;
                        isLoading = true;
                        itemCount = 0;
                        // User type "S" is answered through successListener and "F" through
                        // successListenerFaculty; any other type sends no request. The arguments
                        // (false, true) rebuild the feed and show the loading state.
                        if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                            callAttendanceListAPI(false, true);
                        }
                        if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                            callAttendanceFacultyListAPI(false, true);
                        }
                        // Runs right after the request is queued, not when the response arrives,
                        // so the refresh spinner stops at once.
                        onItemsLoadComplete();
                    }
                });


        return mRootView;
    }

    void onItemsLoadComplete() {
        // Re-enable pull-to-refresh after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        // Stop refresh animation
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is first set here, after onCreateView, so it is available before any request or
        // loading view uses it.
        mContext = getActivity();

        mBundle = getArguments();

        Utils.isAttendance = false;
        attendanceList.clear();

        // A fresh footer view is built before each first-page load; setupFeed attaches it to the
        // new adapter.
        setupLoadingView();

        currentPage = 1;
        isLoading = true;
        itemCount = 0;

        // When offline, the error screen is shown and no request is made.
        if (Utils.isConnected(getActivity())) {
            if (mBundle == null) {
                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callAttendanceListAPI(false, true);
                }
                if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                    callAttendanceFacultyListAPI(false, true);
                }
                // Volley delivers responses later on the main thread, so the reply still appends
                // to this emptied list.
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }
    }

    /**
     * Builds a new footer view each time paging restarts. Its own click listeners are removed, and
     * setGridFooterStatus wires its label instead.
     */
    private void setupLoadingView() {
        try {
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLoadingView.setLongClickable(false);
    }


    /**
     * Set up the {@link RecyclerView}.
     */
    private void setupFeed(ArrayList<AttendanceData> data) {
        // Each call replaces the adapter, the footer and the pager, so it runs only when the first
        // page arrives (isRefresh false).
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);

        attendanceAdapter = new AttendanceAdapter(mContext, data, onClickListenerWholeScreen);

        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        // Removing the old listeners first keeps repeated setupFeed calls from stacking several
        // pagers on the same list.
        rvFeed.clearOnScrollListeners();
        rvFeed
                .addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                visibleItemCount = linearLayoutManager.getChildCount();
                                // Subtracting one leaves out the footer row that bookendAdapter
                                // adds.
                                totalItemCount = linearLayoutManager.getItemCount() - 1;
                                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                                // A smaller list, for example after attendanceList was cleared,
                                // lowers the baseline. An empty list sets isLoading, so the next
                                // arrival of rows counts as a finished load.
                                if (totalItemCount < itemCount) {
                                    itemCount = totalItemCount;

                                    if (totalItemCount == 0) {
                                        isLoading = true;
                                    }
                                }

                                // new items have arrived: loading is done, advance the page
                                if (isLoading && totalItemCount > itemCount) {
                                    // For example, when page 1 brings 10 rows, totalItemCount 10 >
                                    // itemCount 0, so itemCount becomes 10 and currentPage becomes
                                    // 2 before the next request reads it.
                                    isLoading = false;
                                    itemCount = totalItemCount;

                                    currentPage++;
                                }

                                // close to the end of the list: request the next page
                                if (!isLoading && (totalItemCount - visibleItemCount)
                                        <= (firstVisibleItem + bufferItemCount)) {
                                    // With 10 rows, 6 visible and the first visible at index 2, 10
                                    // - 6 = 4 is at most 2 + 3 = 5, so this fires; at index 0 the
                                    // limit is 3 and it waits. The request passes isRefresh true
                                    // so the rows are appended, and setting isLoading right after
                                    // stops further scroll events from sending more requests.
                                    callAttendanceListAPI(true, false);

                                    isLoading = true;
                                }
                            }
                        });
    }

    boolean showProgress;

    /**
     * Stores isRefresh and showProgress for the success listener. It shows the loading state only
     * when asked and not already loading, then requests page currentPage with successListener.
     * When offline, only a toast is shown.
     */
    private void callAttendanceListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            if (Utils.isConnected(mContext)) {
                if (showProgress) {
                    if (!mProgressLayout.isLoading()) {
                        mProgressLayout.showLoading();
                    }
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), String.valueOf(currentPage), successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callAttendanceListAPI, except that responses go to successListenerFaculty.
     */
    private void callAttendanceFacultyListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            if (Utils.isConnected(mContext)) {
                if (showProgress) {
                    if (!mProgressLayout.isLoading()) {
                        mProgressLayout.showLoading();
                    }
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), String.valueOf(currentPage), successListenerFaculty, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private AttendanceAdapter attendanceAdapter;

    /**
     * Retry action on the error screens. When the fragment has no arguments, it restarts paging at
     * page one with the loading state shown.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mBundle == null) {
                Utils.isAttendance = false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                callAttendanceListAPI(false, true);
            }
        }
    };

    /**
     * Shows the error screen for a null or empty list and the content screen otherwise; the
     * is-checks avoid re-showing a state that is already displayed. It runs after each parsed
     * response, so a first page with no rows ends on the error screen.
     */
    private void setEmptyView(ArrayList<AttendanceData> list) {
        try {
            if (list == null || list.isEmpty()) {
                try {
                    if (!mProgressLayout.isError()) {
                        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                                "No Attendance data found!", "Couldn't load any data. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!mProgressLayout.isContent()) {
                        mProgressLayout.showContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setEmptyView, this shows the error state without checking the current state first.
     */
    private void setNoInternetEmptyView() {
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.emptyList());
    }

    /**
     * Switches the footer between a spinner and a text label. With showButton, tapping the label
     * restarts paging at page one; it switches to the spinner first only when online. The success
     * listeners call it with ("", false, false), which shows an empty label with no click action.
     */
    private void setGridFooterStatus(String text, boolean isProgress, boolean showButton) {

        final ProgressBar progress = ((ProgressBar) mLoadingView.findViewById(R.id.progress));
        // Tints the footer spinner by multiplying its drawable with a fixed colour.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);

        final TextView textView = ((TextView) mLoadingView.findViewById(R.id.progress_label));

        if (isProgress) {
            textView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);

        }

        if (showButton) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        textView.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        Utils.isAttendance = false;
                        attendanceList.clear();
                        setupLoadingView();
                        currentPage = 1;
                        isLoading = true;
                        itemCount = 0;
                        callAttendanceListAPI(true, false);
                    }
                }
            });
        } else {
            textView.setOnClickListener(null);
        }

        // Null until the first page has built the feed.
        if (attendanceAdapter != null) {
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Utils.isAttendance is a shared static flag. When something else sets it, resuming
        // reloads from page one; the lifecycle and refresh paths here clear it.
        if (Utils.isAttendance) {
            attendanceList.clear();
            setupLoadingView();

            currentPage = 1;
            isLoading = true;
            itemCount = 0;

            if (Utils.isConnected(getActivity())) {
                if (mBundle == null) {
                    callAttendanceListAPI(false, true);
                }
            } else {
                setNoInternetEmptyView();
            }
        }
        super.onResume();
    }

    /**
     * Handles one page. Status above 0 carries rows, status 0 starts auto-login, and any other
     * status only blanks the footer. Rows are appended, then the feed is built on the first page
     * or notified on later ones. An empty page blanks the footer and leaves isLoading true, so
     * scrolling asks for no further pages.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceList-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<AttendanceData> res = ResponseParser.getInstance().getattendanceList(jsonObject).getData();
                    if (res != null) {
                        if (!res.isEmpty()) {
                            attendanceList.addAll(res);
                            if (!isRefresh) setupFeed(attendanceList);
                            else bookendAdapter.notifyDataSetChanged();

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }

                        } else {
                            setGridFooterStatus("", false, false);
                            // no more items
                        }
                    }
                    // Runs for any positive status, even when res is null, so the screen always
                    // reflects the whole list gathered so far.
                    setEmptyView(attendanceList);
                } else if (jsonObject.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                // A malformed body or a missing key lands here and falls back to the
                // empty-or-content check on the rows already held.
                e.printStackTrace();
                setEmptyView(attendanceList);
            }
        }
    };

    /**
     * Same handling as successListener, reached only through callAttendanceFacultyListAPI.
     */
    public Response.Listener<String> successListenerFaculty = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceFaculty-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<AttendanceData> res = ResponseParser.getInstance().getattendanceList(jsonObject).getData();
                    if (res != null) {
                        if (!res.isEmpty()) {
                            attendanceList.addAll(res);
                            if (!isRefresh) setupFeed(attendanceList);
                            else bookendAdapter.notifyDataSetChanged();

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }

                        } else {
                            setGridFooterStatus("", false, false);
                            // no more items
                        }
                    }
                    setEmptyView(attendanceList);
                } else if (jsonObject.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(attendanceList);
            }
        }
    };


    /**
     * A failed request resets isLoading so a later scroll can ask for the page again, then shows
     * error or content based on the rows already loaded.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            isLoading = false;
            setEmptyView(attendanceList);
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
     * Posts to the auto-login endpoint with the stored unique key, the device's Android id and the
     * current token. It passes this fragment's class to CustomRequest, matching the success
     * listener's type. When offline, nothing is sent and the list stays as it is.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            CustomRequest jsonObjectRequest = new CustomRequest<>(mContext,
                    getActivity(),
                    Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login",
                    this.getClass(),
                    null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken), successListener(), errorLoginListener());
            // Creates the request queue on the first auto-login call and reuses it afterwards.
            if (mAutoLoginQueue == null) {
                mAutoLoginQueue = Volley.newRequestQueue(mContext, ApplicationController.httpStack);
            }
            mAutoLoginQueue.add(jsonObjectRequest);
        }
    }

    /**
     * When the auto-login result is not null, it marks the user as logged in and repeats the list
     * request for the user's type at the current page, rebuilding the feed and showing the loading
     * state.
     */
    private Response.Listener<AssignmentFragmentComplited> successListener() {
        return new Response.Listener<AssignmentFragmentComplited>() {
            @Override
            public void onResponse(AssignmentFragmentComplited response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);

                        if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                            callAttendanceListAPI(false, true);
                        }
                        if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                            callAttendanceFacultyListAPI(false, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
    }
}
