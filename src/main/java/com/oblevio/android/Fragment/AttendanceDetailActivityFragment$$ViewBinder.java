/*
 * Connects each view field of AttendanceDetailActivityFragment to its view in the inflated layout,
 * and releases those fields again. bind looks up every id with findRequiredView and casts the view
 * to the field's declared type with castView, one field after another in a fixed order. unbind
 * sets the same fields back to null. The fragment calls ButterKnife.bind(this, rootView) in
 * onCreateView before it touches any of these fields, so every view read in that fragment depends
 * on bind having run first.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.R;

/**
 * The type bound lets this binder fill the fragment or any subclass of it. Both methods assign the
 * target's fields directly, so those fields must stay reachable from this package and cannot be
 * private.
 */
public class AttendanceDetailActivityFragment$$ViewBinder<T extends com.oblevio.android.Fragment.AttendanceDetailActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder searches inside it. view is
   * reused as scratch space for each lookup before the result is stored in its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the third argument
    // names the field in the message. Binding stops at the first missing id, so the fields after
    // it stay unset.
    view = finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'");
    // castView checks the found view against the field's declared type, here TextView. A layout
    // that uses another widget class for this id fails at this point with an exception that names
    // the field.
    target.tvSection = finder.castView(view, R.id.tvSection, "field 'tvSection'");
    view = finder.findRequiredView(source, R.id.tvProfessor, "field 'tvProfessor'");
    target.tvProfessor = finder.castView(view, R.id.tvProfessor, "field 'tvProfessor'");
    view = finder.findRequiredView(source, R.id.txtAtt, "field 'txtAtt'");
    target.txtAtt = finder.castView(view, R.id.txtAtt, "field 'txtAtt'");
    view = finder.findRequiredView(source, R.id.txtSick, "field 'txtSick'");
    target.txtSick = finder.castView(view, R.id.txtSick, "field 'txtSick'");
    view = finder.findRequiredView(source, R.id.txtLate, "field 'txtLate'");
    target.txtLate = finder.castView(view, R.id.txtLate, "field 'txtLate'");
    view = finder.findRequiredView(source, R.id.txtAbs, "field 'txtAbs'");
    target.txtAbs = finder.castView(view, R.id.txtAbs, "field 'txtAbs'");
    view = finder.findRequiredView(source, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    target.txtTotalAtt = finder.castView(view, R.id.txtTotalAtt, "field 'txtTotalAtt'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious'");
    target.btnPrevious = finder.castView(view, R.id.btnPrevious, "field 'btnPrevious'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // This RecyclerView gets a LinearLayoutManager in the fragment and is filled from the admin
    // response.
    view = finder.findRequiredView(source, R.id.listView_Followerlist, "field 'listView_Followerlist'");
    target.listView_Followerlist = finder.castView(view, R.id.listView_Followerlist, "field 'listView_Followerlist'");
    // lat1 to lat8 are the eight rows of the attendance sheet. DisplayAttandance hides them all,
    // then shows one row per record, up to eight.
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
    // textViewT1 to textViewT8 take a record's time and textViewA1 to textViewA8 its attendance
    // code. They pair by number with lat1 to lat8.
    view = finder.findRequiredView(source, R.id.textViewDate, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textViewDate, "field 'textViewDate'");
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
    // llCal and llCountLbl are hidden for the admin list and shown for the member calendar.
    view = finder.findRequiredView(source, R.id.llCal, "field 'llCal'");
    target.llCal = finder.castView(view, R.id.llCal, "field 'llCal'");
    view = finder.findRequiredView(source, R.id.llCountLbl, "field 'llCountLbl'");
    target.llCountLbl = finder.castView(view, R.id.llCountLbl, "field 'llCountLbl'");
    // The fragment shows this bar only while the admin request is running.
    view = finder.findRequiredView(source, R.id.progressBarrv, "field 'progressBarrv'");
    target.progressBarrv = finder.castView(view, R.id.progressBarrv, "field 'progressBarrv'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.btnCreate, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btnCreate, "field 'btnCreate'");
    // Here the field name differs from the id: the view with id slideView goes into sliderView.
    // The message text uses the field name, so an error points at the field rather than the id.
    view = finder.findRequiredView(source, R.id.slideView, "field 'sliderView'");
    target.sliderView = finder.castView(view, R.id.slideView, "field 'sliderView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The view with id bottom_sheet is stored as mSheetLayout, which the fragment links to
    // btnCreate for the expand animation.
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mSheetLayout'");
    target.mSheetLayout = finder.castView(view, R.id.bottom_sheet, "field 'mSheetLayout'");
    // title shows the calendar's month and year, and refreshCalendar rewrites it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Reverses bind field by field, so the target no longer holds views from a layout that is gone.
   * Any of these fields read after this gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvSection = null;
    target.tvProfessor = null;
    target.txtAtt = null;
    target.txtSick = null;
    target.txtLate = null;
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
    target.sliderView = null;
    target.gridview = null;
    target.mSheetLayout = null;
    target.title = null;
  }
}
