/*
 * Shows a list of AttendanceData as item_attendance rows in a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in a CellFeedViewHolder, whose views ButterKnife binds.
 * onBindViewHolder then fills the row according to the global Config.currentUserIdType and
 * Config.currentUserId. It also attaches one shared click listener to every row, with the row's
 * position as a tag. The caller's ArrayList is held by reference, so after changing it the caller
 * must notify the adapter itself.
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
import com.oblevio.android.Model.AttendanceData;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor overwrites this with the caller's list, held by reference rather than
     * copied; getItemCount and onBindViewHolder read that list directly.
     */
    private ArrayList<AttendanceData> attendanceItems = new ArrayList<>();
    private UserProfileData userProfileData = new UserProfileData();

    /**
     * One listener object serves every row, so the only per-row data it gets is the position tag
     * on the clicked view.
     */
    View.OnClickListener onClickListenerWholeScreen;

    /**
     * constructor
     *
     * @param context
     * @param attendanceItems
     * @param onClickListenerWholeScreen
     */
    public AttendanceAdapter(final Context context, final ArrayList<AttendanceData> attendanceItems, final View.OnClickListener onClickListenerWholeScreen) {
        this.context = context;
        this.attendanceItems = attendanceItems;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        userProfileData = AppConstant.userProfileData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        View view;

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still gives the row layout params suited to it.
        view = LayoutInflater.from(context).inflate(R.layout.item_attendance, parent,
                false);
        return new CellFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        // The cast holds because onCreateViewHolder only ever creates CellFeedViewHolder.
        final CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;
        final AttendanceData attendanceData = attendanceItems.get(position);

        // Rows are filled only for user type "S", with full counts, and "F", with titles only,
        // matched without regard to case. For any other type, a reused holder keeps its earlier
        // text, and only the tag and listener below are set.
        if(Config.currentUserIdType.equalsIgnoreCase("S")){
                holder.txtCourseName.setText(attendanceData.getGroup_name()+" Section-"+attendanceData.getSection()+"("+attendanceData.getSemester()+")");
                holder.txtSection.setText("Semester : "+attendanceData.getSemester());
                holder.txtProfName.setText("Creator : "+attendanceData.getFirst_name()+" "+attendanceData.getLast_name());
                holder.txtAtt.setText(""+attendanceData.getPresent_lectures_count());
                holder.txtSick.setText(""+attendanceData.getSick_leave_lectures_count());

                holder.txtLate.setText(""+attendanceData.getLate_lectures_count());

                // Absent is derived as total minus present, sick and late. For example, 30 total,
                // 20 present, 4 sick and 3 late shows 3. If the three counts add up to more than
                // the total, a negative number is shown.
                holder.txtAbs.setText( "" + (attendanceData.getAll_lectures_count() - (attendanceData.getPresent_lectures_count() + attendanceData.getSick_leave_lectures_count() + attendanceData.getLate_lectures_count())));
                holder.txtTotalAtt.setText(""+attendanceData.getAll_lectures_count());

                // The counts block is hidden when the current user created this record and shown
                // otherwise. Both branches are needed because a reused holder may carry the other
                // visibility.
                if(attendanceData.getId_creator().equalsIgnoreCase( Config.currentUserId))
                {
                    holder.llCount.setVisibility(View.GONE);
                }else {
                    holder.llCount.setVisibility(View.VISIBLE);
                }
            }

        // Type "F" sets only the three title lines and always hides the counts block, so its count
        // text views are not updated.
        if(Config.currentUserIdType.equalsIgnoreCase("F")){
            holder.txtCourseName.setText(attendanceData.getGroup_name()+" Section-"+attendanceData.getSection()+"("+attendanceData.getSemester()+")");
            holder.txtSection.setText("Semester : "+attendanceData.getSemester());
            holder.txtProfName.setText("Creator : "+attendanceData.getFirst_name()+" "+attendanceData.getLast_name());
            holder.llCount.setVisibility(View.GONE);
        }

        // R.string.app_name serves only as a unique tag key. The position stored under it lets the
        // shared listener map the clicked view back to an index in attendanceItems.
        holder.llWholeScreen.setTag(R.string.app_name,position);
        holder.llWholeScreen.setOnClickListener(onClickListenerWholeScreen);
    }

    @Override
    public int getItemCount() {
        return attendanceItems.size();
    }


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
        public CellFeedViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
