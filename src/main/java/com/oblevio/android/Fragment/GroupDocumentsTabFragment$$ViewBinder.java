/*
 * Copies the fragment's layout views into its annotated fields and clears them again, the way
 * ButterKnife expects. ButterKnife.bind runs bind once the layout is inflated, and unbind releases
 * the views afterwards.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupDocumentsTabFragment$$ViewBinder<T extends GroupDocumentsTabFragment> implements ButterKnife.ViewBinder<T> {

    public GroupDocumentsTabFragment$$ViewBinder() {
    }

    /**
     * Each lookup finds the id under source and casts the view to the field's type. The quoted
     * text names the field in the error ButterKnife raises when the id is missing or the view has
     * another type, so every one of these ids must exist in the layout passed in.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for each lookup. Only the cast result is kept, in the
        // target's field.
        view = (View) finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rvGroup, "field 'mRecyclerView'");

        view = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
        target.mProgressLayout = (ProgressActivity) finder.castView(view, R.id.progress, "field 'mProgressLayout'");

        view = (View) finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
        target.llOption = (LinearLayout) finder.castView(view, R.id.llOption, "field 'llOption'");

        view = (View) finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
        target.btnShare = (Button) finder.castView(view, R.id.btnShare, "field 'btnShare'");

        view = (View) finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
        target.btnDelete = (Button) finder.castView(view, R.id.btnDelete, "field 'btnDelete'");

        view = (View) finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
        target.btnCancel = (Button) finder.castView(view, R.id.btnCancel, "field 'btnCancel'");

        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        view = (View) finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
        target.textViewBackground = (TextView) finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    }

    /**
     * Sets every bound field to null so the fragment holds no views after unbinding. Code that
     * reads these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
       target.mRecyclerView = null;
       target.mProgressLayout = null;
       target.llOption = null;
       target.btnShare = null;
       target.btnDelete = null;
       target.btnCancel = null;
       target.swipeRefreshLayout = null;
       target.textViewBackground = null;
    }

}
