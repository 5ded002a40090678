/*
 * Wires the five view fields of a PhotoDisplayActivityMulti; this screen has no single Photo view.
 * bind finds each required view in the source by id and casts it into the target field. The quoted
 * string names that field in Butter Knife's error on a missing id. unbind clears the same fields,
 * so they are valid only between the two calls.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PhotoDisplayActivityMulti$$ViewBinder<T extends com.oblevio.android.Activity.PhotoDisplayActivityMulti> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.progressBarI, "field 'progressBarI'");
    target.progressBarI = finder.castView(view, R.id.progressBarI, "field 'progressBarI'");
  }

  /**
   * Clears exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imgCancel = null;
    target.tvUserName = null;
    target.ivUserProfile = null;
    target.progressBarI = null;
  }
}
