/*
 * EditText inflated from layouts whose XML typeface is swapped at construction for the app's face,
 * chosen by CampusknotTextView.appFont.
 */
package com.oblevio.android.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText in the app font (see CampusknotTextView).
 */
public class CampusknotEditText extends EditText {

    public CampusknotEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(CampusknotTextView.appFont(context, getTypeface()));
    }
}
