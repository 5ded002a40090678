/*
 * Binds the five view fields of an AttendanceFragmentGroup to the views with matching ids in the
 * layout, and clears them again on unbind.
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

public class AttendanceFragmentGroup$$ViewBinder<T extends AttendanceFragmentGroup> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here rather than
   * later. castView then gives the found view the field's declared type, and the quoted field name
   * appears in its error message.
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
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Sets every bound field back to null so the fragment holds no views of a layout that is gone.
   * The fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.textViewBackgroundFeeds = null;
    target.swipeRefreshLayout = null;
    target.progressBarCenter = null;
  }
}
