/*
 * Button inflated from layouts whose XML typeface is swapped at construction for the app's face,
 * chosen by CampusknotTextView.appFont.
 */
package com.oblevio.android.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button in the app font (see CampusknotTextView).
 */
public class CampusknotButton extends Button {

    public CampusknotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(CampusknotTextView.appFont(context, getTypeface()));
    }
}
