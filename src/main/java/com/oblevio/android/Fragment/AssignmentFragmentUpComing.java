/*
 * Shows a paged list of attendance records in a RecyclerView and opens a detail screen for the
 * record the user taps. Loading starts in onActivityCreated, on pull-to-refresh, from the retry
 * buttons and on resume; each path resets the paging state and requests page 1. The success
 * listeners append each page to attendanceList, then either build the adapter or notify it,
 * depending on the isRefresh flag the request method stored. A scroll listener asks for further
 * pages near the end of the list. A response_status of 0 triggers an auto-login request, and when
 * that succeeds the list request is repeated.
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

public class AssignmentFragmentUpComing extends BaseFragment {

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The layout used here offers three states (loading, content and error), and mProgressLayout
     * switches between them.
     */
    FloatingActionButton btnCreate;
    RelativeLayout mTabLayout;
    Bookends<AttendanceAdapter> bookendAdapter;
    /**
     * These record the mode of the most recent list request so the asynchronous success listeners
     * can tell whether to rebuild the adapter or just notify it.
     */
    boolean isRefresh, showProgress;
    private Bundle mBundle;
    private MyPreferences mPreferences;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * This many rows of lookahead: the next page is requested once the last loaded row is within
     * three rows of the bottom of the visible range.
     */
    private int bufferItemCount = 3;
    /**
     * One-based page number sent with each list request; it moves forward when a larger list is
     * first seen on scroll, not when a request is sent.
     */
    private int currentPage = 1;
    /**
     * The data row count seen when the current page was counted; it is compared against the live
     * count to detect that a new page has arrived.
     */
    private int itemCount = 0;
    /**
     * This flag gates paging. While it is true, no further page is requested; it turns false once
     * new rows have been counted, or when a request fails.
     */
    private boolean isLoading = true;
    private Context mContext;
    private LoadingView mLoadingView;
    private AttendanceAdapter attendanceAdapter;
    private View mRootView;

    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Index of the record the user tapped last, read from the tapped view's tag.
     */
    int pos = 0;

    public AssignmentFragmentUpComing() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle mInstances) {
        super.onCreate(mInstances);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging restarts whenever the view is recreated.
        currentPage = 1;
        // Without a container the fragment shows no view, and ButterKnife binding and the refresh
        // listener are skipped.
        if(container == null)
            return null ;
        // The layout is inflated without a parent. ButterKnife then fills rvFeed, mProgressLayout,
        // textViewBackgroundFeeds and swipeRefreshLayout from it.
        mRootView = inflater.inflate(R.layout.fragment_assignment_tab, null);
        ButterKnife.bind(this,mRootView);

        mPreferences = new MyPreferences(getActivity());


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping is disabled until onItemsLoadComplete turns it back on after one second,
                // which stops a second pull from starting a parallel reload.
                swipeRefreshLayout.setEnabled(false);
                Utils.isAttendance = false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                // Only user types "S" and "F" trigger a request; for any other type the list is
                // cleared and nothing is fetched.
                if(Config.currentUserIdType.equalsIgnoreCase("S")){
                    callAttendanceListAPI(false, true);
                }
                if(Config.currentUserIdType.equalsIgnoreCase("F")){
                    callAttendanceFacultyListAPI(false, true);
                }

                // This runs right after the request is queued, not when it finishes, so the swipe
                // spinner stops at once; the progress layout shows the loading state instead.
                onItemsLoadComplete();
            }
        });
        return mRootView;
    }

    void onItemsLoadComplete() {
        // Re-enable pull to refresh after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true );
            }
        }, 1000);

        // The spinner is hidden immediately, while re-enabling is posted for 1000 ms later on the
        // thread that created the Handler.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mContext is first set here, and setupLoadingView and the request methods depend on it,
        // so no load can start before this method runs.
        mContext = getActivity();
        mBundle = getArguments();
        Utils.isAttendance = false;
        attendanceList.clear();
        setupLoadingView();
        currentPage = 1;
        isLoading = true;
        itemCount = 0;
        if (Utils.isConnected(getActivity())) {
            // The list loads only when the fragment has no arguments. Other callbacks repeat the
            // same mBundle check, so a fragment created with arguments never fetches data.
            if(mBundle == null){
                if(Config.currentUserIdType.equalsIgnoreCase("S")){
                    callAttendanceListAPI(false, true);
                }
                if(Config.currentUserIdType.equalsIgnoreCase("F")){
                    callAttendanceFacultyListAPI(false, true);
                }
                attendanceList.clear();
            }
        } else {
            // When the device is offline, the error state with a "Try Again" button wired to
            // errorClickListener replaces the list.
            setNoInternetEmptyView();
        }
    }

    private void setupLoadingView() {
        try {
            // A new footer view is created on each reset. setupFeed attaches the current one as
            // the list footer, and setGridFooterStatus changes its progress bar and label.
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoadingView.setLongClickable(false);
    }

    /**
     * Builds a fresh layout manager, adapter and Bookends wrapper around the given list, with
     * mLoadingView as the single footer. Each non-refresh response runs this method again.
     */
    private void setupFeed(ArrayList<AttendanceData> data) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        attendanceAdapter = new AttendanceAdapter(mContext, data, onClickListenerWholeScreen);
        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        // Request the next page when the end of the list comes into view
        rvFeed.clearOnScrollListeners();
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // One is subtracted for the footer row, so the value counts data rows only.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // If the list has shrunk, for example after a clear, the baseline drops to match.
                // At zero rows, paging is blocked again until data arrives.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // This marks the arrival of a new page. Example: the first page gives 10 rows,
                // itemCount goes from 0 to 10, currentPage goes to 2 and isLoading becomes false.
                if (isLoading && totalItemCount > itemCount) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Example with 10 rows and 6 visible: with the first visible row at 0, the test is
                // 4 <= 3, which fails; with it at 1, it is 4 <= 4, which passes, and a request for
                // page 2 is sent in refresh mode.
                if (!isLoading && totalItemCount - visibleItemCount <= (firstVisibleItem + bufferItemCount)) {

                    // Paged requests always go through callAttendanceListAPI with isRefresh true,
                    // so the new rows are appended and the existing adapter is notified rather
                    // than rebuilt.
                    callAttendanceListAPI(true, false);

                    // Setting isLoading here blocks further requests until the page arrives and
                    // the count grows. An empty page never grows the count, so paging stops there.
                    isLoading = true;
                }
            }
        });
    }

    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The position comes from the tag stored under R.string.app_name on the tapped view
            // and is read as an integer from its string form.
            pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

            // The size check ignores taps whose position is no longer in the list, for example
            // after a refresh has cleared it.
            if (attendanceList != null && attendanceList.size() > pos) {

                // Every count and id is passed to AssignmentDetail as a String, by concatenating
                // it with "". The whole bundle travels under the intent extra "BUNDLE".
                Bundle bundle = new Bundle();
                bundle.putString("from", "Course");
                bundle.putInt("idLec",attendanceList.get(pos).getId_group_lecture());
                bundle.putString("name",attendanceList.get(pos).getGroup_name());
                bundle.putString("idUser",attendanceList.get(pos).getId_user()+"");
                bundle.putString("id_creator",attendanceList.get(pos).getId_creator()+"");
                bundle.putString("Semester",attendanceList.get(pos).getSemester());
                bundle.putString("Professor",attendanceList.get(pos).getFirst_name()+" "+attendanceList.get(pos).getLast_name());
                bundle.putString("txtAtt",attendanceList.get(pos).getPresent_lectures_count()+"");
                bundle.putString("txtSick",attendanceList.get(pos).getSick_leave_lectures_count()+"");
                // Absences are derived from the counts. Example: 20 lectures, 15 present, 2 sick
                // leave and 1 late give 2.
                bundle.putString("txtAbs",(attendanceList.get(pos).getAll_lectures_count() - attendanceList.get(pos).getPresent_lectures_count() - attendanceList.get(pos).getSick_leave_lectures_count() - attendanceList.get(pos).getLate_lectures_count())+"");
                bundle.putString("txtTotalAtt",attendanceList.get(pos).getAll_lectures_count()+"");
                bundle.putString("member_type",attendanceList.get(pos).getMember_type()+"");
                bundle.putString("id",attendanceList.get(pos).getId_group()+"");
                bundle.putString("gname",attendanceList.get(pos).getGroup_name()+"");
                Intent intent = new Intent(mContext, AssignmentDetail.class);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

        }
    };




    /**
     * This is the action of the "Refresh" and "Try Again" buttons in the error state. It restarts
     * from page 1 with the loading indicator, using callAttendanceListAPI.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mBundle == null){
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
     * The two flags are stored on the fragment before the call, because the response listeners
     * read them later to choose between building and notifying. The page number goes out as a
     * string.
     */
    private void callAttendanceListAPI(boolean isRefresh, boolean showProgress) {

        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                // The full-screen loading state is shown only for first loads, and not again while
                // it is already showing; paged requests pass false and keep the list visible.
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }

                APICommunicator mApiCommunicator = new APICommunicator();
                mApiCommunicator.callAttendanceListAPI(getActivity(),""+currentPage, successListener, errorLoginListener);

            } else {
                // When offline, only a toast appears; the flags set above stay as they are.
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceList-res",response);
                final JSONObject object = new JSONObject(response);
                // A response_status above 0 means data, 0 leads to auto-login and a retry, and a
                // negative value only clears the footer.
                if (object.getInt("response_status") > 0) {
                    ArrayList<AttendanceData> feeds = ResponseParser.getInstance().getattendanceList(object).getData();

                    if (feeds != null) {
                        if (!feeds.isEmpty()) {

                            // Each page is appended to the shared list, so later pages extend what
                            // the adapter already shows.
                            attendanceList.addAll(feeds);
                            // A first load builds a new adapter. A paged or retried load notifies
                            // the Bookends wrapper that exists already.
                            if (!isRefresh) {
                                setupFeed(attendanceList);
                            } else {
                               bookendAdapter.notifyDataSetChanged();
                            }

                            if(!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        } else {
                            // An empty page turns the footer's spinner into an empty,
                            // non-clickable label, which marks the end of the list.
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // This runs for empty and non-empty pages alike, so the error view appears
                    // only when the accumulated list is still empty.
                    setEmptyView(attendanceList);

                } else if (object.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("",false,false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A body that fails to parse falls through to the same empty-or-content decision,
                // based on rows already loaded.
                setEmptyView(attendanceList);
            }

        }
    };
    /**
     * This mirrors successListener line by line. It is kept separate so the faculty request has
     * its own listener, but it reads the same attendanceList and isRefresh state.
     */
    public Response.Listener<String> successListenerFaculty = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("AttendanceFaculty-res",response);
                final JSONObject object = new JSONObject(response);
                if (object.getInt("response_status") > 0) {
                    ArrayList<AttendanceData> feeds = ResponseParser.getInstance().getattendanceList(object).getData();

                    if (feeds != null) {
                        if (!feeds.isEmpty()) {

                            attendanceList.addAll(feeds);
                            if (!isRefresh) {
                                setupFeed(attendanceList);
                            } else {
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if(!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        } else {
                            setGridFooterStatus("", false, false);
                        }
                    }
                    setEmptyView(attendanceList);

                } else if (object.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("",false,false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(attendanceList);
            }

        }
    };


    private void callAttendanceFacultyListAPI(boolean isRefresh, boolean showProgress) {

        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }

                APICommunicator mApiCommunicator = new APICommunicator();
                // The same communicator method as the student request is used here, with
                // successListenerFaculty in place of successListener. Scroll paging still goes
                // through callAttendanceListAPI.
                mApiCommunicator.callAttendanceListAPI(getActivity(),""+currentPage, successListenerFaculty, errorLoginListener);

            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setEmptyView(ArrayList<AttendanceData> dataList) {
    try{
        // A null or empty list shows the error state with a "Refresh" button. The isError check
        // avoids redrawing that state when it is already shown.
        if (dataList == null || dataList.isEmpty()) {
            try{
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Attendance data found!", "Couldn't load any data. Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try{
                // Any loaded data switches the layout to content, unless content is already
                // showing.
                if (!mProgressLayout.isContent())
                    mProgressLayout.showContent();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }catch (Exception e){
        e.printStackTrace();
    }
	}
    private void setNoInternetEmptyView() {
        // This is shown without checking the current state, unlike setEmptyView.
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.<Integer>emptyList());
    }

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            try {
                // Clearing isLoading lets the next scroll near the end send the same page request
                // again, which gives a retry after a network failure.
                isLoading = false;
                // A failure on the first page leaves the list empty, so the error state appears; a
                // failure on a later page keeps the rows already loaded.
                setEmptyView(attendanceList);
                if (error instanceof NetworkError) {
                } else if (error instanceof ClientError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            } catch (final Exception e) {
                e.printStackTrace();

            }
        }
    };

    private void setGridFooterStatus(String label, boolean showLoading, boolean clickable) {

        // The footer's own progress bar and label are used, so this acts on whichever LoadingView
        // setupLoadingView created last.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        // The spinner and the label are mutually exclusive: showLoading shows the spinner, and
        // otherwise the label is shown with the given text.
        if (showLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(label);
        }

        // A clickable label works as a retry: it shows the spinner when online, then resets to
        // page 1 and requests in refresh mode. A non-clickable label has its listener removed so
        // older retries cannot fire.
        if (clickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if(mBundle == null){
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

        // Only the inner adapter is notified, and only if setupFeed has already created it.
        if (attendanceAdapter != null) {
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // A reload on resume happens only when Utils.isAttendance is true. This class clears that
        // flag before each fresh load, so the reload here depends on code outside this fragment
        // setting it.
        if(Utils.isAttendance){
            attendanceList.clear();
            setupLoadingView();
            currentPage = 1;
            isLoading = true;
            itemCount = 0;
            // The reload is a first load in student mode with the full loading indicator, and it
            // needs a fragment without arguments, as in onActivityCreated.
            if (Utils.isConnected(getActivity())) {
                if(mBundle == null) {
                    callAttendanceListAPI(false, true);
                }
            } else {
                setNoInternetEmptyView();
            }
        }
        super.onResume();
    }


    //===================auto login api called===================//
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            // Builds a POST to the server's /auto-login path. The body holds the stored unique
            // key, the device's Android id and Utils.refreshedToken, and the response is mapped to
            // this fragment's class.
            CustomRequest mCustomRequest = new CustomRequest<AssignmentFragmentUpComing>(
                    mContext,
                    getActivity(),
                    Request.Method.POST,
                    Configuration.SERVER_TEST_URL+"/auto-login",
                    AssignmentFragmentUpComing.class,
                    null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(),Utils.getAndroidId(mContext),Utils.refreshedToken),
                    successListener(),
                    errorLoginListener());
            // A new request queue, built with the application's shared HTTP stack, is created for
            // each auto-login. When offline, no request is sent and the list request is not
            // retried.
            Volley.newRequestQueue(mContext,ApplicationController.httpStack).add(mCustomRequest);
        }
    }

    /**
     * This method returns a listener for the auto-login result. It differs from the field of the
     * same name, which handles raw list responses.
     */
    private Response.Listener<AssignmentFragmentUpComing> successListener() {
        return new Response.Listener<AssignmentFragmentUpComing>() {
            @Override
            public void onResponse(AssignmentFragmentUpComing LoginData) {
                // A non-null login result marks the user as logged in, then repeats the first-page
                // request for the current user type with the loading indicator.
                if (LoginData != null) {
                    try {
                        mPreferences.setLogin(true);
                        if(Config.currentUserIdType.equalsIgnoreCase("S")){
                            callAttendanceListAPI(false, true);
                        }
                        if(Config.currentUserIdType.equalsIgnoreCase("F")){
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
     * The method shares its name with the errorLoginListener field, but unlike that field it does
     * not touch isLoading or the empty view.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof NetworkError) {
                    } else if (error instanceof ClientError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {
                    }
                } catch (final Exception e) {
                    e.printStackTrace();

                }
            }
        };
    }



}
