/*
 * Writes a count into a separate target view, which must be a TextView. A count above zero shows
 * the target, brings it to the front and sets the number as its text. A count of zero or less
 * hides the target.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class myBadgeViewAssignment extends TextView{

    private View  target;

    public myBadgeViewAssignment(Context context, View target) {
        super(context);
        init(context, target);
    }

    private void init(Context cxt, View tar) {
        target = tar;
    }
    public void updateTabBadge(int aCount) {

        if (aCount>0) {
            target.setVisibility(View.VISIBLE);
            target.bringToFront();
            ((TextView)target).setText(Integer.toString(aCount));
        } else {
            target.setVisibility(View.GONE);
        }
    }
}
