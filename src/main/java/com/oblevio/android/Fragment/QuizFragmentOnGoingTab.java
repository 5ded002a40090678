/*
 * Shows ongoing quizzes in a paged RecyclerView that can be filtered by a group picked from a
 * slide-down panel. onCreateView builds the panel and starts requesting group pages.
 * onActivityCreated asks for quiz page 1 when the device is online and the fragment has no
 * arguments. callQuizListAPI records isRefresh and showProgress and then sends currentPage and
 * addPost_groupId. successListener either rebuilds the adapter or appends to it, and the scroll
 * listener advances currentPage and asks for the next page near the end. Pull to refresh, a group
 * pick, onResume after a quiz ends and the connectivity receiver all reset quizList, currentPage,
 * itemCount and isLoading together before reloading.
 */
package com.oblevio.android.Fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupListViewAdapter;
import com.oblevio.android.Adapter.QuizOngoingAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.Model.QuizData;
import com.oblevio.android.Model.QuizModel;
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
 * mFragmentNavigation, used to open a quiz, is inherited rather than declared here.
 */
public class QuizFragmentOnGoingTab extends BaseFragment {

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    LinearLayoutManager linearLayoutManager;
    FloatingActionButton btnCreate;
    RelativeLayout mTabLayout;
    String groupName, from;
    /**
     * isRefresh is overwritten by every callQuizListAPI call. True marks a request for an appended
     * page, from scrolling or the footer label, and the reply handlers read it to choose between
     * appending and rebuilding.
     */
    boolean isRefresh, showProgress;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    private Context mContext;
    private View mRootView;
    private Bundle mBundle;
    /**
     * Scratch values that the scroll listener refreshes from linearLayoutManager on each scroll
     * event.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The next page is requested once the items past the visible window number at most this many
     * more than the first visible position.
     */
    private int bufferItemCount = 3;
    /**
     * currentPage is the page number sent with the next quiz request. itemCount is the adapter
     * item count recorded when the last page arrived.
     */
    private int currentPage = 1, itemCount = 0;
    /**
     * True while a page is awaited. It starts true so that the first rise in item count counts as
     * a page arrival.
     */
    private boolean isLoading = true;
    private LoadingView mLoadingView;
    /**
     * Every quiz row loaded so far. Clicks resolve against it by position, and the empty view is
     * chosen from its size.
     */
    ArrayList<QuizData> quizList = new ArrayList<>();
    private QuizOngoingAdapter quizAdapter;
    /**
     * Wraps quizAdapter with mLoadingView as a footer, and it is this wrapper that is set on
     * rvFeed.
     */
    Bookends<QuizOngoingAdapter> bookendAdapter;
    /**
     * Index of the quiz row clicked last.
     */
    int pos = 0;
    boolean isCreateCall = false;
    int lastpage = 0;
    /**
     * Animates sliderViewG, the panel holding the group list.
     */
    private SlideUp slideUpG;
    private View sliderViewG;
    /**
     * True while the group panel is hidden. TextClickToExpand shows the panel when this is true
     * and hides it otherwise.
     */
    private boolean isExpand = true;
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * groupList gathers every group row from every group page. listCG holds the "All" entry plus
     * the groups whose category id is "10". It backs the picker, and picker clicks index into it.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    ArrayList<GroupListData> listCG = new ArrayList<>();
    @Bind(R.id.textViewIcon)
    TextView textViewIcon;
    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;
    private GroupListViewAdapter groupListViewAdapter;
    /**
     * Text of the next-page link from the last group reply. A null link becomes the text "null"
     * here.
     */
    String nextUrl = "";
    /**
     * Group page number sent with the next group request.
     */
    int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts quiz paging at page 1.
        currentPage = 1;

        // Without a parent container no view is inflated and all the setup below is skipped.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_quiz_ongoing, null);
        // Must run before any @Bind field is touched below.
        ButterKnife.bind(this, mRootView);
        // onResume reloads only while this flag is true, so clearing it here keeps the first
        // resume from reloading.
        Utils.quizEnd = false;
        sliderViewG = mRootView.findViewById(R.id.slideView);
        // Raises the panel above its siblings so it draws over the quiz list when shown.
        sliderViewG.bringToFront();
        // The panel starts hidden and slides from the top. Both listener callbacks are empty, so
        // nothing reacts to slide progress.
        slideUpG = new SlideUp.Builder(sliderViewG).withListeners(new SlideUp.Listener() {
            @Override
            public void onSlide(float percent) {

            }

            @Override
            public void onVisibilityChanged(int visibility) {
            }
        }).withStartGravity(Gravity.TOP).withLoggingEnabled(true).withStartState(SlideUp.State.HIDDEN).build();
        // The group list gets this manager for now. setupGroup replaces it with a new one on every
        // group page.
        mLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(mLayoutManager);
        // Group paging restarts at page 1 with an empty listCG, so the first reply adds the "All"
        // entry again.
        pageNo = 1;
        listCG.clear();
        callUserGroupListAPI(false, true);

        // The group label, its icon and the drag area below all call the same toggle.
        tvPostToGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClickToExpand();
            }
        });

        textViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClickToExpand();
            }
        });

        // releasing a touch on the drag area toggles the group list
        rrDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        TextClickToExpand();
                        break;
                    default:
                        break;
                }
                // Returning true consumes ACTION_DOWN, which Android needs before it delivers the
                // later ACTION_UP that toggles the panel.
                return true;
            }
        });
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is first set here, after onCreateView. Listeners that read it therefore work
        // only once this has run.
        mContext = getActivity();
        mBundle = getArguments();
        isCreateCall = true;
        currentPage = 1;
        // The footer view must exist before any reply arrives, because setupQuiz adds mLoadingView
        // to the adapter.
        setupLoadingView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(manager);
        // When offline, the no-internet error view is shown. When online, page 1 is requested only
        // if the fragment was created without arguments; with arguments nothing is loaded.
        if (!Utils.isConnected(getActivity())) {
            setNoInternetEmptyView();
        } else if (mBundle == null) {
            // An empty group id means quizzes from all groups.
            addPost_groupId = "";
            Utils.isRefresh = true;
            currentPage = 1;
            isLoading = true;
            itemCount = 0;
            quizList.clear();
            // false makes the reply rebuild the adapter, and true shows the loading layout while
            // the request runs.
            callQuizListAPI(false, true);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabled to block repeated pulls. onItemsLoadComplete turns it back on one
                // second later.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                quizList.clear();
                callQuizListAPI(false, true);
                // Runs right after the request is sent rather than when the reply comes, so the
                // spinner stops at once.
                onItemsLoadComplete();

            }
        });
        try {
            // Registration can throw, so it is guarded and any failure is only logged.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner at once and re-enables swiping 1000 ms later on the thread that
     * created the Handler.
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

    /**
     * Makes a fresh footer view each call, so the next setupQuiz attaches a new footer rather than
     * an earlier one.
     */
    private void setupLoadingView() {
        try {
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoadingView.setLongClickable(false);
    }

    /**
     * Builds the adapter on the page list passed in, not on quizList, behind a new layout manager
     * and a new footer wrapper.
     */
    private void setupQuiz(ArrayList<QuizData> quizList) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        quizAdapter = new QuizOngoingAdapter(mContext, quizList, itemClickListenerOpen);
        bookendAdapter = new Bookends<>(quizAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

        // addOnScrollListener adds to rvFeed's listeners, so each rebuild adds one more listener.
        // All of them share the paging fields below.
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                try {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The count dropped because the list was cleared or rebuilt, so the baseline
                    // is synced down. At zero, isLoading is set so that the next growth counts as
                    // a page arrival.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // Growth while loading means a page arrived. For example, with itemCount 0 and
                    // totalItemCount 11, isLoading becomes false, itemCount 11 and currentPage
                    // goes from 1 to 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }
                    // Near-end test. With totalItemCount 20, visibleItemCount 8 and
                    // firstVisibleItem 9, 20 - 8 = 12 <= 9 + 3 = 12, so the next page is requested
                    // and isLoading blocks repeats until it arrives.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        isLoading = true;
                        // Pages are only fetched for a fragment without arguments, and true marks
                        // the reply as an appended page.
                        if (mBundle == null)
                            callQuizListAPI(true, false);
                    }
                } catch (Exception e) {
                    // Logs the source line number of the frame two levels up the current thread's
                    // stack.
                    Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Opens the clicked quiz by reading its row index from the view tag stored under the key
     * R.string.app_name.
     */
    View.OnClickListener itemClickListenerOpen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Utils.quizEnd = false;
                // A non-numeric tag throws NumberFormatException, which is caught below so the
                // click does nothing.
                pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
                // An index past the end of quizList is ignored.
                if (quizList != null && quizList.size() > pos) {
                    if (Utils.isConnected(mContext)) {
                        // Passes the quiz fields to the detail fragment as strings. "" + turns a
                        // null field into the text "null".
                        if (mFragmentNavigation != null)
                            mFragmentNavigation.pushFragment(new QuizDetailActivityFragment(
                                    "quiz"
                                    , "" + quizList.get(pos).getId_quiz_user_invite()
                                    , "" + quizList.get(pos).getId_quiz()
                                    , "" + quizList.get(pos).getQuiz_title()
                                    , "" + quizList.get(pos).getDuration()
                                    , "" + quizList.get(pos).getTotal_marks()
                                    , "" + quizList.get(pos).getGroup_name()
                                    , "" + quizList.get(pos).getSection()
                                    , "" + quizList.get(pos).getSemester()
                                    , "" + quizList.get(pos).getStart_time()
                                    , "" + quizList.get(pos).getEnd_time()
                                    , "" + quizList.get(pos).getFirst_name()
                                    , "" + quizList.get(pos).getLast_name()
                                )
                            );
                    } else {
                        // While offline, the internet dialog is shown instead of opening the quiz.
                        Utils.showInternetDialog(mContext, "", "");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Quiz-res", response);
                JSONObject responseJSON = new JSONObject(response);
                // A response_status above zero means success. Anything else falls to the else
                // branch below, and a missing key throws into the catch.
                int responseFlag = responseJSON.getInt("response_status");
                if (responseFlag > 0) {
                    QuizModel quizListModel = ResponseParser.getInstance().getQuizList(responseJSON);
                    ArrayList<QuizData> list = quizListModel.getData();
                    if (list != null) {
                        // The centre spinner is hidden whenever the reply carries a data list,
                        // even an empty one.
                        progressBarCenter.setVisibility(View.GONE);
                        if (!list.isEmpty()) {
                            // Page 1 starts quizList again: the reply's own page decides, as a
                            // page-1 reply may come after the next page was asked for.
                            boolean firstPage = responseJSON.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) quizList.clear();
                            // Adds to whatever is left after the page-1 clear, so quizList keeps
                            // every loaded page in order.
                            quizList.addAll(list);
                            // isRefresh is true for appended pages, which go into the existing
                            // adapter. Page 1 and any other load build a new adapter and footer
                            // from this page. Only the quiz call writes this field, so the most
                            // recent quiz call decides the branch.
                            if (!isRefresh || firstPage) {
                                // The rebuilt adapter holds only this page's rows.
                                lastpage = quizListModel.getLastPage();
                                setupQuiz(list);
                            } else {
                                // The wrapper is notified so that the footer moves below the
                                // appended rows.
                                quizAdapter.addItemsToList(list);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            // Switches from the loading or error layout to the list if it is not
                            // already shown.
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else setGridFooterStatus("", false, false);
                    }
                    // Chooses the error or content layout from the total list, not from this page.
                    setEmptyView(quizList);
                } else {
                    // A failed status clears the footer label and hides its loader.
                    setGridFooterStatus("", false, false);
                    setEmptyView(quizList);
                }
            } catch (Exception e) {
                // For example, a malformed body lands here. For appended requests isLoading is
                // cleared so that scrolling can ask again.
                e.printStackTrace();
                setEmptyView(quizList);
                if (isRefresh)
                    isLoading = false;
            }
        }
    };

    /**
     * Also handles group-list errors. A failed group request therefore hides the centre spinner
     * too and clears isLoading according to the last quiz call's isRefresh.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(quizList);
            if (isRefresh)
                isLoading = false;
            if (error instanceof NetworkError || error instanceof ClientError || error instanceof ServerError
                    || error instanceof AuthFailureError || error instanceof ParseError
                    || error instanceof NoConnectionError || error instanceof TimeoutError) {
            }
        }
    };

    private void callQuizListAPI(boolean isRefresh, boolean showProgress) {
        try {
            // Stored before sending so the reply handlers see this call's flags. A later call
            // overwrites them before an earlier reply returns.
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                progressBarCenter.setVisibility(View.VISIBLE);
                // The loading layout is shown only when it is not already showing.
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator apiCommunicator = new APICommunicator();
                // Sends the group filter, empty for all groups, and the page number as strings.
                // The reply goes to successListener or errorLoginListener.
                apiCommunicator.callQuizListAPI_O(getActivity(), ""+addPost_groupId, "" + currentPage, successListener, errorLoginListener);
            } else {
                // While offline only a toast is shown. An appended request also clears isLoading
                // so that scrolling can retry.
                Utils.ToastCustom(mContext);
                if (isRefresh)
                    isLoading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the centre spinner and then shows the "no ongoing quizzes" error layout for a null or
     * empty list, or the content layout otherwise.
     */
    private void setEmptyView(ArrayList<QuizData> quizList) {
        progressBarCenter.setVisibility(View.GONE);
        if (quizList == null || quizList.isEmpty()) {
            try {
                // The error layout is shown only if it is not already up. Its Refresh button runs
                // errorClickListener.
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "You have no Ongoing Quizzes right now.",
                            "Please try again.",
                            "Refresh",
                            errorClickListener,
                            Collections.emptyList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!mProgressLayout.isContent())
                    mProgressLayout.showContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the alert layout with the given title and message. Both buttons only dismiss the
     * dialog.
     */
    public void showDialog(int i, String title, String msg) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(dialogView);
        // A transparent window background lets the layout's own background show.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialogView.findViewById(R.id.tvtitle)).setText("" + title);
        ((TextView) dialogView.findViewById(R.id.tvmsg)).setText("" + msg);
        dialogView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Retries with the current currentPage and group filter. It does not reset the paging state.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null)
                callQuizListAPI(false, true);
        }
    };

    /**
     * Shows the blank empty state first, then replaces it with the no-internet error whose button
     * retries the load.
     */
    private void setNoInternetEmptyView() {
        progressBarCenter.setVisibility(View.GONE);
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                    "No Internet Connection!",
                    "Couldn't load any data. Please try again.",
                    "Try Again",
                    errorClickListener,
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
     * Switches the footer between a spinner and a text label. When addClickListener is true, a tap
     * on the label retries an appended page load.
     */
    private void setGridFooterStatus(String labelMessage, final boolean showLoader, final boolean addClickListener) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        // Tints the footer spinner with a fixed colour.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showLoader) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(labelMessage);
        }
        if (addClickListener) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label turns into the spinner only when online. Offline, callQuizListAPI
                    // shows its toast instead.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null)
                        callQuizListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Only the inner adapter is notified, and only once it exists.
        if (quizAdapter != null)
            quizAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads from page 1 when Utils.quizEnd is true. In this class only onCreateView and a quiz
     * click clear the flag, so every resume reloads while it stays true.
     */
    @Override
    public void onResume() {
        if (Utils.quizEnd) {
            isLoading = true;
            currentPage = 1;
            itemCount = 0;
            quizList.clear();
            // A new footer is made for the adapter that the coming reply builds.
            setupLoadingView();
            if (!Utils.isConnected(getActivity())) {
                setNoInternetEmptyView();
            } else if (mBundle == null)
                callQuizListAPI(false, true);
        }
        // super.onResume runs after the reload has been started.
        super.onResume();

    }

    /**
     * Layout manager that onCreateView sets on the group list.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    Bookends<GroupListViewAdapter> bookendAdapterG;

    /**
     * Rebuilds the group adapter over the whole listCG on every group page, then chains the next
     * group request while a next-page link exists.
     */
    private void setupGroup(ArrayList<GroupListData> groupList) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(manager);
        groupListViewAdapter = new GroupListViewAdapter(getContext(), groupList, onListItemClickListener);
        bookendAdapterG = new Bookends<>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapterG);
        // keep loading group pages until there is no next page
        if (nextUrl != null && !nextUrl.equalsIgnoreCase("") && !nextUrl.equalsIgnoreCase("null")) {
            // pageNo is advanced before the request, so the reply sees a page above 1 and does not
            // add "All" again. An empty reply, or a next link that is empty or "null", ends the
            // chain.
            pageNo++;
            callUserGroupListAPI(false, true);
        }
    }


    /**
     * Toggles the group panel. The icon shows the up arrow while the panel is open and the down
     * arrow while it is closed.
     */
    public void TextClickToExpand() {
        if (isExpand) {
            isExpand = false;
            // Raises the group list inside its parent so it draws above its siblings while the
            // panel is open.
            listViewGrouplist.bringToFront();
            slideUpG.show();
            textViewIcon.setBackgroundResource(R.drawable.up_black);
        } else {
            isExpand = true;
            slideUpG.hide();
            textViewIcon.setBackgroundResource(R.drawable.down_black);

        }

    }

    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    /**
     * Group id sent with quiz requests. An empty value means all groups.
     */
    private String addPost_groupId = "";
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    String groupCat = "", groupNameHint;


    /**
     * Applies the picked group as the quiz filter and reloads quizzes from page 1.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View view) {
            // Reads the row index from the tag stored under R.string.app_name. A non-numeric tag
            // throws, because nothing catches it here.
            int position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            if (listCG != null && listCG.size() > position) {

                // Hides the panel without animation before applying the choice.
                slideUpG.hideImmediately();

                if (listCG != null && listCG.size() >= position) {
                    tvPostToGroup.setText(listCG.get(position).getGroupName());
                    tvPostToGroup.setBackgroundResource(R.drawable.btn_border_gray);
                    // A group id of 0 maps to the empty filter, which sends no group.
                    addPost_groupId = listCG.get(position).getIdGroup() == 0 ? "" : "" + listCG.get(position).getIdGroup();
                    groupNameHint = listCG.get(position).getGroupName();
                    textViewIcon.setBackgroundResource(R.drawable.down_black);
                    // Resets the state to panel closed, matching the hide above.
                    isExpand = true;

                    // Same reset as pull to refresh, so the reply rebuilds the list for the new
                    // group.
                    Utils.isRefresh = true;
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    quizList.clear();
                    callQuizListAPI(false, true);
                    onItemsLoadComplete();
                }

            }

        }
    };
    /**
     * Handles a group page: it adds the rows to the lists and hands listCG to setupGroup, which
     * asks for the next page.
     */
    public Response.Listener<String> successListenerG = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject responseJSON = new JSONObject(response);
                int responseFlag = responseJSON.getInt("response_status");
                if (responseFlag > 0) {
                    GroupListModel groupListModel = ResponseParser.getInstance().getGroupList(responseJSON);
                    ArrayList<GroupListData> groupList_tmp = groupListModel.getData();
                    // A null link becomes "null", which setupGroup treats as the last page.
                    nextUrl = groupListModel.getNextPageUrl() + "";
                    if (groupList_tmp != null) {
                        if (!groupList_tmp.isEmpty()) {

                            // groupList keeps every group, and only listCG feeds the picker.
                            groupList.addAll(groupList_tmp);
                            // Adds the "All" entry once, on the first page. It has no group id, so
                            // picking it sends no id (all groups).
                            if (pageNo == 1) {
                                GroupListData model = new GroupListData();
                                model.setGroupName("All");
                                model.setGroupCategoryName("");
                                model.setGroupCategoryImage("");
                                listCG.add(model);

                            }

                            for (int i = 0; i < groupList_tmp.size(); i++) {
                                // Only category "10" groups go to the picker. A null category id
                                // throws here, and the catch below skips the rest of this page.
                                if (groupList_tmp.get(i).getIdGroupCategory().equalsIgnoreCase("10"))
                                    listCG.add(groupList_tmp.get(i));
                            }
                            // Reached only for a non-empty page, so an empty page also ends the
                            // group chain.
                            setupGroup(listCG);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Writes the same showProgress field as the quiz call, always with true from the shown calls.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        // Only the page number is sent with this request, and failures go to errorLoginListener.
        this.showProgress = showProgress;
        if (Utils.isConnected(getContext())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callGroupListAPI(getContext(), "", "", pageNo + "", successListenerG, errorLoginListener);
        } else Utils.ToastCustom(getContext());
    }


    /**
     * Reloads quizzes after connectivity returns if nothing has been loaded yet.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The status is read when the broadcast arrives, not when the delayed check runs.
            final String status = HomeActivity.getConnectivityStatus(context);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Waits 3 s after a connectivity change, then reloads from page 1 only if
                    // nothing is loaded.
                    if (status.contains("Connected") && quizList.size() == 0 && mBundle == null) {
                        // quizList is already empty here, so only the counters are reset and a new
                        // footer is made before page 1 is requested.
                        isLoading = true;
                        currentPage = 1;
                        itemCount = 0;
                        setupLoadingView();
                        callQuizListAPI(false, true);
                    }
                }
            }, 3000);
        }
    };

    /**
     * Registers the connectivity receiver when the tab becomes visible and unregisters it when the
     * tab is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // and a missing activity throws too. Both are caught and only logged.
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregisters before the view goes away, so a delayed reload cannot start after that.
            // A receiver that is not registered only logs the exception.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
