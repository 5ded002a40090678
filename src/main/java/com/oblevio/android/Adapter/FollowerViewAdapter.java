/*
 * Builds ListView rows for a list of followers and sends follow or unfollow requests from each
 * row's button. getView fills a fresh row from the data at that position and attaches a click
 * handler. Depending on "from", the handler either flips the label and calls the API directly, or
 * opens a Yes/No dialog whose Yes calls unfollow. Both request kinds report to the same two
 * listeners, so the adapter carries context from click to response through fields: textView holds
 * the last pressed button for the error listener, and pos holds the row chosen in the dialog for
 * the success listener.
 */
package com.oblevio.android.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblevio.android.Model.FollowerData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * ListView adapter for follower rows. If "from" is "Followers", the follow button toggles in
 * place. For any other value, the button asks to confirm an unfollow and removes the row once it
 * succeeds.
 */
public class FollowerViewAdapter extends BaseAdapter {
    Context context;
    ArrayList<FollowerData> result;
    /**
     * Static, so one inflater is shared by all instances and is replaced by each new constructor
     * call.
     */
    private static LayoutInflater inflater;
    /**
     * A single holder field reused by every getView call. Each row's click handler reads it when
     * clicked, not when the row is created, until the handler rebinds its button.
     */
    Holder holder;
    String from;
    /**
     * Set to the button of the most recent click. The error listener flips this label when a
     * request fails in "Followers" mode.
     */
    TextView textView;
    /**
     * The row index picked in the unfollow dialog, read by the success listener to remove that row
     * once the server confirms.
     */
    int pos;

    public FollowerViewAdapter(Context context, ArrayList<FollowerData> data, String from) {
        result = data;
        this.context = context;
        this.from = from;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A response_status above zero counts as success. If success_message contains "unfollow", the
     * unfollow toast is shown, and outside "Followers" the confirmed row is removed; otherwise the
     * follow toast is. A lower status is handled as a failed request. Bad JSON or missing keys are
     * only printed.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject response_data = new JSONObject(response);

                // A status of zero or below goes to errorListListener with an empty VolleyError,
                // so it gets the same toast and label revert as a network failure.
                if (response_data.getInt("response_status") > 0) {
                        JSONObject data = response_data.getJSONObject("data");
                          if( data.getString("success_message").contains("unfollow")){
                              if (!from.equals("Followers")) {
                                  // In "Followers" mode nothing is removed, because the button
                                  // label already shows the new state.
                                  result.remove(pos);
                                  notifyDataSetChanged();
                              }
                              Utils.ToastCustomActivity(context, "Unfollow user Successfully.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                          }else{
                              Utils.ToastCustomActivity(context, "Follow user Successfully.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                          }
                } else errorListListener.onErrorResponse(new VolleyError());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Handles failed requests and non-positive statuses. In "Followers" mode the early label
     * change is undone, so a button reading "Following" after a failed follow goes back to
     * "Follow". The toast is shown in every mode.
     */
    Response.ErrorListener errorListListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (from.equals("Followers"))
                textView.setText(textView.getText().equals("Follow") ? "Following" : "Follow");
            Utils.ToastCustomActivity(context, "Couldn't update follow status. Please try again.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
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


    @Override
    public int getCount() {
        // The count comes straight from the data list, so a removal in the success listener
        // shortens the list once notifyDataSetChanged runs.
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the FollowerData at that position,
        // so callers wanting the data must index result.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;

        // A new row is inflated on every call without reusing convertView. Inflating with a null
        // parent means the root's layout params from the XML are not applied.
        holder = new Holder();
        rowView = inflater.inflate(R.layout.followers_item, null);
        holder.tvFollowerName = (TextView) rowView.findViewById(R.id.tvFollowerName);
        holder.tvMajor = (TextView) rowView.findViewById(R.id.tvMajor);
        holder.tvDegree = (TextView) rowView.findViewById(R.id.tvDegree);
        holder.btnFollow = (TextView) rowView.findViewById(R.id.btnFollow);
        holder.ivProfileIcon = (ImageView) rowView.findViewById(R.id.ivProfileIcon);
        holder.cardViewFollow = (CardView) rowView.findViewById(R.id.cardViewFollow);

        holder.tvMajor.setVisibility(View.GONE);
        holder.tvFollowerName.setText(result.get(position).getFirst_name() + " " + result.get(position).getLast_name());

        // A non-blank major gives "degree in major", a blank one gives the degree alone, and a
        // missing Major object hides the line. No reset is needed because every row is new.
        if ((result.get(position).getMajor() != null) && result.get(position).getMajor().getMajor().trim().length() > 0) {
            holder.tvDegree.setText(result.get(position).getMajor().getDegree().trim() + " in " + result.get(position).getMajor().getMajor().trim());
        } else if ((result.get(position).getMajor() != null)) {
            holder.tvDegree.setText(result.get(position).getMajor().getDegree().trim());
        } else {
            holder.tvDegree.setVisibility(View.GONE);
        }

        // The click handler compares against this label, so it must be exactly "Follow" or
        // "Following".
        if (result.get(position).getId_follow() != null && !result.get(position).getId_follow().equalsIgnoreCase("")) {
            holder.btnFollow.setText("Following");

        }else{
            holder.btnFollow.setText("Follow");
        }
        // The signed-in user's own row hides the follow card and keeps its space.
        if (result.get(position).getId_user().equalsIgnoreCase(Config.currentUserId)) {
           holder.cardViewFollow.setVisibility(View.INVISIBLE);
        }else{
            holder.cardViewFollow.setVisibility(View.VISIBLE);
        }

        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked button, and findViewById on a view returns that view when its
                // own id matches, so this rebinds the shared holder to the button actually
                // pressed.
                holder.btnFollow = (TextView) v.findViewById(R.id.btnFollow);
                textView = holder.btnFollow;
                if (from.equals("Followers")) {
                    if (holder.btnFollow.getText().equals("Follow")) {
                        // When offline the label is left alone, and callFollow then shows the
                        // offline toast instead of sending.
                        if (Utils.isConnected(context))
                            holder.btnFollow.setText("Following");
                        // The text flips before the request is sent, and the error listener sets
                        // it back if the request fails.
                        callFollow(result.get(position).getId_user());
                    } else {
                        // A label other than the two exact strings makes the click do nothing.
                        if (holder.btnFollow.getText().equals("Following")) {
                            if (Utils.isConnected(context))
                                holder.btnFollow.setText("Follow");
                            callUnFollow(result.get(position).getId_user());
                        }
                    }
                } else {
                    // Outside "Followers", every click asks to confirm an unfollow, whatever the
                    // label says.
                    showDialog(position, context.getResources().getString(R.string.app_name), "Are you sure, you want to unfollow " + result.get(position).getFirst_name() + " " + result.get(position).getLast_name() + " ?", context);

                }
            }
        });


        // With neither URL set the row falls back to initials. An empty profile image gives way to
        // the og image.
        if ((result.get(position).getUser_profile_image() != null && !result.get(position).getUser_profile_image().equalsIgnoreCase("")) || (result.get(position).getUser_profile_og_image() != null && !result.get(position).getUser_profile_og_image().equalsIgnoreCase(""))) {
            // Both listener methods return false, so Glide goes on with its normal handling, and a
            // load failure is only printed.
            Glide.with(context).load(result.get(position).getUser_profile_image() != null && !result.get(position).getUser_profile_image().equalsIgnoreCase("") ? result.get(position).getUser_profile_image() : result.get(position).getUser_profile_og_image()).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    e.printStackTrace();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.ivProfileIcon);
        } else {
            // String.valueOf turns a null name into the text "null" before the initials are made.
            holder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(context, String.valueOf(result.get(position).getFirst_name()), String.valueOf(result.get(position).getLast_name())));
        }


        return rowView;
    }

    /**
     * Follow and unfollow share successListListener and errorListListener. When offline only the
     * offline toast is shown, and no request is sent and no label is reverted.
     */
    private void callFollow(String profileId) {
        if (Utils.isConnected(context)) {
            new APICommunicator().callFollow(context, profileId, successListListener, errorListListener);

        } else {
            Utils.ToastCustom(context);
        }
    }


    private void callUnFollow(String profileId) {
        if (Utils.isConnected(context)) {
            new APICommunicator().callUnFollow(context, profileId, successListListener, errorListListener);

        } else {
            Utils.ToastCustom(context);
        }
    }


    /**
     * Plain view holder, rebuilt for each row and never stored on the row view, so it is only used
     * during getView and by the click handler.
     */
    public class Holder {
        TextView tvFollowerName;
        TextView tvMajor;
        TextView tvDegree;
        TextView btnFollow;
        ImageView ivProfileIcon;
        CardView cardViewFollow;
    }

    /**
     * Overload whose "Ok" title has no effect on the button labels.
     */
    public void showDialog(final int position, String title, String msg, Context context) {
        showDialog(position, title, msg, "Ok", context);
    }


    /**
     * The title is set but hidden. The button labels are always "Yes" and "No". Yes starts the
     * unfollow, and its success removes the row at position and redraws the list.
     */
    public void showDialog(final int position, String title, String msg, String btnTitle, Context context) {
        // Inflated with a null root because the dialog receives this view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(view);
        // A transparent window background leaves only the custom layout's own background visible.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvtitle = (TextView) view.findViewById(R.id.tvtitle);
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        TextView tvmsg = (TextView) view.findViewById(R.id.tvmsg);
        tvmsg.setText("" + msg);
        TextView button = (TextView) view.findViewById(R.id.button_ok);
        button.setText("Yes");
        TextView button_try_again = (TextView) view.findViewById(R.id.button_try_again);
        button_try_again.setText("No");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is kept so the unfollow response removes this row.
                pos = position;
                // The dialog closes right after the request is sent and does not wait for the
                // response.
                callUnFollow(result.get(position).getId_user());
                deleteDialog.dismiss();
            }
        });
        button_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Maps a group category name to its icon by exact, case-sensitive match, and a null name
     * throws. "Dorms" and "Residential Halls" share one icon, and every branch replaces the
     * starting value.
     */
    private int getIconForGroupCategory(String category_name) {
        int categoryDrawable = R.drawable.ic_group_dorms;

        if (category_name.equals("Athletic")) {
            categoryDrawable = R.drawable.ic_group_athletic;
        } else if (category_name.equals("Academic")) {
            categoryDrawable = R.drawable.ic_group_academic;
        } else if (category_name.equals("Dorms")) {
            categoryDrawable = R.drawable.ic_group_dorms;
        } else if (category_name.equals("Fraternity")) {
            categoryDrawable = R.drawable.ic_group_fraternity;
        } else if (category_name.equals("Honor Society")) {
            categoryDrawable = R.drawable.ic_group_honor_society;
        } else if (category_name.equals("Group Project")) {
            categoryDrawable = R.drawable.ic_group_project;
        } else if (category_name.equals("Residential Halls")) {
            categoryDrawable = R.drawable.ic_group_dorms;
        } else if (category_name.equals("Sorority")) {
            categoryDrawable = R.drawable.ic_group_sorority;
        } else if (category_name.equals("Student Organization")) {
            categoryDrawable = R.drawable.ic_group_student_organisation;
        } else if (category_name.equals("University Group")) {
            categoryDrawable = R.drawable.ic_group_university;
        } else if (category_name.equals("Course Group")) {
            categoryDrawable = R.drawable.ic_group_course;
        } else {
            // "Other" and any unknown category
            categoryDrawable = R.drawable.ic_group_other;
        }
        return categoryDrawable;
    }

}
