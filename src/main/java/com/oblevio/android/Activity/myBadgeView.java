/*
 * Shows a count on a separate target view rather than on itself. A positive count makes the target
 * visible, brings it to the front and writes the number into it, so the target must be a TextView.
 * A zero or negative count hides the target.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class myBadgeView extends TextView{

    private View  target;

    public myBadgeView(Context context, View target) {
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
