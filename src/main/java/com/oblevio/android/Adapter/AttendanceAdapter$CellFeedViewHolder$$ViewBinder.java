/*
 * Fills the ten view fields of an AttendanceAdapter.CellFeedViewHolder from an inflated row, and
 * clears them again later. bind looks up each view by its R.id inside the source and casts it to
 * the field's declared type, either TextView or LinearLayout. unbind sets the same ten fields back
 * to null. ButterKnife finds this class by name when the holder's constructor calls
 * ButterKnife.bind. So the field names and ids here must stay in step with the @Bind annotations
 * on the holder.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AttendanceAdapter$CellFeedViewHolder$$ViewBinder<T extends AttendanceAdapter.CellFeedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the row layout lacks one of these ids, or a view has the wrong
   * type for its field, the finder fails and names the quoted field in its message. After a bind
   * that completes, no field is left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCourseName, "field 'txtCourseName'");
    target.txtCourseName = finder.castView(view, R.id.txtCourseName, "field 'txtCourseName'");
    view = finder.findRequiredView(source, R.id.txtSection, "field 'txtSection'");
    target.txtSection = finder.castView(view, R.id.txtSection, "field 'txtSection'");
    view = finder.findRequiredView(source, R.id.txtProfName, "field 'txtProfName'");
    target.txtProfName = finder.castView(view, R.id.txtProfName, "field 'txtProfName'");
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
    view = finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'");
    target.llWholeScreen = finder.castView(view, R.id.llWholeScreen, "field 'llWholeScreen'");
    view = finder.findRequiredView(source, R.id.llCount, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.llCount, "field 'llCount'");
  }

  /**
   * Nulling all ten fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtCourseName = null;
    target.txtSection = null;
    target.txtProfName = null;
    target.txtAtt = null;
    target.txtSick = null;
    target.txtAbs = null;
    target.txtLate = null;
    target.txtTotalAtt = null;
    target.llWholeScreen = null;
    target.llCount = null;
  }
}
