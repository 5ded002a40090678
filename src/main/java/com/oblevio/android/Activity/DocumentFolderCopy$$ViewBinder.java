/*
 * Copies five views from the activity's layout into its fields when bound, and clears those fields
 * when unbound. ButterKnife.bind on a DocumentFolderCopy reaches this binder, which looks each
 * view up by id in the given source.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderCopy$$ViewBinder<T extends DocumentFolderCopy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.llD, "field 'llD'");
    target.llD = finder.castView(view, R.id.llD, "field 'llD'");
    view = finder.findRequiredView(source, R.id.llS, "field 'llS'");
    target.llS = finder.castView(view, R.id.llS, "field 'llS'");
    view = finder.findRequiredView(source, R.id.llG, "field 'llG'");
    target.llG = finder.castView(view, R.id.llG, "field 'llG'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.llD = null;
    target.llS = null;
    target.llG = null;
  }
}
