/*
 * Connects the copy-detail activity's five annotated view fields to views in its inflated layout,
 * and clears them on unbind. Each lookup calls findRequiredView and then castView to the field's
 * type, so a missing id or a wrong view type fails during bind, with the quoted field name in the
 * error text.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderCopyDetailActivity$$ViewBinder<T extends DocumentFolderCopyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tvPaste, "field 'tvPaste'");
    target.tvPaste = finder.castView(view, R.id.tvPaste, "field 'tvPaste'");
    view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.listViewGrouplist = finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the layout's views; bind must
    // run again before any of these fields is used.
    target.mToolbar = null;
    target.tvPaste = null;
    target.listViewGrouplist = null;
    target.mAppBarLayout = null;
    target.progressBar = null;
  }
}
