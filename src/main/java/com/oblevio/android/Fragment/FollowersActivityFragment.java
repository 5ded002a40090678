/*
 * Shows a paged list of followers or followed users. It loads each page over the network and
 * appends it to a RecyclerView wrapped with a loading footer. onCreateView resets the paging state
 * and requests page 1; successListener builds the adapter on the first page and appends to it on
 * later ones, while a scroll listener advances currentPage and asks for the next page when the end
 * comes within bufferItemCount rows. Row clicks open a user profile, and the follow button sends a
 * follow or unfollow request whose shared response listeners update the tapped button through the
 * textView, followLabel and pos fields left by the last tap. ChangeTop restyles the host
 * HomeActivity's toolbar and status bar whenever the fragment is shown.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.oblevio.android.Adapter.FollowerAdapterNew;
import com.oblevio.android.Model.FollowerData;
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
 * The constructor argument picks the list: exactly "Followers" (ignoring case) loads followers,
 * any other value loads following. It is also the toolbar title. The constructor also keeps it in
 * the arguments Bundle, which onCreate reads back.
 */
@SuppressLint("ValidFragment")
public class FollowersActivityFragment extends BaseFragment {


    /**
     * Filled in by the generated view binder in onCreateView; callFollowerAPI and setEmptyView
     * both read mProgressLayout, so neither may run before binding.
     */
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    /**
     * Set by each list request: false makes the response build a fresh adapter, true makes it
     * append to the existing one.
     */
    boolean isRefresh;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    ProgressDialog mDialog;
    /**
     * This field shares its name with its class, so calls such as
     * FollowerAdapterNew.addItemsToList go to this instance.
     */
    private FollowerAdapterNew FollowerAdapterNew;
    /**
     * Every loaded row across all pages, in display order; click tags and pos index into it, so
     * removals must also be made in the adapter to keep positions matching.
     */
    ArrayList<FollowerData> otherList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private LoadingView mLoadingView;
    /**
     * How close the last visible row may get to the end of the list before the next page is
     * requested.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with the next list request; starts at 1 and is bumped by the scroll
     * listener once a new page's rows appear.
     */
    private int currentPage = 1;
    /**
     * Item count recorded when the last page landed; the scroll listener compares it with the
     * layout's count to detect a new page.
     */
    private int itemCount = 0;
    /**
     * True while a page request is outstanding; cleared when the item count grows and set again
     * when a request is sent.
     */
    private boolean isLoading = true;
    Bookends<FollowerAdapterNew> bookendAdapter;
    private int mLoginUserId = 1717;
    private int joinPosition = -1;
    String from;
    boolean showProgress;
    /**
     * The follow button last tapped and its text before the tap; the follow response and error
     * listeners write back to it.
     */
    TextView textView;
    String followLabel;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Row index of the last follow tap, used by successListListener to remove that row from
     * otherList and the adapter.
     */
    private int pos;

    /**
     * Used by the system when it re-creates the fragment; the value comes back from the arguments.
     */
    public FollowersActivityFragment() {
    }

    public FollowersActivityFragment(String from) {
        this.from = from;
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            from = mBundle.getString("from");
        }
        // Needed for this fragment to take part in the options menu and receive
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.follower, container, false);
        // Must run before callFollowerAPI below, which reads mProgressLayout.
        ButterKnife.bind(this, rootView);
        ChangeTop();
        // Creates the footer view before any response arrives, since setGridFooterStatus looks up
        // views inside mLoadingView.
        setupLoadingView();
        // Resets paging to page 1 with isLoading true, so the first scroll after data arrives
        // records the item count and moves currentPage to 2 instead of requesting page 1 again.
        Config.arr.clear();
        otherList.clear();
        currentPage = 1;
        itemCount = 0;
        totalItemCount = 0;
        isLoading = true;
        // isRefresh false makes the response build a new adapter; showProgress true puts the whole
        // layout into its loading state.
        callFollowerAPI(false, true);
        return rootView;
    }

    private void setupLoadingView() {
        mLoadingView = new LoadingView(getActivity());
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }


    /**
     * Sends one list request for currentPage; the reply arrives later in successListener or
     * errorLoginListener, which read the isRefresh and showProgress values stored here. Offline,
     * no request is sent and only a toast is shown.
     */
    private void callFollowerAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(getActivity())) {
            if (showProgress) {
                if (!mProgressLayout.isLoading())
                    mProgressLayout.showLoading();
            }
            try {
                APICommunicator api = new APICommunicator();
                // A null from selects the following list, as does any text other than Followers in
                // any case.
                if (from != null && from.equalsIgnoreCase("Followers"))
                    api.callFollowerAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
                else
                    api.callFollowingAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Handles each list page: parses the body, adds the rows to otherList, then creates the
     * adapter on a first load or appends to it on a refresh, and finally picks between content and
     * the error view.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject main = new JSONObject(response);
                Log.e("NotificationOther-res", response);
                // Only a response_status above 0 counts as success. Otherwise the footer text is
                // cleared and the empty check runs.
                if (main.getInt("response_status") > 0) {
                    // Null data skips straight to the empty check below.
                    ArrayList<FollowerData> data = ResponseParser.getInstance().getFollowerModel(main).getData();
                    if (data != null) {
                        if (!data.isEmpty()) {
                            // Added on both paths, so otherList holds every page in order.
                            otherList.addAll(data);
                            if (!isRefresh)
                                setupFollower(data);
                            else {
                                // Later pages go into the existing adapter; the Bookends wrapper
                                // is notified because it is the adapter attached to the
                                // RecyclerView.
                                FollowerAdapterNew.addItemsToList(data);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent())
                                mProgressLayout.showContent();
                        } else {
                            // An empty page clears the footer text and leaves the item count
                            // unchanged, so the scroll listener keeps isLoading true and sends no
                            // further requests.
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // Any row from any page shows content; only an empty list shows the error view
                    // with its Refresh button.
                    setEmptyView(otherList);
                } else {  //in case of response_status not above 0
                    setGridFooterStatus("", false, false);
                    setEmptyView(otherList);
                }
            } catch (Exception e) {
                // Parse failures turn the footer into a tappable retry label; the error view
                // appears only if no rows were ever loaded.
                e.printStackTrace();
                setEmptyView(otherList);
                setGridFooterStatus("Couldn't load any Notifications...Try Again", false, true);
            }
        }
    };

    /**
     * List request failure: rows already loaded stay on screen and the footer becomes a tappable
     * retry label. The type checks below take no action for any error type.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            setEmptyView(otherList);
            setGridFooterStatus("Couldn't load any Notifications...Try Again", false, true);
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * Reached only for non-refresh responses; creates a new layout manager, adapter and Bookends
     * wrapper around the first page's rows and registers the paging scroll listener.
     */
    private void setupFollower(ArrayList<FollowerData> data) {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        FollowerAdapterNew = new FollowerAdapterNew(getActivity(), data, from, onProfileClickListener, onMainClickListener, onFollowClickListener);
        bookendAdapter = new Bookends<>(FollowerAdapterNew);

        // The footer row is mLoadingView, whose spinner and label setGridFooterStatus toggles.
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // A shrinking list, as after an unfollow removes a row, lowers the baseline;
                // dropping to zero also re-arms the page-arrival check.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }
                // A new page pushes the count past the baseline: on first load, 11 items against 0
                // clears isLoading, sets itemCount to 11 and moves currentPage to 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }
                // Requests once the rows past the visible window are within bufferItemCount: with
                // 11 items, 6 visible and the first visible at 2, 11 - 6 = 5 <= 2 + 3, so the next
                // page is sent and isLoading blocks repeats until the count grows.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callFollowerAPI(true, false);
                    isLoading = true;
                }
            }
        });


    }

    /**
     * Row views carry their position as a tag under R.string.app_name; a tag not below otherList's
     * size does nothing.
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (otherList != null && otherList.size() > pos) {
                // The profile fragment gets the row's follow id, while
                // Config.selectedUserProfileId gets its user id, here set before the connection
                // check.
                Config.selectedUserProfileId = otherList.get(pos).getId_user();
                if (Utils.isConnected(getActivity())) {
                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment(otherList.get(pos).getId_follow()));
                    }
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            }
        }
    };


    /**
     * Behaves like the profile click, except that Config.selectedUserProfileId is set only when
     * connected.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (otherList != null && otherList.size() > pos) {
                if(Utils.isConnected(getActivity())) {
                    Config.selectedUserProfileId = otherList.get(pos).getId_user();
                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment(otherList.get(pos).getId_follow()));
                    }
                }
                else
                {
                    Utils.showInternetDialog(getActivity(),"","");
                }
            }
        }
    };


    /**
     * Saves the tapped button, its label and row in fields before sending, since
     * successListListener and errorListListener reach the button only through them.
     */
    View.OnClickListener onFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView = (TextView) view;
            followLabel = textView.getText().toString();
            pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (otherList != null && otherList.size() > pos) {
                // In the Followers list labels are matched exactly; a label that is neither Follow
                // nor Following sends no request.
                if (from.equals("Followers")) {
                    if (textView.getText().toString().equals("Follow")) {
                        callFollow(otherList.get(pos).getId_user());
                    } else if (textView.getText().toString().equals("Following")) {
                        callUnFollow(otherList.get(pos).getId_user());
                    }
                } else {

                    // Outside Followers, any label other than Follow (ignoring case) is treated as
                    // an unfollow.
                    if (textView.getText().toString().equalsIgnoreCase("Follow")) {
                        callFollow(otherList.get(pos).getId_user());
                    } else {

                        // When Config.count is 1, unfollowing asks for confirmation first and
                        // removes the row once the unfollow succeeds.
                        if (Config.count.intValue() == 1) {
                            showDialog(pos, getActivity().getResources().getString(R.string.app_name), "Are you sure, you want to unfollow " + otherList.get(pos).getFirst_name() + " " + otherList.get(pos).getLast_name() + " ?", getActivity());
                        } else {
                            callUnFollow(otherList.get(pos).getId_user());
                        }
                    }
                }
                // Marks the button as pending; the response listener, the error listener or the
                // dialog's No button replaces this text.
                if (Utils.isConnected(getActivity()))
                    textView.setText("...");
            }
        }
    };


    /**
     * Confirmation for unfollowing the row at position, using the shared dialog layout.
     */
    public void showDialog(final int position, String title, String msg, Context mContext) {
        showDialog(position, title, msg, "Ok", mContext);
    }

    /**
     * Builds the dialog from R.layout.alert_dialog on a transparent window background with the
     * title hidden; Yes dismisses and sends the unfollow for position, No dismisses without
     * sending.
     */
    public void showDialog(final int position, String title, String msg, String buttontext, Context mContext) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(view);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textVie = (TextView) view.findViewById(R.id.tvtitle);
        textVie.setText("" + title);
        textVie.setVisibility(View.GONE);

        TextView textVieWmsg = (TextView) view.findViewById(R.id.tvmsg);
        textVieWmsg.setText("" + msg);


        TextView btnOK = (TextView) view.findViewById(R.id.button_ok);
        btnOK.setText("Yes");

        TextView btnCancel = (TextView) view.findViewById(R.id.button_try_again);
        btnCancel.setText("No");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                // The row is removed from otherList and the adapter together once the unfollow
                // response succeeds.
                callUnFollow(otherList.get(position).getId_user());

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // Undoes the pending marker set when the dialog opened.
                textView.setText("Following");
            }
        });
        deleteDialog.show();
    }

    /**
     * Switches the footer between spinner and text. With showRetry, tapping the text while
     * connected shows the spinner and requests currentPage again in append mode; without it any
     * earlier retry handler is removed.
     */
    private void setGridFooterStatus(String message,
                                     final boolean showProgress, boolean showRetry) {

        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (showProgress) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }

        if (showRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        callFollowerAPI(true, false);
                    }
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
    }

    /**
     * Refresh button on the error view: resets paging and reloads page 1 in first-load mode, which
     * builds a new adapter and scroll listener.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            otherList.clear();
            currentPage = 1;
            itemCount = 0;
            totalItemCount = 0;
            callFollowerAPI(false, true);
        }
    };

    /**
     * Checks the whole accumulated list rather than the latest page, so a failed later page keeps
     * loaded rows visible; the state checks avoid re-showing a state already on screen.
     */
    private void setEmptyView(ArrayList<FollowerData> data) {
        if (data == null || data.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(
                        mProgressLayout.getResources().getDrawable(R.drawable.ic_comingsoon),
                        "No Data!", "Couldn't load any Data. Please try again.",
                        "Refresh", errorClickListener, Collections.emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }


    /**
     * Shared by follow and unfollow replies; the action is told apart by whether success_message
     * contains unfollow, and the button updated is the one saved by the last follow tap.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject main = new JSONObject(response);
                if (main.getInt("response_status") > 0) {
                    JSONObject data = main.getJSONObject("data");
                    if (data.getString("success_message").contains("unfollow")) {
                        // With count 1 outside the Followers list, the confirmed row is removed
                        // from otherList and the adapter together so positions stay aligned.
                        if (Config.count.intValue() != 1) {
                            textView.setText("Follow");
                        } else if (Config.count.intValue() == 1 && from.equalsIgnoreCase("Followers")) {
                            textView.setText("Follow");
                        } else {
                            otherList.remove(pos);
                            FollowerAdapterNew.removeItem(pos);
                            bookendAdapter.notifyDataSetChanged();
                        }
                        Utils.ToastCustomActivity(getActivity(), "Unfollow user Successfully.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                    } else {
                        // Follow replies never remove a row; the label becomes Following in the
                        // same cases where an unfollow would flip it to Follow.
                        if (Config.count.intValue() != 1) {
                            textView.setText("Following");
                        } else if (Config.count.intValue() == 1 && from.equalsIgnoreCase("Followers")) {
                            textView.setText("Following");
                        }

                        Utils.ToastCustomActivity(getActivity(), "Follow user Successfully.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                    }
                }
            } catch (Exception e) {
                // A reply that cannot be parsed is only logged, and the button keeps whatever text
                // it has.
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Puts back the label saved before the tap, so a failed request leaves the button as
            // it was.
            textView.setText(followLabel);
            Utils.ToastCustomActivity(textView.getContext(), "Couldn't update follow status. Please try again.", R.drawable.info, textView.getResources().getColor(R.color.theme_blue));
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
     * Offline, only a toast shows, and the click handler skips its pending marker too because it
     * checks the connection the same way.
     */
    private void callFollow(String other_userid) {

        if (Utils.isConnected(getActivity())) {

            APICommunicator api = new APICommunicator();
            api.callFollow(getActivity(), other_userid, successListListener, errorListListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    private void callUnFollow(String other_userid) {

        if (Utils.isConnected(getActivity())) {
            APICommunicator api = new APICommunicator();
            api.callUnFollow(getActivity(), other_userid, successListListener, errorListListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again after a hide reapplies ChangeTop, so the toolbar shows this
        // fragment's title and colours.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs the host activity to be a HomeActivity, or the casts fail. The title is "" + from, so
     * a null from shows the text null.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("" + from);
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float elevation1 = 15;
            // Converts 15 dp to pixels for setElevation, e.g. 30 px on a screen with density 2.
            float pixels1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation1, getResources().getDisplayMetrics());
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(pixels1);
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Fades from Utils.colorFrom to theme_blue over 500 ms, each frame painting the toolbar
        // and, on Lollipop and later, the status bar.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom,
                getResources().getColor(R.color.theme_blue));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // getActivity returns null once the fragment detaches, which can happen during the
                // animation; the catch keeps later frames from crashing.
                try {
                    int mColor = (Integer) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(mColor);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // The status bar colour takes effect only while the window draws the
                        // system bar backgrounds, which this flag turns on.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();

    }
}
