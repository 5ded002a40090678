/*
 * Shows a paged list of planner events in a RecyclerView with sticky headers, taking pages from
 * the general event list or from one group's events depending on whether Utils.currentGroupId is
 * empty. Requests go out through APICommunicator, and the success callbacks parse the reply,
 * convert dates for display, and either rebuild the adapter or append to it. A scroll listener
 * advances currentPage and asks for the next page near the end of the list, while
 * swipe-to-refresh, onResume with Utils.isCreateEvent set, a connectivity receiver and the retry
 * button restart from page 1. Views and flags are shared through static fields on Utils, which the
 * fragment both fills and falls back on.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.github.fabtransitionactivity.SheetLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.PlannerAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.PlannerData;
import com.oblevio.android.Model.PlannerModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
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

/**
 * Listening for the end of the sheet animation lets a tap on the create button finish in
 * onFabAnimationEnd, which opens the create screen.
 */
public class PlannerFragment extends BaseFragment implements SheetLayout.OnFabAnimationEndListener{
    private View mRootView;

    @Bind(R.id.rvGroup)
    RecyclerView rvGroup;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.btnCreatePlanner)
    FloatingActionButton btnCreatePlanner;
    @Bind(R.id.btnNewNotificationPlanner)
    Button btnNewNotificationPlanner;
    @Bind(R.id.bottom_sheet)
    SheetLayout mSheetLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    private PlannerAdapter plannerAdapter;
    private MyPreferences mPreferences;
    /**
     * Kept in a field so the data observer registered in onCreateView can invalidate its cached
     * headers.
     */
    StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Hold the arguments of the last list request so the reply callbacks, which run later, know
     * whether to append (isRefresh true) and whether a loading state was shown.
     */
    boolean isRefresh,showProgress;
    /**
     * lastPage stays 0 until the unfiltered list reply sets it; currentPage is the page number
     * sent with every request and starts at 1.
     */
    private int lastPage,currentPage = 1;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index of the row last tapped, read from the row's tag in onMainClickListener.
     */
    private int position;

    private Context mContext;
    private LoadingView mLoadingView;

    /**
     * Paging state for the scroll listener in setupPlanner: the next page is fetched when no more
     * than bufferItemCount rows remain below the visible ones. itemCount is the last index seen
     * when a page was counted, and isLoading true means a page is awaited.
     */
    private int bufferItemCount = 3;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private int itemCount = 0;
    private boolean isLoading = true;

    /**
     * Items of every page received so far, in arrival order; row taps and the empty checks read
     * this list.
     */
    ArrayList<PlannerData> plannerItems = new ArrayList<>();
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter's row carries its index as a string tag under the key R.string.app_name;
            // it is parsed here so the tapped event can be looked up in plannerItems.
            position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            // The size check skips taps whose index no longer exists, for example a tag of 7 after
            // a refresh cut the list to 5 items.
            if (plannerItems!=null && plannerItems.size()>position) {
                // Opens the detail screen with the event's fields; the numeric id is turned into a
                // string by concatenation with "".
                mFragmentNavigation.pushFragment(new PlannerDetailActivityFragment("planner",plannerItems.get(position).getEventTitle(), plannerItems.get(position)
                        .getStartDate(), plannerItems.get(position)
                        .getEndDate(), plannerItems.get(position)
                        .getAddress(), ""+plannerItems.get(position).getIdEvent(), plannerItems.get(position)
                        .getEventDescription(), plannerItems.get(position)
                        .getLongitude(), plannerItems.get(position)
                        .getLatitude(), plannerItems.get(position)
                        .getEvent_from()));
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
        // Inflates without a parent, so the layout's root gets no layout params from the
        // container.
        mRootView = inflater.inflate(R.layout.fragment_group_event, null);
        ButterKnife.bind(this, mRootView);

        mPreferences = new MyPreferences(getActivity());
        ChangeTop();

        // Publishing these views on Utils lets setupPlanner and the callbacks fall back to them
        // when the bound fields are null.
        Utils.rvGroup = rvGroup;
        Utils.mProgressLayout = mProgressLayout;
        // The new-notification button starts hidden; its click handler below hides it again, sets
        // Utils.isRefresh and calls onResume.
        btnNewNotificationPlanner.setVisibility(View.GONE);
        Utils.btnNewNotificationPlanner = btnNewNotificationPlanner;
        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        // This first adapter wraps plannerItems, which is empty until a reply arrives;
        // setupPlanner replaces it with a new one when a page loads.
        plannerAdapter = new PlannerAdapter(mContext, plannerItems,onMainClickListener);
        rvGroup.setAdapter(plannerAdapter);
        headersDecor = new StickyRecyclerHeadersDecoration(plannerAdapter);
        rvGroup.addItemDecoration(headersDecor);

        mSheetLayout.setFab(btnCreatePlanner);
        mSheetLayout.setFabAnimationEndListener(this);

        btnCreatePlanner.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_orange)));
        btnCreatePlanner.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.plus));
        btnCreatePlanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatingActionButtonClickFeed();
            }
        });

        // Sticky headers are cached by the decoration, so a full data change must invalidate them
        // or old headers would stay drawn.
        plannerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        Utils.btnNewNotificationPlanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.btnNewNotificationPlanner.setVisibility(View.GONE);
                Utils.isRefresh = true;
                onResume();
            }
        });

        // Pull-to-refresh turns the gesture off, resets the paging state, drops the search text
        // and loads page 1 from the group list when a group is chosen, otherwise from the general
        // list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout blocks a second refresh gesture while this one starts;
                // onItemsLoadComplete turns it back on.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                setupLoadingView();
                currentPage = 1;
                Utils.searchEventText = "";
                isLoading = true;
                itemCount = 0;
                plannerItems.clear();
                if (!Utils.currentGroupId.equalsIgnoreCase("")) {
                    callPlannerEventsListFilteredAPI(false, true);
                }else {
                    callPlannerEventsListAPI(false, true);
                }
                // Runs right after the request is sent, not when its reply arrives, so the spinner
                // stops at once.
                onItemsLoadComplete();
            }
        });
        return mRootView;
    }

    /**
     * Stops the refresh spinner now and enables the swipe gesture again only after 1000 ms, so a
     * new pull cannot start within that second.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreateView, which uses mContext for the
        // layout manager, adapter and icon.
        mContext = context;
        if (Utils.searchEventText != null) {
            Utils.searchEventText.equalsIgnoreCase("");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the footer view used by setGridFooterStatus and resets paging so the list starts
        // again at page 1.
        setupLoadingView();
        // With Utils.isCreateEvent cleared, onResume loads nothing until something sets the flag
        // again, such as the connectivity receiver or a retry.
        Utils.isCreateEvent = false;
        currentPage = 1;
        isLoading = true;
        itemCount = 0;
        plannerItems.clear();
        try {
            // The receiver is registered here and on show in onHiddenChanged, and removed on hide
            // or destroy; failures are only logged.
            Utils.registerNetworkBroadcastForNougat(getActivity(),broadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts each item's start and end date with Utils.getCustomDateStringToZone2 and returns a
     * new list holding the same, now changed, objects. An item whose event_from is "G" (any case)
     * is converted with isLoc false, every other item, including one with null event_from, with
     * isLoc true.
     */
    private ArrayList<PlannerData> toUserZone(ArrayList<PlannerData> plannerItems1) {
        ArrayList<PlannerData> item = new ArrayList<>();
        for (int i=0; i<plannerItems1.size(); i++){
            boolean isLoc = false;
            if(plannerItems1.get(i) != null && plannerItems1.get(i).getEvent_from() != null && plannerItems1.get(i).getEvent_from().equalsIgnoreCase("G"))
                isLoc = false;
            else
                isLoc = true;
            // Both times default to "", so a null date or a failed conversion leaves that item's
            // date empty; for example a null EndDate becomes "".
            String newTime1="",newTime2="";
            try {
                String StartDate = plannerItems1.get(i).getStartDate();
                String EndDate = plannerItems1.get(i).getEndDate();


                if (StartDate!=null){
                    try{
                        newTime1 = Utils.getCustomDateStringToZone2(StartDate,isLoc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (EndDate!=null){
                    try{
                        newTime2 = Utils.getCustomDateStringToZone2(EndDate,isLoc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }catch (Exception e) {
                Log.e("==catch==", e.toString());
            }

            // The items are changed in place, so plannerItems, which holds the same objects, shows
            // the converted dates as well.
            plannerItems1.get(i).setStartDate(newTime1);
            plannerItems1.get(i).setEndDate(newTime2);
            item.add(plannerItems1.get(i));

        }
        return item;
    }

    /**
     * Builds a new layout manager and adapter from this page's items only, after converting their
     * dates, and attaches a scroll listener that fetches the next page.
     */
    private void setupPlanner(ArrayList<PlannerData> plannerItems1) {
        // rvGroup can be null when a reply arrives after the view was unbound, so the copy on
        // Utils is used instead.
        if (rvGroup == null) {
            rvGroup = Utils.rvGroup;
        }
        ArrayList<PlannerData> item = toUserZone(plannerItems1);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(linearLayoutManager);
        plannerAdapter = new PlannerAdapter(mContext, item,  onMainClickListener);
        rvGroup.setAdapter(plannerAdapter);
        rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getChildCount is the number of rows attached right now; with none attached the
                // checks are skipped.
                visibleItemCount = linearLayoutManager.getChildCount();

                if (visibleItemCount != 0) {
                    // totalItemCount is the last index, one less than the row count.
                    totalItemCount = linearLayoutManager.getItemCount() - 1;
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A list that shrank below the recorded index, as after a refresh, resets
                    // itemCount; an empty list also reopens loading.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // Counts a page as arrived once the last index grows past itemCount. Example:
                    // 10 rows give last index 9 against itemCount 0, so isLoading becomes false,
                    // itemCount 9 and currentPage 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }
                    // Fetches the next page when the rows below the first visible one are within
                    // bufferItemCount of the end. Example: last index 9, 5 rows visible, first
                    // visible 1 gives 9 - 5 = 4 <= 1 + 3, so page 2 is requested and isLoading is
                    // set again.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        if (!Utils.currentGroupId.equalsIgnoreCase("")) callPlannerEventsListFilteredAPI(true, false);
                        else callPlannerEventsListAPI(true, false);
                        isLoading = true;
                    }
                }
            }
        });
    }

    public void callPlannerEventsListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // Page 1 means a fresh list, so items from earlier pages are dropped before the request.
        if (currentPage == 1)
            plannerItems.clear();
        if (Utils.isConnected(mContext)) {
            // progressBarCenter shows for every request; the full-screen loading state is only
            // shown when showProgress is true.
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress) {
                try {
                    if (mProgressLayout == null) {
                        mProgressLayout = Utils.mProgressLayout;
                    }
                    if (mProgressLayout.isLoading() == false) {
                        mProgressLayout.showLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // lastPage stays 0 until the first response, so page 1 is always requested. After
            // that, pages past lastPage are not requested. Example: lastPage 3 and currentPage 4
            // send nothing, and progressBarCenter is hidden again.
            if (currentPage <= lastPage || lastPage == 0) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callEventList(mContext, Utils.searchEventText, ""+currentPage, successListener, errorLoginListener);
            } else {
                progressBarCenter.setVisibility(View.GONE);
            }
        } else {
            setNoInternetEmptyView();
        }
    }

    /**
     * Shared by both list requests: on failure the center progress bar is hidden and the empty
     * state is shown if no items were loaded yet.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(plannerItems);
            // When the failed request was a next-page request, loading is reopened so the scroll
            // listener may ask again.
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

    /*******************
     * Api response callback
     ***********************/
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarCenter.setVisibility(View.GONE);
                Log.e("GroupDetailsEvents-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // A positive response_status means the reply carries a page of events.
                if (jsonObject.getInt("response_status") > 0) {
                    PlannerModel plannerEventsList = ResponseParser.getInstance().getPlannerEventsList(jsonObject);
                    ArrayList<PlannerData> plannerItems1 = plannerEventsList.getData();
                    // Stored for the page check in callPlannerEventsListAPI.
                    lastPage = Integer.parseInt("" + plannerEventsList.getLastPage());

                    if (plannerItems1 != null) {
                        if (!plannerItems1.isEmpty()) {
                            // Page 1 starts the list again, read from the reply: a page-1 reply may
                            // come after the next page was asked for (which set isRefresh).
                            boolean firstPage = jsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) plannerItems.clear();
                            plannerItems.addAll(plannerItems1);
                            // A load that is not a next-page request, or one that returned page 1,
                            // replaces the adapter; a later page is converted and appended to the
                            // existing adapter.
                            if (isRefresh == false || firstPage) {
                                setupPlanner(plannerItems1);
                            }
                            else {
                                plannerAdapter.addItemsToList(toUserZone(plannerItems1));
                                plannerAdapter.notifyDataSetChanged();
                            }
                            try {
                                if (mProgressLayout == null) {
                                    mProgressLayout = Utils.mProgressLayout;
                                }
                            // Leaves the loading or error state once items are present.
                            if (mProgressLayout.isContent() == false) {
                                    mProgressLayout.showContent();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty data array means there are no more pages, so the footer
                            // shows "No more events..." without a retry action.
                            setGridFooterStatus("No more events...", false, false);
                        }
                    }
                    // Runs on every positive status, so the empty state appears when no page has
                    // brought any items.
                    setEmptyView(plannerItems);
                }
                else if (jsonObject.getInt("response_status") == 0) {
                    // Status 0 re-authenticates. On success, onResume reloads the list.
                    callAutoLoginAPI();
                } else {
                    // A negative status is treated as the end of the list.
                    setGridFooterStatus("No more events...", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*******************
     * Api response callback for group events
     ***********************/
    public Response.Listener<String> successListenerFiltered = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarCenter.setVisibility(View.GONE);
                Log.e("GroupDetailsEvents-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    PlannerModel plannerEventsList = ResponseParser.getInstance().getPlannerEventsList(jsonObject);
                    ArrayList<PlannerData> plannerItems1 = plannerEventsList.getData();

                    if (plannerItems1 != null) {
                        if (!plannerItems1.isEmpty()) {
                            boolean firstPage = jsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) plannerItems.clear();
                            plannerItems.addAll(plannerItems1);
                            if (isRefresh == false || firstPage) {
                                setupPlanner(plannerItems1);
                            }
                            else {
                                plannerAdapter.addItemsToList(toUserZone(plannerItems1));
                                plannerAdapter.notifyDataSetChanged();
                            }

                            // Unlike the unfiltered handler, no fallback to Utils.mProgressLayout
                            // is made; an exception here is caught below.
                            if (mProgressLayout.isContent() == false) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setGridFooterStatus("No more events...", false, false);
                        }
                    }
                    setEmptyView(plannerItems);
                }
                else {
                    setGridFooterStatus("No more events...", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets the footer inside mLoadingView to a spinner (isProgress) or to a text label; with
     * isClick the label retries the unfiltered list for the next page. Errors while finding or
     * changing the views are caught and logged.
     */
    private void setGridFooterStatus(String label, final boolean isProgress, boolean isClick) {
        try {
            final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
            final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
            if (isProgress) {
                txtLabel.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
                txtLabel.setVisibility(View.VISIBLE);
                txtLabel.setText(label);
            }

            if (isClick) {
                txtLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the spinner only when online; the request call itself handles the
                        // offline case by showing the no-internet view.
                        if (Utils.isConnected(mContext)) {
                            txtLabel.setVisibility(View.GONE);
                            progress.setVisibility(View.VISIBLE);
                        }
                        callPlannerEventsListAPI(true, false);
                    }
                });
            } else {
                txtLabel.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list shows the error state with "There are no events here yet." and a
     * Refresh button, any other list shows the content.
     */
    private void setEmptyView(ArrayList<PlannerData> plannerItems) {
        try {
            if (plannerItems == null || plannerItems.isEmpty()) {
                if (mProgressLayout == null) {
                    mProgressLayout = Utils.mProgressLayout;
                }
                // Checking the current state first keeps a repeated call from showing the error
                // state again.
                if (mProgressLayout.isError() == false) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "There are no events here yet.", "", "Refresh", errorClickListener,
                            Collections.emptyList());
                }
            } else {
                if (mProgressLayout.isContent() == false) {
                    mProgressLayout.showContent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Makes a new footer view each time the list restarts, with clicks and long clicks turned off.
     */
    private void setupLoadingView() {
        this.mLoadingView = new LoadingView(this.mContext);
        this.mLoadingView.setOnClickListener(null);
        this.mLoadingView.setOnLongClickListener(null);
        this.mLoadingView.setLongClickable(false);
    }


    /**
     * Reloads from page 1 only when Utils.isCreateEvent is set, and clears the flag first so each
     * setting causes one reload. A chosen group picks the group request, otherwise the general
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isCreateEvent) {
            Utils.isCreateEvent = false;
            currentPage = 1;
            isLoading = true;
            itemCount = 0;
            plannerItems.clear();
            if (!Utils.currentGroupId.equalsIgnoreCase("")) {
                callPlannerEventsListFilteredAPI(false, true);
            }else {
                callPlannerEventsListAPI(false, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver is not registered, for example after
            // onHiddenChanged already removed it; the catch absorbs that.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }

    /********************
     * Generating auto login api
     * ***************/
    private void callAutoLoginAPI() {
        // Offline, nothing is sent. Online, the saved unique key, the Android id and the refreshed
        // token are posted to the auto-login endpoint on a new request queue.
        if (Utils.isConnected(mContext)) {
            CustomRequest<PlannerFragment> request = new CustomRequest<PlannerFragment>(mContext, getActivity(),
                    Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login",
                    PlannerFragment.class, null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(),
                            Utils.getAndroidId(mContext), Utils.refreshedToken),
                    successListener(), errorLoginListener());
            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(request);
        }
    }

    /**
     * After a non-null auto-login reply the user is marked logged in and Utils.isCreateEvent is
     * set, so the onResume call reloads the list from page 1.
     */
    private Response.Listener<PlannerFragment> successListener() {
        return new Response.Listener<PlannerFragment>() {
            @Override
            public void onResponse(PlannerFragment response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);
                        Utils.isRefresh = true;
                        Utils.isCreateEvent = true;
                        onResume();
                        onItemsLoadComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * A failed auto-login only shows the empty state if no items are loaded.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setEmptyView(plannerItems);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Being shown or hidden does not destroy this fragment, so visibility is passed on here
        // and the toolbar and connectivity receiver follow it.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            // Showing again restores this screen's toolbar and registers the receiver; hiding
            // removes the receiver so it does not reload while another screen is on top.
            ChangeTop();
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(),broadcastReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            try{
                getActivity().unregisterReceiver(broadcastReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up HomeActivity's toolbar for this list: the title is "Groups" or the chosen group's
     * name, and during a search the toolbar and icons are made inactive. It needs getActivity() to
     * be a HomeActivity and rvGroup to be bound.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(true);
        ((HomeActivity) getActivity()).getRIcon().setClickable(true);
        ((HomeActivity) getActivity()).updateToolbarTitle("Groups");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.google_calander_trans);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);

        // A chosen group replaces the title and hides the down arrow.
        if (Utils.currentGroupName!=null && !Utils.currentGroupName.equalsIgnoreCase("")) {
            ((HomeActivity) getActivity()).updateToolbarTitle("" + Utils.currentGroupName);
            ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        }
        // Non-empty search text makes the toolbar and right icon not clickable and hides the arrow
        // and the icon.
        if (Utils.searchEventText!=null && !Utils.searchEventText.equalsIgnoreCase("")) {
            ((HomeActivity) getActivity()).getToolbar().setClickable(false);
            ((HomeActivity) getActivity()).getRIcon().setClickable(false);
            ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
            ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        }
        // Elevation on the app bar exists from API 21; 15 dp is converted to pixels for this
        // screen.
        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the list's window token.
        imm.hideSoftInputFromWindow(rvGroup.getWindowToken(), 0);

        // Fades the toolbar, and on API 21 and up the status bar, from Utils.colorFrom to the
        // theme orange over 500 ms.
        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_orange));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int statusBarColor = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(statusBarColor);
                    }

                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(statusBarColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        colorAnimation.start();
        // Clearing the name means it appears once; the next call, such as on being shown again,
        // shows "Groups" unless a name is set again.
        Utils.currentGroupName = "";
    }

    /**
     * Starts the sheet expansion; the work continues in onFabAnimationEnd once the animation ends.
     */
    public void FloatingActionButtonClickFeed() {
        mSheetLayout.expandFab();
    }

    @Override
    public void onFabAnimationEnd() {
        // Online, the create screen is pushed if navigation is available; offline, a dialog
        // appears. The sheet is shrunk back in both cases.
        if (Utils.isConnected(mContext)) {
            if (mFragmentNavigation != null) {
                mFragmentNavigation.pushFragment(new CreatePlannerActivityFragment());
            }
        } else {
            Utils.showInternetDialog(mContext, "", "");
        }
        mSheetLayout.contractFab();
    }

    /********************
     * Generating group events List api
     * ***************/
    private void callPlannerEventsListFilteredAPI(boolean isRefresh, boolean showProgress) {
        // Same flow as callPlannerEventsListAPI but sends Utils.currentGroupId and has no lastPage
        // limit, so a request is sent for any currentPage.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (currentPage == 1)
            plannerItems.clear();
        if (Utils.isConnected(mContext)) {
            try {
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress) {
                    if (mProgressLayout.isLoading() == false) {
                        mProgressLayout.showLoading();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callGroupDetailsEvents(getActivity(), Utils.searchEventText, ""+Utils.currentGroupId,
                    ""+currentPage, successListenerFiltered, errorLoginListener);
        } else {
            setNoInternetEmptyView();
        }
    }

    /**
     * When connectivity reports a connected state and nothing is loaded yet, sets
     * Utils.isCreateEvent and calls onResume to load page 1.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = HomeActivity.getConnectivityStatus(context);
            if (status.contains("Connected")) {
                if (plannerItems.size() == 0) {
                    Utils.isCreateEvent = true;
                    onResume();
                }
            }
        }
    };

    /**
     * Shows the empty state first, then an error state with "No Internet Connection!" and a "Try
     * Again" button; only a missing resource is caught here.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                    "No Internet Connection!", "Couldn't load any data Event. Please try again.", "Try Again", errorClickListenerNoInt,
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

    /**
     * Retrying sets the flag and calls onResume, whose request rechecks the connection and shows
     * this view again if still offline.
     */
    private View.OnClickListener errorClickListenerNoInt = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.isCreateEvent = true;
            onResume();

        }
    };

}
