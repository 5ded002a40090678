/*
 * Connects the views of a QuizStartActivity layout to its fields and releases them again. bind
 * looks up each id in the source, casts the view to the field's declared type and assigns it.
 * unbind nulls the same nine fields. bind has to run before the activity touches any of these
 * fields, and after unbind every one of them is null.
 */
package com.oblevio.android.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class QuizStartActivity$$ViewBinder<T extends com.oblevio.android.Activity.QuizStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure. castView uses the same text when the view is of the wrong type.
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvEnd, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tvEnd, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.sliderView, "field 'sliderView'");
    // sliderView is declared as a plain View, so it is stored without a cast.
    target.sliderView = view;
    view = finder.findRequiredView(source, R.id.textViewBackground1, "field 'textViewBackground1'");
    target.textViewBackground1 = finder.castView(view, R.id.textViewBackground1, "field 'textViewBackground1'");
    view = finder.findRequiredView(source, R.id.rvMfAns, "field 'rvMfAns'");
    target.rvMfAns = finder.castView(view, R.id.rvMfAns, "field 'rvMfAns'");
    view = finder.findRequiredView(source, R.id.llCancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.llCancel, "field 'llCancel'");
  }

  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.mProgressLayout = null;
    target.swipeRefreshLayout = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.sliderView = null;
    target.textViewBackground1 = null;
    target.rvMfAns = null;
    target.llCancel = null;
  }
}
