/*
 * Connects each view field of a HomeActivity to the view with the matching resource id, and later
 * clears those fields again. bind looks up every id through the Finder in the given source, casts
 * the result to the field's declared type and assigns it. unbind sets the same fields back to
 * null. Both methods must list the same fields: a field that is bound but never cleared keeps its
 * view reachable from the activity after unbinding.
 */
package com.oblevio.android.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Typed on HomeActivity or a subclass, so the assignments below can write the package-visible
 * fields declared there. If any of those fields is made private, this class no longer compiles.
 */
public class HomeActivity$$ViewBinder<T extends com.oblevio.android.Activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a lookup followed by a cast. findRequiredView throws, quoting the field
   * description, when the id is absent from source. castView throws with the same text when the
   * found view is not of the field's type. A layout change therefore fails here at bind time
   * rather than as a null later on. The pairs are independent of each other, so their order
   * carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_home, "field 'container_home'");
    target.container_home = finder.castView(view, R.id.container_home, "field 'container_home'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.RRtabLayout, "field 'RRtabLayout'");
    target.RRtabLayout = finder.castView(view, R.id.RRtabLayout, "field 'RRtabLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.btnCreateHelp, "field 'btnCreateHelp'");
    target.btnCreateHelp = finder.castView(view, R.id.btnCreateHelp, "field 'btnCreateHelp'");
    view = finder.findRequiredView(source, R.id.listView_grouplist, "field 'listViewGrouplist'");
    target.listViewGrouplist = finder.castView(view, R.id.listView_grouplist, "field 'listViewGrouplist'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundBottom, "field 'textViewBackgroundBottom'");
    target.textViewBackgroundBottom = finder.castView(view, R.id.textViewBackgroundBottom, "field 'textViewBackgroundBottom'");
    view = finder.findRequiredView(source, R.id.textViewBackgroundBottomHelp, "field 'textViewBackgroundBottomHelp'");
    target.textViewBackgroundBottomHelp = finder.castView(view, R.id.textViewBackgroundBottomHelp, "field 'textViewBackgroundBottomHelp'");
    view = finder.findRequiredView(source, R.id.textViewBackground, "field 'textViewBackground'");
    target.textViewBackground = finder.castView(view, R.id.textViewBackground, "field 'textViewBackground'");
    view = finder.findRequiredView(source, R.id.textViewHelp, "field 'textViewHelp'");
    target.textViewHelp = finder.castView(view, R.id.textViewHelp, "field 'textViewHelp'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    // The id and the field name differ here: R.id.icon fills rightIconToolbar, and R.id.Ricon
    // below fills RrightIconToolbar. A search by field name alone will not find the layout id.
    view = finder.findRequiredView(source, R.id.icon, "field 'rightIconToolbar'");
    target.rightIconToolbar = finder.castView(view, R.id.icon, "field 'rightIconToolbar'");
    view = finder.findRequiredView(source, R.id.Ricon, "field 'RrightIconToolbar'");
    target.RrightIconToolbar = finder.castView(view, R.id.Ricon, "field 'RrightIconToolbar'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious'");
    target.btnPrevious = finder.castView(view, R.id.btnPrevious, "field 'btnPrevious'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.imageButton, "field 'imageButton'");
    target.imageButton = finder.castView(view, R.id.imageButton, "field 'imageButton'");
    view = finder.findRequiredView(source, R.id.imageButtonRr, "field 'imageButtonRr'");
    target.imageButtonRr = finder.castView(view, R.id.imageButtonRr, "field 'imageButtonRr'");
    view = finder.findRequiredView(source, R.id.rrDrag, "field 'rrDrag'");
    target.rrDrag = finder.castView(view, R.id.rrDrag, "field 'rrDrag'");
    view = finder.findRequiredView(source, R.id.RRbtnCreateHelp, "field 'RRbtnCreateHelp'");
    target.RRbtnCreateHelp = finder.castView(view, R.id.RRbtnCreateHelp, "field 'RRbtnCreateHelp'");
    view = finder.findRequiredView(source, R.id.img_downarrow, "field 'img_downarrow'");
    target.img_downarrow = finder.castView(view, R.id.img_downarrow, "field 'img_downarrow'");
    view = finder.findRequiredView(source, R.id.content_slide_up_view, "field 'content_slide_up_view'");
    target.content_slide_up_view = finder.castView(view, R.id.content_slide_up_view, "field 'content_slide_up_view'");
    view = finder.findRequiredView(source, R.id.content_slide_up_view_cal, "field 'content_slide_up_view_cal'");
    target.content_slide_up_view_cal = finder.castView(view, R.id.content_slide_up_view_cal, "field 'content_slide_up_view_cal'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  /**
   * Clears every field that bind set, in the same order. After this call, any use of those fields
   * in the activity sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.container_home = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.RRtabLayout = null;
    target.mAppBarLayout = null;
    target.btnCreateHelp = null;
    target.listViewGrouplist = null;
    target.textViewBackgroundBottom = null;
    target.textViewBackgroundBottomHelp = null;
    target.textViewBackground = null;
    target.textViewHelp = null;
    target.tvMsg = null;
    target.rightIconToolbar = null;
    target.RrightIconToolbar = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.imageButton = null;
    target.imageButtonRr = null;
    target.rrDrag = null;
    target.RRbtnCreateHelp = null;
    target.img_downarrow = null;
    target.content_slide_up_view = null;
    target.content_slide_up_view_cal = null;
    target.coordinatorLayout = null;
  }
}
