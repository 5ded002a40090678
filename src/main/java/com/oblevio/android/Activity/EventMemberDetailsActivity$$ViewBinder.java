/*
 * Assigns the event guests screen's toolbar and app bar fields from its layout with
 * findRequiredView, so a missing id fails during bind and names the field; unbind nulls both.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class EventMemberDetailsActivity$$ViewBinder<T extends EventMemberDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
  }

  @Override
  public void unbind(T target) {
    // Bind must run again before these fields are read.
    target.mToolbar = null;
    target.mAppBarLayout = null;
  }
}
