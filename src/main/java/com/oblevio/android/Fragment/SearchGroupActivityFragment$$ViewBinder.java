/*
 * Fills and clears the four view fields of a SearchGroupActivityFragment: bind finds each required
 * view in the source by resource id and casts it to the field's type, covering the tab strip, the
 * pager, the search field and the cancel text view.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SearchGroupActivityFragment$$ViewBinder<T extends SearchGroupActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
  }

  /**
   * Undoes bind by setting each field it filled back to null, leaving the fragment with no view
   * references through them.
   */
  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
    target.editText = null;
    target.btnCancel = null;
  }
}
