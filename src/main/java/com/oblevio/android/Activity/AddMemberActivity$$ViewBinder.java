/*
 * Wires AddMemberActivity's three view fields to views in its inflated layout through ButterKnife,
 * and clears them again on unbind.
 */
package com.oblevio.android.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AddMemberActivity$$ViewBinder<T extends AddMemberActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id and then cast to its field's type. findRequiredView fails when the
     * id is absent, and the quoted field name is used in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'");
        target.autoCompleteTextView = (AutoCompleteTextView) finder.castView(view, R.id.autoCompleteTextView, "field 'autoCompleteTextView'");
        view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
        target.listViewGrouplist = (RecyclerView) finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    }

    /**
     * Nulls the same three fields that bind set, so the target no longer holds those views after
     * unbind.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.autoCompleteTextView = null;
        target.listViewGrouplist = null;
    }
}
