/*
 * Binds the four view fields of AssignmentFragmentOnGoing to views found by id in the fragment's
 * inflated layout, and clears them again on unbind; ButterKnife.bind in the fragment goes through
 * bind here.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class AssignmentFragmentOnGoing$$ViewBinder<T extends AssignmentFragmentOnGoing> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so the view must exist; the quoted field name only labels
     * the failure message. castView then gives the view the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
        target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
        target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
        view = (View) finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
        target.textViewBackgroundFeeds = finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    /**
     * Every field set in bind is nulled here, so the fragment keeps no references to views of a
     * layout that is gone.
     */
    @Override public void unbind(T target) {
        target.rvFeed = null;
        target.mProgressLayout = null;
        target.textViewBackgroundFeeds = null;
        target.swipeRefreshLayout = null;
    }
}
