/*
 * Binds the user guide screen's pager, page indicator and sign-in and sign-up buttons by id onto
 * the target activity's fields. Each lookup is required, so a missing view or one of the wrong
 * type throws during bind. The two buttons' clicks are passed to the target's sign-in and sign-up
 * handlers. unbind clears the same four fields.
 */
package com.oblevio.android.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblevio.android.R;
import com.oblevio.android.Views.CirclePageIndicator;

public class UserGuideActivity$$ViewBinder<T extends com.oblevio.android.Activity.UserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mIntroPager'");
    target.mIntroPager = finder.castView(view, R.id.pager, "field 'mIntroPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIntroPagerIndicator'");
    target.mIntroPagerIndicator = finder.castView(view, R.id.indicator, "field 'mIntroPagerIndicator'");
    view = finder.findRequiredView(source, R.id.btnSignin, "field 'mBtnSignIn' and method 'onSignInButtonClick'");
    target.mBtnSignIn = finder.castView(view, R.id.btnSignin, "field 'mBtnSignIn'");
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSignInButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignup, "field 'mBtnSignUp' and method 'onSignUpButtonClick'");
    target.mBtnSignUp = finder.castView(view, R.id.btnSignup, "field 'mBtnSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSignUpButtonClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIntroPager = null;
    target.mIntroPagerIndicator = null;
    target.mBtnSignIn = null;
    target.mBtnSignUp = null;
  }
}
