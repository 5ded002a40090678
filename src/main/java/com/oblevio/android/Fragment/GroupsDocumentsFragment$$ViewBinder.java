/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again
 * when that layout is torn down. bind looks up each view by resource id in the source and casts it
 * to the field's type. unbind sets the same fields back to null, so the two methods must list the
 * same fields.
 */
package com.oblevio.android.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class GroupsDocumentsFragment$$ViewBinder<T extends GroupsDocumentsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing from the layout, or its view has another type,
   * the finder fails with the quoted field name in its message, so every field is non-null once
   * bind returns. ButterKnife.bind in the fragment's onCreateView runs this before any listener is
   * attached.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvGroup, "field 'mRecyclerView'"), R.id.rvGroup, "field 'mRecyclerView'");
    target.mProgressLayout = (ProgressActivity) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'"), R.id.progress, "field 'mProgressLayout'");
    target.listViewGrouplist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'"), R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.rrDrag = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rrDrag, "field 'rrDrag'"), R.id.rrDrag, "field 'rrDrag'");
    target.l1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.l1, "field 'l1'"), R.id.l1, "field 'l1'");
    target.llOption = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOption, "field 'llOption'"), R.id.llOption, "field 'llOption'");
    target.btnShare = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'"), R.id.btnShare, "field 'btnShare'");
    target.btnDelete = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'"), R.id.btnDelete, "field 'btnDelete'");
    target.tvPostToGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvpost_to_group, "field 'tvPostToGroup'"), R.id.tvpost_to_group, "field 'tvPostToGroup'");
    target.btnCancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'"), R.id.btnCancel, "field 'btnCancel'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.btnCopy = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnCopy, "field 'btnCopy'"), R.id.btnCopy, "field 'btnCopy'");
    target.sliderView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.slideViewG, "field 'sliderView'"), R.id.slideViewG, "field 'sliderView'");
  }

  /**
   * Drops every reference set in bind, so the fragment stops holding views from a destroyed
   * layout. Code that touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.listViewGrouplist = null;
    target.rrDrag = null;
    target.l1 = null;
    target.llOption = null;
    target.btnShare = null;
    target.btnDelete = null;
    target.tvPostToGroup = null;
    target.btnCancel = null;
    target.swipeRefreshLayout = null;
    target.btnCopy = null;
    target.sliderView = null;
  }
}
