/*
 * Shows event-invitation notifications in a RecyclerView, each row with the inviter's avatar, a
 * formatted invite line, a time and an RSVP spinner. onBindViewHolder hands each row to
 * bindGroupItem, which loads the avatar through Glide with a fallback URL and wires the spinner.
 * Choosing an answer sends it through APICommunicator, and callEventResponse and onEventReply
 * adjust the list when the reply arrives. The constructor keeps the caller's list rather than a
 * copy, and every later change mutates that same list before notifying the RecyclerView.
 */
package com.oblevio.android.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblevio.android.Model.NotificationEventData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationEventAdapter extends RecyclerView.Adapter<NotificationEventAdapter.RecommendedViewHolder> {


    private Context mContext;
    private ArrayList<NotificationEventData> notificationEventList;
    View.OnClickListener onProfileClickListener,onMainClickListener;
    /**
     * A new adapter is assigned on each bind, so this field and txtSpinnerText2 only ever refer to
     * the most recently bound row.
     */
    public ArrayAdapter<String> dataAdapter2;
    TextView txtSpinnerText2;
    /**
     * Index 0 is a prompt. Indices 1, 2 and 3 map to the answer codes G, M and NG in the selection
     * listener.
     */
    private String[] state = { "I am -", "Going", "Maybe","Not Going"};
    int isFirst=0;
    /**
     * The list is stored by reference, so the caller sees every insertion and removal made here.
     */
    public NotificationEventAdapter(Context mContext, ArrayList<NotificationEventData> list, View.OnClickListener onProfileClickListener, View.OnClickListener onMainClickListener) {
        this.mContext = mContext;
        this.notificationEventList = list;
        this.onProfileClickListener = onProfileClickListener;
        this.onMainClickListener=onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View itemView = inflater.inflate(R.layout.notification_event_item, parent, false);

        RecommendedViewHolder viewHolder = new RecommendedViewHolder(itemView);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {


        bindGroupItem(position, holder);
        // The position stored at bind time lets the shared click listeners find the row's item,
        // and each full rebind after a list change refreshes it.
        holder.ivUserProfile.setTag(R.string.app_name, position);

        holder.ivUserProfile.setOnClickListener(onProfileClickListener);

        holder.tvNotificationText.setTag(R.string.app_name, position);
        holder.tvNotificationText.setOnClickListener(onMainClickListener);

    }
    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {

        // Holders are recycled, so every visibility is reset on each bind. The row always shows
        // the event area and hides the group, file and document views.
        holder.ivFile.setVisibility(View.GONE);
        holder.llEvent.setVisibility(View.VISIBLE);
        holder.llGroup.setVisibility(View.GONE);
        holder.tvDocumentName.setVisibility(View.GONE);
        holder.ivDocumentIcon.setVisibility(View.GONE);
        final NotificationEventData groupItem = notificationEventList.get(position);

        // Initials are shown first, so the image view has content while Glide loads or if no URL
        // is set.
        holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
//Glide Start
        holder.progressBar.setVisibility(View.VISIBLE);
        // Loading starts if either URL is non-empty. The primary image is always tried first, and
        // onException below falls back to the other URL.
        if ((groupItem.getUser_profile_image() != null && !groupItem.getUser_profile_image().equalsIgnoreCase("")) || (groupItem.getUser_profile_og_image() != null && !groupItem.getUser_profile_og_image().equalsIgnoreCase("")))
            Glide.with(holder.ivUserProfile.getContext())
                    .load(groupItem.getUser_profile_image())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // A failed primary load starts a second request into the same view. If
                            // that also fails, the initials are restored and the progress bar is
                            // hidden.
                            Glide.with(holder.ivUserProfile.getContext())
                                    .load(groupItem.getUser_profile_og_image())
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e_, String model_, Target<GlideDrawable> target_, boolean isFirstResource_) {
                                            holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
                                            holder.progressBar.setVisibility(View.GONE);
                                            e_.printStackTrace();
                                            // Returning true keeps the initials in place of
                                            // Glide's own failure handling for the target.
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource_, String model_, Target<GlideDrawable> target_, boolean isFromMemoryCache_, boolean isFirstResource_) {
                                            holder.progressBar.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(holder.ivUserProfile);
                            e.printStackTrace();
                            // Returning false leaves the failed first request to Glide's own
                            // failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded drawable into the view.
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.ivUserProfile);
        else {
            // Neither URL is set, so the row keeps initials and the progress bar is hidden at
            // once.
            holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
            holder.progressBar.setVisibility(View.GONE);
        }
        // Names and title go into bold HTML. For example, Ann Lee and Picnic show as "Ann Lee has
        // invited you to join Picnic event." with the names and title in bold.
        holder.tvNotificationText.setText(Html.fromHtml("<b>" + groupItem.getFirst_name() + " " + groupItem.getLast_name() + "</b> has invited you to join <b>" + groupItem.getevent_title() + "</b> event."));

        holder.tvTime.setText(Utils.feedDate(groupItem.getCreated_at()));
        // A fresh adapter per bind means the listener below captures this row's own position and
        // holder.
        dataAdapter2 = new ArrayAdapter<String>(mContext, R.layout.spinner_layout_noti, state)
        {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                // If the drop-down layout has no spinnerTarget, the cast view is null and
                // setTextColor throws. The exception is caught and the row is returned unstyled.
                try
                {
                    // The prompt row gets white text and answer rows get black text.
                    if (position == 0) {
                        txtSpinnerText2 = (TextView) mView.findViewById(R.id.spinnerTarget);
                        txtSpinnerText2.setTextColor(Color.parseColor("#FFFFFF"));
                        mView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        txtSpinnerText2 = (TextView) mView.findViewById(R.id.spinnerTarget);
                        txtSpinnerText2.setTextColor(Color.parseColor("#000000"));
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                // and finally return your dynamic (or custom) view for each spinner item
                return mView;
            }
        };
        holder.spinnerEvent.setAdapter(dataAdapter2);


        holder.spinnerEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



            // Position 0 matches no branch, so selecting the prompt, including the callback after
            // an adapter is set, only increments isFirst.
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                // Offline, a real answer is refused, a toast is shown and the spinner returns to
                // the prompt. The resulting callback with index 0 changes nothing.
                if (i > 0 && !Utils.isConnected(mContext)) {
                    Utils.ToastCustom(mContext);
                    parent.setSelection(0);
                    return;
                }
                if (i == 1) {

                    holder.llEvent.setVisibility(View.INVISIBLE);
                    // Going keeps the row until the server confirms. The reply for this item then
                    // removes it, or shows the row again on failure.
                        callEventResponse(notificationEventList.get(position), position, "G");

                } else if (i == 2) {
                    // Maybe removes the row before any reply, and onEventReply reinserts it if the
                    // answer is not recorded. The item is passed to callEventResponse before
                    // removal, so the reply still holds it.
                    holder.llEvent.setVisibility(View.INVISIBLE);
                    callEventResponse(notificationEventList.get(position), position, "M");
                    // The int argument makes this removal by index, which is the position captured
                    // at bind time.
                    notificationEventList.remove(position);
                    // Passing the adapter's own list is allowed because refreshAdapter copies it
                    // first.
                    refreshAdapter(notificationEventList);

                } else if (i == 3) {
                    holder.llEvent.setVisibility(View.INVISIBLE);
                    // Not Going follows the same remove-now, restore-on-failure path as Maybe.
                    callEventResponse(notificationEventList.get(position), position, "NG");
                    notificationEventList.remove(position);
                    refreshAdapter(notificationEventList);
                }
                isFirst++;
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // An RSVP value of "0" hides the answer spinner, and any other value shows it. This check
        // runs last, so it overrides the earlier reset to visible.
        if(groupItem.getRsvp_required().equalsIgnoreCase("0"))

            holder.llEvent.setVisibility(View.INVISIBLE);
        else
            holder.llEvent.setVisibility(View.VISIBLE);
    }


    /**
     * Sends one answer with listeners tied to this item, so each reply acts on its own row.
     */
    private void callEventResponse(final NotificationEventData item, final int index, final String response) {
        // The event id becomes a string by concatenation, and response carries the code G, M or
        // NG.
        new APICommunicator().callEventResponse(mContext, "" + item.getid_event(), response, "1", new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                // ok stays false unless the body parses as JSON with a positive response_status.
                // For example, a status of 1 counts as recorded, while 0 or a non-JSON body does
                // not.
                boolean ok = false;
                try {
                    Log.e("EventRespondedCom-res", res);
                    JSONObject jsonObject = new JSONObject(res);
                    // ok is set before the toast line, so a reply missing data or success_message
                    // still counts as recorded.
                    ok = jsonObject.getInt("response_status") > 0;
                    Utils.ToastCustomActivity(mContext, jsonObject.getJSONObject("data").getString("success_message"), R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onEventReply(item, index, response, ok);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures go to the shared error listener first and are then handled as
                // an unrecorded answer.
                errorLoginListener.onErrorResponse(error);
                onEventReply(item, index, response, false);
            }
        });
    }

    /**
     * A confirmed Going row is removed. An unrecorded Maybe or Not Going row is put back, and
     * rebinding shows an unconfirmed Going row again.
     */
    private void onEventReply(NotificationEventData item, int index, String response, boolean ok) {
        // Cases are as follows. Confirmed G removes the item by equals. Confirmed M or NG is
        // already gone. Failed G leaves the list as is. Failed M or NG is reinserted at min(index,
        // size), so index 4 in a list of 3 goes to the end. The contains check stops a second
        // copy.
        if (ok) {
            if ("G".equals(response)) notificationEventList.remove(item);
        } else if (!"G".equals(response) && !notificationEventList.contains(item)) {
            notificationEventList.add(Math.min(index, notificationEventList.size()), item);
        }
        // Rebinding on every reply restores the spinner area that was hidden when the answer was
        // picked.
        refreshAdapter(notificationEventList);
    }

    /**
     * Shared handler for Volley failures, which branches on the error's subtype.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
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

    public void showLogoutDialog(Activity activity, String title, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);

        // A null title leaves the dialog without a title. OK only closes the dialog.
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();

    }

    @Override
    public int getItemCount() {
        return notificationEventList.size();
    }


    public void refreshAdapter(ArrayList<NotificationEventData> newList) {
        // copy first, the new list may be the adapter's own list
        ArrayList<NotificationEventData> items = new ArrayList<>(newList);
        // Removing the list from itself empties it, which is why the copy must be taken first.
        notificationEventList.removeAll(notificationEventList);
        notificationEventList.addAll(items);
        // A full rebind refreshes every row's position tags and spinner listeners after indices
        // shift.
        notifyDataSetChanged();
    }

    /**
     * Items are appended in their given order, and duplicates are not filtered.
     */
    public void addItemsToList(ArrayList<NotificationEventData> events) {
        notificationEventList.addAll(events);
        notifyDataSetChanged();
    }

    public void addItem(int position, NotificationEventData item) {
        // A position equal to the size appends, while a larger one is ignored. A negative position
        // throws from ArrayList.add.
        if (position > notificationEventList.size())
            return;
        notificationEventList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes item at provided position.
     *
     * @param position position of item that needs to be removed
     */
    public void removeItem(int position) {
        // Only indices below the size are removed, and a larger one is ignored. A negative index
        // throws from ArrayList.remove.
        if (position >= notificationEventList.size())
            return;
        notificationEventList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The bound fields are package-private so the generated binder in the same package can assign
     * them.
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
        @Bind(R.id.spinnerEvent)
        Spinner spinnerEvent;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivFile)
        ImageView ivFile;
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            // This fills every bound field, so it must run before onBindViewHolder reads any of
            // them.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View v) {

        }

    }

}
