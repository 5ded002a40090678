package com.oblevio.android.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.oblevio.android.Model.PollDataPollOption;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;

/**
 * Adapter for the poll list. Each row is a CellPollsViewHolder with twenty fixed option slots. The
 * fields below are shared by every row rather than held per row.
 */
public class PollsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Only addItemsToList changes this list, and it only appends, so rows are never removed or
     * replaced here.
     */
    private ArrayList<PollsAllData> pollItems = new ArrayList<>();

    /**
     * These hold the WebViews waiting on the three media parser listeners, one per slot picked by
     * index % 3 in callMediaParserAPI.
     */
    WebView wv, wv2, wv3;
    /**
     * The request state sent by callPollAnswer. Tapping an option only sets pollIdOption, so the
     * other values must be set elsewhere before an answer is sent.
     */
    String pollId = null;
    String pollIdOption = "";
    String poll_answer_text = null;
    String poll_type = null;
    /**
     * The time of the last ACTION_DOWN in any row. It is shared, so a down in one row and an up in
     * another are timed as one tap.
     */
    long m_DownTime = 0;

    @Override
    public int getItemCount() {
        return pollItems.size();
    }

    /**
     * Appends the new page to the end and redraws every row. Calling this twice with the same list
     * shows its polls twice.
     */
    public void addItemsToList(ArrayList<PollsAllData> list) {
        pollItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the highlight from all twenty option slots, then highlights the chosen one. The three
     * highlight calls must come last, because the chosen views are among those reset above.
     */
    private void setbackgroundResource(CellPollsViewHolder holder, TextView ansbtn, LinearLayout dottedline, TextView percnt) {

        holder.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);

        holder.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        holder.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

        holder.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);

        ansbtn.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
        dottedline.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
        percnt.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
    }

    /**
     * Hides all twenty slots. A recycled holder keeps the visibility from the poll it showed
     * before, so slots must be hidden before only the used ones are shown again.
     */
    private void setOptionsBlank(CellPollsViewHolder holder) {
        holder.llOpt1.setVisibility(View.GONE);
        holder.llOpt2.setVisibility(View.GONE);
        holder.llOpt3.setVisibility(View.GONE);
        holder.llOpt4.setVisibility(View.GONE);
        holder.llOpt5.setVisibility(View.GONE);
        holder.llOpt6.setVisibility(View.GONE);
        holder.llOpt7.setVisibility(View.GONE);
        holder.llOpt8.setVisibility(View.GONE);
        holder.llOpt9.setVisibility(View.GONE);
        holder.llOpt10.setVisibility(View.GONE);
        holder.llOpt11.setVisibility(View.GONE);
        holder.llOpt12.setVisibility(View.GONE);
        holder.llOpt13.setVisibility(View.GONE);
        holder.llOpt14.setVisibility(View.GONE);
        holder.llOpt15.setVisibility(View.GONE);
        holder.llOpt16.setVisibility(View.GONE);
        holder.llOpt17.setVisibility(View.GONE);
        holder.llOpt18.setVisibility(View.GONE);
        holder.llOpt19.setVisibility(View.GONE);
        holder.llOpt20.setVisibility(View.GONE);

    }

    /**
     * Sends the shared pollId, poll_answer_text, poll_type and pollIdOption. The second argument
     * is always empty. When offline, it only shows a toast and sends nothing.
     */
    private void callPollAnswer() {
        if (Utils.isConnected(context)) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollAnswer(context,
                    pollId, "", poll_answer_text, poll_type, pollIdOption, successListenerPollAns, errorListener);
        } else {
            Utils.ToastCustom(context);
        }
    }

    /**
     * When offline, it shows a toast and publishes nothing.
     */
    private void callPollPublish() {
        if (Utils.isConnected(context)) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollPublish(context, pollId, successListenerPublish, errorListener);
        } else {
            Utils.ToastCustom(context);
        }
    }

    /**
     * Returns every Patterns.WEB_URL match in the order found. It returns an empty array when
     * nothing matches. A null text throws from matcher().
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }

        String[] results = new String[links.size()];
        results = links.toArray(results);
        return results;
    }

    /**
     * The index picks one of three listeners and the WebView field that goes with it. For example,
     * indexes 0, 3 and 6 all use successListListener and wv, so a later call in the same slot
     * replaces the WebView an earlier call is still waiting on. A negative index gives a remainder
     * of -1 or -2 and falls into the third slot. The link is returned unchanged whether or not a
     * request was made.
     */
    private String callMediaParserAPI(int index, String link, WebView wv1) {


        if (Utils.isConnected(context)) {

            if (index % 3 == 0) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callMediaParser(context, link, successListListener, errorListener);
                wv = wv1;
                return link;
            } else if (index % 3 == 1) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callMediaParser(context, link, successListListener2, errorListener);
                wv2 = wv1;
                return link;
            } else {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callMediaParser(context, link, successListListener3, errorListener);
                wv3 = wv1;
                return link;
            }
        }
        return link;
    }

    /**
     * ButterKnife binds every field below, so the row layout must contain each of these ids, or
     * binding fails when the holder is created.
     */
    public class CellPollsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llPoll)
        LinearLayout llPoll;
        @Bind(R.id.tvAns)
        WebView tvAns;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvSave)
        TextView tvSavePoll;
        @Bind(R.id.etAns)
        EditText etAns;
        @Bind(R.id.ivUserProfile)
        ImageView ivUserProfile;
        @Bind(R.id.tvQue)
        WebView tvQue;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvPoints)
        TextView tvPoints;
        @Bind(R.id.ivFeedCenterPoll)
        ImageView ivFeedCenterPoll;
        @Bind(R.id.wvPollCenter)
        WebView wvPollCenter;
        @Bind(R.id.llOpt1)
        LinearLayout llOpt1;
        @Bind(R.id.llOpt2)
        LinearLayout llOpt2;
        @Bind(R.id.llOpt3)
        LinearLayout llOpt3;
        @Bind(R.id.llOpt4)
        LinearLayout llOpt4;
        @Bind(R.id.llOpt5)
        LinearLayout llOpt5;
        @Bind(R.id.llOpt6)
        LinearLayout llOpt6;
        @Bind(R.id.llOpt7)
        LinearLayout llOpt7;
        @Bind(R.id.llOpt8)
        LinearLayout llOpt8;
        @Bind(R.id.llOpt9)
        LinearLayout llOpt9;
        @Bind(R.id.llOpt10)
        LinearLayout llOpt10;
        @Bind(R.id.llOpt11)
        LinearLayout llOpt11;
        @Bind(R.id.llOpt12)
        LinearLayout llOpt12;
        @Bind(R.id.llOpt13)
        LinearLayout llOpt13;
        @Bind(R.id.llOpt14)
        LinearLayout llOpt14;
        @Bind(R.id.llOpt15)
        LinearLayout llOpt15;
        @Bind(R.id.llOpt16)
        LinearLayout llOpt16;
        @Bind(R.id.llOpt17)
        LinearLayout llOpt17;
        @Bind(R.id.llOpt18)
        LinearLayout llOpt18;
        @Bind(R.id.llOpt19)
        LinearLayout llOpt19;
        @Bind(R.id.llOpt20)
        LinearLayout llOpt20;
        @Bind(R.id.tvTimeCounter)
        TextView tvTimeCounter;
        @Bind(R.id.webCenOpt1)
        WebView webCenOpt1;
        @Bind(R.id.webCenOpt2)
        WebView webCenOpt2;
        @Bind(R.id.webCenOpt3)
        WebView webCenOpt3;
        @Bind(R.id.webCenOpt4)
        WebView webCenOpt4;
        @Bind(R.id.webCenOpt5)
        WebView webCenOpt5;
        @Bind(R.id.webCenOpt6)
        WebView webCenOpt6;
        @Bind(R.id.webCenOpt7)
        WebView webCenOpt7;
        @Bind(R.id.webCenOpt8)
        WebView webCenOpt8;
        @Bind(R.id.webCenOpt9)
        WebView webCenOpt9;
        @Bind(R.id.webCenOpt10)
        WebView webCenOpt10;
        @Bind(R.id.webCenOpt11)
        WebView webCenOpt11;
        @Bind(R.id.webCenOpt12)
        WebView webCenOpt12;
        @Bind(R.id.webCenOpt13)
        WebView webCenOpt13;
        @Bind(R.id.webCenOpt14)
        WebView webCenOpt14;
        @Bind(R.id.webCenOpt15)
        WebView webCenOpt15;
        @Bind(R.id.webCenOpt16)
        WebView webCenOpt16;
        @Bind(R.id.webCenOpt17)
        WebView webCenOpt17;
        @Bind(R.id.webCenOpt18)
        WebView webCenOpt18;
        @Bind(R.id.webCenOpt19)
        WebView webCenOpt19;
        @Bind(R.id.webCenOpt20)
        WebView webCenOpt20;
        @Bind(R.id.tvPerOp1)
        TextView tvPerOp1;
        @Bind(R.id.tvPerOp2)
        TextView tvPerOp2;
        @Bind(R.id.tvPerOp3)
        TextView tvPerOp3;
        @Bind(R.id.tvPerOp4)
        TextView tvPerOp4;
        @Bind(R.id.tvPerOp5)
        TextView tvPerOp5;
        @Bind(R.id.tvPerOp6)
        TextView tvPerOp6;
        @Bind(R.id.tvPerOp7)
        TextView tvPerOp7;
        @Bind(R.id.tvPerOp8)
        TextView tvPerOp8;
        @Bind(R.id.tvPerOp9)
        TextView tvPerOp9;
        @Bind(R.id.tvPerOp10)
        TextView tvPerOp10;
        @Bind(R.id.tvPerOp11)
        TextView tvPerOp11;
        @Bind(R.id.tvPerOp12)
        TextView tvPerOp12;
        @Bind(R.id.tvPerOp13)
        TextView tvPerOp13;
        @Bind(R.id.tvPerOp14)
        TextView tvPerOp14;
        @Bind(R.id.tvPerOp15)
        TextView tvPerOp15;
        @Bind(R.id.tvPerOp16)
        TextView tvPerOp16;
        @Bind(R.id.tvPerOp17)
        TextView tvPerOp17;
        @Bind(R.id.tvPerOp18)
        TextView tvPerOp18;
        @Bind(R.id.tvPerOp19)
        TextView tvPerOp19;
        @Bind(R.id.tvPerOp20)
        TextView tvPerOp20;
        @Bind(R.id.tvGroup)
        TextView tvGroup;
        @Bind(R.id.tvExpired)
        TextView tvExpired;
        @Bind(R.id.tvInClass)
        TextView tvInClass;
        @Bind(R.id.tvAnonymous_poll)
        TextView tvAnonymous_poll;
        @Bind(R.id.llSave)
        RelativeLayout llSave;
        @Bind(R.id.imgDelete)
        ImageView imgDelete;
        @Bind(R.id.tvLeftOpt1)
        TextView tvLeftOpt1;
        @Bind(R.id.tvLeftOpt2)
        TextView tvLeftOpt2;
        @Bind(R.id.tvLeftOpt3)
        TextView tvLeftOpt3;
        @Bind(R.id.tvLeftOpt4)
        TextView tvLeftOpt4;
        @Bind(R.id.tvLeftOpt5)
        TextView tvLeftOpt5;
        @Bind(R.id.tvLeftOpt6)
        TextView tvLeftOpt6;
        @Bind(R.id.tvLeftOpt7)
        TextView tvLeftOpt7;
        @Bind(R.id.tvLeftOpt8)
        TextView tvLeftOpt8;
        @Bind(R.id.tvLeftOpt9)
        TextView tvLeftOpt9;
        @Bind(R.id.tvLeftOpt10)
        TextView tvLeftOpt10;
        @Bind(R.id.tvLeftOpt11)
        TextView tvLeftOpt11;
        @Bind(R.id.tvLeftOpt12)
        TextView tvLeftOpt12;
        @Bind(R.id.tvLeftOpt13)
        TextView tvLeftOpt13;
        @Bind(R.id.tvLeftOpt14)
        TextView tvLeftOpt14;
        @Bind(R.id.tvLeftOpt15)
        TextView tvLeftOpt15;
        @Bind(R.id.tvLeftOpt16)
        TextView tvLeftOpt16;
        @Bind(R.id.tvLeftOpt17)
        TextView tvLeftOpt17;
        @Bind(R.id.tvLeftOpt18)
        TextView tvLeftOpt18;
        @Bind(R.id.tvLeftOpt19)
        TextView tvLeftOpt19;
        @Bind(R.id.tvLeftOpt20)
        TextView tvLeftOpt20;
        @Bind(R.id.vImageRootPoll)
        FrameLayout vImageRootPoll;
        @Bind(R.id.ImageViewClickPoll)
        ImageView ImageViewClickPoll;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        public CellPollsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The transparent window background lets the dialog layout's own background show through. The
     * title is set but then hidden. Only the OK button stays visible, and it just closes the
     * dialog. A null title or message is shown as the text "null".
     */
    public void showLogoutDialog(String title, CharSequence message) {
        LayoutInflater layoutInflaterMain = LayoutInflater.from(context);
        final View logoutAlert = layoutInflaterMain.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(logoutAlert);
        deleteDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitlelogout = (TextView) logoutAlert
                .findViewById(R.id.tvtitle);
        txtTitlelogout.setText("" + title);
        txtTitlelogout.setVisibility(View.GONE);
        TextView txtDesclogout = (TextView) logoutAlert
                .findViewById(R.id.tvmsg);
        txtDesclogout.setText("" + message);

        TextView txtyes = (TextView) logoutAlert
                .findViewById(R.id.button_ok);
        txtyes.setText("OK");
        txtyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        logoutAlert.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        logoutAlert.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);
        deleteDialog.show();

    }


    /**
     * A tap is an ACTION_UP that comes no more than 100 ms after the last ACTION_DOWN. A longer
     * press, or any other action, does nothing. The tap selects option i of the poll at pos only
     * if the poll has not expired and has no answer yet. Otherwise it disables webPollCenter
     * instead.
     */
    public void TouchListner(final View holder, MotionEvent event, final int pos, final CellPollsViewHolder viewHolder, final WebView webPollCenter, final LinearLayout linearLayoutPollOption, final TextView poll_percentage,
                             final TextView poll_answer_text_blue, final int i) {
        int eventaction = event.getAction();

        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                m_DownTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                if ((event.getEventTime() - m_DownTime) <= 100) {
                    if (!pollItems.get(pos).getPoll_expired() && pollItems.get(pos).getId_poll_answer() == null) {
                        // Only the option id is stored. Nothing is sent until callPollAnswer runs.
                        pollIdOption = "" + ((PollDataPollOption) pollItems.get(pos).getDataOpt().get(i)).getIdpolloptionInner();
                        setbackgroundResource(viewHolder, poll_answer_text_blue, linearLayoutPollOption, poll_percentage);
                    } else
                        webPollCenter.setEnabled(false);
                    break;
                }
        }
    }

    /**
     * Formats the time left until the given time, as "D day | HH:mm:ss". For example, a difference
     * of 90,061,000 ms gives "1 day | 01:01:01". The plural "days" is used only when the day count
     * is above 1, so 0 shows "0 day". A past time gives negative parts, such as "-05". It returns
     * null if parsing fails.
     */
    private String LeftTimePoll(String time) {
        String time_s = null;
        //HH converts hour in 24 hours format (0-23), day calculation
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format2.setTimeZone(TimeZone.getTimeZone("GMT"));

        // The current time is written as a GMT wall-clock string. It is then parsed with the same
        // formatter as the time argument, so the zone applied by that formatter cancels out. This
        // means the argument must be a GMT time in yyyy-MM-dd HH:mm:ss form.
        String currentTime = format2.format(GregorianCalendar.getInstance().getTime());

        Date d1 = null;
        Date d2 = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            d1 = format.parse(currentTime);
            d2 = format.parse(time);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // Integer division splits the milliseconds into fields. 86,400,000 ms is one day, and
            // that value still fits in an int multiply.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            NumberFormat f = new DecimalFormat("00");

            time_s = diffDays + " day" + " | " + f.format(diffHours) + ":" + f.format(diffMinutes) + ":" + f.format(diffSeconds);
            if (diffDays > 1)
                time_s = diffDays + " days" + " | " + f.format(diffHours) + ":" + f.format(diffMinutes) + ":" + f.format(diffSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time_s;
    }

    /**
     * Unlike the other API calls, this shows no toast when offline; it just does nothing. The "1"
     * is passed through to callPollDetailsAPI as is. Any exception is logged along with a stack
     * frame's position, and then it is swallowed.
     */
    private void callPollDetail(String idpoll) {
        try {
            if (Utils.isConnected(context)) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callPollDetailsAPI(context,
                        "" + idpoll, "1", successListenerPoll, errorListener);
            }
        } catch (Exception ex) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ex.printStackTrace();
        }
    }
}
