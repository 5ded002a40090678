/*
 * Connects each view field of a RecommendedViewHolder to its view in an inflated notification row,
 * and clears those fields again. bind looks up each id in the source and casts the view to the
 * field's declared type, so all eight fields are filled before the holder is used. unbind releases
 * them.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class NotificationOtherAdapter$RecommendedViewHolder$$ViewBinder<T extends NotificationOtherAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The eight lookups run in a fixed order. findRequiredView fails with the quoted field
   * description when an id is missing from the layout, and castView fails the same way when the
   * view's class does not fit the field. Removing or retyping any of these ids in the row layout
   * therefore breaks row creation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.tvNotificationText, "field 'tvNotificationText'");
    target.tvNotificationText = finder.castView(view, R.id.tvNotificationText, "field 'tvNotificationText'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'");
    target.ivFile = finder.castView(view, R.id.ivFile, "field 'ivFile'");
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
    view = finder.findRequiredView(source, R.id.tvNotificationTextLayout, "field 'tvNotificationTextLayout'");
    target.tvNotificationTextLayout = finder.castView(view, R.id.tvNotificationTextLayout, "field 'tvNotificationTextLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls exactly the eight fields that bind fills, so the holder keeps no references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivUserProfile = null;
    target.tvNotificationText = null;
    target.tvTime = null;
    target.ivFile = null;
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.tvNotificationTextLayout = null;
    target.progressBar = null;
  }
}
