/*
 * Shows the paged list of users who answered "M" to one event, whose id comes from the fragment
 * arguments. onActivityCreated fetches page 1 with the full-screen loader. The success listener
 * parses the JSON and gives each new name a profile color. On the first page it builds the
 * RecyclerView with a loading footer; later pages are appended to the adapter. A scroll listener
 * requests the next page as the user nears the end, and the fields isRefresh and showProgress tell
 * the shared listeners which kind of request the reply belongs to.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.oblevio.android.Adapter.GroupEventsRespondedUserMayBeAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.GroupDetailsEventsRespondedMayBeData;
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

public class MaybeCommingFragment extends BaseFragment {

    /**
     * Captured in onCreateView and read in onActivityCreated, which loads nothing when no
     * arguments were given.
     */
    private Bundle mBundle;
    private int mEventId;
    private View mRootView;

    @Bind(R.id.rvGroupMember)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;

    //Loadmore
    Bookends<GroupEventsRespondedUserMayBeAdapter> bookendAdapter;
    private LoadingView mLoadingView;
    private Context mContext;

    /**
     * Scroll-paging state: bufferItemCount is how close to the end the next page is requested, and
     * the other three are refreshed on every scroll event.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem, bufferItemCount = 3;
    /**
     * Page number sent with each request; it is 1 for the first load and is raised by the scroll
     * listener once a page's rows have arrived.
     */
    private int currentPage = 1;

    /**
     * The adapter total recorded when the last page arrived; the scroll listener compares against
     * it to detect new rows.
     */
    private int itemCount = 0;
    /**
     * True while a page is awaited; it starts true so the first rows are counted rather than
     * triggering a request.
     */
    private boolean isLoading = true;
    /**
     * Set by every API call so the response listeners know whether the reply is a first load or an
     * extra page.
     */
    boolean isRefresh, showProgress;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GroupEventsRespondedUserMayBeAdapter groupRespondedMayBeAdapter;
    /**
     * Every row received across all pages; it is used only to choose between the error screen and
     * the content.
     */
    ArrayList<GroupDetailsEventsRespondedMayBeData> groupRespondedMayBeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is inflated and no binding
        // happens.
        if (container == null) return null;
        mRootView = inflater.inflate(R.layout.sub_fragment_group_member_grid, null);
        ButterKnife.bind(this, mRootView);
        mBundle = getArguments();
        // Pull-to-refresh is disabled; new data comes only from scroll paging.
        swipeRefreshLayout.setEnabled(false);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        setupLoadingView();
        // Reset so that a recreated activity starts paging again from the first page.
        currentPage = 1;   //reset current page here to 1
        if (mBundle != null) {
            mEventId = mBundle.getInt(AppConstant.INTENT_EVENT_ID);
            // isRefresh false makes the reply build the list; showProgress true shows the
            // full-screen loader.
            callEventRespondedMayBeUsersAPI(false, true);
        }
    }

    /**
     * Must run before any reply arrives, since setupGroupMember adds this view as the footer and
     * setGridFooterStatus changes it.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Called only for the first non-empty page: it creates the adapter from that page, wraps it in
     * Bookends with the loading footer and installs the paging scroll listener.
     */
    private void setupGroupMember(final ArrayList<GroupDetailsEventsRespondedMayBeData> groupMemberList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        groupRespondedMayBeAdapter = new GroupEventsRespondedUserMayBeAdapter(mContext, groupMemberList);
        bookendAdapter = new Bookends<>(groupRespondedMayBeAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);


        /*Load more*/
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();


                // The total shrank, so lower the baseline, and if the list is now empty wait for
                // rows again.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // New rows arrived since the last request, so record the total and advance the
                // page. Example: the first page gives a total of 11, so itemCount goes from 0 to
                // 11 and currentPage from 1 to 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Fetches the next page once the rows below the screen number at most the first
                // visible position plus the buffer. Example: total 11, visible 6, first 2 gives 5
                // <= 5, so page 2 is requested. An empty page adds no rows, so isLoading stays
                // true and paging stops.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callEventRespondedMayBeUsersAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Stores both flags, then either sends the request for mEventId and currentPage with status
     * "M", or shows the offline toast and sends nothing.
     */
    private void callEventRespondedMayBeUsersAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            // Keeps the loader from being restarted when it is already showing.
            if (showProgress && !mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            new APICommunicator().callEventRespondedUsersAPI(getActivity(), mEventId + "", "M", currentPage + "", successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedMaybe-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // A status above zero is the success case; otherwise the footer shows the end
                // label.
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<GroupDetailsEventsRespondedMayBeData> groupMemberList = ResponseParser.getInstance().getGroupDetailsEventsRespondedMayBeModel(jsonObject).getData();

                    /*Assign a random profile color to each member name not seen yet*/
                    String[] array = mContext.getResources().getStringArray(R.array.colorsprofile);
                    Random rand = new Random();
                    for (int i = 0; groupMemberList != null && i < groupMemberList.size(); i++) {
                        // Keyed by full name, so a name already in the map keeps its color across
                        // pages and for any other code using the map.
                        if (!Utils.hmProfilColor.containsKey(groupMemberList.get(i).getFirst_name() + " " + groupMemberList.get(i).getLast_name())) {
                            // Picks an index from 0 to 24 into the color array.
                            int randomNum = rand.nextInt(25);
                            Utils.hmProfilColor.put(groupMemberList.get(i).getFirst_name() + " " + groupMemberList.get(i).getLast_name(), array[randomNum]);
                        }
                    }
                    if (groupMemberList != null) {
                        if (!groupMemberList.isEmpty()) {
                            groupRespondedMayBeList.addAll(groupMemberList);
                            // isRefresh false means the first load, which builds the RecyclerView;
                            // later pages are appended to the existing adapter, and the wrapper is
                            // notified so it shows them.
                            if (!isRefresh) {
                                setupGroupMember(groupMemberList);
                            } else {
                                groupRespondedMayBeAdapter.addItemsToList(groupMemberList);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page marks the end of the list in the footer.
                            setGridFooterStatus("No more groups...", false, false);
                        }
                    }
                    // Checks the accumulated list, so the error screen appears only when no rows
                    // have loaded at all.
                    setEmptyView(groupRespondedMayBeList);
                } else {
                    setGridFooterStatus("No more groups...", false, false);
                    setEmptyView(groupRespondedMayBeList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(groupRespondedMayBeList);
            }

        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            setEmptyView(groupRespondedMayBeList);
            // Only paging requests get a retry label; a failed first load leaves the list empty,
            // so setEmptyView already shows the error screen.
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

    /**
     * active true shows the footer spinner and hides the label; false does the reverse and sets
     * the text. showRetry makes the label tappable to request the same page again.
     */
    private void setGridFooterStatus(String label, boolean active, boolean showRetry) {
        ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (active) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(label);
        }

        if (showRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner appears only when online; offline, the call below just shows the
                    // toast.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    // The failed request did not change currentPage, so the same page is asked for
                    // again.
                    callEventRespondedMayBeUsersAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Null until the first non-empty page has been shown.
        if (groupRespondedMayBeAdapter != null) {
            groupRespondedMayBeAdapter.notifyDataSetChanged();
        }
    }

    private void setEmptyView(ArrayList<GroupDetailsEventsRespondedMayBeData> groupMemberList) {
        // A null or empty list shows the error screen once; otherwise the content is shown if it
        // is not already.
        if (groupMemberList == null || groupMemberList.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mContext.getResources().getDrawable(R.drawable.ic_comingsoon), "No Member!",
                        "There is no such data found that you are looking for.", "Refresh", errorClickListener, Collections.emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * Passed to the error screen in setEmptyView as the handler for its Refresh action.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
