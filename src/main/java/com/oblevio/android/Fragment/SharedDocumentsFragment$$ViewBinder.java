/*
 * Copies views out of an inflated layout into a SharedDocumentsFragment's fields and clears them
 * again. bind looks up each of five required views by resource id and casts it to its field's
 * type, and unbind sets the same five fields back to null, so unbind belongs after bind for the
 * same target.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

/**
 * Generic over T so that one binder also fills subclasses of the fragment; the fields it writes
 * have no access modifier, which this class reaches by sharing the package.
 */
public class SharedDocumentsFragment$$ViewBinder<T extends SharedDocumentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; the field description passed with each id is
    // what Butter Knife puts in its error when that view is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressActivity) finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = (TextView) finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = (ProgressBar) finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, so they are not held after
    // the view hierarchy is gone.
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.textViewBackground = null;
    target.progressBarCenter = null;
  }
}
