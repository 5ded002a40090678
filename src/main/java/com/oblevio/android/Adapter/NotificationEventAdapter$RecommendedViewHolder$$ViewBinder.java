/*
 * Copies views from an inflated notification row into the fields of a
 * NotificationEventAdapter.RecommendedViewHolder by resource ID, and clears those fields again.
 * bind looks up each view through the ButterKnife Finder and casts it to the field's declared
 * type. unbind nulls the same ten fields. ButterKnife.bind in the holder's constructor is what
 * fills these fields, so they are set before the adapter reads them.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The generic bound lets any subclass of the holder reuse this binder, because only the inherited
 * fields are written.
 */
public class NotificationEventAdapter$RecommendedViewHolder$$ViewBinder<T extends NotificationEventAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is not under source, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    // castView converts the found view to the field's type, so a layout whose view has another
    // widget type fails here.
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvNotificationText, "field 'tvNotificationText'");
    target.tvNotificationText = finder.castView(view, R.id.tvNotificationText, "field 'tvNotificationText'");
    view = finder.findRequiredView(source, R.id.llEvent, "field 'llEvent'");
    target.llEvent = finder.castView(view, R.id.llEvent, "field 'llEvent'");
    view = finder.findRequiredView(source, R.id.llGroup, "field 'llGroup'");
    target.llGroup = finder.castView(view, R.id.llGroup, "field 'llGroup'");
    view = finder.findRequiredView(source, R.id.spinnerEvent, "field 'spinnerEvent'");
    target.spinnerEvent = finder.castView(view, R.id.spinnerEvent, "field 'spinnerEvent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'");
    target.ivFile = finder.castView(view, R.id.ivFile, "field 'ivFile'");
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, so the holder stops referencing views of the
    // released layout.
    target.ivUserProfile = null;
    target.progressBar = null;
    target.tvNotificationText = null;
    target.llEvent = null;
    target.llGroup = null;
    target.spinnerEvent = null;
    target.tvTime = null;
    target.ivFile = null;
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
  }
}
