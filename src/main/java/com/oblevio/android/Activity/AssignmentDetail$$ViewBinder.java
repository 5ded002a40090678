/*
 * Connects the views of an AssignmentDetail layout to the activity's fields, and later releases
 * them. bind looks up each required view in source by its R.id, casts it to the field's type and
 * stores it. The fields are therefore ready as soon as ButterKnife.bind(this) returns in onCreate.
 * That call must come after setContentView, because the views only exist once the layout is
 * inflated. unbind sets the same fields back to null. The gridview, title and slideView views are
 * not handled here; AssignmentDetail looks those up itself with findViewById.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * T extends AssignmentDetail, so a subclass can be bound too. The binder writes the activity's
 * package-private fields directly, which only works because both classes share a package.
 */
public class AssignmentDetail$$ViewBinder<T extends AssignmentDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched for, which is the activity itself when reached through
   * ButterKnife.bind(this), and finder decides how the search is done. Assignments run top to
   * bottom. If one lookup throws, every field listed after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a lookup and a cast. findRequiredView fails when the id is absent from the
    // inflated layout. castView fails when the view is not the field's type, for example if
    // R.id.btnNext were not an ImageButton. The quoted text names the field in the resulting
    // error.
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'");
    target.tvSection = finder.castView(view, R.id.tvSection, "field 'tvSection'");
    view = finder.findRequiredView(source, R.id.tvProfessor, "field 'tvProfessor'");
    target.tvProfessor = finder.castView(view, R.id.tvProfessor, "field 'tvProfessor'");
    view = finder.findRequiredView(source, R.id.txtAtt, "field 'txtAtt'");
    target.txtAtt = finder.castView(view, R.id.txtAtt, "field 'txtAtt'");
    view = finder.findRequiredView(source, R.id.txtSick, "field 'txtSick'");
    target.txtSick = finder.castView(view, R.id.txtSick, "field 'txtSick'");
    view = finder.findRequiredView(source, R.id.txtAbs, "field 'txtAbs'");
    target.txtAbs = finder.castView(view, R.id.txtAbs, "field 'txtAbs'");
    view = finder.findRequiredView(source, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    target.txtTotalAtt = finder.castView(view, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious'");
    target.btnPrevious = finder.castView(view, R.id.btnPrevious, "field 'btnPrevious'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.listView_Followerlist, "field 'listView_Followerlist'");
    target.listView_Followerlist = finder.castView(view, R.id.listView_Followerlist, "field 'listView_Followerlist'");
    // lat1 to lat8 are the eight row containers of the day panel. DisplayAttandance toggles all of
    // them on every tap, so every one of the eight ids must exist in the layout, even when a day
    // has fewer records.
    view = finder.findRequiredView(source, R.id.lat1, "field 'lat1'");
    target.lat1 = finder.castView(view, R.id.lat1, "field 'lat1'");
    view = finder.findRequiredView(source, R.id.lat2, "field 'lat2'");
    target.lat2 = finder.castView(view, R.id.lat2, "field 'lat2'");
    view = finder.findRequiredView(source, R.id.lat3, "field 'lat3'");
    target.lat3 = finder.castView(view, R.id.lat3, "field 'lat3'");
    view = finder.findRequiredView(source, R.id.lat4, "field 'lat4'");
    target.lat4 = finder.castView(view, R.id.lat4, "field 'lat4'");
    view = finder.findRequiredView(source, R.id.lat5, "field 'lat5'");
    target.lat5 = finder.castView(view, R.id.lat5, "field 'lat5'");
    view = finder.findRequiredView(source, R.id.lat6, "field 'lat6'");
    target.lat6 = finder.castView(view, R.id.lat6, "field 'lat6'");
    view = finder.findRequiredView(source, R.id.lat7, "field 'lat7'");
    target.lat7 = finder.castView(view, R.id.lat7, "field 'lat7'");
    view = finder.findRequiredView(source, R.id.lat8, "field 'lat8'");
    target.lat8 = finder.castView(view, R.id.lat8, "field 'lat8'");
    view = finder.findRequiredView(source, R.id.textViewDate, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textViewDate, "field 'textViewDate'");
    // textViewT1 to T8 receive each record's time and textViewA1 to A8 its attendance code, row by
    // row, matching lat1 to lat8.
    view = finder.findRequiredView(source, R.id.textViewT1, "field 'textViewT1'");
    target.textViewT1 = finder.castView(view, R.id.textViewT1, "field 'textViewT1'");
    view = finder.findRequiredView(source, R.id.textViewT2, "field 'textViewT2'");
    target.textViewT2 = finder.castView(view, R.id.textViewT2, "field 'textViewT2'");
    view = finder.findRequiredView(source, R.id.textViewT3, "field 'textViewT3'");
    target.textViewT3 = finder.castView(view, R.id.textViewT3, "field 'textViewT3'");
    view = finder.findRequiredView(source, R.id.textViewT4, "field 'textViewT4'");
    target.textViewT4 = finder.castView(view, R.id.textViewT4, "field 'textViewT4'");
    view = finder.findRequiredView(source, R.id.textViewT5, "field 'textViewT5'");
    target.textViewT5 = finder.castView(view, R.id.textViewT5, "field 'textViewT5'");
    view = finder.findRequiredView(source, R.id.textViewT6, "field 'textViewT6'");
    target.textViewT6 = finder.castView(view, R.id.textViewT6, "field 'textViewT6'");
    view = finder.findRequiredView(source, R.id.textViewT7, "field 'textViewT7'");
    target.textViewT7 = finder.castView(view, R.id.textViewT7, "field 'textViewT7'");
    view = finder.findRequiredView(source, R.id.textViewT8, "field 'textViewT8'");
    target.textViewT8 = finder.castView(view, R.id.textViewT8, "field 'textViewT8'");
    view = finder.findRequiredView(source, R.id.textViewA1, "field 'textViewA1'");
    target.textViewA1 = finder.castView(view, R.id.textViewA1, "field 'textViewA1'");
    view = finder.findRequiredView(source, R.id.textViewA2, "field 'textViewA2'");
    target.textViewA2 = finder.castView(view, R.id.textViewA2, "field 'textViewA2'");
    view = finder.findRequiredView(source, R.id.textViewA3, "field 'textViewA3'");
    target.textViewA3 = finder.castView(view, R.id.textViewA3, "field 'textViewA3'");
    view = finder.findRequiredView(source, R.id.textViewA4, "field 'textViewA4'");
    target.textViewA4 = finder.castView(view, R.id.textViewA4, "field 'textViewA4'");
    view = finder.findRequiredView(source, R.id.textViewA5, "field 'textViewA5'");
    target.textViewA5 = finder.castView(view, R.id.textViewA5, "field 'textViewA5'");
    view = finder.findRequiredView(source, R.id.textViewA6, "field 'textViewA6'");
    target.textViewA6 = finder.castView(view, R.id.textViewA6, "field 'textViewA6'");
    view = finder.findRequiredView(source, R.id.textViewA7, "field 'textViewA7'");
    target.textViewA7 = finder.castView(view, R.id.textViewA7, "field 'textViewA7'");
    view = finder.findRequiredView(source, R.id.textViewA8, "field 'textViewA8'");
    target.textViewA8 = finder.castView(view, R.id.textViewA8, "field 'textViewA8'");
    // llCal and llCountLbl are shown or hidden by onCreate, depending on which of the two
    // attendance requests it makes.
    view = finder.findRequiredView(source, R.id.llCal, "field 'llCal'");
    target.llCal = finder.castView(view, R.id.llCal, "field 'llCal'");
    view = finder.findRequiredView(source, R.id.llCountLbl, "field 'llCountLbl'");
    target.llCountLbl = finder.castView(view, R.id.llCountLbl, "field 'llCountLbl'");
    // progressBarrv is visible only while the admin request is pending. textViewBackground is the
    // backdrop behind the slide-up panel, and tapping it closes the panel.
    view = finder.findRequiredView(source, R.id.progressBarrv, "field 'progressBarrv'");
    target.progressBarrv = finder.castView(view, R.id.progressBarrv, "field 'progressBarrv'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.btnCreate, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btnCreate, "field 'btnCreate'");
  }

  /**
   * Nulls exactly the 41 fields that bind assigns, so the activity stops holding its views. Any
   * use of a bound field after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.tvSection = null;
    target.tvProfessor = null;
    target.txtAtt = null;
    target.txtSick = null;
    target.txtAbs = null;
    target.txtTotalAtt = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.listView_Followerlist = null;
    target.lat1 = null;
    target.lat2 = null;
    target.lat3 = null;
    target.lat4 = null;
    target.lat5 = null;
    target.lat6 = null;
    target.lat7 = null;
    target.lat8 = null;
    target.textViewDate = null;
    target.textViewT1 = null;
    target.textViewT2 = null;
    target.textViewT3 = null;
    target.textViewT4 = null;
    target.textViewT5 = null;
    target.textViewT6 = null;
    target.textViewT7 = null;
    target.textViewT8 = null;
    target.textViewA1 = null;
    target.textViewA2 = null;
    target.textViewA3 = null;
    target.textViewA4 = null;
    target.textViewA5 = null;
    target.textViewA6 = null;
    target.textViewA7 = null;
    target.textViewA8 = null;
    target.llCal = null;
    target.llCountLbl = null;
    target.progressBarrv = null;
    target.textViewBackground = null;
    target.btnCreate = null;
  }
}
