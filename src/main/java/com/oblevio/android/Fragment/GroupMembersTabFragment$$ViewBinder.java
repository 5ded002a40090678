/*
 * Binds the four view fields of GroupMembersTabFragment for ButterKnife and releases them again.
 * bind looks up each view by its id in the source and casts it into the matching field. unbind
 * clears the same four fields, so the fragment holds no views after teardown.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupMembersTabFragment$$ViewBinder<T extends GroupMembersTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the Finder fail at bind
   * time instead of leaving a field null. The description string names the field for that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvGroupMember, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rvGroupMember, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.progressBarCenter = null;
  }
}
