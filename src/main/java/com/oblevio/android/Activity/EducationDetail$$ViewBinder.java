/*
 * Binds the four views that EducationDetail's fields need. bind looks up each id in the source
 * view, casts it to the field's type and assigns it to the target; unbind sets the same four
 * fields back to null. findRequiredView throws when an id is missing, so the layout must contain
 * all four.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class EducationDetail$$ViewBinder<T extends EducationDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    target.llEduction = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.llEduction, "field 'llEduction'"), R.id.llEduction, "field 'llEduction'");
    target.mToolbar = (Toolbar) finder.castView(
            (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mAppBarLayout = (AppBarLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'"), R.id.appBarLayout, "field 'mAppBarLayout'");
    target.drawer_layout = (RelativeLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");

  }

  /**
   * Clears the view references so the target no longer holds views once unbound; using these
   * fields afterwards gives null.
   */
  @Override
  public void unbind(T target) {
    target.llEduction = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.drawer_layout = null;
  }
}
