/*
 * Shows a group's photos in a two-column grid, loaded page by page from the server.
 * onActivityCreated resets the paging state and requests page 1. successListener parses the reply
 * and flattens each post's media into two parallel lists. On a first page it builds a new adapter
 * and scroll listener in setupGroupMember; on a later page it rebuilds the lists from every page
 * and notifies the existing adapter. The scroll listener moves currentPage forward once new items
 * appear, and asks for the next page near the end, using isLoading to hold back duplicate
 * requests.
 */
package com.oblevio.android.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.oblevio.android.Adapter.GroupPhotosTabAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.GroupDetailsPhotoData;
import com.oblevio.android.Model.PostMediaMultipleImages;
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
 * The lint check for a custom fragment constructor is silenced. The group id, type and
 * sub-category are kept in fields and read back from the arguments Bundle in onCreate.
 */
@SuppressLint("ValidFragment")
public class GroupPhotosTabFragment extends BaseFragment {
    /**
     * These are set by ButterKnife.bind in onCreateView through the generated binder. They are
     * null before that.
     */
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    private View mRootView;
    /**
     * Both hold the arguments of the last callGroupDetailsPhotosListAPI call. The shared listeners
     * read them when a reply arrives to tell a next-page load (isRefresh true) from a first page.
     */
    boolean showProgress;
    boolean isRefresh;
    int group_type;
    ArrayList<GroupDetailsPhotoData> groupPhotoList = new ArrayList<>();
    String groupId;
    private Context mContext;
    String fromSubCat;
    private GroupPhotosTabAdapter groupPhotosTabAdapter;
    Bookends<GroupPhotosTabAdapter> bookendAdapter;
    private GridLayoutManager lLayout;
    /**
     * bufferItemCount is how many rows short of the end the scroll listener already asks for the
     * next page.
     */
    private int visibleItemCount, bufferItemCount = 3;
    private int firstVisibleItem;
    private int totalItemCount;
    /**
     * This is the page number sent to the server. It is reset to 1 for every fresh load and moved
     * forward by the scroll listener once a page's items have arrived.
     */
    private int currentPage = 1;
    /**
     * Holds the item total counted when the last page arrived. A larger total from the layout
     * manager means a new page has come in.
     */
    private int itemCount = 0;
    /**
     * Starts true so that the first arrival of items is counted as that page finishing, rather
     * than starting a new request.
     */
    private boolean isLoading = true;
    private LoadingView mLoadingView;
    /**
     * This runs in parallel with groupPhotoListImageName. Entry k here is one media item, and
     * entry k there holds "first,last,profileImage" of its poster. Both are filled in the same
     * loop, so their lengths match.
     */
    ArrayList<PostMediaMultipleImages> groupPhotoListImage = new ArrayList<>();
    String groupCat;
    ArrayList<String> groupPhotoListImageName = new ArrayList<>();
    FloatingActionButton btnCreate;

    @SuppressLint("ValidFragment")
    public GroupPhotosTabFragment(String groupId, int group_type, String fromSubCat) {
        this.groupId = groupId;
        this.fromSubCat = fromSubCat;
        this.group_type = group_type;
    }

    public GroupPhotosTabFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is built and the bound fields stay unset.
        if (container == null) return null;

        // The layout is inflated without a parent; the container attaches the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.sub_fragment_photos, null);
        ButterKnife.bind(this, mRootView);

        lLayout = new GridLayoutManager(mContext, 2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(lLayout);
        // This gives the grid an adapter over the still-empty lists before the first reply. The
        // field groupPhotosTabAdapter stays null until setupGroupMember builds the wrapped one.
        GroupPhotosTabAdapter groupPhotosTabAdapter = new GroupPhotosTabAdapter(mContext, groupPhotoList, groupPhotoListImage, groupPhotoListImageName);
        mRecyclerView.setAdapter(groupPhotosTabAdapter);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is set here, before setupLoadingView and the first request, both of which use
        // it.
        mContext = getActivity();
        setupLoadingView();
        // These lines reset paging so that a re-created activity starts again from page 1 with an
        // empty accumulated list.
        currentPage = 1;
        itemCount = 0;
        isLoading = true;
        groupPhotoList.clear();
        // isRefresh false marks a first page, so a successful reply goes through setupGroupMember.
        // showProgress true brings up the full loading state.
        callGroupDetailsPhotosListAPI(false, true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                // The swipe gesture is switched off here and switched back on by
                // onItemsLoadComplete a second later. This keeps a quick second pull from starting
                // another request at once.
                swipeRefreshLayout.setEnabled(false);
                groupPhotoList.clear();
                isLoading = true;
                callGroupDetailsPhotosListAPI(false, true);
                // This runs right after the request is sent, not when it returns. The spinner
                // stops at once and pulling is allowed again after 1000 ms.
                onItemsLoadComplete();
            }
        });
    }

    void onItemsLoadComplete() {
        // The Handler is tied to the looper of the calling thread. onRefresh runs on the main
        // thread, so the Runnable touches the view there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds a footer view whose progress bar and label setGridFooterStatus switches between.
     * Click and long-click are cleared so that taps on it do nothing by default.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Flattens posts into one entry per media item. For example, two posts with 3 and 1 media give
     * 4 images and 4 name strings, and the first three strings repeat the first poster's names.
     */
    private void setupGroupMember(final ArrayList<GroupDetailsPhotoData> groupDetailList) {
        for (int i = 0; i < groupDetailList.size(); i++) {
            for (int j = 0; j < groupDetailList.get(i).getPost_media().size(); j++) {
                groupPhotoListImage.add(groupDetailList.get(i).getPost_media().get(j));
                groupPhotoListImageName.add(groupDetailList.get(i).getFirstName() + "," + groupDetailList.get(i).getLastName() + "," + groupDetailList.get(i).getUserProfileImage());
            }
        }

        // A new layout manager replaces the one from onCreateView. The scroll listener reads
        // lLayout, so it has to be assigned before the listener can fire.
        lLayout = new GridLayoutManager(mContext, 2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(lLayout);

        // The adapter gets only this page's posts, groupDetailList, and is wrapped in Bookends.
        // The success path later calls notifyDataSetChanged on that wrapper when a next page
        // arrives.
        groupPhotosTabAdapter = new GroupPhotosTabAdapter(mContext, groupDetailList, groupPhotoListImage, groupPhotoListImageName);
        bookendAdapter = new Bookends<>(groupPhotosTabAdapter);
        mRecyclerView.setAdapter(bookendAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = lLayout.getChildCount();
                totalItemCount = lLayout.getItemCount();
                firstVisibleItem = lLayout.findFirstVisibleItemPosition();

                // Handles the total dropping, for example after a refresh clears the list:
                // itemCount is lowered to match. At zero, isLoading is set again so the next
                // arrival counts as a loaded page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // Example: itemCount is 0 and page 1 brings 10 items. isLoading becomes false,
                // itemCount becomes 10 and currentPage becomes 2, ready for the next request.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage += 1;
                }

                // near the end of the list: load the next page
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    // Example: with 10 items, 4 visible and the first visible at 3, 10-4=6 is at
                    // most 3+3=6, so a request goes out. isLoading is set first so that later
                    // scroll events do not repeat it.
                    isLoading = true;
                    callGroupDetailsPhotosListAPI(true, false);
                }
            }
        });

        // Only a tag equal to "3", ignoring case, keeps the button as it is. Any other tag, or no
        // tag, hides it, and any exception from the check is printed and ignored.
        if (btnCreate != null) {
            try {
                if ((btnCreate.getTag() != null && btnCreate.getTag().toString().equalsIgnoreCase("3"))) {

                } else {
                    btnCreate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * call api by current page for pagination
     *
     * @param isRefresh    whether this call loads a further page into the existing list
     * @param showProgress show progress bar
     */
    private void callGroupDetailsPhotosListAPI(boolean isRefresh, boolean showProgress) {
        // Kept in fields because the success and error listeners are shared and read these values
        // when the reply comes back.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // When offline, only a toast is shown; a next page is asked for again on the next scroll.
        if (Utils.isConnected(mContext)) {
            // The centre bar is shown for every request made while online. The success, empty and
            // permission views hide it again.
            progressBarCenter.setVisibility(View.VISIBLE);
            // The full loading state appears only when asked for and when it is not already
            // showing.
            if (showProgress && !mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            APICommunicator mAPICommunicator = new APICommunicator();
            // currentPage is the page that the scroll listener last moved to, or 1 after a reset.
            mAPICommunicator.callGroupDetailsPhotos(getActivity(), groupId + "", currentPage + "", successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
            // For a failed next page offline, clearing isLoading lets the next scroll event ask
            // again.
            if (isRefresh)
                isLoading = false;
        }
    }

    /**
     * on success listener
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("GroupDetailPhoto-res", response);
                JSONObject jsonObject = new JSONObject(response);
                progressBarCenter.setVisibility(View.GONE);

                ArrayList<GroupDetailsPhotoData> groupDetailList;
                FeedDetailModel groupDetails;

                // A missing or non-numeric status throws JSONException, which the catch at the end
                // swallows. By then the centre bar has already been hidden.
                int response_status = jsonObject.getInt("response_status");
                if (response_status > 0) {
                    /**
                     * group photo list
                     */
                    groupDetailList = ResponseParser.getInstance().getGroupPhotos(jsonObject);
                    groupDetails = ResponseParser.getInstance().getFeedDetailList(jsonObject);

                    /***
                     *  check user is member or not.
                     */
                    if ((!groupDetails.getGroup_type().equalsIgnoreCase("pvt") && !groupDetails.getGroup_type().equalsIgnoreCase("sec")) || groupDetails.getMember() != null) {
                        // A null list changes nothing here. An empty list means the server has no
                        // further page, which the footer reports.
                        if (groupDetailList != null) {
                            if (!groupDetailList.isEmpty()) {

                                /***
                                 *  group wall data add in list for getting load more from another page.
                                 */
                                groupPhotoList.addAll(groupDetailList);
                                /***
                                 *  check and set wall data
                                 */
                                if (!isRefresh) {
                                    groupPhotoListImage.clear();
                                    groupPhotoListImageName.clear();
                                    setupGroupMember(groupDetailList);
                                } else {
                                    groupPhotoListImage.clear();
                                    groupPhotoListImageName.clear();
                                    for (int i = 0; i < groupPhotoList.size(); i++) {
                                        for (int j = 0; j < groupPhotoList.get(i).getPost_media().size(); j++) {
                                            groupPhotoListImage.add(groupPhotoList.get(i).getPost_media().get(j));
                                            groupPhotoListImageName.add(groupPhotoList.get(i).getFirstName() + "," + groupPhotoList.get(i).getLastName() + "," + groupPhotoList.get(i).getUserProfileImage());
                                        }
                                    }
                                    // The wrapper is notified, not the inner adapter, because the
                                    // wrapper is what the RecyclerView holds.
                                    bookendAdapter.notifyDataSetChanged();
                                }

                                if (!mProgressLayout.isContent()) {
                                    mProgressLayout.showContent();
                                }

                            } else {
                                setGridFooterStatus("No more photo...", false, false);
                            }
                        }
                    } else {
                        // For a non-member of a "pvt" or "sec" group, the permission-denied view
                        // replaces any photo handling.
                        setEmptyViewDetail(groupPhotoList);
                    }
                    /***
                     * members or open groups: show photos or empty data; private/hidden group: permission denied
                     */
                    if ((!groupDetails.getGroup_type().equalsIgnoreCase("pvt") && !groupDetails.getGroup_type().equalsIgnoreCase("sec")) || groupDetails.getMember() != null) {
                        // Repeats the membership test. An allowed viewer sees "No Photos!" only if
                        // nothing has been loaded across all pages; otherwise the content stays.
                        setEmptyView(groupPhotoList);
                    } else {
                        // Reached again for non-members. The isError check inside keeps the error
                        // view from being redrawn.
                        setEmptyViewDetail(groupPhotoList);
                    }

                } else {
                    // A status of zero or below ends paging in the footer; with nothing loaded, the
                    // empty view replaces the spinner, as in the error listener.
                    setGridFooterStatus("No more photo...", false, false);
                    setEmptyView(groupPhotoList);
                }
            } catch (Exception e) {
                // Any parsing or view failure is printed and ignored, and the screen stays as it
                // was.
                e.printStackTrace();
            }
        }
    };

    /**
     * api error response
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every failure type gets the same handling. Photos already loaded stay on screen, and
            // a failed next page is asked for again on the next scroll.
            setEmptyView(groupPhotoList);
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

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /***
     *  "private/hidden" group show permission denied.
     * @param groupDetailList
     */
    private void setEmptyViewDetail(ArrayList<GroupDetailsPhotoData> groupDetailList) {

        // The centre bar is hidden first, whatever the outcome.
        progressBarCenter.setVisibility(View.GONE);

        // The permission view appears only when no photos are loaded. Photos already loaded stay
        // visible.
        if (groupDetailList == null || groupDetailList.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    // Fragment.getResources throws IllegalStateException when the fragment is not
                    // attached, and the catch around it absorbs that.
                    mProgressLayout.showError(
                            getResources().getDrawable(R.drawable.private_icon),
                            "This Group is \'Private\'. Plese click on \"Request to join\" button or request the Admin to send you an invite",
                            "",
                            "Refresh", errorClickListener, Collections.emptyList());
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /***
     *  for no more photo/load error
     * @param message      label text
     * @param showProgress show the progress bar instead of the label
     * @param showRetry    make the label retry the request on click
     */
    private void setGridFooterStatus(String message, boolean showProgress, boolean showRetry) {
        // The footer's bar and label are looked up by id inside mLoadingView on every call.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        // Exactly one of bar and label is visible. The message is used only when the label shows.
        if (showProgress) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }

        // Clicking a retry label swaps it for the bar when online, then asks for the next page as
        // a next-page load. When offline, the request call shows its own toast.
        if (showRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext) == true) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callGroupDetailsPhotosListAPI(true, false);
                }
            });
        } else {
            // The click listener is cleared so that a label left over from an earlier retry state
            // stops sending requests.
            txtLabel.setOnClickListener(null);
        }

        // Only the inner adapter is notified, and it is null until the first setupGroupMember
        // runs.
        if (groupPhotosTabAdapter != null) {
            groupPhotosTabAdapter.notifyDataSetChanged();
        }
    }

    /***
     *  show the photos, or a "no photos" message when the list is empty.
     * @param wallDataList
     */
    private void setEmptyView(ArrayList<GroupDetailsPhotoData> wallDataList) {

        // Same start as setEmptyViewDetail: the centre bar goes away before choosing between the
        // error view and the content.
        progressBarCenter.setVisibility(View.GONE);

        if (wallDataList == null || wallDataList.isEmpty()) {
            // The isError guard avoids redrawing the same "No Photos!" state when this is reached
            // twice for one reply.
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(
                        mContext.getResources().getDrawable(R.drawable.ic_comingsoon),
                        "No Photos!",
                        "Couldn't load any photo. Please try again.",
                        "Refresh", errorClickListener, Collections.emptyList());

            }
        } else if (!mProgressLayout.isContent()) {
            mProgressLayout.showContent();
        }
    }
}
