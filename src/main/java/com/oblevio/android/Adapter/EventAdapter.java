/*
 * Shows a group's events in a RecyclerView with sticky date headers. The constructor loads the
 * "timezone" table from DataBaseHelper into the static map hastz, and each row's date range then
 * gets a zone label looked up there. A row shows the start time, title, full range, location and
 * group names, plus a badge or calendar icon chosen by getEvent_from. Headers group rows by the
 * millisecond value of their start date. The refresh, add and remove methods change the caller's
 * list in place and then notify.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.oblevio.android.Model.GroupDetailsEventsData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    View.OnClickListener onMainClickListener;
    /**
     * The empty list is replaced by the caller's list in the constructor.
     */
    private ArrayList<GroupDetailsEventsData> eventItems = new ArrayList<>();
    private SimpleDateFormat tmp;
    /**
     * Static, so it is shared by every EventAdapter instance. Each constructor clears and reloads
     * it, so the most recently built adapter's load is the one all instances read.
     */
    public static HashMap<String, String> hastz = new HashMap<String, String>();
    DataBaseHelper dh;

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        EventItem eventItem;

        @Bind(R.id.tvPlannerTime)
        TextView tvPlannerTime;
        @Bind(R.id.tvPlannerName)
        TextView tvPlannerName;
        @Bind(R.id.tvPlannerLocation)
        TextView tvPlannerLocation;
        @Bind(R.id.tvPlannerFullTime)
        TextView tvPlannerFullTime;
        @Bind(R.id.tvPlannerGroup)
        TextView tvPlannerGroup;
        @Bind(R.id.mainLl)
        LinearLayout mainLl;
        @Bind(R.id.imageViewGoogle)
        ImageView imageViewGoogle;
        @Bind(R.id.tvEventFrom)
        TextView tvEventFrom;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public EventAdapter(Context context, ArrayList<GroupDetailsEventsData> itemEvents, View.OnClickListener onMainClickListener) {

        this.mContext = context;
        this.eventItems = itemEvents;
        this.onMainClickListener = onMainClickListener;
        dh = new DataBaseHelper(context);
        // getAllData may return null, which skips the load and leaves hastz empty.
        Cursor cg = dh.getAllData("timezone");
        hastz.clear();
        if (cg != null) {
            if (cg.getCount() > 0) {
                cg.moveToFirst();
                for (int i = 0; i < cg.getCount(); i++) {
                    // The "" + prefix turns a null column value into the text "null". For example,
                    // a row with a null timezone_value maps its name to "null".
                    hastz.put("" + cg.getString(cg.getColumnIndex("timezone_name")), "" + cg.getString(cg.getColumnIndex("timezone_value")));
                    cg.moveToNext();
                }
            }
            // Closed whenever it is non-null, including when it has zero rows.
            cg.close();
        }
    }


    public static class EventItem {
        public String eventDate;
        public String eventTime;
        public String eventName;
        public String eventLocation;
        public String eventGroup;
        public String eventDateTime;

        public EventItem(String date, String time, String name, String location,
                         String group, String fullTime) {
            this.eventDate = date;
            this.eventTime = time;
            this.eventName = name;
            this.eventLocation = location;
            this.eventGroup = group;
            this.eventDateTime = fullTime;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_list_item, viewGroup, false);
        RecyclerView.ViewHolder vh = new EventViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EventViewHolder vh = (EventViewHolder) viewHolder;
        // reformat start and end dates
        GroupDetailsEventsData item = eventItems.get(i);

        String fromdate_formatted = "";
        String todate_formatted = "";
        // Each date is formatted in its own try, so a failing end date still leaves the start date
        // shown. Whatever fails to format stays "".
        try {
            String fromdate = item.getStartDate();
            String todate = item.getEndDate();
            if (fromdate != null)
            {
                try {
                    fromdate_formatted = Utils.getCustomDateStringToZone2Not(fromdate, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (todate != null)
            {
                try {
                    todate_formatted = Utils.getCustomDateStringToZone2Not(todate, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e("==catch==", e.toString());
        }

        // Takes the text after the first comma and puts each space on a new line, e.g. "Jan 5,
        // 10:30 AM" gives "10:30\nAM". A formatted start without a comma, including a start that is
        // missing or fails to format, leaves the time empty.
        String[] fromParts = fromdate_formatted.split(",");
        String time = fromParts.length > 1 ? fromParts[1].trim().replace(" ", "\n") : "";
        vh.tvPlannerTime.setText("" + time);
        vh.tvPlannerName.setText(item.getEventTitle());
        vh.mainLl.setTag(R.string.app_name, i);
        vh.mainLl.setOnClickListener(onMainClickListener);
        String zonepr = "";
        // A timezone absent from hastz gives null, which the concatenations below render as
        // "null".
        if (item.getTimezone() != null && !item.getTimezone().equalsIgnoreCase(""))
            zonepr = hastz.get(item.getTimezone());

        // With no formatted end, the text is start then zone; for example, start "A" and zone "Z"
        // give "A Z". Otherwise it is "A - B Z".
        if (todate_formatted.equalsIgnoreCase(""))
            vh.tvPlannerFullTime.setText(fromdate_formatted + " " + zonepr);
        else
            vh.tvPlannerFullTime.setText(fromdate_formatted + " - " + todate_formatted + " " + zonepr);

        // Room "12" and address "Main St" give "12, Main St". An empty room shows the address
        // alone.
        if (item.getRoomNumber() != null && !item.getRoomNumber().equalsIgnoreCase("")) {
            vh.tvPlannerLocation.setText(item.getRoomNumber() + ", " + item.getAddress());
        } else
            vh.tvPlannerLocation.setText(item.getAddress());

        vh.tvPlannerGroup.setText(item.getGroup_names());


        // A null getEvent_from throws on the first comparison and is only logged. The icon and
        // badge then keep whatever visibility a recycled row last had.
        try {
            // "ck" hides the calendar icon and any other value shows it. The "a", "q" and "m"
            // branches below hide it again, so the icon stays visible only for values outside ck,
            // a, q and m.
            if (item.getEvent_from().equalsIgnoreCase("ck"))
            {
                vh.imageViewGoogle.setVisibility(View.GONE);
            }
            else
            {
                vh.imageViewGoogle.setVisibility(View.VISIBLE);
                vh.imageViewGoogle.setImageResource(R.drawable.google_calander);

            }
            if (item.getEvent_from().equalsIgnoreCase("a")) {
                vh.tvEventFrom.setVisibility(View.VISIBLE);
                vh.tvEventFrom.setBackgroundResource(R.drawable.corner_assignment);
                vh.tvEventFrom.setText("Assignment");
                vh.imageViewGoogle.setVisibility(View.GONE);
            } else if (item.getEvent_from().equalsIgnoreCase("q")) {
                vh.tvEventFrom.setVisibility(View.VISIBLE);
                vh.tvEventFrom.setBackgroundResource(R.drawable.corner_quiz);
                vh.tvEventFrom.setText("Quiz");
                vh.imageViewGoogle.setVisibility(View.GONE);
            }
            else if (item.getEvent_from().equalsIgnoreCase("m")) {
                vh.tvEventFrom.setVisibility(View.VISIBLE);
                vh.tvEventFrom.setBackgroundResource(R.drawable.corner_meeting);
                vh.tvEventFrom.setText("Meeting");
                vh.imageViewGoogle.setVisibility(View.GONE);
            }
            else {
                // Any other value, "ck" included, hides the badge, so a recycled row does not keep
                // an earlier row's label.
                vh.tvEventFrom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("==catch==", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky-headers library places adjacent rows with equal ids under one header, so rows
        // group by the value Utils.getMilliseconds returns for the start date. This line computes
        // that value once for the log and once more for the return.
        Log.e("date from event ", "" + Utils.getMilliseconds(eventItems.get(position).getStartDate()));
        return Utils.getMilliseconds(eventItems.get(position).getStartDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.evevt_list_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the root of evevt_list_header to be a TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText(Utils.reformateDateTimeString(eventItems.get(position).getStartDate(), false));
    }


    @Override
    public int getItemCount() {
        return eventItems.size();
    }

    /**
     * Clears and then copies the new events in. Passing the adapter's own list leaves it empty.
     */
    public void refreshAdapter(ArrayList<GroupDetailsEventsData> itemEvents) {
        eventItems.removeAll(eventItems);
        eventItems.addAll(itemEvents);
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row, header positions included.
     */
    public void addItemsToList(ArrayList<GroupDetailsEventsData> eventList) {
        eventItems.addAll(eventList);
        notifyDataSetChanged();
    }

    /**
     * Accepts positions 0 to size: with 3 events, 3 appends and 4 is ignored.
     */
    public void addItem(int position, GroupDetailsEventsData item) {
        if (position > eventItems.size())
            return;

        eventItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Accepts positions 0 to size - 1. Anything at size or above is ignored without notifying.
     */
    public void removeItem(int position) {
        if (position >= eventItems.size())
            return;

        eventItems.remove(position);
        notifyItemRemoved(position);
    }
}
