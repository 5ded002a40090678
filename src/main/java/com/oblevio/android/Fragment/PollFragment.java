/*
 * Shows a three-page polls screen (ongoing, completed, my polls) inside HomeActivity. onCreateView
 * binds the views, fills the pager, links the tab strip to it and restyles the shared toolbar
 * through ChangeTop. The tab listener records in Utils.isMember whether My Polls is selected. When
 * Config.currentUserIdType is F, My Polls opens both after creation and whenever the fragment is
 * shown again.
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
import com.oblevio.android.Adapter.PollTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

public class PollFragment extends BaseFragment {

    private View mRootView;

    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.rrTab)
    RelativeLayout rrTab;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no parent container there is no UI, so nothing is inflated or bound.
        if (container == null) {
            return null;
        }

        mRootView = inflater.inflate(R.layout.fragment_polls, null);
        ButterKnife.bind(this, mRootView);
        // The adapter is set before setupWithViewPager so the strip can build its three tabs from
        // the adapter's titles.
        setupViewPager(tabViewPager);
        tabGroup.setupWithViewPager(tabViewPager);
        ChangeTop();

        // Besides moving the pager, selection sets Utils.isMember to true only for tab 2 (My
        // Polls) and to false for tabs 0 and 1.
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewPager.setCurrentItem(tab.getPosition());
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

    /**
     * The F check and the tab listener rely on these indices: 0 is Ongoing, 1 is Completed and 2
     * is My Polls.
     */
    private void setupViewPager(ViewPager viewPager) {
        PollTabAdapter adapter = new PollTabAdapter(getChildFragmentManager());
        adapter.addFrag(new PollFragmentOngoing(), "Ongoing");
        adapter.addFrag(new PollFragmentCompleted(), "Completed");
        adapter.addFrag(new PollFragmentMyPolls(), "My Polls");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // This runs after onCreateView, so the pager already has its adapter. F users start on My
        // Polls, and everyone else keeps the pager's current page. The comparison ignores case and
        // needs currentUserIdType to be non-null.
        if(Config.currentUserIdType.equalsIgnoreCase("F"))
        {
            tabViewPager.setCurrentItem(2);
        }

    }

    private void initUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onCreateView does not run again when a hidden fragment is shown, so the toolbar styling and
     * the F page choice are reapplied here. The visible hint follows !hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
            if(Config.currentUserIdType.equalsIgnoreCase("F"))
            {
                tabViewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Applies the same toolbar restyling as NotificationsFragment.ChangeTop, but with the title
     * Polls and a fade to color_poll. It needs an attached HomeActivity host and a bound rrTab.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Polls");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);

        // Elevation calls exist only from Lollipop on. At a density of 3.0, rrTab's 15 dp becomes
        // 45 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics()));
            rrTab.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics()));
        }


        // Closes any open soft keyboard using rrTab's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rrTab.getWindowToken(), 0);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_poll));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame colors rrTab, the toolbar and, on API 21 and later, the status bar.
                // The status bar needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to
                // show. The catch prints any exception raised when a frame arrives once
                // getActivity() returns null.
                try {
                    int color = (int) animator.getAnimatedValue();
                    rrTab.setBackgroundColor(color);
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }

                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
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
