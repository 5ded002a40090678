/*
 * Looks up the required web view by its id in the source and stores it in the activity's webView
 * field, then sets that field back to null on unbind.
 */
package com.oblevio.android.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class VideoDisplayActivity$$ViewBinder<T extends VideoDisplayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
