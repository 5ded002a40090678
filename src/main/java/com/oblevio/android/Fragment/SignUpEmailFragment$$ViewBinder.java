/*
 * Binds six views of a SignUpEmailFragment: bind finds each id in source, casts it to the field's
 * type and assigns it, and unbind sets all six fields back to null. Some field names differ from
 * their ids, such as et_email into mEdtEmail and pBar into mProgress; the quoted text only names
 * the field in error messages.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SignUpEmailFragment$$ViewBinder<T extends SignUpEmailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEdtEmail'");
        // castView casts to the declared field type, so a layout widget of another class fails
        // here with the id and field name in the error.
        target.mEdtEmail = finder.castView(view, R.id.et_email, "field 'mEdtEmail'");
        view = finder.findRequiredView(source, R.id.rb_Student, "field 'rb_Student'");
        target.rb_Student = finder.castView(view, R.id.rb_Student, "field 'rb_Student'");
        view = finder.findRequiredView(source, R.id.rb_Faculty, "field 'rb_Faculty'");
        target.rb_Faculty = finder.castView(view, R.id.rb_Faculty, "field 'rb_Faculty'");
        view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
        view = finder.findRequiredView(source, R.id.pBar, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.pBar, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
        target.tv_LableNiceToMeetYou = finder.castView(view, R.id.tv_LableNiceToMeetYou, "field 'tv_LableNiceToMeetYou'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so none of these views may be used after unbind.
        target.mEdtEmail = null;
        target.rb_Student = null;
        target.rb_Faculty = null;
        target.btnNext = null;
        target.mProgress = null;
        target.tv_LableNiceToMeetYou = null;
    }
}
