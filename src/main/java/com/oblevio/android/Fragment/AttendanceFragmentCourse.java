/*
 * Shows a paged list of attendance rows for the signed-in user and opens a detail screen for a
 * tapped row. Lifecycle callbacks, pull-to-refresh and the retry actions all reset the shared
 * paging state (attendanceList, currentPage, itemCount, isLoading) and send a list request chosen
 * by Config.currentUserIdType, "S" or "F". Answers pass through currentOnly and then a success
 * listener that appends rows and either builds the adapter via setupFeed or notifies it, depending
 * on the isRefresh flag left by the last request. A scroll listener asks for further pages near
 * the end of the list, and a response_status of 0 starts an auto-login that repeats the request.
 */
package com.oblevio.android.Fragment;

import android.content.BroadcastReceiver;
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
import com.oblevio.android.Activity.HomeActivity;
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

public class AttendanceFragmentCourse extends BaseFragment {

    FloatingActionButton btnCreate;
    RelativeLayout mTabLayout;
    /**
     * Rows of slack at the end of the list: the scroll listener asks for the next page once three
     * or fewer loaded rows remain below the visible ones.
     */
    private int bufferItemCount = 3;

    // View
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    /**
     * Footer view for the list; setupLoadingView replaces it on every reset, and
     * setGridFooterStatus looks up its spinner and label inside it.
     */
    private LoadingView mLoadingView;
    private AttendanceAdapter attendanceAdapter;
    // Object
    private MyPreferences mPreferences;
    private View mRootView;
    private Bundle mBundle;
    private Context mContext;
    /**
     * Scroll-listener snapshots, rewritten on every onScrolled call: first visible position, rows
     * on screen, and loaded rows without the footer.
     */
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;

    //Feed List
    private int currentPage = 1;
    /**
     * Row count seen when the last page was accepted; currentPage moves on only when the loaded
     * count grows past it.
     */
    private int itemCount = 0;
    /**
     * True while a page request is out or the newest page has not yet been counted; the scroll
     * listener sends a request only while it is false.
     */
    private boolean isLoading = true;
    /**
     * Raised by pull-to-refresh; list answers to requests sent before it are dropped.
     */
    private int listRequestGeneration = 0;
    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Flags of the most recent list call, read later by the success listeners: isRefresh true
     * means append by notifying the existing adapter, false means build a new one with setupFeed.
     * A later call can overwrite them before an earlier answer arrives.
     */
    boolean isRefresh, showProgress;
    /**
     * The scroll listener subtracts one from this adapter's count, matching the single footer that
     * setupFeed adds.
     */
    Bookends<AttendanceAdapter> bookendAdapter;
    /**
     * Index of the last tapped row, parsed from the row view's tag.
     */
    int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Paging starts over whenever the view is recreated.
        currentPage = 1;
        // With no parent container no view is inflated and none of the bound fields are set.
        if (container == null) {
            return null;
        }
        // Binding fills the @Bind fields, so the refresh listener below and every later use of the
        // views depend on this running first.
        mRootView = inflater.inflate(R.layout.fragment_attendance_course, null);
        ButterKnife.bind(this, mRootView);
        mPreferences = new MyPreferences(getActivity());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture stays disabled until onItemsLoadComplete turns it back on one second
                // later, so a second pull cannot start meanwhile.
                swipeRefreshLayout.setEnabled(false);
                Utils.isAttendance = false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                // Because the generation moves on before the new request is sent, a page asked for
                // before this pull cannot land in the list just cleared.
                listRequestGeneration++;
                // A user type other than "S" or "F" sends no request.
                if (Config.currentUserIdType.equalsIgnoreCase("S"))
                    callAttendanceListAPI(false, true);
                if (Config.currentUserIdType.equalsIgnoreCase("F"))
                    callAttendanceFacultyListAPI(false, true);
                // Called right after sending, not when the answer arrives, so the spinner stops at
                // once.
                onItemsLoadComplete();
            }
        });


        return mRootView;
    }


    /**
     * Hides the pull-to-refresh spinner at once and re-enables the gesture after 1000 ms through a
     * Handler on the calling thread's looper.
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

        // mContext is set here, not in onCreateView; setupLoadingView and the API calls below read
        // it, so they must run after this line.
        mContext = getActivity();
        mBundle = getArguments();

        // This class only ever sets Utils.isAttendance to false; onResume reloads only when it is
        // true.
        Utils.isAttendance = false;
        attendanceList.clear();

        setupLoadingView();
        currentPage = 1;
        isLoading = true;
        itemCount = 0;


        // A failed registration is only logged, so the first load below still runs.
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Utils.isConnected(getActivity())) {
            // Requests are sent only when the fragment has no arguments; with arguments nothing is
            // loaded here.
            if (mBundle == null) {
                if (Config.currentUserIdType.equalsIgnoreCase("S"))
                    callAttendanceListAPI(false, true);
                if (Config.currentUserIdType.equalsIgnoreCase("F"))
                    callAttendanceFacultyListAPI(false, true);
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }
    }

    /**
     * Makes a fresh footer for the next setupFeed call; a footer already in a built adapter stays
     * there. Click and long-click handling on the footer itself is switched off;
     * setGridFooterStatus may still put a click listener on its label.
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
     * Builds a new adapter over the shared list and wraps it with the current footer. Each call
     * removes earlier scroll listeners from rvFeed and adds one new one.
     */
    private void setupFeed(final ArrayList<AttendanceData> attendanceList) {

        // A new layout manager on each call; the scroll listener below reads this one, which is
        // the one set on rvFeed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        attendanceAdapter = new AttendanceAdapter(mContext, attendanceList, onClickListenerWholeScreen);
        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        rvFeed.clearOnScrollListeners();
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {

                visibleItemCount = linearLayoutManager.getChildCount();
                // Minus one for the footer row: 10 rows plus the footer give 10.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // The list has shrunk below the counted size, as after a clear; the count follows
                // it down, and at zero rows isLoading is set so the next growth counts as a new
                // page.
                if (totalItemCount < itemCount) {

                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // A request was out and more rows have arrived, so they are accepted as the page
                // just loaded. Example: a first page of 10 rows with itemCount 0 sets itemCount to
                // 10 and moves currentPage from 1 to 2, the page the next request asks for.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Example: 10 rows, 6 on screen, first visible index 1: 10 - 6 = 4 <= 1 + 3, so
                // the next page is requested; at index 0 it is not, as 4 > 3. Setting isLoading
                // right after keeps later scroll events from sending the same page again before
                // rows arrive.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callAttendanceListAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Stores the flags for the success listener. When online it shows the centre bar and, if
     * showProgress, the full loading layout unless it is already loading, then requests
     * currentPage with both listeners wrapped by currentOnly at send time. Offline it only shows a
     * toast; any exception is logged.
     */
    private void callAttendanceListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress)
                    if (!mProgressLayout.isLoading())
                        mProgressLayout.showLoading();
                new APICommunicator().callAttendanceListAPI(getActivity(),
                        currentPage + "", currentOnly(successListener), currentOnly(errorLoginListener));
            } else
                Utils.ToastCustom(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like callAttendanceListAPI, but without the centre progress bar, and it routes answers
     * to successListenerFaculty.
     */
    private void callAttendanceFacultyListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                if (showProgress)
                    if (!mProgressLayout.isLoading())
                        mProgressLayout.showLoading();
                new APICommunicator().callAttendanceListAPI(getActivity(),
                        currentPage + "", currentOnly(successListenerFaculty), currentOnly(errorLoginListener));
            } else
                Utils.ToastCustom(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the answer on only if no pull-to-refresh has happened since the request was sent.
     */
    private Response.Listener<String> currentOnly(final Response.Listener<String> listener) {
        // Captured when the wrapper is made, which is when the request is sent. Example: a request
        // sent at generation 0, then a pull raises it to 1; the late answer sees 0 != 1 and is
        // dropped.
        final int generation = listRequestGeneration;
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (generation == listRequestGeneration)
                    listener.onResponse(response);
            }
        };
    }

    /**
     * Error-side twin of the wrapper above with the same generation check, so errors from stale
     * requests leave the current state alone.
     */
    private Response.ErrorListener currentOnly(final Response.ErrorListener listener) {
        final int generation = listRequestGeneration;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation == listRequestGeneration)
                    listener.onErrorResponse(error);
            }
        };
    }

    /**
     * Handles a student list page. A positive response_status carries rows, 0 starts auto-login,
     * and any other value falls back to the empty or error layout. Parse and other exceptions are
     * only logged, and no layout change is made for them.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceList-res", response);
                JSONObject mainObjJson = new JSONObject(response);
                if (mainObjJson.getInt("response_status") > 0) {

                    // This local list shadows the field, which is why the field is reached through
                    // AttendanceFragmentCourse.this below.
                    final ArrayList<AttendanceData> attendanceList = ResponseParser.getInstance()
                            .getattendanceList(mainObjJson).getData();
                    if (attendanceList != null) {

                        progressBarCenter.setVisibility(View.GONE);

                        if (!attendanceList.isEmpty()) {
                            AttendanceFragmentCourse.this.attendanceList.addAll(attendanceList);
                            // With isRefresh false (a first page) the adapter, footer and scroll
                            // listener are built; with true (a later page or a retry) only the
                            // adapter built earlier over this same list object is notified.
                            if (!isRefresh) {
                                setupFeed(AttendanceFragmentCourse.this.attendanceList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        } else {
                            // An empty page keeps any loaded rows on screen, otherwise shows the
                            // error layout; the footer then shows an empty label with its spinner
                            // hidden.
                            setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                            setGridFooterStatus("", false, false);
                        }
                    } else {
                        setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                    }
                } else if (mainObjJson.getInt("response_status") == 0) {

                    // When auto-login succeeds, its listener sends the list request again for the
                    // user type.
                    callAutoLoginAPI();

                } else {
                    setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Faculty variant of successListener; as there, an empty page also shows the empty state when
     * no rows are loaded yet.
     */
    public Response.Listener<String> successListenerFaculty = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceFaculty-res", response);
                JSONObject mainObjJson = new JSONObject(response);
                if (mainObjJson.getInt("response_status") > 0) {

                    final ArrayList<AttendanceData> attendanceList = ResponseParser.getInstance()
                            .getattendanceList(mainObjJson).getData();
                    if (attendanceList != null) {

                        progressBarCenter.setVisibility(View.GONE);

                        if (!attendanceList.isEmpty()) {
                            AttendanceFragmentCourse.this.attendanceList.addAll(attendanceList);
                            // Same isRefresh branching as in successListener; the flag comes from
                            // whichever list call ran last.
                            if (!isRefresh) {
                                setupFeed(AttendanceFragmentCourse.this.attendanceList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        } else {
                            setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                            setGridFooterStatus("", false, false);
                        }
                    } else {
                        setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                    }
                } else if (mainObjJson.getInt("response_status") == 0) {

                    callAutoLoginAPI();

                } else {
                    setGridFooterStatus("", false, false);
                    setEmptyView(AttendanceFragmentCourse.this.attendanceList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Used for list request errors and, through errorLoginListener(), for auto-login errors. It
     * hides the centre bar and falls back to setEmptyView, which keeps existing rows visible.
     * Clearing isLoading lets the scroll listener ask again, and since currentPage was not
     * advanced, that retry asks for the same page.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(attendanceList);
            isLoading = false;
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
     * Shows the content layout when the list has rows, and otherwise, including null, the error
     * layout with a Refresh action wired to errorClickListener. Each switch happens only if the
     * layout is not already in that state, and failures are only logged.
     */
    private void setEmptyView(ArrayList<AttendanceData> attendanceList) {
        try {
            progressBarCenter.setVisibility(View.GONE);
            if (attendanceList != null && !attendanceList.isEmpty()) {
                try {
                    if (!mProgressLayout.isContent())
                        mProgressLayout.showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!mProgressLayout.isError())
                        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Attendance data found!", "No attendance has been taken in this course yet. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the row view's tag stored under the R.string.app_name key;
            // the size check skips positions past the end of the list.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null && attendanceList.size() > pos) {

                Bundle bundle = new Bundle();

                bundle.putString("from", "Course");
                bundle.putInt("idLec", attendanceList.get(pos).getId_group_lecture());
                bundle.putString("name", attendanceList.get(pos).getGroup_name());
                bundle.putString("idUser", "" + attendanceList.get(pos).getId_user());
                bundle.putString("id_group", "" + attendanceList.get(pos).getId_group());
                bundle.putString("id_creator", "" + attendanceList.get(pos).getId_creator());
                bundle.putString("Semester", attendanceList.get(pos).getSemester());
                bundle.putString("Professor", attendanceList.get(pos).getFirst_name() + " " + attendanceList.get(pos).getLast_name());

                bundle.putString("txtAtt", attendanceList.get(pos).getPresent_lectures_count() + "");
                bundle.putString("txtSick", attendanceList.get(pos).getSick_leave_lectures_count() + "");
                bundle.putString("txtLate", attendanceList.get(pos).getLate_lectures_count() + "");
                // Absent is what remains after present, sick and late. Example: 20 lectures with
                // 15 present, 2 sick and 1 late gives 2.
                bundle.putString("txtAbs", (attendanceList.get(pos).getAll_lectures_count() - 
                        (attendanceList.get(pos).getPresent_lectures_count() + attendanceList.get(pos).getSick_leave_lectures_count() +
                                attendanceList.get(pos).getLate_lectures_count())) + "");
                bundle.putString("txtTotalAtt", attendanceList.get(pos).getAll_lectures_count() + "");
                bundle.putString("member_type", attendanceList.get(pos).getMember_type() + "");

                bundle.putString("id", "" + attendanceList.get(pos).getId_group());
                bundle.putString("gname", "" + attendanceList.get(pos).getGroup_name());

                // The detail fragment receives the bundle through its constructor and is pushed
                // through mFragmentNavigation.
                AttendanceDetailActivityFragment attendanceDetailActivity = new AttendanceDetailActivityFragment(bundle);
                mFragmentNavigation.pushFragment(attendanceDetailActivity);
            }
        }
    };


    /**
     * With status true the footer shows its spinner; with false it hides the spinner and shows
     * message in the label. With showTryAgainForError a tap on the label restarts loading from
     * page one; otherwise the label's click listener is removed. The adapter is then notified if
     * one exists.
     */
    private void setGridFooterStatus(String message, boolean status, boolean showTryAgainForError) {

        final ProgressBar progress = (ProgressBar) mLoadingView
                .findViewById(R.id.progress);

        // Tints the footer spinner by multiplying its drawable with this colour.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);

        final TextView txtLabel = (TextView) mLoadingView
                .findViewById(R.id.progress_label);
        if (status) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }

        if (showTryAgainForError) {
            // On Click Listener
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Offline, the label stays visible, but the request below is still attempted
                    // and ends in a toast.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    // The reset mirrors pull-to-refresh, but the request goes out with isRefresh
                    // true, so the answer is appended by notifying the existing adapter, and the
                    // generation is not raised.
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

        if (attendanceAdapter != null)
            attendanceAdapter.notifyDataSetChanged();
    }

    /**
     * ClickListener for error layout of ProgressBar
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //show loading again
            if (mBundle == null) {
                // Restarts from page one with the full loading layout; with isRefresh false, the
                // first answer rebuilds the feed through setupFeed. This runs only for a fragment
                // without arguments.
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
     * Switches to the empty layout, then to the no-connection error, whose Try Again button reuses
     * errorClickListener.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        progressBarCenter.setVisibility(View.GONE);
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!",
                "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.emptyList());
    }

    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        //refresh your stuff here
        if (Utils.isAttendance) {
            // Reached only when Utils.isAttendance is true. Paging resets and the first page is
            // reloaded with the full loading layout, or the no-connection error is shown when
            // offline.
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
     * Online only, POSTs the stored unique key, the Android id and Utils.refreshedToken to the
     * auto-login endpoint on a new request queue. Offline it does nothing, so the layout stays as
     * it is.
     */
    private void callAutoLoginAPI() {

        if (Utils.isConnected(mContext)) {
            CustomRequest jsObjRequest = new CustomRequest<AttendanceFragmentCourse>(mContext, getActivity(),
                    Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login",
                    getClass(), null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(),
                            Utils.getAndroidId(mContext), Utils.refreshedToken),
                    successListener(), errorLoginListener());

            // Add it to the RequestQueue
            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(jsObjRequest);
        }
    }

    /**
     * On a non-null answer it marks the user as logged in and sends the list request for the user
     * type. Because these calls wrap their listeners afresh, they carry the current generation.
     */
    private Response.Listener<AttendanceFragmentCourse> successListener() {
        return new Response.Listener<AttendanceFragmentCourse>() {
            @Override
            public void onResponse(AttendanceFragmentCourse response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);

                        if (Config.currentUserIdType.equalsIgnoreCase("S"))
                            callAttendanceListAPI(false, true);
                        if (Config.currentUserIdType.equalsIgnoreCase("F"))
                            callAttendanceFacultyListAPI(false, true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Auto-login errors are handled as list request errors, showing the rows or the error layout.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                errorLoginListener.onErrorResponse(error);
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

    /*Code For Network Broad cast reseiver*/
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String internetStatus = HomeActivity.getConnectivityStatus(context);

            if (internetStatus.contains("Connected")) {

                if (attendanceList.size() <= 0) {
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The network receiver is registered while the fragment is visible and unregistered when
        // it is hidden. Unregistering a receiver that is not registered throws, which is caught
        // and logged here.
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

    @Override
    public void onDestroy() {
        // This unregister can throw if setUserVisibleHint already removed the receiver; the catch
        // lets super.onDestroy still run.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
