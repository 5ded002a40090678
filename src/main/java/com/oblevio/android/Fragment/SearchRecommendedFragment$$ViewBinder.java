/*
 * Binds the three view fields of a SearchRecommendedFragment to views found by id in the given
 * source, and clears those fields again on unbind.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class SearchRecommendedFragment$$ViewBinder<T extends SearchRecommendedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field goes through the Finder's required lookup and then a cast; the quoted field
        // name labels the error the Finder reports when the id is missing or the view has the
        // wrong type.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'"), R.id.rvGroup, "field 'mRecyclerView'");
        target.textViewNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewNoData, "field 'textViewNoData'"), R.id.textViewNoData, "field 'textViewNoData'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the fragment outlive its view hierarchy without holding on
        // to it.
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.textViewNoData = null;
    }
}
