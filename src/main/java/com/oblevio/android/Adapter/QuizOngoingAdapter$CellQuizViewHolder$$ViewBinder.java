/*
 * Connects the ten widget fields of a QuizOngoingAdapter row holder to the views of an inflated
 * row, and clears them again. bind finds each view by resource id through the ButterKnife Finder,
 * casts it and stores it on the holder; unbind nulls the same fields. ButterKnife.bind in the
 * holder's constructor reaches this class before any row is bound.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Bounding T by the holder type lets bind and unbind assign the holder's package-visible fields.
 */
public class QuizOngoingAdapter$CellQuizViewHolder$$ViewBinder<T extends QuizOngoingAdapter.CellQuizViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout lacking any of these ids makes findRequiredView fail with a message naming the
        // quoted field.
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
        // btnOpen is cast to Button, so the row layout needs a Button or a subclass under this id.
        view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
        target.btnOpen = (Button) finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
        view = finder.findRequiredView(source, R.id.txtPoint, "field 'txtPoint'");
        target.txtPoint = (TextView) finder.castView(view, R.id.txtPoint, "field 'txtPoint'");
        view = finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
        target.txtDuration = (TextView) finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
        view = finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
        target.tvInClass = (TextView) finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
    }

    /**
     * Clearing the fields drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.txtQuizName = null;
        target.txtCreator = null;
        target.txtGroup = null;
        target.txtSection = null;
        target.txtStart = null;
        target.txtEnd = null;
        target.btnOpen = null;
        target.txtPoint = null;
        target.txtDuration = null;
        target.tvInClass = null;
    }
}
