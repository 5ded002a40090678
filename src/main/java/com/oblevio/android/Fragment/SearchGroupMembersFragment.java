/*
 * Shows a paged list of member groups matching Utils.searchGroupText, fetching pages from the
 * group list API and adding them as the user scrolls near the end. onResume is the single reset
 * point: it bumps requestGeneration, resets the page counters, empties the adapter and requests
 * page 1, and both swipe-to-refresh and becoming visible go through it. Each request captures the
 * generation and its append flag, so its reply reaches successListener only if no reset happened
 * in between. successListener either rebuilds the adapter through setupGroup or appends to it, and
 * the scroll listener installed by setupGroup advances currentPage and asks for the next page.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.oblevio.android.Adapter.GroupMembersAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchGroupMembersFragment extends BaseFragment {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View mRootView;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    private Context mContext;
    ArrayList<GroupListData> groupList = new ArrayList<>();
    ArrayList<GroupListData> groupListDatabase = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    Bookends<GroupMembersAdapter> bookendAdapter;
    @Bind(R.id.textViewNoData)
    TextView textViewNoData;
    /**
     * Snapshots taken from the layout manager on every scroll event and compared in the listener
     * in setupGroup.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Fetches the next page once the last visible row is within 3 rows of the end of the list.
     */
    private int bufferItemCount = 3;//visibleThreshold
    /**
     * currentPage is the page the next request asks for, lastPage comes from the latest reply, and
     * itemCount is the row count recorded when the last page arrived.
     */
    private int currentPage = 1, lastPage = 1, itemCount = 0;
    /**
     * Incremented each time paging restarts; responses to requests sent before that are ignored.
     */
    private int requestGeneration = 0;
    /**
     * True while a page is awaited; it starts true so that the first rows to appear count as the
     * first load finishing.
     */
    private boolean isLoading = true;
    private GroupMembersAdapter groupMembersAdapter;
    boolean isRefresh, showProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets paging before the layout exists, so the first fetch always asks for page 1.
        currentPage = 1;
        // Without a parent container, no view is inflated and the fragment has no UI.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group_search, null);
        mContext = getActivity();
        ButterKnife.bind(this, mRootView);
        /*Swipe to Refresh*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is disabled while onResume restarts paging from page 1, then
                // onItemsLoadComplete turns it back on.
                swipeRefreshLayout.setEnabled(false);
                onResume();

                onItemsLoadComplete();
            }
        });
        /*Swipe to Refresh*/
        return mRootView;
    }

    /**
     * Stops the spinner at once but re-enables pulling only after 1000 ms, so a second refresh
     * cannot start within that second.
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /*Group List*/
    private void setupGroup(ArrayList<GroupListData> data) {
        // Builds a new adapter over the given data only, so the list restarts from that page;
        // clearing the scroll listeners first keeps exactly one pager attached.
        textViewNoData.setVisibility(View.GONE);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        groupMembersAdapter = new GroupMembersAdapter(mContext, data, onListItemClickListener);
        bookendAdapter = new Bookends<GroupMembersAdapter>(groupMembersAdapter);
        mRecyclerView.setAdapter(bookendAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // Uses one fewer than the count the layout manager reports through the Bookends
                // wrapper.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // If the list shrank, for example after being emptied, the recorded count is
                // synced down, and a count of zero means the next rows to arrive are treated as a
                // fresh load.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // A page has arrived: for example, with itemCount 10 and 20 rows now, itemCount
                // becomes 20 and currentPage moves to the page after it.
                if (isLoading && totalItemCount > itemCount) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }
                // With 20 rows, 8 visible and the first visible at 10, 20 - 8 = 12 <= 13, so the
                // next page is requested and loading is marked until it arrives.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callUserGroupListAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }
    /*Group List*/

    private void setEmptyView(ArrayList<GroupListData> grouplist) {
        if (grouplist != null && grouplist.isEmpty()) {
        }
    }

    /*API Call*/
    private void callUserGroupListAPI(boolean addItem, boolean showProgressBar) {
        // Each response is handled according to the call that sent it.
        this.isRefresh = addItem;
        // Captured per call, so a reply is only used if onResume has not run since the request was
        // sent.
        final int generation = requestGeneration;
        final boolean append = addItem;
        if (Utils.isConnected(mContext)) {
            // Requests stop once currentPage passes lastPage: with lastPage 3 and currentPage 4,
            // nothing is sent and isLoading stays true.
            if (lastPage >= currentPage) {
                new APICommunicator().callGroupListAPI(getActivity(), "/M", Utils.searchGroupText, currentPage + "", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (generation == requestGeneration) {
                            // isRefresh is shared, so it is set back to this request's append flag
                            // before the shared success handler reads it.
                            isRefresh = append;
                            successListener.onResponse(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (generation == requestGeneration) {
                            errorLoginListener.onErrorResponse(error);
                        }
                    }
                });
            }
        } else {
            // When offline, no request is sent and only a toast is shown.
            Utils.ToastCustom(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidates replies to every request sent before this reset.
        requestGeneration++;
        currentPage = 1;
        lastPage = 1;
        groupList.clear();
        if (groupMembersAdapter != null) {
            // Rows are removed from the front one at a time until the adapter is empty.
            while (groupMembersAdapter.getItemCount() > 0) {
                groupMembersAdapter.removeItem(0);
            }
        }
        isLoading = true;
        itemCount = 0;
        // searchGroupText must be non-null; blank or whitespace-only text shows the prompt instead
        // of searching.
        if (!Utils.searchGroupText.trim().equalsIgnoreCase("")) {
            // Page 1 is requested as a replacement, not as an addition.
            callUserGroupListAPI(false, true);
            textViewNoData.setVisibility(View.GONE);
        } else {
            textViewNoData.setText("Search member groups");
            textViewNoData.setVisibility(View.VISIBLE);
            textViewNoData.bringToFront();
            currentPage = 1;
            if (mRecyclerView != null) {
                mRecyclerView.removeAllViews();
            }
            if (groupMembersAdapter != null) {
                while (groupMembersAdapter.getItemCount() > 0) {
                    groupMembersAdapter.removeItem(0);
                }
                if (groupMembersAdapter != null) {
                    for (int i = 0; i < groupMembersAdapter.getItemCount(); i++) {
                        groupMembersAdapter.removeItem(0);
                    }
                }
            }
            isLoading = true;
            groupList.clear();
            itemCount = 0;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reruns the full reset; exceptions, such as those thrown before the
        // views are bound, are only logged.
        if (isVisibleToUser) {
            try {
                if (mRecyclerView != null) {
                    mRecyclerView.removeAllViews();
                }
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Being hidden empties the list and paging state without bumping requestGeneration, so
            // replies still in flight are applied.
            currentPage = 1;
            if (mRecyclerView != null) {
                mRecyclerView.removeAllViews();
            }
            if (groupMembersAdapter != null) {
                while (groupMembersAdapter.getItemCount() > 0) {
                    groupMembersAdapter.removeItem(0);
                }
            }
            isLoading = true;
            groupList.clear();
            itemCount = 0;
        }
    }

    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isConnected(getActivity())) {
                // The row's tag, stored under the key R.string.app_name, must hold its list
                // position as a decimal integer.
                int itemPosition = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                // Positions beyond the loaded groups are ignored.
                if (groupList != null && groupList.size() > itemPosition) {
                    try {
                        // Hides the keyboard before opening the details; a failure here is only
                        // logged.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mFragmentNavigation != null) {
                        // Opens the group details with the group's name and its id as text.
                        mFragmentNavigation.pushFragment(new GroupsDetailsFragment(groupList.get(itemPosition).getGroupName(), "Course Group", groupList.get(itemPosition).getIdGroup()+"", "member",2));
                    }
                }
            } else {
                // When offline, a dialog is shown and no navigation happens.
                Utils.showInternetDialog(getActivity(), "", "");
            }
        }
    };

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries as a fresh, non-appending request for the current page.
            callUserGroupListAPI(false, true);
        }
    };
    /*API Response Handle*/
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject mJObj = new JSONObject(response);
                // Only a positive response_status is parsed; otherwise the reply just falls
                // through to the empty-list check below.
                if (mJObj.getInt("response_status") > 0) {
                    ResponseParser responseParser = new ResponseParser();
                    GroupListModel groipListModel = responseParser.getInstance().getGroupList(mJObj);
                    ArrayList<GroupListData> data = groipListModel.getData();
                    // Updated on every successful parse, which limits how far scrolling can
                    // request.
                    lastPage = groipListModel.getLastPage();
                    if (data != null && !data.isEmpty()) {
                        // A page-1 reply (read from the reply) starts the list again and builds
                        // the adapter; later pages are appended to it.
                        if (groipListModel.getCurrentPage() == 1) groupList.clear();
                        groupList.addAll(data);
                        // Replacing the adapter here leaves only this page's rows in it, while
                        // groupList keeps every loaded page for click lookups.
                        if (!isRefresh || groipListModel.getCurrentPage() == 1) {
                            setupGroup(data);
                        } else {
                            // Later pages are added to the existing adapter, and the wrapper is
                            // notified so the RecyclerView redraws.
                            groupMembersAdapter.addItemsToList(data);
                            bookendAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // When nothing is loaded, any remaining rows are cleared and the search prompt is
                // shown.
                if (groupList.size() < 1) {
                    try {
                        while (groupMembersAdapter.getItemCount() > 0) {
                            groupMembersAdapter.removeItem(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The adapter only exists after the first non-empty result
                    if (bookendAdapter != null) {
                        bookendAdapter.notifyDataSetChanged();
                    }
                    textViewNoData.setText("Search member groups");
                    textViewNoData.setVisibility(View.VISIBLE);
                    textViewNoData.bringToFront();
                } else {
                    textViewNoData.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // JSON or parsing failures are only logged, so the list stays as it was.
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Clearing the loading flag lets the next scroll near the end request the same page
            // again, because currentPage was not advanced.
            isLoading = false;
            setEmptyView(groupList);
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
