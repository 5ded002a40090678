/*
 * Fills the eight view fields of an EventViewHolder from its row view. Each id is found with
 * findRequiredView, which fails with the given field description when the layout lacks that view.
 * castView then converts the found view to the field's declared type. Each lookup stands alone, so
 * the order of the pairs does not change the result, and unbind clears the same eight fields.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class EventAdapter$EventViewHolder$$ViewBinder<T extends EventAdapter.EventViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from the EventViewHolder constructor through ButterKnife.bind. A missing id there stops
     * construction of the holder, and no later field is set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvPlannerTime, "field 'tvPlannerTime'");
        target.tvPlannerTime = finder.castView(view, R.id.tvPlannerTime, "field 'tvPlannerTime'");
        view = finder.findRequiredView(source, R.id.tvPlannerName, "field 'tvPlannerName'");
        target.tvPlannerName = finder.castView(view, R.id.tvPlannerName, "field 'tvPlannerName'");
        view = finder.findRequiredView(source, R.id.tvPlannerLocation, "field 'tvPlannerLocation'");
        target.tvPlannerLocation = finder.castView(view, R.id.tvPlannerLocation, "field 'tvPlannerLocation'");
        view = finder.findRequiredView(source, R.id.tvPlannerFullTime, "field 'tvPlannerFullTime'");
        target.tvPlannerFullTime = finder.castView(view, R.id.tvPlannerFullTime, "field 'tvPlannerFullTime'");
        view = finder.findRequiredView(source, R.id.tvPlannerGroup, "field 'tvPlannerGroup'");
        target.tvPlannerGroup = finder.castView(view, R.id.tvPlannerGroup, "field 'tvPlannerGroup'");
        view = finder.findRequiredView(source, R.id.mainLl, "field 'mainLl'");
        target.mainLl = finder.castView(view, R.id.mainLl, "field 'mainLl'");
        view = finder.findRequiredView(source, R.id.imageViewGoogle, "field 'imageViewGoogle'");
        target.imageViewGoogle = finder.castView(view, R.id.imageViewGoogle, "field 'imageViewGoogle'");
        view = finder.findRequiredView(source, R.id.tvEventFrom, "field 'tvEventFrom'");
        target.tvEventFrom = finder.castView(view, R.id.tvEventFrom, "field 'tvEventFrom'");
    }

    /**
     * Nulls every field bind set, so the holder stops referencing the row's TextViews,
     * LinearLayout and ImageView.
     */
    @Override public void unbind(T target) {
        target.tvPlannerTime = null;
        target.tvPlannerName = null;
        target.tvPlannerLocation = null;
        target.tvPlannerFullTime = null;
        target.tvPlannerGroup = null;
        target.mainLl = null;
        target.imageViewGoogle = null;
        target.tvEventFrom = null;
    }
}
