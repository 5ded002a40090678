/*
 * Attaches the tab strip and the pager from GroupsDetailsFragment's layout to its fields when
 * bound, and sets both fields back to null on unbind.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupsDetailsFragment$$ViewBinder<T extends GroupsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing, so the inflated
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
  }
}
