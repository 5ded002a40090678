/*
 * Fills the terms screen's toolbar, app bar and web view fields from the layout when bind runs.
 * Any missing id makes binding fail with the field named in the message. unbind sets all three
 * references back to null.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class Terms$$ViewBinder<T extends Terms> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    // The binder uses the field name exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.WebView_tearms, "field 'WebView_tearms'");
    target.WebView_tearms = finder.castView(view, R.id.WebView_tearms, "field 'WebView_tearms'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.WebView_tearms = null;
  }
}
