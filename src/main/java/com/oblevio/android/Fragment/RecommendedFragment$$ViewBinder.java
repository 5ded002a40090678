/*
 * Binds the fragment's four annotated view fields to views in a root view and later clears them.
 * bind looks up each id in the source and casts the view to the field's type, and unbind sets all
 * four fields back to null.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class RecommendedFragment$$ViewBinder<T extends com.oblevio.android.Fragment.RecommendedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids stops binding at that view with
   * an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Clearing the fields lets the fragment stop holding views, and any use of them afterwards fails
   * on null.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.progressBarCenter = null;
  }
}
