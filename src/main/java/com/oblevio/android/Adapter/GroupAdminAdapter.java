/*
 * Shows a list of groups in a RecyclerView, one row per GroupListData entry, with icon, title,
 * category, admin name, member count and type. onCreateViewHolder inflates a row, and the row's
 * holder binds its widgets. onBindViewHolder passes the row to bindGroupItem, which reads the
 * entry at that position from the list it shares with the caller. The row image starts as a
 * category icon from getIconForGroupCategory and is replaced by a Picasso download when an image
 * URL exists. refreshAdapter, addItemsToList, addItem and removeItem change the list and notify
 * the view so rows are rebound.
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

import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GroupAdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list object, not a copy, so changes made here are seen by the caller
     * and the other way round.
     */
    private ArrayList<GroupListData> mGroupList;
    private int mLoginUserId = 1599;
    View.OnClickListener itemClickListener;

    public GroupAdminAdapter(Context context, ArrayList<GroupListData> resultsList, View.OnClickListener itemClickListener) {
        this.mContext = context;
        this.mGroupList = resultsList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.recommended_list_item, parent, false);
            return new RecommendedViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns a RecommendedViewHolder for every
            // row.
            bindGroupItem(position, (RecommendedViewHolder) holder);
    }

    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {
        GroupListData groupItem = mGroupList.get(position);
        // Set first so the row shows this group's own icon at once, before any download starts.
        holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));
        final GroupListData finalGroupItem = groupItem;
        // A URL counts only when it has a non-whitespace character. The group image is preferred,
        // and the og image is used when the group image is blank.
        if ((groupItem.getGroupImage() != null && groupItem.getGroupImage().trim().length() > 0) || (groupItem.getGroup_og_image() != null && groupItem.getGroup_og_image().trim().length() > 0)) {
            Picasso mPicassoInstance = Picasso.with(holder.ivGroupIcon.getContext());
            // Decoded at 300x300, with the category icon as placeholder while it loads.
            mPicassoInstance.load((groupItem.getGroupImage() != null && groupItem.getGroupImage().trim().length() > 0) ? groupItem.getGroupImage() : groupItem.getGroup_og_image()).resize(300, 300).placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName())).into(holder.ivGroupIcon, new com.squareup.picasso.Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Fall back to the og image when the group image fails to load
                    try {
                        Picasso mPicassoInstance = Picasso.with(holder.ivGroupIcon.getContext());
                        mPicassoInstance.load(finalGroupItem.getGroup_og_image()).resize(300, 300).placeholder(getIconForGroupCategory(finalGroupItem.getGroupCategoryName())).into(holder.ivGroupIcon, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // A recycled holder may still have a download pending for an earlier row. Cancelling
            // it keeps that image from landing over this row's icon.
            Picasso.with(holder.ivGroupIcon.getContext()).cancelRequest(holder.ivGroupIcon);
            holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));
        }
        holder.tvGroupTitle.setText(groupItem.getGroupName());
        holder.tvGroupCategory.setText(groupItem.getGroupCategoryName());
        // A null first or last name appears as the text "null".
        holder.tvGroupAdmin.setText(groupItem.getFirst_name() + " " + groupItem.getLast_name());
        // Only exactly "1" gets the singular label; for example "3" shows "3 Members". A null
        // count throws here.
        if (groupItem.getMember_count().equalsIgnoreCase("1")) {
            holder.tvGroupMembers.setText(groupItem.getMember_count() + " Member");
        } else {
            holder.tvGroupMembers.setText(groupItem.getMember_count() + " Members");
        }
        String groupType = groupItem.getGroupType();
        if (groupType.equalsIgnoreCase("all"))
            groupType = "open";

        if (groupType.equalsIgnoreCase("PUB")) {
            holder.tvGroupType.setText("Public");
        } else if (groupType.equalsIgnoreCase("PVT")) {
            holder.tvGroupType.setText("Private");
        } else {
            holder.tvGroupType.setText("Invite only");
        }
        // Stores the row position under the key R.string.app_name so the shared itemClickListener
        // can tell which row was tapped. The value is fixed at bind time, which is why addItem and
        // removeItem rebind the rows after the change.
        holder.layItem.setTag(R.string.app_name, position);
        holder.layItem.setOnClickListener(itemClickListener);

        // The join button is hidden on every row.
        holder.btnJoin.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public void refreshAdapter(ArrayList<GroupListData> resultsList) {
        // Empties the held list in place, then copies in the new entries. Passing the held list
        // itself would leave it empty, because addAll would then copy nothing.
        mGroupList.removeAll(mGroupList);
        mGroupList.addAll(resultsList);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<GroupListData> responseList) {
        mGroupList.addAll(responseList);
        notifyDataSetChanged();
    }


    public static class RecommendedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivGroupIcon)
        ImageView ivGroupIcon;

        @Bind(R.id.tvGroupTitle)
        TextView tvGroupTitle;

        @Bind(R.id.tvGroupCategory)
        TextView tvGroupCategory;

        @Bind(R.id.tvGroupAdmin)
        TextView tvGroupAdmin;

        @Bind(R.id.tvGroupMembers)
        TextView tvGroupMembers;

        @Bind(R.id.tvGroupType)
        TextView tvGroupType;

        @Bind(R.id.btnJoin)
        TextView btnJoin;

        @Bind(R.id.lay_item)
        LinearLayout layItem;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A position equal to the size appends, larger values are ignored, and a negative one makes
     * ArrayList.add throw. After the insert, rows from position to the end are rebound so their
     * tags match. For example, with 5 items, inserting at 2 gives 6 items and rebinds 4 rows,
     * indexes 2 to 5.
     */
    public void addItem(int position, GroupListData newItem) {

        if (position > mGroupList.size()) {
            return;
        }
        mGroupList.add(position, newItem);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }

    /**
     * Positions at or past the size are ignored, and a negative one makes ArrayList.remove throw.
     * After the removal, rows from position onward are rebound so their stored tags shift down by
     * one.
     */
    public void removeItem(int position) {
        if (position >= mGroupList.size()) {
            return;
        }
        mGroupList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }


    /**
     * Maps a category name to a drawable by exact, case-sensitive match, and unmatched names get
     * ic_group_other. A null category throws NullPointerException at the first equals.
     */
    private int getIconForGroupCategory(String groupCategory) {
        int drawable = R.drawable.ic_group_dorms;
        if (groupCategory.equals("Athletic")) {
            drawable = R.drawable.ic_group_athletic;
        } else if (groupCategory.equals("Academic")) {
            drawable = R.drawable.ic_group_academic;
        } else if (groupCategory.equals("Dorms")) {
            drawable = R.drawable.ic_group_dorms;
        } else if (groupCategory.equals("Fraternity")) {
            drawable = R.drawable.ic_group_fraternity;
        } else if (groupCategory.equals("Honor Society")) {
            drawable = R.drawable.ic_group_honor_society;
        } else if (groupCategory.equals("Group Project")) {
            drawable = R.drawable.ic_group_project;
        } else if (groupCategory.equals("Residential Halls")) {
            // keeps the dorms icon
        } else if (groupCategory.equals("Sorority")) {
            drawable = R.drawable.ic_group_sorority;
        } else if (groupCategory.equals("Student Organization")) {
            drawable = R.drawable.ic_group_student_organisation;
        } else if (groupCategory.equals("University Group")) {
            drawable = R.drawable.ic_group_university;
        } else if (groupCategory.equals("Course Group")) {
            drawable = R.drawable.ic_group_course;
        } else {
            drawable = R.drawable.ic_group_other;
        }
        return drawable;
    }


}
