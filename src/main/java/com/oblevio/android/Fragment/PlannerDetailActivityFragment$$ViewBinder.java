/*
 * Binds the planner detail fragment's layout views to its fields by resource id, and clears those
 * fields again. bind looks up each of the 17 views in the source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same 17 fields back to null. The fragment
 * calls ButterKnife.bind with itself and its inflated root, which leads to bind here.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.oblevio.android.R;

public class PlannerDetailActivityFragment$$ViewBinder<T extends PlannerDetailActivityFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is not in the source, and castView throws if the
   * view is not of the field's type. The quoted "field '…'" text is only used in those error
   * messages. Renaming or removing a layout id therefore fails as soon as the view is created, not
   * later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEventTitle, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tvEventTitle, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.tvEventDateTime, "field 'tvEventDateTime'");
    target.tvEventDateTime = finder.castView(view, R.id.tvEventDateTime, "field 'tvEventDateTime'");
    view = finder.findRequiredView(source, R.id.tvEventLocation, "field 'tvEventLocation'");
    target.tvEventLocation = finder.castView(view, R.id.tvEventLocation, "field 'tvEventLocation'");
    view = finder.findRequiredView(source, R.id.tvEventDescription, "field 'tvEventDescription'");
    target.tvEventDescription = finder.castView(view, R.id.tvEventDescription, "field 'tvEventDescription'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.ivExtra, "field 'ivExtra'");
    target.ivExtra = finder.castView(view, R.id.ivExtra, "field 'ivExtra'");
    view = finder.findRequiredView(source, R.id.btnGetDirection, "field 'btnGetDirection'");
    target.btnGetDirection = finder.castView(view, R.id.btnGetDirection, "field 'btnGetDirection'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.sliderView, "field 'sliderView'");
    // No cast is needed here because sliderView is declared as a plain View.
    target.sliderView = view;
    view = finder.findRequiredView(source, R.id.textViewBackground1, "field 'textViewBackground1'");
    target.textViewBackground1 = finder.castView(view, R.id.textViewBackground1, "field 'textViewBackground1'");
    view = finder.findRequiredView(source, R.id.btnGoing, "field 'btnGoing'");
    target.btnGoing = finder.castView(view, R.id.btnGoing, "field 'btnGoing'");
    view = finder.findRequiredView(source, R.id.btnMaybe, "field 'btnMaybe'");
    target.btnMaybe = finder.castView(view, R.id.btnMaybe, "field 'btnMaybe'");
    view = finder.findRequiredView(source, R.id.btnNot, "field 'btnNot'");
    target.btnNot = finder.castView(view, R.id.btnNot, "field 'btnNot'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.textViewGoingNot, "field 'textViewGoingNot'");
    target.textViewGoingNot = finder.castView(view, R.id.textViewGoingNot, "field 'textViewGoingNot'");
    view = finder.findRequiredView(source, R.id.LLGoingNot, "field 'LLGoingNot'");
    target.LLGoingNot = finder.castView(view, R.id.LLGoingNot, "field 'LLGoingNot'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
  }

  /**
   * Nulling every bound field drops the fragment's references to the old view hierarchy. Any code
   * that touches these fields after this call will get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvEventTitle = null;
    target.tvEventDateTime = null;
    target.tvEventLocation = null;
    target.tvEventDescription = null;
    target.ivUserProfile = null;
    target.ivExtra = null;
    target.btnGetDirection = null;
    target.progressBar = null;
    target.sliderView = null;
    target.textViewBackground1 = null;
    target.btnGoing = null;
    target.btnMaybe = null;
    target.btnNot = null;
    target.btnCancel = null;
    target.textViewGoingNot = null;
    target.LLGoingNot = null;
    target.llLocation = null;
  }
}
