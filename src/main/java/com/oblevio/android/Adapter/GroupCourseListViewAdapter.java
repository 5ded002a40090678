/*
 * Lists course groups in a RecyclerView, each row showing an image and a one-line title built from
 * name, section and semester. onCreateViewHolder inflates simplerow, and the holder binds its
 * widgets through ButterKnife. onBindViewHolder hands the position to bindGroupItem, which reads
 * from the list shared with the caller and shows the category icon. It then tries the group image
 * and next the og image with Picasso. Each row carries its position as a tag for the shared click
 * listener.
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
import com.oblevio.android.Model.GroupCourseListData;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GroupCourseListViewAdapter extends RecyclerView.Adapter<GroupCourseListViewAdapter.RecommendedViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in, so edits are seen on both sides.
     */
    private ArrayList<GroupCourseListData> mGroupList;
    private int mLoginUserId = 1599;
    View.OnClickListener itemClickListener;
    String from;


    public GroupCourseListViewAdapter(Context context, ArrayList<GroupCourseListData> resultsList, String from, View.OnClickListener itemClickListener) {
        this.mContext = context;
        this.mGroupList = resultsList;
        this.from = from;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.simplerow, parent, false);
            return new RecommendedViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, final int position) {
            bindGroupItem(position, holder);
    }



    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {

        final GroupCourseListData groupItem = mGroupList.get(position);
        // The icon goes in first so the row shows its own group at once. It is what stays when no
        // group image is set.
        holder.imageView1.setImageResource(getIconForGroupCategory(groupItem.getGroup_category_name()));

        // Only null or an empty string counts as absent here; a URL made only of spaces is still
        // requested.
        if (groupItem.getGroup_image() != null && !groupItem.getGroup_image().equalsIgnoreCase("")) {
            Picasso mPicassoInstance = Picasso.with(holder.imageView1.getContext());
            mPicassoInstance.load(groupItem.getGroup_image()).resize(300, 300).into(holder.imageView1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Fall back to the og image, then to the category icon
                    try {
                        Picasso mPicassoInstance = Picasso.with(holder.imageView1.getContext());
                        mPicassoInstance.load(groupItem.getGroup_og_image()).resize(300, 300).into(holder.imageView1,new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.imageView1.setImageResource(getIconForGroupCategory(groupItem.getGroup_category_name()));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });
        } else {
            holder.imageView1.setImageResource(getIconForGroupCategory(groupItem.getGroup_category_name()));
        }


        // Each part is added only when non-null and non-empty. For example, name "Biology",
        // section "2" and semester "Spring" give "Biology | Section 2 (Spring)". With no name this
        // becomes " | Section 2 (Spring)", leading space included, and with nothing set the text
        // is empty.
        String title = "";
        if(groupItem.getGroup_name()!=null && groupItem.getGroup_name().length()>0)
            title = groupItem.getGroup_name();
        if(groupItem.getSection()!=null && groupItem.getSection().length()>0)
            title = title +" | Section "+groupItem.getSection();
        if(groupItem.getSemester()!=null && groupItem.getSemester().length()>0)
            title = title +" ("+groupItem.getSemester()+")";

        holder.textView1.setText(title);

        // Position stored at bind time under the key R.string.app_name, for the click listener to
        // read back.
        holder.layItem.setTag(R.string.app_name,position);
        holder.layItem.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public void refreshAdapter(ArrayList<GroupCourseListData> resultsList) {
        // Clears the held list in place and refills it. Passing the held list itself would leave
        // it empty.
        mGroupList.removeAll(mGroupList);
        mGroupList.addAll(resultsList);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<GroupCourseListData> responseList) {
        mGroupList.addAll(responseList);
        notifyDataSetChanged();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its three
     * widgets come from ButterKnife.bind.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.imageView1)
        ImageView imageView1;

        @Bind(R.id.textView1)
        TextView textView1;

        @Bind(R.id.lay_item)
        LinearLayout layItem;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A position equal to the size appends, and larger values are ignored. Only the inserted row
     * is announced to the view.
     */
    public void addItem(int position, GroupCourseListData newItem) {

        if (position > mGroupList.size()) {
            return;
        }
        mGroupList.add(position, newItem);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the size are ignored, and a negative one makes ArrayList.remove throw.
     */
    public void removeItem(int position) {
        if (position >= mGroupList.size()) {
            return;
        }
        mGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Exact, case-sensitive match of the name to a drawable. Unmatched names give ic_group_other,
     * and a null name throws.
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
