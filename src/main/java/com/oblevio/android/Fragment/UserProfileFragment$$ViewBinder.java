/*
 * Connects the profile fragment's fields to the views of its inflated layout. bind looks up each
 * resource id in the source, casts the view it finds to the field's declared type and stores it on
 * the target; unbind sets every one of those fields back to null. UserProfileFragment calls
 * ButterKnife.bind(this, mRootView) in onCreateView, and ButterKnife reaches this class through
 * the target's class name with the $$ViewBinder suffix. The fields written here are
 * package-private in the fragment, which is what lets this class, in the same package, assign them
 * directly, and binding has to finish before any fragment code touches them.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.oblevio.android.R;

/**
 * The type parameter accepts UserProfileFragment or any subclass, so one binder serves both,
 * reaching the fields through the upper bound.
 */
public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ViewBinder<T> {
  /**
   * Each of the 33 fields gets the same two steps in turn: findRequiredView returns the view with
   * that id from the source, here the inflated root view, and throws when the layout lacks it;
   * castView then converts the view to the field's type and throws if the layout's view class
   * differs. Every lookup is required, so one missing id in activity_user_profile stops binding at
   * that field and leaves the later fields unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // The third argument is only text for the failure message, so it has to stay in step with the
    // field name for an error to point at the right field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'");
    target.toolbarHeaderView = finder.castView(view, R.id.toolbar_header_view, "field 'toolbarHeaderView'");
    view = finder.findRequiredView(source, R.id.float_header_view, "field 'floatHeaderView'");
    target.floatHeaderView = finder.castView(view, R.id.float_header_view, "field 'floatHeaderView'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.header_view_title, "field 'header_view_title'");
    target.header_view_title = finder.castView(view, R.id.header_view_title, "field 'header_view_title'");
    view = finder.findRequiredView(source, R.id.header_view_sub_title, "field 'header_view_sub_title'");
    target.header_view_sub_title = finder.castView(view, R.id.header_view_sub_title, "field 'header_view_sub_title'");
    view = finder.findRequiredView(source, R.id.header_view_sub_title2, "field 'header_view_sub_title2'");
    target.header_view_sub_title2 = finder.castView(view, R.id.header_view_sub_title2, "field 'header_view_sub_title2'");
    view = finder.findRequiredView(source, R.id.ivProfilePhoto, "field 'ivProfilePhoto'");
    target.ivProfilePhoto = finder.castView(view, R.id.ivProfilePhoto, "field 'ivProfilePhoto'");
    view = finder.findRequiredView(source, R.id.tvFollowers, "field 'tvFollowers'");
    target.tvFollowers = finder.castView(view, R.id.tvFollowers, "field 'tvFollowers'");
    view = finder.findRequiredView(source, R.id.tvFollowing, "field 'tvFollowing'");
    target.tvFollowing = finder.castView(view, R.id.tvFollowing, "field 'tvFollowing'");
    view = finder.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btnFollow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.llEduction, "field 'llEduction'");
    target.llEduction = finder.castView(view, R.id.llEduction, "field 'llEduction'");
    view = finder.findRequiredView(source, R.id.llWorkexperience, "field 'llWorkexperience'");
    target.llWorkexperience = finder.castView(view, R.id.llWorkexperience, "field 'llWorkexperience'");
    view = finder.findRequiredView(source, R.id.llOrganization, "field 'llOrganization'");
    target.llOrganization = finder.castView(view, R.id.llOrganization, "field 'llOrganization'");
    view = finder.findRequiredView(source, R.id.llAwards_Honore, "field 'llAwards_Honore'");
    target.llAwards_Honore = finder.castView(view, R.id.llAwards_Honore, "field 'llAwards_Honore'");
    view = finder.findRequiredView(source, R.id.llAspiration, "field 'llAspiration'");
    target.llAspiration = finder.castView(view, R.id.llAspiration, "field 'llAspiration'");
    view = finder.findRequiredView(source, R.id.llJournal_Article, "field 'llJournal_Article'");
    target.llJournal_Article = finder.castView(view, R.id.llJournal_Article, "field 'llJournal_Article'");
    view = finder.findRequiredView(source, R.id.llResearch_Work, "field 'llResearch_Work'");
    target.llResearch_Work = finder.castView(view, R.id.llResearch_Work, "field 'llResearch_Work'");
    view = finder.findRequiredView(source, R.id.llPublications, "field 'llPublications'");
    target.llPublications = finder.castView(view, R.id.llPublications, "field 'llPublications'");
    view = finder.findRequiredView(source, R.id.llFollowers, "field 'llFollowers'");
    target.llFollowers = finder.castView(view, R.id.llFollowers, "field 'llFollowers'");
    view = finder.findRequiredView(source, R.id.llFollowing, "field 'llFollowing'");
    target.llFollowing = finder.castView(view, R.id.llFollowing, "field 'llFollowing'");
    view = finder.findRequiredView(source, R.id.tvViewMoreEducation, "field 'tvViewMoreEducation'");
    target.tvViewMoreEducation = finder.castView(view, R.id.tvViewMoreEducation, "field 'tvViewMoreEducation'");
    view = finder.findRequiredView(source, R.id.tvViewMoreWorkexperience, "field 'tvViewMoreWorkexperience'");
    target.tvViewMoreWorkexperience = finder.castView(view, R.id.tvViewMoreWorkexperience, "field 'tvViewMoreWorkexperience'");
    view = finder.findRequiredView(source, R.id.tvViewMoreOrganization, "field 'tvViewMoreOrganization'");
    target.tvViewMoreOrganization = finder.castView(view, R.id.tvViewMoreOrganization, "field 'tvViewMoreOrganization'");
    view = finder.findRequiredView(source, R.id.tvViewMoreAwards_Honore, "field 'tvViewMoreAwards_Honore'");
    target.tvViewMoreAwards_Honore = finder.castView(view, R.id.tvViewMoreAwards_Honore, "field 'tvViewMoreAwards_Honore'");
    view = finder.findRequiredView(source, R.id.tvViewMoreAspiration, "field 'tvViewMoreAspiration'");
    target.tvViewMoreAspiration = finder.castView(view, R.id.tvViewMoreAspiration, "field 'tvViewMoreAspiration'");
    view = finder.findRequiredView(source, R.id.tvViewMoreJournal_Article, "field 'tvViewMoreJournal_Article'");
    target.tvViewMoreJournal_Article = finder.castView(view, R.id.tvViewMoreJournal_Article, "field 'tvViewMoreJournal_Article'");
    view = finder.findRequiredView(source, R.id.tvViewMoreResearch_Work, "field 'tvViewMoreResearch_Work'");
    target.tvViewMoreResearch_Work = finder.castView(view, R.id.tvViewMoreResearch_Work, "field 'tvViewMoreResearch_Work'");
    view = finder.findRequiredView(source, R.id.tvViewMorePublications, "field 'tvViewMorePublications'");
    target.tvViewMorePublications = finder.castView(view, R.id.tvViewMorePublications, "field 'tvViewMorePublications'");
    // The settings and camera buttons bound here get their click listeners later in the fragment,
    // not in this class.
    view = finder.findRequiredView(source, R.id.image_button_setting, "field 'image_button_setting'");
    target.image_button_setting = finder.castView(view, R.id.image_button_setting, "field 'image_button_setting'");
    view = finder.findRequiredView(source, R.id.cam, "field 'cam'");
    target.cam = finder.castView(view, R.id.cam, "field 'cam'");
    // progressBar is bound last; the fragment hides it once profile data is rendered or a request
    // fails.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Releases the view references so the fragment no longer holds the view tree, without detaching
   * any listeners from the views themselves. Fragment code that runs after this finds every one of
   * these fields null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.toolbarHeaderView = null;
    target.floatHeaderView = null;
    target.collapsingToolbarLayout = null;
    target.header_view_title = null;
    target.header_view_sub_title = null;
    target.header_view_sub_title2 = null;
    target.ivProfilePhoto = null;
    target.tvFollowers = null;
    target.tvFollowing = null;
    target.btnFollow = null;
    target.llEduction = null;
    target.llWorkexperience = null;
    target.llOrganization = null;
    target.llAwards_Honore = null;
    target.llAspiration = null;
    target.llJournal_Article = null;
    target.llResearch_Work = null;
    target.llPublications = null;
    target.llFollowers = null;
    target.llFollowing = null;
    target.tvViewMoreEducation = null;
    target.tvViewMoreWorkexperience = null;
    target.tvViewMoreOrganization = null;
    target.tvViewMoreAwards_Honore = null;
    target.tvViewMoreAspiration = null;
    target.tvViewMoreJournal_Article = null;
    target.tvViewMoreResearch_Work = null;
    target.tvViewMorePublications = null;
    target.image_button_setting = null;
    target.cam = null;
    target.progressBar = null;
  }
}
