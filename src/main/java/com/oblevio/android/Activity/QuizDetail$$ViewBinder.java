/*
 * Connects a QuizDetail screen's view fields to its layout and releases them again. bind looks up
 * each of twelve views by resource id inside source through the ButterKnife finder, casts it to
 * the field's declared type and stores it on target. unbind sets the same twelve fields back to
 * null. bind must run before target reads any of these fields, and after unbind they stay null
 * until the next bind.
 */
package com.oblevio.android.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class QuizDetail$$ViewBinder<T extends QuizDetail> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so if an id is absent from source the finder fails with a message
     * built from the field text, such as "field 'btnOpen'", and binding stops there. castView
     * follows the target field's declared type, so txtCreator ends up as a TextView and tt as a
     * LinearLayout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.txtCreator, "field 'txtCreator'");
        target.txtCreator = finder.castView(view, R.id.txtCreator, "field 'txtCreator'");
        view = finder.findRequiredView(source, R.id.txtGroup, "field 'txtGroup'");
        target.txtGroup = finder.castView(view, R.id.txtGroup, "field 'txtGroup'");
        view = finder.findRequiredView(source, R.id.txtSection, "field 'txtSection'");
        target.txtSection = finder.castView(view, R.id.txtSection, "field 'txtSection'");
        view = finder.findRequiredView(source, R.id.txtStart, "field 'txtStart'");
        target.txtStart = finder.castView(view, R.id.txtStart, "field 'txtStart'");
        view = finder.findRequiredView(source, R.id.txtEnd, "field 'txtEnd'");
        target.txtEnd = finder.castView(view, R.id.txtEnd, "field 'txtEnd'");
        view = finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
        target.txtDuration = finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
        view = finder.findRequiredView(source, R.id.txtMarks, "field 'txtMarks'");
        target.txtMarks = finder.castView(view, R.id.txtMarks, "field 'txtMarks'");
        view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
        target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
        view = finder.findRequiredView(source, R.id.tt, "field 'tt'");
        target.tt = finder.castView(view, R.id.tt, "field 'tt'");
        view = finder.findRequiredView(source, R.id.textViewNoData, "field 'textViewNoData'");
        target.textViewNoData = finder.castView(view, R.id.textViewNoData, "field 'textViewNoData'");
    }

    /**
     * Clears exactly the fields that bind set, so target no longer holds the views once it is torn
     * down. Any code that reads them afterwards sees null.
     */
    @Override public void unbind(T target) {
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.txtCreator = null;
        target.txtGroup = null;
        target.txtSection = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.txtDuration = null;
        target.txtMarks = null;
        target.btnOpen = null;
        target.tt = null;
        target.textViewNoData = null;
    }
}
