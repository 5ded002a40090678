/*
 * Binds PaymentActivity's views: bind finds six views by ID in the source and assigns them to the
 * activity's fields, then attaches a debounced click listener on laySignOut that calls
 * onSignOutclickClick. unbind nulls those fields again.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblevio.android.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the ID is not found in the source, and the quoted field or method
   * name goes into that error's message. castView converts the found view to the target field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.btnSubscribe1, "field 'btnSubscribe1'");
    target.btnSubscribe1 = finder.castView(view, R.id.btnSubscribe1, "field 'btnSubscribe1'");
    view = finder.findRequiredView(source, R.id.btnSubscribe2, "field 'btnSubscribe2'");
    target.btnSubscribe2 = finder.castView(view, R.id.btnSubscribe2, "field 'btnSubscribe2'");
    view = finder.findRequiredView(source, R.id.RRMainLayout, "field 'RRMainLayout'");
    target.RRMainLayout = finder.castView(view, R.id.RRMainLayout, "field 'RRMainLayout'");
    view = finder.findRequiredView(source, R.id.tvError, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tvError, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.laySignOut, "method 'onSignOutclickClick'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onSignOutclickClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSignOutclickClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listener set in bind stays on the laySignOut view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.btnSubscribe1 = null;
    target.btnSubscribe2 = null;
    target.RRMainLayout = null;
    target.tvError = null;
  }
}
