/*
 * Connects SettingActivityFragment's view fields to the views of its inflated layout, and releases
 * them again. bind looks up each view by id in the source through the ButterKnife finder, casts it
 * to the field's type and stores it on the target. unbind sets the same twelve fields back to
 * null.
 */
package com.oblevio.android.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The type bound limits the binder to SettingActivityFragment and its subclasses, whose
 * package-visible fields it writes directly.
 */
public class SettingActivityFragment$$ViewBinder<T extends SettingActivityFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the finder fails the whole bind if any id is missing from the
     * source, and the quoted description names the field in that failure. The order of the pairs
     * does not matter, but each lookup must come before its cast.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vInviteMembers, "field 'vInviteMembers'");
        // castView reports a view of the wrong type using the same field description, rather than
        // with a bare ClassCastException.
        target.vInviteMembers = (LinearLayout) finder.castView(view, R.id.vInviteMembers, "field 'vInviteMembers'");
        view = finder.findRequiredView(source, R.id.vSendFeedback, "field 'vSendFeedback'");
        target.vSendFeedback = (LinearLayout) finder.castView(view, R.id.vSendFeedback, "field 'vSendFeedback'");
        view = finder.findRequiredView(source, R.id.appVersion, "field 'txtAppVersion'");
        target.txtAppVersion = (TextView) finder.castView(view, R.id.appVersion, "field 'txtAppVersion'");
        view = finder.findRequiredView(source, R.id.laySignOut, "field 'laySignOut'");
        target.laySignOut = (RelativeLayout) finder.castView(view, R.id.laySignOut, "field 'laySignOut'");
        view = finder.findRequiredView(source, R.id.firstName, "field 'etfirstName'");
        target.etfirstName = (EditText) finder.castView(view, R.id.firstName, "field 'etfirstName'");
        view = finder.findRequiredView(source, R.id.lastName, "field 'etlastName'");
        target.etlastName = (EditText) finder.castView(view, R.id.lastName, "field 'etlastName'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = (EditText) finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.emailAlternet, "field 'emailAlternet'");
        target.emailAlternet = (EditText) finder.castView(view, R.id.emailAlternet, "field 'emailAlternet'");
        view = finder.findRequiredView(source, R.id.vPrivacy, "field 'vPrivacy'");
        target.vPrivacy = (LinearLayout) finder.castView(view, R.id.vPrivacy, "field 'vPrivacy'");
        view = finder.findRequiredView(source, R.id.vTerms, "field 'vTerms'");
        target.vTerms = (LinearLayout) finder.castView(view, R.id.vTerms, "field 'vTerms'");
        view = finder.findRequiredView(source, R.id.vPassword, "field 'vPassword'");
        target.vPassword = (LinearLayout) finder.castView(view, R.id.vPassword, "field 'vPassword'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    /**
     * Nulling every field lets the target drop its references to the views of a destroyed layout.
     * The fields must be bound again before they are used.
     */
    @Override public void unbind(T target) {
        target.vInviteMembers = null;
        target.vSendFeedback = null;
        target.txtAppVersion = null;
        target.laySignOut = null;
        target.etfirstName = null;
        target.etlastName = null;
        target.email = null;
        target.emailAlternet = null;
        target.vPrivacy = null;
        target.vTerms = null;
        target.vPassword = null;
        target.progressBar = null;
    }
}
