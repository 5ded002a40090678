/*
 * Shows a paged list of ongoing polls in a RecyclerView, fetching each page through
 * APICommunicator and parsing it with ResponseParser. A reload starts over from page 1 with
 * isRefresh false, and the reply then builds a new adapter; resume, pull-to-refresh, a successful
 * delete and the error view's retry all do this. Scrolling near the end asks for the next page
 * with isRefresh true, and that reply is appended to the existing adapter. The paging state in
 * currentPage, itemCount and isLoading is shared by the scroll listener, the request method and
 * the reply listeners. mProgressLayout switches between loading, content and error states. A
 * connectivity receiver reloads an empty list a few seconds after the network comes back.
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
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class PollFragmentOngoing extends BaseFragment {
    /**
     * Reads the row position from the view tag stored under R.string.app_name; a tag that is not a
     * number is caught and logged. When the position is in range and the device is online, the
     * poll author's id goes into the static Config.selectedUserProfileId before a
     * UserProfileSubFragment is pushed, and nothing is pushed without a navigation. Offline, the
     * internet dialog shows instead.
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
                if (attendanceList != null && attendanceList.size() > pos && attendanceList.size() > 0) {
                    if (Utils.isConnected(getActivity())) {
                        Config.selectedUserProfileId = attendanceList.get(Integer.valueOf(view.getTag(R.string.app_name).toString().trim())).getId_user();
                        if (mFragmentNavigation !=null){
                            mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                        }
                    }else {
                        Utils.showInternetDialog(getActivity(), "", "");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    int pos = 0;
    public static final int PICKFILE_REQUEST_CODE = 22;
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    FloatingActionButton btnCreate;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    /**
     * Fragment arguments. While they are present, resume, scrolling and both retry actions make no
     * list request.
     */
    private Bundle mBundle;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stores the tapped row in posDelete and asks for confirmation. No request goes out until
     * Delete is tapped in the dialog.
     */
    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            posDelete = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            showDialog(posDelete, "Delete Poll.", "Are you sure you want to delete this poll?");
        }
    };
    int posDelete = 0;
    boolean isCreateCall = false;
    private LoadingView mLoadingView;
    /**
     * How close to the end of the list, counted in items, the scroll listener asks for the next
     * page.
     */
    private int bufferItemCount = 3;
    private MyPreferences mPreferences;
    Bookends<PollsAllAdapter> bookendAdapter;
    /**
     * Runs on every connectivity broadcast. After 3000 ms, a status containing Connected reloads
     * through onResume, but only while no polls are held, so a list that is already loaded is left
     * as it is.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = HomeActivity.getConnectivityStatus(context);
            try {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Page number sent with each list request. Every reset sets it back to 1, and the scroll
     * listener raises it by one each time a load adds items, so it already names the next page
     * when the end of the list comes near.
     */
    private int currentPage = 1;
    /**
     * Item count the layout manager reported when the last load's items arrived; a count that
     * grows past it marks that load as done.
     */
    private int itemCount = 0;
    /**
     * True while a page is awaited; the scroll listener asks for nothing while it is set.
     */
    private boolean isLoading = true;
    private PollsAllAdapter attendanceAdapter;
    /**
     * Every poll loaded since the last reset. The click listeners index into it with the row tag,
     * and whether it is empty decides between the error view and the content.
     */
    ArrayList<PollsAllData> attendanceList = new ArrayList<PollsAllData>();
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    LinearLayoutManager linearLayoutManager;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    boolean isRefresh, showProgress;
    int lastpage = 0;
    private View mRootView;
    RelativeLayout mTabLayout;
    private Context mContext;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging restarts at page 1 whenever the view is created again. With no container, nothing
        // is inflated and null is returned.
        currentPage = 1;
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_poll_all, null);
        // Fills the @Bind fields through the view binder; they are first used in
        // onActivityCreated.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Sets up context, preferences, the footer view and pull-to-refresh ahead of the first load,
     * which onResume starts. Offline, the no-internet view shows at once. The list is cleared here
     * only when online and without arguments.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mBundle = this.getArguments();
        currentPage = 1;
        isCreateCall = true;
        mPreferences = new MyPreferences(getActivity());
        setupLoadingView();
        // setupFeed later swaps in its own layout manager, and that is the one the scroll listener
        // reads.
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (Utils.isConnected(getActivity())) {
            if (mBundle == null) {

                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe stays disabled until onItemsLoadComplete turns it back on one second
                // later, so a second pull cannot start another page-1 load straight away.
                swipeRefreshLayout.setEnabled(false);
                itemCount = 0;
                // Utils.isRefresh is static, so this flag is seen outside this fragment too.
                Utils.isRefresh = true;
                totalItemCount = 0;
                currentPage = 1;
                isLoading = true;
                attendanceList.clear();
                callPollOngoingListAPI(false, true);
                // Called as soon as the request is sent, not when its reply arrives, so the
                // spinner stops at once.
                onItemsLoadComplete();
            }
        });
        // The receiver is registered here and again each time the fragment becomes visible; any
        // exception is only logged.
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the refresh spinner straight away but keeps swipe off for another 1000 ms.
     */
    void onItemsLoadComplete() {
        // Stop refresh animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Makes a new footer view. The reset paths call this before reloading, so the rebuilt adapter
     * gets a fresh footer. If construction throws, the exception is logged and the earlier footer
     * stays.
     */
    private void setupLoadingView() {

        try {
            mLoadingView = new LoadingView(mContext);
            // The footer itself ignores clicks and long clicks; only its label gets a retry
            // listener, in setGridFooterStatus.
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
            mLoadingView.setLongClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the given page only, wraps it so mLoadingView sits under the
     * items, and adds a scroll listener that drives paging. The profile, image and delete
     * listeners handed to the adapter read row positions from the view tags.
     */
    private void setupFeed(ArrayList<PollsAllData> alLfeed) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);

        attendanceAdapter = new PollsAllAdapter(mContext, alLfeed, onProfileClickListener, onClickListenerImage, itemClickListenerDelete, "upcoming");

        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter(mLoadingView);

        rvFeed.setAdapter(bookendAdapter);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // A smaller count means the list was reset. itemCount follows it down so the next
                // growth is noticed, and an empty list goes back to waiting for its first page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // Growth past itemCount while loading marks the page as arrived. Example: the
                // first reply brings 10 items, so 10 > 0 gives isLoading false, itemCount 10 and
                // currentPage 2. Then with 5 children visible from position 4, 10 - 5 = 5 <= 4 + 3
                // = 7, so page 2 is requested and isLoading is set again.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Request the next page once the end of the list is within bufferItemCount items
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    if (mBundle == null) {
                        Log.e("===currentpage===", currentPage + "");
                        callPollOngoingListAPI(true, false);
                    }

                    isLoading = true;
                }
            }

        });

    }

    /**
     * Builds the confirmation from the alert_dialog layout with a see-through window and a hidden
     * title. The poll is looked up by position only when Delete is tapped, and button_try_again
     * just closes the dialog.
     */
    public void showDialog(final int position, String title, String text) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(view);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mtitle = (TextView) view.findViewById(R.id.tvtitle);
        mtitle.setText(title + "");
        mtitle.setVisibility(View.GONE);
        TextView tvmsg = (TextView) view.findViewById(R.id.tvmsg);
        tvmsg.setText(text + "");
        TextView btn = (TextView) view.findViewById(R.id.button_ok);
        btn.setText("Delete");
        btn.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDeletePoll(attendanceList.get(position).getId_poll() + "");
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }

    /**
     * Offline, a toast shows and nothing is sent. The reply goes to successListenerRes, or to
     * errorLoginListener on failure.
     */
    private void callDeletePoll(String polID) {
        if(Utils.isConnected(mContext)){
            APICommunicator mAPICommunicator = new APICommunicator();
            mAPICommunicator.callDeletePoll(mContext, polID + "", successListenerRes, errorLoginListener);
        }else{
            Utils.ToastCustom(mContext);
        }
    }


    /**
     * A positive response_status means the poll is gone: a toast shows, paging resets and page 1
     * reloads with a new adapter, as on resume. Any other status, or a body that is not JSON,
     * leaves the list unchanged.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedCom-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your poll has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    setupLoadingView();
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    attendanceList.clear();
                    callPollOngoingListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {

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


    private void callPollOngoingListAPI(boolean isRefresh, boolean showProgress) {
        try {
            // These are stored in fields so the reply's listeners know which kind of request it
            // was. A second call before the reply overwrites them.
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                // This is hidden again by a page with polls, errorLoginListener or setEmptyView.
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress) {
                    // Loading is shown only if it is not already showing, so a retry from the
                    // loading state does not show it again.
                    if (!mProgressLayout.isLoading()) {
                        mProgressLayout.showLoading();
                    }
                }
                APICommunicator apiCommunicator = new APICommunicator();
                // The page goes out as a string, and its reply goes to successListener or
                // errorLoginListener.
                apiCommunicator.callPollOngoingListAPI(getActivity(), currentPage + "", successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles each list reply. What it builds depends on isRefresh as set by the request sent
     * last.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                Log.e("PollAll-res", response);

                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {

                    PollsAllModel pollsModel = ResponseParser.getInstance().getPollAllList(jsonObject);
                    ArrayList<PollsAllData> datas = pollsModel.getData();
                    // A missing or empty data list shows the error view only when no polls are
                    // held yet; otherwise the content stays on screen.
                    if (datas != null) {

                        if (!datas.isEmpty()) {
                            // attendanceList gains every non-empty page, and page 1 starts it
                            // again: the reply's own page decides, as a page-1 reply may come
                            // after the next page was asked for (which set isRefresh).
                            boolean firstPage = jsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) attendanceList.clear();
                            attendanceList.addAll(datas);
                            // false comes from resume, refresh, delete and the error view, and
                            // builds a new adapter, as page 1 does. true comes from scrolling and
                            // the footer retry, and appends to the existing one. lastpage is
                            // recorded only on a rebuild.
                            if (isRefresh == false || firstPage) {
                                lastpage = pollsModel.getLastPage();
                                // The new adapter holds only this page's items; later pages reach
                                // it through addItemsToList.
                                setupFeed(datas);
                            } else {
                                attendanceAdapter.addItemsToList(datas);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            progressBarCenter.setVisibility(View.GONE);
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setEmptyView(attendanceList);
                        }
                    } else {
                        setEmptyView(attendanceList);
                    }
                } else if (jsonObject.getInt("response_status") != 0) {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Any request error hides the centre progress bar, and the error view with its
            // Refresh appears when nothing is loaded. A failed next page may be asked for again.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(attendanceList);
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


    View.OnClickListener onClickListenerImage = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null && attendanceList.size() > pos) {
                // Opens the first web link found in the poll text. If there is none, or no text,
                // the poll's image opens in the photo viewer.
                if (attendanceList.get(pos).getPoll_text() != null || !"".equalsIgnoreCase(attendanceList.get(pos).getPoll_text())) {
                    String links[] = extractLinks(attendanceList.get(pos).getPoll_text() != null ? attendanceList.get(pos).getPoll_text() : "");
                    if (links.length > 0) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[0])));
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
        }
    };

    /**
     * Returns every Patterns.WEB_URL match in the order found, and an empty array when there is
     * none. Matching on null would throw, which is why the caller passes an empty string for a
     * missing text.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            links.add(m.group());
        }
        return links.toArray(new String[links.size()]);
    }

    /**
     * Hides the centre bar, then shows the error view with Refresh when the list is null or empty,
     * and the content otherwise. The state checks keep a state that is already showing from being
     * set again.
     */
    private void setEmptyView(ArrayList<PollsAllData> list) {
        progressBarCenter.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "You have no ongoing polls right now!", "Please try again.",
                            "Refresh", errorClickListener, Collections.<Integer>emptyList());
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

    /**
     * Both Refresh and Try Again end up here. With no arguments, the current page is requested
     * again as a rebuild, with the loading state shown.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null) {
                callPollOngoingListAPI(false, true);
            }
        }
    };

    /**
     * Switches to the empty state and then to the no-internet error with Try Again. Only a missing
     * resource is caught here.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                    "No Internet Connection!", "Couldn't load any data. Please try again.",
                    "Try Again", errorClickListener, Collections.<Integer>emptyList());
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
     * Sets up the footer under the list: a tinted spinner when isLoading is true, otherwise the
     * label showing text. A clickable label retries the next page as an append, and shows the
     * spinner first only when online. The adapter is then told to redraw.
     */
    private void setGridFooterStatus(String text, boolean isLoading, boolean isClickable) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(text);
        }

        if (isClickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        callPollOngoingListAPI(true, false);
                    }

                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        if (attendanceAdapter != null) {
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every resume starts over: paging resets, the list is cleared and a new footer is made, then
     * page 1 loads as a rebuild unless there are arguments. Offline, the no-internet view shows
     * instead. The connectivity receiver also calls this to reload.
     */
    @Override
    public void onResume() {
        isLoading = true;
        currentPage = 1;
        itemCount = 0;
        attendanceList.clear();
        setupLoadingView();
        if (Utils.isConnected(getActivity())) {
            if (mBundle == null) {
                callPollOngoingListAPI(false, true);
            }

        } else {
            setNoInternetEmptyView();
        }
        super.onResume();
    }

    /**
     * The receiver listens only while the fragment is visible. Unregistering a receiver that is
     * not registered throws, and that is caught and logged.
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

    /**
     * Unregisters the receiver once more; if it is already gone, the exception is caught and
     * logged.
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
}
