/*
 * Feeds a RecyclerView a list of planner events, one row per event, with sticky date headers above
 * groups of rows. The constructor fills the static timezone map from the local database, and
 * onBindViewHolder reads that map to add a timezone label after each row's date range. Each row
 * shows time, title, location, group and a badge or calendar icon chosen from the event's source
 * code, and it carries its position as a tag for the click listener passed in. The list handed to
 * the constructor is kept and changed in place by the refresh, add and remove methods, and each of
 * them notifies the view.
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
import com.oblevio.android.Model.PlannerData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list itself, not a copy, so edits made here and
     * by the caller reach the same object.
     */
    private ArrayList<PlannerData> plannerItems = new ArrayList<>();
    private Context mContext;
    View.OnClickListener onMainClickListener;
    DataBaseHelper dataBaseHelper;


    public PlannerAdapter(Context mContext, ArrayList<PlannerData> plannerItems, View.OnClickListener onMainClickListener) {
        this.mContext = mContext;
        this.plannerItems = plannerItems;
        this.onMainClickListener = onMainClickListener;

        // Reads every row of the timezone table into hastz as name to value; if the query throws,
        // the cursor stays null and the map is left empty.
        dataBaseHelper = new DataBaseHelper(mContext);
        Cursor mcursor = null;
        try {
            mcursor = dataBaseHelper.getAllData("timezone");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map is static and shared by every PlannerAdapter, so clearing it here means the
        // newest adapter's load replaces any earlier one.
        hastz.clear();
        if (mcursor != null) {
            if (mcursor.getCount() > 0) {
                mcursor.moveToFirst();
                for (int m = 0; m < mcursor.getCount(); m++) {
                    // Concatenating with "" turns a null column into the text "null" instead of
                    // storing null, and a repeated name keeps the value from its last row.
                    hastz.put("" + mcursor.getString(mcursor.getColumnIndex("timezone_name")), "" + mcursor.getString(mcursor.getColumnIndex("timezone_value")));
                    mcursor.moveToNext();
                }
            }
            mcursor.close();
        }
    }

   /**
    * Timezone name to display value, shared across all instances and filled by the constructor.
    */
   public static HashMap<String,String> hastz = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.planner_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new PlannerViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a PlannerViewHolder, whatever
        // the view type.
        PlannerViewHolder genericViewHolder = (PlannerViewHolder) holder;
        PlannerData data = plannerItems.get(position);
        String start_date = "";
        String end_date = "";
        String time = "";
        String timezone = "";

        // Each date is formatted on its own, so a start that fails still leaves the end text, and
        // a date that fails stays an empty string.
        try {
            String startDate = data.getStartDate();
            String EndDate = data.getEndDate();
            if (startDate != null) {
                try {
                    start_date = Utils.getCustomDateStringToZone2Not(startDate, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (EndDate != null) {
                try {
                    end_date = Utils.getCustomDateStringToZone2Not(EndDate, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            Log.e("==catch==", e.toString());
        }
        // The text after the first comma of the formatted start date is taken as the time. A start
        // without a comma, including one that is missing or fails to format, leaves it empty.
        String[] startParts = start_date.split(",");
        time = startParts.length > 1 ? startParts[1].trim() : "";

        // Each space becomes a line break, so a time such as "10:30 AM" shows as "10:30" above
        // "AM".
        time = time.replace(" ", "\n");

        genericViewHolder.tvPlannerTime.setText("" + time);
        genericViewHolder.tvPlannerName.setText(data.getEventTitle());
       // The timezone label is added only when the event names a timezone; a null or empty name
       // skips the lookup and leaves the label empty.
       if(data.getTimezone()!=null && !data.getTimezone().equalsIgnoreCase("")) {
           // An unknown timezone name leaves the timezone empty.
           timezone = hastz.containsKey(data.getTimezone()) ? hastz.get(data.getTimezone()) : "";
       }

        // With no end text the label is the start alone, so start "S" and timezone "Z" give "S Z",
        // and with an end "E" they give "S - E Z".
        if(end_date.equalsIgnoreCase("")){
            genericViewHolder.tvPlannerFullTime.setText(start_date + " " + timezone);
        }else {
            genericViewHolder.tvPlannerFullTime.setText(start_date + " - " + end_date + " " + timezone);
        }
        // A non-blank room number wins and is shown with the address after a comma; otherwise a
        // non-blank address is shown alone, and with neither the location view is hidden.
        if (data.getRoomNumber() != null && data.getRoomNumber().trim().length() > 0) {
            genericViewHolder.tvPlannerLocation.setVisibility(View.VISIBLE);
            genericViewHolder.tvPlannerLocation.setText(data.getRoomNumber() + ", " + data.getAddress());
        }else if (data.getAddress() != null && data.getAddress().trim().length() > 0) {
            genericViewHolder.tvPlannerLocation.setVisibility(View.VISIBLE);
            genericViewHolder.tvPlannerLocation.setText(data.getAddress());
        } else {
            genericViewHolder.tvPlannerLocation.setVisibility(View.GONE);
        }

        // The view is hidden when there are no group names, so a recycled row never keeps another
        // event's groups.
        if (data.getGroup_names() != null && !data.getGroup_names().equalsIgnoreCase("")) {
            genericViewHolder.tvPlannerGroup.setVisibility(View.VISIBLE);
            genericViewHolder.tvPlannerGroup.setText(data.getGroup_names());
        } else {
            genericViewHolder.tvPlannerGroup.setVisibility(View.GONE);
        }

        // The calendar icon is set first and then hidden again for the three badge codes, so it
        // shows only for sources other than "ck", "a", "q" and "m". A null source throws here and
        // is only logged, which leaves both views as the recycled holder last had them.
        try {
            if(data.getEvent_from().equalsIgnoreCase("ck")){
                genericViewHolder.imageViewGoogle.setVisibility(View.GONE);
            }
            else {
                genericViewHolder.imageViewGoogle.setVisibility(View.VISIBLE);
                genericViewHolder.imageViewGoogle.setImageResource(R.drawable.google_calander);
            }
            if (data.getEvent_from().equalsIgnoreCase("a")) {

                genericViewHolder.tvEventFrom.setVisibility(View.VISIBLE);
                genericViewHolder.tvEventFrom.setBackgroundResource(R.drawable.corner_assignment);
                genericViewHolder.tvEventFrom.setText("Assignment");
                genericViewHolder.imageViewGoogle.setVisibility(View.GONE);
            } else if (data.getEvent_from().equalsIgnoreCase("q")) {

                genericViewHolder.tvEventFrom.setVisibility(View.VISIBLE);
                genericViewHolder.tvEventFrom.setBackgroundResource(R.drawable.corner_quiz);
                genericViewHolder.tvEventFrom.setText("Quiz");
                genericViewHolder.imageViewGoogle.setVisibility(View.GONE);

            } else if (data.getEvent_from().equalsIgnoreCase("m")) {

                genericViewHolder.tvEventFrom.setVisibility(View.VISIBLE);
                genericViewHolder.tvEventFrom.setBackgroundResource(R.drawable.corner_meeting);
                genericViewHolder.tvEventFrom.setText("Meeting");
                genericViewHolder.imageViewGoogle.setVisibility(View.GONE);
            } else {
                // Sources without a badge hide it, so a recycled row does not keep an older label.
                genericViewHolder.tvEventFrom.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("==catch==", e.toString());
            e.printStackTrace();
        }

        // The position is stored under the app_name key so the one listener shared by all rows can
        // tell which row was tapped.
        genericViewHolder.mainLl.setTag(R.string.app_name, position);
        genericViewHolder.mainLl.setOnClickListener(onMainClickListener);
    }

    /**
     * Rows whose start dates give the same milliseconds value share one header id, and the sticky
     * header library draws a single header over adjacent rows with equal ids.
     */
    @Override
    public long getHeaderId(int position) {
        Log.e("date from event ",""+ Utils.getMilliseconds(plannerItems.get(position).getStartDate()));
        return Utils.getMilliseconds(plannerItems.get(position).getStartDate());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The root of the header layout is the header itself, and onBindHeaderViewHolder relies on
     * that when it casts itemView to TextView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Log.e("date from event2 ","");

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evevt_list_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // Events from source "G", in any case, pass false to the date reformatter and all others
        // pass true; a null source also takes the true branch.
        if (plannerItems.get(position) != null && plannerItems.get(position).getEvent_from() != null && plannerItems.get(position).getEvent_from().equalsIgnoreCase("G")) {
            textView.setText(Utils.reformateDateTimeString(plannerItems.get(position).getStartDate().trim(), false));
        } else {
            textView.setText(Utils.reformateDateTimeString(plannerItems.get(position).getStartDate().trim(), true));
        }
    }


    @Override
    public int getItemCount() {
        return plannerItems.size();
    }

    /**
     * Ids are only positions, so the id of an event changes when rows are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void refreshAdapter(ArrayList<PlannerData> plannerItems) {
        // The argument must be a different list object from the one held, because the clear runs
        // first and would empty that same list before anything is copied.
        this.plannerItems.removeAll(this.plannerItems);
        this.plannerItems.addAll(plannerItems);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<PlannerData> plannerItems) {

        // Appends after the existing rows without dropping duplicates, then redraws every row.
        this.plannerItems.addAll(plannerItems);
        notifyDataSetChanged();
    }

    public void addItem(int position, PlannerData data) {
        // A position equal to the size appends at the end, and a larger one is ignored without
        // notice; a negative one reaches ArrayList.add and throws.
        if (position > plannerItems.size())
            return;
        plannerItems.add(position, data);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // A position at or past the end is ignored, and a negative one throws from
        // ArrayList.remove.
        if (position >= plannerItems.size())
            return;
        plannerItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Holder for one planner row; ButterKnife.bind fills its view fields in the constructor
     * through the matching binder, and that binder's unbind clears them.
     */
    public static class PlannerViewHolder extends RecyclerView.ViewHolder {
        PlannerItem plannerItem;

        // views bound with ButterKnife
        @Bind(R.id.tvPlannerTime)
        TextView tvPlannerTime;
        @Bind(R.id.mainLl)
        LinearLayout mainLl;
        @Bind(R.id.tvPlannerName)
        TextView tvPlannerName;
        @Bind(R.id.tvPlannerLocation)
        TextView tvPlannerLocation;
        @Bind(R.id.tvPlannerFullTime)
        TextView tvPlannerFullTime;
        @Bind(R.id.tvPlannerGroup)
        TextView tvPlannerGroup;
        @Bind(R.id.imageViewGoogle)
        ImageView imageViewGoogle;
        @Bind(R.id.tvEventFrom)
        TextView tvEventFrom;

        public PlannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds six display strings that are set once through the constructor; the adapter itself
     * binds rows from PlannerData, not from this type.
     */
    public static class PlannerItem {
        public String plannerDate, plannerTime, plannerName;
        public String plannerLocation, plannerGroup, plannerDateTime;

        public PlannerItem(String plannerDate, String plannerTime, String plannerName, String plannerLocation, String plannerGroup, String plannerDateTime) {
            this.plannerDate = plannerDate;
            this.plannerTime = plannerTime;
            this.plannerName = plannerName;
            this.plannerLocation = plannerLocation;
            this.plannerGroup = plannerGroup;
            this.plannerDateTime = plannerDateTime;
        }
    }
}
