/*
 * Hosts the main tabbed screen. A TabLayout of up to ten tabs drives a FragNavController, which
 * keeps a fragment stack per tab inside container_home, while the activity recolors the toolbar,
 * tab strip, floating button and status bar for whichever tab is selected. Two SlideUp panels drop
 * from the toolbar: a group list filled by a Volley call made in onCreate, and a month calendar
 * opened from the right toolbar icon on the Planner tab. Translucent list views behind the panels
 * catch outside touches and close everything through touchOutside. Per-tab help overlays appear
 * after a delay and are marked as seen in shared preferences. Connectivity broadcasts become
 * snackbars, and back presses pop the tab stack before a two-press exit.
 */
package com.oblevio.android.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.CalendarAdapterHome;
import com.oblevio.android.Adapter.GroupCourseListViewAdapter;
import com.oblevio.android.Fragment.AttendanceFragment;
import com.oblevio.android.Fragment.DocumentsFragment;
import com.oblevio.android.Fragment.FeedsFragment;
import com.oblevio.android.Fragment.GradesFragment;
import com.oblevio.android.Fragment.GroupsFragment;
import com.oblevio.android.Fragment.NotificationsFragment;
import com.oblevio.android.Fragment.PlannerFragment;
import com.oblevio.android.Fragment.PollFragment;
import com.oblevio.android.Fragment.QuizFragment;
import com.oblevio.android.Fragment.SearchGroupActivityFragment;
import com.oblevio.android.Fragment.UserProfileFragment;
import com.oblevio.android.Model.GroupCourseListData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.UI.FragNavController;
import com.oblevio.android.UI.FragmentHistory;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.json.JSONObject;

/**
 * FragmentNavigation lets fragments push onto the current tab's stack through pushFragment.
 * TransactionListener calls back after tab switches and fragment transactions so the up arrow can
 * be refreshed. RootFragmentListener supplies the root fragment for each tab index.
 */
public class HomeActivity extends BaseActivity implements BaseFragment.FragmentNavigation, FragNavController.TransactionListener, FragNavController.RootFragmentListener {
    FragmentManager fm;
    /**
     * The ten tab fragments are created and added hidden in createFragments. mFragment is
     * reassigned in onTabSelected to follow the selected tab.
     */
    Fragment fragmentFeed, fragmentGroup, fragmentPlanner, fragmentNoti, fragmentAtt, fragmentDoc, fragmentPoll,
            fragmentQuiz, fragmentGrades, fragmentPro, mFragment;
    /**
     * Month grid adapter attached to R.id.gridview. It is built with the same month instance that
     * setPreviousMonth and setNextMonth change, and refreshCalendar rebuilds its days.
     */
    public CalendarAdapterHome calAdapter;
    /**
     * initTab stores these tag strings on each tab, and onTabSelected plus the color and title
     * lookups switch on them. touchOutside compares "feeds", "groups" and "Planner" as literals,
     * case-insensitively, so changing a constant here means changing those literals too.
     */
    private static final String TAB_TAG_FEEDS = "feeds";
    private static final String TAB_TAG_GROUPS = "groups";
    private static final String TAB_TAG_PLANNER = "Planner";
    private static final String TAB_TAG_SETTINGS = "settings";
    private static final String TAB_TAG_NOTIFICATIONS = "notifications";
    private static final String TAB_TAG_DOCUMENTS = "Documents";
    private static final String TAB_TAG_ATTENDANCE = "Attendance";
    private static final String TAB_TAG_QUIZ = "Quiz";
    private static final String TAB_TAG_POLL = "Polls";
    private static final String TAB_TAG_GRADES = "Grades";
    /**
     * Loaded from R.array.tab_name in onCreate. Its length bounds the loop in updateTabSelection.
     */
    String[] TABS;
    /**
     * Tag of the selected tab. initTab sets it to feeds and onTabSelected replaces it.
     * touchOutside, the right icon, list clicks, back handling and FloatingActionButtonClick all
     * branch on it, and several of those dereference it without a null check.
     */
    String currentTag;
    boolean isRefresh, showProgress;
    @Bind(R.id.container_home)
    FrameLayout container_home;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.RRtabLayout)
    RelativeLayout RRtabLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.btnCreateHelp)
    FloatingActionButton btnCreateHelp;

    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;

    @Bind(R.id.textViewBackgroundBottom)
    ListView textViewBackgroundBottom;        //blank listview for bottom slideview
    @Bind(R.id.textViewBackgroundBottomHelp)
    ListView textViewBackgroundBottomHelp;    //for main background closing
    @Bind(R.id.textViewBackground)
    ListView textViewBackground;              //for title background closing
    @Bind(R.id.icon)
    ImageView rightIconToolbar;
    @Bind(R.id.Ricon)
    RelativeLayout RrightIconToolbar;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.textViewHelp)
    RelativeLayout textViewHelp;
    /**
     * Armed by the first back press at a tab root and cleared by a Runnable 2000 ms later. A
     * second press while it is set takes the exit path in onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Group rows from the last successful group-list response. It starts empty, so a row click
     * before any response arrives reopens the group panel instead of opening a group.
     */
    ArrayList<GroupCourseListData> list = new ArrayList<>();
    int colorTo;
    /**
     * A new Handler is created on every right-icon click. refreshCalendar posts on it and is
     * reached only from the previous/next buttons, whose listeners are installed in that same
     * click. So the handler is already set whenever those buttons run refreshCalendar.
     */
    public Handler handler;
    /**
     * slideUp moves the group list panel (sliderView) and slideUpCal moves the calendar panel
     * (sliderViewCal). Both start hidden and drop from the top.
     */
    private SlideUp slideUp, slideUpCal;
    private View sliderView;
    private View sliderViewCal;
    /**
     * Calendar whose month the grid and title show. The same instance is handed to
     * CalendarAdapterHome in onCreate, and the month buttons change it in place.
     */
    public GregorianCalendar month;
    @Bind(R.id.btnPrevious)
    ImageButton btnPrevious;
    @Bind(R.id.btnNext)
    ImageButton btnNext;
    private GroupCourseListViewAdapter groupListViewAdapter;
    /**
     * Holds the last snackbar shown, so the OK action's listener can dismiss it. Each connectivity
     * broadcast replaces it.
     */
    Snackbar snackbar;//for internet network broadcast
    /**
     * The "from" extra read in onCreate. "Notification" opens the notifications tab instead of
     * loading the group list.
     */
    String from = null;
    /**
     * Date tag of the last tapped calendar cell.
     */
    String date = "";
    /**
     * isExpand is true when the group panel is hidden, so the next toolbar click opens it;
     * isExpandCal plays the same role for the calendar. Every hide or hideImmediately call is
     * paired with setting the flag back to true, and every show with setting it false.
     */
    private boolean isExpand = true, isExpandCal = true;
    @Bind(R.id.imageButton)
    ImageButton imageButton;
    @Bind(R.id.imageButtonRr)
    RelativeLayout imageButtonRr;
    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;
    @Bind(R.id.RRbtnCreateHelp)
    RelativeLayout RRbtnCreateHelp;
    TextView tab_text;
    /**
     * Stack of tab positions, pushed on each tab selection and drained by onBackPressed to decide
     * between popping, returning to Feeds and exiting.
     */
    private FragmentHistory fragmentHistory;
    /**
     * Badge inside the notifications tab's custom view. onCreate copies it to Utils.tab_badge so
     * Utils.setTabNotificationIcon can update it.
     */
    myBadgeView badge1;
    /**
     * Null until built in onCreate. pushFragment, onSaveInstanceState and the transaction
     * callbacks check it before use.
     */
    private FragNavController mNavController;
    /**
     * Preferences file "ck_help_screen", where touchOutside records which help overlays have been
     * seen. It is assigned late in onCreate, after the touch listeners that use it are installed
     * but before any touch can reach them.
     */
    SharedPreferences sharedpreferences;
    myBadgeViewAssignment badgeAssignment;
    Bundle savedBundle;
    private LoadingView mLoadingView;
    @Bind(R.id.img_downarrow)
    ImageView img_downarrow;
    @Bind(R.id.content_slide_up_view)
    RelativeLayout content_slide_up_view;
    @Bind(R.id.content_slide_up_view_cal)
    RelativeLayout content_slide_up_view_cal;
    /**
     * Page number sent with the group-list request. It is set to 1 here and again in onCreate.
     */
    private int currentPage = 1;
    /**
     * Uses SingleTapConfirm so textViewBackground can tell a single tap apart from other gestures.
     */
    private GestureDetector gestureDetector;
    /**
     * Wraps the group adapter for the RecyclerView. setupGroup replaces it on each successful
     * response.
     */
    Bookends<GroupCourseListViewAdapter> bookendAdapter;
    LinearLayoutManager linearLayoutManager;


    /**
     * Order matters throughout: views are bound before any field use, tabs before listeners, fm
     * before createFragments, and the nav controller before switchTab. The intent extras finally
     * pick either the notifications tab or the group-list load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills every @Bind field. A view missing from activity_main fails here, before any field
        // below is read.
        ButterKnife.bind(this);

        //For Android 7 or above network broadcast for internet check
        registerNetworkBroadcastForNougat();

        TABS = getResources().getStringArray(R.array.tab_name);
        // The action bar must be set before initTab calls setTitle on it.
        initToolbar();
        // Adds the tabs and sets currentTag to feeds, which the tint at the end of onCreate relies
        // on.
        initTab();

        fragmentHistory = new FragmentHistory();

        // addHideFragment uses fm, so it has to be assigned before createFragments runs.
        fm = getSupportFragmentManager();
        // Runs after initTab, so its status-bar color wins. The status bar ends onCreate with
        // theme_blue (Utils.colorFrom), not the theme_blue_top that initTab set.
        createFragments();

        // Passing savedInstanceState lets the controller restore its per-tab stacks after
        // recreation. The 10 is the number of root tabs and must match getRootFragment's indices 0
        // to 9.
        mNavController = FragNavController
                .newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container_home)
                .transactionListener(this)
                .rootFragmentListener(this, 10)
                .build();

        // set default tab
        switchTab(0);

        // Publishes the screen width in pixels through Utils.deviceWidth for other classes.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Utils.deviceWidth = metrics.widthPixels;


        // Filled from the "type" extra below and copied into Config.type, even when it stays null.
        String type = null;

        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        currentPage = 1;

        // Both panels are raised above the fragment container so they draw over the current tab's
        // content.
        sliderView = findViewById(R.id.slideView);
        sliderViewCal = findViewById(R.id.slideView_cal);
        sliderView.bringToFront();
        sliderViewCal.bringToFront();

        // The help button, message and its wrapper stay hidden until showHelpScreen reveals them.
        btnCreateHelp.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        RRbtnCreateHelp.setVisibility(View.GONE);

        // Group list panel: it slides from the top, starts hidden, and its listeners do nothing.
        slideUp = new SlideUp.Builder(sliderView)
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

        // calendar adapter
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        // Day cells get onClickListenerWholeScreen, which opens the planner for the tapped date.
        calAdapter = new CalendarAdapterHome(HomeActivity.this, month, onClickListenerWholeScreen);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(calAdapter);
        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the month name and four-digit year in upper case. The right-icon click
        // writes it the same way.
        title.setText(DateFormat.format(
                "MMMM yyyy", month).toString().toUpperCase());


        slideUpCal = new SlideUp.Builder(sliderViewCal)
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


        // These shared autocomplete lists start empty each time this screen is created.
        Config.autoCompleteEvent.clear();
        Config.autoCompleteIdUsers.clear();
        Config.autoCompleteEmailIdUsers.clear();

        // Installed after both SlideUp panels exist, because onTabSelected hides them. The
        // notification launch below selects a tab and fires this listener during onCreate.
        initListener();

        // badge1 exists only after initTab; it is null here if building the notifications tab
        // threw.
        Utils.tab_badge = badge1;
        Utils.setTabNotificationIcon();


        startService(new Intent(this, com.oblevio.android.Service.RetrieveGroupCategoryList.class));
        startService(new Intent(this, com.oblevio.android.Service.RetrieveUserProfile.class));
        img_downarrow.setBackgroundResource(R.drawable.down_white);


        // Only single taps are consumed: the detector reports true on the up event of a tap, and
        // touchOutside then closes everything. Every other event returns false and passes on.
        textViewBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    touchOutside();

                    return true;
                }

                return false;
            }
        });

        // These three overlays close on any touch event, starting with the first down event, and
        // return false so the event still passes on.
        textViewHelp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                touchOutside();
                return false;
            }
        });
        textViewBackgroundBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                touchOutside();
                return false;
            }
        });
        textViewBackgroundBottomHelp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                touchOutside();
                return false;
            }
        });

        // Tapping the drag handle closes the group panel and both overlays behind it.
        rrDrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //slide up and hide
                isExpand = true;
                slideUp.hide();

                textViewBackground.setVisibility(View.GONE);
                textViewBackgroundBottom.setVisibility(View.GONE);
            }
        });

        // RightIcon
        RrightIconToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches on the current fragment's toString. A group details screen with a
                // stored group id opens AddMemberActivity. The groups list pushes a search screen.
                // The Planner tab toggles the calendar. The steps after these branches run in
                // every case.
                if (mNavController != null && mNavController.getCurrentFrag().toString().contains("GroupsDetailsFragment") && !Utils.GroupIdIconPress.equalsIgnoreCase("")) {
                    Intent intent = new Intent(HomeActivity.this, AddMemberActivity.class);
                    intent.putExtra("from", "Group");
                    intent.putExtra("groupId", Utils.GroupIdIconPress);
                    startActivity(intent);
                } else if (mNavController != null && mNavController.getCurrentFrag().toString().contains("GroupsFragment")) {
                    Utils.searchGroupText = "";
                    if (BaseFragment.mFragmentNavigation != null) {
                        BaseFragment.mFragmentNavigation.pushFragment(new SearchGroupActivityFragment());
                    }

                } else if (currentTag.equals(TAB_TAG_PLANNER)) {
                    // The title is refreshed from month because the previous and next buttons may
                    // have moved it since the last open.
                    content_slide_up_view_cal.setVisibility(View.VISIBLE);

                    TextView title = (TextView) findViewById(R.id.title);
                    title.setText(DateFormat.format(
                            "MMMM yyyy", month).toString().toUpperCase());

                    // Opening the calendar closes the group panel instantly, so only one panel
                    // shows at a time. The overlays are raised behind it to catch outside touches.
                    if (isExpandCal) {
                        //slide up
                        isExpandCal = false;
                        slideUpCal.show();

                        //hide group
                        isExpand = true;
                        slideUp.hideImmediately();

                        textViewBackground.setVisibility(View.VISIBLE);
                        textViewBackgroundBottom.setVisibility(View.VISIBLE);
                        textViewBackground.bringToFront();
                        textViewBackgroundBottom.bringToFront();

                    } else {
                        isExpandCal = true;

                        // slide down
                        slideUpCal.hide();
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);

                    }

                }

                // Runs on every click, whatever branch was taken. It creates a fresh Handler and
                // posts one adapter refresh.
                handler = new Handler();
                handler.post(calendarUpdater);

                // Each click installs new listeners on the month buttons, replacing the previous
                // ones.
                btnPrevious.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPreviousMonth();
                        refreshCalendar();
                    }
                });
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNextMonth();
                        refreshCalendar();
                    }
                });
            }
        });

        content_slide_up_view.setVisibility(View.VISIBLE);

        /*Title click*/
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The group panel opens only when the title reads "Groups" (case-insensitive).
                // getTitleForTabTag gives that for Feeds, Groups and Planner. After a group row
                // sets the title to a group name, toolbar clicks can only close the panel.
                if (isExpand) {
                    if (mToolbar.getTitle().toString().equalsIgnoreCase("Groups")) {

                        isExpand = false;
                        slideUp.show();
                        sliderView.bringToFront();

                        //hide cal
                        isExpandCal = true;
                        slideUpCal.hideImmediately();
                        textViewBackground.setVisibility(View.VISIBLE);
                        textViewBackgroundBottom.setVisibility(View.VISIBLE);
                        textViewBackground.bringToFront();
                        textViewBackgroundBottom.bringToFront();

                    }
                } else {
                    isExpand = true;
                    slideUp.hide();
                    textViewBackground.setVisibility(View.GONE);
                    textViewBackgroundBottom.setVisibility(View.GONE);
                }
            }
        });

        setupLoadingView();


        //check intent data
        Bundle extras = getIntent().getExtras();
        from = null;
        // "type" is read only when the "from" key is present; otherwise both stay null.
        if (extras != null) {
            if (extras.containsKey("from")) {
                from = getIntent().getStringExtra("from");
                type = getIntent().getStringExtra("type");
            }
        }

        Config.type = type;
        // Index 3 is Notifications, the fourth tab added in initTab. Selecting it runs
        // onTabSelected, and the group list is not requested on this path.
        if (from != null && from.equalsIgnoreCase("Notification")) {
            mTabLayout.getTabAt(3).select();
            Config.arr.clear();
            Utils.isFromNotification = true;
        } else {

            // Otherwise the first group-list page is requested right away.
            callUserGroupListAPI(false, true);


            // After 2000 ms, on API 21 and above, the app bar gets a 15 dp elevation converted to
            // pixels. At a display density of 2.0 that is 15 × 2 = 30 px.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (Build.VERSION.SDK_INT >= 21) {
                        float elevation = 15;
                        float pixelsHigh = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, getResources().getDisplayMetrics());
                        mAppBarLayout.setElevation(pixelsHigh);

                    }

                }
            }, 2000);


        }


        // setupGroup installs a new layout manager when the response arrives.
        listViewGrouplist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listViewGrouplist.setHasFixedSize(true);

        Utils.searchEventText = "";
        sharedpreferences = getSharedPreferences("ck_help_screen", MODE_PRIVATE);
        // Tinted with the Feeds color, because initTab left currentTag at feeds.
        btnCreateHelp.setBackgroundTintList(ColorStateList.valueOf(getColorForTabTag(currentTag)));

        btnCreateHelp.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_edit_white_24dp));

        // The Feeds help appears while Utils.help_post holds no marker. touchOutside later stores
        // the tag there, which stops it from showing again.
        if (Utils.help_post != null && Utils.help_post.equalsIgnoreCase(""))
            showHelpScreen("Create new post");

    }

    //Register
    private void registerNetworkBroadcastForNougat() {
        // API 24 and above and API 23 both register for CONNECTIVITY_ACTION alone. Older versions
        // also listen for Wi-Fi state changes. onDestroy unregisters the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } else {
            registerInternetCheckReceiver();
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    /**
     * Tab positions follow the add order: Feeds 0, Groups 1, Planner 2, Notifications 3,
     * Attendance 4, Documents 5, Polls 6, Quiz 7. Grades is 8, but only for user type "S" or
     * empty, and Profile is then 9. getRootFragment and the index 3 selects depend on this order.
     */
    private void initTab() {
        if (mTabLayout != null) {
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_feeds).setTag(TAB_TAG_FEEDS).setText("Feeds"));
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_groups).setTag(TAB_TAG_GROUPS).setText("Groups"));
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_planner).setTag(TAB_TAG_PLANNER).setText("Planner"));

            // The notifications tab uses the chat_tab layout so it can carry a badge. If building
            // it throws, the error is logged and the remaining tabs are still added.
            try {
                TabLayout.Tab notificationsTab = mTabLayout.newTab();
                mTabLayout.addTab(notificationsTab);
                notificationsTab.setCustomView(R.layout.chat_tab).setText("Notifications");
                badge1 = new myBadgeView(this, notificationsTab.getCustomView().findViewById(R.id.tab_badge));
                badge1.bringToFront();
                tab_text = new myBadgeView(this, notificationsTab.getCustomView().findViewById(R.id.tab_text));
                notificationsTab.getCustomView().findViewById(R.id.tab_badge);

                notificationsTab.setTag(TAB_TAG_NOTIFICATIONS);
                badge1.updateTabBadge(999);

            } catch (Exception e) {
                e.printStackTrace();
            }


            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_attendance).setTag(TAB_TAG_ATTENDANCE).setText("Attendance"));
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_documents).setTag(TAB_TAG_DOCUMENTS).setText("Documents"));
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_polls).setTag(TAB_TAG_POLL).setText("Polls"));
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_quiz).setTag(TAB_TAG_QUIZ).setText("Quiz"));
            if (Config.currentUserIdType.equalsIgnoreCase("S") || Config.currentUserIdType.equalsIgnoreCase("")) {
                mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_grades).setTag(TAB_TAG_GRADES).setText("Grades"));
            }
            mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.tab_settings).setTag(TAB_TAG_SETTINGS).setText("Profile"));

            // The screen starts styled for Feeds: its title, toolbar color, tab text colors and
            // indicator color.
            setTitle(getTitleForTabTag(TAB_TAG_FEEDS));
            mToolbar.setBackgroundColor(getColorForTabTag(TAB_TAG_FEEDS));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));

            mTabLayout.setTabTextColors(getResources().getColor(R.color.subtitle1), getColorForTabTag(TAB_TAG_FEEDS));
            mTabLayout.setSelectedTabIndicatorColor(getColorForTabTag(TAB_TAG_FEEDS));

            // A scrollable strip allows all nine or ten tabs to fit on narrow screens.
            mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            currentTag = TAB_TAG_FEEDS;

            // On API 21 and above, the status bar takes the darker "top" color of the current tab.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // let the window draw the status bar background
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // status bar takes the tab's top color
                window.setStatusBarColor(getColorForTabTagTop(currentTag));
            }

        }
    }

    /**
     * Posted on handler to refresh the grid from the message queue after the current click
     * finishes.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            calAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Creates one instance per tab and adds each hidden to container_home, the same container
     * FragNavController uses. FragNavController's own roots come separately from getRootFragment.
     * Finally the colors start out as Feeds.
     */
    private void createFragments() {
        fragmentFeed = new FeedsFragment();
        fragmentGroup = new GroupsFragment();
        fragmentPlanner = new PlannerFragment();
        fragmentNoti = new NotificationsFragment();
        fragmentAtt = new AttendanceFragment();
        fragmentDoc = new DocumentsFragment();
        fragmentPoll = new PollFragment();
        fragmentQuiz = new QuizFragment();
        fragmentGrades = new GradesFragment();
        fragmentPro = new UserProfileFragment();

        addHideFragment(fragmentFeed);
        addHideFragment(fragmentGroup);
        addHideFragment(fragmentPlanner);
        addHideFragment(fragmentNoti);
        addHideFragment(fragmentDoc);
        addHideFragment(fragmentAtt);
        addHideFragment(fragmentPoll);
        addHideFragment(fragmentPro);
        addHideFragment(fragmentQuiz);
        addHideFragment(fragmentGrades);

        mFragment = fragmentFeed;

        Utils.colorFrom = getColorForTabTag(TAB_TAG_FEEDS);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            // change the status bar color
            window.setStatusBarColor(Utils.colorFrom);
        }
    }

    /**
     * The position is both the TabLayout index and the FragNavController root index.
     */
    private void switchTab(int position) {
        mNavController.switchTab(position);
    }

    private void initListener() {

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is pushed before switching, so onBackPressed sees every tab
                // selection. Reselection goes to onTabReselected and pushes nothing.
                fragmentHistory.push(tab.getPosition());
                switchTab(tab.getPosition());

                // Every selection first closes the help button, the message and both panels, so
                // nothing from the previous tab stays open.
                btnCreateHelp.setVisibility(View.GONE);

                tvMsg.setVisibility(View.GONE);

                isExpand = true;
                slideUp.hideImmediately();

                //hide cal
                isExpandCal = true;
                slideUpCal.hideImmediately();


                // The group chosen from the panel is forgotten on every tab change.
                Utils.currentGroupName = null;

                String tagName=tab.getTag().toString();
                currentTag = tab.getTag().toString();
                btnCreateHelp.setBackgroundTintList(ColorStateList.valueOf(getColorForTabTag(currentTag)));
                btnCreateHelp.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.ic_edit_white_24dp));

                colorTo = getColorForTabTag(tagName);

                //Bottom text color
                mTabLayout.setTabTextColors(getResources().getColor(R.color.subtitle1), getColorForTabTag(tagName));

                mTabLayout.setSelectedTabIndicatorColor(getColorForTabTag(tagName));

                float elevation = 15;
                float pixelsHigh = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, getResources().getDisplayMetrics());

                Utils.searchEventText = "";

                // Per-tab extras follow the shared steps above. Soft-input mode is set only on
                // Feeds and Polls, so other tabs keep whichever mode was set last.
                switch (tagName) {
                    case TAB_TAG_FEEDS:
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        mFragment = fragmentFeed;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_FEEDS);

                        if (Utils.help_post != null && Utils.help_post.equalsIgnoreCase(""))
                            showHelpScreen("Create new post");
                        break;

                    case TAB_TAG_GROUPS:
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);

                        mFragment = fragmentGroup;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_GROUPS);

                        //change icon
                        btnCreateHelp.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.plus));

                        if (Utils.help_group != null && Utils.help_group.equalsIgnoreCase(""))
                            showHelpScreen("Create new group");

                        break;
                    case TAB_TAG_PLANNER:
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);

                        mFragment = fragmentPlanner;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_PLANNER);


                        //change icon
                        btnCreateHelp.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.plus));

                        if (Utils.help_event != null && Utils.help_event.equalsIgnoreCase(""))
                            showHelpScreen("Create new event");

                        break;
                    // Opening Notifications clears the pending list and resets the counter to 0,
                    // then refreshes the tab badge from those values.
                    case TAB_TAG_NOTIFICATIONS:

                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);
                        img_downarrow.setVisibility(View.GONE);

                        mTabLayout.setTabTextColors(getResources().getColor(R.color.subtitle1), getColorForTabTag(tagName));
                        mTabLayout.setSelectedTabIndicatorColor(getColorForTabTag(tagName));

                        if (Build.VERSION.SDK_INT >= 21) {
                            Window window = getWindow();
                            // let the window draw the status bar background
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // status bar takes the tab's top color
                            window.setStatusBarColor(getColorForTabTagTop(tagName));
                        }

                        mFragment = fragmentNoti;

                        Utils.colorFrom = getColorForTabTag(TAB_TAG_NOTIFICATIONS);
                        Config.arr.clear();

                        Config.notificationCounter = 0;
                        Utils.setTabNotificationIcon();
                        break;
                    case TAB_TAG_ATTENDANCE:
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);
                        mFragment = fragmentAtt;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_ATTENDANCE);

                        break;
                    case TAB_TAG_DOCUMENTS:
                        // Documents drops the app bar elevation to 0 on API 21 and above. Only the
                        // delayed Runnable in onCreate sets it back to 15 dp.
                        if (Build.VERSION.SDK_INT >= 21) {
                            mAppBarLayout.setElevation(0);
                        }

                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);
                        mFragment = fragmentDoc;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_DOCUMENTS);

                        break;
                    case TAB_TAG_POLL:
                        // Polls keeps the keyboard hidden on entry and pans the window instead of
                        // resizing it.
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);
                        mFragment = fragmentPoll;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_POLL);

                        break;

                    case TAB_TAG_QUIZ:
                        textViewBackground.setVisibility(View.GONE);
                        textViewBackgroundBottom.setVisibility(View.GONE);
                        mFragment = fragmentQuiz;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_QUIZ);

                        break;

                    case TAB_TAG_GRADES:
                        mFragment = fragmentGrades;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_GRADES);

                        break;

                    case TAB_TAG_SETTINGS:
                        mFragment = fragmentPro;
                        Utils.colorFrom = getColorForTabTag(TAB_TAG_SETTINGS);

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab clears its stack and switches to it again, returning to that
                // tab's root.
                mNavController.clearStack();
                switchTab(tab.getPosition());
            }
        });
    }

    /**
     * Closes every overlay and both panels and restores the tab's top status-bar color. It also
     * marks the current tab's help as seen. For example, on Groups it writes "groups" into
     * help_group, so the check in onTabSelected fails on later visits.
     */
    private void touchOutside() {

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // status bar takes the tab's top color
            window.setStatusBarColor(getColorForTabTagTop(currentTag));
        }

        btnCreateHelp.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        textViewBackground.setVisibility(View.GONE);
        textViewHelp.setVisibility(View.GONE);
        textViewBackgroundBottom.setVisibility(View.GONE);
        textViewBackgroundBottomHelp.setVisibility(View.GONE);
        img_downarrow.setBackgroundResource(R.drawable.down_white);

        isExpand = true;
        slideUp.hideImmediately();

        isExpandCal = true;
        imageButtonRr.setVisibility(View.GONE);
        slideUpCal.hideImmediately();

        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (currentTag.equalsIgnoreCase("feeds")) {
            editor.putString("help_post", currentTag);
            Utils.help_post = currentTag;
        }
        if (currentTag.equalsIgnoreCase("groups")) {
            editor.putString("help_group", currentTag);
            Utils.help_group = currentTag;
        }
        if (currentTag.equalsIgnoreCase("Planner")) {
            editor.putString("help_event", currentTag);
            Utils.help_event = currentTag;
        }
        // commit writes synchronously, so the marker is on disk before the method returns.
        editor.commit();
    }

    /**
     * At the first month (index 0) the date moves to the last month of the previous year, day 1;
     * otherwise only the month drops by one and the day is kept, capped at that month's last day.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set(month.get(GregorianCalendar.YEAR) - 1, month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            // For example, day 31 of month index 2 becomes day 28 or 29 of index 1, depending on
            // the year.
            month.add(GregorianCalendar.MONTH, -1);
        }

    }

    /**
     * Rebuilds the day list, then notifies the adapter twice: once directly and once through
     * handler.
     */
    public void refreshCalendar() {
        TextView title = (TextView) findViewById(R.id.title);
        calAdapter.refreshDays();
        calAdapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
    }

    /**
     * At the last month (index 11) the date jumps to the first month of the next year, day 1.
     * Otherwise one month is added, keeping the day but capping it at that month's last day; day
     * 31 of index 0 becomes day 28 or 29 of index 1.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set(month.get(GregorianCalendar.YEAR) + 1, month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    /**
     * The loading view is only created and its click handlers cleared; this method does not attach
     * it to the layout.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(this);

        // Disable touch events on loading view
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Stores both flags, then requests page currentPage of all groups. Results go to
     * successListener, failures to errorLoginListener. When offline, a toast appears and list
     * keeps its previous contents.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(this)) {
            new APICommunicator().callAllGroupListAPI(this, "", "" + currentPage, successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(this);
        }
    }

    /**
     * Handles a tap on a group row. The row index is read from the view's tag under key
     * R.string.app_name. On Planner it selects the group and pushes a PlannerFragment; on other
     * tabs it opens the group's details. An index at or beyond list's size reopens the panel
     * instead.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //collapse group list
            slideUp.hideImmediately();

            Utils.isMember = true;

            int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            if (currentTag.equals(TAB_TAG_PLANNER)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                img_downarrow.setVisibility(View.GONE);
                rightIconToolbar.setVisibility(View.GONE);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }

            textViewBackground.setVisibility(View.GONE);
            textViewBackgroundBottom.setVisibility(View.GONE);

            isExpand = true;

            // Planner: the group id and name are stored in Utils, the toolbar shows the name, and
            // a new PlannerFragment goes onto the current tab's stack.
            if (currentTag != null && currentTag.equalsIgnoreCase(TAB_TAG_PLANNER)) {
                try {

                    if (list != null && list.size() > position) {
                        Utils.currentGroupId = list.get(position).getIdGroup();
                        Utils.currentGroupName = list.get(position).getGroup_name();
                        mToolbar.setTitle(list.get(position).getGroup_name());

                        //FragNavController
                        BaseFragment.mFragmentNavigation.pushFragment(new PlannerFragment());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Other tabs: FeedsFragment.callDetail receives the group's name, category, id and
                // member type as strings, plus the constant 2.
                if (list != null && list.size() > position) {
                    try {
                        String memberType = list.get(position).getMember_type();
                        img_downarrow.setVisibility(View.GONE);
                        rightIconToolbar.setVisibility(View.GONE);

                        FeedsFragment.callDetail("" + list.get(position).getGroup_name(), "" + list.get(position).getGroup_category_name(),
                                "" + list.get(position).getIdGroup(), memberType, 2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    //slide up
                    isExpand = false;
                    // No row exists at that position, so the panel is opened again.
                    slideUp.show();

                }


            }

        }
    };

    /**
     * Handles a tap on a calendar day cell, whose tag holds the date string.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.searchEventText = "";
            date = v.getTag(R.string.app_name).toString().trim();

            // Appends a URL-encoded space (%20) and the time 05:30:00 to the date before other
            // code reads the search text.
            Utils.searchEventText = date + "%2005:30:00";


            if (currentTag != null && currentTag.equalsIgnoreCase(TAB_TAG_PLANNER)) {
                try {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                    img_downarrow.setVisibility(View.GONE);
                    rightIconToolbar.setVisibility(View.GONE);
                    BaseFragment.mFragmentNavigation.pushFragment(new PlannerFragment());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closing the calendar last also restores the status bar and marks Planner help as
            // seen.
            touchOutside();
        }
    };

    /**
     * The feed-view response is only logged, with the body decoded using the charset from its
     * headers.
     */
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse result) {
            try {
                Log.e("json", "" + new String(result.data, HttpHeaderParser.parseCharset(result.headers)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Requires response_status above 0; otherwise nothing changes. A parse failure is logged and
     * list keeps its old value.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.getInt("response_status") > 0) {

                    // Example: curr_version 2.0, known 2.0, server latest 2.1 with update_required
                    // 1. Since 2.1 > 2.0 and 2.1 ≠ 2.0, VersionUpdate opens and this activity
                    // finishes. When Home reopens and the same 2.1 arrives, known is already 2.1,
                    // so there is no prompt.
                    float known = Utils.latest_version;
                    Utils.latest_version = Float.parseFloat("" + jsonObject.getDouble("latest_android_version"));
                    Utils.update_required = jsonObject.getInt("update_required");
                    // A newer version the server asks for is prompted once (VersionUpdate's Later opens Home again).
                    if (Utils.update_required > 0 && Utils.latest_version > Utils.curr_version && Utils.latest_version != known) {
                        startActivity(new Intent(HomeActivity.this, VersionUpdate.class));
                        finish();
                    }

                    // The list is parsed and shown even after finish() has been called above.
                    ResponseParser responseParser = new ResponseParser();
                    list = responseParser.getGroupCourseList(jsonObject);

                    setupGroup(list);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shared by the group-list and feed-view requests. It passes list, which still holds the
     * previous result.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {


            setEmptyView(list);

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
     * After a 1000 ms delay, it raises the message, the overlays and the help button above
     * everything and turns the status bar black. Each call posts its own Runnable.
     */
    public void showHelpScreen(final String message) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvMsg.setText(message);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.bringToFront();

                textViewHelp.setVisibility(View.VISIBLE);
                textViewBackgroundBottomHelp.setVisibility(View.VISIBLE);

                textViewHelp.bringToFront();
                textViewBackgroundBottomHelp.bringToFront();

                try {
                    imageButtonRr.setVisibility(View.VISIBLE);
                    imageButtonRr.bringToFront();
                } catch (Exception e) {
                    e.printStackTrace();

                }


                // Alpha runs from 0 to 1 over 500 ms and then back, repeating indefinitely, so one
                // full blink takes 1000 ms.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.REVERSE);
                imageButton.startAnimation(anim);

                RRbtnCreateHelp.setVisibility(View.VISIBLE);
                RRbtnCreateHelp.bringToFront();
                btnCreateHelp.setVisibility(View.VISIBLE);

                tvMsg.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    // let the window draw the status bar background
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // darken the status bar behind the help overlay
                    window.setStatusBarColor(getResources().getColor(R.color.black));
                }
            }
        }, 1000);
    }

    /**
     * An unknown tag returns 0, a fully transparent ARGB color. A null tag throws
     * NullPointerException from the String switch.
     */
    private int getColorForTabTag(String tag) {
        int colorId = 0;

        switch (tag) {
            case TAB_TAG_FEEDS:
                colorId = getResources().getColor(R.color.theme_blue);//feed
                break;

            case TAB_TAG_GROUPS:
                colorId = getResources().getColor(R.color.theme_green); //group
                break;
            case TAB_TAG_PLANNER:
                colorId = getResources().getColor(R.color.theme_orange);
                break;
            case TAB_TAG_NOTIFICATIONS:
                colorId = getResources().getColor(R.color.theme_purple);
                break;

            case TAB_TAG_DOCUMENTS:
                colorId = getResources().getColor(R.color.theme_document);
                break;


            case TAB_TAG_ATTENDANCE:
                colorId = getResources().getColor(R.color.color_attendance);
                break;
            case TAB_TAG_POLL:
                colorId = getResources().getColor(R.color.color_poll);
                break;
            case TAB_TAG_QUIZ:
                colorId = getResources().getColor(R.color.color_quiz);
                break;

            case TAB_TAG_GRADES:
                colorId = getResources().getColor(R.color.theme_grade);
                break;

            case TAB_TAG_SETTINGS:
                colorId = getResources().getColor(R.color.theme_red);
                break;
        }

        return colorId;
    }

    /**
     * Feeds, Groups and Planner all return "Groups", the exact title the toolbar click checks
     * before opening the group panel. An unknown tag returns null.
     */
    private String getTitleForTabTag(String tag) {
        String Title = null;

        switch (tag) {
            case TAB_TAG_FEEDS:
                Title = "Groups";
                break;
            case TAB_TAG_GROUPS:
                Title = "Groups";
                break;
            case TAB_TAG_PLANNER:
                Title = "Groups";
                break;
            case TAB_TAG_NOTIFICATIONS:
                Title = "Notifications";
                break;
            case TAB_TAG_DOCUMENTS:
                Title = "Documents";
                break;

            case TAB_TAG_ATTENDANCE:
                Title = "Attendance";
                break;
            case TAB_TAG_POLL:
                Title = "Polls";
                break;
            case TAB_TAG_QUIZ:
                Title = "Quiz";
                break;

            case TAB_TAG_GRADES:
                Title = "Grades";
                break;

            case TAB_TAG_SETTINGS:
                Title = "Settings";
                break;
        }
        return Title;
    }

    /**
     * Same tag-to-color mapping as getColorForTabTag, using the "_top" colors that go to the
     * status bar. An unknown tag returns 0.
     */
    private int getColorForTabTagTop(String tag) {
        int colorId = 0;

        switch (tag) {
            case TAB_TAG_FEEDS:
                colorId = getResources().getColor(R.color.theme_blue_top);//feed
                break;

            case TAB_TAG_GROUPS:
                colorId = getResources().getColor(R.color.theme_green_top); //group
                break;
            case TAB_TAG_PLANNER:
                colorId = getResources().getColor(R.color.theme_orange_top);
                break;
            case TAB_TAG_NOTIFICATIONS:
                colorId = getResources().getColor(R.color.theme_purple_top);
                break;

            case TAB_TAG_DOCUMENTS:
                colorId = getResources().getColor(R.color.theme_document_top);
                break;


            case TAB_TAG_ATTENDANCE:
                colorId = getResources().getColor(R.color.color_attendance_top);
                break;
            case TAB_TAG_POLL:
                colorId = getResources().getColor(R.color.color_poll_top);
                break;
            case TAB_TAG_QUIZ:
                colorId = getResources().getColor(R.color.color_quiz_top);
                break;

            case TAB_TAG_GRADES:
                colorId = getResources().getColor(R.color.theme_grade_top);
                break;

            case TAB_TAG_SETTINGS:
                colorId = getResources().getColor(R.color.theme_red_top);
                break;
        }

        return colorId;
    }


    private void addHideFragment(Fragment fragment) {

        // Each fragment gets its own transaction. commitAllowingStateLoss does not throw if the
        // activity's state was already saved; the transaction may then be missing after a restore.
        fm.beginTransaction().add(R.id.container_home, fragment).hide(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (currentTag != null) {
                    if (currentTag.equalsIgnoreCase("feeds")) {
                    } else {
                    }
                }

                // The up arrow behaves exactly like the back button.
                onBackPressed();
                return  true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void updateToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean flag) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
    }

    @Override
    public void onBackPressed() {
        // Leaving the Planner clears the date search and the selected group id before any
        // navigation.
        if (currentTag != null && currentTag.equals(TAB_TAG_PLANNER)) {
            Utils.searchEventText = "";
            Utils.currentGroupId = "";
        }

        // Inside a tab, back pops one fragment. Only at a tab root does the history and
        // double-press logic apply.
        if (!mNavController.isRootFragment()) {
            mNavController.popFragment();
        } else {

            if (fragmentHistory.isEmpty()) {
                super.onBackPressed();
            } else {
                // Example: with history [1, 2], the first press shows the toast and a second press
                // within 2000 ms pops both entries; the empty stack then calls
                // super.onBackPressed. With history [2], the second press returns to Feeds and
                // empties the history. A later press then takes the empty-history path.
                if (doubleBackToExitPressedOnce) {

                    if (fragmentHistory.getStackSize() > 1) {
                        while (fragmentHistory.getStackSize() > 0) {
                            fragmentHistory.pop();
                            if (fragmentHistory.isEmpty()) {
                                super.onBackPressed();
                            }
                        }
                    } else {

                        switchTab(0);
                        updateTabSelection(0);
                        fragmentHistory.emptyStack();
                    }
                    return;
                }

                this.doubleBackToExitPressedOnce = true;

                Utils.ToastCustomActivity(HomeActivity.this, "Please click back again to exit.", R.drawable.info, getResources().getColor(R.color.theme_blue));


                // Disarms the exit after 2000 ms, so only two presses inside that window count.
                new Handler().postDelayed(new Runnable() {


                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * Repeats onCreate's notification handling for an activity that is already running.
     * getIntent() still returns the launch intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        try {

            String from = "";
            // getting intent data
            from = intent.getStringExtra("from");

            // A missing "from" extra leaves from null, so this call throws; the catch below logs
            // it and nothing changes.
            if (from.equalsIgnoreCase("Notification")) {
                mTabLayout.getTabAt(3).select();
                Utils.isFromNotification = true;
                Config.arr.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Every connectivity broadcast builds a new snackbar from the current network state.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {

            String status = getConnectivityStatus(context);
            setSnackbarMessage(status, false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    //via api we will send viewfeedslist
    @Override
    public void onStop() {
        // Sends the pending viewed-feed list before the activity stops.
        callFeedView(Utils.mylist);
        super.onStop();
    }

    private void callFeedView(String viewlist) {
        try {
            if (Utils.isConnected(HomeActivity.this)) {
                // The length check uses Utils.mylist; the trimmed value comes from the argument,
                // which onStop passes as that same string.
                if (Utils.mylist.length() > 0) {
                    // Drops the last character of the list before sending it.
                    viewlist = viewlist.substring(0, viewlist.length() - 1);
                    APICommunicator obj = new APICommunicator();
                    // Cleared before the request is sent, so these entries are not sent again even
                    // if the request fails. When offline the list is kept for the next stop.
                    Utils.mylist = "";
                    obj.callViewFeeds(this, viewlist, successListenerViewFeed, errorLoginListener);
                }
            } else {
                Utils.ToastCustom(HomeActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateTabSelection(int currentTab) {

        // Tabs without a custom view throw inside the try and are skipped. initTab gives a custom
        // view only to Notifications.
        for (int i = 0; i < TABS.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            try {
                if (currentTab != i) {
                    tab.getCustomView().setSelected(false);
                } else {
                    tab.getCustomView().setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch logs it and teardown continues.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the per-tab stacks into the bundle that onCreate later passes back to the
        // controller's builder.
        if (mNavController != null)
            mNavController.onSaveInstanceState(outState);
    }

    /**
     * Returns one of three fixed strings. Any active network that is neither Wi-Fi nor mobile also
     * falls through to "No Internet Connection.".
     */
    public static String getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "Connected Wifi.";
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                return "Connected Mobile Data.";
            }
        } else {
            return "No Internet Connection.";
        }
        return "No Internet Connection.";
    }

    private void setSnackbarMessage(String status, boolean showBar) {

        // Matches getConnectivityStatus's exact text. No connection gives an indefinite snackbar
        // with red text; any other status gives a long one with green text.
        if (status.equalsIgnoreCase("No Internet Connection.")) {
            snackbar = Snackbar
                    .make(coordinatorLayout, status, Snackbar.LENGTH_INDEFINITE)
                    .setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();

                        }
                    });

            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.theme_red));

            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } else {

            snackbar = Snackbar
                    .make(coordinatorLayout, status, Snackbar.LENGTH_LONG)
                    .setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();

                        }
                    });

            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));


            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.theme_green));
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        }
    }

    /**
     * Pushes onto the current tab's stack. Before the controller is built, the call is ignored.
     */
    @Override
    public void pushFragment(Fragment fragment) {
        if (mNavController != null)
            mNavController.pushFragment(fragment);
    }

    @Override
    public void onTabTransaction(Fragment currentFragment, int index) {
        // If we have a backstack, show the back button
        if (getSupportActionBar() != null && mNavController != null) {
            updateToolbar();
        }
    }

    /**
     * The up arrow and home icon show only off a tab root. For example, pushing the group search
     * on Groups shows the arrow, and popping back to the root hides it.
     */
    private void updateToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(!mNavController.isRootFragment());
        getSupportActionBar().setDisplayShowHomeEnabled(!mNavController.isRootFragment());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }


    /**
     * Runs after each push or pop, so the up arrow always matches the stack depth.
     */
    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        // If we have a backstack, show the back button
        if (getSupportActionBar() != null && mNavController != null) {
            updateToolbar();
        }
    }

    /**
     * Builds the root for each tab position; FragNavController asks for indices 0 to 9.
     */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                return new FeedsFragment();
            case 1:
                return new GroupsFragment();
            case 2:
                return new PlannerFragment();

            case 3:
                return new NotificationsFragment();


            case 4:
                return new AttendanceFragment();
            case 5:
                return new DocumentsFragment();
            case 6:
                return new PollFragment();
            case 7:
                return new QuizFragment();

            // Repeats initTab's condition so index 8 matches the tab actually added there. When
            // the user type is not "S" and not empty, Grades is absent and Profile sits at 8.
            case 8:

                if (Config.currentUserIdType.equalsIgnoreCase("S") || Config.currentUserIdType.equalsIgnoreCase("")) {
                    return new GradesFragment();

                } else {
                    return new UserProfileFragment();
                }

            case 9:
                return new UserProfileFragment();

        }
        // Any index outside 0 to 9 ends here.
        throw new IllegalStateException("Need to send an index that we know");
    }

    private void setEmptyView(ArrayList<GroupCourseListData> list) {
        if (list == null) {

        } else {
            if (list.isEmpty()) {

            }
        }

    }

    /**
     * Each response installs a new layout manager and a new adapter over the given rows, wrapped
     * in Bookends. Row clicks go to onListItemClickListener.
     */
    private void setupGroup(final ArrayList<GroupCourseListData> list) {

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        listViewGrouplist.setLayoutManager(linearLayoutManager);

        groupListViewAdapter = new GroupCourseListViewAdapter(getApplicationContext(), list, "Groups", onListItemClickListener);
        bookendAdapter = new Bookends<>(groupListViewAdapter);

        listViewGrouplist.bringToFront();
        listViewGrouplist.setAdapter(bookendAdapter);

    }

    /**
     * These accessors expose toolbar parts so fragments can change them.
     */
    public RelativeLayout getTabLayout() {
        return RRtabLayout;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    /**
     * Has the public (View) signature needed for a layout android:onClick handler. Tapping the
     * help button dismisses the overlay and marks it as seen.
     */
    public void HelpFloatingActionButtonClick(View view) {

        touchOutside();
    }

    public ImageView getIcon() {
        return rightIconToolbar;
    }

    public RelativeLayout getRIcon() {
        return RrightIconToolbar;
    }

    public ImageView getImgDownarrow() {
        return img_downarrow;
    }

    public void FloatingActionButtonClick(View view) {
        if (Utils.isConnected(HomeActivity.this)) {

            if (currentTag.equals(TAB_TAG_FEEDS) || currentTag.equals(TAB_TAG_GROUPS)) {
            } else if (currentTag.equals(TAB_TAG_PLANNER)) {
            } else if (currentTag.equals(TAB_TAG_ATTENDANCE)) {

            }

        } else {
            // When offline, the internet dialog is shown with empty title and message.
            Utils.showInternetDialog(HomeActivity.this, "", "");
        }
    }


    /**
     * Overriding only onSingleTapUp to return true makes gestureDetector.onTouchEvent report true
     * just for a tap's up event. That is the signal textViewBackground's listener acts on.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {

            return true;
        }
    }

}
