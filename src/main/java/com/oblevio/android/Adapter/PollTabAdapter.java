/*
 * Gives a ViewPager the poll pages and their titles from two parallel lists kept in step by
 * addFrag. getCount is simply the number of calls so far, and getItem and getPageTitle throw for
 * any index beyond it.
 */
package com.oblevio.android.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblevio.android.UI.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the Polls tab (Ongoing, Completed, My Polls), in the order addFrag is called.
 */
public class PollTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public PollTabAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * A BaseFragment is accepted here but stored as a plain Fragment, and duplicates are not
     * checked, so adding a page twice shows it twice.
     */
    public void addFrag(BaseFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
