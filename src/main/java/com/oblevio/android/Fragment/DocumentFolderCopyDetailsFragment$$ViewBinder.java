/*
 * Binds the fragment's RecyclerView and ProgressBar by layout id when bind runs, failing if either
 * view is missing from the layout.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentFolderCopyDetailsFragment$$ViewBinder<T extends DocumentFolderCopyDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls both fields so the fragment no longer references these views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.progressBar = null;
  }
}
