/*
 * Connects the tab strip, pager and tab container of a DocumentsFragment to its fields. bind looks
 * up each id in the source view and casts the result to the field's type. unbind clears the same
 * three fields so the fragment drops its references to the view tree.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentsFragment$$ViewBinder<T extends DocumentsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the given field label when the id is missing, so
   * the layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.rrTab, "field 'rrTab'");
    target.rrTab = finder.castView(view, R.id.rrTab, "field 'rrTab'");
  }

  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
    target.rrTab = null;
  }
}
