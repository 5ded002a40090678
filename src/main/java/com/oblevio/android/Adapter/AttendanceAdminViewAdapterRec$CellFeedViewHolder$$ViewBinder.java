/*
 * Fills the nine view fields of an AttendanceAdminViewAdapterRec.CellFeedViewHolder from an
 * inflated row, and clears them again. bind looks up each view by its R.id in the source and casts
 * it to the field's type: TextView, LinearLayout or ImageView. unbind nulls the same nine fields.
 * ButterKnife picks this class by name when the holder calls ButterKnife.bind, so the ids and
 * names must match the holder's @Bind annotations.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AttendanceAdminViewAdapterRec$CellFeedViewHolder$$ViewBinder<T extends AttendanceAdminViewAdapterRec.CellFeedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id, or a view of the wrong type, makes the finder fail with
   * the quoted field name, so a bind that completes leaves no field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.txtAtt, "field 'txtAtt'");
    target.txtAtt = finder.castView(view, R.id.txtAtt, "field 'txtAtt'");
    view = finder.findRequiredView(source, R.id.txtSick, "field 'txtSick'");
    target.txtSick = finder.castView(view, R.id.txtSick, "field 'txtSick'");
    view = finder.findRequiredView(source, R.id.txtAbs, "field 'txtAbs'");
    target.txtAbs = finder.castView(view, R.id.txtAbs, "field 'txtAbs'");
    view = finder.findRequiredView(source, R.id.txtLate, "field 'txtLate'");
    target.txtLate = finder.castView(view, R.id.txtLate, "field 'txtLate'");
    view = finder.findRequiredView(source, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    target.txtTotalAtt = finder.castView(view, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'lay_item'");
    target.lay_item = finder.castView(view, R.id.lay_item, "field 'lay_item'");
    view = finder.findRequiredView(source, R.id.ivProfileIcon, "field 'ivProfileIcon'");
    target.ivProfileIcon = finder.castView(view, R.id.ivProfileIcon, "field 'ivProfileIcon'");
  }

  /**
   * Clearing every field releases the holder's hold on the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.txtAtt = null;
    target.txtSick = null;
    target.txtAbs = null;
    target.txtLate = null;
    target.txtTotalAtt = null;
    target.tvEmail = null;
    target.lay_item = null;
    target.ivProfileIcon = null;
  }
}
