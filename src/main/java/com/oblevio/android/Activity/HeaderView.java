/*
 * Builds its three text rows in code, stacked vertically, rather than inflating a layout; bindTo
 * fills all three at once.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblevio.android.Views.CampusknotTextView;

/**
 * Profile header: a title over two subtitle lines (name, first education, its degree).
 */
public class HeaderView extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSubTitle;
    private final TextView mSubTitle2;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new CampusknotTextView(context);
        // Only the title is enlarged to 18 and made bold on top of its current typeface; the
        // subtitles keep the CampusknotTextView defaults.
        mTitle.setTextSize(18);
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
        mSubTitle = new CampusknotTextView(context);
        mSubTitle2 = new CampusknotTextView(context);
        addView(mTitle);
        addView(mSubTitle);
        addView(mSubTitle2);
    }

    /**
     * Each row is set directly from its argument, so a null or empty value blanks that row but
     * keeps its place.
     */
    public void bindTo(String title, String subTitle, String subTitle2) {
        mTitle.setText(title);
        mSubTitle.setText(subTitle);
        mSubTitle2.setText(subTitle2);
    }
}
