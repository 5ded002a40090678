/*
 * Lists the users who responded to a group event, each row showing a name and a profile photo.
 * onCreateViewHolder inflates member_group_list_item, and the holder finds its views by id.
 * bindGroupMembersItem hides the degree, major and follow widgets and sets the full name. It then
 * loads the photo through a chain: the profile image, then the og image, then a text drawable
 * built from the user's names. A progress bar is shown at the start of each bind and hidden when
 * the first load succeeds or fails, or at once when there is no URL. addItemsToList appends to the
 * list shared with the caller and redraws every row.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.GroupDetailsEventsRespondedData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class GroupEventsRespondedUserAdapter extends RecyclerView.Adapter<GroupEventsRespondedUserAdapter.RecommendedViewHolder> {

    private Context mContext;

    private ArrayList<GroupDetailsEventsRespondedData> mGroupMemberList;
    private int mLoginUserId = 1599;
    private Context context;

    public GroupEventsRespondedUserAdapter(Context context, ArrayList<GroupDetailsEventsRespondedData> groupMembers) {
        this.mContext = context;
        this.context = context;
        this.mGroupMemberList = groupMembers;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout parameters on the row's root element are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.member_group_list_item, null);
        RecommendedViewHolder rcv = new RecommendedViewHolder(itemView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, final int position) {

            bindGroupMembersItem(position, holder);
    }
    private void bindGroupMembersItem(final int position, final RecommendedViewHolder holder) {

        try {
            final GroupDetailsEventsRespondedData groupMembertem = mGroupMemberList.get(position);
            // Hidden on every bind, so rows in this list never show degree, major or follow.
            holder.tvDegree.setVisibility(View.GONE);
            holder.tvMajor.setVisibility(View.GONE);
            holder.btnFollow.setVisibility(View.GONE);
            // A null first or last name shows as "null" in this text.
            String mUserName = groupMembertem.getFirst_name() + " " + groupMembertem.getLast_name();

            holder.memberName.setText(mUserName);
            // Made visible again on each bind, because a recycled holder may have hidden it for an
            // earlier row.
            holder.progressBar.setVisibility(View.VISIBLE);
            if (groupMembertem.getUser_profile_image() != null && groupMembertem.getUser_profile_image().length() > 0) {
                // A null or empty URL skips the load. The photo is decoded at 120x120, with an
                // initials drawable shown while it loads.
                Picasso.with(holder.memberPhoto.getContext()).load(groupMembertem.getUser_profile_image()).resize(120, 120).placeholder(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()))
                        .into(holder.memberPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // Hidden before the retry, so the og image load runs with no
                                // progress shown.
                                holder.progressBar.setVisibility(View.GONE);
                                // Fall back to the og image, then to the initials drawable
                                try {
                                    Picasso.with(holder.memberPhoto.getContext()).load(groupMembertem.getUser_profile_og_image()).resize(120, 120).placeholder(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name())).into(holder.memberPhoto
                                            , new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    // Reached only after both the profile image and the
                                                    // og image have failed.
                                                    holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()));
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            } else {
                // With no URL, no request is started and the text drawable is set straight away.
                holder.progressBar.setVisibility(View.GONE);
                // String.valueOf turns a null name into "null" before it reaches getTextDrawble.
                holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(groupMembertem.getFirst_name()), String.valueOf(groupMembertem.getLast_name())));
            }


        } catch (Exception e) {
            // Any exception during the bind, such as a position past the end of the list, is
            // printed. The row then keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mGroupMemberList.size();
    }


    /**
     * Looks up its six views once per holder, and findViewById leaves a field null when the layout
     * lacks that id.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView memberName, tvDegree, tvMajor, btnFollow;
        public ImageView memberPhoto;
        ProgressBar progressBar;

        public RecommendedViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            memberName = (TextView) view.findViewById(R.id.tvFollowerName);
            tvDegree = (TextView) view.findViewById(R.id.tvDegree);
            tvMajor = (TextView) view.findViewById(R.id.tvMajor);
            btnFollow = (TextView) view.findViewById(R.id.btnFollow);
            memberPhoto = (ImageView) view.findViewById(R.id.ivProfileIcon);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Appends and redraws every row. The list is the caller's own, so the caller sees the added
     * entries too.
     */
    public void addItemsToList(ArrayList<GroupDetailsEventsRespondedData> responseList) {
        mGroupMemberList.addAll(responseList);
        notifyDataSetChanged();
    }
}
