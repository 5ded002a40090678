/*
 * Wires the seven widgets of a quiz-user row into a QuizSubmitedAdapter.RecommendedViewHolder, and
 * later clears them. ButterKnife.bind calls bind with a Finder and the row view as source. For
 * each field, the Finder looks up the view by its R.id and casts it to the field's declared type,
 * and the string passed along names the field in error messages. unbind sets the same fields back
 * to null so the holder stops referencing its views.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class QuizSubmitedAdapter$RecommendedViewHolder$$ViewBinder<T extends QuizSubmitedAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every id listed
    // here must exist in the row layout the adapter inflates.
    view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = (ImageView) finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = (View) finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = (TextView) finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = (View) finder.findRequiredView(source, R.id.textViewvEmail, "field 'textViewvEmail'");
    target.textViewvEmail = (TextView) finder.castView(view, R.id.textViewvEmail, "field 'textViewvEmail'");
    view = (View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = (LinearLayout) finder.castView(view, R.id.lay_item, "field 'layItem'");
    view = (View) finder.findRequiredView(source, R.id.tvQuizType, "field 'tvQuizType'");
    target.tvQuizType = (TextView) finder.castView(view, R.id.tvQuizType, "field 'tvQuizType'");
    view = (View) finder.findRequiredView(source, R.id.textViewPoints, "field 'textViewPoints'");
    target.textViewPoints = (TextView) finder.castView(view, R.id.textViewPoints, "field 'textViewPoints'");
    view = (View) finder.findRequiredView(source, R.id.tvQuizReopen, "field 'tvQuizReopen'");
    target.tvQuizReopen = (TextView) finder.castView(view, R.id.tvQuizReopen, "field 'tvQuizReopen'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind assigns, so adding a widget to the holder means
    // adding a line to both methods.
    target.imageView1 = null;
    target.textViewName = null;
    target.textViewvEmail = null;
    target.layItem = null;
    target.tvQuizType = null;
    target.textViewPoints = null;
    target.tvQuizReopen = null;
  }
}
