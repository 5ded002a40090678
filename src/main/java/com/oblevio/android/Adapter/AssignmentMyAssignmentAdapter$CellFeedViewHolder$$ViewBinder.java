/*
 * Binds the nine views of an attendance row holder by id and clears them on unbind.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AssignmentMyAssignmentAdapter$CellFeedViewHolder$$ViewBinder<T extends AssignmentMyAssignmentAdapter.CellFeedViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception if the item layout lacks any of these ids. castView
   * then casts each view to its field's type, either TextView or LinearLayout.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    target.txtTotalAtt = finder.castView(view, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    view = finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'");
    target.llWholeScreen = finder.castView(view, R.id.llWholeScreen, "field 'llWholeScreen'");
    view = finder.findRequiredView(source, R.id.llCount, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.llCount, "field 'llCount'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps a reference to its views.
   */
  @Override public void unbind(T target) {
    target.txtCourseName = null;
    target.txtSection = null;
    target.txtProfName = null;
    target.txtAtt = null;
    target.txtSick = null;
    target.txtAbs = null;
    target.txtTotalAtt = null;
    target.llWholeScreen = null;
    target.llCount = null;
  }
}
