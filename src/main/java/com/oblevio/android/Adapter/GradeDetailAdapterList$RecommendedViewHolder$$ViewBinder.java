/*
 * Wires the views of one grade detail row into the fields of a RecommendedViewHolder, and clears
 * them again. bind looks up each view by its resource id in source, casts it to the field's type
 * and stores it on the target. unbind sets the same nineteen fields back to null. The holder's
 * constructor calls ButterKnife.bind, which runs bind here, so every field is set before the
 * adapter first fills a row.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The type bound T lets the binder serve the holder or any subclass of it. The holder's fields
 * have no access modifier, so they are package-private, and only code in this package can assign
 * them as done here.
 */
public class GradeDetailAdapterList$RecommendedViewHolder$$ViewBinder<T extends GradeDetailAdapterList.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from source, the finder fails with a message
   * naming the field, and castView fails the same way when a view is not of the field's type. So
   * the row layout must contain all nineteen ids. source is the row's root view, passed in by the
   * holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These fields belong to the summary table that the adapter shows only on the first row: its
    // container, five column layouts and three total cells.
    view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
    target.layout_main = (LinearLayout) finder.castView(view, R.id.layout_main, "field 'layout_main'");
    view = (View) finder.findRequiredView(source, R.id.llData1, "field 'llData1'");
    target.llData1 = (LinearLayout) finder.castView(view, R.id.llData1, "field 'llData1'");
    view = (View) finder.findRequiredView(source, R.id.llData2, "field 'llData2'");
    target.llData2 = (LinearLayout) finder.castView(view, R.id.llData2, "field 'llData2'");
    view = (View) finder.findRequiredView(source, R.id.llData3, "field 'llData3'");
    target.llData3 = (LinearLayout) finder.castView(view, R.id.llData3, "field 'llData3'");
    view = (View) finder.findRequiredView(source, R.id.llData4, "field 'llData4'");
    target.llData4 = (LinearLayout) finder.castView(view, R.id.llData4, "field 'llData4'");
    view = (View) finder.findRequiredView(source, R.id.llData5, "field 'llData5'");
    target.llData5 = (LinearLayout) finder.castView(view, R.id.llData5, "field 'llData5'");
    view = (View) finder.findRequiredView(source, R.id.tvGradeTot, "field 'tvGradeTot'");
    target.tvGradeTot = (TextView) finder.castView(view, R.id.tvGradeTot, "field 'tvGradeTot'");
    view = (View) finder.findRequiredView(source, R.id.tvExtraGradeTot, "field 'tvExtraGradeTot'");
    target.tvExtraGradeTot = (TextView) finder.castView(view, R.id.tvExtraGradeTot, "field 'tvExtraGradeTot'");
    view = (View) finder.findRequiredView(source, R.id.tvCalculatedTot, "field 'tvCalculatedTot'");
    target.tvCalculatedTot = (TextView) finder.castView(view, R.id.tvCalculatedTot, "field 'tvCalculatedTot'");
    // These fields belong to the per-category table that every row fills: its container, five
    // column layouts, three total cells and the category title.
    view = (View) finder.findRequiredView(source, R.id.layout_sub, "field 'layout_sub'");
    target.layout_sub = (LinearLayout) finder.castView(view, R.id.layout_sub, "field 'layout_sub'");
    view = (View) finder.findRequiredView(source, R.id.llData1Sub, "field 'llData1Sub'");
    target.llData1Sub = (LinearLayout) finder.castView(view, R.id.llData1Sub, "field 'llData1Sub'");
    view = (View) finder.findRequiredView(source, R.id.llData2Sub, "field 'llData2Sub'");
    target.llData2Sub = (LinearLayout) finder.castView(view, R.id.llData2Sub, "field 'llData2Sub'");
    view = (View) finder.findRequiredView(source, R.id.llData3Sub, "field 'llData3Sub'");
    target.llData3Sub = (LinearLayout) finder.castView(view, R.id.llData3Sub, "field 'llData3Sub'");
    view = (View) finder.findRequiredView(source, R.id.llData4Sub, "field 'llData4Sub'");
    target.llData4Sub = (LinearLayout) finder.castView(view, R.id.llData4Sub, "field 'llData4Sub'");
    view = (View) finder.findRequiredView(source, R.id.llData5Sub, "field 'llData5Sub'");
    target.llData5Sub = (LinearLayout) finder.castView(view, R.id.llData5Sub, "field 'llData5Sub'");
    view = (View) finder.findRequiredView(source, R.id.tvGradeTotSub, "field 'tvGradeTotSub'");
    target.tvGradeTotSub = (TextView) finder.castView(view, R.id.tvGradeTotSub, "field 'tvGradeTotSub'");
    view = (View) finder.findRequiredView(source, R.id.tvExtraGradeTotSub, "field 'tvExtraGradeTotSub'");
    target.tvExtraGradeTotSub = (TextView) finder.castView(view, R.id.tvExtraGradeTotSub, "field 'tvExtraGradeTotSub'");
    view = (View) finder.findRequiredView(source, R.id.tvCalculatedTotSub, "field 'tvCalculatedTotSub'");
    target.tvCalculatedTotSub = (TextView) finder.castView(view, R.id.tvCalculatedTotSub, "field 'tvCalculatedTotSub'");
    view = (View) finder.findRequiredView(source, R.id.top_nameTSub, "field 'top_nameTSub'");
    target.top_nameTSub = (TextView) finder.castView(view, R.id.top_nameTSub, "field 'top_nameTSub'");
  }

  /**
   * Drops every view reference. After this, all nineteen holder fields are null, and nothing may
   * touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layout_main = null;
    target.llData1 = null;
    target.llData2 = null;
    target.llData3 = null;
    target.llData4 = null;
    target.llData5 = null;
    target.tvGradeTot = null;
    target.tvExtraGradeTot = null;
    target.tvCalculatedTot = null;
    target.layout_sub = null;
    target.llData1Sub = null;
    target.llData2Sub = null;
    target.llData3Sub = null;
    target.llData4Sub = null;
    target.llData5Sub = null;
    target.tvGradeTotSub = null;
    target.tvExtraGradeTotSub = null;
    target.tvCalculatedTotSub = null;
    target.top_nameTSub = null;
  }
}
