/*
 * Wires the six view fields of a PhotoDisplayActivity. bind looks up each required view in the
 * source by resource id and casts it into the matching field of the target. The quoted string
 * names that field in the error Butter Knife raises when a view is missing. unbind clears the same
 * six fields to null, so bind must run before the activity reads them.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PhotoDisplayActivity$$ViewBinder<T extends com.oblevio.android.Activity.PhotoDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    view = finder.findRequiredView(source, R.id.Photo, "field 'Photo'");
    target.Photo = finder.castView(view, R.id.Photo, "field 'Photo'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.progressBarI, "field 'progressBarI'");
    target.progressBarI = finder.castView(view, R.id.progressBarI, "field 'progressBarI'");
  }

  /**
   * Lists the same fields bind sets, so after unbinding the activity holds no references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imgCancel = null;
    target.Photo = null;
    target.tvUserName = null;
    target.ivUserProfile = null;
    target.progressBarI = null;
  }
}
