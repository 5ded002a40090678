/*
 * Copies six view references from one row into a DocumentFolderCopyAdapter.RecommendedViewHolder,
 * finding each by id with the ButterKnife finder and casting it to the field's type. unbind nulls
 * the same six fields. The holder's constructor calls ButterKnife.bind, so the fields are set
 * before any binding code uses them.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderCopyAdapter$RecommendedViewHolder$$ViewBinder<T extends DocumentFolderCopyAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if an id is missing from the row layout; the text argument
    // only names the field in that error.
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
    view = finder.findRequiredView(source, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    target.tvDocumentDate = finder.castView(view, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
    target.onMainScreenClickListener = finder.castView(view, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
  }

  /**
   * Clearing the fields lets the row's views be released while the holder object remains.
   */
  @Override public void unbind(T target) {
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.layItem = null;
    target.tvDocumentDate = null;
    target.tvGroup = null;
    target.onMainScreenClickListener = null;
  }
}
