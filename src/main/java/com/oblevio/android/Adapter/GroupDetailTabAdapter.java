/*
 * Holds a group's tab pages and titles in two parallel lists that addFrag fills in step, so the
 * n-th call becomes the n-th tab. As a FragmentStatePagerAdapter it may destroy off-screen pages
 * and save their state, while the other tab adapters keep every page they create.
 */
package com.oblevio.android.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The six tabs of a group (Feeds to About); each page keeps the arguments its caller set.
 */
public class GroupDetailTabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public GroupDetailTabAdapter(FragmentManager manager) {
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
     * Accepts any Fragment, not only a BaseFragment, and a position past the last call makes
     * getItem and getPageTitle throw.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
