/*
 * Binds the three views that SearchGroupMembersFragment declares with @Bind by looking each one up
 * by id in the inflated layout, and clears them again on unbind.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SearchGroupMembersFragment$$ViewBinder<T extends SearchGroupMembersFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast to the field's type; the quoted
   * field name is only used in the error message if the id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textViewNoData, "field 'textViewNoData'");
    target.textViewNoData = finder.castView(view, R.id.textViewNoData, "field 'textViewNoData'");
  }

  /**
   * Setting the fields to null stops the fragment from holding onto views after its layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.textViewNoData = null;
  }
}
