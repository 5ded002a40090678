/*
 * Fetches a paged list of polls from the server and shows it in a RecyclerView with a loading
 * footer. From each row the user can open the poster's profile, view the poll image or delete the
 * poll. Page 1 is requested on resume, on swipe-to-refresh, after a delete and from the error
 * view's button, and the scroll listener asks for later pages near the end. The scroll listener
 * and the response handlers share currentPage, itemCount, isLoading and attendanceList, and every
 * page-1 reload first resets all four. A ProgressActivity switches between loading, content, empty
 * and error states, and a connectivity broadcast re-runs onResume while the list is empty.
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.PollsAllAdapter;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.PollsAllModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class PollFragmentMyPolls extends BaseFragment {

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Footer row placed after the polls. setupLoadingView builds a new one each time the list is
     * reset.
     */
    private LoadingView mLoadingView;
    private View mRootView;
    /**
     * True when the last list request was a load-more. Both list response handlers read it.
     */
    boolean isRefresh;
    boolean showProgress;
    RelativeLayout mTabLayout;
    FloatingActionButton btnCreate;
    /**
     * A further page is requested once the last visible row is within this many rows of the end.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next list request. It starts at 1 and is raised by the scroll
     * listener when a page arrives.
     */
    private int currentPage = 1;
    /**
     * Total row count that the scroll listener saw last, used to tell when new rows have appeared.
     */
    private int itemCount = 0;
    /**
     * True while the scroll listener is waiting for new rows. It stays false between a page
     * arriving and the next request.
     */
    private boolean isLoading = true;
    Bookends<PollsAllAdapter> bookendAdapter;
    private PollsAllAdapter attendanceAdapter;
    /**
     * Every poll loaded so far, across pages. The click handlers index it with the row position
     * stored in each view's tag.
     */
    ArrayList<PollsAllData> attendanceList = new ArrayList<>();
    int pos = 0;
    private Context mContext;
    private Bundle mBundle;
    int posDelete = 0;
    boolean isCreateCall = false;
    LinearLayoutManager linearLayoutManager;
    int lastpage = 0;

    private int firstVisibleItem, visibleItemCount, totalItemCount;

    public PollFragmentMyPolls() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view always starts paging from page 1.
        currentPage = 1;
        // Without a container no view is inflated and the @Bind fields stay unset.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_poll_all, null);
        // Fills the @Bind fields through the generated ViewBinder. This must happen before any of
        // them is used.
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mBundle = getArguments();
        isCreateCall = true;
        // List loading itself starts in onResume, which also resets these counters.
        currentPage = 1;
        setupLoadingView();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // setupFeed replaces this manager with one the scroll listener can query.
        rvFeed.setLayoutManager(llm);

        if (Utils.isConnected(getActivity())) {
            // Loading is gated on the fragment having no arguments, here and in every load path
            // below.
            if (mBundle == null) {
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }    // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping stays off until onItemsLoadComplete turns it back on, and the paging
                // state is reset so page 1 replaces the list.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                attendanceList.clear();
                callPollMyPollListAPI(false, true);
                // Runs straight after the request is sent, not when the reply arrives.
                onItemsLoadComplete();
            }
        });
        try{
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stops the refresh animation at once, but swiping is only re-enabled 1000 ms later.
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

    // Manage LoadingView
    private void setupLoadingView() {
        try {
            // Each call makes a new footer view, and setupFeed attaches whichever one exists at
            // that moment.
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If construction failed, this runs on the previous footer, or throws when there was none.
        mLoadingView.setLongClickable(false);
    }

    /**
     * The adapter is built on the page passed in, while attendanceList keeps every page loaded.
     * Bookends wraps it so that the footer follows the rows.
     */
    private void setupFeed(ArrayList<PollsAllData> attendanceList1) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        attendanceAdapter = new PollsAllAdapter(mContext, attendanceList1, onProfileClickListener, onClickListenerImage, itemClickListenerDelete, "mypoll");
        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // When the list has shrunk, for example after a clear, itemCount follows it
                    // down. At zero, isLoading turns true so the next growth counts as a page
                    // arriving.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // New rows mean a page has arrived, so the next page number is chosen. For
                    // example, with itemCount 0, 10 rows arriving set itemCount to 10 and
                    // currentPage from 1 to 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }
                    // Near the end, the next page is requested. With 10 rows, 5 visible and the
                    // first visible at 2, 10-5=5 is at most 2+3=5, so page 2 is fetched.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        if (mBundle == null) {
                            callPollMyPollListAPI(true, false);
                        }
                        // This blocks further requests until more rows appear.
                        isLoading = true;
                    }
                } catch (Exception e) {
                    // Logs the line number of the frame two levels up the stack before printing
                    // the trace.
                    Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    e.printStackTrace();
                }
            }

        });
    }

    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag holds the row position as text under the R.string.app_name key. A tag
                // that is not a number is caught below.
                int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (attendanceList != null && attendanceList.size() > pos) {
                    if (attendanceList.size() > 0) {
                        if (Utils.isConnected(getActivity())) {
                            // Stores the poster's id in the static Config field that the pushed
                            // profile fragment is given.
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

    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // There is no bounds check here. The position goes to posDelete and to the
            // confirmation dialog.
            int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            posDelete = pos;
            showDialog(pos, "Delete Poll.", "Are you sure you want to delete this poll?");
        }
    };

    /**
     * Returns every substring that Patterns.WEB_URL matches, in order of appearance. The result is
     * an empty array when nothing matches.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }

        return links.toArray(new String[links.size()]);
    }
    // Response Handlers
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("PollMyPoll-res", response);

                // A reply that is not JSON, or has no response_status, lands in the catch and
                // shows the empty or content state for the current list.
                JSONObject mJsonObject = new JSONObject(response);
                int mJsonStatus = mJsonObject.getInt("response_status");
                // A response_status above zero is success. Anything else leaves a blank,
                // non-clickable footer label, and the empty view when no polls are held.
                if (mJsonStatus > 0) {
                    // Parses the reply into this page's polls and the last page number.
                    PollsAllModel pollsModel = ResponseParser.getInstance().getPollAllList(mJsonObject);
                    ArrayList<PollsAllData> attendanceList1 = pollsModel.getData();

                    // An empty page leaves earlier pages shown, because setEmptyView only shows
                    // the error view when nothing is loaded at all.
                    if (attendanceList1 != null && !attendanceList1.isEmpty()) {
                        // Page 1 starts the list again, read from the reply: a page-1 reply may come
                        // after the next page was asked for.
                        boolean firstPage = mJsonObject.getJSONObject("data").optInt("current_page") == 1;
                        if (firstPage) attendanceList.clear();
                        attendanceList.addAll(attendanceList1);
                        // A page-1 or non-load-more reply rebuilds the adapter and feed from this
                        // page. Any other page is appended to the existing adapter.
                        if (!isRefresh || firstPage) {
                            lastpage = pollsModel.getLastPage();
                            setupFeed(attendanceList1);
                        } else {
                            attendanceAdapter.addItemsToList(attendanceList1);
                            bookendAdapter.notifyDataSetChanged();
                        }
                        // Hides the centre spinner that every list request turns on.
                        progressBarCenter.setVisibility(View.GONE);
                        if (!mProgressLayout.isContent()) {
                            mProgressLayout.showContent();
                        }
                    } else {
                        setEmptyView(attendanceList);
                    }
                } else {
                    // The footer label is cleared and made unclickable.
                    setGridFooterStatus("", false, false);
                    setEmptyView(attendanceList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(attendanceList);
            }

        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Any failed list or delete request hides the spinner and shows the error view only if
            // no polls are loaded.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(attendanceList);
            // A failed load-more clears isLoading so that the next scroll near the end asks again.
            // currentPage only grows when rows arrive, so the same page is requested.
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

    // Server Related
    private void callPollMyPollListAPI(boolean loadMore, boolean showProgess) {

        try {
            // The flag is kept for the reply handlers. If two requests overlap, both replies read
            // the later call's value.
            isRefresh = loadMore;
            showProgress = showProgess;
            if (Utils.isConnected(mContext)) {

                // The centre spinner shows for every request, but the full loading state only when
                // showProgess is set.
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgess) {
                    if (!mProgressLayout.isLoading()) {
                        mProgressLayout.showLoading();
                    }
                }

                // The page number is sent as text.
                new APICommunicator().callPollMyPollListAPI(getActivity(), currentPage + "", successListener, errorLoginListener);
            } else {
                // When offline, only a toast is shown and no request is made.
                Utils.ToastCustom(mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed delete is handled by the same error listener as list loading.
     */
    private void callDeletePoll(String pollId) {
        if (Utils.isConnected(mContext)) {
            new APICommunicator().callDeletePoll(mContext, pollId + "", successListenerRes, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * On success this shows a toast and reloads from page 1 with a fresh footer. A non-positive
     * status or a bad reply does nothing visible.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedCom-res", response);
                JSONObject mJsonObject = new JSONObject(response);
                int mJsonStatus = mJsonObject.getInt("response_status");
                if (mJsonStatus > 0) {
                    Utils.ToastCustomActivity(mContext, "Your poll has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    setupLoadingView();
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    attendanceList.clear();
                    callPollMyPollListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    View.OnClickListener onClickListenerImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores the tapped row position in the pos field before the bounds check.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null && attendanceList.size() > pos) {
                Intent im = new Intent(mContext, PhotoDisplayActivity.class);
                Bundle b = new Bundle();
                // The viewer gets a null list and position -1, and the poll image path as both
                // Path and Path2, along with the poster's name and profile image.
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", attendanceList.get(pos).getPoll_og_file_name());
                b.putString("Path2", attendanceList.get(pos).getPoll_og_file_name());
                b.putString("nameF", attendanceList.get(pos).getFirst_name());
                b.putString("nameL", attendanceList.get(pos).getLast_name());
                b.putString("userimage", attendanceList.get(pos).getUser_profile_image());

                im.putExtra("BUNDLE", b);
                mContext.startActivity(im);
            }
        }
    };

    // Error Layout
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries page 1 without resetting the paging counters.
            if (mBundle == null) {
                callPollMyPollListAPI(false, true);
            }
        }
    };

    /**
     * The error view is shown only if not already showing, and content only if not already
     * showing.
     */
    private void setEmptyView(ArrayList<PollsAllData> list) {
        // The null or empty check below decides between the error state and the content state.
        progressBarCenter.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "You have not created any polls yet!", "Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList());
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

    }

    private void setNoInternetEmptyView() {
        // Switches to the empty state first, then to the no-internet error with a Try Again
        // button.
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.<Integer>emptyList());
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

    private void setGridFooterStatus(String label, boolean progressVisible, boolean clickable) {
        // Both views are looked up inside the current footer, so a footer rebuilt later will not
        // carry these settings.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        // Tints the footer spinner with a fixed colour using MULTIPLY.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);

        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        // Exactly one of the spinner and the label is visible.
        if (progressVisible) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(label);
        }
        if (clickable) {
            // Tapping the label shows the spinner when connected and retries a load-more for the
            // current page.
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        callPollMyPollListAPI(true, false);
                    }
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Redraws the rows so that the footer change shows.
        if (attendanceAdapter != null) {
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    // Broadcast Receiver
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The status is read when the broadcast arrives but acted on 3000 ms later.
            final String status = HomeActivity.getConnectivityStatus(context);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Only when a connection is reported and nothing is loaded does it re-run
                    // onResume, which resets the state and reloads page 1.
                    if (status.contains("Connected")) {
                        if (attendanceList.size() == 0) {
                            onResume();
                        }
                    }
                }
            }, 3000);
        }
    };

    public void showDialog(final int pos, String title, String msg) {
        // The dialog uses the custom alert layout on a transparent window background.
        final View promptsView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog alertBoxBuilder = new AlertDialog.Builder(mContext).create();
        alertBoxBuilder.setView(promptsView);
        alertBoxBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text = (TextView) promptsView.findViewById(R.id.tvtitle);
        text.setText("" + title);
        // The title is set but hidden, so only the message shows.
        text.setVisibility(View.GONE);
        final TextView text1 = (TextView) promptsView.findViewById(R.id.tvmsg);
        text1.setText("" + msg);
        final TextView text2 = (TextView) promptsView.findViewById(R.id.button_ok);
        text2.setText("Delete");
        // View.findViewById returns the view itself when its id matches, so this targets text2.
        text2.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the dialog opened and reads attendanceList at
                // the moment of the tap.
                callDeletePoll(attendanceList.get(pos).getId_poll() + "");
                alertBoxBuilder.dismiss();
            }
        });
        // The second button only closes the dialog.
        promptsView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBoxBuilder.dismiss();
            }
        });
        alertBoxBuilder.show();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        if (isFragmentVisible_) {
            try{
                // The connectivity receiver is registered while the fragment is visible and
                // unregistered when it is hidden.
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // Unregistering a receiver that is not registered throws, and the exception is
                // caught here.
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Every resume clears the list and resets paging, so the list is always rebuilt from page
        // 1.
        isLoading = true;
        currentPage = 1;
        itemCount = 0;
        attendanceList.clear();
        // A new footer is made before the load, so the next setupFeed attaches it.
        setupLoadingView();
        if (Utils.isConnected(getActivity())) {
            if (mBundle == null) {
                callPollMyPollListAPI(false, true);
            }
        } else {
            setNoInternetEmptyView();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Removes the connectivity receiver, and ignores the exception thrown if it was
            // already removed or never registered.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
