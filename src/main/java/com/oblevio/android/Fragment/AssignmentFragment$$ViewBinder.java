/*
 * Copies three views from the fragment's inflated layout into its annotated fields, and clears
 * them again. Bind must run before the fragment uses those fields. The findRequiredView call
 * throws if an id is absent from the layout.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AssignmentFragment$$ViewBinder<T extends AssignmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is the field description used in the error message if the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree. The fields are
   * unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
    target.textViewBackground = null;
  }
}
