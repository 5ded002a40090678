/*
 * Connects the widget fields of a QuizMyQuizAdapter row holder to the views of an inflated row,
 * and clears them again. bind looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's widget type and stores it on the holder. unbind sets the same thirteen
 * fields back to null. ButterKnife.bind in the holder's constructor reaches this class, so every
 * field is set before onBindViewHolder reads it.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * T is bounded by the holder type so that both methods can write the holder's package-visible
 * fields directly.
 */
public class QuizMyQuizAdapter$CellQuizViewHolder$$ViewBinder<T extends QuizMyQuizAdapter.CellQuizViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the row layout has no
        // view with this id. A renamed or removed id therefore shows up when the holder is built,
        // not later as a null field.
        view = finder.findRequiredView(source, R.id.txtQuizName, "field 'txtQuizName'");
        target.txtQuizName = (TextView) finder.castView(view, R.id.txtQuizName, "field 'txtQuizName'");
        view = finder.findRequiredView(source, R.id.txtCreator, "field 'txtCreator'");
        target.txtCreator = (TextView) finder.castView(view, R.id.txtCreator, "field 'txtCreator'");
        view = finder.findRequiredView(source, R.id.txtGroup, "field 'txtGroup'");
        target.txtGroup = (TextView) finder.castView(view, R.id.txtGroup, "field 'txtGroup'");
        view = finder.findRequiredView(source, R.id.txtSection, "field 'txtSection'");
        target.txtSection = (TextView) finder.castView(view, R.id.txtSection, "field 'txtSection'");
        view = finder.findRequiredView(source, R.id.txtStart, "field 'txtStart'");
        target.txtStart = (TextView) finder.castView(view, R.id.txtStart, "field 'txtStart'");
        view = finder.findRequiredView(source, R.id.txtEnd, "field 'txtEnd'");
        target.txtEnd = (TextView) finder.castView(view, R.id.txtEnd, "field 'txtEnd'");
        view = finder.findRequiredView(source, R.id.txtSubmited, "field 'txtSubmited'");
        target.txtSubmited = (TextView) finder.castView(view, R.id.txtSubmited, "field 'txtSubmited'");
        view = finder.findRequiredView(source, R.id.tvQuizType, "field 'tvQuizType'");
        target.tvQuizType = (TextView) finder.castView(view, R.id.tvQuizType, "field 'tvQuizType'");
        view = finder.findRequiredView(source, R.id.txtNoQue, "field 'txtNoQue'");
        target.txtNoQue = (TextView) finder.castView(view, R.id.txtNoQue, "field 'txtNoQue'");
        // btnPublish is the one Button among the fields, and castView reports the same field name
        // if the view under this id is not of that type.
        view = finder.findRequiredView(source, R.id.btnPublish, "field 'btnPublish'");
        target.btnPublish = (Button) finder.castView(view, R.id.btnPublish, "field 'btnPublish'");
        view = finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
        target.txtDuration = (TextView) finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
        view = finder.findRequiredView(source, R.id.txtPoint, "field 'txtPoint'");
        target.txtPoint = (TextView) finder.castView(view, R.id.txtPoint, "field 'txtPoint'");
        view = finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
        target.tvInClass = (TextView) finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
    }

    /**
     * After this runs, any read of these fields by the adapter gets null, so a holder is unusable
     * until it is bound again.
     */
    @Override public void unbind(T target) {
        target.txtQuizName = null;
        target.txtCreator = null;
        target.txtGroup = null;
        target.txtSection = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.txtSubmited = null;
        target.tvQuizType = null;
        target.txtNoQue = null;
        target.btnPublish = null;
        target.txtDuration = null;
        target.txtPoint = null;
        target.tvInClass = null;
    }
}
