/*
 * Lists AttendanceGroupAdminCalData entries as attendense_admin_item rows. Each row shows a name,
 * an email, attendance counts, a profile picture and a background color chosen by the activation
 * flag. onCreateViewHolder inflates a row and binds its views through CellFeedViewHolder;
 * onBindViewHolder fills it. The picture is loaded with Picasso, falling back first to a second
 * image field and then to a drawable built from the name. Both methods catch any exception, log it
 * and go on. The static extractLinks helper is separate from the adapter and pulls URL matches out
 * of text.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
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
import com.oblevio.android.Model.AttendanceGroupAdminCalData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class AttendanceAdminViewAdapterRec extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it on every
     * call.
     */
    ArrayList<AttendanceGroupAdminCalData> result;

    /**
     * Constructor
     *
     * @param context    Context
     * @param resultList ArrayList<AttendanceGroupAdminCalData>
     */
    public AttendanceAdminViewAdapterRec(final Context context, ArrayList<AttendanceGroupAdminCalData> resultList, String type) {
        this.context = context;
        this.result = resultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        CellFeedViewHolder cellFeedViewHolder = null;
        // If inflating or binding the row throws, the error is logged and this method returns null
        // instead of a holder.
        try {
            view = LayoutInflater.from(context).inflate(R.layout.attendense_admin_item,
                    parent, false);
            cellFeedViewHolder = new CellFeedViewHolder(view);
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        return cellFeedViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        try {
            // Every step below sits in one try block. An exception in any step leaves the rest of
            // the row unset and is only logged.
            final CellFeedViewHolder cellFeedViewHolder = (CellFeedViewHolder) viewHolder;
            // A missing name part shows as the text "null" here. The guarded setText further down
            // repeats the same text only when both parts are present.
            cellFeedViewHolder.tvName.setText(result.get(position).getFirst_name() + " " + result.get(position).getLast_name());
            cellFeedViewHolder.txtAtt.setText("" + result.get(position).getPresent_lectures_count());
            cellFeedViewHolder.txtSick.setText("" + result.get(position).getSick_leave_lectures_count());

            cellFeedViewHolder.txtLate.setText("" + result.get(position).getLate_lectures_count());

            // Absent here is total minus present and sick only; late is not subtracted. For
            // example, 20 total, 12 present, 3 sick and 2 late shows 5.
            cellFeedViewHolder.txtAbs.setText(""+ (result.get(position).getAll_lectures_count() - (result.get(position).getPresent_lectures_count() + result.get(position).getSick_leave_lectures_count())));
            cellFeedViewHolder.txtTotalAtt.setText(""+ result.get(position).getAll_lectures_count());
            if (result.get(position).getFirst_name() != null && result.get(position).getLast_name() != null) {
                cellFeedViewHolder.tvName.setText(result.get(position).getFirst_name() + " " + result.get(position).getLast_name());
            }
            // When the email is null, a reused holder keeps the email it showed before.
            if (result.get(position).getEmail() != null) {
                cellFeedViewHolder.tvEmail.setText(result.get(position).getEmail());
            }
            // Picasso runs when either image field holds a non-empty string; otherwise the name
            // drawable is set directly. The first request always loads user_profile_image, even
            // when only user_profile_og_image passed this check.
            if ((result.get(position).getUser_profile_image() != null && !result.get(position).getUser_profile_image().equalsIgnoreCase("")) || (result.get(position).getUser_profile_og_image() != null && !result.get(position).getUser_profile_og_image().equalsIgnoreCase(""))) {

                // The image is scaled to 120 by 120 pixels and shown without a fade. The name
                // drawable from Utils.getTextDrawble stays visible while it loads.
                Picasso.with(cellFeedViewHolder.ivProfileIcon.getContext())
                        .load((result.get(position).getUser_profile_image()))
                        .noFade()
                        .resize(120, 120)
                        .placeholder(Utils.getTextDrawble(context, result.get(position).getFirst_name(), result.get(position).getLast_name()))
                        .into(cellFeedViewHolder.ivProfileIcon, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // fall back to the original-size profile image
                                try {
                                    // This repeats the first request's size, placeholder and
                                    // no-fade settings, but with user_profile_og_image. The
                                    // callbacks capture this holder and position, which stay
                                    // paired because each position has its own view type.
                                    Picasso.with(cellFeedViewHolder.ivProfileIcon.getContext())
                                            .load((result.get(position).getUser_profile_og_image()))
                                            .noFade()
                                            .resize(120, 120)
                                            .placeholder(Utils.getTextDrawble(context, result.get(position).getFirst_name(), result.get(position).getLast_name()))
                                            .into(cellFeedViewHolder.ivProfileIcon, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    // Both image loads have failed at this point, so the
                                                    // row keeps the drawable built from the first and
                                                    // last name.
                                                    cellFeedViewHolder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(context, result.get(position).getFirst_name(), result.get(position).getLast_name()));
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
            } else {
                cellFeedViewHolder.ivProfileIcon.setImageDrawable(Utils.getTextDrawble(context, result.get(position).getFirst_name(), result.get(position).getLast_name()));
            }
            // "1" gives the primary color and any other value, null included, gives the disabled
            // color.
            if ("1".equalsIgnoreCase(result.get(position).getActivated())) {
                cellFeedViewHolder.lay_item.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            } else {
                cellFeedViewHolder.lay_item.setBackgroundColor(context.getResources().getColor(R.color.disable_color));
            }
        } catch (Exception e) {

            // The logged number comes from index 2 of the current thread's stack trace, not from
            // the exception; the full trace follows through printStackTrace.
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }


    /**
     * view holder class
     */
    public class CellFeedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.txtAtt)
        TextView txtAtt;
        @Bind(R.id.txtSick)
        TextView txtSick;
        @Bind(R.id.txtAbs)
        TextView txtAbs;
        @Bind(R.id.txtLate)
        TextView txtLate;
        @Bind(R.id.txtTotalAtt)
        TextView txtTotalAtt;
        @Bind(R.id.tvEmail)
        TextView tvEmail;
        @Bind(R.id.lay_item)
        LinearLayout lay_item;
        @Bind(R.id.ivProfileIcon)
        ImageView ivProfileIcon;


        /**
         * butter knife initialization
         *
         * @param view
         */
        public CellFeedViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * extract links from string
     *
     * @param text text string
     * @return links
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links.toArray(new String[links.size()]);
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
