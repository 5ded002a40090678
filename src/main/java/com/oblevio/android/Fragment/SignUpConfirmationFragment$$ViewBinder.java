/*
 * Connects the two confirmation text views of a SignUpConfirmationFragment to its layout: bind
 * finds each id in the source view, casts it and stores it on the target, and unbind sets both
 * fields back to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.CampusknotTextView;

public class SignUpConfirmationFragment$$ViewBinder<T extends SignUpConfirmationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing, so the
        // layout must contain both ids.
        view = finder.findRequiredView(source, R.id.tv_Confirmation1, "field 'tv_Confirmation1'");
        target.tv_Confirmation1 = finder.castView(view, R.id.tv_Confirmation1, "field 'tv_Confirmation1'");
        view = finder.findRequiredView(source, R.id.tv_Confirmation2, "field 'tv_Confirmation2'");
        target.tv_Confirmation2 = finder.castView(view, R.id.tv_Confirmation2, "field 'tv_Confirmation2'");
    }

    @Override
    public void unbind(T target) {
        target.tv_Confirmation1 = null;
        target.tv_Confirmation2 = null;
    }
}
