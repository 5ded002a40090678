/*
 * Binds the recommended-group row holder to its layout: bind looks up each required view in the
 * source by resource id and stores it, cast to the field's type, in the holder. unbind clears the
 * same eight fields. The holder's ButterKnife.bind call depends on this class.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class RecommendedAdapter$RecommendedViewHolder$$ViewBinder<T extends RecommendedAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, naming the field given in the
    // message. A layout missing any of these ids therefore fails while the holder is being built,
    // not later with a null field.
    view = finder.findRequiredView(source, R.id.ivGroupIcon, "field 'ivGroupIcon'");
    // castView casts to the declared field type, so a layout view of another class fails here
    // rather than where the field is used.
    target.ivGroupIcon = finder.castView(view, R.id.ivGroupIcon, "field 'ivGroupIcon'");
    view = finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    target.tvGroupTitle = finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
    view = finder.findRequiredView(source, R.id.tvGroupCategory, "field 'tvGroupCategory'");
    target.tvGroupCategory = finder.castView(view, R.id.tvGroupCategory, "field 'tvGroupCategory'");
    view = finder.findRequiredView(source, R.id.tvGroupAdmin, "field 'tvGroupAdmin'");
    target.tvGroupAdmin = finder.castView(view, R.id.tvGroupAdmin, "field 'tvGroupAdmin'");
    view = finder.findRequiredView(source, R.id.tvGroupMembers, "field 'tvGroupMembers'");
    target.tvGroupMembers = finder.castView(view, R.id.tvGroupMembers, "field 'tvGroupMembers'");
    view = finder.findRequiredView(source, R.id.tvGroupType, "field 'tvGroupType'");
    target.tvGroupType = finder.castView(view, R.id.tvGroupType, "field 'tvGroupType'");
    view = finder.findRequiredView(source, R.id.btnJoin, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btnJoin, "field 'btnJoin'");
    // The field is named layItem while the id is lay_item; the message uses the field name.
    view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
    target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields bound above are cleared, so the holder stops referring to the row's views; a
    // field added to bind needs a matching line here.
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
