/*
 * refreshDays rebuilds two parallel lists from the month calendar: the formatted date of every
 * cell, and whether that cell falls inside the month. The grid starts on the week's first day on
 * or before the 1st and ends on a whole week. getView formats each cell from those lists, marks
 * today in bold, greys out other-month days with no listener, and colours lecture days from the
 * map passed to setItems. The month object is stored, not copied, so a caller that moves it must
 * call refreshDays and then notifyDataSetChanged to redraw.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblevio.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Month grid of whole weeks for the caller's month object. Each cell carries its "yyyy-MM-dd" day
 * under the tag R.string.app_name. A day found in items2 is a lecture day, coloured by its code:
 * "" absent, "P.." present, "L.." late, any other id excused.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context mContext;
    private final GregorianCalendar month;
    private final View.OnClickListener onClickListener;
    /**
     * Locale.US keeps ASCII digits, so the day part that getView parses is always numeric.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final ArrayList<String> dayString = new ArrayList<>();
    private final ArrayList<Boolean> inMonth = new ArrayList<>();
    /**
     * Keyed by "yyyy-MM-dd"; starts empty so getView works before setItems is called.
     */
    private HashMap<String, String> items2 = new HashMap<>();

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar, View.OnClickListener onClickListener) {
        mContext = context;
        month = monthCalendar;
        this.onClickListener = onClickListener;
        refreshDays();
    }

    public void setItems(ArrayList<String> items, HashMap<String, String> items2) {
        // The map is replaced by reference, and the cells are recoloured only after the caller
        // calls notifyDataSetChanged.
        this.items2 = items2;
    }

    public void refreshDays() {
        dayString.clear();
        inMonth.clear();
        // Cloned so stepping through the days does not move the caller's month.
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // lead is the number of days shown from the previous month; with Sunday (1) as the first
        // day and the 1st on a Wednesday (4), (4 - 1 + 7) % 7 = 3.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        // Rounds up to whole weeks: lead 3 and 31 days give (3 + 31 + 6) / 7 * 7 = 35 cells.
        int cells = (lead + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            dayString.add(df.format(day.getTime()));
            // Comparing only the month field is enough because the grid never reaches beyond the
            // neighbouring months.
            inMonth.add(day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getCount() {
        return dayString.size();
    }

    @Override
    public Object getItem(int position) {
        return dayString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item, parent, false);
        }
        TextView tvDay = (TextView) convertView.findViewById(R.id.tvCalendarDay);
        String date = dayString.get(position);
        // Characters from index 8 are the two-digit day, and parsing drops a leading zero, so "05"
        // shows as 5.
        tvDay.setText(String.valueOf(Integer.parseInt(date.substring(8))));
        // Today is worked out on every call, so the bold mark follows the current date.
        tvDay.setTypeface(null, date.equals(df.format(new GregorianCalendar().getTime())) ? Typeface.BOLD : Typeface.NORMAL);
        tvDay.setTag(R.string.app_name, date);
        // The background is reset because convertView may be a recycled cell that still carries an
        // earlier colour.
        tvDay.setBackgroundColor(Color.TRANSPARENT);
        // Days outside the month get no listener, are not clickable and are never coloured by
        // attendance.
        if (!inMonth.get(position)) {
            tvDay.setTextColor(Color.LTGRAY);
            tvDay.setOnClickListener(null);
            tvDay.setClickable(false);
            return convertView;
        }
        tvDay.setTextColor(Color.BLACK);
        tvDay.setOnClickListener(onClickListener);
        // A missing entry means no lecture that day; the cell keeps its transparent background and
        // black text.
        String code = items2.get(date);
        if (code != null) {
            tvDay.setTextColor(Color.WHITE);
            // The empty code is tested before the fallback branch, so an absent day is not shown
            // as excused.
            if (code.equals("")) {
                tvDay.setBackgroundColor(Color.parseColor("#E53935"));
            } else if (code.startsWith("P")) {
                tvDay.setBackgroundColor(Color.parseColor("#43A047"));
            } else if (code.startsWith("L")) {
                tvDay.setBackgroundColor(Color.parseColor("#FB8C00"));
            } else {
                tvDay.setBackgroundColor(Color.parseColor("#1E88E5"));
            }
        }
        return convertView;
    }
}
