/*
 * Holds mutable static fields that screens read and write directly to pass selections, flags and
 * views to one another, plus static helpers for connectivity, toasts, dialogs, height animations,
 * initial-letter avatars and server times. Every date helper that reads a string goes through
 * parse; format turns a server time into display text, while feedDate, feedDateReverce and
 * DiffBetweenTwoDate work on its GMT milliseconds. Parse failures never escape: text helpers
 * return "" and millisecond helpers "0" or 0. onMain moves toast building onto the main looper.
 */
package com.oblevio.android.Utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblevio.android.Activity.myBadgeView;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Views.ProgressActivity;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide static state shared between screens, plus small helpers (network, toasts, dates, drawables).
 * Server times are "yyyy-MM-dd HH:mm:ss" in GMT; "convert" shows them in Config.currentTimeZone.
 */
public class Utils {

    public static int curr_version = 1;
    public static float latest_version;
    public static int update_required;
    public static String refreshedToken;
    public static boolean mAsyncInProgress;

    /**
     * These static fields live as long as the process, so a value set by one screen stays until
     * some code overwrites it.
     */
    public static int deviceWidth, height, width, colorFrom, selectedCaampusPos, selectedGroupTab;
    public static Bitmap bitmap;
    public static Button btnNewNotification, btnNewNotificationPlanner;
    public static TextView mTextView;
    public static RecyclerView rvGroup;
    public static ProgressActivity mProgressLayout;
    public static myBadgeView tab_badge;

    public static String GroupIdIconPress = "", currentGroupId = "", currentGroupName = "";
    public static String help_post = "", help_group = "", help_event = "";
    public static String searchEventText = "", searchGroupText = "", reqtype = "", mylist = "";
    public static String timezone = "", timename = "", lat = "", lng = "";
    public static String selectedAddress;
    public static HashMap<String, String> hmProfilColor = new HashMap<>();
    public static HashMap<String, String> map = new HashMap<>();

    public static boolean isAnsChange, isAttendance, isCancelCreatePost, isCopied, isCreateEvent, isExpand,
            isFromCampusBack, isFromCreate, isFromCreatePost, isFromNotification, isImageChange, isMember,
            isNoti, isRefresh, quizEnd;

    /**
     * Layout of every server time; with convert false, getCustomDateStringToZone2 returns this
     * same layout in GMT, so its result can be read again by these helpers.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void startActivityWithIntent(Context context, Intent intent) {
        try {
            // Starting an intent that no installed app can handle throws
            // ActivityNotFoundException; it is caught and the user sees a blue info toast instead
            // of a crash.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastCustomActivity(context, "No application found to handle this action.", R.drawable.info,
                    context.getResources().getColor(R.color.theme_blue));
        }
    }

    /** Connectivity changes are only delivered to receivers registered at run time from Android 7 on. */
    public static void registerNetworkBroadcastForNougat(Context context, BroadcastReceiver receiver) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void setTabNotificationIcon() {
        // The badge exists only after a tab screen has set it; before that the call does nothing.
        if (tab_badge != null)
            tab_badge.updateTabBadge(Config.notificationCounter);
    }

    /**
     * Runs r at once when already on the main thread, otherwise posts it to the main looper,
     * because views and toasts must be built there.
     */
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }

    public static void ToastCustom(Context context) {
        ToastCustomActivity(context, "No Internet Connection!", R.drawable.nointernet,
                context.getResources().getColor(R.color.theme_red));
    }

    /** A toast with the icon and message on a background of the given colour; safe from any thread. */
    public static void ToastCustomActivity(final Context context, final String message, final int icon, final int color) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // 10 dp in pixels: at density 2.0 the padding is 20 px on each side, and the
                // message keeps the same gap from the icon.
                int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
                LinearLayout layout = new LinearLayout(context);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setPadding(pad, pad, pad, pad);
                layout.setBackgroundColor(color);
                ImageView ivIcon = new ImageView(context);
                ivIcon.setImageResource(icon);
                layout.addView(ivIcon);
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextColor(Color.WHITE);
                tvMessage.setPadding(pad, 0, 0, 0);
                layout.addView(tvMessage);
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        });
    }

    public static void showInternetDialog(Context context, String title, String message) {
        // A null or empty title or message falls back to the no-internet wording, so callers may
        // pass "" to get the default dialog.
        new AlertDialog.Builder(context)
                .setTitle(title == null || title.equals("") ? "No Internet Connection" : title)
                .setMessage(message == null || message.equals("") ? "Please check your internet connection and try again." : message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // A content Uri is resolved by asking its provider for the MediaStore DATA column of the
        // first row; the cursor is closed in finally even when the read returns early.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst())
                        return cursor.getString(0);
                } finally {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, a null cursor or an empty result gives null, so callers must check for
        // it.
        return null;
    }

    public static void expand(final View v) {
        // Measures at the parent's exact width with unbounded height, so the measured height is
        // the full height the content needs once expanded.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = v.getMeasuredHeight();
        // The view is made visible at 1 px high; animateHeight then sets its height from 0 up to
        // the measured target.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        animateHeight(v, 0, target, false);
    }

    public static void collapse(final View v) {
        // Starts from the last measured height; for a view never measured that is 0 and nothing
        // visibly shrinks.
        animateHeight(v, v.getMeasuredHeight(), 0, true);
    }

    private static void animateHeight(final View v, final int from, final int to, final boolean hideAtEnd) {
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation tr) {
                // At the final frame the height becomes WRAP_CONTENT instead of the numeric
                // target, so an expanded view can still resize with its content; a collapse also
                // ends GONE, which removes it from layout.
                if (t == 1) {
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (hideAtEnd)
                        v.setVisibility(View.GONE);
                } else {
                    // Linear interpolation between the heights: from 0 to 200 at t = 0.25 gives 0
                    // + (int) (200 * 0.25) = 50 px.
                    v.getLayoutParams().height = from + (int) ((to - from) * t);
                }
                // Each frame changes the layout params, so a layout pass is requested for the new
                // height to take effect.
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        v.startAnimation(a);
    }

    public static Drawable getTextDrawble(Context context, String firstName, String lastName) {
        // Colours are keyed by "first last" joined with one space; a name with no entry falls back
        // to theme blue. A stored value must be a string Color.parseColor accepts, such as
        // "#FF8800", or it throws IllegalArgumentException.
        String color = hmProfilColor.get(firstName + " " + lastName);
        return textDrawable(initial(firstName) + initial(lastName),
                color != null ? Color.parseColor(color) : context.getResources().getColor(R.color.theme_blue));
    }

    public static Drawable getTextDrawbleFirst(Context context, String name) {
        return textDrawable(initial(name), context.getResources().getColor(R.color.theme_blue));
    }

    private static String initial(String s) {
        // First visible letter upper-cased: "  ada" gives "A", while null or all-blank text gives
        // "", so a missing last name leaves a one-letter avatar.
        return s == null || s.trim().length() == 0 ? "" : s.trim().substring(0, 1).toUpperCase();
    }

    /** A filled circle of the colour with the text centred on it in white. */
    private static Drawable textDrawable(final String text, int color) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape()) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                Rect r = getBounds();
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.WHITE);
                p.setTextAlign(Paint.Align.CENTER);
                // Text is sized from the smaller side: in the 120 by 120 intrinsic bounds that is
                // 120 / 2.5 = 48 px.
                p.setTextSize(Math.min(r.width(), r.height()) / 2.5f);
                // ascent is negative and descent positive, so subtracting half their sum from
                // centerY moves the baseline down until the glyphs' middle sits on the circle's
                // centre.
                canvas.drawText(text, r.centerX(), r.centerY() - (p.descent() + p.ascent()) / 2, p);
            }
        };
        d.getPaint().setColor(color);
        d.setIntrinsicWidth(120); // CircleImageView draws a drawable into a bitmap of its intrinsic size: 0 would draw nothing
        d.setIntrinsicHeight(120);
        return d;
    }

    private static Date parse(String date, String pattern, TimeZone zone) throws java.text.ParseException {
        // A new formatter each call, since SimpleDateFormat keeps mutable state; Locale.US keeps
        // month names and AM/PM in English whatever the device language.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(zone);
        return f.parse(date);
    }

    /** Reads a server time and writes it with the pattern, in the user's zone when convert is set; "" if unreadable. */
    private static String format(String date, boolean convert, String pattern) {
        try {
            TimeZone gmt = TimeZone.getTimeZone("GMT");
            // DateFormat.parse reads from the start of the string and ignores trailing text, so
            // characters after the seconds are accepted; a null or shorter string throws and lands
            // in the catch.
            Date d = parse(date, SERVER_FORMAT, gmt);
            SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
            // TimeZone.getTimeZone falls back to GMT for an id it does not know. Example: a server
            // time of 15:00:00 shown in a zone five hours behind GMT prints 10:00 AM with convert,
            // 03:00 PM without.
            out.setTimeZone(convert ? TimeZone.getTimeZone(Config.currentTimeZone) : gmt);
            return out.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCustomDateStringToZone(String date, boolean convert) {
        return format(date, convert, "MMM dd, yyyy hh:mm a");
    }

    public static String getCustomDateStringToZone2(String date, boolean convert) {
        return format(date, convert, SERVER_FORMAT);
    }

    /** For example "Jan 5, 10:30 AM": the list rows take the time after the comma. */
    public static String getCustomDateStringToZone2Not(String date, boolean convert) {
        return format(date, convert, "MMM d, hh:mm a");
    }

    public static String getCustomDateStringToZoneMonth(String date, boolean convert) {
        return format(date, convert, "dd MMM yyyy, hh:mm a");
    }

    public static String reformateDateTimeString(String date, boolean convert) {
        return format(date, convert, "EEEE, MMMM dd, yyyy");
    }

    public static String reformateDateDDMMMYYYY(String date) {
        // Always GMT, so the day shown is the server's day, which can differ from the user's local
        // day near midnight.
        return format(date, false, "dd MMM yyyy");
    }

    public static String getCustomMonthYearString(Date date) {
        // Formats in the device's default time zone, not Config.currentTimeZone; null gives "".
        return date == null ? "" : new SimpleDateFormat("MMM yyyy", Locale.US).format(date);
    }

    /** Start of the day of the time, so all rows of one day share a header id. */
    public static long getMilliseconds(String date) {
        try {
            // Only the leading yyyy-MM-dd is read, and in the device's default zone, so a full
            // server time gives that day's local midnight; every unreadable input maps to the same
            // value, 0.
            return parse(date, "yyyy-MM-dd", TimeZone.getDefault()).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static long gmtMillis(String date) throws java.text.ParseException {
        // Server time as epoch milliseconds read in GMT; text that does not match throws
        // ParseException.
        return parse(date, SERVER_FORMAT, TimeZone.getTimeZone("GMT")).getTime();
    }

    /** Milliseconds from now until the server time (negative once past). */
    public static String feedDateReverce(String date) {
        try {
            // A server time one hour ahead gives "3600000"; any parse failure, null included,
            // gives "0", the same as a time exactly now.
            return String.valueOf(gmtMillis(date) - System.currentTimeMillis());
        } catch (Exception e) {
            return "0";
        }
    }

    public static String DiffBetweenTwoDate(String start, String end) {
        try {
            // Negative when end is earlier: 10:00:00 to 11:30:00 on the same day gives "5400000";
            // if either cannot be read the result is "0".
            return String.valueOf(gmtMillis(end) - gmtMillis(start));
        } catch (Exception e) {
            return "0";
        }
    }

    /** How long ago the server time was: "Just now", "5 min ago", "3 hr ago", "2 days ago", then the date. */
    public static String feedDate(String date) {
        long diff;
        try {
            // Seconds elapsed; a future server time makes this negative, which the first check
            // reports as "Just now".
            diff = (System.currentTimeMillis() - gmtMillis(date)) / 1000;
        } catch (Exception e) {
            return "";
        }
        if (diff < 60)
            return "Just now";
        if (diff < 3600)
            return diff / 60 + " min ago";
        // Whole units round down: 7300 s is 7300 / 3600 = 2, so "2 hr ago"; 90000 s is 1 day and
        // takes the singular.
        if (diff < 86400)
            return diff / 3600 + " hr ago";
        if (diff < 7 * 86400)
            return diff / 86400 + (diff < 2 * 86400 ? " day ago" : " days ago");
        // Seven days or more shows the calendar date in the user's zone.
        return format(date, true, "MMM dd, yyyy");
    }
}
