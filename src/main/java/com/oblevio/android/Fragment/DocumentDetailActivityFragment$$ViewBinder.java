/*
 * Connects a DocumentDetailActivityFragment to its inflated layout: bind looks up nine views by
 * resource id and stores each in the matching field, and unbind sets those same fields back to
 * null so the fragment stops holding the views once its layout is gone.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentDetailActivityFragment$$ViewBinder<T extends com.oblevio.android.Fragment.DocumentDetailActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the layout root given to ButterKnife.bind; findRequiredView fails with an exception
   * naming the field when an id is absent, so every id below must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.textViewBackground1, "field 'textViewBackground1'");
    target.textViewBackground1 = finder.castView(view, R.id.textViewBackground1, "field 'textViewBackground1'");
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btnCopy, "field 'btnCopy'");
    target.btnCopy = finder.castView(view, R.id.btnCopy, "field 'btnCopy'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // sliderView is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.sliderView, "field 'sliderView'");
    target.sliderView = view;
  }

  /**
   * Must clear the same fields bind sets; a field added to bind without a matching null here would
   * keep its view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.textViewBackground1 = null;
    target.btnShare = null;
    target.btnDelete = null;
    target.btnCancel = null;
    target.btnCopy = null;
    target.swipeRefreshLayout = null;
    target.sliderView = null;
  }
}
