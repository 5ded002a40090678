/*
 * Wires NotificationsFragment's view fields to the views in its inflated layout. bind looks up
 * each id in the source, casts the view to the field's declared type and assigns it, and unbind
 * clears the same five fields. bind must run before the fragment reads any of these fields, or
 * they are still null.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so
    // binding stops at the first view the layout lacks.
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.tab_badge1, "field 'tab_badge1'");
    target.tab_badge1 = finder.castView(view, R.id.tab_badge1, "field 'tab_badge1'");
    view = finder.findRequiredView(source, R.id.tab_badge2, "field 'tab_badge2'");
    target.tab_badge2 = finder.castView(view, R.id.tab_badge2, "field 'tab_badge2'");
    view = finder.findRequiredView(source, R.id.rrTab, "field 'rrTab'");
    target.rrTab = finder.castView(view, R.id.rrTab, "field 'rrTab'");
  }

  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
    target.tab_badge1 = null;
    target.tab_badge2 = null;
    target.rrTab = null;
  }
}
