/*
 * Binds the new-group screen's email field, student and faculty radio buttons, next button and
 * greeting label from the inflated view into its fields. Every lookup is required, so a layout
 * missing any of these ids fails when bind runs rather than later. unbind nulls the same five
 * fields, so the fragment keeps no view references after it.
 */
package com.oblevio.android.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.CampusknotEditText;
import com.oblevio.android.Views.CampusknotTextView;

public class CreateNewGroupFragment$$ViewBinder<T extends CreateNewGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id et_email feeds the field mEdtEmail. The quoted text names that field in the
    // message thrown when the view is absent.
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEdtEmail'");
    target.mEdtEmail = finder.castView(view, R.id.et_email, "field 'mEdtEmail'");
    view = finder.findRequiredView(source, R.id.rb_Student, "field 'rb_Student'");
    target.rb_Student = finder.castView(view, R.id.rb_Student, "field 'rb_Student'");
    view = finder.findRequiredView(source, R.id.rb_Faculty, "field 'rb_Faculty'");
    target.rb_Faculty = finder.castView(view, R.id.rb_Faculty, "field 'rb_Faculty'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
    target.tv_LableNiceToMeetYou = finder.castView(view, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
  }

  @Override public void unbind(T target) {
    target.mEdtEmail = null;
    target.rb_Student = null;
    target.rb_Faculty = null;
    target.btnNext = null;
    target.tv_LableNiceToMeetYou = null;
  }
}
