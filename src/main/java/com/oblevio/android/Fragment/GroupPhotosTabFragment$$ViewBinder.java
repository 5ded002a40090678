/*
 * Fills the fragment's four view fields from a layout and clears them again. bind looks each id up
 * with ButterKnife's required-view lookup, using the quoted field name as the description, then
 * casts the view to the field's type. unbind sets the same four fields to null.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupPhotosTabFragment$$ViewBinder<T extends com.oblevio.android.Fragment.GroupPhotosTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and cast second. A wrong type fails at the cast, which names both
    // the id and the field.
    view = (View) finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressActivity) finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = (ProgressBar) finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields bind filled, in the same order. After this the fragment holds no
    // reference to the views until bind runs again.
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.progressBarCenter = null;
  }
}
