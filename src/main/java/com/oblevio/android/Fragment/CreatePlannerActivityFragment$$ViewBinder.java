/*
 * Connects the fragment's view fields to the inflated layout and releases them again. bind looks
 * up each of the twelve views by resource id in source and casts it to the field's declared type.
 * findRequiredView fails with the quoted field description when an id is absent, so a layout that
 * lacks any of these ids fails at bind time rather than on first use. unbind sets the same twelve
 * fields back to null so the fragment stops holding the views.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The bound T lets the binder assign the fragment's package-visible fields directly, without
 * reflection.
 */
public class CreatePlannerActivityFragment$$ViewBinder<T extends com.oblevio.android.Fragment.CreatePlannerActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View slot is reused for every lookup. Each castView takes its result type from the field
    // it is assigned to, so a field type that does not match the layout view fails here.
    View view;
    view = finder.findRequiredView(source, R.id.edtStartDate, "field 'edtStartDate'");
    target.edtStartDate = finder.castView(view, R.id.edtStartDate, "field 'edtStartDate'");
    view = finder.findRequiredView(source, R.id.etDesc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.etDesc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.edtEndDate, "field 'edtEndDate'");
    target.edtEndDate = finder.castView(view, R.id.edtEndDate, "field 'edtEndDate'");
    view = finder.findRequiredView(source, R.id.edtStartTime, "field 'edtStartTime'");
    target.edtStartTime = finder.castView(view, R.id.edtStartTime, "field 'edtStartTime'");
    view = finder.findRequiredView(source, R.id.edtEndTime, "field 'edtEndTime'");
    target.edtEndTime = finder.castView(view, R.id.edtEndTime, "field 'edtEndTime'");
    view = finder.findRequiredView(source, R.id.etAdd, "field 'etAdd'");
    target.etAdd = finder.castView(view, R.id.etAdd, "field 'etAdd'");
    view = finder.findRequiredView(source, R.id.etTimeZone, "field 'etTimeZone'");
    target.etTimeZone = finder.castView(view, R.id.etTimeZone, "field 'etTimeZone'");
    view = finder.findRequiredView(source, R.id.etAddDetails, "field 'etAddDetails'");
    target.etAddDetails = finder.castView(view, R.id.etAddDetails, "field 'etAddDetails'");
    view = finder.findRequiredView(source, R.id.btnCreate, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btnCreate, "field 'btnCreate'");
    view = finder.findRequiredView(source, R.id.etMember, "field 'etMember'");
    target.etMember = finder.castView(view, R.id.etMember, "field 'etMember'");
    view = finder.findRequiredView(source, R.id.mySwitch, "field 'mySwitch'");
    target.mySwitch = finder.castView(view, R.id.mySwitch, "field 'mySwitch'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so a later bind can fill them again from a new view
    // hierarchy.
    target.edtStartDate = null;
    target.etDesc = null;
    target.etName = null;
    target.edtEndDate = null;
    target.edtStartTime = null;
    target.edtEndTime = null;
    target.etAdd = null;
    target.etTimeZone = null;
    target.etAddDetails = null;
    target.btnCreate = null;
    target.etMember = null;
    target.mySwitch = null;
  }
}
