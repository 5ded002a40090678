/*
 * Shows a RecyclerView list of followers, where each row gets the person's name, a degree line, a
 * Follow or Following label and a profile picture. The adapter keeps a reference to the caller's
 * list rather than a copy, so edits made through refreshAdapter, addItemsToList, addItem and
 * removeItem are seen by the caller too. Clicks are not handled here. The three listeners passed
 * in are attached to the picture, the whole row and the follow button, and each of those views
 * carries its row position as a tag under R.string.app_name for the listeners to read.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.oblevio.android.Model.FollowerData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class FollowerAdapterNew extends RecyclerView.Adapter<FollowerAdapterNew.RecommendedViewHolder> {

    /**
     * Supplied by the caller and shared by every row. They tell rows apart only through the
     * position tag set in onBindViewHolder.
     */
    View.OnClickListener onProfileClickListener,onMainClickListener, onFollowClickListener ;
    private ArrayList<FollowerData> followerList;
    private Context mContext;
    String from;

    public FollowerAdapterNew(Context context, ArrayList<FollowerData> list,String from,
                              View.OnClickListener onProfileClickListener, View.OnClickListener onMainClickListener, View.OnClickListener onFollowClickListener) {
        this.mContext = context;
        // The caller's list is stored as is, so the caller and this adapter change the same list.
        followerList = list;
        this.onProfileClickListener = onProfileClickListener;
        this.onMainClickListener = onMainClickListener;
        this.onFollowClickListener = onFollowClickListener;
        this.from =from;
    }

    /*
     * This method will inflate the custom layout and return as viewholder
     */
    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView itself.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mainGroup = mInflater.inflate(
                R.layout.followers_item, parent, false);
        RecommendedViewHolder listHolder = new RecommendedViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, final int position) {

        // Setting the Values of the List row.
        bindGroupItem(position, holder);

        // The tag is rewritten on every bind because a recycled holder may now show a different
        // row, and a stale tag would make the listener act on the wrong follower.
        holder.ivProfileIcon.setTag(R.string.app_name, position);
        holder.ivProfileIcon.setOnClickListener(onProfileClickListener);

        holder.lay_item.setTag(R.string.app_name, position);
        holder.lay_item.setOnClickListener(onMainClickListener);

        holder.btnFollow.setTag(R.string.app_name, position);
        holder.btnFollow.setOnClickListener(onFollowClickListener);

    }

    private void bindGroupItem(final int position, RecommendedViewHolder holder) {

        // The major line is always hidden, and the subject appears inside the degree text instead.
        holder.tvMajor.setVisibility(View.GONE);
        holder.tvFollowerName.setText(followerList.get(position).getFirst_name()+" " + followerList.get(position).getLast_name());

        // Visibility is reset to VISIBLE first because a recycled holder may have been hidden by
        // an earlier row that had no Major object.
        holder.tvDegree.setVisibility(View.VISIBLE);
        // A Major object with a non-blank subject gives "degree in subject", so degree "BSc" with
        // major "Physics" gives "BSc in Physics". A blank subject leaves only the trimmed degree,
        // and no Major object hides the line.
        if((followerList.get(position).getMajor()!=null)&&followerList.get(position).getMajor().getMajor().trim().length()>0) {
            holder.tvDegree.setText(followerList.get(position).getMajor().getDegree().trim()+" in "+followerList.get(position).getMajor().getMajor().trim());
        }
        else if((followerList.get(position).getMajor()!=null)) {
            holder.tvDegree.setText(followerList.get(position).getMajor().getDegree().trim());
        }
        else {
            holder.tvDegree.setVisibility(View.GONE);
        }
        // A non-empty follow id means the current user already follows this person.
        if (followerList.get(position).getId_follow() != null && !followerList.get(position).getId_follow().equalsIgnoreCase("")) {
            holder.btnFollow.setText("Following");

        }else {
            holder.btnFollow.setText("Follow");
        }
        // The signed-in user's own row hides the follow card with INVISIBLE, which keeps its space
        // in the layout. The else branch is needed to show the card again on recycled holders.
        if (followerList.get(position).getId_user().equalsIgnoreCase(Config.currentUserId)) {
            holder.cardViewFollow.setVisibility(View.INVISIBLE);
        }else{
            holder.cardViewFollow.setVisibility(View.VISIBLE);
        }

        // This branch runs when either URL is non-empty. It tries user_profile_image first when it
        // is non-empty, then user_profile_og_image. If both fail, the initials drawable is shown.
        if ((followerList.get(position).getUser_profile_image() != null && !followerList.get(position).getUser_profile_image().equalsIgnoreCase("")) || (followerList.get(position).getUser_profile_og_image() != null && !followerList.get(position).getUser_profile_og_image().equalsIgnoreCase(""))) {
            // Each load is scaled to 120 by 120 pixels and shows the initials drawable while it
            // loads.
            Picasso.with(holder.ivProfileIcon.getContext()).load(followerList.get(position).getUser_profile_image() != null && !followerList.get(position).getUser_profile_image().equalsIgnoreCase("") ? followerList.get(position).getUser_profile_image() : followerList.get(position).getUser_profile_og_image()).resize(120, 120)
                    .placeholder(Utils.getTextDrawble(mContext, followerList.get(position).getFirst_name(), followerList.get(position).getLast_name()))
                    .into(holder.ivProfileIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // After a failed first load, a second load of the og image is tried.
                            // When the first load already used the og image because the profile
                            // image was empty, the same URL is requested again.
                            try {
                                Picasso.with(holder.ivProfileIcon.getContext())
                                        .load(followerList.get(position).getUser_profile_og_image()).resize(120, 120).placeholder(Utils.getTextDrawble(mContext, followerList.get(position).getFirst_name(), followerList.get(position).getLast_name()))
                                        .into(holder.ivProfileIcon, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }
                                            @Override
                                            public void onError() {
                                                holder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(mContext, followerList.get(position).getFirst_name(), followerList.get(position).getLast_name()));
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            holder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(mContext, followerList.get(position).getFirst_name(), followerList.get(position).getLast_name()));
        }

    }

    @Override
    public int getItemCount() {
        return followerList.size();
    }

    /**
     * Empties the list in place and refills it from a copy of newList, so the list object stays
     * the same one the caller shares, and newList may be that same list.
     */
    public void refreshAdapter(ArrayList<FollowerData> newList) {
        ArrayList<FollowerData> items = new ArrayList<>(newList);
        followerList.removeAll(followerList);
        followerList.addAll(items);
        // A full notify is used because the whole content may have changed.
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and keeps duplicates, then redraws the whole list rather than
     * only the new range.
     */
    public void addItemsToList(ArrayList<FollowerData> newList) {
        followerList.addAll(newList);
        this.notifyDataSetChanged();
    }

    public void addItem(int indexPosition, FollowerData newItem) {

        // An index equal to the size appends at the end, and any larger index is ignored. A
        // negative index is not checked here and makes ArrayList.add throw.
        if(indexPosition > followerList.size()){
            return;
        }

        followerList.add(indexPosition, newItem);
        notifyItemInserted(indexPosition);
        // Rows from the insertion point to the end are rebound so their position tags match their
        // new indexes. With 5 rows and an insert at 2, the list grows to 6 and rows 2 to 5, four
        // in all, are rebound.
        notifyItemRangeChanged(indexPosition, followerList.size() - indexPosition);
    }

    public void removeItem(int indexPosition) {

        // Indexes at or past the end are ignored, while negative ones reach ArrayList.remove and
        // throw.
        if(indexPosition >= followerList.size()){
            return;
        }

        followerList.remove(indexPosition);
        notifyItemRemoved(indexPosition);
        // After removing index 1 from 4 rows, 3 remain, and rows 1 and 2 are rebound so their tags
        // shift down by one.
        notifyItemRangeChanged(indexPosition, followerList.size() - indexPosition);
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tvFollowerName)
        TextView tvFollowerName;
        @Bind(R.id.tvMajor)
        TextView tvMajor;
        @Bind(R.id.tvDegree)
        TextView tvDegree;
        @Bind(R.id.btnFollow)
        TextView btnFollow;
        @Bind(R.id.ivProfileIcon)
        ImageView ivProfileIcon;
        @Bind(R.id.cardViewFollow)
        CardView cardViewFollow;
        @Bind(R.id.lay_item)
        LinearLayout lay_item;

        public RecommendedViewHolder(View v) {
            super(v);
            // Binding in the constructor sets every field before onBindViewHolder first uses the
            // holder.
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
