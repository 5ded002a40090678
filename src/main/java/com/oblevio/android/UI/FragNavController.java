/*
 * Keeps a stack of fragments for each tab, all shown in one container. Each switch, push, pop or
 * clear becomes a single FragmentTransaction committed with state loss allowed. Every added
 * fragment gets a tag built from its class name and a running counter. onSaveInstanceState stores
 * those tags so the constructor can find the fragments again after recreation. switchTab must be
 * called first, because no tab is selected until then.
 */
package com.oblevio.android.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps one fragment stack per tab in a single container. Fragments of other tabs and those under
 * the top of a stack are detached, so they keep their state while hidden.
 */
public class FragNavController {

    /**
     * Tells onFragmentTransaction whether the current stack grew or shrank.
     */
    public enum TransactionType {
        PUSH, POP
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private static final String EXTRA_SELECTED_TAB = "FragNavController.selectedTab";
    private static final String EXTRA_TAG_COUNT = "FragNavController.tagCount";
    /**
     * The tab index is appended to this key, giving "FragNavController.stack0" for the first tab.
     */
    private static final String EXTRA_STACK = "FragNavController.stack";

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final RootFragmentListener mRootFragmentListener;
    private final TransactionListener mTransactionListener;
    private final List<Stack<Fragment>> mStacks = new ArrayList<>();
    /**
     * Stays -1 until the first switchTab. push, pop, clear and isRootFragment index mStacks with
     * it, so they need a tab selected first.
     */
    private int mSelectedTab = -1;
    /**
     * The last number used in a tag. It is saved and restored so that tags made after recreation
     * don't repeat restored ones.
     */
    private int mTagCount;

    private FragNavController(Builder builder) {
        mFragmentManager = builder.fragmentManager;
        mContainerId = builder.containerId;
        mRootFragmentListener = builder.rootFragmentListener;
        mTransactionListener = builder.transactionListener;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            mStacks.add(new Stack<Fragment>());
        }
        // After recreation the FragmentManager has restored the fragments; they are found again by tag.
        Bundle saved = builder.savedInstanceState;
        if (saved != null) {
            mSelectedTab = saved.getInt(EXTRA_SELECTED_TAB, -1);
            mTagCount = saved.getInt(EXTRA_TAG_COUNT);
            // Tags were saved bottom to top, so pushing them in order rebuilds each stack as it
            // was. A tag whose fragment no longer exists is skipped, and only numberOfTabs stacks
            // are read.
            for (int i = 0; i < mStacks.size(); i++) {
                ArrayList<String> tags = saved.getStringArrayList(EXTRA_STACK + i);
                if (tags != null) {
                    for (String tag : tags) {
                        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                        if (fragment != null) {
                            mStacks.get(i).push(fragment);
                        }
                    }
                }
            }
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    /**
     * Shows the top of the tab's stack, creating the tab's root fragment on its first visit.
     * Switching to the tab already shown does nothing.
     */
    public void switchTab(int index) {
        if (index == mSelectedTab) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        // Null only on the first switch, when no tab is selected yet.
        if (current != null) {
            ft.detach(current);
        }
        // Set before the listener is called, so getCurrentFrag called from the listener already
        // returns the new tab's fragment.
        mSelectedTab = index;
        Stack<Fragment> stack = mStacks.get(index);
        Fragment fragment;
        // On the first visit, the root comes from the RootFragmentListener and is added with a new
        // tag. Later visits reattach the saved top fragment with its state.
        if (stack.isEmpty()) {
            fragment = mRootFragmentListener.getRootFragment(index);
            add(ft, fragment);
            stack.push(fragment);
        } else {
            fragment = stack.peek();
            ft.attach(fragment);
        }
        // Lets a switch run even after the activity's state was saved; such a change can be lost
        // if the activity is then recreated.
        ft.commitAllowingStateLoss();
        mTransactionListener.onTabTransaction(fragment, index);
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The previous top is detached, not removed, so its instance survives until it is
        // reattached by a pop or a tab switch.
        ft.detach(getCurrentFrag());
        add(ft, fragment);
        ft.commitAllowingStateLoss();
        mStacks.get(mSelectedTab).push(fragment);
        mTransactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    /**
     * The current stack must hold at least two fragments, because the one below the popped
     * fragment is peeked and reattached; check isRootFragment first.
     */
    public void popFragment() {
        Stack<Fragment> stack = mStacks.get(mSelectedTab);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The popped fragment is removed for good, unlike the detached ones beneath it.
        ft.remove(stack.pop());
        Fragment fragment = stack.peek();
        ft.attach(fragment);
        ft.commitAllowingStateLoss();
        mTransactionListener.onFragmentTransaction(fragment, TransactionType.POP);
    }

    /**
     * Removes everything above the current tab's root fragment and shows the root.
     */
    public void clearStack() {
        Stack<Fragment> stack = mStacks.get(mSelectedTab);
        if (stack.size() > 1) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // All removals and the root's reattach go into one transaction, so the listener hears
            // a single POP carrying the root.
            while (stack.size() > 1) {
                ft.remove(stack.pop());
            }
            ft.attach(stack.peek());
            ft.commitAllowingStateLoss();
            mTransactionListener.onFragmentTransaction(stack.peek(), TransactionType.POP);
        }
    }

    public boolean isRootFragment() {
        // Also true for a tab never visited, whose stack is empty.
        return mStacks.get(mSelectedTab).size() <= 1;
    }

    public Fragment getCurrentFrag() {
        if (mSelectedTab < 0 || mStacks.get(mSelectedTab).isEmpty()) {
            return null;
        }
        return mStacks.get(mSelectedTab).peek();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_SELECTED_TAB, mSelectedTab);
        outState.putInt(EXTRA_TAG_COUNT, mTagCount);
        for (int i = 0; i < mStacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            // Stack iterates from bottom to top, so the root's tag comes first in each saved list.
            for (Fragment fragment : mStacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(EXTRA_STACK + i, tags);
        }
    }

    private void add(FragmentTransaction ft, Fragment fragment) {
        // A fragment of class a.b.HomeFragment added when the counter is 4 gets the tag
        // a.b.HomeFragment5.
        ft.add(mContainerId, fragment, fragment.getClass().getName() + (++mTagCount));
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private TransactionListener transactionListener;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * numberOfTabs sets how many stacks exist; every index passed to switchTab must be below
         * it.
         */
        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        /**
         * rootFragmentListener and transactionListener are both called without null checks, so
         * both must be set before build.
         */
        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
