/*
 * Links the three widget fields of GroupCourseListViewAdapter.RecommendedViewHolder to views in
 * the row it is given. bind looks up imageView1, textView1 and lay_item, casts each one and stores
 * it on the holder, and fails if any id is absent. unbind clears the same three fields.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupCourseListViewAdapter$RecommendedViewHolder$$ViewBinder<T extends GroupCourseListViewAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = (ImageView) finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = (View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    // The id lay_item feeds the field layItem.
    view = (View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = (LinearLayout) finder.castView(view, R.id.lay_item, "field 'layItem'");
  }

  @Override public void unbind(T target) {
    target.imageView1 = null;
    target.textView1 = null;
    target.layItem = null;
  }
}
