/*
 * Connects each view field of a FeedsFragment to a view found by id: two recycler lists, progress
 * indicators, refresh layouts, a comment text field with send, cancel and camera buttons, image
 * views, a report panel, a bottom sheet and several buttons. bind looks up every id in the source
 * view and casts each result to its field's type. unbind clears every field that bind set, so the
 * fragment no longer holds the view tree.
 */
package com.oblevio.android.Fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.fabtransitionactivity.SheetLayout;
import com.oblevio.android.R;
import com.oblevio.android.Views.ProgressActivity;

public class FeedsFragment$$ViewBinder<T extends FeedsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with an error naming the field when the id is
   * missing, so the layout must contain all of these ids. castView then fails with the same label
   * if the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; it only carries the found view from findRequiredView to
    // castView.
    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.rvFeed1, "field 'rvFeed1'");
    target.rvFeed1 = finder.castView(view, R.id.rvFeed1, "field 'rvFeed1'");
    // Some field names differ from their ids: progress binds mProgressLayout, imageView1 binds
    // img1 and bottom_sheet binds mSheetLayout. A search by field name will not find these ids.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.tvloadmore, "field 'tvloadmore'");
    target.tvloadmore = finder.castView(view, R.id.tvloadmore, "field 'tvloadmore'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.btnCan, "field 'btnCan'");
    target.btnCan = finder.castView(view, R.id.btnCan, "field 'btnCan'");
    view = finder.findRequiredView(source, R.id.textViewLine, "field 'textViewLine'");
    target.textViewLine = finder.castView(view, R.id.textViewLine, "field 'textViewLine'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    target.textViewBackgroundFeeds = finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.imageView1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.lc2, "field 'lc2'");
    target.lc2 = finder.castView(view, R.id.lc2, "field 'lc2'");
    view = finder.findRequiredView(source, R.id.lcI, "field 'lcI'");
    target.lcI = finder.castView(view, R.id.lcI, "field 'lcI'");
    view = finder.findRequiredView(source, R.id.lc, "field 'lc'");
    target.lc = finder.castView(view, R.id.lc, "field 'lc'");
    view = finder.findRequiredView(source, R.id.llSend, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    // Two refresh layouts are bound under separate ids and fields; each is handled on its own.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayoutComment, "field 'swipeRefreshLayoutComment'");
    target.swipeRefreshLayoutComment = finder.castView(view, R.id.swipeRefreshLayoutComment, "field 'swipeRefreshLayoutComment'");
    view = finder.findRequiredView(source, R.id.progressBarrv, "field 'progressBarrv'");
    target.progressBarrv = finder.castView(view, R.id.progressBarrv, "field 'progressBarrv'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.iv_image_can, "field 'iv_image_can'");
    target.iv_image_can = finder.castView(view, R.id.iv_image_can, "field 'iv_image_can'");
    view = finder.findRequiredView(source, R.id.btnCamera, "field 'btnCamera'");
    target.btnCamera = finder.castView(view, R.id.btnCamera, "field 'btnCamera'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.llImage, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.llImage, "field 'llImage'");
    // sliderView gets the found view as is, with no castView, so the field holds whatever view
    // type the layout declares under that id.
    view = finder.findRequiredView(source, R.id.sliderView, "field 'sliderView'");
    target.sliderView = view;
    view = finder.findRequiredView(source, R.id.textViewBackground1, "field 'textViewBackground1'");
    target.textViewBackground1 = finder.castView(view, R.id.textViewBackground1, "field 'textViewBackground1'");
    view = finder.findRequiredView(source, R.id.btnReport, "field 'btnReport'");
    target.btnReport = finder.castView(view, R.id.btnReport, "field 'btnReport'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.content_slide_up_view_repo, "field 'content_slide_up_view_repo'");
    target.content_slide_up_view_repo = finder.castView(view, R.id.content_slide_up_view_repo, "field 'content_slide_up_view_repo'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mSheetLayout'");
    target.mSheetLayout = finder.castView(view, R.id.bottom_sheet, "field 'mSheetLayout'");
    view = finder.findRequiredView(source, R.id.btnCreateFeed, "field 'btnCreateFeed'");
    target.btnCreateFeed = finder.castView(view, R.id.btnCreateFeed, "field 'btnCreateFeed'");
    // progressBarCenter and progressBarrv are separate ids bound to separate fields.
    view = finder.findRequiredView(source, R.id.progressBarCenter, "field 'progressBarCenter'");
    target.progressBarCenter = finder.castView(view, R.id.progressBarCenter, "field 'progressBarCenter'");
    view = finder.findRequiredView(source, R.id.btnNewNotification, "field 'btnNewNotification'");
    target.btnNewNotification = finder.castView(view, R.id.btnNewNotification, "field 'btnNewNotification'");
  }

  /**
   * Nulls every field set in bind, including sliderView. The fragment must not use these views
   * after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rvFeed = null;
    target.rvFeed1 = null;
    target.mProgressLayout = null;
    target.tvloadmore = null;
    target.btnSend = null;
    target.btnCan = null;
    target.textViewLine = null;
    target.etComment = null;
    target.textViewBackgroundFeeds = null;
    target.img1 = null;
    target.lc2 = null;
    target.lcI = null;
    target.lc = null;
    target.llSend = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreshLayoutComment = null;
    target.progressBarrv = null;
    target.iv_image = null;
    target.iv_image_can = null;
    target.btnCamera = null;
    target.imgDelete = null;
    target.llImage = null;
    target.sliderView = null;
    target.textViewBackground1 = null;
    target.btnReport = null;
    target.btnCancel = null;
    target.content_slide_up_view_repo = null;
    target.mSheetLayout = null;
    target.btnCreateFeed = null;
    target.progressBarCenter = null;
    target.btnNewNotification = null;
  }
}
