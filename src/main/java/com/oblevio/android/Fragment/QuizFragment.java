/*
 * Shows the quiz screen inside HomeActivity as a four-page tab pager and restyles that activity's
 * shared toolbar for it. onCreateView inflates and binds the layout, fills the pager, styles the
 * top bar, then links the tab strip to the pager. Selecting a tab moves the pager and writes the
 * static Utils.isMember flag. ChangeTop runs at creation and each time the fragment is shown
 * again, fading the toolbar, rrTab and status bar from Utils.colorFrom to color_quiz.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.QuizTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

public class QuizFragment extends BaseFragment{

    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.rrTab)
    RelativeLayout rrTab;
    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container no view is built, and none of the wiring below runs.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_quiz, null);
        ButterKnife.bind(this, mRootView);
        // The adapter is set before setupWithViewPager so the tab strip takes its tabs and titles
        // from the four pages; ChangeTop must follow the bind because it uses rrTab.
        setupViewPager(tabViewPager);
        ChangeTop();
        tabGroup.setupWithViewPager(tabViewPager);
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tabViewPager.setCurrentItem(tab.getPosition());
                // Ongoing and Upcoming (0 and 1) clear Utils.isMember and Completed (2) sets it;
                // My Quiz (3) falls to default, so the flag keeps whatever value the previous tab
                // left.
                switch (tab.getPosition()) {
                    case 0:
                       Utils.isMember = false;
                        break;
                    case 1:
                        Utils.isMember = false;
                        break;
                    case 2:
                        Utils.isMember = true;
                        break;
                    default:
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
        return mRootView;
    }
    private void setupViewPager(ViewPager viewPager) {
        QuizTabAdapter adapter = new QuizTabAdapter(getChildFragmentManager());
        adapter.addFrag(new QuizFragmentOnGoingTab(), "Ongoing");
        adapter.addFrag(new QuizFragmentUpcommingTab(), "Upcoming");
        adapter.addFrag(new QuizFragmentCompletedTab(), "Completed");
        adapter.addFrag(new QuizFragmentMyQuizTab(), "My Quiz");
        viewPager.setAdapter(adapter);
        // Config.currentUserIdType must be non-null here; a value of "F" in either case opens the
        // pager on page 3, My Quiz, and the tab strip follows once it is linked.
        if (Config.currentUserIdType.equalsIgnoreCase("F")) {
            tabViewPager.setCurrentItem(3);
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {

    }
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The visible hint mirrors the hidden state, and on being shown again the toolbar is
        // restyled for this screen.
        super.setUserVisibleHint(!hidden);
        if(!hidden){
            ChangeTop();
        }
    }
    /**
     * Needs a HomeActivity host and a bound rrTab; titles the toolbar Quiz in the primary color,
     * shows the logo icon, and hides the down arrow and the up button.
     */
    public void ChangeTop(){
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Quiz");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        // From API 21 the app bar loses its elevation and rrTab gets 1 dp, converted to pixels by
        // display density, e.g. 2 px at density 2.0.
        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()
            ));
            rrTab.setElevation(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()
            ));

        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rrTab.getWindowToken(), 0);
        // ArgbEvaluator blends each color channel separately; with the default ease-in-out timing
        // the fraction at 250 of 500 ms is 0.5, so a red channel going from 0 to 200 shows 100
        // there.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_quiz));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // Each frame gives one color to rrTab, the toolbar if present and, from
                        // API 21, the status bar; any exception, such as a null activity after
                        // detaching, is printed and that frame skipped.
                        try {
                            int colorInt = (int) animator.getAnimatedValue();
                            rrTab.setBackgroundColor(colorInt);
                            if (((HomeActivity) getActivity()).getToolbar() != null) {
                                ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(colorInt);
                            }
                            if (Build.VERSION.SDK_INT >= 21) {
                                Window window = getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(colorInt);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                });
        colorAnimation.start();

    }
}
