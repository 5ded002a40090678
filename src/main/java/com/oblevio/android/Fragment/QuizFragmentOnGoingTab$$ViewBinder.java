/*
 * Binds the eight view fields of QuizFragmentOnGoingTab from an inflated layout and clears them
 * again. bind looks each id up through ButterKnife's Finder and casts the view to the field's
 * type. unbind sets the same eight fields back to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class QuizFragmentOnGoingTab$$ViewBinder<T extends QuizFragmentOnGoingTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so every one of these views
    // must exist in the layout. The quoted text only names the field in that error message.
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
    view = finder.findRequiredView(source, R.id.rrDrag, "field 'rrDrag'");
    target.rrDrag = finder.castView(view, R.id.rrDrag, "field 'rrDrag'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  /**
   * Nulls exactly the fields that bind filled. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.listViewGrouplist = null;
    target.textViewIcon = null;
    target.tvPostToGroup = null;
    target.rrDrag = null;
    target.progressBarCenter = null;
  }
}
