/*
 * Shows a paged list of attendance records for the current user, fetched over the network with
 * Volley, and opens a detail screen when a row is tapped. The first load, pull-to-refresh, the
 * error screen's retry button and onResume (when a shared flag is set) all reset the same paging
 * state and request page one. The response listeners append each page to the shared attendanceList
 * and either build the adapter or notify it. A scroll listener then requests later pages as the
 * user nears the end. A response_status of 0 starts an auto-login call, and when that call
 * succeeds the list request is sent again.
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

public class AssignmentFragmentMyAssignment extends BaseFragment {


    /**
     * Set by each list call and read by the response listener: false for a first page, so the
     * response builds a new adapter, and true for later pages, so it only notifies the existing
     * one.
     */
    boolean isRefresh;
    boolean showProgress;
    /**
     * Number of rows before the end at which the scroll listener starts fetching the next page.
     */
    private int bufferItemCount = 3;
    private View mRootView;
    private Context mContext;
    private AssignmentMyAssignmentAdapter assignmentMyAssignmentAdapter;

    /**
     * Snapshots taken from the layout manager on every scroll event.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Page number sent with the next request; every reload resets it to 1, and the scroll listener
     * raises it once it sees a new page.
     */
    private int currentPage = 1;
    /**
     * Row count, footer excluded, that the scroll listener last accepted as loaded; a larger count
     * means a new page has arrived.
     */
    private int itemCount = 0;
    /**
     * True while a page is awaited, and the scroll listener sends no request while it is set.
     */
    private boolean isLoading = true;
    /**
     * Single list behind the adapter: responses append to it, and every reset clears it before
     * reloading.
     */
    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    ArrayList<GroupListData> groupList = new ArrayList<>();
    Bookends<AssignmentMyAssignmentAdapter> bookendAdapter;
    int pos = 0;
    /**
     * Handles student list responses: a positive status appends the page and shows content, an
     * empty page blanks the footer, status 0 logs in again, and any other status blanks the
     * footer. A parse failure shows the load error.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceList-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // Status meaning: positive is success, 0 means the session needs an auto-login,
                // and anything below 0 is another failure.
                int responseStatus = jsonObject.getInt("response_status");
                if (responseStatus > 0) {
                    ArrayList<AttendanceData> attendanceDataList = ResponseParser.getInstance().getattendanceList(jsonObject).getData();
                    if (attendanceDataList != null) {
                        if (!attendanceDataList.isEmpty()) {
                            attendanceList.addAll(attendanceDataList);
                            // The first page builds the adapter. Later pages reuse it because it
                            // already wraps attendanceList, so a notify is enough.
                            if (!isRefresh) {
                                setupFeed(attendanceDataList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page ends paging: the footer shows no spinner, and
                            // isLoading stays set, so the scroll listener sends no further
                            // requests.
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // Runs even when the parsed data is null, so an overall empty list switches to
                    // the error screen.
                    setEmptyView(attendanceList);
                } else if (responseStatus == 0) {
                    // Auto Login
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showLoadError();
            }
        }
    };
    /**
     * Same handling as the student listener; faculty requests deliver their responses here.
     */
    public Response.Listener<String> successListenerFaculty = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceFaculty-res", response);
                JSONObject jsonObject = new JSONObject(response);
                int responseStatus = jsonObject.getInt("response_status");
                if (responseStatus > 0) {

                    ArrayList<AttendanceData> attendanceDataList = ResponseParser.getInstance().getattendanceList(jsonObject).getData();
                    if (attendanceDataList != null) {
                        if (!attendanceDataList.isEmpty()) {
                            attendanceList.addAll(attendanceDataList);
                            if (!isRefresh) {
                                setupFeed(attendanceDataList);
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
                } else if (responseStatus == 0) {
                    // Auto Login
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showLoadError();
            }
        }
    };
    /**
     * Shared by both list calls. It clears isLoading so the scroll listener may request again,
     * then shows the empty screen or the footer error.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            isLoading = false;
            showLoadError();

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
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's position is read from its view tag stored under the key R.string.app_name,
            // and its text must parse as an integer.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            // Positions at or beyond the list size are ignored.
            if (attendanceList != null && attendanceList.size() > pos) {
                Intent intent = new Intent(mContext, AssignmentDetail.class);
                Bundle b = new Bundle();
                b.putString("from", "Course");
                b.putInt("idLec", attendanceList.get(pos).getId_group_lecture());
                b.putString("name", attendanceList.get(pos).getGroup_name());
                b.putString("idUser", attendanceList.get(pos).getId_user() + "");
                b.putString("Semester", attendanceList.get(pos).getSemester());
                // Builds the professor name by joining first and last name with a space.
                b.putString("Professor", attendanceList.get(pos).getFirst_name() + " " + attendanceList.get(pos).getLast_name());
                b.putString("txtAtt", attendanceList.get(pos).getPresent_lectures_count() + "");
                b.putString("txtSick", attendanceList.get(pos).getSick_leave_lectures_count() + "");
                // Absences are derived, not read: all minus present, sick and late. For example,
                // 20 - 15 - 2 - 1 gives 2.
                b.putString("txtAbs", attendanceList.get(pos).getAll_lectures_count() - attendanceList.get(pos).getPresent_lectures_count() - attendanceList.get(pos).getSick_leave_lectures_count() - attendanceList.get(pos).getLate_lectures_count() + "");
                b.putString("txtTotalAtt", attendanceList.get(pos).getAll_lectures_count() + "");
                b.putString("member_type", attendanceList.get(pos).getMember_type() + "");
                b.putString("id", attendanceList.get(pos).getId_group() + "");
                b.putString("gname", attendanceList.get(pos).getGroup_name() + "");
                // All extras travel in one bundle under the key BUNDLE, so the detail screen must
                // read them from there.
                intent.putExtra("BUNDLE", b);
                startActivity(intent);
            }
        }
    };
    private Bundle mBundle;
    private MyPreferences mPreferences;
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LoadingView mLoadingView;
    private RequestQueue autoLoginQueue;
    RelativeLayout mTabLayout;
    FloatingActionButton btnCreate;
    /**
     * Retry button on the error screens. It resets paging and loads page one with the full-screen
     * spinner, but only when the fragment was created without arguments.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentPage = 1;
        // With no parent container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        // Inflated without a parent, so the XML root's layout params are not applied here.
        mRootView = inflater.inflate(R.layout.fragment_assignment_tab, null);
        // Fills the @Bind fields, and must run before any of those views is touched below.
        ButterKnife.bind(this, mRootView);
        mPreferences = new MyPreferences(getActivity());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping stays disabled until onItemsLoadComplete re-enables it a second later,
                // which stops refreshes from running back to back.
                swipeRefreshLayout.setEnabled(false);

                Utils.isAttendance = false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                // The user type picks the request: "S" uses the student listener and "F" the
                // faculty one, while any other type sends nothing.
                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callAttendanceListAPI(false, true);
                }
                if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                    callAttendanceFacultyListAPI(false, true);
                }
                // Runs right after the request is queued, not after its response arrives.
                onItemsLoadComplete();
            }
        });
        return mRootView;
    }

    /**
     * Stops the refresh spinner at once and re-enables swiping after 1000 ms.
     */
    void onItemsLoadComplete() {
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
        // The context and arguments are captured here because the list calls, the footer and the
        // click handlers all read them.
        mContext = getActivity();
        mBundle = getArguments();

        Utils.isAttendance = false;
        attendanceList.clear();
        setupLoadingView();
        currentPage = 1;
        isLoading = true;
        itemCount = 0;
        if (Utils.isConnected(getActivity())) {
            // Non-null arguments turn off the automatic load.
            if (mBundle == null) {
                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callAttendanceListAPI(false, true);
                }
                if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                    callAttendanceFacultyListAPI(false, true);
                }
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }


    }

    /**
     * Creates a fresh footer view on every reset; setupFeed attaches it and setGridFooterStatus
     * updates it. Its click handlers are cleared so taps on the footer itself do nothing.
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
     * The adapter wraps the shared attendanceList rather than the page passed in, so later appends
     * appear after a notify, and Bookends adds the loading view as a footer row. Old scroll
     * listeners are removed before the paging listener is added, so rebuilding does not stack
     * them.
     */
    private void setupFeed(ArrayList<AttendanceData> assignments) {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        assignmentMyAssignmentAdapter = new AssignmentMyAssignmentAdapter(mContext, attendanceList, onClickListenerWholeScreen);
        bookendAdapter = new Bookends<AssignmentMyAssignmentAdapter>(assignmentMyAssignmentAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);
        rvFeed.clearOnScrollListeners();
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // Subtracting one removes the footer row from the count.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // The list shrank, for example after a reset, so the mark is lowered; at zero the
                // listener waits for a first page again.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // A larger count means the awaited page arrived. For example, with 10 rows loaded
                // and itemCount 0, this sets itemCount to 10 and currentPage to 2.
                if (isLoading && (totalItemCount > itemCount)) {

                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Asks for the next page once the visible window comes within bufferItemCount rows
                // of the end. For example, with 10 rows, 6 visible and the first at 1, 10 - 6 = 4
                // <= 1 + 3, so page 2 is requested.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {

                    // Passes isRefresh true so the response appends into the existing adapter, and
                    // false for the full-screen spinner.
                    callAttendanceListAPI(true, false);

                    isLoading = true;
                }
            }
        });
    }

    /**
     * Records the mode flags for the response listener, shows the full-screen spinner when asked
     * and not already loading, then sends the request for currentPage. Offline, it only shows a
     * toast. Exceptions are logged and not rethrown.
     */
    private void callAttendanceListAPI(boolean isRefresh, boolean showProgress) {

        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            if (Utils.isConnected(mContext)) {

                if (showProgress && !mProgressLayout.isLoading()) {

                    mProgressLayout.showLoading();
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), currentPage + "",
                        successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as callAttendanceListAPI, but the response goes to the faculty listener.
     */
    private void callAttendanceFacultyListAPI(boolean isRefresh, boolean showProgress) {

        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            if (Utils.isConnected(mContext)) {

                if (showProgress && !mProgressLayout.isLoading()) {

                    mProgressLayout.showLoading();
                }
                new APICommunicator().callAttendanceListAPI(getActivity(), currentPage + "",
                        successListenerFaculty, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For a null or empty list it shows the error screen with a Refresh button; otherwise it shows
     * the content. Each state is shown only if it is not already on screen.
     */
    private void setEmptyView(ArrayList<AttendanceData> assignments) {
        try {
            if (assignments == null || assignments.isEmpty()) {
                try {
                    if (!mProgressLayout.isError()) {
                        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Attendance data found!", "Couldn't load any data. Please try again.", "Refresh", errorClickListener, Collections.EMPTY_LIST);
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
     * Called on any load failure. With no rows yet the full error screen appears; otherwise the
     * footer shows a retry message.
     */
    private void showLoadError() {
        setEmptyView(attendanceList);
        setGridFooterStatus("Couldn't load any data. Please try again.", false, false);
    }

    /**
     * Offline state; its Try Again button uses the same handler as the empty screen.
     */
    private void setNoInternetEmptyView() {
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.EMPTY_LIST);

    }

    /**
     * Drives the footer: loading shows the spinner, otherwise the message is shown, and clickable
     * turns the message into a retry that resets paging and reloads. The adapter is then notified
     * so the footer row redraws.
     */
    private void setGridFooterStatus(String message, boolean loading, boolean clickable) {
        final ProgressBar progressBar = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        // Tints the spinner by multiplying its drawable with a fixed color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView textView = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (loading) {
            textView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);

        }
        if (clickable) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The spinner appears only when online, but the reset and the request run
                    // either way.
                    if (Utils.isConnected(mContext)) {
                        textView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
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
        if (assignmentMyAssignmentAdapter != null)
            assignmentMyAssignmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Utils.isAttendance is a flag shared through Utils; when it is set, coming back to this
        // screen reloads page one.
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

    @Override
    public void onDestroy() {
        // Stops the auto-login queue's dispatchers together with the fragment.
        if (autoLoginQueue != null) {
            autoLoginQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Re-authenticates using the stored unique key, the Android ID and Utils.refreshedToken,
     * posting to the server's /auto-login path with the listeners below. Offline, nothing is sent.
     */
    private void callAutoLoginAPI() {

        if (Utils.isConnected(mContext)) {
            java.util.Map<String, String> jsonObject = RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken);
            CustomRequest customRequest = new CustomRequest(mContext, getActivity(), Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login", getClass(), null, jsonObject, successListener(), errorLoginListener());
            // Auto-logins share one request queue on the shared HTTP stack, created on first use.
            if (autoLoginQueue == null) {
                autoLoginQueue = Volley.newRequestQueue(mContext, ApplicationController.httpStack);
            }
            autoLoginQueue.add(customRequest);
        }
    }

    /**
     * On a non-null result it marks the user as logged in and repeats the page-one request for the
     * current user type.
     */
    private Response.Listener<AssignmentFragmentMyAssignment> successListener() {
        return new Response.Listener<AssignmentFragmentMyAssignment>() {
            @Override
            public void onResponse(AssignmentFragmentMyAssignment response) {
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

    /**
     * Auto-login failures cause no visible change on screen.
     */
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
