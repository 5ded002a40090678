/*
 * Looks up seven views of a CreateGroupActivityFragment layout by resource id and stores each one,
 * cast to its field's type, in the matching field of the target; unbind sets those same seven
 * fields back to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class CreateGroupActivityFragment$$ViewBinder<T extends com.oblevio.android.Fragment.CreateGroupActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the target fields keep the results.
    View view;
    // Each pair first finds the view, failing with the quoted field name if the id is not in
    // source, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.rb_public, "field 'rbPublic'");
    target.rbPublic = finder.castView(view, R.id.rb_public, "field 'rbPublic'");
    view = finder.findRequiredView(source, R.id.rb_private, "field 'rbPrivate'");
    target.rbPrivate = finder.castView(view, R.id.rb_private, "field 'rbPrivate'");
    view = finder.findRequiredView(source, R.id.rb_secret, "field 'rbSecret'");
    target.rbSecret = finder.castView(view, R.id.rb_secret, "field 'rbSecret'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'etGroupName'");
    target.etGroupName = finder.castView(view, R.id.group_name, "field 'etGroupName'");
    view = finder.findRequiredView(source, R.id.btnCreateGroup, "field 'btnCreateGroup'");
    target.btnCreateGroup = finder.castView(view, R.id.btnCreateGroup, "field 'btnCreateGroup'");
    view = finder.findRequiredView(source, R.id.rg_group_type, "field 'rgGroupType'");
    target.rgGroupType = finder.castView(view, R.id.rg_group_type, "field 'rgGroupType'");
    view = finder.findRequiredView(source, R.id.spinner_category_list, "field 'mSpinnerCategoryList'");
    target.mSpinnerCategoryList = finder.castView(view, R.id.spinner_category_list, "field 'mSpinnerCategoryList'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, so the target keeps no view references once
    // unbound.
    target.rbPublic = null;
    target.rbPrivate = null;
    target.rbSecret = null;
    target.etGroupName = null;
    target.btnCreateGroup = null;
    target.rgGroupType = null;
    target.mSpinnerCategoryList = null;
  }
}
