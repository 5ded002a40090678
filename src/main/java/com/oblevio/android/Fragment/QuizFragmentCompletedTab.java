/*
 * Shows the user's completed quizzes as a paged list with pull-to-refresh, a footer spinner and a
 * slide-down group picker that filters the list. Quiz pages are requested through callQuizListAPI,
 * and successListener either rebuilds the adapter through setupQuiz or appends a page, while a
 * scroll listener asks for the next page as the user nears the end. currentPage, itemCount and
 * isLoading are shared by that scroll listener, the reply handlers and every reset path, and each
 * reset sets them back to page 1 before reloading. Group entries load page after page through
 * callUserGroupListAPI and successListenerG; picking one sets addPost_groupId and reloads. A
 * connectivity receiver reloads when the network returns and nothing is shown.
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
import com.oblevio.android.Adapter.QuizCompletedAdapter;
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

public class QuizFragmentCompletedTab extends BaseFragment
{
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    private View mRootView;
    @Bind(R.id.textViewIcon)
    TextView textViewIcon;
    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;
    private Context mContext;
    private LoadingView mLoadingView;
    /**
     * How many rows may remain below the visible ones before the scroll listener asks for the next
     * page.
     */
    private int bufferItemCount = 3;
    private Bundle mBundle;
    /**
     * currentPage is the page sent with the next quiz request; itemCount is the row count the
     * scroll listener last saw grow, used to notice that an awaited page has arrived.
     */
    private int currentPage = 1, itemCount = 0;
    /**
     * true while a page is requested or awaited; the scroll listener asks for another page only
     * once it is false, and append-mode failures set it false so the same page can be asked for
     * again.
     */
    private boolean isLoading = true;
    /**
     * Every quiz loaded so far across pages; item clicks index into it and setEmptyView judges
     * emptiness by it.
     */
    ArrayList<QuizData> quizList = new ArrayList<>();
    int pos = 0;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    String from;
    boolean showProgress, isRefresh, isCreateCall = false;
    LinearLayoutManager linearLayoutManager;
    private QuizCompletedAdapter quizAdapter;
    Bookends<QuizCompletedAdapter> bookendAdapter;
    Bookends<GroupListViewAdapter> bookendAdapterG;
    private RecyclerView.LayoutManager mLayoutManager;
    String groupName;
    RelativeLayout mTabLayout;
    FloatingActionButton btnCreate;
    String groupNameHint;
    int lastpage = 0;
    /**
     * true means the group picker is hidden, so the next tap on the header shows it.
     */
    private boolean isExpand = true;
    ArrayList<GroupListData> groupList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    private SlideUp slideUpG;
    private View sliderViewG;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        currentPage = 1;
        // With no container there is no place in a layout, so no view is built and none of the
        // setup below runs.
        if (container == null)
        {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_quiz_ongoing, null);
        ButterKnife.bind(this, mRootView);
        mLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(mLayoutManager);
        // Group paging restarts at page 1 and the picker list is emptied, so the 'All' entry added
        // with page 1 is not duplicated when the view is rebuilt.
        pageNo = 1;
        listCG.clear();
        callUserGroupListAPI(false, true);
        // Clearing this flag keeps onResume from starting a second full reload on top of the first
        // one.
        Utils.quizEnd = false;
        tvPostToGroup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TextClickToExpand();
            }
        });

        textViewIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TextClickToExpand();
            }
        });
        // The slide view is raised above its siblings so it draws over the quiz list; it starts
        // hidden and slides in from the top.
        sliderViewG = mRootView.findViewById(R.id.slideView);
        sliderViewG.bringToFront();
        slideUpG = new SlideUp.Builder(sliderViewG)
                .withListeners(new SlideUp.Listener()
                {
                    @Override
                    public void onSlide(float percent)
                    {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility)
                    {
                    }
                })
                .withStartGravity(Gravity.TOP)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        // Returning true for every event consumes ACTION_DOWN, which Android needs before it
        // delivers the later ACTION_UP here; only the release toggles the picker, so a drag over
        // the handle counts as one tap.
        rrDrag.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                final float x = event.getX();
                final float y = event.getY();
                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // mContext is first set here, and callQuizListAPI and the adapters use it, so no quiz
        // request can be made before this point.
        mContext = getActivity();
        mBundle = getArguments();
        isCreateCall = true;
        currentPage = 1;
        // The footer view has to exist before any reply comes back, since setupQuiz attaches it
        // and setGridFooterStatus reads its children.
        setupLoadingView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        if (Utils.isConnected(getActivity()))
        {
            // The first load, like every later reload, runs only when the fragment got no
            // arguments; with arguments no quiz request is made.
            if (mBundle == null)
            {
                addPost_groupId = "";
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                quizList.clear();
                callQuizListAPI(false, true);
            }
        }
        else
        {
            setNoInternetEmptyView();
        }
        // A pull reloads from page 1 with the full-screen loader; the swipe stays disabled until
        // onItemsLoadComplete turns it back on.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                quizList.clear();
                callQuizListAPI(false, true);
                // Runs at once, not on the reply: the refresh spinner stops now and the swipe
                // comes back after 1000 ms whether or not the reload has finished.
                onItemsLoadComplete();
            }
        });
        try
        {
            // A failed registration is only logged, so the list still works, just without reloads
            // on network changes.
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        // Utils.quizEnd asks for a full reload when this tab resumes; paging is reset to page 1
        // and a new footer view is made before the request.
        if (Utils.quizEnd)
        {
            isLoading = true;
            currentPage = 1;
            itemCount = 0;
            quizList.clear();
            setupLoadingView();
            if (Utils.isConnected(getActivity()))
            {
                if (mBundle == null)
                {
                    callQuizListAPI(false, true);
                }
            }
            else
            {
                setNoInternetEmptyView();
            }
        }
        super.onResume();
    }

    void onItemsLoadComplete()
    {
        // Re-enables pull-to-refresh 1000 ms later on the current thread's looper, while the
        // refresh spinner below stops right away.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setupLoadingView()
    {
        try
        {
            // A new footer view is made on every call, so a footer attached to an older adapter is
            // no longer the one setGridFooterStatus updates.
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mLoadingView.setLongClickable(false);
    }

    private void setupQuiz(final ArrayList<QuizData> quizList)
    {
        // Builds a fresh layout manager and an adapter over the given rows with the footer
        // appended; the scroll listener reads this linearLayoutManager field, not the local one
        // made in onActivityCreated.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        quizAdapter = new QuizCompletedAdapter(mContext, quizList, itemClickListenerOpen);
        bookendAdapter = new Bookends<QuizCompletedAdapter>(quizAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                try
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A list that shrank, such as after a reload with fewer rows, lowers the
                    // baseline; an empty list marks a load as awaited, so the next growth counts
                    // as a new page.
                    if (totalItemCount < itemCount)
                    {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0)
                        {
                            isLoading = true;
                        }
                    }
                    // Growth past the baseline means the awaited page arrived, so the baseline
                    // moves up and currentPage points at the next page. With itemCount 0 and 11
                    // rows counted, itemCount becomes 11 and currentPage goes from 1 to 2.
                    if (isLoading && totalItemCount > itemCount)
                    {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }
                    // Fires when the rows past the visible ones fit within the buffer. With 11
                    // rows, 6 visible and the first visible at 3, 11 - 6 = 5 <= 3 + 3 = 6, so page
                    // 2 is requested in append mode without the full-screen loader.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount))
                    {
                        isLoading = true;
                        if (mBundle == null)
                        {
                            callQuizListAPI(true, false);
                        }
                    }
                }
                catch (Exception e)
                {
                    Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a dialog from alert_dialog with a transparent window background; both buttons only
     * dismiss it, and a null title or message shows as 'null' through the string concatenation.
     */
    public void showDialog(final int status, String title, String msg)
    {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
        deleteDialog.setView(convertView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvtitle);
        TextView tvMsg = (TextView) convertView.findViewById(R.id.tvmsg);
        tvTitle.setText("" + title);
        tvMsg.setText("" + msg);
        convertView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                deleteDialog.dismiss();
            }
        });
        convertView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * refresh true means append mode: the reply is added to the current adapter instead of
     * rebuilding it. Both flags are kept in fields because the shared reply listeners read them
     * later.
     */
    private void callQuizListAPI(boolean refresh, boolean showProgress)
    {
        try
        {
            this.isRefresh = refresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext))
            {
                // The small center spinner shows on every online request; the full-screen loader
                // only when showProgress is set and it is not already loading.
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress)
                {
                    if (!mProgressLayout.isLoading())
                    {
                        mProgressLayout.showLoading();
                    }
                }
                APICommunicator apiCommunicator = new APICommunicator();
                // The group filter goes as a string, empty for no filter, together with
                // currentPage as the page number.
                apiCommunicator.callQuizListAPI_C(mContext, "" + addPost_groupId, "" + currentPage,
                        successListener, errorLoginListener);
            }
            else
            {
                // When offline, a toast is shown and a next-page request may be tried again.
                Utils.ToastCustom(mContext);
                if (isRefresh)
                {
                    isLoading = false;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Response.Listener<String> successListener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                Log.e("Quiz-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // Only a positive response_status counts as success; anything else keeps what is
                // already loaded and just settles the footer and the empty view.
                int responseStatus = jsonObject.getInt("response_status");
                if (responseStatus > 0)
                {
                    ResponseParser parser = ResponseParser.getInstance();
                    QuizModel quizListModel = parser.getQuizList(jsonObject);
                    ArrayList<QuizData> quizDatas = quizListModel.getData();
                    if (quizDatas != null)
                    {
                        progressBarCenter.setVisibility(View.GONE);
                        if (!quizDatas.isEmpty())
                        {
                            // quizList keeps every loaded quiz across pages, while the adapter
                            // gets only this page's rows. Page 1 starts both again: the reply's
                            // own page decides, as a page-1 reply may come after the next page
                            // was asked for.
                            boolean firstPage = jsonObject.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) quizList.clear();
                            quizList.addAll(quizDatas);
                            // A non-append request or a page-1 reply rebuilds the adapter and
                            // records the last page; any other page is appended to the existing
                            // adapter, which has to exist from an earlier page-1 reply.
                            if (!isRefresh || firstPage)
                            {
                                lastpage = quizListModel.getLastPage();
                                setupQuiz(quizDatas);
                            }
                            else
                            {
                                quizAdapter.addItemsToList(quizDatas);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent())
                            {
                                mProgressLayout.showContent();
                            }
                        }
                        else
                        {
                            // An empty page ends paging on screen: the footer shows an empty label
                            // with no spinner and no retry, and isLoading stays true, so the
                            // scroll listener asks for nothing more.
                            setGridFooterStatus("", false, false);
                        }
                    }
                    // Chooses between the error screen and the list from all loaded quizzes, not
                    // only this page.
                    setEmptyView(quizList);
                }
                else
                {
                    setGridFooterStatus("", false, false);
                    setEmptyView(quizList);
                }
            }
            catch (Exception ex)
            {
                // A failed parse in append mode sets isLoading false so scrolling can ask for the
                // same page again.
                ex.printStackTrace();
                setEmptyView(quizList);
                if (isRefresh)
                {
                    isLoading = false;
                }
            }
        }
    };
    Response.ErrorListener errorLoginListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError volleyError)
        {
            // Every failed request ends here, group list requests included, since
            // callUserGroupListAPI passes this same listener; in append mode isLoading is set
            // false so scrolling can retry the page.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(quizList);
            if (isRefresh)
            {
                isLoading = false;
            }
            if (volleyError instanceof NetworkError)
            {
            }
            else if (volleyError instanceof ClientError)
            {
            }
            else if (volleyError instanceof ServerError)
            {
            }
            else if (volleyError instanceof AuthFailureError)
            {
            }
            else if (volleyError instanceof ParseError)
            {
            }
            else if (volleyError instanceof NoConnectionError)
            {
            }
            else if (volleyError instanceof TimeoutError)
            {
            }
        }
    };

    private void setEmptyView(ArrayList<QuizData> quizList)
    {
        progressBarCenter.setVisibility(View.GONE);
        // Shows the error state with a Refresh action when nothing is loaded, else the content;
        // the isError and isContent checks keep a state already on screen from being shown again.
        if (quizList == null || quizList.isEmpty())
        {
            try
            {
                if (!mProgressLayout.isError())
                {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "You have not taken any Quizzes yet.",
                            "Please try again.",
                            "Refresh", errorClickListener, Collections.emptyList());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                if (!mProgressLayout.isContent())
                {
                    mProgressLayout.showContent();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void setNoInternetEmptyView()
    {
        progressBarCenter.setVisibility(View.GONE);
        // The layout goes to its empty state first and then to the no-connection error, whose
        // action retries through errorClickListener.
        setNoInternetEmptyViewBlank();
        try
        {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                    "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again",
                    errorClickListener, Collections.emptyList());
        }
        catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
    }

    private void setNoInternetEmptyViewBlank()
    {
        try
        {
            mProgressLayout.showEmpty();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Retry action shared by both error screens; it requests with the full-screen loader, and only
     * when the fragment got no arguments.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (mBundle == null)
            {
                callQuizListAPI(false, true);
            }
        }
    };

    /**
     * Group id sent with each quiz request; empty means no group filter.
     */
    private String addPost_groupId = "";
    String groupCat = "";
    View.OnClickListener itemClickListenerOpen = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            try
            {
                Utils.quizEnd = false;
                // The row's position comes from its tag stored under R.string.app_name; a tag that
                // is not a number is caught below and the click is ignored.
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                // A position outside quizList does nothing, and when offline the internet dialog
                // shows instead of the quiz.
                if (quizList != null && quizList.size() > pos)
                {
                    if (Utils.isConnected(mContext))
                    {
                        if (mFragmentNavigation != null)
                        {
                            // Every quiz field is passed as a string, so a null field arrives as
                            // 'null'.
                            mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("quiz", "" + quizList.get(pos).getId_quiz_user_invite()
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
                                    , "" + quizList.get(pos).getLast_name()));
                        }
                    }
                    else
                    {
                        Utils.showInternetDialog(mContext, "", "");
                    }
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    };


    /**
     * loding true shows the footer spinner; false shows label as text. reload turns the label
     * into a tap-to-retry that requests the next page in append mode.
     */
    private void setGridFooterStatus(String label, boolean loding, boolean reload)
    {
        ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        // The spinner is tinted again on every call.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), android.graphics.PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (loding)
        {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
        else
        {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(label);
        }
        if (reload)
        {
            // The spinner comes back only when online; offline the label stays and the request
            // only shows the toast.
            txtLabel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (Utils.isConnected(mContext))
                    {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null)
                    {
                        callQuizListAPI(true, false);
                    }
                }
            });
        }
        else
        {
            txtLabel.setOnClickListener(null);
        }
        // Redraws the rows so the footer change shows; before the first page there is no adapter
        // and nothing is redrawn.
        if (quizAdapter != null)
        {
            quizAdapter.notifyDataSetChanged();
        }
    }

    int pageNo = 1;

    // for group list
    private void callUserGroupListAPI(boolean refresh, boolean showProgress)
    {
        // Requests page pageNo of the user's groups with empty filters; replies go to
        // successListenerG and failures to the quiz error listener.
        this.showProgress = showProgress;
        if (Utils.isConnected(getContext()))
        {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callGroupListAPI(getContext(), "", "", "" + pageNo, successListenerG, errorLoginListener);
        }
        else
        {
            Utils.ToastCustom(getContext());
        }
    }

    String nextUrl = "";
    public Response.Listener<String> successListenerG = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                int responseStatus = jsonObject.getInt("response_status");
                if (responseStatus > 0)
                {
                    ResponseParser parser = ResponseParser.getInstance();
                    GroupListModel groupListModel = parser.getGroupList(jsonObject);
                    ArrayList<GroupListData> groupListDatas = groupListModel.getData();
                    // A missing next-page URL becomes the text 'null' through concatenation, which
                    // setupGroup treats as the end.
                    nextUrl = groupListModel.getNextPageUrl() + "";
                    if (groupListDatas != null)
                    {
                        if (!groupListDatas.isEmpty())
                        {
                            // groupList keeps every group returned, while listCG holds only the
                            // entries the picker shows.
                            groupList.addAll(groupListDatas);
                            // Page 1 puts an 'All' entry first; it sets no group id, and picking
                            // an entry whose id is 0 clears the filter.
                            if (pageNo == 1)
                            {
                                GroupListData groupListData1 = new GroupListData();
                                groupListData1.setGroupName("All");
                                groupListData1.setGroupCategoryName("");
                                groupListData1.setGroupCategoryImage("");
                                listCG.add(groupListData1);
                            }
                            for (int i = 0; i < groupListDatas.size(); i++)
                            {
                                // Only groups whose category id equals "10" are offered in the
                                // picker.
                                if (groupListDatas.get(i).getIdGroupCategory().equalsIgnoreCase("10"))
                                {
                                    listCG.add(groupListDatas.get(i));
                                }
                            }
                            // setupGroup then chains the next page request, so group pages load
                            // one after another.
                            setupGroup(listCG);
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    };
    ArrayList<GroupListData> listCG = new ArrayList<>();
    private GroupListViewAdapter groupListViewAdapter;
    View.OnClickListener onListItemClickListener = new View.OnClickListener()
    {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View v)
        {
            int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (listCG != null && listCG.size() > position)
            {
                // Hides the picker at once, shows the chosen name in the header, then resets
                // paging so the quiz list reloads from page 1 for that group.
                slideUpG.hideImmediately();
                if (listCG == null || listCG.size() < position)
                {
                    return;
                }
                tvPostToGroup.setText(listCG.get(position).getGroupName());
                tvPostToGroup.setBackgroundResource(R.drawable.btn_border_gray);
                // An id of 0 becomes an empty filter, so the request is not limited to one group.
                addPost_groupId = listCG.get(position).getIdGroup() == 0 ? "" : listCG.get(position).getIdGroup() + "";
                groupNameHint = listCG.get(position).getGroupName();
                textViewIcon.setBackgroundResource(R.drawable.down_black);
                // Marks the picker as collapsed so the next header tap opens it again.
                isExpand = true;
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

    private void setupGroup(ArrayList<GroupListData> listCG2)
    {
        // The picker's adapter is rebuilt over the whole filtered list after each group page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listViewGrouplist.setLayoutManager(linearLayoutManager);
        groupListViewAdapter = new GroupListViewAdapter(getContext(), listCG2, onListItemClickListener);
        bookendAdapterG = new Bookends<GroupListViewAdapter>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapterG);
        // A usable next URL raises pageNo and fetches again, so loading goes on until a reply
        // carries an empty or 'null' next URL.
        if (nextUrl != null && (!nextUrl.equalsIgnoreCase("")) && (!nextUrl.equalsIgnoreCase("null")))
        {
            pageNo++;
            callUserGroupListAPI(false, true);
        }
    }

    public void TextClickToExpand()
    {
        // When collapsed, the picker is raised, shown and the arrow flips up; otherwise it is
        // hidden and the arrow points down.
        if (isExpand)
        {
            isExpand = false;
            listViewGrouplist.bringToFront();
            slideUpG.show();
            textViewIcon.setBackgroundResource(R.drawable.up_black);
        }
        else
        {
            isExpand = true;
            slideUpG.hide();
            textViewIcon.setBackgroundResource(R.drawable.down_black);
        }
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, Intent intent)
        {
            // Waits 3000 ms before checking. It reloads from page 1 only when the status contains
            // "Connected" and no quizzes are loaded.
            final String status = HomeActivity.getConnectivityStatus(context);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The status is read when the broadcast arrives, but quizList is checked after
                    // the delay, so quizzes loaded in the meantime cancel the reload.
                    if ((status.contains("Connected")) && quizList.size() == 0 && mBundle == null)
                    {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // The receiver is registered while the tab is visible and unregistered when hidden;
        // unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught and logged.
        if (isVisibleToUser)
        {
            try
            {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        try
        {
            // Unregistering before the views are torn down keeps new broadcasts from starting a
            // reload after the views are gone.
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * On a positive status, shows a deletion notice and reloads the quizzes from page 1 with the
     * full-screen loader and a new footer view.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                Log.e("EventRespondedCom-res", response);
                JSONObject jsonObject = new JSONObject(response);
                int responseStatus = jsonObject.getInt("response_status");
                if (responseStatus > 0)
                {
                    Utils.ToastCustomActivity(mContext, "Your post has been deleted successfully.",
                            R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    setupLoadingView();
                    currentPage = 1;
                    isLoading = true;
                    itemCount = 0;
                    quizList.clear();
                    callQuizListAPI(false, true);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    };
}
