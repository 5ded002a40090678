/*
 * Connects the campus-selection fragment's view fields to its layout: bind looks up each view by
 * resource id in the source and assigns it to the target's field, and unbind clears the same five
 * fields.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SignUpSelectCampusFragment$$ViewBinder<T extends com.oblevio.android.Fragment.SignUpSelectCampusFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids fails at bind time; the quoted
   * string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinnerSelectCampus, "field 'mSpinnerCampus'");
    target.mSpinnerCampus = finder.castView(view, R.id.spinnerSelectCampus, "field 'mSpinnerCampus'");
    view = finder.findRequiredView(source, R.id.pBar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pBar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mTvHeader'");
    target.mTvHeader = finder.castView(view, R.id.tv_header, "field 'mTvHeader'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btnNext, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.mSpinnerCampus = null;
    target.mProgress = null;
    target.mTvHeader = null;
    target.mBtnNext = null;
    target.view = null;
  }
}
