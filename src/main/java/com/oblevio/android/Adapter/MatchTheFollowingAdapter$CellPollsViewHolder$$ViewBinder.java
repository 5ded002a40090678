/*
 * Wires the six view fields of a MatchTheFollowingAdapter row holder to their views, and releases
 * them again on unbind. bind looks up each id under source with findRequiredView, which fails with
 * the quoted field name in its message when the layout lacks that id. castView then converts the
 * view to the field's declared type.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class MatchTheFollowingAdapter$CellPollsViewHolder$$ViewBinder<T extends MatchTheFollowingAdapter.CellPollsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewSelect, "field 'textViewSelect'");
    target.textViewSelect = finder.castView(view, R.id.textViewSelect, "field 'textViewSelect'");
    view = finder.findRequiredView(source, R.id.optQue, "field 'optQue'");
    target.optQue = finder.castView(view, R.id.optQue, "field 'optQue'");
    view = finder.findRequiredView(source, R.id.lAns, "field 'lAns'");
    target.lAns = finder.castView(view, R.id.lAns, "field 'lAns'");
    view = finder.findRequiredView(source, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    target.vImageRootPoll = finder.castView(view, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    view = finder.findRequiredView(source, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
    target.ivFeedCenterPoll = finder.castView(view, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'card_view'");
    target.card_view = finder.castView(view, R.id.card_view, "field 'card_view'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to one method needs the matching
   * line in the other.
   */
  @Override public void unbind(T target) {
    target.textViewSelect = null;
    target.optQue = null;
    target.lAns = null;
    target.vImageRootPoll = null;
    target.ivFeedCenterPoll = null;
    target.card_view = null;
  }
}
