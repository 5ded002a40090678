/*
 * Shows four assignment lists as tabs. When created, onCreateView inflates the layout, binds views
 * through the generated binder, fills a ViewPager with four child fragments and links it to a
 * TabLayout. A background text view starts hidden. When touched, it hides and the pager is shown
 * 100 ms later. On pause, onPause restores the state with the text view hidden and the pager
 * visible.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Adapter.AssignmentTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseFragment;

public class AssignmentFragment extends BaseFragment {

    private View mRootView;
    private Context mContext;


    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.textViewBackground)
    TextView textViewBackground;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null container, no view is created and none of the setup below runs, so the bound
        // fields stay null.
        if (container == null) {
            return null;
        }
        // Because the root passed is null, layout params from the XML root are not resolved
        // against the container.
        mRootView = inflater.inflate(R.layout.fragment_assignment, null);
        // This must run before any bound field is used below, since it assigns tabGroup,
        // tabViewPager and textViewBackground.
        ButterKnife.bind(this, mRootView);

        // The adapter is set before setupWithViewPager so that the tabs are built from the
        // adapter's page titles.
        setupViewPager(tabViewPager);
        tabGroup.setupWithViewPager(tabViewPager);
        tabGroup.setBackgroundColor(getResources().getColor(R.color.theme_assignment));
        textViewBackground.setVisibility(View.GONE);

        // Selecting a tab moves the pager to the same index; for example, tab 2 shows Completed.
        // Unselecting or reselecting a tab does nothing.
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        textViewBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                textViewBackground.setVisibility(View.GONE);
                // The posted runnable runs on the looper of the thread handling the touch.
                // Failures here are only logged.
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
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
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still runs.
                return false;
            }
        });

        return mRootView;
    }

    /**
     * Pages keep the order they are added in: position 0 is On Going and position 3 is My
     * Assignment. The titles become the tab labels.
     */
    private void setupViewPager(ViewPager viewPager) {
        AssignmentTabAdapter adapter = new AssignmentTabAdapter(getChildFragmentManager());
        adapter.addFrag(new AssignmentFragmentOnGoing(), "On Going");
        adapter.addFrag(new AssignmentFragmentUpComing(), "Upcomming");
        adapter.addFrag(new AssignmentFragmentComplited(), "Completed");
        adapter.addFrag(new AssignmentFragmentMyAssignment(), "My Assignment");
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This leaves the same state as after creation or a completed touch: background hidden,
        // pager visible.
        textViewBackground.setVisibility(View.GONE);
        tabViewPager.setVisibility(View.VISIBLE);
    }


    private void initUI() {

    }

}
