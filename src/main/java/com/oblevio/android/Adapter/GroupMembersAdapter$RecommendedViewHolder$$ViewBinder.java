/*
 * Implements ButterKnife's ViewBinder for GroupMembersAdapter's row holder. bind looks up eight
 * required views in the source by id, casts each one to its field's type through finder.castView,
 * and assigns it to the holder. unbind sets the same eight fields back to null, so the holder
 * keeps no references to the row's views after that call.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupMembersAdapter$RecommendedViewHolder$$ViewBinder<T extends GroupMembersAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with an error naming the field if recommended_list_item has no view
        // with that id, so the layout and these ids must change together.
        target.ivGroupIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivGroupIcon, "field 'ivGroupIcon'"), R.id.ivGroupIcon, "field 'ivGroupIcon'");
        target.tvGroupTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'"), R.id.tvGroupTitle, "field 'tvGroupTitle'");
        target.tvGroupCategory = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupCategory, "field 'tvGroupCategory'"), R.id.tvGroupCategory, "field 'tvGroupCategory'");
        target.tvGroupAdmin = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupAdmin, "field 'tvGroupAdmin'"), R.id.tvGroupAdmin, "field 'tvGroupAdmin'");
        target.tvGroupMembers = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupMembers, "field 'tvGroupMembers'"), R.id.tvGroupMembers, "field 'tvGroupMembers'");
        target.tvGroupType = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupType, "field 'tvGroupType'"), R.id.tvGroupType, "field 'tvGroupType'");
        // btnJoin is cast to the field's TextView type, so the view with this id must be a
        // TextView or a subclass of it.
        target.btnJoin = finder.castView((View) finder.findRequiredView(source, R.id.btnJoin, "field 'btnJoin'"), R.id.btnJoin, "field 'btnJoin'");
        target.layItem = finder.castView((View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'"), R.id.lay_item, "field 'layItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, in the same order.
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
