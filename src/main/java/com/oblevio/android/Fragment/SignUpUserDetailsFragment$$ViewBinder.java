/*
 * Connects the user-details fragment's seven view fields to its layout: bind finds each view by
 * resource id in the source, casts it to the field's type and assigns it on the target, while
 * unbind sets every one of those fields back to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SignUpUserDetailsFragment$$ViewBinder<T extends com.oblevio.android.Fragment.SignUpUserDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required, so a missing id stops binding with an error that names the field;
   * bind must run before the fragment reads any of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_first_name, "field 'mEdtFirstName'");
    target.mEdtFirstName = finder.castView(view, R.id.et_first_name, "field 'mEdtFirstName'");
    view = finder.findRequiredView(source, R.id.et_last_name, "field 'mEdtLastName'");
    target.mEdtLastName = finder.castView(view, R.id.et_last_name, "field 'mEdtLastName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEdtPassword'");
    target.mEdtPassword = finder.castView(view, R.id.et_password, "field 'mEdtPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'mEdtPasswordConf'");
    target.mEdtPasswordConf = finder.castView(view, R.id.et_password_confirm, "field 'mEdtPasswordConf'");
    view = finder.findRequiredView(source, R.id.tv_TermsAndCondition, "field 'tv_TermsAndCondition'");
    target.tv_TermsAndCondition = finder.castView(view, R.id.tv_TermsAndCondition, "field 'tv_TermsAndCondition'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnDone'");
    target.mBtnDone = finder.castView(view, R.id.btnDone, "field 'mBtnDone'");
    view = finder.findRequiredView(source, R.id.pBar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pBar, "field 'mProgress'");
  }

  /**
   * Clearing the fields drops the target's references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtPassword = null;
    target.mEdtPasswordConf = null;
    target.tv_TermsAndCondition = null;
    target.mBtnDone = null;
    target.mProgress = null;
  }
}
