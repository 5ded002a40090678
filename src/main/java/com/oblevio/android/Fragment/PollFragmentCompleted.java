/*
 * Shows the user's completed polls as a paged, endlessly scrolling list and lets them open a
 * poll's link or image, open the poster's profile, or delete a poll. onResume resets the paging
 * state and requests the first page. successListener adds each page to attendanceList and either
 * builds a new adapter or appends to the existing one. The scroll listener set up in setupFeed
 * asks for the next page as the end nears. A response_status of 0 triggers an auto-login whose
 * success reloads from page 1, and a connectivity broadcast reloads when nothing has been loaded
 * yet.
 */
package com.oblevio.android.Fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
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
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.PollsAllAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.PollsAllModel;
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
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class PollFragmentCompleted extends BaseFragment {
    private View mRootView;
    private Context mContext;
    private LoadingView mLoadingView;

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PollsAllAdapter attendanceAdapter;
    Bookends<PollsAllAdapter> bookendAdapter;
    /**
     * Rows from every page loaded so far. The row listeners read it by the position stored in each
     * view's tag under R.string.app_name.
     */
    ArrayList<PollsAllData> attendanceList = new ArrayList<>();

    int pos = 0;
    /**
     * Row picked by the delete button, passed on to showDialog.
     */
    int posDelete = 0;

    /**
     * Set by each callPollCompletedListAPI call and read when its reply arrives. true means the
     * reply should be appended rather than replace the list. Overlapping requests share this
     * single field.
     */
    boolean isRefresh;
    boolean showProgress;
    boolean isCreateCall = false;
    int lastpage = 0;

    private Bundle mBundle;
    private MyPreferences mPreferences;

    //Load more
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next list request. It is raised in onScrolled once new rows
     * appear, before the following request is sent, not when a request is made.
     */
    private int currentPage = 1;
    /**
     * true while waiting for the row count to grow. While it is true, onScrolled sends no further
     * page request.
     */
    private boolean isLoading = true;
    LinearLayoutManager linearLayoutManager;
    private int visibleItemCount;
    private int totalItemCount, firstVisibleItem;
    /**
     * Row count seen at the last growth. onScrolled compares the layout manager's count against it
     * to detect new rows.
     */
    private int itemCount = 0;

    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    FloatingActionButton btnCreate;
    RelativeLayout mTabLayout;


    /**
     * Opens the first web address found in the poll text with ACTION_VIEW. If there is none, opens
     * PhotoDisplayActivity on the poll's image file, passing it as both Path and Path2, with
     * Position -1 and no list.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            // Does nothing when the position is past the end of the list or the poll text is null
            // or empty, so such a poll does not open the photo either.
            if (attendanceList != null && attendanceList.size() > pos && (attendanceList.get(pos).getPoll_text() != null && !attendanceList.get(pos).getPoll_text().equalsIgnoreCase(""))) {
                String[] urls = extractLinks(attendanceList.get(pos).getPoll_text());

                // urls[0] is the earliest match in the text.
                if (urls.length > 0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[0])));
                } else {
                    Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ARRAYLIST", null);
                    bundle.putInt("Position", -1);
                    bundle.putString("Path", attendanceList.get(pos).getPoll_og_file_name());
                    bundle.putString("Path2", attendanceList.get(pos).getPoll_og_file_name());
                    bundle.putString("nameF", attendanceList.get(pos).getFirst_name());
                    bundle.putString("nameL", attendanceList.get(pos).getLast_name());
                    bundle.putString("userimage", attendanceList.get(pos).getUser_profile_image());

                    intent.putExtra("BUNDLE", bundle);
                    mContext.startActivity(intent);
                }
            }
        }
    };


    /**
     * Opens the profile of the user who posted the tapped poll, or shows the no-internet dialog
     * when offline. A non-numeric tag is caught and ignored.
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (attendanceList != null && attendanceList.size() > pos) {
                 if (attendanceList != null && attendanceList.size() > 0) {
                        if (Utils.isConnected(getActivity())) {
                            // The user id travels through the static Config.selectedUserProfileId,
                            // set before the push. The constructor receives only "-1".
                            Config.selectedUserProfileId = attendanceList.get(Integer.valueOf(v.getTag(R.string.app_name).toString().trim())).getId_user();
                            if (mFragmentNavigation != null) {
                                mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                            }
                        } else {
                            Utils.showInternetDialog(getActivity(), "", "");
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only asks for confirmation. The delete request is sent from the dialog's Delete button.
     */
    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            posDelete = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
             showDialog(posDelete, "Delete Poll.", "Are you sure you want to delete this poll?");
        }
    };


    /**
     * Returns every substring matched by Patterns.WEB_URL, in text order, or an empty array when
     * nothing matches. Text must not be null, because Pattern.matcher rejects null.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            links.add(m.group());
        }
        return links.toArray(new String[links.size()]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        currentPage = 1;
        // With no container there is nothing to attach to, so no view is inflated and nothing is
        // bound.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_poll_all, null);
        // Fills the @Bind fields through the generated ViewBinder. The fields are null until this
        // runs.
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before setupLoadingView, which builds the footer with it.
        mContext = getActivity();
        mBundle = getArguments();
        currentPage = 1;
        isCreateCall = true;
        mPreferences = new MyPreferences(getActivity());
        setupLoadingView();

        // Temporary layout manager. setupFeed replaces it with linearLayoutManager, which the
        // scroll listener reads.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(mLayoutManager);

        if (Utils.isConnected(getActivity())) {
            // When arguments are present the list is never loaded, because every load call checks
            // mBundle == null.
            if (mBundle == null) {
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }
        //swipe refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the paging counters and requests page 1 with the full loading view. The
                // swipe control stays disabled until onItemsLoadComplete re-enables it.
                swipeRefreshLayout.setEnabled(false);
                itemCount = 0;
                // Sets the shared static flag. This class never reads it back.
                Utils.isRefresh = true;
                totalItemCount = 0;
                currentPage = 1;
                isLoading = true;
                attendanceList.clear();
                callPollCompletedListAPI(false, true);
                // Runs straight after the request is queued, so the pull animation stops before
                // the reply arrives.
                onItemsLoadComplete();
            }
        });

        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stops the refresh animation at once and re-enables pulling after 1000 ms, so a second pull
     * cannot start immediately.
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

    /**
     * Builds a fresh footer view. Its own clicks are cleared, so only the label listener set in
     * setGridFooterStatus can react to taps. Failures are printed and the old footer is kept.
     */
    private void setupLoadingView() {
        try {
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
            mLoadingView.setLongClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter around the given page's rows and wraps it in Bookends with the loading
     * footer. It also adds a scroll listener that drives endless loading.
     */
    private void setupFeed(ArrayList<PollsAllData> attendanceList) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        attendanceAdapter = new PollsAllAdapter(mContext, attendanceList, onProfileClickListener, onClickListenerWholeScreen, itemClickListenerDelete, "completed");
        bookendAdapter = new Bookends<>(attendanceAdapter);
        // Add a results footer
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        /**
         * endless scrolling.
         */
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // The count shrank, for example after the list was cleared, so the smaller count
                // is adopted. A count of 0 means waiting for fresh rows.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // Rows grew since the last request, so that request is treated as answered and the
                // next page number is prepared. Example: page 1 gives 10 rows, so itemCount goes
                // 0→10, currentPage 1→2 and isLoading becomes false.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }
                // Loads when the rows not yet reached are no more than bufferItemCount past the
                // first visible row. Example: total 20, visible 5, first 12 gives 15 <= 15, so
                // page currentPage is requested.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    if (mBundle == null) {
                        Log.e("===currentpage===", "" + currentPage);
                        callPollCompletedListAPI(true, false);
                    }
                    // This is set even when no request is sent. Nothing more fires until the row
                    // count grows again or the request fails.
                    isLoading = true;
                }
            }

        });
    }


    /**
     * Shows a custom confirmation dialog. Its Delete button sends the delete for the poll at
     * position, and the other button only closes the dialog.
     */
    public void showDialog(final int position, String title, String msg) {
        View alertView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(alertView);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView textView = (TextView) alertView.findViewById(R.id.tvtitle);
        textView.setText("" + title);
        // The title is set but hidden. Only the message is shown.
        textView.setVisibility(View.GONE);

        TextView textView1 = (TextView) alertView.findViewById(R.id.tvmsg);
        textView1.setText("" + msg);

        TextView textView3 = (TextView) alertView.findViewById(R.id.button_ok);
        textView3.setText("Delete");
        // findViewById on the button returns the button itself, since the ids match.
        textView3.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poll id is read from attendanceList when Delete is pressed, not when the
                // dialog opened.
                callDeletePoll("" + attendanceList.get(position).getId_poll());
                deleteDialog.dismiss();
            }
        });

        // The button_try_again view serves as Cancel here.
        View clearAll = alertView.findViewById(R.id.button_try_again);
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }


    /**
     * Sends the delete request, with replies going to successListenerRes. Failures share
     * errorLoginListener, which also refreshes the empty view. Offline, only a toast is shown.
     */
    private void callDeletePoll(String id) {

        if (Utils.isConnected(mContext)) {
            APICommunicator mAPICommunicator = new APICommunicator();
            mAPICommunicator.callDeletePoll(mContext, "" + id, successListenerRes, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);

        }
    }

    /**
     * Saves both flags in fields for the reply listeners, shows the centre spinner and requests
     * page currentPage. showProgress also switches the whole layout to its loading state. Any
     * exception is printed and no request is sent.
     */
    private void callPollCompletedListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                progressBarCenter.setVisibility(View.VISIBLE);

                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator mAPICommunicator = new APICommunicator();
                mAPICommunicator.callPollCompletedListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
            } else {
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
                Log.e("PollAll-res", response);
                JSONObject mJsonObject = new JSONObject(response);
                // A status above 0 is success, 0 leads to auto-login, and any other value just
                // clears the footer label.
                if (mJsonObject.getInt("response_status") > 0) {

                    PollsAllModel mPollAllModel = ResponseParser.getInstance().getPollAllList(mJsonObject);
                    ArrayList<PollsAllData> list = mPollAllModel.getData();

                    if (list != null) {
                        if (!list.isEmpty()) {

                            // attendanceList accumulates every loaded page. The click and delete
                            // listeners index into it by row position. Page 1 starts it again: the
                            // reply's own page decides, as a page-1 reply may come after the next
                            // page was asked for (which set isRefresh).
                            boolean firstPage = mJsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) attendanceList.clear();
                            attendanceList.addAll(list);
                            // A fresh adapter is built when the request was not an append, or when
                            // the reply is page 1. Otherwise the rows go into the existing
                            // adapter.
                            if (!isRefresh || firstPage) {
                                // lastpage is recorded only when a new adapter is built.
                                lastpage = mPollAllModel.getLastPage();
                                setupFeed(list);
                            } else {
                                attendanceAdapter.addItemsToList(list);
                                // The wrapper is notified because it is the adapter the
                                // RecyclerView observes.
                                bookendAdapter.notifyDataSetChanged();
                            }
                            progressBarCenter.setVisibility(View.GONE);
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page keeps the content if earlier pages were loaded, and
                            // shows the error panel otherwise.
                            setEmptyView(attendanceList);
                        }
                    } else setEmptyView(attendanceList);
                } else if (mJsonObject.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    // Hides the footer spinner and shows an empty label with no retry action.
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles failed list and delete requests. It hides the spinner and shows content or the error
     * panel, depending on whether rows are loaded.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(attendanceList);
            // For a failed append, clearing isLoading lets the next scroll resend the same page.
            // currentPage was already raised and no row growth occurred, so it is not raised
            // again.
            if (isRefresh) {
                isLoading = false;
            }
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
     * Hides the spinner, then shows content when the list has rows. Otherwise it shows the "no
     * polls" panel, whose Refresh button runs errorClickListener. Neither state is re-shown if it
     * is already displayed.
     */
    private void setEmptyView(ArrayList<PollsAllData> list) {
        progressBarCenter.setVisibility(View.GONE);

        if (list != null && !list.isEmpty()) {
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
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "You have not submitted any polls yet!",
                            "Please try again.",
                            "Refresh",
                            errorClickListener,
                            Collections.<Integer>emptyList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the empty state and then the no-internet panel. Its Try Again button runs
     * errorClickListener.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                    "No Internet Connection!",
                    "Couldn't load any data. Please try again.",
                    "Try Again",
                    errorClickListener,
                    Collections.<Integer>emptyList());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends the list request for currentPage as it stands, without resetting it. Because
     * isRefresh is false, the reply builds a new adapter.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null) {
                callPollCompletedListAPI(false, true);
            }
        }
    };

    /**
     * Switches the footer between a spinner and a text label, and optionally makes the label a
     * retry that requests the next page. In this class it is only called to show an empty label
     * with no retry.
     */
    private void setGridFooterStatus(final String label, boolean showLoading, boolean enableRetry) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (showLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(label);
        }

        if (enableRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        callPollCompletedListAPI(true, false);
                    }
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // Null until the first page has built an adapter.
        if (attendanceAdapter != null) {
            attendanceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each resume rebuilds from scratch. It clears the rows, resets paging, builds a new footer
     * and requests page 1, or shows the no-internet panel when offline.
     */
    @Override
    public void onResume() {
        isLoading = true;
        currentPage = 1;
        itemCount = 0;
        attendanceList.clear();
        setupLoadingView();
        if (Utils.isConnected(getActivity())) {
            //set adapter
            if (mBundle == null) {
                callPollCompletedListAPI(false, true);
            }
        } else {
            setNoInternetEmptyView();
        }
        super.onResume();
    }

    /**
     * Posts an auto-login request with the stored unique key, the Android id and the current token
     * to a new Volley queue. Offline, nothing is sent and the list stays as it is.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            CustomRequest mCustomRequest = new CustomRequest<>(mContext, getActivity(), Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login", getClass(), null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken), successListener(), errorLoginListener());
            com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(mContext, ApplicationController.httpStack);
            requestQueue.add(mCustomRequest);
        }
    }

    /**
     * Distinct from the successListener field. On a non-null auto-login reply it marks the user
     * logged in, resets paging and reloads page 1.
     */
    private Response.Listener<PollFragmentCompleted> successListener() {
        return new Response.Listener<PollFragmentCompleted>() {
            @Override
            public void onResponse(PollFragmentCompleted response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);
                        itemCount = 0;
                        Utils.isRefresh = true;
                        totalItemCount = 0;
                        currentPage = 1;
                        isLoading = true;
                        attendanceList.clear();
                        callPollCompletedListAPI(false, true);
                        onItemsLoadComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Distinct from the errorLoginListener field. It only refreshes the empty view and leaves
     * isLoading unchanged.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
    }

    /**
     * On a successful delete it shows a toast, builds a new footer, resets paging and reloads page
     * 1. Other statuses change nothing.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedCom-res", response);
                JSONObject mJsonObject = new JSONObject(response);
                if (mJsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your poll has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    setupLoadingView();
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    attendanceList.clear();
                    callPollCompletedListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Registers the connectivity receiver while the fragment is visible and unregisters it when
     * hidden. Unregistering a receiver that is not registered throws, and that exception is
     * caught.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

    /**
     * Unregisters the receiver before the fragment goes away. Any exception, including one for a
     * receiver already unregistered, is printed.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * On a connectivity change it waits 3000 ms. Then, if the status read at receipt contains
     * "Connected" and no rows are loaded, it reruns onResume to reload page 1.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = HomeActivity.getConnectivityStatus(context);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (status.contains("Connected")) {
                        if (attendanceList.size() == 0) {
                            onResume();
                        }
                    }
                }
            }, 3000);

        }
    };

}
