/*
 * Looks up each of the eight planner row views by its id in the source through the Finder, casts
 * it to the type of the matching holder field and stores it there, and unbind later sets the same
 * fields back to null. PlannerViewHolder's constructor reaches this through ButterKnife.bind, so
 * every field is set before the adapter reads it.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class PlannerAdapter$PlannerViewHolder$$ViewBinder<T extends PlannerAdapter.PlannerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field for the adapter to hit later; the quoted field name labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPlannerTime, "field 'tvPlannerTime'");
    target.tvPlannerTime = finder.castView(view, R.id.tvPlannerTime, "field 'tvPlannerTime'");
    view = finder.findRequiredView(source, R.id.mainLl, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.mainLl, "field 'mainLl'");
    view = finder.findRequiredView(source, R.id.tvPlannerName, "field 'tvPlannerName'");
    target.tvPlannerName = finder.castView(view, R.id.tvPlannerName, "field 'tvPlannerName'");
    view = finder.findRequiredView(source, R.id.tvPlannerLocation, "field 'tvPlannerLocation'");
    target.tvPlannerLocation = finder.castView(view, R.id.tvPlannerLocation, "field 'tvPlannerLocation'");
    view = finder.findRequiredView(source, R.id.tvPlannerFullTime, "field 'tvPlannerFullTime'");
    target.tvPlannerFullTime = finder.castView(view, R.id.tvPlannerFullTime, "field 'tvPlannerFullTime'");
    view = finder.findRequiredView(source, R.id.tvPlannerGroup, "field 'tvPlannerGroup'");
    target.tvPlannerGroup = finder.castView(view, R.id.tvPlannerGroup, "field 'tvPlannerGroup'");
    view = finder.findRequiredView(source, R.id.imageViewGoogle, "field 'imageViewGoogle'");
    target.imageViewGoogle = finder.castView(view, R.id.imageViewGoogle, "field 'imageViewGoogle'");
    view = finder.findRequiredView(source, R.id.tvEventFrom, "field 'tvEventFrom'");
    target.tvEventFrom = finder.castView(view, R.id.tvEventFrom, "field 'tvEventFrom'");
  }

  /**
   * After this runs, every view field of the holder reads as null, so no row data may be written
   * into it afterwards.
   */
  @Override public void unbind(T target) {
    target.tvPlannerTime = null;
    target.mainLl = null;
    target.tvPlannerName = null;
    target.tvPlannerLocation = null;
    target.tvPlannerFullTime = null;
    target.tvPlannerGroup = null;
    target.imageViewGoogle = null;
    target.tvEventFrom = null;
  }
}
