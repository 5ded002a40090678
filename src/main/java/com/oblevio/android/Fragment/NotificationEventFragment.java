/*
 * Shows a paged list of event notifications in a pull-to-refresh RecyclerView, fetching pages
 * through APICommunicator and rendering them with NotificationEventAdapter wrapped in Bookends
 * with a loading footer. onResume resets the paging state and asks for page 1. A scroll listener
 * then asks for the next page when the user nears the end, and successListener either rebuilds the
 * adapter or appends to it. eventList keeps every loaded item so row clicks, the empty screen and
 * the connectivity receiver can check what is loaded. The request flags isRefresh and showProgress
 * are kept in fields between a call and its reply.
 */
package com.oblevio.android.Fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.NotificationEventAdapter;
import com.oblevio.android.Model.NotificationEventData;
import com.oblevio.android.Model.NotificationEventModel;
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

import org.json.JSONObject;

/**
 * Notification screen listing event notifications.
 */
public class NotificationEventFragment extends BaseFragment {


    ProgressDialog mDialog;
    private String mToken;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    private Context mContext;
    /**
     * Every item loaded since the last reset, in the order received; row clicks index into it and
     * it decides between the content and the empty screen.
     */
    ArrayList<NotificationEventData> eventList = new ArrayList<NotificationEventData>();
    private LoadingView mLoadingView;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * How many rows before the end the next page is requested: with 20 items, 5 visible and
     * bufferItemCount 3, the request fires once the first visible row reaches 12, since 20 - 5 =
     * 15 <= 12 + 3.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next request; onResume resets it to 1 and the scroll listener
     * raises it once a page has grown the list.
     */
    private int currentPage = 1;
    /**
     * Item count recorded when the last page was counted, used to tell when the list has grown.
     */
    private int itemCount = 0;
    /**
     * True while waiting for the list to grow, after a reset or after asking for a page; the
     * scroll listener sends no request while it is set.
     */
    private boolean isLoading = true;
    Bookends<NotificationEventAdapter> bookendAdapter;
    private NotificationEventAdapter NotificationEventAdapter;

    /**
     * Flags of the most recent request, read by successListener; they describe the latest call,
     * not necessarily the one a reply belongs to.
     */
    boolean isRefresh;
    boolean showProgress;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging restarts at page 1 whenever the view is rebuilt.
        currentPage = 1;
        // With no container nothing is inflated or bound, so the @Bind fields stay null.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        // Fills the @Bind fields through the generated ViewBinder; every later use of those views
        // depends on this call.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();


        mToken = "YOUR_API_TOKEN";

        // Controlling the swiperefresh behavior.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping is disabled now and re-enabled by onItemsLoadComplete a second later, so
                // a second pull can't start during that time.
                swipeRefreshLayout.setEnabled(false);

                // Calling onResume reuses its full reset (page 1, cleared list, new loading
                // footer) followed by a page-1 request.
                onResume();

                onItemsLoadComplete();

                // The notification counter is zeroed before the tab icon is updated through Utils.
                Config.notificationCounter = 0;
                Utils.setTabNotificationIcon();
            }
        });

        try {
            // Exceptions from registration are caught, so the rest of setup still completes
            // without the connectivity receiver.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to stop animating the loading progress.
     */
    void onItemsLoadComplete() {
        // The Handler posts to the thread that created it, re-enabling the swipe gesture 1000 ms
        // later while the spinner below stops at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Used to create the custom footer "load more" view for the list.
     */
    private void setupLoadingView() {

        // A new footer is built on each reset so the next adapter gets its own;
        // setupEventNotification adds it as the footer, so this must run first.
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Used to set up the list with event notification details and paginated scrolling.
     *
     * @param data {@link ArrayList} containing the event notifications.
     */
    private void setupEventNotification(final ArrayList<NotificationEventData> data) {

        // Each call replaces the layout manager and adapter, which is how a page-1 reply restarts
        // the list.
        final LinearLayoutManager linearLayoutManagerNoti = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManagerNoti);
        NotificationEventAdapter = new NotificationEventAdapter(mContext, data, onProfileClickListener, onMainClickListener);
        // The adapter is wrapped so that mLoadingView shows as a footer after the rows.
        bookendAdapter = new Bookends<>(NotificationEventAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);


        // Old listeners are removed so only one listener, tied to the current layout manager,
        // updates the paging state.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = linearLayoutManagerNoti.getChildCount();
                totalItemCount = linearLayoutManagerNoti.getItemCount();
                firstVisibleItem = linearLayoutManagerNoti.findFirstVisibleItemPosition();

                // A list that has shrunk, for example after a reset, lowers the baseline; at zero,
                // isLoading is set again so the next growth is counted.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // Checking the user's scrolling response.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;

                }

                // Near the end a request goes out with isRefresh true, so its reply is appended;
                // isLoading then blocks further requests until the list grows again.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callNotificationEventListAPI(true, false);


                    isLoading = true;
                }
            }
        });
    }

    /**
     * Used to populate the empty screen incase if 0 results found from API.
     */
    private void setEmptyView(ArrayList<NotificationEventData> groupData) {
        try {


            // A non-empty list shows the content; a null or empty one shows the no-notifications
            // screen, whose Refresh button uses errorClickListener.
            if (groupData != null && !groupData.isEmpty()) {
                if (!mProgressLayout.isContent()) {
                    mProgressLayout.showContent();
                }
            } else {
                try {
                    if (!mProgressLayout.isError()) {
                        mProgressLayout.showError(getResources().getDrawable(R.drawable.noti_nodatap), "You have no further notifications.", "", "Refresh", errorClickListener, Collections.<Integer>emptyList());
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
     * Used to set the visibility / text of loading view.
     *
     * @param status  {@link String} value which indicates the loading state.
     * @param loading {@link boolean} value which indicates the loading view visibility.
     */
    private void setGridFooterStatus(String status, boolean loading, boolean click) {
        // Both views are looked up inside the footer, so setupLoadingView must have run before
        // this is called.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (loading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(status);
        }
        // With click set, tapping the label retries the current page; the spinner appears only
        // when online, and an offline call ends in the no-internet screen instead.
        if (click) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callNotificationEventListAPI(true, false);
                }
            });

        } else {
            txtLabel.setOnClickListener(null);
        }


        // Refreshes the wrapped adapter after the footer has changed; skipped when no adapter
        // exists yet.
        if (NotificationEventAdapter != null) {
            NotificationEventAdapter.notifyDataSetChanged();
        }
    }



    /* Calling server API to fetch all the notification event List */
    private void callNotificationEventListAPI(boolean isRefresh, boolean showProgress) {
        // Stored for successListener, which reads them when the reply arrives.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress && !mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            // The page goes as text, e.g. "2"; successListener or errorLoginListener receives the
            // outcome.
            new APICommunicator().callNotificationEventListAPI(mContext
                    , "" + currentPage, successListener, errorLoginListener);
        } else {
            setNoInternetEmptyView();
        }
    }

    @Override
    public void onResume() {
        try {

            // Resets all paging state before asking for page 1 with the full-screen loading view;
            // isRefresh false makes the reply rebuild the adapter.
            eventList.clear();
            setupLoadingView();
            currentPage = 1;
            eventList.clear();
            isLoading = true;
            itemCount = 0;
            callNotificationEventListAPI(false, true);
            super.onResume();

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }


    }

    /* Show empty text for no internet for particular screen. */
    private void setNoInternetEmptyView() {
        // The empty state is shown first and then replaced by the error screen, whose Try Again
        // button runs errorClickListenerNoInt.
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListenerNoInt, Collections.<Integer>emptyList());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /* Set No internet empty view as blank without content */
    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
   * Handling the error listener event from try aggain click in empty page.
   * */
    private View.OnClickListener errorClickListenerNoInt = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Retries through onResume, so paging restarts from page 1 with a cleared list.
            onResume();

        }
    };



    /*
    * Handling the error listener event from try aggain click.
    * */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unlike errorClickListenerNoInt, this keeps currentPage and the loaded list and only
            // repeats the request with the loading view.
            callNotificationEventListAPI(false, true);
        }
    };


    /**
     * Handling the response of webservice call.
     * Used to fetch the data from web service call.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            NotificationEventModel notificationEventModel;
            try {
                // The centre progress bar is hidden before parsing, so it stops even when parsing
                // throws.
                progressBarCenter.setVisibility(View.GONE);
                JSONObject jsonResponse = new JSONObject(response);
                Log.e("NotificationEvent-res", response);
                // Only a positive response_status is parsed; anything else leaves the footer as a
                // blank label with no spinner.
                if (jsonResponse.getInt("response_status") > 0) {
                    notificationEventModel = ResponseParser.getInstance().getNotificationEventList(jsonResponse);
                    final ArrayList<NotificationEventData> data = notificationEventModel.getData();


                    try {
                        // The badge on the parent's tab shows the event request count; a parent of
                        // another type or a missing badge ends in the catch, and the list update
                        // still goes on.
                        TextView Tabbadge2Button = ((NotificationsFragment) getParentFragment()).getTabbadge2Button();
                        if (notificationEventModel.getEvent_requests_count() != null && notificationEventModel.getEvent_requests_count() > 0) {
                            Tabbadge2Button.setVisibility(View.VISIBLE);
                            Tabbadge2Button.setText("" + notificationEventModel.getEvent_requests_count());

                        } else {

                            Tabbadge2Button.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    if (data != null) {
                        if (!data.isEmpty()) {
                            // The first page builds the adapter and scroll listener, starting the
                            // list again; later pages are appended. The reply's own page decides,
                            // as a second page-1 reply may come after the next page was asked for.
                            boolean firstPage = jsonResponse.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) eventList.clear();
                            eventList.addAll(data);
                            if (!isRefresh || firstPage) {
                                setupEventNotification(data);
                            } else {
                                // Later pages go to the existing adapter, and the Bookends wrapper
                                // is notified so the new rows appear.
                                NotificationEventAdapter.addItemsToList(data);
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }

                        } else {
                            // An empty page marks the end of the list: the footer spinner is
                            // replaced by an empty label.
                            setGridFooterStatus("", false, false);
                        }

                    }
                    // Judged on all loaded items, so an empty later page keeps the content shown.
                    setEmptyView(eventList);
                } else {
                    setGridFooterStatus("", false, false);
                }

            } catch (Exception e) {
                // Any parsing or view error is logged and the reply is dropped.
                e.printStackTrace();
            }
        }
    };

    /**
     * Handling errors of response from server.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            // Keeps the content when items were loaded earlier and otherwise shows the empty
            // screen; the footer then becomes a tappable retry label.
            setEmptyView(eventList);

            setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };


    /**
     * Used to handle the click event on profile item.
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };


    /**
     * Used to handle the click event on main item.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position comes from the view's tag under key R.string.app_name; a position
            // at or past eventList's size, e.g. 5 with 5 items, is ignored.
            int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            if (eventList != null && eventList.size() > position) {
                position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

                if (eventList != null && eventList.size() > position) {


                    // Opens the event detail with source "notification" and the event id as text;
                    // the other arguments are empty.
                    mFragmentNavigation
                            .pushFragment(new PlannerDetailActivityFragment("notification", "", "", "", "", "" + eventList.get(position).getid_event(), "", "", "", ""));
                }

            }

        }


    };

    /* Reloads the list when connectivity returns and nothing is loaded yet. */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads only when the status contains "Connected" and nothing is loaded yet, so a
            // list already on screen is not reset.
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                if (eventList.size() == 0) {
                    onResume();
                }
            }
        }
    };


    @Override
    public void onDestroyView() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, e.g. after setUserVisibleHint(false) already removed it; the catch
            // absorbs that case.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is kept only while the fragment is visible to the user: it is registered on
        // showing and removed on hiding.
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

}
