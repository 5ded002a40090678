/*
 * Gives a ViewPager its guest-list pages from two parallel lists that only addFrag fills, so index
 * i in both lists names the same page and its title. getItem, getCount and getPageTitle only read
 * those lists, and any position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
 */
package com.oblevio.android.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblevio.android.UI.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of an event's guest list (Going, Maybe); each page keeps the arguments its caller set.
 */
public class EventMembersDetailTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public EventMembersDetailTabAdapter(FragmentManager manager) {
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
     * Appends to both lists in one step so they never drift apart, and the order of the calls sets
     * the tab order.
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
