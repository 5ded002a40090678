/*
 * Fills RecyclerView rows of recommended_list_item from a list of GroupListData; each row shows
 * the group's image, title, category, admin name, member count and type. onBindViewHolder casts
 * the holder and passes it to bindGroupItem. That method sets the category icon first, then
 * replaces it through Picasso when a URL is present, fills the texts, tags the row with its
 * position for the shared click listener and hides the join view. The list object is kept and
 * changed in place by refreshAdapter, addItemsToList, addItem and removeItem.
 * getIconForGroupCategory maps category names to drawables.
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
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;

import java.util.ArrayList;

/**
 * The adapter is typed over the base ViewHolder class, so onBindViewHolder has to cast. The cast
 * holds because onCreateViewHolder only ever creates RecommendedViewHolder.
 */
public class GroupMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GroupListData> mGroupList;
    private Context mContext;
    View.OnClickListener itemClickListener;

    private int mLoginUserId = 1599;

    public GroupMembersAdapter(Context context, ArrayList<GroupListData> groupList, View.OnClickListener itemBtnClkListener) {
        mContext = context;
        this.mGroupList = groupList;
        this.itemClickListener = itemBtnClkListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recommended_list_item, parent,false);
        return new RecommendedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupItem(position,(RecommendedViewHolder)holder);
    }

    private void bindGroupItem(final int i, final RecommendedViewHolder holder) {

        final GroupListData groupItem = mGroupList.get(i);

        // set group category icon
        holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));

        // A URL counts only if it is non-empty after trim, so a URL made only of spaces is treated
        // as missing and leads to the else branch.
        if ((groupItem.getGroupImage() != null && groupItem.getGroupImage().trim().length() > 0)
                || (groupItem.getGroup_og_image() != null && groupItem.getGroup_og_image().trim().length() > 0) ) {

            // The group image is preferred, with the og image used when it is blank. If the first
            // load fails, onError requests the og image even when that one is blank.
            Picasso.with(holder.ivGroupIcon.getContext()).load((groupItem.getGroupImage() != null && groupItem.getGroupImage().trim().length() > 0) ? groupItem.getGroupImage() : groupItem.getGroup_og_image()).resize(300, 300).
                    placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                    .into(holder.ivGroupIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            try {
                                Picasso.with(holder.ivGroupIcon.getContext()).load(groupItem.getGroup_og_image()).resize(300, 300)
                                        .placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                                        .into(holder.ivGroupIcon, new Callback() {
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

        }
        else {
            // Cancels any pending load into this recycled view, so a late image from the item it
            // showed before cannot cover the icon.
            Picasso.with(holder.ivGroupIcon.getContext()).cancelRequest(holder.ivGroupIcon);
            holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));
        }



        holder.tvGroupTitle.setText(groupItem.getGroupName());
        holder.tvGroupCategory.setText(groupItem.getGroupCategoryName());
        holder.tvGroupAdmin.setText(groupItem.getFirst_name() + " " + groupItem.getLast_name());
        // The member count is a string and must not be null. Only the exact text "1" gets the
        // singular form, so "1" gives "1 Member" and "01" gives "01 Members".
        if (groupItem.getMember_count().equalsIgnoreCase("1"))
            holder.tvGroupMembers.setText(groupItem.getMember_count() + " Member");
        else
            holder.tvGroupMembers.setText(groupItem.getMember_count() + " Members");

        String groupType = groupItem.getGroupType();

        // "all" becomes "open", which matches neither PUB nor PVT, so such groups show "Invite
        // only", as any other unknown type does.
        if(groupType.equalsIgnoreCase("all")) {
            groupType  = "open";
        }


        if (groupType.equalsIgnoreCase("PUB")){
            holder.tvGroupType.setText("Public");
        }else if (groupType.equalsIgnoreCase("PVT")){
            holder.tvGroupType.setText("Private");
        }else
            holder.tvGroupType.setText("Invite only");


        // The listener passed to the constructor can read this position back from the
        // R.string.app_name tag.
        holder.layItem.setTag(R.string.app_name, i);
        holder.layItem.setOnClickListener(itemClickListener);

        // The btnJoin view is hidden on every bind.
        holder.btnJoin.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public void refreshAdapter(ArrayList<GroupListData> list) {
        // Empties the list in place by removing it from itself, then refills it, so the caller's
        // reference stays in step with the adapter.
        this.mGroupList.removeAll(mGroupList);
        mGroupList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<GroupListData> list) {
        mGroupList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(int position, GroupListData data) {
        // An insert at the size appends, and a larger position is ignored. The range change then
        // rebinds every row from position to the end so their tags move with them.
        if (position > mGroupList.size()) {
            return;
        }
        mGroupList.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }

    public void removeItem(int position) {

        // Out-of-range positions are ignored. Example: size 3, remove 0, gives size 2, and the
        // range (0, 2) rebinds both remaining rows.
        if (position >= mGroupList.size()) {
            return;
        }
        mGroupList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }

    /**
     * Static holder with fields bound by ButterKnife.
     */
    public static class RecommendedViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is filled by the matching ViewBinder when ButterKnife.bind runs in the
         * constructor.
         */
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

        public RecommendedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Matching is exact and case-sensitive, and a null name throws from equals. Any category not
     * listed gives ic_group_other, and "Dorms" and "Residential Halls" share ic_group_dorms.
     */
    private int getIconForGroupCategory(String groupCategoryName) {
        int drawableID = R.drawable.ic_group_dorms;

        // select appropriate resource id based on group category name
        if (groupCategoryName.equals("Athletic")) {
            drawableID = R.drawable.ic_group_athletic;
        } else if (groupCategoryName.equals("Academic")) {
            drawableID = R.drawable.ic_group_academic;
        } else if (groupCategoryName.equals("Dorms")) {
            drawableID = R.drawable.ic_group_dorms;
        } else if (groupCategoryName.equals("Fraternity")) {
            drawableID = R.drawable.ic_group_fraternity;
        } else if (groupCategoryName.equals("Honor Society")) {
            drawableID = R.drawable.ic_group_honor_society;
        } else if (groupCategoryName.equals("Group Project")) {
            drawableID = R.drawable.ic_group_project;
        } else if (groupCategoryName.equals("Residential Halls")) {
            drawableID = R.drawable.ic_group_dorms;
        } else if (groupCategoryName.equals("Sorority")) {
            drawableID = R.drawable.ic_group_sorority;
        } else if (groupCategoryName.equals("Student Organization")) {
            drawableID = R.drawable.ic_group_student_organisation;
        } else if (groupCategoryName.equals("University Group")) {
            drawableID = R.drawable.ic_group_university;
        } else if (groupCategoryName.equals("Course Group")) {
            drawableID = R.drawable.ic_group_course;
        } else {
            drawableID = R.drawable.ic_group_other;
        }

        return drawableID;
    }

}
