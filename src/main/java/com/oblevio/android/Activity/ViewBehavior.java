/*
 * Moves a HeaderView as the AppBarLayout it depends on collapses. On every change of the app bar,
 * it works out how far the bar has scrolled as a fraction from 0 to 1. From that fraction it sets
 * the header's left margin and vertical position. Below API 21 it also hides the header once the
 * bar is fully collapsed. The four margins are loaded lazily from R.dimen.large on the first
 * callback, because the constructor only stores the context.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.oblevio.android.R;

public class ViewBehavior extends CoordinatorLayout.Behavior<HeaderView> {

    private int mMarginRight;
    private int mStartMarginLeft;
    private int mEndMargintLeft;
    private int mStartMarginBottom;

    /**
     * Remembers the last visibility set below API 21, so setVisibility runs only when the state
     * flips.
     */
    private boolean isHide;
    private Context mContext;
    public ViewBehavior(Context context, AttributeSet attrs) {
        mContext=context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child, View dependency) {
        shouldInitProperties(child,dependency);
        final int maxScroll = ((AppBarLayout) dependency).getTotalScrollRange();
        // Collapse fraction. Example: with a scroll range of 300 and the bar at Y = -150, the
        // fraction is 150 / 300 = 0.5.
        final float percentage = Math.abs(dependency.getY()) / (float) maxScroll;
        // Example with bar height 400, Y -150, child height 50, toolbar height 56, fraction 0.5
        // and bottom margin 16: 400 - 150 - 50 - (6 × 0.5 / 2) - 16 × 0.5 = 190.5.
        float childPosition = dependency.getHeight()
                + dependency.getY()
                - child.getHeight()
                - (getToolbarHeight() - child.getHeight()) * percentage / 2
                - mStartMarginBottom * (1F - percentage);

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The left margin grows from the start margin at 0 to start plus end margin at 1. With 16
        // for each, it goes from 16 to 32.
        lp.leftMargin = (int) (mEndMargintLeft * percentage) + mStartMarginLeft;
        lp.rightMargin = mMarginRight;
        child.setLayoutParams(lp);
        child.setY(childPosition);

        // Only an exact fraction of 1 hides the header. Any smaller fraction shows it again.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isHide && percentage < 1) {
                child.setVisibility(View.VISIBLE);

                isHide = false;
            } else if (!isHide && percentage == 1) {
                child.setVisibility(View.GONE);
                isHide = true;
            }
        }
        return true;
    }

    private void shouldInitProperties(HeaderView child, View dependency) {
        // Zero serves as the "not loaded" marker, so a dimension that resolves to 0 is looked up
        // again on every call.
        if (mStartMarginLeft == 0) {
            mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.large);
        }
        if (mEndMargintLeft == 0) {
            mEndMargintLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.large);
        }
        if (mStartMarginBottom == 0) {
            mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.large);
        }

        if (mMarginRight == 0) {
            mMarginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.large);
        }
    }

    /**
     * Returns the theme's actionBarSize converted to pixels, or 0 if the theme does not define it.
     */
    public int getToolbarHeight() {
        final TypedValue tv = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data,mContext.getResources().getDisplayMetrics());
        return 0;
    }
}
