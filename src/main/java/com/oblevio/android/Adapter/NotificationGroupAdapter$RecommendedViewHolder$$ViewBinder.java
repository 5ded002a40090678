/*
 * Copies the eleven views of one notification row into a RecommendedViewHolder, and later clears
 * them. ButterKnife.bind, called from the holder's constructor, runs bind with the row's root view
 * as the source. Each field is looked up by its R.id, cast to the field's declared type and stored
 * on the holder. unbind then sets the same eleven fields back to null.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The bound T is the holder class, so every field assigned below must exist on
 * NotificationGroupAdapter.RecommendedViewHolder with a compatible type.
 */
public class NotificationGroupAdapter$RecommendedViewHolder$$ViewBinder<T extends NotificationGroupAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field if the layout lacks the id,
        // so a missing view shows up at bind time rather than as a later null dereference.
        // castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
        target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tvNotificationText, "field 'tvNotificationText'");
        target.tvNotificationText = finder.castView(view, R.id.tvNotificationText, "field 'tvNotificationText'");
        view = finder.findRequiredView(source, R.id.llEvent, "field 'llEvent'");
        target.llEvent = finder.castView(view, R.id.llEvent, "field 'llEvent'");
        view = finder.findRequiredView(source, R.id.llGroup, "field 'llGroup'");
        target.llGroup = finder.castView(view, R.id.llGroup, "field 'llGroup'");
        view = finder.findRequiredView(source, R.id.tvAccept, "field 'tvAccept'");
        target.tvAccept = finder.castView(view, R.id.tvAccept, "field 'tvAccept'");
        view = finder.findRequiredView(source, R.id.tvDecline, "field 'tvDecline'");
        target.tvDecline = finder.castView(view, R.id.tvDecline, "field 'tvDecline'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'");
        target.ivFile = finder.castView(view, R.id.ivFile, "field 'ivFile'");
        view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
        target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
    }

    /**
     * Nulls exactly the fields that bind set, in the same order, which drops the holder's
     * references to the row's views.
     */
    @Override public void unbind(T target) {
        target.ivUserProfile = null;
        target.progressBar = null;
        target.tvNotificationText = null;
        target.llEvent = null;
        target.llGroup = null;
        target.tvAccept = null;
        target.tvDecline = null;
        target.tvTime = null;
        target.ivFile = null;
        target.ivDocumentIcon = null;
        target.tvDocumentName = null;
    }
}
