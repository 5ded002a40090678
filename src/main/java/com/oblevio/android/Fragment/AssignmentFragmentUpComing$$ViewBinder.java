/*
 * Implements ButterKnife's ViewBinder for AssignmentFragmentUpComing. bind looks up four views in
 * the inflated layout by id and casts them into the fragment's fields. unbind sets the same four
 * fields back to null. The fragment's ButterKnife.bind(this, root) call is what runs bind.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class AssignmentFragmentUpComing$$ViewBinder<T extends com.oblevio.android.Fragment.AssignmentFragmentUpComing> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without any of these ids fails here, and the
   * description string names the field in that failure. castView converts each view to the field's
   * declared type, so each id must refer to a view of a compatible class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    target.textViewBackgroundFeeds = finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Dropping the references lets the fragment stop holding views after unbinding; any code that
   * reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.textViewBackgroundFeeds = null;
    target.swipeRefreshLayout = null;
  }
}
