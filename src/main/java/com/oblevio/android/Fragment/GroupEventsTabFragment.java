package com.oblevio.android.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.oblevio.android.Adapter.EventAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.GroupDetailsEventsData;
import com.oblevio.android.Model.GroupDetailsEventsModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Arguments come through the constructor below and are read back from the arguments Bundle in
 * onCreate. The lint suppression is what allows a fragment constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class GroupEventsTabFragment extends BaseFragment {


    private Context mContext;
    private View mRootView;

    ////======Views=======
    @Bind(R.id.rvGroup)
    RecyclerView rvGroup;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    // ======Variables=====
    private LoadingView mLoadingView;
    private int bufferItemCount = 3, currentPage = 1, itemCount = 0, firstVisibleItem, visibleItemCount, totalItemCount;
    private boolean isLoading = true;
    int group_type;
    ArrayList<GroupDetailsEventsData> eventItems = new ArrayList<>();
    String groupId;
    String fromSubCat;
    boolean isRefresh, showProgress;

    private EventAdapter eventAdapter;
    private StickyRecyclerHeadersDecoration headersDecor;
    private StickyRecyclerHeadersTouchListener touchListener;
    String groupCat;

    /**
     * groupId, group_type and fromSubCat are assigned here, or read back from the arguments in
     * onCreate.
     */
    @SuppressLint("ValidFragment")
    public GroupEventsTabFragment(String groupId, int group_type, String fromSubCat) {
        this.groupId = groupId;
        this.fromSubCat = fromSubCat;
        this.group_type = group_type;
    }

    public GroupEventsTabFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system makes this fragment again through the no-arg constructor, the group
        // comes back from the arguments GroupsDetailsFragment gave it.
        if (getArguments() != null) {
            groupId = getArguments().getString(AppConstant.INTENT_GROUP_ID);
            group_type = getArguments().getInt(AppConstant.INTENT_GROUP_TYPE);
            fromSubCat = getArguments().getString("fromSubCat");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no layout is inflated, so no views are bound and the @Bind fields
        // stay null.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group_event, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupLoadingView();//Binding progress load-more view
        currentPage = 1;
        // isRefresh false makes the response build the adapter via setupEvent rather than append
        // to an existing one.
        callGroupDetailsEventsListAPI(false, true);//Making first API call to load the content

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Pull-to-refresh stays disabled until onItemsLoadComplete re-enables it 1000 ms
                // later; a pull after that may still overlap a first-page load on a slow network.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;//Reset page to initial stage
                itemCount = 0;//Reset total item counter
                isLoading = true;//Reset load-more flag to initial stage true
                eventItems.clear();
                setupLoadingView();//Re-binding progress load-more view
                callGroupDetailsEventsListAPI(false, true);//Making the first API call from pull-to-referesh
                // This runs right after the request is queued, not when it answers, so the spinner
                // stops at once while the load continues.
                onItemsLoadComplete();

            }
        });
    }


    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Both flags are stored in fields because successListener reads isRefresh later. When true, a
     * response appends to the current adapter; when false, or when the reply is page 1, setupEvent
     * rebuilds it.
     */
    private void callGroupDetailsEventsListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // A page-1 load always starts from an empty list, so stale items are never merged with a
        // fresh first page.
        if (currentPage == 1) {
            eventItems.clear();
        }
        // When offline, only a toast is shown and currentPage is left unchanged; a next page is
        // asked for again on the next scroll.
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress && !mProgressLayout.isLoading())
                mProgressLayout.showLoading();
            // Make the call to json  URL
            new APICommunicator().callGroupDetailsEvents(getActivity(), "", "" + groupId, "" + currentPage, successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
            if (isRefresh)
                isLoading = false;
        }
    }

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(final VolleyError error) {
            // On any Volley error the centre spinner hides and the view reflects whatever
            // eventItems already holds. A failed next page is asked for again on the next scroll.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(eventItems);
            if (isRefresh)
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

    /***
     * Method to stop the pull-to-refresh indicator and re-enable refreshing after a delay
     * *
     */
    void onItemsLoadComplete() {
        // The Handler is created on the calling thread, here the main thread, so re-enabling runs
        // there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    private void toUserZone(int from) {
        ArrayList<GroupDetailsEventsData> seperateObjectList = new ArrayList<>();
        // Converts the dates of the items of eventItems from index from on, in place. Calling this
        // twice on the same items would feed already-converted strings back into
        // Utils.getCustomDateStringToZone2.
        for (int i = from; i < eventItems.size(); i++) {
            // A null or unparseable date is stored as an empty string, not left in its raw form.
            String startDateTmp = "", endDate = "";
            try {
                String startDateStr = eventItems.get(i).getStartDate();
                String endDateStr = eventItems.get(i).getEndDate();

                if (startDateStr != null) {
                    try {
                        startDateTmp = Utils.getCustomDateStringToZone2(startDateStr, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (endDateStr != null) {
                    try {
                        endDate = Utils.getCustomDateStringToZone2(endDateStr, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                Log.e("==catch==", e2.toString());
            }

            eventItems.get(i).setStartDate(startDateTmp);
            eventItems.get(i).setEndDate(endDate);
            seperateObjectList.add(eventItems.get(i));
        }
    }

    /***
     * Method to setup recycler view
     * *
     */
    private void setupEvent(ArrayList<GroupDetailsEventsData> homeItems) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(linearLayoutManager);
        toUserZone(0);

        // Create an instance of the adapter
        eventAdapter = new EventAdapter(mContext, eventItems, onMainClickListener);
        // The adapter is built over eventItems, the same list onMainClickListener indexes by
        // position.
        rvGroup.setAdapter(eventAdapter);

        // Each page-1 reply runs this again on the same rvGroup, so the listeners and the header
        // decoration of the last run are removed before new ones are added.
        rvGroup.clearOnScrollListeners();
        if (headersDecor != null) {
            rvGroup.removeItemDecoration(headersDecor);
            rvGroup.removeOnItemTouchListener(touchListener);
        }
        rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // If the adapter shrank, as after a refresh clears it, the baseline drops. At
                // zero, isLoading is set again so the next arrival counts as a new page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // A count that grew while loading means a page landed, so currentPage advances
                // only then, not when the request is sent. For example, a first page of 10 gives
                // itemCount 10 and currentPage 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }
                // Requests the next page once the last visible row is within bufferItemCount (3)
                // of the end. For example, 20 items, 8 visible, first at 9: 20 - 8 = 12 <= 9 + 3,
                // so it loads.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    isLoading = true;
                    callGroupDetailsEventsListAPI(true, false);
                }
            }
        });

        // Add the sticky headers decoration
        headersDecor = new StickyRecyclerHeadersDecoration(eventAdapter);
        rvGroup.addItemDecoration(headersDecor);


        // Add touch listeners
        touchListener = new StickyRecyclerHeadersTouchListener(rvGroup, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        rvGroup.addOnItemTouchListener(touchListener);
        // The sticky header decoration caches header views, so it must be invalidated whenever the
        // adapter data changes.
        eventAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    /**
     * Used only for "pvt" or "sec" groups where the feed has no member. An empty list shows the
     * private-group message; otherwise it shows content.
     */
    private void setEmptyViewDetail(ArrayList<GroupDetailsEventsData> homeItems) {

        if (homeItems == null || homeItems.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.private_icon),
                            "This Group is 'Private'. Plese click on \"Request to join\" button or request the Admin to send you an invite", "", "Refresh", errorClickListener, Collections.<String>emptyList());
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        } else {
            if (!mProgressLayout.isContent())
                mProgressLayout.showContent();
        }
    }


    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /***
     * Update text status to inflated view of load progress.
     *
     * @param status       Message to display.
     * @param showProgress Flag to indicate whether to show progress.
     * @param showRetry    Flag to show retry button.
     */
    private void setGridFooterStatus(String status, boolean showProgress, boolean showRetry) {
        // The label and the spinner are mutually exclusive; status text is applied only when the
        // spinner is hidden.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showProgress) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(status);
        }
        if (showRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    // Retry loads with isRefresh true, so results are appended to the adapter. It
                    // still calls even when offline, which ends in the offline toast.
                    callGroupDetailsEventsListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }


        // Clearing the recycled pool forces every row to be rebound instead of reused with stale
        // content.
        if (eventAdapter != null) {
            rvGroup.getRecycledViewPool().clear();
            eventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The isContent and isError checks avoid re-triggering a state that is already shown.
     */
    private void setEmptyView(ArrayList<GroupDetailsEventsData> homeItems) {
        progressBarCenter.setVisibility(View.GONE);

        if (homeItems != null && !homeItems.isEmpty()) {
            if (!mProgressLayout.isContent())
                mProgressLayout.showContent();
        } else {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mContext.getResources().getDrawable(R.drawable.ic_comingsoon),
                        "No Event!", "Couldn't load any event. Please try again.", "Refresh", errorClickListener, Collections.<String>emptyList());
            }
        }
    }

    /***
     * Response (onSuccess) to get eventItems listings
     ***/

    public Response.Listener<String> successListener = new Response.Listener<String>() {

        // Any exception during parsing or view updates is only printed.
        @Override
        public void onResponse(String response) {
            GroupDetailsEventsModel groupCategoryEventList = null;
            try {
                Log.e("GroupDetailsEvents-res", response.toString());
                JSONObject objres = new JSONObject(response);
                ArrayList<GroupDetailsEventsData> detailsEventList = null;
                progressBarCenter.setVisibility(View.GONE);
                // A response_status of zero or less leaves the list unchanged, shows the footer
                // message and, when nothing is loaded, the empty view instead of the spinner.
                if (objres.getInt("response_status") > 0) {
                    groupCategoryEventList = ResponseParser.getInstance().getGroupDetailsEventList(objres);
                    FeedDetailModel feedDetail = ResponseParser.getInstance().getFeedDetailList(objres);
                    detailsEventList = groupCategoryEventList.getData();
                    // The reply's own page decides: a page-1 reply starts the list again.
                    boolean firstPage = objres.getJSONObject("data").optInt("current_page") == 1;

                    // For "pvt" or "sec" groups, a null member hides events entirely, and nothing
                    // from this page is added.
                    if (feedDetail.getGroup_type().equalsIgnoreCase("pvt") || feedDetail.getGroup_type().equalsIgnoreCase("sec")) {
                        if (feedDetail.getMember() == null) {
                            setEmptyViewDetail(eventItems);
                        } else {
                            if (detailsEventList != null) {
                                if (!detailsEventList.isEmpty()) {
                                    if (firstPage) eventItems.clear();
                                    eventItems.addAll(detailsEventList);
                                    // A first load or a page-1 reply builds the adapter; a later
                                    // page appends to the existing one.
                                    if (!isRefresh || firstPage) {
                                        setupEvent(detailsEventList);
                                    } else {
                                        toUserZone(eventItems.size() - detailsEventList.size());
                                        rvGroup.getRecycledViewPool().clear();
                                        eventAdapter.notifyDataSetChanged();
                                    }
                                    if (!mProgressLayout.isContent())
                                        mProgressLayout.showContent();
                                } else {
                                    // An empty page marks the end of paging in the footer, and the
                                    // list is left as it was.
                                    setGridFooterStatus("No more events...", false, false);
                                }
                            }
                        }

                    } else {
                        if (detailsEventList != null) {
                            if (!detailsEventList.isEmpty()) {
                                if (firstPage) eventItems.clear();
                                eventItems.addAll(detailsEventList);
                                if (!isRefresh || firstPage) {
                                    setupEvent(detailsEventList);
                                } else {
                                    toUserZone(eventItems.size() - detailsEventList.size());
                                    rvGroup.getRecycledViewPool().clear();
                                    eventAdapter.notifyDataSetChanged();
                                }

                                if (!mProgressLayout.isContent())
                                    mProgressLayout.showContent();
                            } else {
                                setGridFooterStatus("No more events...", false, false);
                            }
                        }
                    }

                    // The final screen state is chosen after the list update, based on the
                    // accumulated eventItems rather than this page alone.
                    if (feedDetail.getGroup_type().equalsIgnoreCase("pvt") || feedDetail.getGroup_type().equalsIgnoreCase("sec")) {
                        if (feedDetail.getMember() == null) {
                            setEmptyViewDetail(eventItems);
                        } else {
                            setEmptyView(eventItems);
                        }
                    } else {
                        setEmptyView(eventItems);
                    }
                } else {
                    setGridFooterStatus("No more events...", false, false);
                    setEmptyView(eventItems);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row's tag under key R.string.app_name holds its position as a string. The
            // position must be below eventItems.size(), or the click is ignored.
            final int pos = (Integer.valueOf(view.getTag(R.string.app_name).toString().trim()));
            if (eventItems != null && eventItems.size() > pos) {
                int position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
                if (eventItems != null && eventItems.size() > position) {

                    mFragmentNavigation.pushFragment(new PlannerDetailActivityFragment("tab", eventItems.get(position).getEventTitle(), eventItems.get(position).getStartDate(), eventItems.get(position).getEndDate(),
                            eventItems.get(position).getAddress(), eventItems.get(position).getIdEvent() + "",
                            eventItems.get(position).getEventDescription(), eventItems.get(position).getLongitude(), eventItems.get(position).getLatitude(), eventItems.get(position).getEvent_from()));
                }
            }
        }
    };
}
