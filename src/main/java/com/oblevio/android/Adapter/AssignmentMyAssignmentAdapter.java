/*
 * Fills attendance rows from a caller-supplied list of AttendanceData. What a row shows depends on
 * the static Config.currentUserIdType. For "S" it shows course, semester, creator and the lecture
 * counts, and hides the counts when the current user created the entry. For "F" it shows only the
 * text fields. Every row stores its position as a tag and shares one click listener passed in by
 * the caller.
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

public class AssignmentMyAssignmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<AttendanceData> attendanceItems = new ArrayList<>();
    private UserProfileData userProfileData = new UserProfileData();
    /**
     * One listener serves every row. It can tell rows apart only through the position tag set in
     * onBindViewHolder.
     */
    View.OnClickListener onClickListenerWholeScreen;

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

        @Bind(R.id.txtTotalAtt)
        TextView txtTotalAtt;

        @Bind(R.id.llWholeScreen)
        LinearLayout llWholeScreen;

        @Bind(R.id.llCount)
        LinearLayout llCount;




        public CellFeedViewHolder(View view) {
            super(view);
            // Runs the generated binder, which needs all nine ids to exist in item_attendance.
            ButterKnife.bind(this, view);

        }
    }


    public AssignmentMyAssignmentAdapter(Context context, ArrayList<AttendanceData> attendanceItems,
                                         View.OnClickListener onClickListenerWholeScreen) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes show up once the adapter is
        // notified.
        this.attendanceItems = attendanceItems;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        userProfileData = AppConstant.userProfileData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_attendance, viewGroup, false);

        return new CellFeedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;
        final AttendanceData feedItem = attendanceItems.get(position);

        // Only "S" and "F" fill the row, compared ignoring case. Any other type leaves a recycled
        // holder showing the previous row's text.
        if(Config.currentUserIdType.equalsIgnoreCase("S")) {

            holder.txtCourseName.setText(feedItem.getGroup_name() + " Section-"+feedItem.getSection()+"("+feedItem.getSemester()+")" );
            holder.txtSection.setText("Semester" +" : "+ feedItem.getSemester());
            holder.txtProfName.setText("Creator" + " : " + feedItem.getFirst_name() + " " + feedItem.getLast_name());

            // The "" + prefix turns the count into a String. Passing a bare int to setText would
            // be read as a resource id.
            holder.txtAtt.setText("" + feedItem.getPresent_lectures_count());
            holder.txtSick.setText("" + feedItem.getSick_leave_lectures_count());
            // Absent = all - (present + sick + late). Example: 20 - (15 + 2 + 1) = 2.
            holder.txtAbs.setText("" + (feedItem.getAll_lectures_count() - (feedItem.getPresent_lectures_count() + feedItem.getSick_leave_lectures_count() + feedItem.getLate_lectures_count())));
            holder.txtTotalAtt.setText("" + feedItem.getAll_lectures_count());

            // The counts block is hidden when the current user created the entry and shown
            // otherwise. Both cases are set explicitly so recycled rows are reset.
            if(feedItem.getId_creator().equalsIgnoreCase(Config.currentUserId)) {
                holder.llCount.setVisibility(View.GONE);
            }else {
                holder.llCount.setVisibility(View.VISIBLE);
            }
        }
        // A separate check rather than an else. For "F" the counts are always hidden.
        if(Config.currentUserIdType.equalsIgnoreCase("F")) {

            holder.txtCourseName.setText(feedItem.getGroup_name() + " Section-"+feedItem.getSection()+"("+feedItem.getSemester()+")");
            holder.txtSection.setText("Semester" +" : "+ feedItem.getSemester());
            holder.txtProfName.setText("Creator" + " : " + feedItem.getFirst_name() +" "+feedItem.getLast_name());
                holder.llCount.setVisibility(View.GONE);

        }

        // The R.string.app_name id only serves as the tag key, and the listener must read the tag
        // with the same key. The stored value is the position at bind time.
        holder.llWholeScreen.setTag(R.string.app_name,position);
        holder.llWholeScreen.setOnClickListener(onClickListenerWholeScreen);
    }


    @Override
    public int getItemCount() {
        return attendanceItems.size();
    }
}
