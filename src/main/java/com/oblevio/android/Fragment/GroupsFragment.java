/*
 * Shows the top-level groups screen: a three-tab pager (Recommended, Members, Admin) under the
 * HomeActivity toolbar, plus a floating action menu whose two buttons start creating or joining a
 * group. Tapping either button records the choice in isCreateClick and expands the bottom sheet
 * from f2. When that animation ends, onFabAnimationEnd pushes the create or join screen through
 * the inherited mFragmentNavigation and contracts the sheet. While the menu is open, a full-screen
 * overlay replaces the pager; onPause, onHiddenChanged and a touch on the overlay bring the pager
 * back. When the static Config.isGroupCreated flag is set, the next resume or show jumps to the
 * Admin tab and clears the flag.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.GroupTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

public class GroupsFragment extends BaseFragment implements SheetLayout.OnFabAnimationEndListener {

    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.f_menu)
    FloatingActionMenu materialDesignFAM;
    @Bind(R.id.f1)
    FloatingActionButton f1;
    @Bind(R.id.f2)
    FloatingActionButton f2;
    @Bind(R.id.textViewBackground)
    TextView textViewBackground;
    @Bind(R.id.rrTab)
    RelativeLayout rrTab;
    @Bind(R.id.bottom_sheet)
    SheetLayout mSheetLayout;

    /**
     * Context saved in onAttach. The tab listener uses it for the input method service, and
     * onFabAnimationEnd uses it for the connectivity check and the dialog.
     */
    private Context mContext;

    private View mRootView;
    boolean Loaded = false;
    /**
     * Set true by f2 (create) and false by f1 (join); read when the sheet animation ends to choose
     * which fragment to push.
     */
    Boolean isCreateClick = false;

    public GroupsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !Loaded) {
            Log.e("group", "oncreate");
            Loaded = false;
        } else if (isVisibleToUser && Loaded) {
            Log.e("group", "oncreate");
            Loaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is made and nothing is bound.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_groups, null);
        ButterKnife.bind(this, mRootView);
        // The adapter is set before ChangeTop because ChangeTop selects tab 1 or 2 on the pager.
        setupViewPager(tabViewPager);
        materialDesignFAM.bringToFront();
        ChangeTop();
        tabGroup.setupWithViewPager(tabViewPager);
        // The screen always starts with the overlay hidden and the menu visible, whatever the
        // layout declares.
        textViewBackground.setVisibility(View.GONE);
        materialDesignFAM.setVisibility(View.VISIBLE);
        // Each tab stores its index in Utils.selectedGroupTab and sets Utils.isMember: false for
        // Recommended (0), true for Members (1) and Admin (2). Tabs 1 and 2 also hide the soft
        // keyboard; HIDE_NOT_ALWAYS keeps it open if it was shown forced.
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        Utils.selectedGroupTab = 0;
                        Utils.isMember = false;
                        materialDesignFAM.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        Utils.selectedGroupTab = 1;
                        Utils.isMember = true;
                        materialDesignFAM.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tabGroup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    case 2:
                        Utils.selectedGroupTab = 2;
                        Utils.isMember = true;
                        materialDesignFAM.setVisibility(View.VISIBLE);
                        InputMethodManager imm11 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm11.hideSoftInputFromWindow(tabGroup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    default:
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        materialDesignFAM.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the menu. Opening shows the overlay, raises the overlay and then the
                // menu so the menu stays on top, and hides the pager; closing reverses all three.
                if (materialDesignFAM.isOpened()) {
                    textViewBackground.setVisibility(View.GONE);
                    materialDesignFAM.close(true);
                    tabViewPager.setVisibility(View.VISIBLE);
                } else {
                    textViewBackground.setVisibility(View.VISIBLE);
                    textViewBackground.bringToFront();
                    materialDesignFAM.bringToFront();
                    materialDesignFAM.open(true);
                    tabViewPager.setVisibility(View.GONE);
                }
            }
        });
        // Any touch on the overlay closes the menu and hides the overlay. The pager reappears 100
        // ms later through a Handler on the current thread's looper. Returning false leaves the
        // touch unconsumed, and each event of a gesture repeats these steps.
        textViewBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                materialDesignFAM.close(true);
                textViewBackground.setVisibility(View.GONE);
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                tabViewPager.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // The sheet grows out of f2 whichever button was pressed, and it calls onFabAnimationEnd
        // on this fragment when the animation finishes.
        mSheetLayout.setFab(f2);
        mSheetLayout.setFabAnimationEndListener(this);
        f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button stays hidden until onResume or onHiddenChanged shows it again.
                materialDesignFAM.hideMenuButton(true);
                isCreateClick = false;
                FloatingActionButtonClickCreate();
            }
        });
        f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDesignFAM.hideMenuButton(true);
                isCreateClick = true;
                FloatingActionButtonClickCreate();
            }
        });
        return mRootView;
    }

    public void FloatingActionButtonClickCreate() {
        mSheetLayout.expandFab();
    }

    @Override
    public void onFabAnimationEnd() {
        // Without a connection an internet dialog appears and nothing is pushed, and a null
        // mFragmentNavigation also pushes nothing. In every case the sheet is contracted
        // afterwards.
        if (Utils.isConnected(mContext)) {
            if (mFragmentNavigation != null) {
                if (isCreateClick) {
                    mFragmentNavigation.pushFragment(new CreateGroupActivityFragment());
                } else {
                    mFragmentNavigation.pushFragment(new CreateGroupJoinActivityFragment());
                }
            }
        } else {
            Utils.showInternetDialog(mContext, "", "");
        }
        mSheetLayout.contractFab();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Tab indexes follow the order of addFrag calls: Recommended 0, Members 1, Admin 2. Index
        // 2 is what the code here selects for Admin.
        GroupTabAdapter adapter = new GroupTabAdapter(getChildFragmentManager());
        adapter.addFrag(new RecommendedFragment(), "Recommended");
        adapter.addFrag(new GroupMembersFragment(), "Members");
        adapter.addFrag(new GroupAdminFragment(), "Admin");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings back the menu button that an f1 or f2 click hid.
        materialDesignFAM.showMenuButton(true);
        // The flag is consumed once: the pager moves to Admin and the flag is cleared, so later
        // resumes keep the current tab.
        if (Config.isGroupCreated) {
            tabViewPager.setCurrentItem(2);
            Config.isGroupCreated = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the open-menu state so that returning to this screen finds the menu closed and
        // the pager visible.
        textViewBackground.setVisibility(View.GONE);
        materialDesignFAM.close(true);
        tabViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, the fragment reapplies its toolbar look, resets the overlay and the
        // menu, and handles isGroupCreated as onResume does. ChangeTop also reselects tab 1 or 2,
        // so the tab chosen before hiding is not kept.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
            textViewBackground.setVisibility(View.GONE);
            tabViewPager.setVisibility(View.VISIBLE);
            materialDesignFAM.showMenuButton(true);
            if (Config.isGroupCreated) {
                tabViewPager.setCurrentItem(2);
                Config.isGroupCreated = false;
            }
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textViewBackground.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restyles the shared HomeActivity toolbar for the groups list: the "Groups" title, a visible
     * search icon and a clickable right icon. It then fades the tab container, toolbar and status
     * bar from Utils.colorFrom to theme_green over 500 ms.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Groups");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.search_icon_w);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        ((HomeActivity) getActivity()).getRIcon().setClickable(true);
        // From API 21 the app bar gets 0 dp elevation and the tab container 15 dp, converted by
        // display density; for example, 15 dp at density 3.0 gives 45 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                    .getDisplayMetrics()));
            rrTab.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
                    .getDisplayMetrics()));
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rrTab.getWindowToken(), 0);
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_green));
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int color = (int) animator.getAnimatedValue();
                    rrTab.setBackgroundColor(color);
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // The window draws a status bar color only when it draws system bar
                        // backgrounds, so the flag is set before the color.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        anim.start();
        try {
            // A currentUserIdType of "F", in any case, opens Admin (2), and any other value opens
            // Members (1). A null type throws inside the try, the exception is printed, and the
            // tab stays as it was.
            if (Config.currentUserIdType.equalsIgnoreCase("F")) {
                tabViewPager.setCurrentItem(2);
            } else {
                tabViewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
