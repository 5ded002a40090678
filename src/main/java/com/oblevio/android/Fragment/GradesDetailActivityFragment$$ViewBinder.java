/*
 * Copies five views from an inflated layout into a grades-detail fragment's fields, and clears
 * them again. bind must run after the layout is inflated and before those fields are read; unbind
 * drops the same references.
 */
package com.oblevio.android.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GradesDetailActivityFragment$$ViewBinder<T extends GradesDetailActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, and the quoted field name goes into the error when the id is absent
    // or the view has the wrong type; castView then types the view for the assignment.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'"), R.id.rvGroup, "field 'mRecyclerView'");
    target.txtSem = finder.castView((View) finder.findRequiredView(source, R.id.txtSem, "field 'txtSem'"), R.id.txtSem, "field 'txtSem'");
    target.txtAdmin = finder.castView((View) finder.findRequiredView(source, R.id.txtAdmin, "field 'txtAdmin'"), R.id.txtAdmin, "field 'txtAdmin'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.layout_main = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment stops holding the old view tree.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.txtSem = null;
    target.txtAdmin = null;
    target.progressBar = null;
    target.layout_main = null;
  }
}
