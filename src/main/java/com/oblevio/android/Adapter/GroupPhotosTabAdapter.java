/*
 * Shows a group's photos as a grid and opens a full view of the tapped photo. Two lists are used
 * side by side. mGroupPhotoListImage gives each cell's image URLs, and mGroupPhotoListImageName
 * gives, at the same index, the poster's first name, last name and user image joined by commas.
 * Both are the caller's lists, held by reference.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.PhotoDisplayActivityGroupTab;
import com.oblevio.android.Model.GroupDetailsPhotoData;
import com.oblevio.android.Model.PostMediaMultipleImages;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GroupPhotosTabAdapter extends RecyclerView.Adapter<GroupPhotosTabAdapter.RecommendedViewHolder> {

    private Context context;
    private Context mContext;
    private int mLoginUserId = 1599;
    ArrayList<String> mGroupPhotoListImageName ;
    ArrayList<PostMediaMultipleImages> mGroupPhotoListImage;

    /**
     * Only the image list and the name list are kept; the list of GroupDetailsPhotoData is not
     * stored.
     */
    public GroupPhotosTabAdapter(Context context, ArrayList<GroupDetailsPhotoData> groupPhotoList, ArrayList<PostMediaMultipleImages> mGroupPhotoListImage, ArrayList<String> mGroupPhotoListImageName) {
        mContext = context;
        this.mGroupPhotoListImage = mGroupPhotoListImage;
        this.mGroupPhotoListImageName = mGroupPhotoListImageName;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.photo_group_list_item, null);
        RecommendedViewHolder recommendedViewHolder = new RecommendedViewHolder(view);
        return recommendedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder viewHolder, final int position) {
        bindGroupMembersItem(position, viewHolder);
    }

    /**
     * Bind photo item
     * @param position
     * @param holder
     */
    private void bindGroupMembersItem(final int position, final RecommendedViewHolder holder) {
        // Loads file_name with a placeholder and no resizing; if that load fails, the callback
        // loads og_file_name into the same view.
        final PostMediaMultipleImages pmmi = mGroupPhotoListImage.get(position);
        //set images
        Picasso.with(holder.memberPhoto.getContext())
                .load(pmmi.getFile_name())
                .placeholder(R.drawable.picasso_loader)
                .into(holder.memberPhoto, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(holder.memberPhoto.getContext())
                                .load(pmmi.getOg_file_name())
                                .into(holder.memberPhoto);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count comes from the image list alone, so the name list needs at least as many
        // entries for every cell to open.
        return mGroupPhotoListImage.size();
    }

    /**
     * View holder for a group photo item
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView memberPhoto;

        public RecommendedViewHolder(View view) {
            super(view);
            // A tap anywhere on the cell calls onClick below.
            view.setOnClickListener(this);
            memberPhoto = (ImageView) view.findViewById(R.id.photo);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind, so it follows later
            // inserts and removals.
            int position = getAdapterPosition();
            Intent in = new Intent(mContext, PhotoDisplayActivityGroupTab.class);
            //Create the bundle
            String nameF = mGroupPhotoListImageName.get(position);
            // first name, last name and user image separated by commas
            String[] nameParts = nameF.split(",", -1); // -1 keeps an empty user image as the third part
            Bundle bundle = new Bundle();
            // The viewer gets both URLs, path and path2, in the same order the grid uses for its
            // own fallback.
            bundle.putString("path", mGroupPhotoListImage.get(position).getFile_name());
            bundle.putString("path2", mGroupPhotoListImage.get(position).getOg_file_name());
            // A name entry such as "Ann,Lee,ann.jpg" fills nameF with Ann, nameL with Lee and
            // userimage with ann.jpg. An entry with fewer than two commas has no index 1 or 2 and
            // throws here, and a comma inside a name shifts the later parts.
            bundle.putString("nameF", nameParts[0]);
            bundle.putString("nameL", nameParts[1]);
            bundle.putString("userimage", nameParts[2]);
            //Add the bundle to the intent
            in.putExtra("BUNDLE", bundle);
            // Started from the adapter's context, with all values travelling in one Bundle under
            // the extra key BUNDLE.
            mContext.startActivity(in);
        }
    }

    /**
     * Add list item to grid view list
     * @param photoList
     */
    public void addItemsToList(ArrayList<PostMediaMultipleImages> photoList) {
        // Only the image list grows here, so the name list must gain entries at the same indexes
        // before the new cells are tapped.
        mGroupPhotoListImage.addAll(photoList);
        notifyDataSetChanged();
    }
}
