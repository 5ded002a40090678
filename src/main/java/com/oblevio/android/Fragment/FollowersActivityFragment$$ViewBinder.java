/*
 * Looks up the fragment's recycler view and progress layout by id from the inflated view, failing
 * if either is missing. On unbind it clears both fields so the fragment stops holding those views.
 */
package com.oblevio.android.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class FollowersActivityFragment$$ViewBinder<T extends FollowersActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
        target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    }

    @Override
    public void unbind(T target) {
        // Runs at teardown, after which both bound fields are null until the next bind.
        target.mRecyclerView = null;
        target.mProgressLayout = null;
    }
}
