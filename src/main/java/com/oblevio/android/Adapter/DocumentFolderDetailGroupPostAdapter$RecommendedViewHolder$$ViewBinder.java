/*
 * Connects the seven view fields of a DocumentFolderDetailGroupPostAdapter row holder to the views
 * of an inflated row, and releases them. bind finds each view by id in source with
 * findRequiredView, which fails on a missing id. It then casts the view to the field's type and
 * names the field in any error. unbind nulls the same fields.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderDetailGroupPostAdapter$RecommendedViewHolder$$ViewBinder<T extends DocumentFolderDetailGroupPostAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivDocumentIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'"), R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
    target.tvDocumentName = finder.castView((View) finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'"), R.id.tvDocumentName, "field 'tvDocumentName'");
    target.layItem = finder.castView((View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'"), R.id.lay_item, "field 'layItem'");
    target.tvDocumentDate = finder.castView((View) finder.findRequiredView(source, R.id.tvDocumentDate, "field 'tvDocumentDate'"), R.id.tvDocumentDate, "field 'tvDocumentDate'");
    target.btnOption = finder.castView((View) finder.findRequiredView(source, R.id.btnOption, "field 'btnOption'"), R.id.btnOption, "field 'btnOption'");
    target.tvGroup = finder.castView((View) finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'"), R.id.tvGroup, "field 'tvGroup'");
    // The id onMainClickListener is stored in onMainScreenClickListener; the id and the field name
    // differ.
    target.onMainScreenClickListener = finder.castView((View) finder.findRequiredView(source, R.id.onMainClickListener, "field 'onMainScreenClickListener'"), R.id.onMainClickListener, "field 'onMainScreenClickListener'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so keep the two lists matched when a field is added.
    target.ivDocumentIcon = null;
    target.tvDocumentName = null;
    target.layItem = null;
    target.tvDocumentDate = null;
    target.btnOption = null;
    target.tvGroup = null;
    target.onMainScreenClickListener = null;
  }
}
