/*
 * Connects the fragment's four view fields to views looked up by id in a given source, and
 * releases them again. bind finds each required view and casts it to the field's type before
 * assigning it, and unbind sets the same four fields back to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AssignmentFragmentComplited$$ViewBinder<T extends com.oblevio.android.Fragment.AssignmentFragmentComplited> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // source, so each of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    target.textViewBackgroundFeeds = finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.textViewBackgroundFeeds = null;
    target.swipeRefreshLayout = null;
  }
}
