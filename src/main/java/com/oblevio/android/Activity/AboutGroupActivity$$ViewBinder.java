/*
 * Binds and releases the views of AboutGroupActivity for the ButterKnife library. bind looks up
 * each layout id in the given source, casts the view to the type of the matching target field and
 * stores it there. unbind sets the same fields back to null. ButterKnife.bind in the activity has
 * to run after its content view is set, so that every id can be found.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class AboutGroupActivity$$ViewBinder<T extends AboutGroupActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails if its id is not in the source. The quoted field name is
     * used only in that error message. castView then converts the View to the field's declared
     * type, for example Toolbar or CircleImageView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tvDetailText, "field 'tvDetailText'");
        target.tvDetailText = finder.castView(view, R.id.tvDetailText, "field 'tvDetailText'");
        view = finder.findRequiredView(source, R.id.tvAdmin, "field 'tvAdmin'");
        target.tvAdmin = finder.castView(view, R.id.tvAdmin, "field 'tvAdmin'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.group_name, "field 'tvGroupName'");
        target.tvGroupName = finder.castView(view, R.id.group_name, "field 'tvGroupName'");
        view = finder.findRequiredView(source, R.id.button_join, "field 'buttonJoin'");
        target.buttonJoin = finder.castView(view, R.id.button_join, "field 'buttonJoin'");
        view = finder.findRequiredView(source, R.id.button_Dec, "field 'button_Dec'");
        target.button_Dec = finder.castView(view, R.id.button_Dec, "field 'button_Dec'");
        view = finder.findRequiredView(source, R.id.button_leave, "field 'buttonLeave'");
        target.buttonLeave = finder.castView(view, R.id.button_leave, "field 'buttonLeave'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        view = finder.findRequiredView(source, R.id.ivDocumentIconAdmin, "field 'ivDocumentIconAdmin'");
        target.ivDocumentIconAdmin = finder.castView(view, R.id.ivDocumentIconAdmin, "field 'ivDocumentIconAdmin'");
        view = finder.findRequiredView(source, R.id.ivDocumentIconType, "field 'ivDocumentIconType'");
        target.ivDocumentIconType = finder.castView(view, R.id.ivDocumentIconType, "field 'ivDocumentIconType'");
        view = finder.findRequiredView(source, R.id.group_icon, "field 'groupIcon'");
        target.groupIcon = finder.castView(view, R.id.group_icon, "field 'groupIcon'");
    }

    /**
     * Nulls every field set in bind so the activity stops holding the views. Any field added to
     * bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.tvDetailText = null;
        target.tvAdmin = null;
        target.tvType = null;
        target.tvCategory = null;
        target.tvGroupName = null;
        target.buttonJoin = null;
        target.button_Dec = null;
        target.buttonLeave = null;
        target.mProgress = null;
        target.ivDocumentIcon = null;
        target.ivDocumentIconAdmin = null;
        target.ivDocumentIconType = null;
        target.groupIcon = null;
    }
}
