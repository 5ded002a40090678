/*
 * Shows a group's members in a paged list that loads more as the user scrolls. onActivityCreated
 * requests page 1, and the shared successListener parses each response. It either builds the
 * adapter through setupGroupMember or, in paging mode, appends the page to that adapter. The
 * listeners and the two empty-view helpers switch the ProgressActivity between loading, content
 * and error states. The scroll listener from setupGroupMember advances currentPage and fires the
 * next request, while setGridFooterStatus drives the footer row with a spinner, an end message or
 * a retry label. The isRefresh and showProgress fields carry the mode of the latest request to the
 * listeners, so only one mode is held at a time.
 */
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
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupMembersTabAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.GroupDetailsMemberData;
import com.oblevio.android.Model.GroupDetailsMemberModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONObject;

/**
 * The fragment takes its group id, type and source through a constructor, which is why the
 * ValidFragment lint check is suppressed, and reads them back from its arguments Bundle in onCreate.
 */
@SuppressLint("ValidFragment")
public class GroupMembersTabFragment extends BaseFragment {

    @Bind(R.id.rvGroupMember)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;


    /**
     * groupId is sent with every member request.
     */
    String groupId, groupCat, fromSubCat;
    int group_type;
    /* For pagination */
    boolean isRefresh, showProgress;
    private Context mContext;
    private View mRootView;
    /**
     * Number of items left past the visible window at which the next page is requested.
     */
    private int bufferItemCount = 3;
    private LoadingView mLoadingView;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Page number sent to the API. It starts at 1, and the scroll listener raises it each time the
     * item count grows, which is always before the next request goes out.
     */
    private int currentPage = 1;
    /**
     * Item count recorded the last time the list grew. The scroll listener compares the current
     * count against it to tell that a new page has arrived.
     */
    private int itemCount = 0;
    private int firstVisibleItem;
    /**
     * True while a page is awaited. It starts true so that the first growth in item count is taken
     * as page 1 having arrived.
     */
    private boolean isLoading = true;
    /**
     * All members received since the last reset, used to choose between content and the empty or
     * error views. The adapter keeps its own list.
     */
    ArrayList<GroupDetailsMemberData> groupMemberList = new ArrayList<>();
    Bookends<GroupMembersTabAdapter> bookendAdapter;
    private GroupMembersTabAdapter groupMembersTabAdapter;


    /**
     * Values set here are replaced in onCreate whenever arguments are present.
     */
    @SuppressLint("ValidFragment")
    public GroupMembersTabFragment(String groupId, int gpType, String fromSubCat) {
        this.groupId = groupId;
        this.fromSubCat = fromSubCat;
        group_type = gpType;
    }

    public GroupMembersTabFragment() {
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is made and no fields are
        // bound.
        if (container == null) {
            return null;
        }
        // Inflated without a parent, so the view is not attached here; the fragment manager adds
        // it to the container.
        mRootView = inflater.inflate(R.layout.sub_fragment_group_member_grid, null);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();

        setupLoadingView();

        // Resets the paging state before asking for page 1. Build mode (false) makes the response
        // create a new adapter, and true shows the full loading layout.
        currentPage = 1;
        itemCount = 0;
        isLoading = true;
        callGroupDetailsMemberListAPI(false, true);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping stays off until onItemsLoadComplete turns it back on a second later, so
                // repeated swipes cannot stack requests in that window.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                isLoading = true;
                // Clearing the collected list and requesting page 1 in build mode makes
                // setupGroupMember replace the adapter with a fresh one that holds only the new
                // page.
                groupMemberList.clear();
                callGroupDetailsMemberListAPI(false, true);

                // Runs right after the request is sent, not when it answers. The swipe spinner
                // therefore stops at once, and the loading layout shows progress instead.
                onItemsLoadComplete();
            }
        });


    }



    private void setupLoadingView() {
        // Click handling is removed from the footer view itself; retries come only through the
        // label listener set in setGridFooterStatus.
        mLoadingView = new LoadingView(mContext); // mContext is an Activity
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * for pagination
     *
     * @param isRefresh
     * @param showProgress
     */
    private void callGroupDetailsMemberListAPI(boolean isRefresh, boolean showProgress) {

        // Kept in fields because the shared listeners read them when the response arrives.
        // isRefresh true means the page is appended to the existing adapter.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;

        // When offline, no request is made. A toast is shown and, only for a paging request, the
        // footer turns into a retry label.
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress && !mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            // The answer arrives on successListener or errorLoginListener.
            new APICommunicator().callGroupDetailsMember(getActivity(), groupId + "", currentPage + "", successListener, errorLoginListener);

        } else {
            Utils.ToastCustom(mContext);
            if (isRefresh) {
                setGridFooterStatus("Tap to retry", false, true);
            }
        }
    }


    /**
     * error listener
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Picks content or the "No Member!" error layout from what has been loaded so far. For
            // a failed paging request it also offers a retry in the footer.
            setEmptyView(groupMemberList);
            if (isRefresh) {
                setGridFooterStatus("Tap to retry", false, true);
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

    public Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {

                Log.e("GroupMember-res", response);

                // A body that is not JSON, or that lacks response_status, throws here and ends in
                // the catch below.
                JSONObject jobjResponse = new JSONObject(response);

                progressBarCenter.setVisibility(View.GONE);

                // A response_status of 0 or below is treated as no further members: the footer
                // shows the end message and the empty view is chosen from the list so far.
                if (jobjResponse.getInt("response_status") > 0) {

                    // The same JSON is parsed twice, once for the member page and once for the
                    // group details whose type and getMember() decide which path runs.
                    GroupDetailsMemberModel groupMember = ResponseParser.getInstance().getGroupDetailsMemberList(jobjResponse);
                    FeedDetailModel groupDetailModel = ResponseParser.getInstance().getFeedDetailList(jobjResponse);

                    ArrayList<GroupDetailsMemberData> gpMemberDataList;
                    gpMemberDataList = groupMember.getData();


                    // For "pvt" or "sec" groups, members are shown only when getMember() is
                    // non-null; otherwise the private-group message replaces the list. Other group
                    // types take the plain path below.
                    if (groupDetailModel.getGroup_type().equalsIgnoreCase("pvt") || groupDetailModel.getGroup_type().equalsIgnoreCase("sec")) {
                        if (groupDetailModel.getMember() != null) {
                            if (gpMemberDataList != null) {

                                if (!gpMemberDataList.isEmpty()) {

                                    groupMemberList.addAll(gpMemberDataList);

                                    // The first page builds the adapter and scroll listener. Later
                                    // pages are appended to the existing adapter, and the wrapping
                                    // Bookends is notified.
                                    if (!isRefresh) {
                                        setupGroupMember(gpMemberDataList);

                                    } else {

                                        groupMembersTabAdapter.addItemsToList(gpMemberDataList);
                                        bookendAdapter.notifyDataSetChanged();

                                    }

                                    if (!mProgressLayout.isContent()) {
                                        mProgressLayout.showContent();
                                    }

                                } else {
                                    // An empty page means the end was reached, so the footer shows
                                    // the end message with no retry.
                                    setGridFooterStatus("No more member...", false, false);
                                }
                            }
                        } else {
                            setEmptyViewDetail(groupMemberList);
                        }
                    } else {

                        if (gpMemberDataList != null) {

                            if (!gpMemberDataList.isEmpty()) {

                                groupMemberList.addAll(gpMemberDataList);

                                if (!isRefresh) {
                                    setupGroupMember(gpMemberDataList);

                                } else {

                                    groupMembersTabAdapter.addItemsToList(gpMemberDataList);
                                    bookendAdapter.notifyDataSetChanged();

                                }

                                if (!mProgressLayout.isContent()) {
                                    mProgressLayout.showContent();
                                }

                            } else {
                                setGridFooterStatus("No more member...", false, false);
                            }
                        }
                    }


                    // Runs after either branch to settle the layout. When no members have been
                    // collected yet, it shows an error layout even if parsing succeeded.
                    if (groupDetailModel.getGroup_type().equalsIgnoreCase("pvt") || groupDetailModel.getGroup_type().equalsIgnoreCase("sec")) {
                        if (groupDetailModel.getMember() != null) {
                            setEmptyView(groupMemberList);
                        } else {
                            setEmptyViewDetail(groupMemberList);
                        }
                    } else {
                        setEmptyView(groupMemberList);

                    }

                } else {
                    setGridFooterStatus("No more member...", false, false);
                    setEmptyView(groupMemberList);


                }
            } catch (Exception e) {
                // Any exception while parsing or updating, including a null group type, falls back
                // to the empty view for what was already loaded.
                e.printStackTrace();
                setEmptyView(groupMemberList);
            }


        }
    };


    void onItemsLoadComplete() {
        // Re-enables swiping after 1000 ms, using a Handler bound to the calling thread's looper.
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
     * Setup adapter for scroller
     */
    private void setupGroupMember(ArrayList<GroupDetailsMemberData> gpMemberList) {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The colorsprofile array needs at least 25 entries, because nextInt(25) picks an index
        // from 0 to 24.
        String[] color = mContext.getResources().getStringArray(R.array.colorsprofile);

        Random generator = new Random();
        for (int i = 0; i < gpMemberList.size(); i++) {
            // Colors are keyed by "first last" in a shared static map. A member therefore keeps
            // one color across pages and refreshes, and members with the same full name share a
            // color.
            if (!Utils.hmProfilColor.containsKey(gpMemberList.get(i).getFirst_name() + " " + gpMemberList.get(i).getLast_name())) {
                int n = 25;
                n = generator.nextInt(n);
                Utils.hmProfilColor.put(gpMemberList.get(i).getFirst_name() + " " + gpMemberList.get(i).getLast_name(), color[n]);
            }
        }

        // The adapter gets only this first page list; later pages reach it through addItemsToList.
        groupMembersTabAdapter = new GroupMembersTabAdapter(mContext, gpMemberList);
        bookendAdapter = new Bookends<>(groupMembersTabAdapter);
        // The LoadingView footer is the view that setGridFooterStatus updates for the spinner, end
        // and retry states.
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        // Removing earlier listeners matters after a swipe refresh, when this method runs again.
        // Otherwise a listener tied to the old layout manager would stay attached.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after page 1 arrives, the first scroll sees totalItemCount above
                // itemCount 0 while isLoading is true. itemCount then takes the new total and
                // currentPage becomes 2, ready for the next request.
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // A shrinking total, as after a refresh clears the data, lowers itemCount. An
                // empty list also re-arms isLoading, so the next growth counts as a new page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Fires when no more than bufferItemCount items lie past the visible window. With
                // 20 items, 6 visible and the first visible at 12, 20 - 6 = 14 <= 15, so the next
                // page is requested. isLoading then blocks another request until the count grows
                // again.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callGroupDetailsMemberListAPI(true, false);
                    isLoading = true;
                }

            }
        });
    }


    /**
     * Prepare empty view
     *
     * @param mArray -- for error cases
     */
    private void setEmptyViewDetail(ArrayList<GroupDetailsMemberData> mArray) {

        progressBarCenter.setVisibility(View.GONE);

        // Content wins whenever anything has been loaded; the private-group error is shown only
        // for an empty list, and only if an error layout is not already up.
        if (mArray != null && !mArray.isEmpty()) {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        } else {

            try {
                if (!mProgressLayout.isError()) {

                    mProgressLayout.showError(getResources().getDrawable(R.drawable.private_icon), "This Group is 'Private'. Plese click on \"Request to join\" button or " +
                            "request the Admin to send you an invite", "", "Refresh", errorClickListener, Collections.emptyList());

                }
            } catch (Exception e) {
                // Logs the line of the calling method, taken from stack entry 2, then prints the
                // trace.
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }

        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * @param msg         -- message
     * @param showLoading -- to know for loading purpose
     * @param isClickable -- to click for check API
     */

    private void setGridFooterStatus(String msg, boolean showLoading, boolean isClickable) {
        // Both views are looked up inside the footer on every call.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (showLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(msg);
        }

        // The retry label switches to the spinner only when online, but the request is sent either
        // way. When offline, callGroupDetailsMemberListAPI puts the retry label back.
        if (isClickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callGroupDetailsMemberListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // Before setupGroupMember has run, for example when the first load fails, there is no
        // adapter to notify.
        if (groupMembersTabAdapter != null)
            groupMembersTabAdapter.notifyDataSetChanged();

    }

    /**
     * Prepare empty view
     *
     * @param mArray -- for error cases
     */
    private void setEmptyView(ArrayList<GroupDetailsMemberData> mArray) {

        progressBarCenter.setVisibility(View.GONE);

        // Non-empty data decides first, so a failed later page leaves the loaded members on
        // screen.
        if (mArray != null && !mArray.isEmpty()) {

            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        } else {

            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mContext.getResources().getDrawable(R.drawable.ic_comingsoon), "No Member!", "Couldn't load any member. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
            }

        }

    }


}
