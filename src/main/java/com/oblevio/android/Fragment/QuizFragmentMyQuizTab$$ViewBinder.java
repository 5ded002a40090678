/*
 * Fills the thirteen view fields of a QuizFragmentMyQuizTab from a view hierarchy, and clears them
 * again. bind looks up each view by resource id through the Finder, then casts it to the field's
 * type. unbind sets the same thirteen fields to null. Both methods touch the same fields, so a
 * field added to one must be added to the other, and bind must run before the fragment reads any
 * of them.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class QuizFragmentMyQuizTab$$ViewBinder<T extends com.oblevio.android.Fragment.QuizFragmentMyQuizTab> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so the inflated layout must contain
   * every id listed here; the quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeed1, "field 'rvFeed1'");
    target.rvFeed1 = finder.castView(view, R.id.rvFeed1, "field 'rvFeed1'");
    view = finder.findRequiredView(source, R.id.slideView, "field 'sliderView'");
    // sliderView is declared as a plain View, so the found view is stored without a cast.
    target.sliderView = view;
    view = finder.findRequiredView(source, R.id.btnCan, "field 'btnCan'");
    target.btnCan = finder.castView(view, R.id.btnCan, "field 'btnCan'");
    view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.listViewGrouplist = finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    view = finder.findRequiredView(source, R.id.textViewIcon, "field 'textViewIcon'");
    target.textViewIcon = finder.castView(view, R.id.textViewIcon, "field 'textViewIcon'");
    view = finder.findRequiredView(source, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    target.tvPostToGroup = finder.castView(view, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    view = finder.findRequiredView(source, R.id.l1, "field 'l1'");
    target.l1 = finder.castView(view, R.id.l1, "field 'l1'");
    view = finder.findRequiredView(source, R.id.rrDrag, "field 'rrDrag'");
    target.rrDrag = finder.castView(view, R.id.rrDrag, "field 'rrDrag'");
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
    view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
    target.r1 = finder.castView(view, R.id.r1, "field 'r1'");
  }

  /**
   * Drops each reference that bind set, so the target no longer holds its views; the fragment must
   * not read these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.rvFeed1 = null;
    target.sliderView = null;
    target.btnCan = null;
    target.listViewGrouplist = null;
    target.textViewIcon = null;
    target.tvPostToGroup = null;
    target.l1 = null;
    target.rrDrag = null;
    target.progressBarCenter = null;
    target.r1 = null;
  }
}
