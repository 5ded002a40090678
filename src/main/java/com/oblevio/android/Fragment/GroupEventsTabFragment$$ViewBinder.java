/*
 * Fills four view fields of a GroupEventsTabFragment from its inflated layout and clears them
 * again. bind finds each view by layout id with findRequiredView and casts it to the field's type
 * with castView. unbind sets the same four fields to null, so they hold views only between the two
 * calls.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupEventsTabFragment$$ViewBinder<T extends com.oblevio.android.Fragment.GroupEventsTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvGroup, "field 'rvGroup'");
        target.rvGroup = finder.castView(view, R.id.rvGroup, "field 'rvGroup'");
        // The id here is progress, while the field it fills is mProgressLayout.
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
        target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
        target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
    }

    /**
     * Nulling the fields drops the target's references to the views.
     */
    @Override public void unbind(T target) {
        target.rvGroup = null;
        target.mProgressLayout = null;
        target.swipeRefreshLayout = null;
        target.progressBarCenter = null;
    }
}
