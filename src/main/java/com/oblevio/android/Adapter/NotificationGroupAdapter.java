/*
 * Shows group request notifications (invitations and join requests) in a RecyclerView and passes
 * taps on each row back to listeners the caller supplies. onCreateViewHolder inflates a row, and
 * the holder's constructor binds its views through ButterKnife. onBindViewHolder then calls
 * bindGroupItem to fill the avatar, message and time. After that it hides the document views and
 * tags the accept, decline, avatar and text views, so the shared listeners can tell which row was
 * tapped. The adapter keeps the list passed to its constructor, and the mutator methods change
 * that same list before notifying the RecyclerView.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.oblevio.android.Model.NotificationGroupData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class NotificationGroupAdapter extends RecyclerView.Adapter<NotificationGroupAdapter.RecommendedViewHolder> {

    /**
     * These come from the constructor and are shared by every row; each listener identifies its
     * row from the tag set in onBindViewHolder under the R.string.app_name key.
     */
    View.OnClickListener onMainClickListener, onClickListener, onClickListenerAccept, onClickListenerDecline;
    String typeMsg;
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so changes made here are visible to the
     * caller.
     */
    private ArrayList<NotificationGroupData> notificationGroupList;
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {
            }
        }
    };

    /**
     * The argument order is onClickListener (avatar), then onMainClickListener (message text),
     * then accept and decline. Swapping the first two swaps which view each listener is attached
     * to.
     */
    public NotificationGroupAdapter(Context context, ArrayList<NotificationGroupData> notificationList, View.OnClickListener onClickListener,View.OnClickListener onMainClickListener, View.OnClickListener onClickListenerAccept, View.OnClickListener onClickListenerDecline) {
        mContext = context;
        this.notificationGroupList = notificationList;
        this.onClickListener = onClickListener;
        this.onClickListenerAccept = onClickListenerAccept;
        this.onClickListenerDecline = onClickListenerDecline;
        this.onMainClickListener = onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.notification_group_item, viewGroup, false);

        RecommendedViewHolder rcv = new RecommendedViewHolder(itemLayoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder recommendedViewHolder, int i) {
        // bindGroupItem runs first and sets the avatar, the text and which sections are visible;
        // the lines after it only hide the document views and install tags and listeners.
        bindGroupItem(i, recommendedViewHolder);
        recommendedViewHolder.tvDocumentName.setVisibility(View.GONE);
        recommendedViewHolder.ivDocumentIcon.setVisibility(View.GONE);
        // Accept and decline carry the group request id with an A or D prefix, so id 42 gives A42
        // and D42. One tag string tells the listener both the action and the request.
        recommendedViewHolder.tvAccept.setTag(R.string.app_name, "A" + notificationGroupList.get(i).getId_group_request());
        recommendedViewHolder.tvAccept.setOnClickListener(onClickListenerAccept);
        recommendedViewHolder.tvDecline.setTag(R.string.app_name, "D" + notificationGroupList.get(i).getId_group_request());
        recommendedViewHolder.tvDecline.setOnClickListener(onClickListenerDecline);

        // The avatar and message text are tagged with the adapter position as an Integer instead.
        // The tag is rewritten on every bind, so a recycled holder always reports its current row.
        recommendedViewHolder.ivUserProfile.setTag(R.string.app_name,i);
        recommendedViewHolder.ivUserProfile.setOnClickListener(onClickListener);

        recommendedViewHolder.tvNotificationText.setTag(R.string.app_name,i);
        recommendedViewHolder.tvNotificationText.setOnClickListener(onMainClickListener);

    }

    /**
     * Fills the avatar, message and time for position i and is called only from onBindViewHolder.
     * Holders are recycled, so every view state touched here is set explicitly on each call.
     */
    private void bindGroupItem(final int i, final RecommendedViewHolder recommendedViewHolder) {

        recommendedViewHolder.ivFile.setVisibility(View.GONE);
        recommendedViewHolder.llGroup.setVisibility(View.VISIBLE);
        recommendedViewHolder.llEvent.setVisibility(View.GONE);

        final NotificationGroupData notification = notificationGroupList.get(i);

        // The name-based drawable is set at once, so the row has an avatar before any image load
        // finishes or when no load starts.
        recommendedViewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, notification.getFirst_name(), notification.getLast_name()));


        recommendedViewHolder.progressBar.setVisibility(View.GONE);

        // A load starts if either URL is non-empty. The first attempt uses user_profile_image
        // when it is non-empty, otherwise the og image, and the og image is tried if that attempt fails.
        if ((notification.getUser_profile_image() != null && !notification.getUser_profile_image().equalsIgnoreCase("")) || (notification.getUser_profile_og_image() != null && !notification.getUser_profile_og_image().equalsIgnoreCase(""))) {
            Picasso.with(recommendedViewHolder.ivUserProfile.getContext())
                    .load(notification.getUser_profile_image() != null && !notification.getUser_profile_image().equalsIgnoreCase("") ? notification.getUser_profile_image() : notification.getUser_profile_og_image())
                    .resize(120, 120)
                    .placeholder(Utils.getTextDrawble(mContext, notification.getFirst_name(), notification.getLast_name()))
                    .into(recommendedViewHolder.ivUserProfile, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The second attempt uses the og image URL. An exception thrown while
                            // starting this load is printed instead of escaping the callback.
                            try {
                                Picasso.with(recommendedViewHolder.ivUserProfile.getContext())
                                        .load(notification.getUser_profile_og_image())
                                        .resize(120, 120)
                                        .placeholder(Utils.getTextDrawble(mContext, notification.getFirst_name(), notification.getLast_name()))
                                        .into(recommendedViewHolder.ivUserProfile, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // If the fallback load also fails, the name drawable
                                                // replaces whatever the failed load left in the
                                                // view.
                                                recommendedViewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, notification.getFirst_name(), notification.getLast_name()));
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Cancelling matters on recycled holders: a request started for an earlier row could
            // otherwise finish later and cover this row's name drawable with another user's image.
            Picasso.with(recommendedViewHolder.ivUserProfile.getContext()).cancelRequest(recommendedViewHolder.ivUserProfile);
            recommendedViewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, notification.getFirst_name(), notification.getLast_name()));
        }

        if (notification.getRequest_type().equalsIgnoreCase("I")) {
            recommendedViewHolder.tvNotificationText.setText(Html.fromHtml("<b>" + notification.getFirst_name() + " " + notification.getLast_name() + "</b> has invited you to join <b>" + notification.getGroup_name() + "</b> group."));
        } else if (notification.getRequest_type().equalsIgnoreCase("J")) {
            recommendedViewHolder.tvNotificationText.setText(Html.fromHtml("<b>" + notification.getFirst_name() + " " + notification.getLast_name() + "</b> wants to join <b>" + notification.getGroup_name() + "</b> group."));
        } else {
            // Any other request type, including an empty one, gets the same invitation wording as
            // I.
            recommendedViewHolder.tvNotificationText.setText(Html.fromHtml("<b>" + notification.getFirst_name() + " " + notification.getLast_name() + "</b> has invited you to join <b>" + notification.getGroup_name() + "</b> group."));
        }

        recommendedViewHolder.tvTime.setText(Utils.feedDate(notification.getCreated_at()));

    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so it only stays correct if list changes go through the
        // methods below, which notify the RecyclerView.
        return notificationGroupList.size();
    }

    public void refreshAdapter(ArrayList<NotificationGroupData> notifications) {

        // Removing the list's own contents empties it but keeps the same list object the caller
        // also holds. The new items are then appended and the whole view is redrawn.
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(notifications);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<NotificationGroupData> notifications) {

        // Appends to the end but calls notifyDataSetChanged, so every visible row is rebound, not
        // only the new ones.
        notificationGroupList.addAll(notifications);
        notifyDataSetChanged();
    }

    public void addItem(int index, NotificationGroupData item) {
        // An index equal to size appends, and a larger one is ignored. With three items, index 3
        // adds a fourth row and index 4 does nothing.
        if (index > notificationGroupList.size()) return;
        notificationGroupList.add(index, item);
        notifyItemInserted(index);
    }

    public void removeItem(int index) {
        // Only indices below size are removed: with three items, index 2 removes the last row and
        // index 3 is ignored.
        if (index >= notificationGroupList.size()) return;
        notificationGroupList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Holds one row's views. The fields are package-visible so that the ViewBinder in the same
     * package can assign them.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ivUserProfile)
        ImageView ivUserProfile;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;
        @Bind(R.id.tvNotificationText)
        TextView tvNotificationText;
        @Bind(R.id.llEvent)
        LinearLayout llEvent;
        @Bind(R.id.llGroup)
        LinearLayout llGroup;
        @Bind(R.id.tvAccept)
        TextView tvAccept;
        @Bind(R.id.tvDecline)
        TextView tvDecline;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivFile)
        ImageView ivFile;
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;

        public RecommendedViewHolder(View view) {
            super(view);
            // This must run before onBindViewHolder touches any field, because every field stays
            // null until this bind assigns it.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
