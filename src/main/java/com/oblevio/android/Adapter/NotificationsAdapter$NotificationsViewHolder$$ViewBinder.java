/*
 * Connects the four view fields of a NotificationsViewHolder to the views of an inflated list row,
 * and clears them again. bind looks up each id, requiring it to be present, and casts it to its
 * field type. unbind nulls all four. btnJoin is cast to its TextView field, so its layout view
 * must be a TextView or a subclass.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class NotificationsAdapter$NotificationsViewHolder$$ViewBinder<T extends NotificationsAdapter.NotificationsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPic, "field 'ivUserPic'");
    target.ivUserPic = finder.castView(view, R.id.ivUserPic, "field 'ivUserPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btnJoin, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btnJoin, "field 'btnJoin'");
  }

  @Override public void unbind(T target) {
    target.ivUserPic = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnJoin = null;
  }
}
