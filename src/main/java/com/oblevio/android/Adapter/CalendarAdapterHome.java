package com.oblevio.android.Adapter;

import android.view.View;

import com.oblevio.android.Activity.HomeActivity;

import java.util.GregorianCalendar;

/**
 * The Home planner's month grid: the same day cells as CalendarAdapter, without lecture marks; a
 * tapped cell gives its day to HomeActivity's listener.
 */
public class CalendarAdapterHome extends CalendarAdapter {

    public CalendarAdapterHome(HomeActivity activity, GregorianCalendar monthCalendar, View.OnClickListener onClickListener) {
        super(activity, monthCalendar, onClickListener);
    }
}
