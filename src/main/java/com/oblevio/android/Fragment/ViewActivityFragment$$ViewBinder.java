/*
 * Copies the two views found by id in the inflated layout into the fragment's list and progress
 * fields, failing when either id is missing, and clears both fields again on unbind.
 */
package com.oblevio.android.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class ViewActivityFragment$$ViewBinder<T extends com.oblevio.android.Fragment.ViewActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
  }

  /**
   * After this both fields stay null until bind runs again, so nothing may touch them in between.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
