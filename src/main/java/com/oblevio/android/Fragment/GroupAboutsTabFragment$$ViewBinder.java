/*
 * Binds and releases the thirteen view fields of GroupAboutsTabFragment for ButterKnife. bind
 * looks up each view by its layout id in the source, casts it to the field's type and stores it on
 * the target. findRequiredView throws when an id is absent from the inflated layout. unbind sets
 * the same fields back to null so the fragment no longer holds the views. Any field added to or
 * removed from the fragment's @Bind list must change in both methods.
 */
package com.oblevio.android.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupAboutsTabFragment$$ViewBinder<T extends GroupAboutsTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each id names the field in ButterKnife's error message, so a missing or
   * wrongly typed view points at the field. Several ids differ from their field names, such as
   * tv_category for tvCategory and progress for mProgress.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDetailText, "field 'tvDetailText'");
    target.tvDetailText = finder.castView(view, R.id.tvDetailText, "field 'tvDetailText'");
    view = finder.findRequiredView(source, R.id.tvAdmin, "field 'tvAdmin'");
    target.tvAdmin = finder.castView(view, R.id.tvAdmin, "field 'tvAdmin'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.button_join, "field 'buttonJoin'");
    target.buttonJoin = finder.castView(view, R.id.button_join, "field 'buttonJoin'");
    view = finder.findRequiredView(source, R.id.button_leave, "field 'buttonLeave'");
    target.buttonLeave = finder.castView(view, R.id.button_leave, "field 'buttonLeave'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.group_icon, "field 'groupIcon'");
    target.groupIcon = finder.castView(view, R.id.group_icon, "field 'groupIcon'");
    view = finder.findRequiredView(source, R.id.ivDocumentIconType, "field 'ivDocumentIconType'");
    target.ivDocumentIconType = finder.castView(view, R.id.ivDocumentIconType, "field 'ivDocumentIconType'");
    view = finder.findRequiredView(source, R.id.ivDocumentIconCat, "field 'ivDocumentIconCat'");
    target.ivDocumentIconCat = finder.castView(view, R.id.ivDocumentIconCat, "field 'ivDocumentIconCat'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ivDocumentIconAdmin, "field 'ivDocumentIconAdmin'");
    target.ivDocumentIconAdmin = finder.castView(view, R.id.ivDocumentIconAdmin, "field 'ivDocumentIconAdmin'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so no view from a released layout
   * stays reachable through the fragment.
   */
  @Override public void unbind(T target) {
    target.tvDetailText = null;
    target.tvAdmin = null;
    target.tvType = null;
    target.tvCategory = null;
    target.tvGroupName = null;
    target.buttonJoin = null;
    target.buttonLeave = null;
    target.mProgress = null;
    target.groupIcon = null;
    target.ivDocumentIconType = null;
    target.ivDocumentIconCat = null;
    target.progressBar = null;
    target.ivDocumentIconAdmin = null;
  }
}
