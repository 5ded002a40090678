package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.AttendanceTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

/**
 * Hosts the Course and Group tabs and a FAB that expands into a sheet before opening the create
 * screen. It also restyles HomeActivity's toolbar and status bar.
 */
public class AttendanceFragment extends BaseFragment implements SheetLayout.OnFabAnimationEndListener {

    private View mRootView;
    private Context mContext;
    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.btnSubmitAtt)
    FloatingActionButton btnSubmitAtt;
    @Bind(R.id.rrTab)
    RelativeLayout rrTab;
    @Bind(R.id.bottom_sheet)
    SheetLayout mSheetLayout;


    /**
     * Fragment lifecycle method which is called when this fragment is attached to
     * an activity. Used to keep the activity context for this fragment.
     *
     * @param context Instance of Activity to which this fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Fragment lifecycle method which is called to create the view hierarchy for this
     * fragment.
     *
     * @param inflater           Instance of {@code LayoutInflater} to inflate UI views from
     *                           the resource file.
     * @param container          Instance of the parent view group to which result view
     *                           should be attached.
     * @param savedInstanceState Instance of {@code Bundle} containing previously saved state.
     * @return Instance of {@code View} which is the root view of resource
     * file used by this fragment, or null when there is no container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container no view is built and nothing is bound, so the @Bind fields stay null.
        if (container == null) {
            return null;
        }

        // Inflating with a null parent means the layout root's own layout params are not applied.
        mRootView = inflater.inflate(R.layout.fragment_attendance, null);
        // Must run before any use of the bound fields below.
        ButterKnife.bind(this, mRootView);
        setupViewPager(tabViewPager);
        // ChangeTop reads rrTab and btnSubmitAtt, so it has to come after bind. It also casts the
        // host activity to HomeActivity.
        ChangeTop();
        // The adapter must already be set so the tabs take their titles from it.
        tabGroup.setupWithViewPager(tabViewPager);

        btnSubmitAtt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_attendance)));
        btnSubmitAtt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fab_add));

        mSheetLayout.setFab(btnSubmitAtt);
        mSheetLayout.setFabAnimationEndListener(this);

        // This listener is set after setupWithViewPager, so it moves the pager itself.
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewPager.setCurrentItem(tab.getPosition());
                int tabNo = tab.getPosition();
                // Positions follow the addFrag order in setupViewPager: 0 is Course, 1 is Group.
                // Utils.isMember is false for Course and true for Group. Any other position leaves
                // it unchanged.
                switch (tabNo) {
                    case 0:
                        Utils.isMember = false;
                        btnSubmitAtt.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        Utils.isMember = true;
                        btnSubmitAtt.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tabGroup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btnSubmitAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingActionButtonClick();
            }
        });
        return mRootView;
    }

    /**
     * Only starts the expand animation. Navigation waits for onFabAnimationEnd.
     */
    public void FloatingActionButtonClick() {
        mSheetLayout.expandFab();
    }

    /**
     * Called when the FAB expand animation ends. Opens the create screen when online,
     * otherwise shows the no-internet dialog, then contracts the FAB again.
     */
    @Override
    public void onFabAnimationEnd() {
        // contractFab runs on both branches, so the FAB returns after either the push or the
        // dialog.
        if (Utils.isConnected(mContext)) {
            // When mFragmentNavigation is null nothing is pushed, but the FAB still contracts.
            if (mFragmentNavigation != null) {
                mFragmentNavigation.pushFragment(new CreateAttendanceGroupActivityFragment());
            }
        } else
            Utils.showInternetDialog(mContext, "", "");
        mSheetLayout.contractFab();
    }

    /**
     * Add Fragment to this screen
     *
     * @param viewPager Pager that receives the course and group tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        AttendanceTabAdapter adapter = new AttendanceTabAdapter(getChildFragmentManager());
        // The order of addFrag fixes the tab positions the tab switch relies on.
        adapter.addFrag(new AttendanceFragmentCourse(), "Course");
        adapter.addFrag(new AttendanceFragmentGroup(), "Group");
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragment lifecycle method which is called when the activity's onCreate has completed.
     *
     * @param savedInstanceState Instance of {@link Bundle} containing the
     *                           fragment's previously saved state, if non null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fragment lifecycle method which is called when this fragment is paused.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        tabViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Fragment lifecycle method which is called when this fragment is detached
     * from its parent activity. This method is called after {@link #onDestroy()}
     * is called.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Method called whenever the view of this fragment comes in front of user,
     * or goes to back of the user.
     *
     * @param hidden A boolean which indicates if the view of this fragment should be
     *               hidden or not.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        super.setUserVisibleHint(!hidden);
        // The toolbar belongs to HomeActivity, so it is restyled each time this fragment is shown
        // again.
        if (!hidden) {
            ChangeTop();
            tabViewPager.setVisibility(View.VISIBLE);
            // Any exception here, for example from a null getActivity(), is printed and ignored.
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btnSubmitAtt.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ChangeTop() {

        ((HomeActivity) getActivity()).updateToolbarTitle("Attendance");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 dp gives the app bar zero elevation. 15 dp on rrTab is 30 px at density 2.0, so
            // the tab strip carries the shadow. setElevation needs API 21, hence the guard.
            float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(dpHeight);
            float tabHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            rrTab.setElevation(tabHeight);
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btnSubmitAtt.getWindowToken(), 0);

        // Fades from Utils.colorFrom to the attendance color over 500 ms. ArgbEvaluator blends
        // each colour channel separately.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_attendance));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Updates can arrive after the fragment is detached. Any exception then is printed
                // and swallowed.
                try {
                    int animatedValue = (int) animator.getAnimatedValue();
                    rrTab.setBackgroundColor(animatedValue);
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(animatedValue);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor has an effect only while this flag is set.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(animatedValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();
    }
}
