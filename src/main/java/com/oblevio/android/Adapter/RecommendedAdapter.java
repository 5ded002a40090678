/*
 * Shows a list of groups as RecyclerView rows, inflating one row layout per holder and filling it
 * in bindGroupItem from the GroupListData at that position. Each row gets a category icon or
 * remote image (Picasso), title, category, admin name, member count, a type label and a join
 * button whose text and clickability depend on group type and pending request. The two listeners
 * passed in are attached to the join button and the whole row, with the row position stored as a
 * tag under R.string.app_name so a listener can find the item. The constructor's list is edited in
 * place by refreshAdapter, addItemsToList, addItem and removeItem, each of which then notifies the
 * RecyclerView.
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

public class RecommendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<GroupListData> mGroupList;

    /**
     * onClickListener goes only on the join button, and only for public groups or private groups
     * with no pending request; itemClickListener goes on every row.
     */
    View.OnClickListener onClickListener, itemClickListener;

    public RecommendedAdapter(Context mContext, ArrayList<GroupListData> groupList, View.OnClickListener onClickListener, View.OnClickListener itemClickListener) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so the edit methods below also change the
        // caller's list.
        this.mGroupList = groupList;
        this.onClickListener = onClickListener;
        this.itemClickListener = itemClickListener;
    }
    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recommended_list_item, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns RecommendedViewHolder, so this cast holds for every
        // holder.
        RecommendedViewHolder userViewHolder = (RecommendedViewHolder) holder;
        bindGroupItem(position, userViewHolder);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
            // Fills the @Bind fields from the row view; a missing id throws here.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {

        final GroupListData groupItem = mGroupList.get(position);

        // The category icon is set first so a reused view does not keep a previous image while the
        // remote load runs.
        holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));

        // Try the group image first, fall back to the og image on failure
        if(((groupItem.getGroupImage() != null) &&  (groupItem.getGroupImage().trim().length() > 0)) || ((groupItem.getGroup_og_image() != null) &&  (groupItem.getGroup_og_image().trim().length() > 0)))
                    Picasso.with(holder.ivGroupIcon.getContext()).
                            load(((groupItem.getGroupImage() != null) && (groupItem.getGroupImage().trim().length() > 0)) ? groupItem.getGroupImage() : groupItem.getGroup_og_image())
                            .resize(300 ,300)
                            .placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                            .into(holder.ivGroupIcon, new Callback() {
                                @Override
                                public void onSuccess() {


                                }

                                // If the first load fails, the og image is tried into the same
                                // view. When the group image was blank, the first request was
                                // already the og image.
                                @Override
                                public void onError() {


                                    // Exceptions thrown while building the second request are
                                    // printed and the row keeps its placeholder.
                                    try {
                                        Picasso.with(holder.ivGroupIcon.getContext()).
                                                load(groupItem.getGroup_og_image())

                                                .resize(300 ,300)
                                                .placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                                                .into(holder.ivGroupIcon, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError() {
                                                    }
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
        else holder.ivGroupIcon.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));


        holder.tvGroupTitle.setText(groupItem.getGroupName());
        holder.tvGroupCategory.setText(groupItem.getGroupCategoryName());
        // Both names are joined with a space; a null part prints as "null".
        holder.tvGroupAdmin.setText(groupItem.getFirst_name()+" "+groupItem.getLast_name());

        // member_count is a string: "1" gives "1 Member", and "5" gives "5 Members". A null count
        // throws.
        if(groupItem.getMember_count().equalsIgnoreCase("1"))
        holder.tvGroupMembers.setText(groupItem.getMember_count()+" Member");
        else
        holder.tvGroupMembers.setText(groupItem.getMember_count()+" Members");



        // The type "all" becomes "open", which matches neither branch below, so it shows "Invite
        // only"; so does any other value besides PUB and PVT.
        String groupType=groupItem.getGroupType();
        if(groupType.equalsIgnoreCase("all")){
            groupType="open";
        }

        if(groupType.equalsIgnoreCase("PUB")){
            holder.tvGroupType.setText("Public");
        }else if(groupType.equalsIgnoreCase("PVT")){
            holder.tvGroupType.setText("Private");
        }else{
            holder.tvGroupType.setText("Invite only");
        }

        // The button checks the raw type, not the mapped label. setOnClickListener also makes the
        // view clickable again, which undoes an earlier setClickable(false).
        if(groupItem.getGroupType().equalsIgnoreCase("PUB")) {
            holder.btnJoin.setText("Join");
            holder.btnJoin.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
            holder.btnJoin.setTag(R.string.app_name, position);
            holder.btnJoin.setOnClickListener(onClickListener);
        }
        else if(groupItem.getGroupType().equalsIgnoreCase("PVT")){
            // A pending request disables the button and sets no listener. "1" means pending; any
            // other value shows "Request to join".
            if( groupItem.getpending_request().equalsIgnoreCase("1")){
                holder.btnJoin.setText("Pending request");
                holder.btnJoin.setClickable(false);
                holder.btnJoin.setTextColor(mContext.getResources().getColor(R.color.theme_red));
            }else{
                holder.btnJoin.setText("Request to join");
                holder.btnJoin.setClickable(true);
                holder.btnJoin.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
                holder.btnJoin.setTag(R.string.app_name, position);
                holder.btnJoin.setOnClickListener(onClickListener);
            }

        }else{
            // Every type other than PUB and PVT, including "all", shows a disabled "Pending
            // request".
            holder.btnJoin.setText("Pending request");
            holder.btnJoin.setClickable(false);
            holder.btnJoin.setTextColor(mContext.getResources().getColor(R.color.theme_red));
        }

        // The row's position tag is read by itemClickListener to find the group.
        holder.layItem.setTag(R.string.app_name, position);
        holder.layItem.setOnClickListener(itemClickListener);
    }

    public void refreshAdapter(ArrayList<GroupListData> groupListData) {
        // removeAll with the list itself empties it. If the adapter's own list is passed in, it
        // ends up empty, since it was cleared before addAll.
        mGroupList.removeAll(mGroupList);
        mGroupList.addAll(groupListData);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and rebinds every row.
     */
    public void addItemsToList(ArrayList<GroupListData> groupListData) {
        mGroupList.addAll(groupListData);
        notifyDataSetChanged();
    }

    public void addItem(int position, GroupListData groupItem) {
        // position equal to size appends; larger values are ignored, while a negative value throws
        // from ArrayList.add.
        if (position > mGroupList.size()) return;

        mGroupList.add(position, groupItem);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Out-of-range positions at or past the end are ignored.
        if (position >= mGroupList.size()) return;

        mGroupList.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Exact, case-sensitive name match: "Dorms" and "Residential Halls" share one icon, and
     * "Other" and any unknown name both get ic_group_other. A null category throws from equals.
     */
    private int getIconForGroupCategory(String groupCategory) {

        return groupCategory.equals("Athletic") ? R.drawable.ic_group_athletic
                : groupCategory.equals("Academic") ? R.drawable.ic_group_academic
                : groupCategory.equals("Dorms") ? R.drawable.ic_group_dorms
                : groupCategory.equals("Fraternity") ? R.drawable.ic_group_fraternity
                : groupCategory.equals("Honor Society") ? R.drawable.ic_group_honor_society
                : groupCategory.equals("Group Project") ? R.drawable.ic_group_project
                : groupCategory.equals("Residential Halls") ? R.drawable.ic_group_dorms
                : groupCategory.equals("Sorority") ? R.drawable.ic_group_sorority
                : groupCategory.equals("Student Organization") ? R.drawable.ic_group_student_organisation
                : groupCategory.equals("University Group") ? R.drawable.ic_group_university
                : groupCategory.equals("Course Group") ? R.drawable.ic_group_course
                : groupCategory.equals("Other") ? R.drawable.ic_group_other
                : R.drawable.ic_group_other;
    }
}
