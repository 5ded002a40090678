/*
 * Binds the five view fields of a grades fragment to views found by id in its layout, casting each
 * to the field's type, and sets them all back to null on unbind. bind must run before the fragment
 * touches any of these fields.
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

public class GradesFragment$$ViewBinder<T extends GradesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, which the finder uses in its error when the
   * id is missing from the layout or the view has the wrong type. The five lookups are
   * independent, so their order does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = (RecyclerView) finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressActivity) finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    target.textViewBackgroundFeeds = (TextView) finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = (ProgressBar) finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Dropping the references lets the views be collected once the fragment's view is gone. The
   * fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.textViewBackgroundFeeds = null;
    target.swipeRefreshLayout = null;
    target.progressBarCenter = null;
  }
}
