/*
 * Connects the four view fields of GroupAdminFragment to views in the inflated layout, and clears
 * them again. bind looks up each id in source through the Finder. The Finder fails if a required
 * id is absent and names the quoted field in that error. It then casts the view to the field's
 * declared type.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupAdminFragment$$ViewBinder<T extends com.oblevio.android.Fragment.GroupAdminFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    // unbind only sets the fields to null, so the fragment must not use them again until bind
    // runs.
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.progressBarCenter = null;
  }
}
