/*
 * Wires the five view fields of a MatchTheFollowingAnswerAdapter row holder by resource id and
 * clears them on unbind. Each id is looked up under source with findRequiredView, which fails and
 * names the field when the view is absent. castView then gives the view the field's declared type.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class MatchTheFollowingAnswerAdapter$CellPollsViewHolder$$ViewBinder<T extends MatchTheFollowingAnswerAdapter.CellPollsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.optNo, "field 'optNo'");
    target.optNo = finder.castView(view, R.id.optNo, "field 'optNo'");
    view = finder.findRequiredView(source, R.id.optQue, "field 'optQue'");
    target.optQue = finder.castView(view, R.id.optQue, "field 'optQue'");
    view = finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'");
    target.llWholeScreen = finder.castView(view, R.id.llWholeScreen, "field 'llWholeScreen'");
    view = finder.findRequiredView(source, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    target.vImageRootPoll = finder.castView(view, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    view = finder.findRequiredView(source, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
    target.ivFeedCenterPoll = finder.castView(view, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
  }

  /**
   * Nulls the same five fields that bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.optNo = null;
    target.optQue = null;
    target.llWholeScreen = null;
    target.vImageRootPoll = null;
    target.ivFeedCenterPoll = null;
  }
}
