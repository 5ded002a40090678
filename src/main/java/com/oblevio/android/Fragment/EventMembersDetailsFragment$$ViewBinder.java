/*
 * Connects the tab strip and pager of an EventMembersDetailsFragment to its fields by id and casts
 * each found view to the field's type; unbind sets both back to null.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class EventMembersDetailsFragment$$ViewBinder<T extends EventMembersDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent, so the layout must
   * contain both ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
  }

  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
  }
}
