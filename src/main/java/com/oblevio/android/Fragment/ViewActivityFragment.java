/*
 * Shows a paged list of user rows for one post id under the title Post Views, each row with a
 * follow toggle. onCreateView resets the paging state and requests page one. successListener
 * appends each page to otherList, builds the adapter on a first load and appends to it on later
 * ones. The scroll listener added in setupFollower asks for the next page as the end nears.
 * mProgressLayout switches between loading, error and content states, while a footer view shows a
 * spinner, a blank end state or a retry label; follow taps share the textView, followLabel and pos
 * fields with the follow reply listeners.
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
import com.oblevio.android.Adapter.ViewsAdapter;
import com.oblevio.android.Model.ViewsData;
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

@SuppressLint("ValidFragment")
public class ViewActivityFragment extends BaseFragment {

    /**
     * Set to the host activity in onCreateView and used for connectivity checks, toasts and
     * resources; it is null before then.
     */
    private Context mContext;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    private ViewsAdapter ViewsAdapter;
    Bookends<ViewsAdapter> bookendAdapter;
    private LoadingView mLoadingView;
    /**
     * Every row received so far across all pages; the click handlers index into it by the row tag,
     * so it has to stay in step with the adapter's rows.
     */
    ArrayList<ViewsData> otherList = new ArrayList<>();
    /*
     * Lazy loading variable
     * */
    private int bufferItemCount = 3;
    /**
     * Page number sent with each list request, starting at 1; the scroll listener raises it by one
     * when a requested page's rows arrive, so the request it triggers next asks for the following
     * page.
     */
    private int currentPage = 1;
    /**
     * Item total the scroll listener saw when it last accepted a page; growth past it marks the
     * pending page as arrived.
     */
    private int itemCount = 0;
    /**
     * True while a page is pending; it starts true because onCreateView requests the first page
     * before any scrolling.
     */
    private boolean isLoading = true;
    private int mLoginUserId = 1717;
    private int joinPosition = -1;
    /**
     * Copied from the latest callViewsAPI call; successListener reads isRefresh to choose between
     * building the adapter and appending to it, so the flag of the latest request decides.
     */
    boolean isRefresh, showProgress;
    LinearLayoutManager linearLayoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Set by the follow click and read by the follow reply listeners and the dialog's No button;
     * only the most recently tapped label is tracked.
     */
    TextView textView;
    String followLabel;
    private int pos;

    /**
     * Handles each page reply: a positive response_status with a non-empty list appends the rows
     * to otherList and either builds the adapter through setupFollower or appends to the existing
     * one. An empty list, or a status of zero or less, turns the footer into a blank state with no
     * spinner and no retry. Parse failures are only printed and leave the screen as it was.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject json = new JSONObject(response);
                Log.e("NotificationOther-res", response + "");
                if (json.getInt("response_status") > 0) {
                    ArrayList<ViewsData> ViewsDataList = ResponseParser.getInstance().getViewsModel(json).getData();
                    if (ViewsDataList != null) {
                        if (!ViewsDataList.isEmpty()) {
                        otherList.addAll(ViewsDataList);
                            if (!isRefresh) {
                                setupFollower(ViewsDataList);
                            } else {
                                ViewsAdapter.addItemsToList(ViewsDataList);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            /**
                             * No more data
                             */
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // Runs after both the non-empty and the empty-page cases, so a first page with
                    // no rows ends on the error screen while a later empty page leaves the content
                    // shown.
                    setEmptyView(otherList);
                } else {
                    setGridFooterStatus("", false, false);
                    setEmptyView(otherList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the full-screen error when no rows have loaded yet, and in every case turns the footer
     * into a tappable retry label that requests the page again.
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

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    ProgressDialog mDialog;
    /**
     * Opens the profile of the tapped row. The view's tag under R.string.app_name must hold the
     * row index as a decimal string; an index at or past the end of otherList is ignored, and
     * offline the internet dialog is shown instead.
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (otherList != null && otherList.size() > position) {

                if (Utils.isConnected(getActivity())) {
                    // The shared profile id takes the row's id_user, while the pushed fragment is
                    // given the row's id_user_follow.
                    Config.selectedUserProfileId = otherList.get(position).getId_user();

                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment(otherList.get(position).getId_user_follow() + ""));
                    }
                } else {
                    Utils.showInternetDialog(getActivity(),"", "");
                }
            }
        }
    };

    /**
     * Behaves the same as onProfileClickListener; the adapter receives the two as separate
     * arguments.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

            if (otherList != null && otherList.size() > position) {

                if (Utils.isConnected(getActivity())) {
                    Config.selectedUserProfileId = otherList.get(position).getId_user();

                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment(otherList.get(position).getId_user_follow() + ""));
                    }
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            }
        }
    };


    /**
     * Starts a follow or unfollow for the tapped row based on the label's current text: Follow
     * calls the follow API, Following the unfollow API, and any other text, such as the pending
     * ..., starts nothing.
     */
    View.OnClickListener onFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view, its old text and its row index go into fields so the reply listeners can
            // update this label or restore its text on failure.
            textView = (TextView) view;
            followLabel = textView.getText().toString();
            pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

            /*
            * TextView Follow For Follow the  mUserId {User Id}
            * */
            if (textView.getText().toString().equals("Follow")) {
                callFollow(otherList.get(pos).getId_user());
            }

            /*
            * TextView Following For UnFollow the  mUserId {User Id}
            * */
            else if (textView.getText().toString().equals("Following")) {
                callUnFollow(otherList.get(pos).getId_user());
            }

            // The pending ... label is set only when connected, matching callFollow and
            // callUnFollow, which send nothing offline, so an offline tap leaves the label as it
            // was.
            if (Utils.isConnected(mContext))
                textView.setText("...");
        }
    };


    /*
   * OnClick errorClickListener
   * */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        // Full reload from the error screen: clears the rows and paging counters, then requests
        // page one as a first load, so a non-empty reply builds a new adapter.
        @Override
        public void onClick(View v) {
            otherList.clear();
            currentPage = 1;
            itemCount = 0;
            totalItemCount = 0;
            callViewsAPI(false, true);
        }
    };

    /**
     * Used by the system when it re-creates the fragment; the value comes back from the arguments.
     */
    public ViewActivityFragment() {
    }

    /**
     * Lint's ValidFragment check is suppressed for this constructor. nIdPost is the post id sent
     * with every page request; it is also kept in the arguments.
     */
    public ViewActivityFragment(String nIdPost) {
        this.nIdPost = nIdPost;
        Bundle bundle = new Bundle();
        bundle.putString("nIdPost", nIdPost);
        setArguments(bundle);
    }

    String nIdPost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            nIdPost = mBundle.getString("nIdPost");
        }
        // Enabling the options menu lets toolbar selections reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }


    /*
    * fragment view is created here and the first page is requested
    * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.views_activity, container, false);
        // Binding must come first, since ChangeTop aside, everything below reaches mRecyclerView
        // or mProgressLayout through setEmptyView, setupFollower or callViewsAPI.
        ButterKnife.bind(this, view);

        ChangeTop();

        // Assigned before the footer and the request are set up, because setupLoadingView and
        // callViewsAPI both use it.
        mContext = getActivity();

        Config.arr.clear();

        /**
         * Recyclerview Footer setup
         */
        setupLoadingView();

        // Same reset as the error retry, and paging marked pending again, so a view made anew
        // counts its first page. The first page shows the full-screen loading state.
        otherList.clear();
        currentPage = 1;
        itemCount = 0;
        totalItemCount = 0;
        isLoading = true;
        callViewsAPI(false, true);
        return view;
    }

    /**
     * Requests the page in currentPage for nIdPost. flag is stored as isRefresh so the reply
     * appends instead of rebuilding; show brings up the full-screen loading state unless it is
     * already showing. Offline it only shows a toast and sends nothing.
     */
    private void callViewsAPI(boolean flag, boolean show) {

         /*
        * flag reasons if from lazy loading
        * */

        isRefresh = flag;
        showProgress = show;

        if (Utils.isConnected(mContext)) {

              /*
        * show show progress in begin for
        * showing user it app is working
        * on background
        * */
            if (show) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }


            try {
                // Replies arrive through the shared successListener and errorLoginListener; an
                // exception while sending is only printed.
                new APICommunicator().callViewsAPI(getActivity(), ""+nIdPost, currentPage, successListener, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the footer view once per created view; setGridFooterStatus looks up its progress and
     * progress_label children, so this has to run before any reply arrives.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        // Clearing the listeners keeps the footer itself inert; only its label can get a retry
        // tap, set in setGridFooterStatus.
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }


    /*
   * Set all main data come from api
   * */
    private void setupFollower(ArrayList<ViewsData> list) {

        // Runs when a reply to a non-lazy request has rows: it builds a fresh layout manager,
        // adapter and footer wrapper from that page and adds a scroll listener for lazy loading.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ViewsAdapter = new ViewsAdapter(getActivity(), list, onProfileClickListener, onMainClickListener,onFollowClickListener);

        // Bookends wraps the adapter so mLoadingView sits after the rows; later appends notify
        // this wrapper rather than the inner adapter.
        bookendAdapter = new Bookends<>(ViewsAdapter);

        //add progress view to footer
        bookendAdapter.addFooter(mLoadingView);

        mRecyclerView.setAdapter(bookendAdapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // If the total fell, as after a row is removed through the dialog, the baseline
                // follows it down; a total of zero marks a page as pending again.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0)
                        isLoading = true;
                }

                // A pending page counts as arrived once the total grows past the baseline.
                // Example: baseline 0 and the first page gives a total of 11, so isLoading turns
                // false, itemCount becomes 11 and currentPage goes from 1 to 2.
                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Asks for the next page when no more than bufferItemCount (3) items lie beyond
                // the visible ones. Example: with 11 items and 5 visible, the load starts when the
                // first visible index reaches 3, since 11 - 5 = 6 <= 3 + 3.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callViewsAPI(true, false);
                    isLoading = true;
                }
            }
        });
    }


    public void showDialog(final int position, String title, String message, final Context mActivity) {

        showDialog(position, title, message, "Ok", mActivity);
    }

    /**
     * The button argument is not used, because the labels are always Yes and No.
     */
    public void showDialog(final int position, String title, String message, String button, final Context mActivity) {

        // Confirms an unfollow for the row at position with the alert_dialog layout; the
        // transparent window background lets only that layout's own shape show.
        View diloglayout = LayoutInflater.from(mActivity).inflate(R.layout.alert_dialog, null);

        final AlertDialog.Builder deleteDialog = new AlertDialog.Builder(mActivity);
        final AlertDialog dialog = deleteDialog.create();
        dialog.setView(diloglayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) diloglayout.findViewById(R.id.tvtitle)).setText("" + title);

        /*
        * Body for text of alert
        * */
        ((TextView) diloglayout.findViewById(R.id.tvmsg)).setText(message + "");

        TextView button_ok = (TextView) diloglayout.findViewById(R.id.button_ok);
        button_ok.setText("Yes");

        TextView button_tryagain = (TextView) diloglayout.findViewById(R.id.button_try_again);
        button_tryagain.setText("No");

        button_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                /*
                * call unfollow api for the user at this position
                * and drop the row from the list
                * */
                callUnFollow(otherList.get(position).getId_user());
                // The user id is read before the row is removed; the row then leaves both
                // otherList and the adapter so row tags keep matching otherList indexes.
                otherList.remove(position);
                ViewsAdapter.removeItem(position);
                bookendAdapter.notifyDataSetChanged();
            }
        });
        button_tryagain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining puts the last tapped label back to Following.
                textView.setText("Following");
            }
        });

        dialog.show();
    }

    /*
    * No more data view
    * */

    private void setGridFooterStatus(String msg, boolean isLoading, boolean isTryAgain) {

        // isLoading here is the parameter, not the field: it picks the spinner over the label, and
        // isTryAgain decides whether tapping the label retries the page as a lazy-load call.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);


        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(msg);
        }

        if (isTryAgain) {
            // The retry tap only brings the spinner back and asks for the page again when connected.
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        callViewsAPI(true, false);
                    }
                }
            });
        } else {
            // Removing the listener stops a label left over from an earlier error from retrying
            // once the footer has moved on.
            txtLabel.setOnClickListener(null);
        }
    }


    private void setEmptyView(ArrayList<ViewsData> arr) {
        // Null or empty shows the error screen whose Refresh button runs errorClickListener;
        // otherwise the content is shown. Each state is set only when it is not already showing.
        if (arr == null || arr.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mContext.getResources().getDrawable(R.drawable.ic_comingsoon), "No Data!",
                        "Couldn't load any Data. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /*
    * calling of FollowApi
    * */
    private void callFollow(String mUserId) {
        // Both follow calls share successListListener and errorListListener, which update textView
        // rather than the row's data.
        if (Utils.isConnected(mContext)) {
            new APICommunicator().callFollow(mContext, mUserId, successListListener, errorListListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

     /*
    * calling of UnFollowApi
    * */

    private void callUnFollow(String mUserId) {
        if (Utils.isConnected(mContext)) {
            new APICommunicator().callUnFollow(mContext, mUserId, successListListener, errorListListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * Sets the label from the server's success_message: text containing unfollow means the user is
     * now unfollowed, and anything else is taken as followed, whichever call was made. A status of
     * zero or less leaves the label at ... .
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("response_status") > 0) {
                    if (json.getJSONObject("data").getString("success_message").contains("unfollow")) {
                        textView.setText("Follow");
                        Utils.ToastCustomActivity(mContext, "Unfollow user Successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    } else {
                        textView.setText("Following");
                        Utils.ToastCustomActivity(mContext, "Follow user Successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Puts back the label text captured at tap time, undoing the pending ... .
            textView.setText(followLabel);
            Utils.ToastCustomActivity(mContext, "Couldn't update follow status. Please try again.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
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


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The visibility hint mirrors hidden, and the toolbar look is applied again each time this
        // fragment is shown.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // No item is handled here; every selection falls through to the superclass.
        switch (id) {
            case android.R.id.home:
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /*
    * Get  view of toolbar and set text on it
    * Like colors etc......
    *
    * */

    public void ChangeTop() {

        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Post Views");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));

        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // The host must be HomeActivity, since every toolbar call casts to it. The 15 dp elevation
        // is converted to pixels, for example 30 px at a density of 2, and is set only on Lollipop
        // and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics()));
        }
        // Keeps the keyboard hidden on entry and lets the window resize around it when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Fades the toolbar, and on Lollipop and later the status bar, from Utils.colorFrom to
        // theme_blue over 500 ms, setting both on every frame.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                Utils.colorFrom, getResources().getColor(R.color.theme_blue));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Any exception in a frame is printed and only that frame is skipped.
                try {
                    int color = (int) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor takes effect only while this flag is set.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();
    }
}
