/*
 * Links the view fields of the shared-folder adapter's row holder to views in the row layout by
 * id, and releases them again. bind calls findRequiredView for each id, which fails with the
 * quoted field description when the id is absent, and then castView to match the field's type.
 * unbind nulls every field it set, so the holder drops its references to the row's views.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Works for the holder or any subclass. ButterKnife finds this class at run time by the holder
 * class name plus the $$ViewBinder suffix.
 */
public class DocumentFolderSharedAdapter$RecommendedViewHolder$$ViewBinder<T extends DocumentFolderSharedAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
    view = finder.findRequiredView(source, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    target.tvDocumentDate = finder.castView(view, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
    view = finder.findRequiredView(source, R.id.btnOption, "field 'btnOption'");
    target.btnOption = finder.castView(view, R.id.btnOption, "field 'btnOption'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    // The id R.id.onMainClickListener fills the field onMainScreenClickListener. The message
    // quotes the field's name, not the id's.
    view = finder.findRequiredView(source, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
    target.onMainScreenClickListener = finder.castView(view, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
  }

  /**
   * This must null exactly the fields bind assigns; a new binding needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.tvDocumentDate = null;
    target.layItem = null;
    target.btnOption = null;
    target.tvGroup = null;
    target.onMainScreenClickListener = null;
  }
}
