/*
 * Shows the users of a quiz in a RecyclerView, one simplerow_quizuser row per QuizUserListData
 * entry. onCreateViewHolder inflates a row, and RecommendedViewHolder binds its widgets through
 * ButterKnife. onBindViewHolder hands each position to bindGroupItem, which loads the avatar with
 * Picasso or falls back to an initials drawable, then fills in the name, email, completion status,
 * points and reopen label. The list given to the constructor is kept by reference and changed in
 * place by refreshAdapter, addItemsToList, addItem and removeItem, each of which then notifies the
 * adapter so the RecyclerView redraws.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.QuizUserListData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class QuizSubmitedAdapter extends RecyclerView.Adapter<QuizSubmitedAdapter.RecommendedViewHolder> {

    /**
     * One listener is shared by every row's layItem, and the row position travels in the view tag
     * under key R.string.app_name, so a handler reads the position back from the clicked view.
     */
    View.OnClickListener itemClickListener;
    private Context mContext;
    private ArrayList<QuizUserListData> mGroupList;
    private int mLoginUserId = 1599;

    public QuizSubmitedAdapter(Context context, ArrayList<QuizUserListData> groupList) {

        mContext = context;
        mGroupList = groupList;
        itemClickListener = itemClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.simplerow_quizuser, parent, false);

        return new RecommendedViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {


        bindGroupItem(position, holder);
    }

    /**
     * Fills one recycled row from the entry at atPosition. The Picasso avatar load finishes
     * asynchronously, while the text and visibility updates below take effect right away.
     */
    private void bindGroupItem(int atPosition, final RecommendedViewHolder holder) {

        final QuizUserListData groupItem = mGroupList.get(atPosition);


        // Picasso is used when at least one of the two image URLs is non-null and non-empty. The
        // load below prefers user_profile_image and takes user_profile_og_image only when the
        // first is null or empty. When both are missing, the row goes straight to the initials
        // drawable.
        if ((groupItem.getUser_profile_image() != null && !groupItem.getUser_profile_image().equalsIgnoreCase(""))
                || (groupItem.getUser_profile_og_image() != null && !groupItem.getUser_profile_og_image().equalsIgnoreCase(""))

                ) {

            // Try the profile image first, then the original image, then fall back to a text drawable
            Picasso.with(holder.imageView1.getContext())
                    .load(groupItem.getUser_profile_image() != null && !groupItem.getUser_profile_image().equalsIgnoreCase("")
                            ? groupItem.getUser_profile_image() : groupItem.getUser_profile_og_image())
                        .resize(80, 80)
                    .placeholder(R.drawable.picasso_loader)
                    .into(holder.imageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Picasso rejects an empty path with IllegalArgumentException as soon
                            // as load is called. A blank fallback URL is therefore caught here,
                            // and the row gets the initials drawable instead.
                            try {
                                Picasso.with(holder.imageView1.getContext())
                                        .load(groupItem.getUser_profile_og_image())
                                            .resize(80, 80)
                                        .placeholder(R.drawable.picasso_loader)
                                        .into(holder.imageView1, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // This is the last fallback after both network loads
                                                // have failed: a drawable built by
                                                // Utils.getTextDrawble from the first and last name.
                                                holder.imageView1.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
                                            }
                                        });

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                holder.imageView1.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
                            }

                        }
                    });
        } else

        {
            holder.imageView1.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
        }

        holder.textViewName.setText(groupItem.getFirst_name() + " " + groupItem.getLast_name());
        holder.textViewvEmail.setText("(" + groupItem.getEmail() + ")");
        // R.string.app_name serves only as a resource id to key the tag, which holds the row index
        // for the shared click listener.
        holder.layItem.setTag(R.string.app_name, atPosition);
        holder.layItem.setOnClickListener(itemClickListener);
        // Completion is compared as a string. "1" means completed, any other non-null value shows
        // Not Attempted, and null hides the status label.
        if (groupItem != null && groupItem.getCompleted() != null) {
            holder.tvQuizType.setVisibility(View.VISIBLE);
            if (groupItem.getCompleted().equalsIgnoreCase("1")) {

                holder.tvQuizType.setText("Completed");
                holder.tvQuizType.setBackgroundResource(R.drawable.corner_completed);
                // Points default to "0" when mark_obtain is null or is the literal text "null" in
                // any case, so such an entry shows "0pt", while a value of "7" shows "7pt".
                String point = "0";
                if (groupItem.getMark_obtain() != null && !groupItem.getMark_obtain().equalsIgnoreCase("null")) {
                    point = groupItem.getMark_obtain();
                }

                holder.textViewPoints.setText(point + "pt");
                holder.textViewPoints.setVisibility(View.VISIBLE);
                holder.tvQuizReopen.setVisibility(View.VISIBLE);

            } else {
                holder.tvQuizType.setText("Not Attempted");
                holder.tvQuizType.setBackgroundResource(R.drawable.corner_upcoming);
                holder.textViewPoints.setVisibility(View.GONE);
                holder.tvQuizReopen.setVisibility(View.GONE);
            }

        } else {
            holder.tvQuizType.setVisibility(View.GONE);
        }


        // This check runs after the status block and overrides the tvQuizReopen visibility set
        // there. The label shows only when user_reopen_count is "1", so a completed entry with
        // count "0" still hides it.
        if (groupItem.getUser_reopen_count().equalsIgnoreCase("1")) {
            holder.tvQuizReopen.setVisibility(View.VISIBLE);
        } else {
            holder.tvQuizReopen.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    /**
     * Empties the held list in place rather than replacing it, so the list object shared with the
     * caller stays the same. It then copies in itemList and redraws every row.
     */
    public void refreshAdapter(ArrayList<QuizUserListData> itemList) {
        mGroupList.removeAll(mGroupList);
        mGroupList.addAll(itemList);
        this.notifyDataSetChanged();

    }

    public void addItemsToList(ArrayList<QuizUserListData> itemList) {
        mGroupList.addAll(itemList);
        this.notifyDataSetChanged();

    }

    /**
     * A position equal to size appends at the end, and a larger position is ignored without
     * notice. For example, with 3 items, position 3 appends and position 4 does nothing.
     */
    public void addItem(int position, QuizUserListData groupItem) {
        if (position > mGroupList.size())
            return;

        mGroupList.add(position, groupItem);
        notifyItemInserted(position);
    }

    /**
     * Unlike addItem, a position equal to size is ignored here, because no item sits at that
     * index.
     */
    public void removeItem(int position) {
        if (position >= mGroupList.size())
            return;

        mGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Maps a group category name to its icon by exact, case-sensitive match. "Residential Halls"
     * shares the dorms icon, and any unmatched name gets the other icon.
     */
    private int getIconForGroupCategory(String category) {
        int iconId;

        if (category.equals("Athletic"))
            iconId = R.drawable.ic_group_athletic;
        else if (category.equals("Academic"))
            iconId = R.drawable.ic_group_academic;
        else if (category.equals("Dorms"))
            iconId = R.drawable.ic_group_dorms;
        else if (category.equals("Fraternity"))
            iconId = R.drawable.ic_group_fraternity;
        else if (category.equals("Honor Society"))
            iconId = R.drawable.ic_group_honor_society;
        else if (category.equals("Group Project"))
            iconId = R.drawable.ic_group_project;
        else if (category.equals("Residential Halls"))
            iconId = R.drawable.ic_group_dorms;
        else if (category.equals("Sorority"))
            iconId = R.drawable.ic_group_sorority;
        else if (category.equals("Student Organization"))
            iconId = R.drawable.ic_group_student_organisation;
        else if (category.equals("University Group"))
            iconId = R.drawable.ic_group_university;
        else if (category.equals("Course Group"))
            iconId = R.drawable.ic_group_course;
        else if (category.equals("Other"))
            iconId = R.drawable.ic_group_other;
        else
            iconId = R.drawable.ic_group_other;

        return iconId;
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView1)
        ImageView imageView1;
        @Bind(R.id.textViewName)
        TextView textViewName;
        @Bind(R.id.textViewPoints)
        TextView textViewPoints;
        @Bind(R.id.textViewvEmail)
        TextView textViewvEmail;
        @Bind(R.id.lay_item)
        LinearLayout layItem;
        @Bind(R.id.tvQuizType)
        TextView tvQuizType;
        @Bind(R.id.tvQuizReopen)
        TextView tvQuizReopen;

        public RecommendedViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
