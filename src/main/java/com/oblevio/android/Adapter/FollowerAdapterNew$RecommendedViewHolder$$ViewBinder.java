/*
 * Wires the seven views of a follower row into the fields of
 * FollowerAdapterNew.RecommendedViewHolder and clears them again. bind looks up each view by id in
 * source and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.oblevio.android.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class FollowerAdapterNew$RecommendedViewHolder$$ViewBinder<T extends FollowerAdapterNew.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. ButterKnife fails with an exception naming the field when the id is
   * absent from source, so every id here must exist in the row layout the holder is built from.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFollowerName, "field 'tvFollowerName'");
    target.tvFollowerName = finder.castView(view, R.id.tvFollowerName, "field 'tvFollowerName'");
    view = finder.findRequiredView(source, R.id.tvMajor, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tvMajor, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tvDegree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tvDegree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btnFollow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.ivProfileIcon, "field 'ivProfileIcon'");
    target.ivProfileIcon = finder.castView(view, R.id.ivProfileIcon, "field 'ivProfileIcon'");
    view = finder.findRequiredView(source, R.id.cardViewFollow, "field 'cardViewFollow'");
    target.cardViewFollow = finder.castView(view, R.id.cardViewFollow, "field 'cardViewFollow'");
    view = finder.findRequiredView(source, R.id.lay_item, "field 'lay_item'");
    target.lay_item = finder.castView(view, R.id.lay_item, "field 'lay_item'");
  }

  /**
   * Drops the holder's references to the row views, so the fields must be bound again before they
   * are used.
   */
  @Override public void unbind(T target) {
    target.tvFollowerName = null;
    target.tvMajor = null;
    target.tvDegree = null;
    target.btnFollow = null;
    target.ivProfileIcon = null;
    target.cardViewFollow = null;
    target.lay_item = null;
  }
}
