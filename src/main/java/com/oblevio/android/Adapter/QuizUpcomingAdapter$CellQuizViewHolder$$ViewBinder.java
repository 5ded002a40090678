/*
 * Binds the eleven widgets of an upcoming-quiz row to the fields of a
 * QuizUpcomingAdapter.CellQuizViewHolder, and later releases them. ButterKnife.bind calls bind
 * with the row view as source. Each pair of calls looks up one view by R.id and casts it to the
 * field's type (ten TextViews and one Button), with the string naming the field in error messages.
 * unbind nulls the same eleven fields so the holder no longer keeps the views alive.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class QuizUpcomingAdapter$CellQuizViewHolder$$ViewBinder<T extends QuizUpcomingAdapter.CellQuizViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so the row layout
    // must contain every id listed here. castView likewise fails if a view is not of the declared
    // type; for example, btnOpen must be a Button.
    view = (View) finder.findRequiredView(source, R.id.txtQuizName, "field 'txtQuizName'");
    target.txtQuizName = (TextView) finder.castView(view, R.id.txtQuizName, "field 'txtQuizName'");
    view = (View) finder.findRequiredView(source, R.id.txtCreator, "field 'txtCreator'");
    target.txtCreator = (TextView) finder.castView(view, R.id.txtCreator, "field 'txtCreator'");
    view = (View) finder.findRequiredView(source, R.id.txtGroup, "field 'txtGroup'");
    target.txtGroup = (TextView) finder.castView(view, R.id.txtGroup, "field 'txtGroup'");
    view = (View) finder.findRequiredView(source, R.id.txtSection, "field 'txtSection'");
    target.txtSection = (TextView) finder.castView(view, R.id.txtSection, "field 'txtSection'");
    view = (View) finder.findRequiredView(source, R.id.txtStart, "field 'txtStart'");
    target.txtStart = (TextView) finder.castView(view, R.id.txtStart, "field 'txtStart'");
    view = (View) finder.findRequiredView(source, R.id.txtEnd, "field 'txtEnd'");
    target.txtEnd = (TextView) finder.castView(view, R.id.txtEnd, "field 'txtEnd'");
    view = (View) finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
    target.btnOpen = (Button) finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
    view = (View) finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
    target.txtDuration = (TextView) finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
    view = (View) finder.findRequiredView(source, R.id.txtNoQue, "field 'txtNoQue'");
    target.txtNoQue = (TextView) finder.castView(view, R.id.txtNoQue, "field 'txtNoQue'");
    view = (View) finder.findRequiredView(source, R.id.txtPoint, "field 'txtPoint'");
    target.txtPoint = (TextView) finder.castView(view, R.id.txtPoint, "field 'txtPoint'");
    view = (View) finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
    target.tvInClass = (TextView) finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind assigns, so adding a widget means adding it to
    // both methods.
    target.txtQuizName = null;
    target.txtCreator = null;
    target.txtGroup = null;
    target.txtSection = null;
    target.txtStart = null;
    target.txtEnd = null;
    target.btnOpen = null;
    target.txtDuration = null;
    target.txtNoQue = null;
    target.txtPoint = null;
    target.tvInClass = null;
  }
}
