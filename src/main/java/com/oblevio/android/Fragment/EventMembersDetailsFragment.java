/*
 * Shows the members of one event in two tabs, Going and Maybe, each a child fragment. onCreateView
 * reads the fragment arguments and passes the event id to both pages through setupViewPager. It
 * then links the tab strip to the pager and colors the strip violet.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Adapter.EventMembersDetailTabAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseFragment;

public class EventMembersDetailsFragment extends BaseFragment {
    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    private View mRootView;
    private Context mContext;
    Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // With no container, no view is built and null is returned.
        if (container == null)
            return null;
        mRootView = inflater.inflate(R.layout.fragment_event_member, null);
        ButterKnife.bind(this, mRootView);
        // The arguments must be read before setupViewPager, which takes the event id from them.
        mBundle = getArguments();

        setupViewPager(tabViewPager);
        tabGroup.setupWithViewPager(tabViewPager);
        tabGroup.setBackgroundColor(getResources().getColor(R.color.theme_violet));
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same position: 0 is Going and 1 is Maybe.
                tabViewPager.setCurrentItem(tab.getPosition());

                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                switch (tab.getPosition()) {
                    case 0:

                        break;
                    case 1:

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
        // Both pages are child fragments owned by this fragment's child fragment manager.
        EventMembersDetailTabAdapter adapter = new EventMembersDetailTabAdapter(getChildFragmentManager());

        CommingFragment f1 = new CommingFragment();
        // One Bundle serves both pages, so Going and Maybe get the same event id. Without
        // arguments the Bundle stays empty. If the arguments lack an event_id key, getInt yields 0
        // and that 0 is stored.
        Bundle mFgm = new Bundle();
        if(mBundle != null)
            mFgm.putInt(AppConstant.INTENT_EVENT_ID, mBundle.getInt("event_id"));
        f1.setArguments(mFgm);
        adapter.addFrag(f1, "Going");

        MaybeCommingFragment f2 = new MaybeCommingFragment();
        f2.setArguments(mFgm);
        adapter.addFrag(f2, "Maybe");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();
    }

    private void initUI() {

    }
}
