/*
 * Connects each widget field of GroupAdminAdapter.RecommendedViewHolder to its view inside an
 * inflated row, and later releases them. ButterKnife.bind in the holder's constructor leads here.
 * bind looks up eight ids in the source view, casts each one to the field's widget type and stores
 * it on the holder. unbind sets the same eight fields back to null.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupAdminAdapter$RecommendedViewHolder$$ViewBinder<T extends GroupAdminAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when an id is missing from the row layout, so every id
    // listed here must exist in that layout. The quoted field name only labels that error.
    view = (View) finder.findRequiredView(source, R.id.ivGroupIcon, "field 'ivGroupIcon'");
    target.ivGroupIcon = (ImageView) finder.castView(view, R.id.ivGroupIcon, "field 'ivGroupIcon'");
    view = (View) finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    target.tvGroupTitle = (TextView) finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvGroupCategory, "field 'tvGroupCategory'");
    target.tvGroupCategory = (TextView) finder.castView(view, R.id.tvGroupCategory, "field 'tvGroupCategory'");
    view = (View) finder.findRequiredView(source, R.id.tvGroupAdmin, "field 'tvGroupAdmin'");
    target.tvGroupAdmin = (TextView) finder.castView(view, R.id.tvGroupAdmin, "field 'tvGroupAdmin'");
    view = (View) finder.findRequiredView(source, R.id.tvGroupMembers, "field 'tvGroupMembers'");
    target.tvGroupMembers = (TextView) finder.castView(view, R.id.tvGroupMembers, "field 'tvGroupMembers'");
    view = (View) finder.findRequiredView(source, R.id.tvGroupType, "field 'tvGroupType'");
    target.tvGroupType = (TextView) finder.castView(view, R.id.tvGroupType, "field 'tvGroupType'");
    view = (View) finder.findRequiredView(source, R.id.btnJoin, "field 'btnJoin'");
    target.btnJoin = (TextView) finder.castView(view, R.id.btnJoin, "field 'btnJoin'");
    // The id lay_item feeds the field named layItem, and the label string uses the field name
    // rather than the id.
    view = (View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = (LinearLayout) finder.castView(view, R.id.lay_item, "field 'layItem'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no references to the row's views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.ivGroupIcon = null;
    target.tvGroupTitle = null;
    target.tvGroupCategory = null;
    target.tvGroupAdmin = null;
    target.tvGroupMembers = null;
    target.tvGroupType = null;
    target.btnJoin = null;
    target.layItem = null;
  }
}
