/*
 * Copies seven view references from one document row into a
 * DocumentFolderAdapter.RecommendedViewHolder, finding each by id through the ButterKnife finder
 * and casting it to the field's type. unbind sets the same seven fields back to null. The holder's
 * constructor calls ButterKnife.bind, so the fields are filled before the adapter reads them.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderAdapter$RecommendedViewHolder$$ViewBinder<T extends DocumentFolderAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the inflated row, so every id
    // below must exist in that layout; the text argument only names the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
    target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
    view = finder.findRequiredView(source, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    target.tvDocumentDate = finder.castView(view, R.id.tvDocumentDate, "field 'tvDocumentDate'");
    view = finder.findRequiredView(source, R.id.btnOption, "field 'btnOption'");
    target.btnOption = finder.castView(view, R.id.btnOption, "field 'btnOption'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
    target.onMainScreenClickListener = finder.castView(view, R.id.onMainClickListener, "field 'onMainScreenClickListener'");
  }

  /**
   * Dropping the references lets the row's views be released while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.layItem = null;
    target.tvDocumentDate = null;
    target.btnOption = null;
    target.tvGroup = null;
    target.onMainScreenClickListener = null;
  }
}
