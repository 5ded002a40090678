/*
 * Shows the user's own quizzes in a paged list for a group picked from a drop-down, with a sliding
 * panel that lists who submitted a tapped quiz. onCreateView binds the views, builds the two
 * SlideUp panels and starts fetching group pages, while onActivityCreated sends the first
 * quiz-list request. The quiz-list reply handler either builds a new adapter or appends to the
 * current one, and a scroll listener asks for each next page. Paging rests on shared fields
 * (currentPage, isLoading, itemCount, quizList and isRefresh), which the reload paths reset before
 * calling callQuizListAPI. All four request types report failures to one error listener, and a
 * connectivity receiver registered while the tab is visible reloads when nothing is loaded.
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
import android.widget.LinearLayout;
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
import com.oblevio.android.Adapter.QuizMyQuizAdapter;
import com.oblevio.android.Adapter.QuizSubmitedAdapter;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.Model.QuizData;
import com.oblevio.android.Model.QuizModel;
import com.oblevio.android.Model.QuizUserListData;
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

public class QuizFragmentMyQuizTab extends BaseFragment {
    private RecyclerView.LayoutManager mLayoutManager;
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.slideView)
    View sliderView;
    @Bind(R.id.btnCan)
    TextView btnCan;
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    @Bind(R.id.textViewIcon)
    TextView textViewIcon;
    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    @Bind(R.id.l1)
    LinearLayout l1;
    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @Bind(R.id.r1)
    RelativeLayout r1;
    /**
     * Adapter and wrapper for the submissions panel; both are rebuilt each time a quiz row is
     * opened and again when its reply arrives.
     */
    QuizSubmitedAdapter quizSubmitedAdapter;
    Bookends<QuizSubmitedAdapter> bookendAdapterSub;
    LinearLayoutManager linearLayoutManager,linearLayoutManagerPost;
    /**
     * Scroll counts read from the layout manager on each scroll event and compared in the paging
     * check.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * The next page is asked for once the rows left below the visible ones are no more than this
     * many.
     */
    private int bufferItemCount = 3;
    private Context mContext;
    private View mRootView;
    private LoadingView mLoadingView;
    /**
     * Page number sent with each quiz-list request; it starts at 1 and the scroll listener
     * advances it each time the list grows.
     */
    private int currentPage = 1;
    private Bundle mBundle;
    FloatingActionButton btnCreate;
    Bookends<QuizMyQuizAdapter> bookendAdapter;
    /**
     * Row count the list had when the last page was taken as arrived; the scroll listener compares
     * it with the current count to spot a new page.
     */
    private int itemCount = 0;
    /**
     * True while a page is awaited; the scroll listener clears it when the row count grows and
     * sets it again when it asks for more.
     */
    private boolean isLoading = true;
    private QuizMyQuizAdapter quizAdapter;
    /**
     * Every quiz received since the last reload, across pages; the click listeners index it with
     * the row position read from the tapped view's tag.
     */
    ArrayList<QuizData> quizList = new ArrayList<>();
    /**
     * Last row position read from a tapped view's tag.
     */
    int pos = 0;
    boolean isCreateCall = false;
    int lastpage = 0;
    String from;

    RelativeLayout mTabLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging restarts at page 1 whenever the view is built.
        currentPage = 1;
        // With no parent container, no view is inflated or bound and the fragment returns none.
        if (container == null) {
            return null;
        }
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_my_quiz, null);
        // Fills the @Bind fields; every step below relies on them.
        ButterKnife.bind(this, mRootView);

        mLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(mLayoutManager);
        // Starts the chain of group-list requests at page 1. setupGroup requests each further
        // page.
        pageNo = 1;
        // successListenerG adds to listCG across pages, so it is emptied before the chain starts
        // over.
        listCG.clear();
        callUserGroupListAPI(false, true);
        // Cleared so that onResume does not reload until something sets the flag again.
        Utils.quizEnd = false;
        LinearLayoutManager controlLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed1.setLayoutManager(controlLayoutManager);
        // The submissions list stays empty until a quiz row is opened.
        rvFeed1.setAdapter(null);

        // slideUp moves sliderView in from the bottom; it starts hidden and itemClickListenerOpen
        // shows it.
        slideUp = new SlideUp.Builder(sliderView).withListeners(new SlideUp.Listener() {
            @Override
            public void onSlide(float percent) {

            }
            @Override
            public void onVisibilityChanged(int visibility) {
            }
        })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        // l1 is visible while this panel is down; the two are switched together in
        // itemClickListenerOpen and the r1 touch listener.
        slideUp.hide();
        l1.setVisibility(View.VISIBLE);

        // Tapping the group label or its arrow toggles the group panel.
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

        // The group panel is looked up directly rather than bound, and brought to the front so it
        // draws above its siblings.
        sliderViewG = mRootView.findViewById(R.id.slideViewG);
        sliderViewG.bringToFront();
        // slideUpG drops the group list from the top; TextClickToExpand shows and hides it.
        slideUpG = new SlideUp.Builder(sliderViewG).withListeners(new SlideUp.Listener() {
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
        // Returning true consumes every touch on rrDrag so none reaches the views beneath; the
        // group panel toggles only when the finger lifts.
        rrDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                if (action == MotionEvent.ACTION_UP) {
                    TextClickToExpand();
                }
                return true;
            }
        });

        // Lifting a finger here closes the submissions panel and shows l1 again; every touch is
        // consumed.
        r1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                if (action == MotionEvent.ACTION_UP) {
                    l1.setVisibility(View.VISIBLE);
                    slideUp.hide();
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        },300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view and the request paths read mContext and mBundle, so both are set before
        // any request.
        mContext = getActivity();
        mBundle = getArguments();
        isCreateCall = true;
        currentPage = 1;
        // The footer view must exist before setupQuiz adds it to the adapter.
        setupLoadingView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Gives rvFeed a layout manager before any reply arrives; setupQuiz replaces it.
        rvFeed.setLayoutManager(linearLayoutManager);
        if (Utils.isConnected(getActivity())) {
            // Without arguments, the first page is requested for all groups. A fragment given
            // arguments skips this load, as do the scroll, retry, resume and connectivity paths,
            // but pull-to-refresh and group selection still request.
            if (mBundle == null) {
                // An empty id is also what a group id of 0 becomes in onListItemClickListener.
                addPost_groupId = "";
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                callQuizListAPI(false, true);
            }
        } else {
            setNoInternetEmptyView();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture stays disabled during the reload and onItemsLoadComplete enables it
                // again 1000 ms after the pull, which stops repeated pulls.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                // Cleared before the request, so a quiz-row tap during the reload finds no entry
                // and sends nothing.
                quizList.clear();
                callQuizListAPI(false, true);
                onItemsLoadComplete();
            }
        });

        try {
            // Registered again in setUserVisibleHint; any failure here is only logged.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner at once and re-enables the pull gesture 1000 ms later, without
     * waiting for the reply.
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

    /**
     * Replaces mLoadingView with a new LoadingView. setupQuiz adds the current one as the footer
     * and setGridFooterStatus changes whichever one is current, so reloads call this before a new
     * adapter is built.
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
     * Builds a new adapter on list, wraps it in Bookends with the loading footer and adds a paging
     * scroll listener. It runs for the reply to a request made with isMore false and for any
     * page-1 reply; other pages are appended through addItemsToList.
     */
    private void setupQuiz(final ArrayList<QuizData> list) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        quizAdapter = new QuizMyQuizAdapter(mContext, list, itemClickListenerOpen, itemClickListenerPublished);
        bookendAdapter = new Bookends<>(quizAdapter);
        bookendAdapter.addFooter(mLoadingView);

        rvFeed.setAdapter(bookendAdapter);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // The list shrank, as after a reload, so itemCount follows it down; an empty
                    // list sets isLoading again so the first growth counts as an arrived page.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // Growth while a page is awaited means the page arrived: the new size is
                    // recorded and currentPage moves to the page to ask for next. Example:
                    // itemCount 10 and currentPage 2 after page 1; page 2 brings the count to 20,
                    // so itemCount becomes 20 and currentPage 3.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }

                    // request the next page once the end of the list comes within the buffer
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        // Example: totalItemCount 11, visibleItemCount 6, firstVisibleItem 3.
                        // Since 11 − 6 = 5 ≤ 3 + 3, page currentPage is requested.
                        // Set even when no request is sent, so scroll events before the next
                        // growth send no duplicate requests. An empty page never makes the list
                        // grow, so paging stops there until a reload.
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

    /*START  code for group*/
    ArrayList<GroupListData> groupList = new ArrayList<GroupListData>();
    private GroupListViewAdapter groupListViewAdapter;
    /**
     * Groups offered in the drop-down: the All entry first, then the kept groups of every page in
     * arrival order.
     */
    ArrayList<GroupListData> listCG = new ArrayList<>();
    private SlideUp slideUp,slideUpG;
    private View sliderViewG;
    /**
     * True while the group panel is closed; TextClickToExpand flips it and choosing a group sets
     * it back.
     */
    private boolean isExpand = true;
    /**
     * isRefresh holds the isMore flag of the latest quiz-list request; the reply and error
     * handlers read it to choose between rebuild and append and to decide whether to clear
     * isLoading.
     */
    boolean isRefresh, showProgress;
    /**
     * Next-page link from the latest group reply, kept as text; empty or "null" ends the chain.
     */
    String nextUrl = "";
    int pageNo = 1;
    /**
     * Group id sent with each quiz-list request; empty when no particular group is chosen.
     */
    private String addPost_groupId = "";
    String groupNameHint, groupName, groupCat = "";
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onClick(View v) {
            // The row position comes from the tag stored under the key R.string.app_name, and it
            // indexes listCG.
            int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (listCG != null && listCG.size() > pos) {
                slideUpG.hideImmediately();
                if (listCG != null && listCG.size() >= pos) {
                    tvPostToGroup.setText(listCG.get(pos).getGroupName());
                    tvPostToGroup.setBackgroundResource(R.drawable.btn_border_gray);
                    // A group id of 0 becomes an empty id, which callQuizListAPI sends as it is.
                    addPost_groupId = listCG.get(pos).getIdGroup() == 0 ? "" : listCG.get(pos).getIdGroup() + "";
                    groupNameHint = listCG.get(pos).getGroupName();
                    textViewIcon.setBackgroundResource(R.drawable.down_black);
                    isExpand = true;
                    // Resets the paging state and reloads from page 1 for the chosen group,
                    // closing the group panel first.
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
    Bookends<GroupListViewAdapter> bookendAdapterG;
    /*END  code for group*/


    View.OnClickListener itemClickListenerOpen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When offline, only the internet dialog appears and the panel stays closed.
            if (Utils.isConnected(getActivity())) {
                try {
                    // Raises the submissions panel with an empty adapter before the request, so
                    // the previous quiz's rows do not show while waiting.
                    l1.setVisibility(View.GONE);
                    slideUp.show();
                    Utils.quizEnd = false;
                    rvFeed1.removeAllViews();

                    linearLayoutManagerPost = new LinearLayoutManager(getActivity());
                    rvFeed1.setLayoutManager(linearLayoutManagerPost);
                    ArrayList<QuizUserListData> list = new ArrayList<>();
                    quizSubmitedAdapter = new QuizSubmitedAdapter(getActivity(), list);
                    bookendAdapterSub = new Bookends<>(quizSubmitedAdapter);
                    rvFeed1.setAdapter(bookendAdapterSub);

                    // pos indexes quizList; a position past its end sends no request.
                    pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                    if (quizList != null && quizList.size() > pos) {
                        callQuizSubmitListAPI(quizList.get(pos).getId_quiz() + "");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                Utils.showInternetDialog(getActivity(), "", "");
            }
        }
    };
    /**
     * Publishes the tapped quiz; on success successListenerQuizPublish reloads the list from page
     * 1.
     */
    View.OnClickListener itemClickListenerPublished = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (quizList != null && quizList.size() > pos) {
                    callQuizPublishAPI(quizList.get(pos).getId_quiz() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles each group-list page. On a positive response_status it appends the page to groupList
     * and the kept groups to listCG, then rebuilds the drop-down through setupGroup, which asks
     * for the next page.
     */
    public Response.Listener<String> successListenerG = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                int responseStatus = jsnobject.getInt("response_status");
                if (responseStatus > 0) {
                    GroupListModel model = ResponseParser.getInstance().getGroupList(jsnobject);
                    ArrayList<GroupListData> list = model.getData();
                    // String concatenation turns a missing link into the text "null", which
                    // setupGroup treats as the end.
                    nextUrl=model.getNextPageUrl()+"";
                    // An empty or missing page ends the chain: setupGroup is not called, so no
                    // further page is requested.
                    if (list != null && !list.isEmpty()) {
                        groupList.addAll(list);
                        // The All entry is added once, with a non-empty first page; it has no
                        // category name or image.
                        if (pageNo == 1) {
                            GroupListData objAll = new GroupListData();
                            objAll.setGroupName("All");
                            objAll.setGroupCategoryName("");
                            objAll.setGroupCategoryImage("");
                            listCG.add(objAll);
                        }
                        // only groups of category "10" are offered for filtering
                        for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIdGroupCategory().equalsIgnoreCase("10")) {
                                        listCG.add(list.get(i));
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
     * Opens the group panel and shows the up arrow when isExpand is true, and closes it with the
     * down arrow otherwise; listViewGrouplist is raised first so it draws above its siblings.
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
     * Rebuilds the drop-down adapter on the whole listCG each time a page arrives, then requests
     * the next page while nextUrl names one. Example: a page-1 reply with a link sets pageNo to 2
     * and requests page 2; a page-2 reply whose link is null ends the chain.
     */
    private void setupGroup(ArrayList<GroupListData> listSS) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(linearLayoutManager);
        groupListViewAdapter = new GroupListViewAdapter(getContext(), listSS, onListItemClickListener);
        bookendAdapterG = new Bookends<>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapterG);
        if (nextUrl != null && !nextUrl.equalsIgnoreCase("") && !nextUrl.equalsIgnoreCase("null")) {
            pageNo++;
            callUserGroupListAPI(false, true);
        }
    }

    /**
     * Requests group page pageNo, sending empty strings for the two other text arguments; replies
     * go to successListenerG and failures to errorLoginListener. When offline, only a toast shows
     * and the chain stops.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.showProgress = showProgress;
        if (Utils.isConnected(getContext())) {
            APICommunicator call = new APICommunicator();
            call.callGroupListAPI(getContext(), "", "", pageNo + "", successListenerG, errorLoginListener);
        } else {
            Utils.ToastCustom(getContext());
        }
    }

    /**
     * Shows a dialog with a transparent background and the given title and text, and both buttons
     * only dismiss it; string concatenation shows a null title or text as "null".
     */
    public void showDialog(int from, String strTittle, String strDescription) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View promptView = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(promptView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTittle = (TextView) promptView.findViewById(R.id.tvtitle);
        tvTittle.setText("" + strTittle);
        TextView tvmsg = (TextView) promptView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + strDescription);
        promptView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        promptView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Requests page currentPage of quizzes for addPost_groupId. isMore is kept in isRefresh for
     * the reply handler, and showProgress shows the full-screen loader unless it is already
     * showing.
     */
    private void callQuizListAPI(boolean isMore, boolean showProgress) {
        try {
            this.isRefresh = isMore;
            this.showProgress = showProgress;

            // A null or "null" group id is normalised to empty before sending.
            if (addPost_groupId == null || addPost_groupId.equalsIgnoreCase("") || addPost_groupId.equalsIgnoreCase("null")) {
                addPost_groupId = "";

            }

            if (Utils.isConnected(mContext)) {
                // The centre spinner shows for every request; the reply, error and empty-view
                // paths hide it.
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator call = new APICommunicator();
                call.callQuizListAPI_M(getActivity(), "" + addPost_groupId, "" + currentPage, successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
                // When offline on a paging request, isLoading is cleared so the next scroll near
                // the end asks for the same page again; a first-page request leaves it set.
                if (isRefresh) {
                    isLoading = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a quiz-list page. A non-empty page is added to quizList and either replaces the
     * adapter or is appended to it. An empty, missing or failed page shows the error page only
     * when quizList holds nothing, and the content otherwise.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Quiz-res", response);
                JSONObject jsnobject = new JSONObject(response);
                int responseStatus = jsnobject.getInt("response_status");
                if (responseStatus > 0) {
                    QuizModel model = ResponseParser.getInstance().getQuizList(jsnobject);
                    ArrayList<QuizData> list = model.getData();
                    if (list != null) {
                        progressBarCenter.setVisibility(View.GONE);
                        if (!list.isEmpty()) {
                            // Page 1 starts quizList again: the reply's own page decides, as a
                            // page-1 reply may come after the next page was asked for.
                            boolean firstPage = jsnobject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) quizList.clear();
                            quizList.addAll(list);
                            // A request made with isMore false also rebuilds from this page alone;
                            // appended rows make the scroll listener's growth check advance
                            // currentPage.
                            if (!isRefresh || firstPage) {
                                lastpage = model.getLastPage();
                                setupQuiz(list);
                            } else {
                                // The Bookends wrapper is the adapter attached to rvFeed, so it is
                                // the one notified.
                                quizAdapter.addItemsToList(list);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // No more rows: the footer's spinner gives way to an empty label, and
                            // since the list does not grow, paging stops until a reload.
                            setEmptyView(quizList);
                            setGridFooterStatus("", false, false);
                        }
                    } else {
                        setEmptyView(quizList);
                    }
                } else {
                    setGridFooterStatus("", false, false);
                    setEmptyView(quizList);
                }
            } catch (Exception e) {
                // A parse failure counts like an empty reply; on a paging request isLoading is
                // cleared so the page is requested again on the next scroll near the end.
                e.printStackTrace();
                setEmptyView(quizList);
                if (isRefresh) {
                    isLoading = false;
                }
            }
        }
    };
    /**
     * Shared by the group, quiz-list, submissions and publish requests, so any of these failing
     * hides the centre spinner and may show the quiz error page. On a paging failure, isLoading is
     * cleared so scrolling retries the page.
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
     * Shows the error page with a Refresh button when list is null or empty, and the content
     * otherwise; each switch is skipped when the layout already shows that state.
     */
    private void setEmptyView(ArrayList<QuizData> list) {
       progressBarCenter.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    // Refresh runs errorClickListener, which reloads only a fragment given no
                    // arguments.
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "You have not created any Quizzes yet.", "Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList());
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
     * Shows the empty state, then the no-connection error with a Try Again button bound to
     * errorClickListener.
     */
    private void setNoInternetEmptyView() {
        progressBarCenter.setVisibility(View.GONE);
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.<Integer>emptyList());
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
     * Requests page currentPage again with the full-screen loader, without resetting any paging
     * field.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null) {
                callQuizListAPI(false, true);
            }
        }
    };

    /**
     * Sets the footer in the current mLoadingView to a spinner or a text label; with isErrorRetry,
     * tapping the label requests the next page. Every call in this file passes an empty label and
     * no retry, which leaves a blank label with no listener.
     */
    private void setGridFooterStatus(String footerText, final boolean isProgress, final boolean isErrorRetry) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        // Tints the spinner by multiplying its drawable with the fixed colour.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isProgress) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(footerText);
        }
        if (isErrorRetry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline the label stays, but the request is still made and
                    // callQuizListAPI shows the offline toast.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        callQuizListAPI(true, false);
                    }
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // Rebinds the quiz rows; a null adapter means no page has arrived yet.
        if (quizAdapter != null) {
            quizAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When Utils.quizEnd is set, the list reloads from page 1 with a new footer view. Only
     * onCreateView and itemClickListenerOpen clear the flag, so every resume while it stays set
     * reloads again.
     */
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
     * On a positive response_status it shows the deletion toast, builds a new footer view and
     * reloads page 1 with fresh paging state.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("EventRespondedCom-res", response);
                JSONObject jsnobject = new JSONObject(response);
                int responseStatus = jsnobject.getInt("response_status");
                if (responseStatus > 0) {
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
     * Builds a new layout manager and adapter on userDataList each time, so the submissions panel
     * shows only the latest reply.
     */
    private void setupCommentList(ArrayList<QuizUserListData> userDataList, int count,String commentId1,String action) {
        try {
            rvFeed1.removeAllViews();
            linearLayoutManagerPost = new LinearLayoutManager(getActivity());
            rvFeed1.setLayoutManager(linearLayoutManagerPost);

            quizSubmitedAdapter = new QuizSubmitedAdapter(getActivity(), userDataList);
            bookendAdapterSub = new Bookends<>(quizSubmitedAdapter);
            rvFeed1.setAdapter(bookendAdapterSub);

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Fills the submissions panel from a positive reply; otherwise only a toast shows and the
     * panel keeps its empty adapter.
     */
    public Response.Listener<String> successListenerQuizSubmits = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("QuizUser-res", response);
                JSONObject jsnobject = new JSONObject(response);
                int responseStatus = jsnobject.getInt("response_status");
                if (responseStatus > 0) {
                    ArrayList<QuizUserListData> userDataList = ResponseParser.getInstance().getQuizUserListModel(jsnobject).getData();
                    // A null data list fails at size(), and the failure is only logged.
                    setupCommentList(userDataList,userDataList.size(),"","");
                }else{
                    Utils.ToastCustomActivity(mContext, "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };
    /**
     * Sends nothing when offline; replies go to successListenerQuizSubmits and failures to
     * errorLoginListener.
     */
    private void callQuizSubmitListAPI(String quizId) {
        if (Utils.isConnected(getActivity())) {
            try {
                APICommunicator call = new APICommunicator();
                call.callQuizUserListAPI(getActivity(), quizId, successListenerQuizSubmits, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a positive response_status it shows the publish toast and reloads from page 1 with fresh
     * paging state; otherwise it shows the problem toast.
     */
    public Response.Listener<String> successListenerQuizPublish = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("QuizUser-res", response);
                JSONObject jsnobject = new JSONObject(response);
                int responseStatus = jsnobject.getInt("response_status");
                if (responseStatus > 0) {
                    Utils.ToastCustomActivity(mContext, "Your Quiz has been published successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    quizList.clear();
                    callQuizListAPI(false, true);
                }else{
                    Utils.ToastCustomActivity(mContext, "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };
    /**
     * Sends nothing when offline; replies go to successListenerQuizPublish.
     */
    private void callQuizPublishAPI(String quizID) {
        if (Utils.isConnected(getActivity())) {
            try {
                APICommunicator call = new APICommunicator();
                call.callQuizPublishAPI(getActivity(), quizID, successListenerQuizPublish, errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits 3000 ms after a connectivity change, then reloads from page 1, but only if nothing
     * is loaded.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The status is read now but acted on 3000 ms later, so a connection that drops within
            // that time still triggers the reload.
            final String status = HomeActivity.getConnectivityStatus(context);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (status.contains("Connected")) {
                        // A fragment given arguments never reloads here.
                        if (quizList.size() == 0 && mBundle == null) {
                            isLoading = true;
                            currentPage = 1;
                            itemCount = 0;
                            setupLoadingView();
                            callQuizListAPI(false, true);
                        }
                    }
                }
            }, 3000);
        }
    };

    /**
     * Registers the connectivity receiver while the tab is visible and unregisters it when hidden;
     * unregistering a receiver that is not registered throws, and that is only logged.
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
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unregisters before the view goes, so no later connectivity change reloads through this
     * fragment; a receiver that is already unregistered only logs the exception.
     */
    @Override
    public void onDestroyView() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
