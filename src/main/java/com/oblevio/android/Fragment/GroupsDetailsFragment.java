/*
 * Shows one group as a six-tab screen (Feeds, Members, Documents, Events, Photos, About) inside
 * HomeActivity, and tints the activity's toolbar for it. The group's title, category, id, type and
 * source flag come in through the five-argument constructor and survive recreation through
 * onSaveInstanceState and onCreate. setupViewPager hands them to every tab both as constructor
 * arguments and in one arguments Bundle. onCreateView binds the views, fills the pager and then
 * calls ChangeTop, which needs the activity to be a HomeActivity and tabGroup to be bound.
 * onHiddenChanged calls ChangeTop again each time the fragment is shown.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.GroupDetailTabAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

/**
 * The lint check is suppressed because this fragment takes its group data through a constructor
 * rather than through its own arguments Bundle. The fields are set by the five-argument
 * constructor and restored from saved state in onCreate after recreation.
 */
@SuppressLint("ValidFragment")
public class GroupsDetailsFragment extends BaseFragment{

    @Bind(R.id.tab_group) TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    /**
     * Context saved in onAttach; the tab listener uses it to reach the input method service.
     */
    private Context mContext;
    private View mRootView;
    /**
     * title, fromSubCat and groupCat stay null, and group_type stays 0, when the empty constructor
     * is used and no saved state is restored.
     */
    String title, fromSubCat,groupCat;
    /**
     * setupViewPager copies it into every tab's arguments as text.
     */
    String groupId;
    /**
     * A value of -1 makes setupViewPager open on the About tab at index 5; it is saved and
     * restored with the other fields.
     */
    int group_type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is non-null only on recreation. The keys match those written in
        // onSaveInstanceState, so a missing string key gives null and a missing group_type gives
        // 0.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            groupCat = savedInstanceState.getString("groupCat");
            groupId = savedInstanceState.getString("groupId");
            fromSubCat = savedInstanceState.getString("fromSubCat");
            group_type = savedInstanceState.getInt("group_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving every field lets an instance rebuilt through the empty constructor create the
        // same tabs again.
        outState.putString("title", title);
        outState.putString("groupCat", groupCat);
        outState.putString("groupId", groupId);
        outState.putString("fromSubCat", fromSubCat);
        outState.putInt("group_type", group_type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext =context;
        // Registers the fragment for options-menu callbacks from its host activity.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is inflated and nothing is bound, so ChangeTop does
        // not run from here.
        if (container == null) {
            return null;
        }
        try {
            mRootView = inflater.inflate(R.layout.fragment_details_groups, null);
            ButterKnife.bind(this, mRootView);
            // setupWithViewPager builds its tabs from the pager's adapter, so setupViewPager has
            // to run first.
            setupViewPager(tabViewPager);
            tabGroup.setupWithViewPager(tabViewPager);

            // ChangeTop runs after binding because it sets tabGroup's elevation and animates its
            // background.
            ChangeTop();
            // The listener moves the pager to the tapped tab's index itself. Each step has its own
            // try, so a failure in one step does not skip the other.
            tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try{
                        tabViewPager.setCurrentItem(tab.getPosition());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        switch (tab.getPosition()) {
                            case 0:

                                break;
                            case 1:

                                break;
                            case 2:
                                break;
                            case 3:

                                break;
                            case 4:

                                break;
                            case 5:
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }catch(Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        return mRootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        try {

            // The child fragment manager ties the tab fragments to this fragment rather than to
            // the activity.
            GroupDetailTabAdapter adapter = new GroupDetailTabAdapter(getChildFragmentManager());
            // This same Bundle instance is set as the arguments of all six tabs.
            Bundle bundle = new Bundle();
            // The concatenation turns the id into a String, so a null groupId is stored as the
            // text "null".
            bundle.putString(AppConstant.INTENT_GROUP_ID, "" + groupId);
            bundle.putInt(AppConstant.INTENT_GROUP_TYPE, group_type);
            bundle.putString("fromSubCat", fromSubCat);
            bundle.putString("title", title);
            bundle.putString("groupCat", groupCat);

            // The order of addFrag calls fixes each tab's index: Feeds 0, Members 1, Documents 2,
            // Events 3, Photos 4, About 5. Only Feeds also gets the title and category, and its
            // constructor takes group_type before fromSubCat.
            Fragment feeds = new FeedsGroupFragment(title,groupCat,groupId,group_type, fromSubCat);
            feeds.setArguments(bundle);
            adapter.addFrag(feeds, "Feeds");
            Fragment members = new GroupMembersTabFragment(groupId,group_type, fromSubCat);
            members.setArguments(bundle);
            adapter.addFrag(members, "Members");
            Fragment documents = new GroupDocumentsTabFragment(groupId,group_type, fromSubCat);
            documents.setArguments(bundle);
            adapter.addFrag(documents, "Documents");
            Fragment events = new GroupEventsTabFragment(groupId,group_type, fromSubCat);
            events.setArguments(bundle);
            adapter.addFrag(events, "Events");
            Fragment photos = new GroupPhotosTabFragment(groupId,group_type, fromSubCat);
            photos.setArguments(bundle);
            adapter.addFrag(photos, "Photos");
            Fragment about = new GroupAboutsTabFragment(groupId,group_type, fromSubCat);
            about.setArguments(bundle);
            adapter.addFrag(about, "About");

            viewPager.setAdapter(adapter);
            // For group_type -1, setCurrentItem(5) selects the sixth page, About, and the linked
            // tabs follow the pager.
            if (group_type == -1) {
                viewPager.setCurrentItem(5);
            }
        }catch(Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try{
            super.onActivityCreated(savedInstanceState);
            initUI();


        }catch(Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    private void initUI() {
    }

    /**
     * The parameter order is title, groupCat, groupId, fromSubCat, group_type, so callers must
     * pass fromSubCat before the int.
     */
    @SuppressLint("ValidFragment")
    public GroupsDetailsFragment(String title, String groupCat, String groupId,String fromSubCat,int group_type) {
        this.title = title;
        this.groupCat=groupCat;
        this.groupId = groupId;
        this.group_type = group_type;
        this.fromSubCat=fromSubCat;
        // Every instance made through this constructor empties these three static lists in Config
        // and records groupId in the static Utils.GroupIdIconPress. An instance rebuilt through
        // the empty constructor does neither.
        Config.autoCompleteEvent.clear();
        Config.autoCompleteIdUsers.clear();
        Config.autoCompleteEmailIdUsers.clear();
        Utils.GroupIdIconPress=groupId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Passing !hidden ties the visible hint to show and hide. Because the toolbar belongs to
        // the activity and is shared, reapplying ChangeTop on show restores this screen's look.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    /**
     * Leaves every field at its default; onCreate restores them from saved state after recreation.
     */
    public GroupsDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * Restyles the HomeActivity toolbar for this group: its title (a null title shows as "null"),
     * title color and icons. It then fades the tab strip, toolbar and status bar to the yellow
     * theme color. Only a fromSubCat equal to "admin", in any letter case, shows the icon and
     * makes getRIcon clickable.
     */
    public void ChangeTop(){
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle(title + "");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.menu_icon_white);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        if(fromSubCat.equalsIgnoreCase("admin")) {
            ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).getRIcon().setClickable(true);
        }else {
            ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
            ((HomeActivity) getActivity()).getRIcon().setClickable(false);
        }
        // Elevation needs API 21. applyDimension converts dp to pixels using the display density;
        // for example, 15 dp at density 2.0 gives 30 px. The app bar drops to 0, so only the tab
        // strip casts a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                    .getDisplayMetrics()));
            tabGroup.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
                    .getDisplayMetrics()));
        }
        try {
            // Hides the soft keyboard. A failure here is only printed, so the color animation
            // still starts.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((tabGroup.getWindowToken()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ArgbEvaluator interpolates each color channel from Utils.colorFrom to theme_yellow over
        // 500 ms. Every frame writes the same color to the tab strip, the toolbar and, from API
        // 21, the status bar.
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_yellow));
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int color = (int) animator.getAnimatedValue();
                    tabGroup.setBackgroundColor(color);
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // The window draws a status bar color only when it draws system bar
                        // backgrounds, so the flag is added before the color is set.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        anim.start();
    }
}
