/*
 * Copies the three views with ids rvGroup, swipeRefreshLayout and textViewNoData from an inflated
 * layout into the matching fields of SearchGroupAdminFragment, and sets them back to null on
 * unbind. The fragment's code reads these fields directly, so bind has to run on its view before
 * they are used.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SearchGroupAdminFragment$$ViewBinder<T extends com.oblevio.android.Fragment.SearchGroupAdminFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textViewNoData, "field 'textViewNoData'");
    target.textViewNoData = finder.castView(view, R.id.textViewNoData, "field 'textViewNoData'");
  }

  /**
   * Leaves each of the three fields null again, as it was before bind, so the fragment keeps no
   * reference to the old views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.textViewNoData = null;
  }
}
