/*
 * Connects each view field of CreatePostActivityFragment to its view in the inflated layout, and
 * clears those fields again. bind runs one pair of calls per field: findRequiredView locates the
 * view by resource id inside source, and castView assigns it to the field with that field's
 * declared type. unbind sets the same sixteen fields back to null, so the fragment holds no
 * reference to the views afterwards.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class CreatePostActivityFragment$$ViewBinder<T extends CreatePostActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to ButterKnife.bind. Every listed id must exist in it. Lookups run
   * in field order, so a missing id stops binding at that field, and the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the field. ButterKnife puts it in the error it
    // raises when the id cannot be found.
    view = finder.findRequiredView(source, R.id.btnCamera, "field 'btnCamera'");
    target.btnCamera = finder.castView(view, R.id.btnCamera, "field 'btnCamera'");
    view = finder.findRequiredView(source, R.id.btnAttachment, "field 'btnAttachment'");
    target.btnAttachment = finder.castView(view, R.id.btnAttachment, "field 'btnAttachment'");
    view = finder.findRequiredView(source, R.id.btnPost, "field 'btnPost'");
    target.btnPost = finder.castView(view, R.id.btnPost, "field 'btnPost'");
    view = finder.findRequiredView(source, R.id.imgPost, "field 'imgPost'");
    target.imgPost = finder.castView(view, R.id.imgPost, "field 'imgPost'");
    view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.listViewGrouplist = finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.textViewIcon, "field 'textViewIcon'");
    target.textViewIcon = finder.castView(view, R.id.textViewIcon, "field 'textViewIcon'");
    view = finder.findRequiredView(source, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    target.tvPostToGroup = finder.castView(view, R.id.tvpost_to_group, "field 'tvPostToGroup'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.imgPostFile, "field 'imgPostFile'");
    target.imgPostFile = finder.castView(view, R.id.imgPostFile, "field 'imgPostFile'");
    view = finder.findRequiredView(source, R.id.edtDescription, "field 'edtDescription'");
    target.edtDescription = finder.castView(view, R.id.edtDescription, "field 'edtDescription'");
    view = finder.findRequiredView(source, R.id.llDocument, "field 'llDocument'");
    target.llDocument = finder.castView(view, R.id.llDocument, "field 'llDocument'");
    view = finder.findRequiredView(source, R.id.rrImages, "field 'rrImages'");
    target.rrImages = finder.castView(view, R.id.rrImages, "field 'rrImages'");
    view = finder.findRequiredView(source, R.id.imgDeleteOne, "field 'imgDeleteOne'");
    target.imgDeleteOne = finder.castView(view, R.id.imgDeleteOne, "field 'imgDeleteOne'");
    view = finder.findRequiredView(source, R.id.progressBarrv, "field 'progressBarrv'");
    target.progressBarrv = finder.castView(view, R.id.progressBarrv, "field 'progressBarrv'");
    // The layout id is slider, but the field it fills is sliderLayout. The description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
  }

  /**
   * This resets exactly the fields that bind assigned. Code that runs after unbind must not touch
   * any of these views.
   */
  @Override public void unbind(T target) {
    target.btnCamera = null;
    target.btnAttachment = null;
    target.btnPost = null;
    target.imgPost = null;
    target.listViewGrouplist = null;
    target.textViewBackground = null;
    target.textViewIcon = null;
    target.tvPostToGroup = null;
    target.imgDelete = null;
    target.imgPostFile = null;
    target.edtDescription = null;
    target.llDocument = null;
    target.rrImages = null;
    target.imgDeleteOne = null;
    target.progressBarrv = null;
    target.sliderLayout = null;
  }
}
