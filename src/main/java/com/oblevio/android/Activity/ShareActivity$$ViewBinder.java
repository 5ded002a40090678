/*
 * Looks up the five views that ShareActivity declares with @Bind, casts each to its field's type
 * and stores it on the activity, then clears those same fields again on unbind.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class ShareActivity$$ViewBinder<T extends com.oblevio.android.Activity.ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with the quoted field description when the
   * id is absent from the source, so a layout that lacks any of these ids stops binding at that
   * line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'");
    target.autoCompleteTextView = finder.castView(view, R.id.autoCompleteTextView, "field 'autoCompleteTextView'");
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.mySwitch, "field 'mySwitch'");
    target.mySwitch = finder.castView(view, R.id.mySwitch, "field 'mySwitch'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
  }

  /**
   * Nulls each field that bind set, so the target no longer references the views after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.autoCompleteTextView = null;
    target.ivDocumentIcon = null;
    target.mySwitch = null;
    target.tvDocumentName = null;
  }
}
