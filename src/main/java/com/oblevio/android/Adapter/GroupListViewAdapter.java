/*
 * Fills RecyclerView rows of simplerow from a list of GroupListData; each row has a group image
 * and a title built from the name, section and semester. onBindViewHolder passes each position to
 * bindGroupItem. That method loads the image through Picasso with a category icon from
 * getIconForGroupCategory as its placeholder, or sets an image with no request when neither URL is
 * set. Each row is tagged with its position so that the single click listener given to the
 * constructor can tell rows apart. The list object is changed in place: refreshAdapter replaces
 * its contents, addItemsToList appends, and addItem and removeItem shift single positions.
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
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class GroupListViewAdapter extends RecyclerView.Adapter<GroupListViewAdapter.RecommendedViewHolder> {

    private ArrayList<GroupListData> mGroupList;
    private Context mContext;
    /**
     * One listener serves every row; it can find the tapped item from the R.string.app_name tag
     * set in bindGroupItem.
     */
    View.OnClickListener itemClickListener;

    private int mLoginUserId = 1599;

    public GroupListViewAdapter(Context context, ArrayList<GroupListData> groupList, View.OnClickListener itemBtnClkListener) {
        mContext = context;
        this.mGroupList = groupList;
        this.itemClickListener = itemBtnClkListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.simplerow, parent,false);
        return new RecommendedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        bindGroupItem(position,holder);
    }

    private void bindGroupItem(final int i, final RecommendedViewHolder holder) {

        final GroupListData groupItem = mGroupList.get(i);

        // Picasso is used when either URL is non-empty. The og image is requested first when the
        // group image is empty, and otherwise from the error callback of the first load.
        if ((groupItem.getGroupImage() != null && !groupItem.getGroupImage().equalsIgnoreCase(""))
                || (groupItem.getGroup_og_image() != null && !groupItem.getGroup_og_image().equalsIgnoreCase("")) ) {

            // The group image is loaded if it is non-empty, and the og image otherwise. If both
            // are set and the group image fails, onError below tries the og image; if only the og
            // image is set, onError requests it a second time.
            Picasso.with(holder.imageView1.getContext()).load((groupItem.getGroupImage() != null && !groupItem.getGroupImage().equalsIgnoreCase("")) ? groupItem.getGroupImage() : groupItem.getGroup_og_image()).resize(300, 300).
                    placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                    .into(holder.imageView1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            try {
                                Picasso.with(holder.imageView1.getContext()).load(groupItem.getGroup_og_image()).resize(300, 300)
                                        .placeholder(getIconForGroupCategory(groupItem.getGroupCategoryName()))
                                        .into(holder.imageView1, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                // After both loads fail, an empty category name gets
                                                // the text drawable for "All"; any other name gets
                                                // its category icon.
                                                if (groupItem.getGroupCategoryName().equalsIgnoreCase("")) {
                                                    holder.imageView1.setImageDrawable(Utils.getTextDrawbleFirst(mContext, "All"));
                                                } else
                                                    holder.imageView1.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        else {
            // Cancels any Picasso load still aimed at this recycled view, so a late result for the
            // row's previous item cannot replace the image set below.
            Picasso.with(holder.imageView1.getContext()).cancelRequest(holder.imageView1);
            // Here the group name, not the category, decides whether the "All" text drawable is
            // used.
            if (mGroupList.get(i).getGroupName().equalsIgnoreCase("All")) {

                holder.imageView1.setImageDrawable(Utils.getTextDrawbleFirst(mContext,"All"));
            } else {
                holder.imageView1.setImageResource(getIconForGroupCategory(groupItem.getGroupCategoryName()));
            }
        }

        String sectionAndSemester = mGroupList.get(i).getGroupName();

        // A section is appended unless it is null, empty or the text "null" in any case. The
        // semester follows the same rule, so name Calc, section 2 and semester Fall give "Calc |
        // Section 2 (Fall)".
        if (mGroupList.get(i).getSection()!=null && !mGroupList.get(i).getSection().equalsIgnoreCase("")
                && !mGroupList.get(i).getSection().equalsIgnoreCase("null")){
            sectionAndSemester = sectionAndSemester + " | Section "+ mGroupList.get(i).getSection();
        }
        if (mGroupList.get(i).getSemester()!=null && !mGroupList.get(i).getSemester().equalsIgnoreCase("")
                && !mGroupList.get(i).getSemester().equalsIgnoreCase("null")){
            sectionAndSemester = sectionAndSemester + " (" + mGroupList.get(i).getSemester()+")";
        }

        holder.textView1.setText(sectionAndSemester);

        // The tag stores the position as it was at bind time. addItem and removeItem rebind the
        // rows after the change so that these tags stay current.
        holder.layItem.setTag(R.string.app_name, i);
        holder.layItem.setOnClickListener(itemClickListener);


    }


    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public void refreshAdapter(ArrayList<GroupListData> list) {
        // Removing the list from itself empties it in place. The caller's list object is kept, so
        // any other reference to it sees the new contents.
        this.mGroupList.removeAll(mGroupList);
        mGroupList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<GroupListData> list) {
        mGroupList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A position equal to the size appends, and a larger position is ignored. Example: size 5,
     * insert at 2, gives size 6; then notifyItemRangeChanged(2, 4) rebinds positions 2 to 5 so
     * their position tags are updated.
     */
    public void addItem(int position, GroupListData data) {
        if (position > mGroupList.size()) {
            return;
        }
        mGroupList.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }

    public void removeItem(int position) {

        // Positions at or past the end are ignored. Example: size 5, remove 1, gives size 4, and
        // the range (1, 3) rebinds positions 1 to 3.
        if (position >= mGroupList.size()) {
            return;
        }
        mGroupList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mGroupList.size() - position);
    }

    /**
     * An inner holder whose package-private fields are filled by ButterKnife.bind through
     * GroupListViewAdapter$RecommendedViewHolder$$ViewBinder.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView1)
        ImageView imageView1;
        @Bind(R.id.lay_item)
        LinearLayout layItem;
        @Bind(R.id.textView1)
        TextView textView1;


        public RecommendedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Matching is exact and case-sensitive, and groupCategoryName must not be null because equals
     * is called on it. The starting value is overwritten in every branch, any unknown name gives
     * ic_group_other, and both "Dorms" and "Residential Halls" map to ic_group_dorms.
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
