/*
 * Shows a paged list of upcoming quizzes in a RecyclerView with a loading footer, plus a
 * slide-down panel of groups that filters that list. Quiz loads go through callQuizListAPI, which
 * sends the chosen group id and currentPage. successListener then rebuilds the adapter for a first
 * page or appends a later one, and a scroll listener advances currentPage and requests more near
 * the end. The fields currentPage, itemCount, isLoading and quizList are shared by the scroll,
 * pull-to-refresh, group-click, resume and network-change paths, and each of these resets them
 * before a page-1 reload. Groups load page after page through callUserGroupListAPI and
 * successListenerG, which keeps an "All" entry followed by category "10" groups.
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
import com.oblevio.android.Adapter.QuizUpcomingAdapter;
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
 * The annotated fields are filled by ButterKnife.bind in onCreateView, so they are usable only
 * after the layout has been inflated there.
 */
public class QuizFragmentUpcommingTab extends BaseFragment {
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    @Nullable
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    /**
     * The field that setupQuiz replaces each time it runs; the pagination scroll listener reads
     * its counts from it, not from the local manager made in onActivityCreated.
     */
    @Nullable
    LinearLayoutManager linearLayoutManager;
    @Nullable
    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    @Nullable
    @Bind(R.id.textViewIcon)
    TextView textViewIcon;
    @Nullable
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;

    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;


    /**
     * Wraps the group adapter and is rebuilt by setupGroup for every group page that arrives.
     */
    Bookends<GroupListViewAdapter> bookendAdapterG;

    private View sliderViewG;
    private SlideUp slideUpG;
    private GroupListViewAdapter groupListViewAdapter;

    private View mRootView;
    /**
     * Fragment arguments. The initial load, paging, retries, resume and network-change reloads
     * each run only when this is null, that is, when the fragment has no arguments.
     */
    private Bundle mBundle;
    private Context mContext;
    private QuizUpcomingAdapter quizAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Footer row shown below the quizzes. setupLoadingView replaces it, and a new footer shows up
     * only once setupQuiz wraps a new adapter with it.
     */
    private LoadingView mLoadingView;
    RelativeLayout mTabLayout;
    /**
     * The adapter rvFeed actually holds: quizAdapter plus the footer. Change notifications after
     * an append go to it.
     */
    Bookends<QuizUpcomingAdapter> bookendAdapter;
    /**
     * Every quiz loaded so far, in display order. Clicks index into it by the row's tag, so it
     * must stay aligned with the adapter's rows.
     */
    ArrayList<QuizData> quizList = new ArrayList<>();
    String from;
    int pos = 0;
    boolean isCreateCall = false;
    /**
     * Copies of the last callQuizListAPI arguments, read by the response and error listeners.
     * isRefresh is true for next-page requests (scrolling, footer retry) and false for a page-1
     * reload.
     */
    boolean isRefresh, showProgress;
    /**
     * Last page number reported by the reply that last rebuilt the list.
     */
    int lastpage = 0;


    @Nullable
    FloatingActionButton btnCreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Every group received across all pages, unfiltered.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Groups shown in the panel: the "All" entry first, then the category "10" groups. Panel
     * clicks index into this list.
     */
    ArrayList<GroupListData> listCG = new ArrayList<>();
    String groupName, groupNameHint, groupCat = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentPage = 1;
        // With no parent container the method returns before inflating or binding anything.
        if (container == null) {
            return null;
        }

        mRootView = inflater.inflate(R.layout.fragment_quiz_ongoing, null);
        // Binding has to come before every use of the annotated fields below.
        ButterKnife.bind(this, mRootView);
        // onResume reloads only while this flag is true. This fragment only ever clears it, here
        // and when a quiz is opened.
        Utils.quizEnd = false;
        mLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(mLayoutManager);

        // Starts at page 1; successListenerG then chains the remaining group pages.
        pageNo = 1;
        // Empties the panel list so the "All" entry that the page-1 reply adds is not duplicated
        // when the view is created again.
        listCG.clear();
        callUserGroupListAPI(false, true);

        // Both the label and the arrow icon toggle the group panel through TextClickToExpand.
        tvPostToGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextClickToExpand();
            }
        });

        textViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextClickToExpand();
            }
        });

        // The panel view is found by id rather than bound, and it is raised so it draws above the
        // list.
        sliderViewG = mRootView.findViewById(R.id.slideView);
        sliderViewG.bringToFront();
        // The panel starts hidden and drops from the top. Its listeners do nothing, so isExpand is
        // the only record of whether it is open.
        slideUpG = new SlideUp.Builder(sliderViewG)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }
                })
                .withStartGravity(Gravity.TOP)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // Toggles the panel when the finger lifts. Returning true consumes every event, so the
        // strip keeps the whole gesture.
        rrDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int act = event.getAction();
                switch (act) {
                    case MotionEvent.ACTION_UP:
                        TextClickToExpand();
                        break;
                }
                return true;
            }
        });


        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mBundle = getArguments();
        isCreateCall = true;
        currentPage = 1;

        // The footer has to exist before setupQuiz adds it, so it is made before the first quiz
        // load.
        setupLoadingView();
        // This local manager lasts only until the first reply: setupQuiz then installs the field
        // manager that pagination reads.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);


        if (Utils.isConnected(getActivity())) {
            if (mBundle == null) {
                // An empty id sends the request without a group; the panel's "All" choice produces
                // the same empty id.
                addPost_groupId = "";
                Utils.isRefresh = true;
                currentPage = 1;
                // isLoading true with itemCount 0 lets the scroll listener count the first filled
                // list as a loaded page and move currentPage on.
                isLoading = true;
                itemCount = 0;
                quizList.clear();
                callQuizListAPI(false, true);
            }

        } else {
            setNoInternetEmptyView();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Swipe is disabled so a second pull cannot start another reload.
                // onItemsLoadComplete re-enables it after 1000 ms and stops the spinner at once,
                // without waiting for the reply.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                quizList.clear();
                callQuizListAPI(false, true);
                onItemsLoadComplete();
            }
        });


        try {
            // Registers the connectivity receiver so an empty list can reload once the network
            // returns. setUserVisibleHint registers and unregisters the same receiver, and
            // failures are only logged.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    void onItemsLoadComplete() {
        // Posted on a Handler so swipe comes back one second later, while the refresh spinner
        // stops right away.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          swipeRefreshLayout.setEnabled(true);
                                      }

                                  }
                , 1000);

        // Stop refresh animation
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setupLoadingView() {
        // Builds a new footer each call and strips its click handling, so taps on the footer
        // outside its label do nothing.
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
     * Creates a new adapter holding only the given page, wraps it with the current footer,
     * installs it and adds a scroll listener. It runs for a first-page reply, or when isRefresh is
     * false.
     */
    private void setupQuiz(ArrayList<QuizData> list) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        quizAdapter = new QuizUpcomingAdapter(mContext,list,itemClickListenerOpen);
        bookendAdapter = new Bookends<>(quizAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);
        // Pagination: request the next page when the end of the list comes into view
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The item count dropped, for example after a reset, so itemCount follows it
                    // down. An empty list also re-arms isLoading, so the next fill counts as a new
                    // page.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // The count grew while a load was pending, so that load has landed. For
                    // example, 11 items after page 1 sets itemCount to 11 and currentPage to 2,
                    // the page the next request sends.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }

                    // Fires near the end. With 11 items, 5 visible and bufferItemCount 3, it
                    // triggers once the first visible position reaches 3, since 11 - 5 = 6 <= 3 +
                    // 3. isLoading then stays true until the count grows, which allows one request
                    // per page.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        isLoading = true;
                        if (mBundle == null) {
                            callQuizListAPI(true, false);
                        }
                    }
                } catch (Exception e) {
                    Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both buttons only dismiss the dialog. Appending "" turns a null title or message into the
     * text "null", and the transparent window lets the layout's own shape show.
     */
    public void showDialog(final int pos, String title, String msg) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View promptView = layoutInflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog alertD = new AlertDialog.Builder(mContext).create();
        alertD.setView(promptView);
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = (TextView) promptView.findViewById(R.id.tvtitle);
        textView.setText(title + "");

        TextView textViewmsg = (TextView) promptView.findViewById(R.id.tvmsg);
        textViewmsg.setText(msg + "");
        promptView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertD.dismiss();

            }
        });

        promptView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }


        });

        alertD.show();

    }


    /**
     * Stores its flags for the listeners, shows the centre spinner, and shows the full loading
     * state when showProgress is set and it is not already loading. Exceptions are only logged.
     */
    private void callQuizListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress && (!mProgressLayout.isLoading())) {
                    mProgressLayout.showLoading();
                }
                // Sends the group id and currentPage as strings. Volley delivers the reply to
                // successListener or errorLoginListener on the main thread.
                new APICommunicator().callQuizListAPI_U(getActivity(), addPost_groupId + "", currentPage + "", successListener, errorLoginListener);
            } else {
                // When offline, a toast is shown and a next-page request may be tried again.
                Utils.ToastCustom(mContext);
                if (isRefresh) {
                    isLoading = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Api Response
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Quiz-res", response);
                JSONObject jsonObject = new JSONObject(response);

                // A response_status above zero means success. Otherwise the footer gets a blank
                // label with no retry, and the empty check runs.
                if (jsonObject.getInt("response_status") > 0) {
                    QuizModel quizModel = ResponseParser.getInstance().getQuizList(jsonObject);


                    ArrayList<QuizData> listData = quizModel.getData();
                    // A null data list skips to the empty check, leaving the centre spinner to be
                    // hidden by setEmptyView.
                    if (listData != null) {
                        progressBarCenter.setVisibility(View.GONE);
                        if (!listData.isEmpty()) {
                            // Added before the adapter is updated so quizList and the adapter stay
                            // aligned by position. Page 1 starts both again: the reply's own page
                            // decides, as a page-1 reply may come after the next page was asked for.
                            boolean firstPage = jsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) quizList.clear();
                            quizList.addAll(listData);
                            // For example, a scroll request for page 2 has isRefresh true and
                            // current_page 2, so its items are appended to the existing adapter
                            // instead of rebuilding it.
                            if (!isRefresh || firstPage) {
                                lastpage = quizModel.getLastPage();
                                setupQuiz(listData);
                            } else {
                                // The wrapper is notified because it, not quizAdapter, is what
                                // rvFeed holds.
                                quizAdapter.addItemsToList(listData);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page replaces the footer spinner with a blank label and no
                            // retry, which ends visible loading at the list's end.
                            setGridFooterStatus("", false, false);
                        }

                    }
                    // Runs after both branches: an empty quizList shows the no-quizzes view, a
                    // filled one the content.
                    setEmptyView(quizList);
                } else {
                    setGridFooterStatus("", false, false);
                    setEmptyView(quizList);
                }

            } catch (Exception e) {
                // A parse failure still settles the view. For a next-page request it clears
                // isLoading, so scrolling can ask for that page again.
                e.printStackTrace();
                setEmptyView(quizList);
                if (isRefresh) {
                    isLoading = false;
                }
            }
        }
    };

    //Api Response
    public Response.Listener<String> successListenerRes = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedCom-res", response);
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your post has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    setupLoadingView();
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    quizList.clear();
                    callQuizListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Each state is shown only if it is not already showing, so repeated calls do not restart it.
     * The Refresh button reloads through errorClickListener.
     */
    private void setEmptyView(ArrayList<QuizData> list) {
        progressBarCenter.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "There are no Quizzes scheduled for you right now." , "Please try again.",
                            "Refresh", errorClickListener, Collections.emptyList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!mProgressLayout.isContent()) {
                    mProgressLayout.showContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the empty state first, then the no-connection error with a Try Again button. Only a
     * missing-resource failure is caught here.
     */
    private void setNoInternetEmptyView() {
        progressBarCenter.setVisibility(View.GONE);
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(
                    getResources().getDrawable(R.drawable.ic_comingsoon),"No Internet Connection!",
                    "Couldn't load any data. Please try again."   ,
                    "Try Again", errorClickListener, Collections.emptyList());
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
     * The isLoading parameter hides the field of the same name; it only chooses between spinner
     * and label and leaves paging state alone.
     */
    private void setGridFooterStatus(String message, boolean isLoading, boolean isTryAgain) {

        ProgressBar progressBar = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView progress_label = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (isLoading) {
            progress_label.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            progress_label.setVisibility(View.VISIBLE);
            progress_label.setText(message);
        }
        // With isTryAgain set, tapping the label shows the spinner when online and requests the
        // next page again. If the device is offline, callQuizListAPI shows a toast instead.
        if (isTryAgain) {
            progress_label.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (Utils.isConnected(mContext)) {
                                                          progress_label.setVisibility(View.GONE);
                                                          progressBar.setVisibility(View.VISIBLE);
                                                      }
                                                      if (mBundle == null) {
                                                          callQuizListAPI(true, false);
                                                      }
                                                  }
                                              }
            );
        } else {
            progress_label.setOnClickListener(null);
        }
        // Redraws the rows after the footer changes; it is skipped until the first adapter exists.
        if (quizAdapter != null) {
            quizAdapter.notifyDataSetChanged();
        }
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The status is read at once but acted on 3000 ms later through a Handler.
            final String status = HomeActivity.getConnectivityStatus(context);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Acts only if the list is still empty 3000 ms after the change, and then
                    // reloads from page 1.
                    if (status.contains("Connected") && quizList.size() == 0 && mBundle == null) {
                        isLoading = true;
                        currentPage = 1;
                        itemCount = 0;
                        // A new footer is made here, and the reload with showProgress true
                        // rebuilds the list through setupQuiz.
                        setupLoadingView();
                        callQuizListAPI(false, true);
                    }
                }
            }, 3000);
        }
    };


    @Override
    public void onResume() {
        if (Utils.quizEnd) {
            isLoading = true;
            currentPage = 1;
            itemCount = 0;
            quizList.clear();

            setupLoadingView();

            if (Utils.isConnected(getActivity())) {
                if (mBundle == null) {
                    callQuizListAPI(false, true);
                }
            } else {
                setNoInternetEmptyView();
            }

        }
        super.onResume();
    }

    /**
     * Rebuilds the group adapter over all of listCG. If the reply named a next page, it requests
     * that page: page 1 with a next URL sets pageNo to 2, and the page-2 reply rebuilds with both
     * pages.
     */
    private void setupGroup(ArrayList<GroupListData> list) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(linearLayoutManager);
        groupListViewAdapter = new GroupListViewAdapter(getContext(), list, onListItemClickListener);
        bookendAdapterG = new Bookends<>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapterG);

        // nextUrl comes from "" + value, so a null next URL arrives as the text "null" and ends
        // the chain.
        if (nextUrl != null && !nextUrl.equalsIgnoreCase("") && !nextUrl.equalsIgnoreCase("null")) {
            pageNo++;
            callUserGroupListAPI(false, true);
        }

    }

    /**
     * Reads the row position from the tag stored under R.string.app_name. If the position is
     * inside quizList and the device is online, it pushes a detail fragment built from that quiz's
     * fields as strings through the inherited mFragmentNavigation.
     */
    View.OnClickListener itemClickListenerOpen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Utils.quizEnd = false;
                pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

                if (quizList != null && quizList.size() > pos) {
                    if (Utils.isConnected(mContext)) {
                        if (mFragmentNavigation != null) {
                            mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("quiz", "" + quizList.get(pos).getId_quiz_user_invite(), "" + quizList.get(pos).getId_quiz(), "" + quizList.get(pos).getQuiz_title(), "" + quizList.get(pos).getDuration(), "" + quizList.get(pos).getTotal_marks(),
                                    "" + quizList.get(pos).getGroup_name(), "" + quizList.get(pos).getSection(),
                                    "" + quizList.get(pos).getSemester(),
                                    "" + quizList.get(pos).getStart_time(), "" + quizList.get(pos).getEnd_time(),
                                    "" + quizList.get(pos).getFirst_name(), "" + quizList.get(pos).getLast_name()));
                        }
                    } else {
                        // When offline, a dialog is shown instead of opening the quiz.
                        Utils.showInternetDialog(mContext, "", "");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Rows from the end at which the next page is requested.
     */
    private int firstVisibleItem, bufferItemCount = 3;
    /**
     * currentPage is the page the next request sends. itemCount is the adapter's item count when
     * the last load was counted.
     */
    private int currentPage = 1, itemCount = 0;
    /**
     * True while a page request is pending or expected; it blocks further scroll-triggered
     * requests.
     */
    private boolean isLoading = true;
    /**
     * True while the panel is hidden, so the next toggle opens it.
     */
    private boolean isExpand = true;
    /**
     * Group filter sent with every quiz request; an empty value means no group.
     */
    private String addPost_groupId = "";

    //OnClick Listeners
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mBundle == null) {
                callQuizListAPI(false, true);
            }
        }
    };

    /**
     * Flips isExpand, shows or hides the panel, and sets the arrow to match. The list is raised
     * before showing so the panel draws on top.
     */
    public void TextClickToExpand() {
        if (isExpand) {
            isExpand = false;
            listViewGrouplist.bringToFront();
            slideUpG.show();
            textViewIcon.setBackgroundResource(R.drawable.up_black);
        } else {
            isExpand = true;
            slideUpG.hide();
            textViewIcon.setBackgroundResource(R.drawable.down_black);
        }

    }

    /**
     * Group page to request next; setupGroup advances it while a next URL exists.
     */
    int pageNo = 1;
    String nextUrl = "";

    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        @RequiresApi(api = 21)
        public void onClick(View view) {
            // Same tag scheme as quiz rows, but the index is into listCG.
            int pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            slideUpG.hideImmediately();
            if (listCG != null && listCG.size() > pos) {
                tvPostToGroup.setText(listCG.get(pos).getGroupName());
                tvPostToGroup.setBackgroundResource(R.drawable.btn_border_gray);
                // An id of 0 becomes an empty string, so the request is sent without a group.
                addPost_groupId = listCG.get(pos).getIdGroup() == 0 ? "" : listCG.get(pos).getIdGroup() + "";
                groupNameHint = listCG.get(pos).getGroupName();

                textViewIcon.setBackgroundResource(R.drawable.down_black);
                isExpand = true;
                // Resets paging to page 1 and clears the list before reloading for the chosen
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
    };

    //Api Response
    public Response.Listener<String> successListenerG = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Only a non-empty successful page changes the panel. The "All" entry is added
                // only with page 1, so it stays first.
                if (jsonObject.getInt("response_status") > 0) {
                    GroupListModel model = ResponseParser.getInstance().getGroupList(jsonObject);
                    ArrayList<GroupListData> listData = model.getData();
                    nextUrl = model.getNextPageUrl() + "";
                    if (listData != null && !listData.isEmpty()) {
                        groupList.addAll(listData);
                        if (pageNo == 1) {
                            GroupListData obj_new = new GroupListData();
                            obj_new.setGroupName("All");
                            obj_new.setGroupCategoryName("");
                            obj_new.setGroupCategoryImage("");
                            listCG.add(obj_new);
                        }
                        for (int i = 0; i < listData.size(); i++) {
                            // Only groups in category "10" reach the panel, while groupList keeps
                            // every group.
                            if (listData.get(i).getIdGroupCategory().equalsIgnoreCase("10")) {
                                listCG.add(listData.get(i));
                            }
                        }

                        setupGroup(listCG);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shared by quiz and group requests. Either failure hides the centre spinner and settles
     * quizList's view, and a failed next-page request clears isLoading so it can be retried. The
     * type checks take no action.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(quizList);
            if (isRefresh) {
                isLoading = false;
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
     * Requests group page pageNo with empty filter strings. When offline it shows a toast and the
     * chain stops.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {


        this.showProgress = showProgress;
        if (Utils.isConnected(getContext())) {
            new APICommunicator().callGroupListAPI(getContext(), "", "", pageNo + "", successListenerG, errorLoginListener);
        } else {
            Utils.ToastCustom(getContext());
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws, and that is only logged here.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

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
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
