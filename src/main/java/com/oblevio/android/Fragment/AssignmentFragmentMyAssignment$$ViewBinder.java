/*
 * Binds the fragment's list, progress wrapper, background label and pull-to-refresh views from an
 * inflated layout into its package-private fields, and clears those same fields on unbind. Binding
 * has to run after the layout is inflated and before any of the fields are used.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

@SuppressWarnings("ALL")
public class AssignmentFragmentMyAssignment$$ViewBinder<T extends com.oblevio.android.Fragment.AssignmentFragmentMyAssignment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so ButterKnife fails the bind when an id is absent from the
        // layout, and the quoted string names the field in that failure message.
        target.rvFeed = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'"), R.id.rvFeed, "field 'rvFeed'");
        target.mProgressLayout = (ProgressActivity) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'"), R.id.progress, "field 'mProgressLayout'");
        target.textViewBackgroundFeeds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'"), R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the view hierarchy be released once the fragment no longer
        // shows it.
        target.rvFeed = null;
        target.mProgressLayout = null;
        target.textViewBackgroundFeeds = null;
        target.swipeRefreshLayout = null;

    }
}
