/*
 * Binds MaybeCommingFragment's three layout views into its fields by id and clears them again.
 * bind looks up each id in the source and casts it to the field's type; the string passed with
 * each id names the field in the error raised when that view is missing. unbind sets all three
 * fields to null.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class MaybeCommingFragment$$ViewBinder<T extends MaybeCommingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is cast and stored in its field
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.rvGroupMember, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroupMember, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this runs, the three fields are null, so fragment code that touches them must run
   * between bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
  }
}
