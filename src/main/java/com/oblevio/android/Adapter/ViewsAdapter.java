/*
 * Shows a list of users (ViewsData) as RecyclerView rows with name, degree line, a follow button,
 * and a profile image loaded with Glide. onBindViewHolder fills a row through bindGroupItem, then
 * attaches three caller-supplied listeners to the image, the row and the follow button. Each gets
 * the position as a tag under R.string.app_name. The constructor's list is edited in place by the
 * refresh, add and remove methods, which notify the RecyclerView. Insert and remove also rebind
 * the later rows so their position tags follow the shift.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblevio.android.Model.ViewsData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class ViewsAdapter extends RecyclerView.Adapter<ViewsAdapter.RecommendedViewHolder> {

    private Context mContext;
    private ArrayList<ViewsData> followerList;

    /**
     * These listeners go on the profile image, the whole row and the follow button, in that order.
     */
    View.OnClickListener onProfileClickListener, onMainClickListener, onFollowClickListener;

    public ViewsAdapter(Context mContext, ArrayList<ViewsData> followerList, View.OnClickListener onProfileClickListener, View.OnClickListener onMainClickListener, View.OnClickListener onFollowClickListener) {
        this.mContext = mContext;
        this.followerList = followerList;
        this.onProfileClickListener = onProfileClickListener;
        this.onMainClickListener = onMainClickListener;
        this.onFollowClickListener = onFollowClickListener;
    }
    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.views_item, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, final int position) {
        bindGroupItem(position, holder);

        // The tag is the only link from a clicked view back to its row; listeners read it under
        // the same key.
        holder.ivProfileIcon.setTag(R.string.app_name, position);
        holder.ivProfileIcon.setOnClickListener(onProfileClickListener);

        holder.lay_item.setTag(R.string.app_name, position);
        holder.lay_item.setOnClickListener(onMainClickListener);

        holder.btnFollow.setTag(R.string.app_name, position);
        holder.btnFollow.setOnClickListener(onFollowClickListener);
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public RecommendedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {

        // tvMajor is always hidden; the major is shown inside tvDegree instead.
        holder.tvMajor.setVisibility(View.GONE);
        holder.tvFollowerName.setText(followerList.get(position).getFirst_name()+" "+followerList.get(position).getLast_name());

        // Made visible first because a reused holder may have been hidden for a row without a
        // major.
        holder.tvDegree.setVisibility(View.VISIBLE);
        // With degree "BS" and major "Physics" this shows "BS in Physics"; a blank major shows
        // just "BS"; a null major object hides the line.
        if ((followerList.get(position).getMajor() != null) && (followerList.get(position).getMajor().getMajor().trim().length() > 0)) {
            holder.tvDegree.setText(followerList.get(position).getMajor().getDegree().trim() + " in " + followerList.get(position).getMajor().getMajor().trim());
        } else if(followerList.get(position).getMajor() != null) {
            holder.tvDegree.setText(followerList.get(position).getMajor().getDegree().trim());
        } else {
            holder.tvDegree.setVisibility(View.GONE);
        }

        // A nonzero id_user_follow shows "Following" and zero shows "Follow". Any exception is
        // printed and leaves the text from an earlier binding.
        try {
            if(followerList.get(position).getId_user_follow()!=0) holder.btnFollow.setText("Following");
            else holder.btnFollow.setText("Follow");
        } catch (Exception e){
            e.printStackTrace();
        }

        // The follow card is hidden for the current user, matched case-insensitively; INVISIBLE
        // keeps its space so rows stay aligned.
        if(followerList.get(position).getId_user().equalsIgnoreCase(Config.currentUserId)) holder.cardViewFollow.setVisibility(View.INVISIBLE);
        else holder.cardViewFollow.setVisibility(View.VISIBLE);

        // Profile image first, then the og image, then a text drawable with the initials
        if (followerList.get(position).getUser_profile_image() == null
                && followerList.get(position).getUser_profile_og_image() == null)
            holder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(followerList.get(position).getFirst_name()),String.valueOf(followerList.get(position).getLast_name())));
        else {
            // Reached when at least one image field is set. If the profile image is null, the load
            // fails and the listener moves on to the og image; the e != null checks allow for
            // failures with no exception.
            Glide.with(mContext)
                    .load(followerList.get(position).getUser_profile_image())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Fallback request into the same view using the og image.
                            Glide.with(mContext)
                                    .load(followerList.get(position).getUser_profile_og_image())
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            // Second failure draws the initials drawable;
                                            // String.valueOf turns a null name into "null".
                                            holder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(followerList.get(position).getFirst_name()), String.valueOf(followerList.get(position).getLast_name())));
                                            if (e != null) e.printStackTrace();
                                            // Returning true keeps Glide from applying its own
                                            // failure handling to the target.
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            // false lets Glide put the loaded image into the view.
                                            return false;
                                        }

                                    })
                                    .into(holder.ivProfileIcon);
                            if (e != null) e.printStackTrace();
                            // false leaves Glide's own failure handling for the first request in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // false lets Glide set the resource on the target as usual.
                            return false;
                        }

                    })
                    .into(holder.ivProfileIcon);
        }

    }

    @Override
    public int getItemCount() {
        return followerList.size();
    }

    public void refreshAdapter(ArrayList<ViewsData> followerI) {
        // Empties the list by removing it from itself, then refills it; passing the adapter's own
        // list leaves it empty.
        followerList.removeAll(followerList);
        followerList.addAll(followerI);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<ViewsData> followerI) {
        followerList.addAll(followerI);
        notifyDataSetChanged();
    }

    public void addItem(int position, ViewsData followerI) {
        // position equal to size appends; larger positions are ignored.
        if (position > followerList.size()) return;

        followerList.add(position, followerI);
        notifyItemInserted(position);
        // Rebinds from position to the end so shifted rows get new tags: with 5 items, inserting
        // at 2 gives size 6 and range (2, 4), covering positions 2 to 5.
        notifyItemRangeChanged(position, followerList.size() - position);
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored.
        if (position >= followerList.size()) return;

        followerList.remove(position);
        notifyItemRemoved(position);
        // With 5 items, removing 1 leaves size 4 and range (1, 3), rebinding positions 1 to 3.
        notifyItemRangeChanged(position, followerList.size() - position);
    }

}
