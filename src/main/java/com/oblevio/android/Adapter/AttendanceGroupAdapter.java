/*
 * Shows a list of AttendanceGroupData as item_attendance rows. Every user sees the same fields:
 * course name, semester, admin name, and the present, sick, late, absent and total counts. All
 * rows share one click listener, with each row's position stored as a tag. The list can also
 * change through addItemsToList, addItem and removeItem. These edit the caller's ArrayList in
 * place, since it is held by reference, and send the matching RecyclerView notification.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.AttendanceGroupData;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;

import java.util.ArrayList;

public class AttendanceGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor overwrites this with the caller's list. As a result, the add and remove
     * methods below change that same list.
     */
    private ArrayList<AttendanceGroupData> attendanceItems = new ArrayList<>();
    private UserProfileData userProfileData = new UserProfileData();

    /**
     * One listener for all rows; the tapped row is known only through the position tag set in
     * onBindViewHolder.
     */
    View.OnClickListener onClickListenerWholeScreen;

    /**
     * constructor
     *
     * @param context
     * @param attendanceItems
     * @param onClickListenerWholeScreen
     */
    public AttendanceGroupAdapter(final Context context, final ArrayList<AttendanceGroupData> attendanceItems, final View.OnClickListener onClickListenerWholeScreen) {
        this.context = context;
        this.attendanceItems = attendanceItems;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        userProfileData = AppConstant.userProfileData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.item_attendance, parent,
                false);
        return new CellFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        // The cast holds because onCreateViewHolder creates only CellFeedViewHolder.
        final CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;
        final AttendanceGroupData attendanceData = attendanceItems.get(position);

        // The empty-string prefix turns a null course name into the text "null" rather than
        // throwing.
        holder.txtCourseName.setText(""+ attendanceData.getCourse_name());
        holder.txtSection.setText("Semester : "+attendanceData.getSemester());
        holder.txtProfName.setText("Admin : "+ attendanceData.getFirst_name()+" "+ attendanceData.getLast_name());
        holder.txtAtt.setText("" + attendanceData.getPresent_lectures_count());
        holder.txtSick.setText("" + attendanceData.getSick_leave_lectures_count());

        holder.txtLate.setText("" + attendanceData.getLate_lectures_count());

        // Absent is the total minus present, sick and late: 20 total, 12 present, 3 sick and 2
        // late shows 3.
        holder.txtAbs.setText(""+ (attendanceData.getAll_lectures_count() - (attendanceData.getPresent_lectures_count() + attendanceData.getSick_leave_lectures_count() + attendanceData.getLate_lectures_count())));
        holder.txtTotalAtt.setText(""+ attendanceData.getAll_lectures_count());

        holder.txtSick.setText("" + attendanceData.getSick_leave_lectures_count());

        // The counts block is hidden when the current user created the group and shown otherwise.
        // Both branches are needed because holders are reused across positions in this adapter.
        if(attendanceData.getId_creator().equalsIgnoreCase( Config.currentUserId))
        {
            holder.llCount.setVisibility(View.GONE);
        }else {
            holder.llCount.setVisibility(View.VISIBLE);
        }

        // R.string.app_name is used only as a unique tag key. The position stored under it lets
        // the shared listener find the tapped row in attendanceItems.
        holder.llWholeScreen.setTag(R.string.app_name,position);
        holder.llWholeScreen.setOnClickListener(onClickListenerWholeScreen);
    }

    @Override
    public int getItemCount() {
        return attendanceItems.size();
    }

    /**
     * view holder class
     */
    public class CellFeedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txtCourseName)
        TextView txtCourseName;
        @Bind(R.id.txtSection)
        TextView txtSection;
        @Bind(R.id.txtProfName)
        TextView txtProfName;

        @Bind(R.id.txtAtt)
        TextView txtAtt;
        @Bind(R.id.txtSick)
        TextView txtSick;

        @Bind(R.id.txtAbs)
        TextView txtAbs;
        @Bind(R.id.txtLate)
        TextView txtLate;
        @Bind(R.id.txtTotalAtt)
        TextView txtTotalAtt;
        @Bind(R.id.llWholeScreen)
        LinearLayout llWholeScreen;
        @Bind(R.id.llCount)
        LinearLayout llCount;

        /**
         * butter knife initialization
         *
         * @param view
         */
        public CellFeedViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Appends all items, then redraws the whole list through notifyDataSetChanged, because the
     * inserted range is not reported.
     */
    public void addItemsToList(ArrayList<AttendanceGroupData> items) {
        this.attendanceItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(int position, AttendanceGroupData item) {

        // A position equal to the size is allowed and appends; anything larger is ignored without
        // notice. With 3 items, addItem(3, x) adds a fourth item, and addItem(4, x) does nothing.
        if (position > attendanceItems.size())
            return;

        attendanceItems.add(position, item);
        // notifyItemInserted tells RecyclerView that only this one row was added, so it can
        // animate it and shift the rows after it.
        notifyItemInserted(position);
    }

    public void removeItem(int position) {

        // Unlike addItem, a position equal to the size is rejected here, because no item sits
        // there. With 3 items, removeItem(3) does nothing, and removeItem(2) drops the last item.
        if (position >= attendanceItems.size())
            return;

        attendanceItems.remove(position);
        notifyItemRemoved(position);
    }
}
