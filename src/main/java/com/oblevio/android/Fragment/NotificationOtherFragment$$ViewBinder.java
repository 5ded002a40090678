/*
 * Binds the four view fields of NotificationOtherFragment: bind finds each id in source, casts the
 * view to the field's type and stores it on the target, and unbind nulls the same fields. The
 * quoted field names only label the error raised when a view is absent or of the wrong type.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class NotificationOtherFragment$$ViewBinder<T extends NotificationOtherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, so the inflated layout must contain all four
   * ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressActivity) finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = (ProgressBar) finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Afterwards the four fields are null, so the fragment must not touch these views until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mProgressLayout = null;
    target.progressBarCenter = null;
  }
}
