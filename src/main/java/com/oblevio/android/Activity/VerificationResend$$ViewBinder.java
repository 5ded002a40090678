/*
 * Looks up the toolbar and resend button by id and assigns them to the target activity's fields,
 * throwing if either is absent or of the wrong type. unbind nulls both fields. No click listener
 * is attached here; the activity sets its own.
 */
package com.oblevio.android.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class VerificationResend$$ViewBinder<T extends com.oblevio.android.Activity.VerificationResend> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btnResend, "field 'btnResend'");
    target.btnResend = finder.castView(view, R.id.btnResend, "field 'btnResend'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.btnResend = null;
  }
}
