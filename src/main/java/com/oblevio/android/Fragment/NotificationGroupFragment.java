/*
 * Shows a paged list of group notifications with pull-to-refresh, infinite scroll and
 * Accept/Decline actions. onResume resets the paging state and requests page 1; successListener
 * builds the adapter from that first page and installs a scroll listener, and later pages
 * requested by scrolling are appended to the same adapter. notificationList collects every page
 * received and is the source that the row click handler indexes into. The isRefresh flag set by
 * callNotificationListAPI decides whether the next success rebuilds the adapter or appends to it.
 * A connectivity broadcast receiver and the empty-state buttons reload the list through onResume
 * or callNotificationListAPI.
 */
package com.oblevio.android.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.AboutGroupActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.NotificationGroupAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.NotificationGroupData;
import com.oblevio.android.Model.NotificationGroupModel;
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

import org.json.JSONObject;

public class NotificationGroupFragment extends BaseFragment {

    /**
     * Accumulates the items of every page loaded since the last onResume; row positions from the
     * adapter are looked up here.
     */
    ArrayList<NotificationGroupData> notificationList = new ArrayList<>();
    Bookends<NotificationGroupAdapter> bookendAdapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stored by callNotificationListAPI and read later in successListener: isRefresh true means
     * append to the existing adapter, false means build a new one.
     */
    boolean isRefresh, showProgress;
    private NotificationGroupAdapter NotificationGroupAdapter;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    String typeMsg;
    ProgressDialog mDialog;
    private LoadingView mLoadingView;
    private Context mContext;
    /**
     * Filled from the layout manager on each scroll event; totalItemCount includes whatever extra
     * rows the Bookends wrapper reports, such as the loading footer.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private MyPreferences mPreferences;
    /**
     * Number of rows left before the end at which the next page is requested.
     */
    private int bufferItemCount = 3;
    private int currentPage = 1;
    private View mRootView;
    /**
     * Item count seen when the last page arrived; paired with isLoading to detect that a new page
     * has been added.
     */
    private int itemCount = 0;

    private boolean isLoading = true;
    int pos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        // Paging always restarts at page 1 when the view is recreated.
        currentPage = 1;
        // With no container, no view is inflated and ButterKnife binding is skipped.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Used by the network calls and the footer view; it must be set before onResume's first
        // request runs.
        mContext = getActivity();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false); // Re-enabled with a delay in onItemsLoadComplete
                // Calls onResume directly, which resets paging and requests page 1 again; the
                // refresh spinner is stopped immediately afterwards rather than when the response
                // arrives.
                onResume();
                onItemsLoadComplete();

                Config.notificationCounter = 0;

                Utils.setTabNotificationIcon();
            }
        });

        try {
            // Exceptions are caught because registration may fail, for example when the receiver
            // is already registered from setUserVisibleHint.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Re-enable pull-to-refresh after a short delay and stop the refresh animation
    void onItemsLoadComplete() {
        // The Handler is created on the calling UI thread, so the Runnable runs there after 1000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Creates a new footer view each time; onResume calls this before the first request so that
     * setupGroupNotification and setGridFooterStatus use the current footer.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);

        //Disable footer taps
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Called only for the first non-empty page (isRefresh false); later pages go through
     * addItemsToList instead.
     */
    private void setupGroupNotification(ArrayList<NotificationGroupData> list) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with this page's list, not with notificationList.
        NotificationGroupAdapter = new NotificationGroupAdapter(mContext, list, onProfileClickListener, onMainClickListener, onClickListenerAccept, onClickListenerDecline);

        // Bookends wraps the adapter so the loading view can appear as a footer row after the
        // notifications.
        bookendAdapter = new Bookends<>(NotificationGroupAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        // Clearing first stops repeated rebuilds from stacking several listeners that would each
        // fire page requests.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Example with 10 notifications plus the footer: visibleItemCount 6,
                // totalItemCount 11, firstVisibleItem 3.
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // A shrinking count, such as after a reload, lowers itemCount; when it reaches 0,
                // isLoading is set again so the next growth counts as a new page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0)
                        isLoading = true;
                }

                // Growth past itemCount means a page arrived: with itemCount 0 and total 11,
                // isLoading becomes false, itemCount 11 and currentPage goes from 1 to 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // With the example numbers, 11 - 6 = 5 <= 3 + 3 = 6, so page 2 is requested;
                // isLoading stays true until the count grows again, which blocks duplicate
                // requests for the same page.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callNotificationListAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }

    private void setEmptyView(ArrayList<NotificationGroupData> list) {

        // The isError and isContent checks keep the layout from switching to a state it is already
        // in.
        if ((list == null || list.isEmpty()) && !mProgressLayout.isError()) {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.noti_nodata), "You have no further notifications.", "", "Refresh", errorClickListener, Collections.emptyList());
        } else if (list != null && !list.isEmpty() && !mProgressLayout.isContent()) {
            mProgressLayout.showContent();
        }
    }

    /* Set Progress visible or hidden on grid footer */
    private void setGridFooterStatus(String message, boolean isForProgressVisible, boolean isAllowedRetry) {

        // Both views are looked up in the footer created by setupLoadingView.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isForProgressVisible) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isAllowedRetry) {
            // On tap, the spinner is shown only when online, but the request is made either way;
            // offline, callNotificationListAPI shows the no-internet view instead.
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE); // Show Progress for each call
                    }
                    callNotificationListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // The footer is a row in the list, so the adapter is notified to redraw it.
        if (NotificationGroupAdapter != null)
            NotificationGroupAdapter.notifyDataSetChanged();
    }

    private void callNotificationListAPI(boolean isRefresh, boolean isProgress) {

        // Kept in fields because the Volley listeners are shared instances and cannot receive
        // these arguments directly.
        this.isRefresh = isRefresh;
        this.showProgress = isProgress;

        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            // The full-screen loading state is used only for the first load; scroll paging passes
            // false and relies on the footer.
            if (isProgress && !mProgressLayout.isLoading())
                mProgressLayout.showLoading();
            try {
                APICommunicator communicator = new APICommunicator();
                // The page number is sent as a string, for example "2" after the first
                // scroll-triggered increment.
                communicator.callNotificationGroupListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setNoInternetEmptyView();
        }
    }

    @Override
    public void onResume() {
        try {
            // All paging state is reset so that the request below is treated as a fresh first page
            // with a new adapter.
            notificationList.clear();
            setupLoadingView();
            currentPage = 1;
            itemCount = 0;
            isLoading = true;
            notificationList.clear();
            totalItemCount = 0;
            callNotificationListAPI(false, true);
            super.onResume();
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarCenter.setVisibility(View.GONE);
                JSONObject mResponse = new JSONObject(response);
                Log.e("NotiGroupList-res", response);
                // A positive response_status means success; a negative one marks the footer as
                // finished, and 0 falls through without any change.
                if (mResponse.getInt("response_status") > 0) {

                    NotificationGroupModel model = ResponseParser.getInstance().getNotificationGroupList(mResponse);
                    ArrayList<NotificationGroupData> list = model.getData();

                    try {
                        // The request count badge lives on the parent tab; a parent of another
                        // type, or a null badge, throws here and only the badge update is skipped.
                        NotificationsFragment frag = ((NotificationsFragment) getParentFragment());
                        TextView tv = frag.getTabbadgeButton();
                        if (model.getGroup_requests_count() != null && model.getGroup_requests_count() > 0) {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText("" + model.getGroup_requests_count());
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (list != null) {
                        // An empty page means the end of the list: the footer shows neither
                        // spinner nor retry.
                        if (list.isEmpty()) {
                            // No more items on this page
                            setGridFooterStatus("", false, false);
                        } else {
                            notificationList.addAll(list);
                            if (!isRefresh) {
                                // The first page builds a new adapter and scroll listener; any
                                // later page is appended so that scroll position is kept.
                                setupGroupNotification(list);
                            } else {
                                NotificationGroupAdapter.addItemsToList(list);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        }
                    }
                    // Checked against the accumulated list, so an empty later page does not hide
                    // items already shown.
                    setEmptyView(notificationList);
                } else if (mResponse.getInt("response_status") != 0) {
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
            // Items already loaded stay visible; the footer switches to a tappable retry label
            // that requests the same page again.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(notificationList);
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

    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rows carry their position as a string tag under the R.string.app_name key; the size
            // check skips positions not yet present in notificationList.
            int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (notificationList != null && notificationList.size() > pos) {
                Intent intent = new Intent(getActivity(), AboutGroupActivity.class);
                intent.putExtra(AppConstant.INTENT_GROUP_ID, notificationList.get(pos).getId_group());
                // The request id is handed to the next screen through a static field on Config,
                // since it is not put into the intent.
                Config.id_group_req = notificationList.get(pos).getId_group_request();

                startActivity(intent);
            }
        }
    };

    View.OnClickListener onClickListenerAccept = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag packs the action type in its first character and the id after it; for
            // "A123", typeMsg is "A" and callAccept gets "123" and "A".
            String req_status = view.getTag(R.string.app_name).toString().trim();
            typeMsg = req_status.substring(0, 1);
            callAccept(req_status.substring(1, req_status.length()), req_status.substring(0, 1));
        }
    };

    View.OnClickListener onClickListenerDecline = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Decline rows use the same tag format as Accept; the first character carries the type
            // that reaches the server and selects the message shown.
            String req_status = view.getTag(R.string.app_name).toString().trim();
            typeMsg = req_status.substring(0, 1);
            callAccept(req_status.substring(1, req_status.length()), req_status.substring(0, 1));
        }
    };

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

    private void callAccept(String group_id, String type) {
        if (Utils.isConnected(mContext)) {
            APICommunicator apiCommunicator = new APICommunicator();
            // The result arrives in successListListener, which reads typeMsg to pick its message,
            // so typeMsg must be set before this call.
            apiCommunicator.callAccept(mContext, group_id, type, successListListener, errorListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject mResponse = new JSONObject(response);
                // getJSONObject throws when "data" is absent, which skips both the dialog and the
                // toast through the catch below.
                mResponse.getJSONObject("data");
                String typeMsgTxt;
                // Only a type of "A" (in any case) counts as accept; every other type gets the
                // decline text.
                if (typeMsg != null && typeMsg.equalsIgnoreCase("A"))
                    typeMsgTxt = "You are now a member of this group.";
                else
                    typeMsgTxt = "You are decline this group.";

                if (mResponse.getInt("response_status") > 0) {
                    showSuccessDialog(mContext, "Successful", typeMsgTxt);
                } else {
                    Utils.ToastCustomActivity(mContext, "Some problem occurs, try again.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a single-button dialog from the alert_dialog layout; the title is set but hidden, and
     * the second button and its separator line are hidden.
     */
    public void showSuccessDialog(Context mContext, String title, CharSequence mesg_txt) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(view);
        // A transparent window background lets the custom layout draw its own shape.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        TextView tvmsg = (TextView) view.findViewById(R.id.tvmsg);
        tvmsg.setText("" + mesg_txt);

        View button_delete = view.findViewById(R.id.button_ok);
        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming reloads the list from page 1 so that the accepted or declined request
                // reflects the new state, and it resets the notification counter and tab icon.
                onResume();
                onItemsLoadComplete();
                Config.notificationCounter = 0;
                Utils.setTabNotificationIcon();
                deleteDialog.dismiss();
            }
        });

        View button_done = view.findViewById(R.id.button_try_again);
        button_done.setVisibility(View.GONE);
        view.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);

        deleteDialog.show();
    }

    /**
     * Used by the empty-state button; it requests whatever currentPage holds with isRefresh false,
     * so a successful result builds a new adapter.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callNotificationListAPI(false, true);
        }
    };


    /* Set No Internet Empty View */
    private void setNoInternetEmptyView() {
        // The layout is first switched to its empty state and then to the error state with the
        // retry button.
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!",
                    "Couldn't load any data. Please try again.", "Try Again", errorClickListenerNoInt,
                    Collections.emptyList());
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

    private View.OnClickListener errorClickListenerNoInt = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retrying after a lost connection goes through onResume so that paging restarts from
            // page 1.
            onResume();
        }
    };

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads only when the status text contains "Connected" and nothing has been loaded
            // yet, so a reconnect does not discard a list already shown.
            if (HomeActivity.getConnectivityStatus(context).contains("Connected") && notificationList.size() == 0) {
                onResume();
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is registered only while this tab is visible; hiding the tab unregisters
        // it.
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Unregistering a receiver that is not registered throws, so the exception is
                // caught; this happens when onDestroy follows a call that already unregistered it.
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // getActivity() can return null at this point; that case is also absorbed by the
            // catch.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
