/*
 * Connects the confirmation activity's toolbar field to the view with id toolbar during bind, and
 * sets it back to null in unbind so the activity no longer keeps the view.
 */
package com.oblevio.android.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SignUpConfirmationActivity$$ViewBinder<T extends SignUpConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding fails and the message names the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
