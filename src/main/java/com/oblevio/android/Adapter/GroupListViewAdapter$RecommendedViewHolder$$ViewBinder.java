/*
 * Implements ButterKnife's ViewBinder for GroupListViewAdapter's row holder. bind finds three
 * required views in the source by id and assigns them to the holder's fields, and unbind sets
 * those same fields back to null.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GroupListViewAdapter$RecommendedViewHolder$$ViewBinder<T extends GroupListViewAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that names the field when the id is absent from the
        // row, so the layout must hold every one of these ids.
        target.imageView1 = finder.castView((View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'"), R.id.imageView1, "field 'imageView1'");
        target.textView1 = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'");
        target.layItem = finder.castView((View) finder.findRequiredView(source, R.id.lay_item, "field 'layItem'"), R.id.lay_item, "field 'layItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears only the references that bind set.
        target.imageView1 = null;
        target.textView1 = null;
        target.layItem = null;
    }
}
