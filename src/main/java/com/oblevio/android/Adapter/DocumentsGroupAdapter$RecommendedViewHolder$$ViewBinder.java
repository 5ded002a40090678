/*
 * Copies the three views of a document row into a RecommendedViewHolder. Each id is looked up in
 * the source with findRequiredView and then cast to the field's type with castView; the quoted
 * string names the field in the error raised if the view is absent.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class DocumentsGroupAdapter$RecommendedViewHolder$$ViewBinder<T extends DocumentsGroupAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        target.ivDocumentIcon = finder.castView(view, R.id.ivDocumentIcon, "field 'ivDocumentIcon'");
        view = finder.findRequiredView(source, R.id.tvDocumentName, "field 'tvDocumentName'");
        target.tvDocumentName = finder.castView(view, R.id.tvDocumentName, "field 'tvDocumentName'");
        view = finder.findRequiredView(source, R.id.lay_item, "field 'layItem'");
        target.layItem = finder.castView(view, R.id.lay_item, "field 'layItem'");
    }

    /**
     * Clears the same three fields that bind set, so the holder no longer references the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.ivDocumentIcon = null;
        target.tvDocumentName = null;
        target.layItem = null;
    }
}
