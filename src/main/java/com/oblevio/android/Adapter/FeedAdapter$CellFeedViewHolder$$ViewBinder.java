/*
 * Fills each view field of a feed cell's view holder from its inflated layout, and later clears
 * those fields again. bind looks up each required view by resource id through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. Both methods list the same thirty-seven fields, so a field added to the
 * holder needs a matching line in each; otherwise it stays null after bind or keeps its view after
 * unbind.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The type bound lets one binder serve the holder class or any subclass, since every field it
 * assigns is reached through the holder's type.
 */
public class FeedAdapter$CellFeedViewHolder$$ViewBinder<T extends FeedAdapter.CellFeedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the cell's root view, and the finder decides
   * how the lookup is done. Steps run top to bottom and the first failure throws, so fields
   * assigned before it stay set and the rest stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup into
    // the cast.
    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted
    // description names the field in the error. Every id below must therefore exist in the layout
    // bound to this holder.
    view = finder.findRequiredView(source, R.id.ivFeedCenter1, "field 'ivFeedCenter1'");
    // castView converts the found view to the field's declared type and fails with the same
    // description if the widget is of another class. Changing a widget's class in the layout
    // therefore needs the field type changed too.
    target.ivFeedCenter1 = finder.castView(view, R.id.ivFeedCenter1, "field 'ivFeedCenter1'");
    view = finder.findRequiredView(source, R.id.ivFeedCenter2, "field 'ivFeedCenter2'");
    target.ivFeedCenter2 = finder.castView(view, R.id.ivFeedCenter2, "field 'ivFeedCenter2'");
    view = finder.findRequiredView(source, R.id.ivFeedCenter3, "field 'ivFeedCenter3'");
    target.ivFeedCenter3 = finder.castView(view, R.id.ivFeedCenter3, "field 'ivFeedCenter3'");
    view = finder.findRequiredView(source, R.id.ivFeedCenter4, "field 'ivFeedCenter4'");
    target.ivFeedCenter4 = finder.castView(view, R.id.ivFeedCenter4, "field 'ivFeedCenter4'");
    view = finder.findRequiredView(source, R.id.tv_ivFeedCenter4, "field 'tv_ivFeedCenter4'");
    target.tv_ivFeedCenter4 = finder.castView(view, R.id.tv_ivFeedCenter4, "field 'tv_ivFeedCenter4'");
    view = finder.findRequiredView(source, R.id.ll_ivFeedCenter3, "field 'll_ivFeedCenter3'");
    target.ll_ivFeedCenter3 = finder.castView(view, R.id.ll_ivFeedCenter3, "field 'll_ivFeedCenter3'");
    view = finder.findRequiredView(source, R.id.llFeedCenter1, "field 'llFeedCenter1'");
    target.llFeedCenter1 = finder.castView(view, R.id.llFeedCenter1, "field 'llFeedCenter1'");
    view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    // The id lay_document and the field layDocument are spelled differently here. The description
    // quotes the field name, so an error for a missing view names layDocument while the layout
    // must define lay_document.
    view = finder.findRequiredView(source, R.id.lay_document, "field 'layDocument'");
    target.layDocument = finder.castView(view, R.id.lay_document, "field 'layDocument'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
    target.tv_file_name = finder.castView(view, R.id.tv_file_name, "field 'tv_file_name'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tv_download'");
    target.tv_download = finder.castView(view, R.id.tv_download, "field 'tv_download'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
    target.tv_view = finder.castView(view, R.id.tv_view, "field 'tv_view'");
    view = finder.findRequiredView(source, R.id.img_doc, "field 'img_doc'");
    target.img_doc = finder.castView(view, R.id.img_doc, "field 'img_doc'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    view = finder.findRequiredView(source, R.id.ivUserProfileComment, "field 'ivUserProfileComment'");
    target.ivUserProfileComment = finder.castView(view, R.id.ivUserProfileComment, "field 'ivUserProfileComment'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
    target.tvDescriptionWeb = finder.castView(view, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.vImageRoot, "field 'vImageRoot'");
    target.vImageRoot = finder.castView(view, R.id.vImageRoot, "field 'vImageRoot'");
    view = finder.findRequiredView(source, R.id.btnLike, "field 'btnLike'");
    target.btnLike = finder.castView(view, R.id.btnLike, "field 'btnLike'");
    // The plain and Detail forms of the like, views and comments controls each get their own id
    // and their own field; they are distinct views.
    view = finder.findRequiredView(source, R.id.btnLikeDetail, "field 'btnLikeDetail'");
    target.btnLikeDetail = finder.castView(view, R.id.btnLikeDetail, "field 'btnLikeDetail'");
    view = finder.findRequiredView(source, R.id.btnViews, "field 'btnViews'");
    target.btnViews = finder.castView(view, R.id.btnViews, "field 'btnViews'");
    view = finder.findRequiredView(source, R.id.btnViewsTv, "field 'btnViewsTv'");
    target.btnViewsTv = finder.castView(view, R.id.btnViewsTv, "field 'btnViewsTv'");
    view = finder.findRequiredView(source, R.id.btnViewsDetail, "field 'btnViewsDetail'");
    target.btnViewsDetail = finder.castView(view, R.id.btnViewsDetail, "field 'btnViewsDetail'");
    view = finder.findRequiredView(source, R.id.btnComments, "field 'btnComments'");
    target.btnComments = finder.castView(view, R.id.btnComments, "field 'btnComments'");
    view = finder.findRequiredView(source, R.id.btnCommentsDetail, "field 'btnCommentsDetail'");
    target.btnCommentsDetail = finder.castView(view, R.id.btnCommentsDetail, "field 'btnCommentsDetail'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'");
    target.llWholeScreen = finder.castView(view, R.id.llWholeScreen, "field 'llWholeScreen'");
    view = finder.findRequiredView(source, R.id.rlLikesComment, "field 'rlLikesComment'");
    target.rlLikesComment = finder.castView(view, R.id.rlLikesComment, "field 'rlLikesComment'");
    view = finder.findRequiredView(source, R.id.wvFeedCenter, "field 'wvFeedCenter'");
    target.wvFeedCenter = finder.castView(view, R.id.wvFeedCenter, "field 'wvFeedCenter'");
    view = finder.findRequiredView(source, R.id.wvFeedCenterTV, "field 'wvFeedCenterTV'");
    target.wvFeedCenterTV = finder.castView(view, R.id.wvFeedCenterTV, "field 'wvFeedCenterTV'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.imageViewDelete, "field 'imageViewDelete'");
    target.imageViewDelete = finder.castView(view, R.id.imageViewDelete, "field 'imageViewDelete'");
    // This is the last binding; a new field belongs after it, with a matching null assignment in
    // unbind.
    view = finder.findRequiredView(source, R.id.imageViewReport, "field 'imageViewReport'");
    target.imageViewReport = finder.castView(view, R.id.imageViewReport, "field 'imageViewReport'");
  }

  /**
   * Drops the holder's references to its views so these fields no longer keep the layout
   * reachable; the views themselves are not touched. Code reading these fields afterwards gets
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound, which makes a missing pair easy to
    // spot against bind.
    target.ivFeedCenter1 = null;
    target.ivFeedCenter2 = null;
    target.ivFeedCenter3 = null;
    target.ivFeedCenter4 = null;
    target.tv_ivFeedCenter4 = null;
    target.ll_ivFeedCenter3 = null;
    target.llFeedCenter1 = null;
    target.ivFeedCenter = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvGroup = null;
    target.layDocument = null;
    target.tv_file_name = null;
    target.tv_download = null;
    target.tv_view = null;
    target.img_doc = null;
    target.ivUserProfile = null;
    target.ivUserProfileComment = null;
    target.tvDescription = null;
    target.tvDescriptionWeb = null;
    target.btnSend = null;
    target.vImageRoot = null;
    target.btnLike = null;
    target.btnLikeDetail = null;
    target.btnViews = null;
    target.btnViewsTv = null;
    target.btnViewsDetail = null;
    target.btnComments = null;
    target.btnCommentsDetail = null;
    target.etComment = null;
    target.llWholeScreen = null;
    target.rlLikesComment = null;
    target.wvFeedCenter = null;
    target.wvFeedCenterTV = null;
    target.progressBar = null;
    target.imageViewDelete = null;
    target.imageViewReport = null;
  }
}
