/*
 * Binds each of PlannerFragment's seven view fields to the view with the matching id in the
 * layout, and sets the same seven fields back to null on unbind.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class PlannerFragment$$ViewBinder<T extends com.oblevio.android.Fragment.PlannerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not in the layout; the quoted field name is only used in
   * that error message. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'rvGroup'");
    target.rvGroup = finder.castView(view, R.id.rvGroup, "field 'rvGroup'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btnNewNotificationPlanner, "field 'btnNewNotificationPlanner'");
    target.btnNewNotificationPlanner = finder.castView(view, R.id.btnNewNotificationPlanner, "field 'btnNewNotificationPlanner'");
    view = finder.findRequiredView(source, R.id.btnCreatePlanner, "field 'btnCreatePlanner'");
    target.btnCreatePlanner = finder.castView(view, R.id.btnCreatePlanner, "field 'btnCreatePlanner'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mSheetLayout'");
    target.mSheetLayout = finder.castView(view, R.id.bottom_sheet, "field 'mSheetLayout'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Dropping the view references lets the fragment outlive its view without keeping the old view
   * tree reachable through these fields.
   */
  @Override public void unbind(T target) {
    target.rvGroup = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.btnNewNotificationPlanner = null;
    target.btnCreatePlanner = null;
    target.mSheetLayout = null;
    target.progressBarCenter = null;
  }
}
