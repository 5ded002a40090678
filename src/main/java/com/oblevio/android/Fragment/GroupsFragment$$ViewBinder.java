/*
 * Attaches the eight views of GroupsFragment's layout to its fields when bound: the tab strip, the
 * pager, the floating action menu with its two buttons f1 and f2, the overlay text view, the tab
 * container and the bottom sheet. unbind sets the same eight fields back to null.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.R;

public class GroupsFragment$$ViewBinder<T extends GroupsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if its id is missing, and castView checks the
    // view against the field's type. So every id must exist with a matching view class.
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_view_pager, "field 'tabViewPager'");
    target.tabViewPager = finder.castView(view, R.id.tab_view_pager, "field 'tabViewPager'");
    view = finder.findRequiredView(source, R.id.f_menu, "field 'materialDesignFAM'");
    target.materialDesignFAM = finder.castView(view, R.id.f_menu, "field 'materialDesignFAM'");
    view = finder.findRequiredView(source, R.id.f1, "field 'f1'");
    target.f1 = finder.castView(view, R.id.f1, "field 'f1'");
    view = finder.findRequiredView(source, R.id.f2, "field 'f2'");
    target.f2 = finder.castView(view, R.id.f2, "field 'f2'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.rrTab, "field 'rrTab'");
    target.rrTab = finder.castView(view, R.id.rrTab, "field 'rrTab'");
    // The bottom_sheet id goes into mSheetLayout, which GroupsFragment later links to f2.
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mSheetLayout'");
    target.mSheetLayout = finder.castView(view, R.id.bottom_sheet, "field 'mSheetLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to views it no longer shows.
    target.tabGroup = null;
    target.tabViewPager = null;
    target.materialDesignFAM = null;
    target.f1 = null;
    target.f2 = null;
    target.textViewBackground = null;
    target.rrTab = null;
    target.mSheetLayout = null;
  }
}
