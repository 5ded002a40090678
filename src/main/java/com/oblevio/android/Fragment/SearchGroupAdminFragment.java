/*
 * Shows a paged list of admin groups matching the shared search text and opens a group's detail
 * screen when a row is tapped. Each time the fragment resumes or becomes visible, paging restarts
 * at page 1 and callUserGroupListAPI sends a request; successListener either builds a fresh
 * adapter with setupGroup or appends a later page, and errorLoginListener reports failures. The
 * scroll listener made in setupGroup advances currentPage when a new batch appears and asks for
 * the next page near the bottom, while lastPage from each reply stops requests past the end. All
 * these callbacks share the paging fields, the isRefresh flag and groupList, and replies sent
 * before the latest restart are dropped by comparing generations.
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
import android.widget.Toast;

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
import com.oblevio.android.Adapter.GroupAdminAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchGroupAdminFragment extends BaseFragment {
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.textViewNoData)
    TextView textViewNoData;
    private View mRootView;
    private Context mContext;
    private GroupAdminAdapter groupAdminAdapter;
    /**
     * Every group loaded since the last restart, in arrival order; row clicks index into it, so it
     * must stay in step with what the adapter shows.
     */
    ArrayList<GroupListData> groupList = new ArrayList<GroupListData>();
    ArrayList<GroupListData> groupListDatabase = new ArrayList<GroupListData>();

    private int bufferItemCount = 3;// least number of items when it hit bottom
    /**
     * Next page to request; the scroll listener raises it when a batch arrives, and requests stop
     * once it passes lastPage, the last page reported by the server.
     */
    private int currentPage = 1;
    private int lastPage = 1;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Adjusted item count seen when the last batch arrived; a larger count in a later scroll means
     * a new page has landed.
     */
    private int itemCount = 0;
    /**
     * True while a page is pending or before the first batch shows; while set, the scroll listener
     * sends no load-more request.
     */
    private boolean isLoading = true;
    /**
     * Bumped each time paging restarts; responses to requests sent before that are dropped.
     */
    private int requestGeneration = 0;
    boolean isProgressDisplay = false;
    LinearLayoutManager linearLayoutManager;

    /**
     * isRefresh records whether the latest request was a load-more; the reply and error listeners
     * both read it, so only the kind of the most recent request is known.
     */
    boolean isRefresh, showProgress;

    Bookends<GroupAdminAdapter> bookendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built and ButterKnife never binds, so the bound
        // fields stay unset.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group_search, null);
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        // A pull disables the gesture, restarts paging through onResume and then stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipeRefreshLayout.setEnabled(false);
                {
                    onResume();
                    onItemsLoadComplete();
                }
            }
        });
        return mRootView;
    }


    /**
     * Hides the refresh spinner at once but keeps pull-to-refresh off for one more second, so a
     * second pull cannot start another restart straight away.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        {
            // Raising the generation makes replies to any earlier request be ignored, so an old
            // page cannot mix into the restarted list.
            requestGeneration++;
            currentPage = 1;
            lastPage = 1;
            groupList.clear();
            if (groupAdminAdapter != null) {
                while (groupAdminAdapter.getItemCount() > 0) {
                    groupAdminAdapter.removeItem(0);
                }
            }

            isLoading = true;
            itemCount = 0;
            // Only a non-blank search text sends a request, with isFromloadMore false so the reply
            // rebuilds the adapter; a blank one shows the prompt and leaves the list empty.
            if (!Utils.searchGroupText.trim().equalsIgnoreCase("")) {
                callUserGroupListAPI(false, isProgressDisplay);
                textViewNoData.setVisibility(View.GONE);
            } else {

                textViewNoData.setText("Search admin groups");
                textViewNoData.setVisibility(View.VISIBLE);
                textViewNoData.bringToFront();
                currentPage = 1;
                if (mRecyclerView != null) {
                    mRecyclerView.removeAllViews();
                }
                if (groupAdminAdapter != null) {

                    while (groupAdminAdapter.getItemCount() > 0) {
                        groupAdminAdapter.removeItem(0);
                    }
                    if (groupAdminAdapter != null) {
                        for (int i = 0; i < groupAdminAdapter.getItemCount(); i++) {
                            groupAdminAdapter.removeItem(0);
                        }
                    }
                }

                isLoading = true;

                groupList.clear();
                itemCount = 0;

            }
        }

    }


    private void setupGroup(ArrayList<GroupListData> groupList) {

        // A new layout manager and adapter are made for each rebuild; the adapter starts with only
        // the page just received, and later pages are appended to it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        groupAdminAdapter = new GroupAdminAdapter(mContext, groupList, onListItemClickListener);
        bookendAdapter = new Bookends<GroupAdminAdapter>(groupAdminAdapter);
        mRecyclerView.setAdapter(bookendAdapter);
        // Clearing first keeps a single scroll listener; otherwise each rebuild would add another
        // that fires its own load-more requests.
        mRecyclerView.clearOnScrollListeners();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // One less than the adapter's count; every comparison below uses this adjusted
                // count.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // A shrinking list lowers the mark, and an empty one re-arms the pager so the next
                // batch is counted as new.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // A batch has arrived: free the pager and move currentPage on. Example: with
                // itemCount 0 and totalItemCount 9 after page 1, itemCount becomes 9 and
                // currentPage 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage = currentPage + 1;
                }
                // Near the bottom, request currentPage. Example: totalItemCount 9,
                // visibleItemCount 5 and firstVisibleItem 1 give 9 - 5 = 4, which is at most 1 + 3
                // = 4, so a request goes out and isLoading blocks more until the next batch.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callUserGroupListAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }

    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Utils.isConnected(getActivity())) {
                // The row's position is stored as a tag under R.string.app_name; it indexes
                // groupList, which gathers pages in the same order the adapter is fed.
                int itemPosition = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

                if (groupList != null && groupList.size() > itemPosition) {
                    try {
                        // Hiding the keyboard may fail without stopping the navigation, so any
                        // error is only printed.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (mFragmentNavigation != null) {
                        // Opens the detail screen with the tapped group's name and id; the other
                        // arguments are fixed values.
                        mFragmentNavigation.pushFragment(new GroupsDetailsFragment(
                                groupList.get(itemPosition).getGroupName(),
                                "Course Group",
                                groupList.get(itemPosition).getIdGroup() + "",
                                "admin",
                                3));
                    }
                }
            }
            else {
                Utils.showInternetDialog(getActivity(), "", "");
            }
        }
    };

    private void setEmptyView(ArrayList<GroupListData> myGroupList) {
        if (myGroupList == null || myGroupList.isEmpty()) {
        }
    }


    private void callUserGroupListAPI(boolean isFromloadMore, boolean showProgress) {
        this.isRefresh = isFromloadMore;
        if (Utils.isConnected(mContext)) {

                // Stops once currentPage passes the last page from the server. Example: lastPage 3
                // and currentPage 4 send nothing; without a connection a toast is shown instead.
                if (lastPage >= currentPage) {
                    // The generation at send time is captured so the callbacks can tell whether
                    // paging restarted while the request was out.
                    final int generation = requestGeneration;
                    new APICommunicator().callGroupListAPI(getActivity(), "/A", Utils.searchGroupText, "" + currentPage, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            if (generation == requestGeneration) {
                                successListener.onResponse(result);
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
            Utils.ToastCustom(mContext);
        }

    }


    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callUserGroupListAPI(false, true);
        }
    };

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                Log.e("GroupList-res", result);

                // A status of zero or less skips parsing, and the list stays as it was when the
                // empty check below runs.
                if (jsonObject.getInt("response_status") > 0) {
                    new ResponseParser();
                    GroupListModel groupListModel = ResponseParser.getInstance().getGroupList(jsonObject);
                    ArrayList<GroupListData> arrayList = groupListModel.getData();
                    // lastPage is taken from every parsed reply, even one carrying no items.
                    lastPage = groupListModel.getLastPage();
                    if (arrayList != null && !arrayList.isEmpty()) {
                        // A page-1 reply (read from the reply) starts the list again and builds a
                        // new adapter from this page only. A load-more appends to the adapter.
                        if (groupListModel.getCurrentPage() == 1) groupList.clear();
                        groupList.addAll(arrayList);
                        // A first load rebuilds the adapter; a load-more whose reply is page 1
                        // rebuilds too, since groupList was just cleared.
                        if (!isRefresh || groupListModel.getCurrentPage() == 1) {
                            setupGroup(arrayList);
                        }
                        else {
                            groupAdminAdapter.addItemsToList(arrayList);
                            bookendAdapter.notifyDataSetChanged();
                        }
                    }

                }

                // An empty result empties the adapter and shows the search prompt; if no adapter
                // exists yet, the exception is caught so the prompt still shows.
                if (groupList.size() < 1) {
                    try {
                        while (groupAdminAdapter.getItemCount() > 0) {
                            groupAdminAdapter.removeItem(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (bookendAdapter != null) {
                        bookendAdapter.notifyDataSetChanged();
                    }
                    textViewNoData.setText("Search admin groups");
                    textViewNoData.setVisibility(View.VISIBLE);
                    textViewNoData.bringToFront();
                } else {
                    textViewNoData.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            setEmptyView(groupList);
            // A failed load-more frees the pager so the next scroll retries the same page.
            if (isRefresh) {
                isLoading = false;
            }
            // Before the fragment has a context the toast is skipped.
            if (mContext != null) {
                Toast.makeText(mContext, "Could not load groups", Toast.LENGTH_SHORT).show();
            }

            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            else {
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts paging exactly like a resume, including the generation bump
        // and a new page-1 request.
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
            //Remove items in fragment
            currentPage = 1;
            // Hidden: page, list, adapter and pager are reset so the next showing starts from an
            // empty list.
            if (mRecyclerView != null) {
                mRecyclerView.removeAllViews();
            }
            if (groupAdminAdapter != null) {
                while (groupAdminAdapter.getItemCount() > 0) {
                    groupAdminAdapter.removeItem(0);
                }
            }

            isLoading = true;
            groupList.clear();
            itemCount = 0;
        }

    }
}
