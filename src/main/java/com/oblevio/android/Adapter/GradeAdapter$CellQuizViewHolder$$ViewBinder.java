/*
 * Wires the four views of a grade row into GradeAdapter.CellQuizViewHolder and clears them again.
 * bind finds each view by id in source and casts it into its field, and unbind nulls the same
 * fields.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GradeAdapter$CellQuizViewHolder$$ViewBinder<T extends GradeAdapter.CellQuizViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids fails at bind with an
   * exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtQuizName, "field 'txtQuizName'");
    target.txtQuizName = finder.castView(view, R.id.txtQuizName, "field 'txtQuizName'");
    view = finder.findRequiredView(source, R.id.txtCreator, "field 'txtCreator'");
    target.txtCreator = finder.castView(view, R.id.txtCreator, "field 'txtCreator'");
    view = finder.findRequiredView(source, R.id.txtGroup, "field 'txtGroup'");
    target.txtGroup = finder.castView(view, R.id.txtGroup, "field 'txtGroup'");
    view = finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'");
    target.llWholeScreen = finder.castView(view, R.id.llWholeScreen, "field 'llWholeScreen'");
  }

  /**
   * After unbind, the holder must be bound again before its views are touched.
   */
  @Override public void unbind(T target) {
    target.txtQuizName = null;
    target.txtCreator = null;
    target.txtGroup = null;
    target.llWholeScreen = null;
  }
}
