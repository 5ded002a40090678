/*
 * Shows a group's members as list rows, each with a name, a degree line, a photo and a follow
 * button. onBindViewHolder hands each row to bindGroupMembersItem, which reads the member at that
 * position and sets every view. The follow button's click handler changes the label and the member
 * object, then sends a follow or unfollow request. One success listener serves both requests and
 * tells them apart by the server's message. The member list is the caller's own list, held by
 * reference, so appending through addItemsToList also changes it for the caller.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.GroupDetailsMemberData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupMembersTabAdapter extends RecyclerView.Adapter<GroupMembersTabAdapter.RecommendedViewHolder>{

    private Context mContext;
    /**
     * The caller's list itself, not a copy; the positions passed to bind index straight into it.
     */
    private ArrayList<GroupDetailsMemberData> mGroupMemberList;

    public GroupMembersTabAdapter(Context context, ArrayList<GroupDetailsMemberData> groupMemberList) {
        mContext = context;
        mGroupMemberList = groupMemberList;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.member_group_list_item, null);
        RecommendedViewHolder recommendedViewHolder = new RecommendedViewHolder(view);
        return recommendedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder viewHolder, final int position) {
        try{
            bindGroupMembersItem(position, viewHolder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draw members details and data binding
     * @param position
     * @param holder
     */
    private void bindGroupMembersItem(final int position, final RecommendedViewHolder holder) {
        // A failure at any step is printed and the remaining steps for this row are skipped, so
        // the reused holder keeps whatever those views showed for an earlier member.
        try {
            final GroupDetailsMemberData groupMembertem = mGroupMemberList.get(position);
            holder.memberName.setText(groupMembertem.getFirst_name() + " " + groupMembertem.getLast_name());

            // Rows are recycled, so each branch sets the degree view's visibility itself. A
            // non-blank major gives "degree in major": degree "BSc" and major "Physics" show "BSc
            // in Physics". A blank major with a non-blank degree shows just "BSc", and otherwise
            // the line is hidden.
            if (groupMembertem.getMajor() != null && groupMembertem.getMajor().getMajor() != null && groupMembertem.getMajor().getMajor().trim().length() > 0) {
                holder.tvDegree.setVisibility(View.VISIBLE);
                holder.tvDegree.setText(groupMembertem.getMajor().getDegree() + " in " + groupMembertem.getMajor().getMajor());
            } else if (groupMembertem.getMajor() != null && groupMembertem.getMajor().getDegree()!= null && groupMembertem.getMajor().getDegree().trim().length() > 0) {
                holder.tvDegree.setVisibility(View.VISIBLE);
                holder.tvDegree.setText(""+groupMembertem.getMajor().getDegree());
            }else{
                holder.tvDegree.setVisibility(View.GONE);
            }
            // The major has no line of its own and appears only inside the degree text.
            holder.tvMajor.setVisibility(View.GONE);

            holder.btnFollow.setVisibility(View.VISIBLE);
            // The label doubles as the follow state that the click handler below reads. Any
            // non-empty id_user_follow counts as following, while null or "" shows Follow.
            if (mGroupMemberList.get(position).getId_user_follow() != null && !mGroupMemberList.get(position).getId_user_follow().equalsIgnoreCase("")) {
                holder.btnFollow.setText("Following");
            } else {
                holder.btnFollow.setText("Follow");
            }

            // The progress bar is always hidden; the Picasso placeholder marks a loading image
            // instead.
            holder.progressBar.setVisibility(View.GONE);
            if (groupMembertem.getUser_profile_image() != null) {
                try {
                    // Loads the profile image scaled to 120 by 120 pixels with a placeholder. If
                    // that load fails, the callback's onError retries with the og image at the
                    // same size.
                    Picasso.with(holder.memberPhoto.getContext())
                            .load(groupMembertem.getUser_profile_image())
                            .resize(120, 120)
                            .placeholder(R.drawable.picasso_loader)
                            .into(holder.memberPhoto, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                /**
                                 * Fall back to the original user image
                                 */
                                @Override
                                public void onError() {
                                    // If starting the second load throws, the row shows a drawable
                                    // built from the member's names instead; String.valueOf turns
                                    // a null name into the text "null".
                                    try {
                                        Picasso.with(holder.memberPhoto.getContext())
                                                .load(groupMembertem.getUser_profile_og_image())
                                                .resize(120, 120)
                                                .into(holder.memberPhoto);
                                    } catch (Exception e) {
                                        holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(groupMembertem.getFirst_name()), String.valueOf(groupMembertem.getLast_name())));
                                        e.printStackTrace();
                                    }
                                }
                            });
                }catch (Exception e){
                    holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(groupMembertem.getFirst_name()), String.valueOf(groupMembertem.getLast_name())));
                    e.printStackTrace();
                }
            }
            else {
                // No profile image URL, so the generated name drawable is shown straight away.
                holder.memberPhoto.setImageDrawable(Utils.getTextDrawble(mContext, String.valueOf(groupMembertem.getFirst_name()), String.valueOf(groupMembertem.getLast_name())));
            }
            // Current user within that group, Show or hide follow button
            if (groupMembertem.getId_user().equalsIgnoreCase(Config.currentUserId)) {
                holder.cardViewFollow.setVisibility(View.INVISIBLE);
            } else {
                holder.cardViewFollow.setVisibility(View.VISIBLE);
            }

            // Click listener on follow
            holder.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.btnFollow.getText().equals("Follow")) {
                        holder.btnFollow.setText("Following");
                        groupMembertem.setId_user_follow(groupMembertem.getId_user());
                        callFollow(groupMembertem.getId_user());
                    } else if( holder.btnFollow.getText().equals("Following")) {
                        holder.btnFollow.setText("Follow");
                        groupMembertem.setId_user_follow("");
                        callUnFollow(groupMembertem.getId_user());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * call Follow api
     * @param user_id
     */
    private void callFollow(String user_id) {
        // A new communicator is made per call, and both requests report to the shared listeners
        // below.
        APICommunicator apiCommunicator = new APICommunicator();
        apiCommunicator.callFollow(mContext, user_id, successListListener , errorListListener);
    }

    /**
     * call Un Follow api
     * @param user_id
     */
    private void callUnFollow(String user_id) {
        APICommunicator apiCommunicator = new APICommunicator();
        apiCommunicator.callUnFollow(mContext, user_id, successListListener , errorListListener);
    }

    /**
     * Follow listener
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.getInt("response_status") > 0) {
                    JSONObject jsonData = jsonObj.getJSONObject("data");
                    if (jsonData.getString("success_message").contains("unfollow")) {
                        Utils.ToastCustomActivity(mContext,"Unfollow user Successfully.",R.drawable.info,mContext.getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(mContext,"Follow user Successfully.",R.drawable.info,mContext.getResources().getColor(R.color.theme_blue));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ClientError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ServerError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof AuthFailureError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ParseError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof NoConnectionError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof TimeoutError) {
                try {
                } catch (Exception ignored) {
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        return mGroupMemberList.size();
    }

    /**
     * Set RecommendedViewHolder item
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView memberName;
        public ImageView memberPhoto;
        public TextView tvMajor;
        public TextView tvDegree;
        CardView cardViewFollow;
        public TextView btnFollow;
        ProgressBar progressBar;

        public RecommendedViewHolder(View view) {
            super(view);
            // The whole row gets this holder as its click listener, but onClick is empty, so row
            // taps do nothing and only the follow button acts.
            view.setOnClickListener(this);
            memberName = (TextView) view.findViewById(R.id.tvFollowerName);
            memberPhoto = (ImageView) view.findViewById(R.id.ivProfileIcon);
            tvMajor = (TextView) view.findViewById(R.id.tvMajor);
            tvDegree = (TextView) view.findViewById(R.id.tvDegree);
            cardViewFollow = (CardView) view.findViewById(R.id.cardViewFollow);
            btnFollow = (TextView) view.findViewById(R.id.btnFollow);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Add member details to the list
     * @param membersList
     */
    public void addItemsToList(ArrayList<GroupDetailsMemberData> membersList) {
        // Appends to the shared list and redraws every row; existing positions are unchanged, so
        // the new members appear at the end.
        mGroupMemberList.addAll(membersList);
        notifyDataSetChanged();
    }
}
