/*
 * Runs a group search screen inside HomeActivity: a text field, a cancel button and a three-page
 * tab pager of Recommended, Members and Admin. Each edit stores the text in the static
 * Utils.searchGroupText, then the page for the current tab is fetched from the adapter and its
 * onResume called again; the keyboard's search key does the same. The currentTab field, seeded
 * from Utils.selectedGroupTab and updated on each tab selection, picks which page type that
 * refresh expects, while selection also sets Utils.isMember. ChangeTop restyles the shared toolbar
 * and fades it and the status bar to the green theme.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.GroupTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

@SuppressLint("ValidFragment")
public class SearchGroupActivityFragment extends BaseFragment {
    private View mRootView;
    private Context mContext;
    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.btnCancel)
    TextView btnCancel;
    /**
     * Index 0 to 2 of the selected tab; it has to match the pager's current item because each
     * refresh casts the page at getCurrentItem() to the type chosen by currentTab.
     */
    int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opting into the options menu lets onOptionsItemSelected below be called for this
        // fragment.
        setHasOptionsMenu(true);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_groups_search, container, false);
        ButterKnife.bind(this, rootView);
        // ChangeTop works only through the host activity and resources, so it can run before the
        // tabs and pages are wired.
        ChangeTop();
        tabGroup.setupWithViewPager(tabViewPager);
        setupViewPager(tabViewPager);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored as a String before the refresh, so every change, deletions
                // included, reaches the page through the shared field.
                Utils.searchGroupText = s + "";
                if (currentTab == 0) {
                    // instantiateItem at the current position hands back that page's fragment,
                    // which is cast to the type for tab 0 and resumed again.
                    SearchRecommendedFragment searchRecommendedFragment = (SearchRecommendedFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                    searchRecommendedFragment.onResume();
                } else if (currentTab == 1) {
                    SearchGroupMembersFragment searchGroupMembersFragment = (SearchGroupMembersFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                    searchGroupMembersFragment.onResume();
                } else if (currentTab == 2) {
                    SearchGroupAdminFragment searchGroupAdminFragment = (SearchGroupAdminFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                    searchGroupAdminFragment.onResume();
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the screen through the activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The index is saved before the pager moves so later refreshes use the new tab;
                // e.g. choosing Admin gives currentTab 2, Utils.isMember true and hides the
                // keyboard, while Recommended sets the flag false and leaves the keyboard up.
                currentTab = tab.getPosition();
                tabViewPager.setCurrentItem(tab.getPosition());
                InputMethodManager imm;
                switch (tab.getPosition()) {
                    case 0:
                        Utils.isMember = false;
                        break;
                    case 1:
                        Utils.isMember = true;
                        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        break;
                    case 2:
                        Utils.isMember = true;
                        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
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

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: the current tab is selected again and its
                // page refreshed as after an edit, and true consumes the action; any other action
                // returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tabGroup.getTabAt(currentTab).select();
                    if (currentTab == 0) {
                        SearchRecommendedFragment searchRecommendedFragment = (SearchRecommendedFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                        searchRecommendedFragment.onResume();
                    } else if (currentTab == 1) {
                        SearchGroupMembersFragment searchGroupMembersFragment = (SearchGroupMembersFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                        searchGroupMembersFragment.onResume();
                    } else if (currentTab == 2) {
                        SearchGroupAdminFragment searchGroupAdminFragment = (SearchGroupAdminFragment) tabViewPager.getAdapter().instantiateItem(tabViewPager, tabViewPager.getCurrentItem());
                        searchGroupAdminFragment.onResume();
                    }
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        GroupTabAdapter adapter = new GroupTabAdapter(getChildFragmentManager());
        adapter.addFrag(new SearchRecommendedFragment(), "Recommended");
        adapter.addFrag(new SearchGroupMembersFragment(), "Members");
        adapter.addFrag(new SearchGroupAdminFragment(), "Admin");
        viewPager.setAdapter(adapter);
        // The starting tab comes from Utils.selectedGroupTab, copied into currentTab so the first
        // refresh casts to the matching page type; e.g. 1 opens Members.
        currentTab = Utils.selectedGroupTab;
        viewPager.setCurrentItem(Utils.selectedGroupTab);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The visible hint follows the hidden state, and showing the fragment again reapplies its
        // toolbar styling.
        super.setUserVisibleHint(!hidden);
        if(!hidden){
            ChangeTop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * All menu item handling is left to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires a HomeActivity host; titles the toolbar Group Search in the primary color, hides
     * the logo icon and down arrow, and shows the up button.
     */
    public void ChangeTop(){
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Group Search");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        }
        // Pan mode shifts the window so the focused search field stays in view instead of resizing
        // the layout when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fades over 500 ms from Utils.colorFrom to theme_green, each channel blended separately
        // by ArgbEvaluator; unlike the quiz screen, only the toolbar and status bar take the
        // color.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_green));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // A failure in any frame, such as a null activity once detached, is
                        // printed and that frame skipped instead of crashing.
                        try {
                            int colorInt = (int) animator.getAnimatedValue();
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
