/*
 * Fills the thirteen view fields of a comment row holder from the inflated row and clears them
 * again. The holder's constructor calls ButterKnife.bind, and ButterKnife finds this binder by its
 * generated class name. bind then looks up each id in the row view and stores the cast result in
 * the matching field. unbind must name the same fields as bind.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The type bound lets this one binder serve RecommendedViewHolder and any subclass of it.
 */
public class PostDetailCommentAdapter$RecommendedViewHolder$$ViewBinder<T extends PostDetailCommentAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each required lookup fails, with the quoted field text in its message, when the row layout
    // lacks the id. castView then casts the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
    target.tvDescriptionWeb = finder.castView(view, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    view = finder.findRequiredView(source, R.id.img_doc, "field 'img_doc'");
    target.img_doc = finder.castView(view, R.id.img_doc, "field 'img_doc'");
    view = finder.findRequiredView(source, R.id.lay_document, "field 'lay_document'");
    target.lay_document = finder.castView(view, R.id.lay_document, "field 'lay_document'");
    view = finder.findRequiredView(source, R.id.vImageRoot, "field 'vImageRoot'");
    target.vImageRoot = finder.castView(view, R.id.vImageRoot, "field 'vImageRoot'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
    target.tv_file_name = finder.castView(view, R.id.tv_file_name, "field 'tv_file_name'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.imageViewReport, "field 'imageViewReport'");
    target.imageViewReport = finder.castView(view, R.id.imageViewReport, "field 'imageViewReport'");
    view = finder.findRequiredView(source, R.id.llMain, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.llMain, "field 'llMain'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no references to the row's views. A field
   * added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {

    target.tvUserName = null;
    target.tvDescription = null;
    target.tvDescriptionWeb = null;
    target.ivUserProfile = null;
    target.ivFeedCenter = null;
    target.img_doc = null;
    target.lay_document = null;
    target.vImageRoot = null;
    target.tv_file_name = null;
    target.tvTime = null;
    target.imgDelete = null;
    target.imageViewReport = null;
    target.llMain = null;
  }
}
