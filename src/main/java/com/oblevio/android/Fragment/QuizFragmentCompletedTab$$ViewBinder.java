/*
 * Looks up each annotated view of a QuizFragmentCompletedTab inside the given source by id and
 * assigns it to the matching field, then clears those same fields on unbind. bind must run before
 * the fragment uses any of these eight views, and unbind drops the references so the views can be
 * released.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class QuizFragmentCompletedTab$$ViewBinder<T extends QuizFragmentCompletedTab> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, so a layout that lacks one of these ids fails here
   * instead of leaving a null field; castView then turns the view into the field's declared type,
   * and the quoted field names only label such failures.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.listViewGrouplist = finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    view = finder.findRequiredView(source, R.id.textViewIcon, "field 'textViewIcon'");
    target.textViewIcon = finder.castView(view, R.id.textViewIcon, "field 'textViewIcon'");
    view = finder.findRequiredView(source, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    target.tvPostToGroup = finder.castView(view, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
    view = finder.findRequiredView(source, R.id.rrDrag, "field 'rrDrag'");
    target.rrDrag = finder.castView(view, R.id.rrDrag, "field 'rrDrag'");
  }

  /**
   * Nulls the same eight fields bind set, so the fragment must not touch them again until it is
   * bound anew.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.listViewGrouplist = null;
    target.textViewIcon = null;
    target.tvPostToGroup = null;
    target.progressBarCenter = null;
    target.rrDrag = null;
  }
}
