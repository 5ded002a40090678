// Stand-in for fabtransitionactivity's SheetLayout: a sheet that takes the place of a FAB (expand) and gives it back (contract).
package com.github.fabtransitionactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SheetLayout extends FrameLayout {

    public interface OnFabAnimationEndListener {
        void onFabAnimationEnd();
    }

    private View mFab;
    private OnFabAnimationEndListener mListener;

    public SheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void setFab(View fab) {
        mFab = fab;
    }

    public void setFabAnimationEndListener(OnFabAnimationEndListener listener) {
        mListener = listener;
    }

    /**
     * Nothing is animated here: the sheet appears and the listener runs within this call, where
     * the library calls it when its expand animation ends.
     */
    public void expandFab() {
        mFab.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onFabAnimationEnd();
        }
    }

    public void contractFab() {
        setVisibility(INVISIBLE);
        mFab.setVisibility(VISIBLE);
    }
}
