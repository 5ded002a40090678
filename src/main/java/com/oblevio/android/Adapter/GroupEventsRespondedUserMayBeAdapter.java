/*
 * Fills RecyclerView rows from a list of GroupDetailsEventsRespondedMayBeData, showing each
 * person's full name and a photo. onCreateViewHolder inflates member_group_list_item, and the
 * holder looks up its views once. onBindViewHolder hands each position to bindGroupMembersItem,
 * which hides the row views this list leaves empty, sets the name and starts the photo chain, with
 * a progress bar shown until a load ends. The constructor stores the caller's list object itself,
 * so addItemsToList also grows the caller's list before it redraws the rows.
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
import com.oblevio.android.Model.GroupDetailsEventsRespondedMayBeData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class  GroupEventsRespondedUserMayBeAdapter extends RecyclerView.Adapter<GroupEventsRespondedUserMayBeAdapter.RecommendedViewHolder> {

    private ArrayList<GroupDetailsEventsRespondedMayBeData> mGroupMemberList;
    private Context mContext;
    private Context context;

    private int mLoginUserId = 1599;

    public GroupEventsRespondedUserMayBeAdapter(Context context, ArrayList<GroupDetailsEventsRespondedMayBeData> groupMemberList) {
        mContext = context;
        // Both context fields hold the same object. The name drawable calls read this one, while
        // onCreateViewHolder takes its inflater from the parent view instead.
        this.context = context;
        this.mGroupMemberList = groupMemberList;

    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and is not attached here; RecyclerView adds it to the
        // list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_group_list_item,null);
        return new RecommendedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, int position) {
        bindGroupMembersItem(position,holder);
    }

    /**
     * The whole body runs inside one try block. If the position is out of range or a getter
     * throws, the stack trace is printed and the recycled holder keeps whatever was set before the
     * failure.
     */
    private void bindGroupMembersItem(final int i, final RecommendedViewHolder holder) {
        try {

            final GroupDetailsEventsRespondedMayBeData groupMembertem = mGroupMemberList.get(i);

            // The shared row layout has these views, but this list does not fill them, so they are
            // hidden again on each bind.
            holder.tvDegree.setVisibility(View.GONE);
            holder.tvMajor.setVisibility(View.GONE);
            holder.btnFollow.setVisibility(View.GONE);

            // Java string concatenation turns a null part into the text "null"; a first name A and
            // a last name B give "A B".
            holder.memberName.setText(groupMembertem.getFirst_name() + " " + groupMembertem.getLast_name());

            // Shown before any load starts. Each branch below hides it again: the Picasso
            // callbacks do so in the URL case, and the else branch does so at once.
            holder.progressBar.setVisibility(View.VISIBLE);

            // The photo chain is: profile image, then the og image if that load fails, then a
            // drawable built from the first and last name. A null or empty profile URL skips
            // Picasso and goes straight to the name drawable.
            if (groupMembertem.getUser_profile_image() != null && groupMembertem.getUser_profile_image().length() > 0) {
                // Picasso scales the image to 120 by 120 pixels and shows the name drawable as a
                // placeholder until the download ends.
                Picasso.with(holder.memberPhoto.getContext()).load(groupMembertem.getUser_profile_image())
                        .resize(120, 120)
                        .placeholder(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()))
                        .into(holder.memberPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // The spinner is hidden before the fallback request starts, so the
                                // og image load runs with no progress shown.
                                holder.progressBar.setVisibility(View.GONE);
                                // Catches exceptions thrown while the second request is built or
                                // started; they are only printed.
                                try {
                                    Picasso.with(holder.memberPhoto.getContext()).load(groupMembertem.getUser_profile_og_image())
                                            .resize(120, 120)
                                            .placeholder(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()))
                                            .into(holder.memberPhoto, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    // Last step of the chain: both URLs have failed, so
                                                    // the name drawable is set directly.
                                                    holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()));
                                                }
                                            });
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
              // There is no profile URL, so no request is made and the spinner is hidden right
              // away.
              holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(context, groupMembertem.getFirst_name(), groupMembertem.getLast_name()));
              holder.progressBar.setVisibility(View.GONE);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so items added through addItemsToList are counted
        // right after that call.
        return mGroupMemberList.size();
    }

    public void addItemsToList(ArrayList<GroupDetailsEventsRespondedMayBeData> list) {
        // Appends after the current items; notifyDataSetChanged rebinds every row, not only the
        // new ones.
        mGroupMemberList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView memberName, tvDegree, tvMajor,btnFollow;
        public ImageView memberPhoto;
        ProgressBar progressBar;

        public RecommendedViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            // The views are found once per holder and reused each time that holder is bound again.
            memberName = (TextView) itemView.findViewById(R.id.tvFollowerName);
            tvDegree = (TextView) itemView.findViewById(R.id.tvDegree);
            tvMajor = (TextView) itemView.findViewById(R.id.tvMajor);
            btnFollow = (TextView) itemView.findViewById(R.id.btnFollow);
            memberPhoto = (ImageView) itemView.findViewById(R.id.ivProfileIcon);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
