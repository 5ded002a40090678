/*
 * Fills LoginActivity's six view fields from the layout and clears them again, on behalf of
 * ButterKnife. bind looks up each id in source with findRequiredView, which fails when the view is
 * absent and names the field in its message, then casts the view to the field's declared type.
 * unbind sets the same six fields back to null. LoginActivity triggers bind through
 * ButterKnife.bind(this) in onCreate. The fields are package-private, so this binder must stay in
 * the same package. A new bound field needs a line in both methods.
 */
package com.oblevio.android.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.CampusknotEditText;
import com.oblevio.android.Views.CampusknotTextView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view and then casts it. A layout without the id, or with a
    // view of another type, fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'mEdtEmail'");
    target.mEdtEmail = (CampusknotEditText) finder.castView(view, R.id.edtEmail, "field 'mEdtEmail'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'mEdtPassword'");
    target.mEdtPassword = (CampusknotEditText) finder.castView(view, R.id.edtPassword, "field 'mEdtPassword'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnDone'");
    target.mBtnDone = (Button) finder.castView(view, R.id.btnDone, "field 'mBtnDone'");
    view = finder.findRequiredView(source, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
    target.tv_LableNiceToMeetYou = (CampusknotTextView) finder.castView(view, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * These must be the same fields that bind assigns, so that no view stays reachable from the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEdtEmail = null;
    target.mEdtPassword = null;
    target.mBtnDone = null;
    target.tv_LableNiceToMeetYou = null;
    target.ll = null;
  }
}
