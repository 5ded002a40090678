/*
 * Connects ChangePasswordActivity's toolbar, three password fields and Done button to the views of
 * its inflated layout, and drops those references again. bind looks up each view by resource id
 * and casts it into the matching target field. unbind nulls the same five fields, so the activity
 * no longer holds the views.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.oblevio.android.Activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so all five
   * views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edtOldPassword, "field 'mEdtOldPassword'");
    target.mEdtOldPassword = finder.castView(view, R.id.edtOldPassword, "field 'mEdtOldPassword'");
    view = finder.findRequiredView(source, R.id.edtNewPassword, "field 'mEdtNewPassword'");
    target.mEdtNewPassword = finder.castView(view, R.id.edtNewPassword, "field 'mEdtNewPassword'");
    view = finder.findRequiredView(source, R.id.edtConfirmPassword, "field 'mEdtConfirmPassword'");
    target.mEdtConfirmPassword = finder.castView(view, R.id.edtConfirmPassword, "field 'mEdtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEdtOldPassword = null;
    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.btnDone = null;
  }
}
