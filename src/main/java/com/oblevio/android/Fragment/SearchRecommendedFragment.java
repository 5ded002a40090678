/*
 * Shows paged group search results for the search text in Utils in a RecyclerView whose adapter is
 * a Bookends wrapper around a RecommendedAdapter. onResume is the reset point: it is also run on
 * pull-to-refresh and when the fragment becomes visible, clears paging state and rows, and
 * requests page 1 through callGroupListAPI when the text is not blank. Replies go to
 * successListener, which builds a fresh adapter through setupGroup for page 1 and appends later
 * pages, while setupGroup's scroll listener requests each next page near the list end until
 * lastPage is passed. A join tap sends callJoinGroup, whose reply updates the tapped row after a
 * short delay. requestGeneration makes page replies to requests sent before the latest reset get
 * dropped.
 */
package com.oblevio.android.Fragment;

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
import android.view.inputmethod.InputMethodManager;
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
import com.oblevio.android.Adapter.RecommendedAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchRecommendedFragment extends BaseFragment {
    /**
     * Set as the RecyclerView's adapter by setupGroup and null until the first non-empty reply, so
     * every use after a reply must allow for it not existing yet.
     */
    Bookends<RecommendedAdapter> bookendAdapter;
    /**
     * Scroll metrics are rewritten on every onScrolled call and read only inside that listener.
     */
    private int firstVisibleItem;
    /**
     * Written by callGroupListAPI: false for the request onResume sends, true for scroll-triggered
     * ones; successListener reads it to choose between rebuilding the adapter and appending.
     */
    boolean isRefresh;
    LinearLayoutManager linearLayoutManager;
    private Context mContext;
    private MyPreferences mPreferences;
    @Bind({R.id.rvGroup})
    RecyclerView mRecyclerView;
    private View mRootView;
    private RecommendedAdapter recommendedAdapter;
    boolean showProgress;
    @Bind({R.id.swipeRefreshLayout})
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind({R.id.textViewNoData})
    TextView textViewNoData;
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * Every row currently shown, across all loaded pages, in adapter order, so a row's position
     * tag indexes straight into it.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    ArrayList<GroupListData> groupListDatabase = new ArrayList<>();
    /**
     * A next page is requested once no more than this many items remain past the last visible one.
     */
    private int bufferItemCount = 3;
    /**
     * The page the next request asks for; the scroll listener advances it when the list grows,
     * before the request is sent.
     */
    private int currentPage = 1;
    /**
     * Taken from each reply's last-page value; callGroupListAPI sends nothing once currentPage
     * exceeds it.
     */
    private int lastPage = 1;
    /**
     * The total item count seen when currentPage was last advanced, so growth past it means the
     * requested page has arrived.
     */
    private int itemCount = 0;
    /**
     * True while waiting for the list to grow after a request; starting true means the first rows
     * to arrive advance the page rather than trigger a request.
     */
    private boolean isLoading = true;
    /**
     * Bumped each time paging restarts; responses to requests sent before that are dropped.
     */
    private int requestGeneration = 0;
    /**
     * Row index of the last join tap, read later by the delayed join-reply handler; -1 until a
     * join is tapped.
     */
    private int joinPosition = -1;
    /**
     * Reads the row index stored in the button's tag under R.string.app_name; an index at or past
     * the list size sends nothing, and offline taps show the internet dialog instead.
     */
    View.OnClickListener onJoinListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isConnected(SearchRecommendedFragment.this.getActivity())) {
                try {
                    // A tag that is not a number throws NumberFormatException, which the catch
                    // below absorbs, so no request is sent.
                    SearchRecommendedFragment.this.joinPosition = Integer.valueOf(v.getTag(R.string.app_name).toString().trim()).intValue();
                    if (SearchRecommendedFragment.this.groupList != null && SearchRecommendedFragment.this.groupList.size() > SearchRecommendedFragment.this.joinPosition) {
                        SearchRecommendedFragment.this.callJoinGroup("" + SearchRecommendedFragment.this.groupList.get(SearchRecommendedFragment.this.joinPosition).getIdGroup());
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }
            Utils.showInternetDialog(SearchRecommendedFragment.this.getActivity(), "", "");
        }
    };
    /**
     * Opens the group detail screen for the tapped row after choosing the request label for it
     * from the group's type and pending flag.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isConnected(SearchRecommendedFragment.this.getActivity())) {
                int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim()).intValue();
                if (SearchRecommendedFragment.this.groupList != null && SearchRecommendedFragment.this.groupList.size() > position) {
                    try {
                        // Hiding the keyboard is best effort; any failure is printed and
                        // navigation still goes ahead.
                        InputMethodManager imm = (InputMethodManager) SearchRecommendedFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchRecommendedFragment.this.mRecyclerView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Trace: "PUB" gives "Join"; "PVT" with pending_request "1" gives "Pending
                    // request", other "PVT" gives "Request to join".
                    if (SearchRecommendedFragment.this.groupList.get(position).getGroupType().equalsIgnoreCase("PUB")) {
                        Utils.reqtype = "Join";
                    } else if (SearchRecommendedFragment.this.groupList.get(position).getGroupType().equalsIgnoreCase("PVT")) {
                        if (SearchRecommendedFragment.this.groupList.get(position).getpending_request().equalsIgnoreCase("1")) {
                            Utils.reqtype = "Pending request";
                        } else {
                            Utils.reqtype = "Request to join";
                        }
                    } else {
                        // Any other type lands here, including the empty type successJoinListener
                        // writes after a private-group request, so that row now shows as pending.
                        Utils.reqtype = "Pending request";
                    }
                    // Without a navigation host the tap has no visible effect beyond the keyboard.
                    if (BaseFragment.mFragmentNavigation != null) {
                        BaseFragment.mFragmentNavigation.pushFragment(new GroupsDetailsFragment(SearchRecommendedFragment.this.groupList.get(position).getGroupName(), "Course Group", "" + SearchRecommendedFragment.this.groupList.get(position).getIdGroup(), "recommended", 1));
                    }
                }
            } else {
                Utils.showInternetDialog(SearchRecommendedFragment.this.getActivity(), "", "");
            }
        }
    };
    /**
     * Handles a page reply: parses it, updates lastPage and the rows, then shows or hides the
     * no-data text based on the size of groupList.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String Response) {
            try {
                JSONObject mResponse = new JSONObject(Response);
                Log.e("GroupSearch16-res", Response);
                // A zero or negative status skips parsing but still falls through to the empty
                // check, so an empty list shows the hint text.
                if (mResponse.getInt("response_status") > 0) {
                    GroupListModel groupListResponse = ResponseParser.getInstance().getGroupList(mResponse);
                    ArrayList<GroupListData> groupListArrayList = groupListResponse.getData();
                    SearchRecommendedFragment.this.lastPage = groupListResponse.getLastPage();
                    if (groupListArrayList != null && !groupListArrayList.isEmpty()) {
                        // A page-1 reply starts the list again and builds a fresh adapter from
                        // just this page; later pages are appended. The reply's own page decides:
                        // a second page-1 search may answer after the scroll listener has moved on.
                        if (groupListResponse.getCurrentPage() == 1) SearchRecommendedFragment.this.groupList.clear();
                        SearchRecommendedFragment.this.groupList.addAll(groupListArrayList);
                        // onResume's request (isRefresh false) and any page-1 reply build a new
                        // adapter; scroll-triggered pages after that are added to the existing
                        // adapter, which the Bookends wrapper must then be told about.
                        if (!SearchRecommendedFragment.this.isRefresh || groupListResponse.getCurrentPage() == 1) {
                            // Passing just this page matches groupList here, since a page-1 reply
                            // has just cleared it and refilled it with this page.
                            SearchRecommendedFragment.this.setupGroup(groupListArrayList);
                        } else {
                            SearchRecommendedFragment.this.recommendedAdapter.addItemsToList(groupListArrayList);
                            SearchRecommendedFragment.this.bookendAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Empty after this reply: rows are removed one at a time from the adapter and the
                // hint text is shown on top.
                if (SearchRecommendedFragment.this.groupList.size() < 1) {
                    try {
                        // When no adapter has been built yet, this call throws on null and the
                        // catch below absorbs it before the null-checked notify.
                        while (SearchRecommendedFragment.this.recommendedAdapter.getItemCount() > 0) {
                            SearchRecommendedFragment.this.recommendedAdapter.removeItem(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // No adapter exists yet when the first search returns nothing
                    if (SearchRecommendedFragment.this.bookendAdapter != null) {
                        SearchRecommendedFragment.this.bookendAdapter.notifyDataSetChanged();
                    }
                    SearchRecommendedFragment.this.textViewNoData.setText("Search recommended groups");
                    SearchRecommendedFragment.this.textViewNoData.setVisibility(View.VISIBLE);
                    SearchRecommendedFragment.this.textViewNoData.bringToFront();
                } else {
                    SearchRecommendedFragment.this.textViewNoData.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };
    /**
     * Handles a join reply for the row at joinPosition; a missing success_message throws into the
     * catch, so no dialog is shown.
     */
    public Response.Listener<String> successJoinListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String Response) {
            try {
                JSONObject mResponse = new JSONObject(Response);
                Log.e("GroupRecommended-res", Response);
                if (mResponse.getInt("response_status") > 0) {
                    mResponse.getJSONObject("data").getString("success_message");
                    Handler handler = new Handler();
                    // Runs 400 ms later on the thread that received the reply; the size check
                    // guards against the list having shrunk in the meantime, for example through a
                    // reset.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SearchRecommendedFragment.this.joinPosition < SearchRecommendedFragment.this.groupList.size()) {
                                // A public group is joined at once, so its row is removed from
                                // both the adapter and groupList to keep positions aligned.
                                if (SearchRecommendedFragment.this.groupList.get(SearchRecommendedFragment.this.joinPosition).getGroupType().equalsIgnoreCase("PUB")) {
                                    String title = "Congratulations";
                                    SearchRecommendedFragment.this.showDialog(title, "You are now a member of this group.", SearchRecommendedFragment.this.mContext);
                                    SearchRecommendedFragment.this.recommendedAdapter.removeItem(SearchRecommendedFragment.this.joinPosition);
                                    SearchRecommendedFragment.this.groupList.remove(SearchRecommendedFragment.this.joinPosition);
                                    SearchRecommendedFragment.this.bookendAdapter.notifyDataSetChanged();
                                    return;
                                }
                                SearchRecommendedFragment.this.showDialog("Successful", "Your group request has been registered. You will be notified once the Group Admin approves your request.", SearchRecommendedFragment.this.mContext);
                                // Blanking the type makes a later item click fall through to
                                // "Pending request".
                                SearchRecommendedFragment.this.groupList.get(SearchRecommendedFragment.this.joinPosition).setGroupType("");
                                SearchRecommendedFragment.this.recommendedAdapter.notifyDataSetChanged();
                                SearchRecommendedFragment.this.bookendAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 400L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shared by page requests, behind the generation check in callGroupListAPI, and by join
     * requests, which reach it directly.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            SearchRecommendedFragment.this.setEmptyView(SearchRecommendedFragment.this.groupList);
            if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError) && !(error instanceof AuthFailureError) && !(error instanceof ParseError) && !(error instanceof NoConnectionError)) {
                boolean isTimeout = error instanceof TimeoutError;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets the page counter, inflates and binds the views, and wires pull-to-refresh; a null
     * container returns no view, which leaves every bound field null.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.currentPage = 1;
        if (container == null) {
            return null;
        }
        this.mRootView = inflater.inflate(R.layout.sub_fragment_group_search, null);
        ButterKnife.bind(this, this.mRootView);
        this.mPreferences = new MyPreferences(getActivity());
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabled so another pull can't start until onItemsLoadComplete re-enables it one
                // second later.
                SearchRecommendedFragment.this.swipeRefreshLayout.setEnabled(false);
                // Reusing onResume makes a pull restart paging from page 1 with the current search
                // text.
                SearchRecommendedFragment.this.onResume();
                SearchRecommendedFragment.this.onItemsLoadComplete();
            }
        });
        return this.mRootView;
    }

    /**
     * Stops the refresh spinner at once and re-enables the pull gesture after 1000 ms, without
     * waiting for the network reply.
     */
    void onItemsLoadComplete() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchRecommendedFragment.this.swipeRefreshLayout.setEnabled(true);
            }
        }, 1000L);
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context used by setupGroup, callGroupListAPI and the dialogs is only set from here
        // on.
        this.mContext = getActivity();
    }

    private void setEmptyView(ArrayList<GroupListData> groupList) {
    }

    /**
     * Builds a new layout manager and adapter for the given rows and installs one scroll listener
     * that drives paging.
     */
    private void setupGroup(ArrayList<GroupListData> groupList) {
        this.textViewNoData.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.recommendedAdapter = new RecommendedAdapter(this.mContext, groupList, this.onJoinListener, this.onListItemClickListener);
        this.bookendAdapter = new Bookends<>(this.recommendedAdapter);
        this.mRecyclerView.setAdapter(this.bookendAdapter);
        // Removing earlier listeners keeps a rebuild from leaving two listeners that would each
        // advance currentPage.
        this.mRecyclerView.clearOnScrollListeners();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                SearchRecommendedFragment.this.visibleItemCount = layoutManager.getChildCount();
                // One less than the layout's item count. Trace: 11 reported items give 10; with
                // itemCount 0 and isLoading true the next check sets itemCount to 10 and
                // currentPage to 2.
                SearchRecommendedFragment.this.totalItemCount = layoutManager.getItemCount() - 1;
                SearchRecommendedFragment.this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                Log.e("Dataaaa", " " + SearchRecommendedFragment.this.visibleItemCount + " " + SearchRecommendedFragment.this.totalItemCount + " " + SearchRecommendedFragment.this.firstVisibleItem + " " + SearchRecommendedFragment.this.isLoading + " " + SearchRecommendedFragment.this.itemCount);
                // Rows removed by a join or a reset shrink the count, and itemCount follows it
                // down; at zero, isLoading is set again so new rows count as growth.
                if (SearchRecommendedFragment.this.totalItemCount < SearchRecommendedFragment.this.itemCount) {
                    SearchRecommendedFragment.this.itemCount = SearchRecommendedFragment.this.totalItemCount;
                    if (SearchRecommendedFragment.this.totalItemCount == 0) {
                        SearchRecommendedFragment.this.isLoading = true;
                    }
                }
                if (SearchRecommendedFragment.this.isLoading && SearchRecommendedFragment.this.totalItemCount > SearchRecommendedFragment.this.itemCount) {
                    SearchRecommendedFragment.this.isLoading = false;
                    SearchRecommendedFragment.this.itemCount = SearchRecommendedFragment.this.totalItemCount;
                    SearchRecommendedFragment.this.currentPage++;
                }
                // Continuing the trace: with 6 visible and the first at index 1, 10 - 6 <= 1 + 3
                // holds, so page 2 is requested and isLoading stays true until the list grows past
                // 10.
                if (!SearchRecommendedFragment.this.isLoading && SearchRecommendedFragment.this.totalItemCount - SearchRecommendedFragment.this.visibleItemCount <= SearchRecommendedFragment.this.firstVisibleItem + SearchRecommendedFragment.this.bufferItemCount) {
                    SearchRecommendedFragment.this.callGroupListAPI(true, false);
                    SearchRecommendedFragment.this.isLoading = true;
                }
            }
        });
    }

    /**
     * Sends the request for currentPage with the search text in Utils; offline, only the custom
     * toast is shown.
     */
    private void callGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        if (Utils.isConnected(this.mContext)) {
            // Past the last page, nothing is sent, and since the list can't grow, isLoading stays
            // true and scrolling sends no further requests.
            if (this.lastPage >= this.currentPage) {
                APICommunicator apiCommunicator = new APICommunicator();
                // Captured so each wrapper below forwards a reply only if no reset has happened
                // since this request was sent.
                final int generation = this.requestGeneration;
                apiCommunicator.callGroupSearchAPI(getActivity(), "" + Utils.searchGroupText, "" + this.currentPage, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (generation == SearchRecommendedFragment.this.requestGeneration) {
                            SearchRecommendedFragment.this.successListener.onResponse(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (generation == SearchRecommendedFragment.this.requestGeneration) {
                            SearchRecommendedFragment.this.errorLoginListener.onErrorResponse(error);
                        }
                    }
                });
                return;
            }
            return;
        }
        Utils.ToastCustom(this.mContext);
    }

    /**
     * The join reply goes to successJoinListener, and any error goes to errorLoginListener with no
     * generation check.
     */
    private void callJoinGroup(String id) {
        APICommunicator apiCommunicator = new APICommunicator();
        apiCommunicator.callJoinGroupAPI(getActivity(), id, this.successJoinListener, this.errorLoginListener);
    }

    /**
     * Resets paging and rows and reloads page 1, or shows the hint when the search text is blank.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Bumping the generation drops replies from requests still in flight, so an old page can't
        // be appended after the reset.
        this.requestGeneration++;
        this.lastPage = 1;
        this.currentPage = 1;
        this.groupList.clear();
        if (this.recommendedAdapter != null) {
            while (this.recommendedAdapter.getItemCount() > 0) {
                this.recommendedAdapter.removeItem(0);
            }
        }
        // isLoading true with itemCount 0 re-arms the scroll listener, so the first rows to arrive
        // advance the page instead of triggering a request.
        this.isLoading = true;
        this.itemCount = 0;
        this.linearLayoutManager = new LinearLayoutManager(this.mContext);
        if (!Utils.searchGroupText.trim().equalsIgnoreCase("")) {
            // isRefresh is false, so the reply rebuilds the adapter through setupGroup rather than
            // appending.
            callGroupListAPI(false, false);
            this.textViewNoData.setVisibility(View.GONE);
            return;
        }
        // Blank search text: no request is sent, and the hint replaces the list.
        this.textViewNoData.setText("Search recommended groups");
        this.textViewNoData.setVisibility(View.VISIBLE);
        this.textViewNoData.bringToFront();
        this.currentPage = 1;
        if (this.mRecyclerView != null) {
            this.mRecyclerView.removeAllViews();
        }
        if (this.recommendedAdapter != null) {
            while (this.recommendedAdapter.getItemCount() > 0) {
                this.recommendedAdapter.removeItem(0);
            }
            if (this.recommendedAdapter != null) {
                for (int i2 = 0; i2 < this.recommendedAdapter.getItemCount(); i2++) {
                    this.recommendedAdapter.removeItem(0);
                }
            }
        }
        this.isLoading = true;
        this.groupList.clear();
        this.itemCount = 0;
    }

    /**
     * Builds a listener that, for a non-null reply, sets the login flag in preferences and then
     * reloads the same way a pull-to-refresh does.
     */
    private Response.Listener<SearchRecommendedFragment> successListener() {
        return new Response.Listener<SearchRecommendedFragment>() {
            @Override
            public void onResponse(SearchRecommendedFragment response) {
                if (response != null) {
                    try {
                        SearchRecommendedFragment.this.mPreferences.setLogin(true);
                        SearchRecommendedFragment.this.onResume();
                        SearchRecommendedFragment.this.onItemsLoadComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError Error) {
                if (!(Error instanceof NetworkError) && !(Error instanceof ClientError) && !(Error instanceof ServerError) && !(Error instanceof AuthFailureError) && !(Error instanceof ParseError) && !(Error instanceof NoConnectionError)) {
                    boolean isTimeout = Error instanceof TimeoutError;
                }
            }
        };
    }

    /**
     * Becoming visible reloads through onResume; any exception from that reset is printed and
     * ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (this.mRecyclerView != null) {
                    this.mRecyclerView.removeAllViews();
                }
                onResume();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // When hidden, paging state and rows are cleared without a request, so returning starts
        // again from page 1.
        this.currentPage = 1;
        if (this.mRecyclerView != null) {
            this.mRecyclerView.removeAllViews();
        }
        if (this.recommendedAdapter != null) {
            while (this.recommendedAdapter.getItemCount() > 0) {
                this.recommendedAdapter.removeItem(0);
            }
        }
        this.isLoading = true;
        this.groupList.clear();
        this.itemCount = 0;
    }
}
