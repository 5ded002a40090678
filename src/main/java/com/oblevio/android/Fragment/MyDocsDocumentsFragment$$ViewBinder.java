/*
 * Fills the view fields of a MyDocsDocumentsFragment from its inflated layout and empties them
 * again afterwards. bind looks up each required view by resource id and casts it to the type of
 * the field it is assigned to. unbind sets every one of those same ten fields back to null.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class MyDocsDocumentsFragment$$ViewBinder<T extends MyDocsDocumentsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view that the fragment passes to ButterKnife.bind. findRequiredView
   * throws when an id is missing from it, and the quoted text names the field in that error. A
   * layout change that drops an id therefore fails here, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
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
    // sliderView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.sliderView, "field 'sliderView'");
    target.sliderView = view;
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
    view = finder.findRequiredView(source, R.id.textViewBackground1, "field 'textViewBackground1'");
    target.textViewBackground1 = finder.castView(view, R.id.textViewBackground1, "field 'textViewBackground1'");
  }

  /**
   * After this call the fragment holds no reference to the bound views, and any use of these
   * fields meets null.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.btnShare = null;
    target.btnDelete = null;
    target.btnCancel = null;
    target.btnCopy = null;
    target.swipeRefreshLayout = null;
    target.sliderView = null;
    target.progressBarCenter = null;
    target.textViewBackground1 = null;
  }
}
