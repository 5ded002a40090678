/*
 * Connects a CommingFragment to its inflated layout. bind looks up the recycler list, the progress
 * container and the swipe-refresh view by resource id and stores each in the matching fragment
 * field. unbind sets those three fields back to null.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class CommingFragment$$ViewBinder<T extends CommingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id fails here with the quoted field name
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rvGroupMember, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroupMember, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
  }
}
