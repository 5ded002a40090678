/*
 * Shows a paged list of attendance rows in a RecyclerView, loading pages from the server and
 * switching the progress layout between loading, content and error screens. A load starts in
 * onActivityCreated, on pull-to-refresh, from the error screen's retry button or in onResume while
 * Utils.isAttendance is set. Each of these first resets the list, the footer view, the page
 * counter and the paging flags, then requests page 1. Responses reach successListener or
 * successListenerFaculty, which append rows and either build the feed or notify the adapter. The
 * scroll listener installed by setupFeed advances currentPage and requests the next page near the
 * end of the list, and a response_status of 0 starts an auto-login that repeats the list request.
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.AssignmentDetail;
import com.oblevio.android.Adapter.AssignmentMyAssignmentAdapter;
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

public class AssignmentFragmentOnGoing extends BaseFragment {

    /**
     * These three hold layout-manager counts from the latest scroll event and are read only inside
     * the scroll listener set up in setupFeed.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Prefetch distance: the next page is requested once the first visible row is within three
     * rows of the last loaded row.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next list request; reset to 1 on each reload and raised by the
     * scroll listener only after a page's rows have arrived.
     */
    private int currentPage = 1;
    /**
     * Row count recorded when the last page was accepted, so a larger count from the adapter means
     * a new page has been appended.
     */
    private int itemCount = 0;
    /**
     * True while a page request is outstanding or expected; the scroll listener starts a new
     * request only while it is false.
     */
    private boolean isLoading = true;
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    private Bundle mBundle;
    /**
     * Set by each list call and read by the success listeners when the response arrives; isRefresh
     * chooses between rebuilding the feed and only notifying the adapter.
     */
    boolean isRefresh, showProgress;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton btnCreate;
    RelativeLayout mTabLayout;
    /**
     * Footer shown below the rows; replaced with a new instance before each reload, and used by
     * setGridFooterStatus for its label and spinner.
     */
    private LoadingView mLoadingView;
    /**
     * Collects rows across pages and is handed to the adapter in setupFeed; every reload clears it
     * before requesting page 1.
     */
    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    Bookends<AssignmentMyAssignmentAdapter> bookendAdapter;
    ArrayList<GroupListData> groupList = new ArrayList<>();
    private AssignmentMyAssignmentAdapter assignmentMyAssignmentAdapter;
    private Context mContext;
    private MyPreferences mPreferences;
    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is reset before the container check, so paging restarts from 1 even when no
        // view is created.
        currentPage = 1;
        // Returning null here means ButterKnife binds no fields and no refresh listener is
        // attached.
        if (null == container) {
            return null;
        }

        mRootView = inflater.inflate(R.layout.fragment_assignment_tab, null);
        // Fills rvFeed, mProgressLayout, textViewBackgroundFeeds and swipeRefreshLayout through
        // the generated binder; the refresh listener below needs swipeRefreshLayout to be set.
        ButterKnife.bind(this, mRootView);
        mPreferences = new MyPreferences(getActivity());


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Disabling the widget blocks a second pull until onItemsLoadComplete enables it
                // again a second later.
                swipeRefreshLayout.setEnabled(false);
                Utils.isAttendance = false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;

                // The type is compared ignoring case; a value other than "S" or "F" sends no
                // request, so only the list and footer are reset.
                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callAttendanceListAPI(false,true);
                }
                if (Config.currentUserIdType.equalsIgnoreCase("F")) {

                    callAttendanceFacultyListAPI(false, true);
                }
                // Runs right after the request is sent, not when it returns, so the spinner stops
                // before the response arrives.
                onItemsLoadComplete();
            }
        });

        return mRootView;
    }

    /**
     * Stops the refresh spinner at once and enables pull-to-refresh again after 1000 ms, through a
     * Handler on the calling thread's looper.
     */
    void onItemsLoadComplete() {
        // Re-enable pull-to-refresh after a short delay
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
        // mContext is first set here, and the list calls and setupLoadingView use it, so no load
        // can run before this point.
        mContext = getActivity();
        mBundle = getArguments();

        Utils.isAttendance = false;
        attendanceList.clear();
        setupLoadingView();
        currentPage = 1;
        isLoading = true;
        itemCount = 0;

        if (Utils.isConnected(getActivity())) {
            // Loads only when the fragment has no arguments; with arguments, the list stays empty
            // and no screen state is set.
            if (mBundle == null) {

                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callAttendanceListAPI(false,true);
                }
                if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                    callAttendanceFacultyListAPI(false, true);
                }
                // The request is asynchronous, so this clear runs before its response is appended
                // and does not remove the new rows.
                attendanceList.clear();
            }
        } else {
            // Offline start shows the error screen, whose Try Again button runs
            // errorClickListener.
            setNoInternetEmptyView();
        }
    }

    /**
     * Creates a new footer view with click and long-click turned off; it runs before every reload,
     * so each feed built by setupFeed gets a new footer.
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
     * Called for the first page of each load: makes a new adapter over list, wraps it in Bookends
     * with mLoadingView as the footer, and clears earlier scroll listeners so only one pager runs.
     */
    private void setupFeed(final ArrayList<AttendanceData> list) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        assignmentMyAssignmentAdapter = new AssignmentMyAssignmentAdapter(mContext,list, onClickListenerWholeScreen);
        bookendAdapter = new Bookends<>(assignmentMyAssignmentAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);
        rvFeed.clearOnScrollListeners();
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // The footer is not counted as an item
                totalItemCount = linearLayoutManager.getItemCount() - 1;

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // The list shrank, as after a reload cleared it, so itemCount is brought back in
                // step; when the list is empty, isLoading is armed so the next page's arrival is
                // detected.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // Rows were appended, so the page is accepted and the next page number is
                // prepared. Example: page 1 brings 10 rows, the adapter reports 11, totalItemCount
                // is 10 > 0, so itemCount becomes 10 and currentPage 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Requests the next page when the rows below the visible window are within the
                // buffer. Example: 10 rows, 6 visible, first visible 1 gives 10 - 6 = 4 <= 1 + 3,
                // so page 2 is requested with refresh true and its rows are appended. Setting
                // isLoading stops repeats until new rows arrive or the error listener clears it.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callAttendanceListAPI(true, false);
                    isLoading = true;
                }
            }
        });

    }

    /**
     * Stores the flags for the success listener, shows the loading screen unless it is already
     * showing, and requests currentPage; offline it only shows a toast. Any exception is printed
     * and the call ends.
     */
    private void callAttendanceListAPI(boolean refresh, boolean progress) {
        try {
            isRefresh = refresh;
            showProgress = progress;
            if (Utils.isConnected(mContext)) {
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callAttendanceListAPI; it differs only in passing successListenerFaculty as the
     * response listener.
     */
    private void callAttendanceFacultyListAPI(boolean refresh, boolean progress) {
        try {
            isRefresh = refresh;
            showProgress = progress;
            if (Utils.isConnected(mContext)) {
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), "" + currentPage, successListenerFaculty, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A response_status above 0 appends the parsed rows, 0 starts an auto-login, and a negative
     * status only updates the footer.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceList-res", response);
                JSONObject res = new JSONObject(response);

                if (res.getInt("response_status") > 0) {

                    ArrayList<AttendanceData> mData = ResponseParser.getInstance().getattendanceList(res).getData();
                    if (mData != null) {
                        if (!mData.isEmpty()) {
                            attendanceList.addAll(mData);
                            // The first page of a load (refresh false) builds a new feed; later
                            // pages, requested with refresh true, only notify the existing
                            // adapter.
                            if (!isRefresh) {
                                setupFeed(attendanceList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page leaves isLoading true, so scrolling sends no further
                            // request and paging ends.
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // Runs even after an empty page, so an empty first page shows the error
                    // screen.
                    setEmptyView(attendanceList);
                } else if (res.getInt("response_status") == 0) {

                    // Session expired, log in again
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Bad JSON or a missing key falls back to the content or error screen, chosen by
                // whether rows are already loaded.
                setEmptyView(attendanceList);
            }
        }
    };

    /**
     * Handles the faculty request exactly as successListener handles the other one; only the log
     * tag differs.
     */
    public Response.Listener<String> successListenerFaculty = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceFaculty-res", response);
                JSONObject res = new JSONObject(response);

                if (res.getInt("response_status") > 0) {

                    ArrayList<AttendanceData> mData = ResponseParser.getInstance().getattendanceList(res).getData();
                    if (mData != null) {
                        if (!mData.isEmpty()) {
                            attendanceList.addAll(mData);
                            if (!isRefresh) {
                                setupFeed(attendanceList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setGridFooterStatus("", false, false);
                        }
                    }
                    setEmptyView(attendanceList);
                } else if (res.getInt("response_status") == 0) {

                    // Session expired, log in again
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
     * Shared error listener for both list requests. Clearing isLoading lets the next scroll near
     * the end retry the request, and setEmptyView picks the content or error screen by list size.
     * The type checks take no action.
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
     * Shows content when the given list has rows, otherwise an error screen whose Refresh button
     * runs errorClickListener. Each screen is shown only if it isn't already showing, and
     * exceptions are printed, not thrown.
     */
    private void setEmptyView(ArrayList<AttendanceData> attendanceList) {
        try {
            if (attendanceList != null && !attendanceList.isEmpty()) {
                try {
                    if (!mProgressLayout.isContent()) {
                        mProgressLayout.showContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!mProgressLayout.isError()) {
                        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Attendance data found!",
                                "Couldn't load any data. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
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
     * Unlike setEmptyView, this shows the error screen without checking whether it is already
     * showing.
     */
    private void setNoInternetEmptyView() {
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!",
                "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.emptyList());
    }

    /**
     * showLoading picks the footer spinner or the message label, and isUp makes the label a
     * tap-to-reload control. Every call in this class passes empty text and false for both flags,
     * so the footer shows an empty label with no click listener.
     */
    private void setGridFooterStatus(String message, boolean showLoading, boolean isUp) {
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        if (showLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }

        if (isUp) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    // Resets paging like the other reload paths but requests with refresh true, so
                    // the response notifies the current adapter instead of rebuilding the feed.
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
            txtLabel.setOnClickListener(null);
        }

        if (assignmentMyAssignmentAdapter != null) {
            assignmentMyAssignmentAdapter.notifyDataSetChanged();
        }
    }

    //Actual click listeners
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is read from the row's tag stored under the R.string.app_name key; the
            // size check below skips a tap whose position is past the loaded rows.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null) {
                if (attendanceList.size() > pos) {
                    Intent intent = new Intent(mContext, AssignmentDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "Course");
                    bundle.putInt("idLec", attendanceList.get(pos).getId_group_lecture());
                    bundle.putString("name", attendanceList.get(pos).getGroup_name());
                    bundle.putString("idUser", attendanceList.get(pos).getId_user() + "");
                    bundle.putString("id_creator", attendanceList.get(pos).getId_creator() + "");
                    bundle.putString("Semester", attendanceList.get(pos).getSemester());
                    bundle.putString("Professor", attendanceList.get(pos).getFirst_name() + " " + attendanceList.get(pos).getLast_name());
                    bundle.putString("txtAtt", attendanceList.get(pos).getPresent_lectures_count() + "");
                    bundle.putString("txtSick", attendanceList.get(pos).getSick_leave_lectures_count() + "");
                    // Absent count is all minus present, sick and late. Example: 20 all, 15 present,
                    // 2 sick, 1 late gives 2.
                    bundle.putString("txtAbs", (attendanceList.get(pos).getAll_lectures_count() - attendanceList.get(pos).getPresent_lectures_count() - attendanceList.get(pos).getSick_leave_lectures_count() - attendanceList.get(pos).getLate_lectures_count()) + "");
                    bundle.putString("txtTotalAtt", attendanceList.get(pos).getAll_lectures_count() + "");
                    bundle.putString("member_type", attendanceList.get(pos).getMember_type() + "");
                    bundle.putString("id", attendanceList.get(pos).getId_group() + "");
                    bundle.putString("gname", attendanceList.get(pos).getGroup_name() + "");

                    // All values travel in one Bundle under the "BUNDLE" extra, not as separate
                    // extras.
                    intent.putExtra("BUNDLE", bundle);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Last tapped row position, written by onClickListenerWholeScreen just before it is used.
     */
    int pos = 0;

    /**
     * Retry action of the error screens: when the fragment has no arguments, it resets paging and
     * requests page 1 with the loading screen.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

    @Override
    public void onResume() {
        // Reloads from page 1 only while Utils.isAttendance is true; this method does not clear
        // the flag.
        if (Utils.isAttendance) {
            attendanceList.clear();
            setupLoadingView();
            currentPage = 1;
            isLoading = true;
            itemCount = 0;
            // Offline, the cleared list is replaced by the no-connection error screen.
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

    //Auto Login
    private void callAutoLoginAPI() {

        // POSTs the stored unique key, the Android ID and Utils.refreshedToken to the auto-login
        // endpoint on a new Volley queue; offline, nothing is sent.
        if (Utils.isConnected(mContext)) {
            CustomRequest AttendanceLoginRequest = new CustomRequest<>(mContext, getActivity(), Request.Method.
                    POST, Configuration.SERVER_TEST_URL + "/auto-login",
                    getClass(), null, RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken),
                    successListener(), errorLoginListener());
            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(AttendanceLoginRequest);
        }
    }

    /**
     * On a non-null result, marks the user as logged in and repeats the list request for the user
     * type, using the current page, refresh false and the loading screen.
     */
    private Response.Listener<AssignmentFragmentOnGoing> successListener() {
        return new Response.Listener<AssignmentFragmentOnGoing>() {

            @Override
            public void onResponse(AssignmentFragmentOnGoing res) {
                if (res != null) {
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

    /**
     * Error listener for the auto-login request.
     */
    private Response.ErrorListener errorLoginListener() {
        // Every branch is empty, so a failed auto-login changes no state of the fragment.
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
