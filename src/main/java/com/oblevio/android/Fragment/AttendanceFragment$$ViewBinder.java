/*
 * Copies the attendance screen's views into the fragment's fields: bind looks up each id in the
 * inflated layout and casts the view to the field's type, and unbind nulls the same five fields so
 * the fragment holds no views after teardown. The fragment calls bind right after inflating its
 * layout, before it uses any field.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.R;

public class AttendanceFragment$$ViewBinder<T extends AttendanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the layout lacks this id, binding fails and the quoted field
    // description appears in the error.
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.btnSubmitAtt, "field 'btnSubmitAtt'");
    target.btnSubmitAtt = finder.castView(view, R.id.btnSubmitAtt, "field 'btnSubmitAtt'");
    view = finder.findRequiredView(source, R.id.rrTab, "field 'rrTab'");
    target.rrTab = finder.castView(view, R.id.rrTab, "field 'rrTab'");
    // The bottom_sheet id fills mSheetLayout, so this field's name differs from its id.
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mSheetLayout'");
    target.mSheetLayout = finder.castView(view, R.id.bottom_sheet, "field 'mSheetLayout'");
  }

  @Override public void unbind(T target) {
    target.tabGroup = null;
    target.tabViewPager = null;
    target.btnSubmitAtt = null;
    target.rrTab = null;
    target.mSheetLayout = null;
  }
}
