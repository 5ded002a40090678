/*
 * Every font choice goes through appFont, which the button and edit text reuse, so all three pick
 * faces by the same bold rule.
 */
package com.oblevio.android.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app font: fonts/Roboto-Medium.ttf for bold text, fonts/Roboto-Light.ttf otherwise.
 */
public class CampusknotTextView extends TextView {

    public CampusknotTextView(Context context) {
        super(context);
        setTypeface(appFont(context, getTypeface()));
    }

    public CampusknotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(appFont(context, getTypeface()));
    }

    /**
     * Reads the typeface already set from XML; a null or non-bold one gives the light face, and
     * each call creates a new Typeface from the asset.
     */
    static Typeface appFont(Context context, Typeface current) {
        String name = current != null && current.isBold() ? "fonts/Roboto-Medium.ttf" : "fonts/Roboto-Light.ttf";
        return Typeface.createFromAsset(context.getAssets(), name);
    }
}
