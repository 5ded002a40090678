/*
 * Fills each of the ten quiz row fields of CellQuizViewHolder with the view found under the same
 * id in the source, cast to the field's type, and unbind clears them back to null. The holder's
 * constructor reaches this through ButterKnife.bind, so every field is set before onBindViewHolder
 * writes text into it.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class QuizCompletedAdapter$CellQuizViewHolder$$ViewBinder<T extends QuizCompletedAdapter.CellQuizViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the layout fails here, named by the quoted field, instead of leaving a
   * null field for the adapter to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtQuizName, "field 'txtQuizName'");
    target.txtQuizName = finder.castView(view, R.id.txtQuizName, "field 'txtQuizName'");
    view = finder.findRequiredView(source, R.id.txtCreator, "field 'txtCreator'");
    target.txtCreator = finder.castView(view, R.id.txtCreator, "field 'txtCreator'");
    view = finder.findRequiredView(source, R.id.txtGroup, "field 'txtGroup'");
    target.txtGroup = finder.castView(view, R.id.txtGroup, "field 'txtGroup'");
    view = finder.findRequiredView(source, R.id.txtSection, "field 'txtSection'");
    target.txtSection = finder.castView(view, R.id.txtSection, "field 'txtSection'");
    view = finder.findRequiredView(source, R.id.txtStart, "field 'txtStart'");
    target.txtStart = finder.castView(view, R.id.txtStart, "field 'txtStart'");
    view = finder.findRequiredView(source, R.id.txtEnd, "field 'txtEnd'");
    target.txtEnd = finder.castView(view, R.id.txtEnd, "field 'txtEnd'");
    view = finder.findRequiredView(source, R.id.txtPoint, "field 'txtPoint'");
    target.txtPoint = finder.castView(view, R.id.txtPoint, "field 'txtPoint'");
    view = finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
    target.txtDuration = finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
    view = finder.findRequiredView(source, R.id.txtNoQue, "field 'txtNoQue'");
    target.txtNoQue = finder.castView(view, R.id.txtNoQue, "field 'txtNoQue'");
    view = finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
    target.tvInClass = finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
  }

  /**
   * Once these fields are cleared the holder's views read as null, so no text may be set on them
   * after this.
   */
  @Override public void unbind(T target) {
    target.txtQuizName = null;
    target.txtCreator = null;
    target.txtGroup = null;
    target.txtSection = null;
    target.txtStart = null;
    target.txtEnd = null;
    target.txtPoint = null;
    target.txtDuration = null;
    target.txtNoQue = null;
    target.tvInClass = null;
  }
}
