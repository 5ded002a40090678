/*
 * Binds each poll in pollItems into a recycled row with twenty fixed option slots. For each row it
 * picks a timer text, a countdown, results or an answer box from the end time, start time, poll
 * type and answer state. Tapping an option stores its id in the adapter-wide pollIdOption and
 * repaints the highlight. The Save button then sends that id, or the typed text, through
 * callPollAnswer, or publishes an inactive poll through callPollPublish. When a row's can_answer
 * is "0", Save first asks for fresh poll details, and successListenerPoll repeats the same checks
 * on the reply. Request values and the views that reply acts on live in adapter fields, so every
 * row shares them and each Save overwrites them.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.Utils;
import java.util.ArrayList;

import org.json.JSONObject;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import com.squareup.picasso.Picasso;
import com.oblevio.android.RestApi.Config;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import butterknife.Bind;
import butterknife.ButterKnife;
import com.oblevio.android.Model.PollDataPollOption;
import com.oblevio.android.RestApi.APICommunicator;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;

// Adapter for the poll feed: binds each poll row, wires its option and save handlers and starts the countdown.
/**
 * Adapter for the poll list. Each row is a CellPollsViewHolder with twenty fixed option slots. The
 * fields below are shared by every row rather than held per row.
 */
public class PollsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read resources, show toasts, reach the input method service and start
     * every API request, so the replies that arrive later also go through it.
     */
    private Context context;
    /**
     * Only addItemsToList changes this list, and it only appends, so rows are never removed or
     * replaced here.
     */
    private ArrayList<PollsAllData> pollItems = new ArrayList<>();
    /**
     * The three click listeners come from the caller and are shared by all rows. Bind stores the
     * row position on the profile image, the delete icon and the poll image under the
     * R.string.app_name tag key, so one listener can work out which poll was tapped.
     */
    View.OnClickListener onClickListenerImage;
    View.OnClickListener itemClickListenerDelete;
    View.OnClickListener onProfileClickListener;
    private UserProfileData userProfileData = new UserProfileData();
    /**
     * Compared with "mypoll" ignoring case. A null value hides the ended-poll message just as
     * "mypoll" does, but it does not trigger the final step of bind that hides llSave and etAns.
     */
    String from;

    /**
     * All three media parser listeners write this field, so it only holds the most recently parsed
     * reply, whichever listener got it.
     */
    MediaParserModel model;

    /**
     * These hold the WebViews waiting on the three media parser listeners, one per slot picked by
     * index % 3 in callMediaParserAPI.
     */
    WebView wv;
    WebView wv2;
    WebView wv3;

    /**
     * Stores the caller's list reference rather than a copy, so addItemsToList also appends to the
     * caller's list. The empty list made by the field initializer is discarded. A null list would
     * make getItemCount throw.
     */
    public PollsAllAdapter(Context context, ArrayList<PollsAllData> pollItems, View.OnClickListener onProfileClickListener, View.OnClickListener onClickListenerImage, View.OnClickListener itemClickListenerDelete, String from) {
        this.context = context;
        this.pollItems = pollItems;
        this.onClickListenerImage = onClickListenerImage;
        this.itemClickListenerDelete = itemClickListenerDelete;
        this.onProfileClickListener = onProfileClickListener;
        // Replaces the fresh UserProfileData with whatever object AppConstant.userProfileData
        // holds at construction time. If that static field is later set to another object, this
        // adapter does not see it.
        userProfileData = AppConstant.userProfileData;
        this.from = from;
    }

    /**
     * Every row inflates item_poll whatever the viewType, because this adapter has a single row
     * type. attachToRoot is false because RecyclerView attaches the view itself; the parent is
     * passed only so the layout params resolve.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_poll, parent, false);
        return (new CellPollsViewHolder(v));
    }

    /**
     * The request state sent by callPollAnswer. Tapping an option only sets pollIdOption, so the
     * other values must be set elsewhere before an answer is sent.
     */
    /*Respond poll, if answer text*/
    String pollId = null;
    /**
     * Empty means no option is chosen. Every check here tests both for null and for an empty
     * string, and callPollAnswer resets it to empty after sending.
     */
    String pollIdOption = "";
    /**
     * Holds the typed text for "O" polls and the empty string for choice polls. It is sent exactly
     * as typed, while the emptiness check on the text uses a trimmed copy.
     */
    String poll_answer_text = null;
    String poll_type = null;

    /**
     * These four are set only by the Save click, and only when the row's can_answer is "0", just
     * before callPollDetail. successListenerPoll therefore acts on the row whose Save was tapped
     * last, and these fields stay null until the first such tap.
     */
    TextView saveText = null;
    EditText etText = null;
    RelativeLayout llSave = null;
    WebView tvAns = null;

    /**
     * Decodes the raw bytes with the charset named in the response headers and parses them as
     * JSON. A response_status above 0 shows the success toast. A status of 0 or less shows
     * nothing, and any parse failure is only printed.
     */
    public Response.Listener<NetworkResponse> successListenerPollAns = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String jsonString =
                        new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                JSONObject object = new JSONObject(jsonString);
                // getInt throws when response_status is missing or not numeric. The catch below
                // absorbs that, so such a reply looks the same as a failed one: no toast.
                if (object.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(context, "Your answer has been submitted.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the toast only for a positive response_status. The row is not rebound here, so its
     * Publish label and "Saved poll!" text stay until the list is bound again.
     */
    public Response.Listener<String> successListenerPublish = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            try {
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(context, "Poll activated successfully.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shared by the publish, media parser and poll detail requests. None of its branches runs any
     * statement, so a failed request of those kinds changes nothing on screen.
     */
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
     * Rebinding every row from pollItems undoes the local "answered" look that Save applied: the
     * answer was never written into pollItems, so an open poll shows its Save area and input again
     * for another try.
     */
    Response.ErrorListener errorListenerPollAns = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Utils.ToastCustomActivity(context, "Your answer could not be submitted. Please try again.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
            notifyDataSetChanged();
        }
    };

    /**
     * Parses the reply into model. When the reply carries non-empty HTML, the listener wraps it in
     * a full page and loads it into wv. The tag on wv is also the loaded marker: once it is set,
     * later replies for the same WebView return before changing anything.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            try {
                // The whole body sits inside one try, so malformed JSON or a missing
                // response_status is printed and ignored, and the WebView keeps whatever it
                // showed.
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    new ResponseParser();
                    // getInstance supplies the parser that builds the model. The result replaces
                    // the shared model field that the other two listeners also write.
                    model = ResponseParser.getInstance().getMediaParserModel(object);
                    // equalsIgnoreCase("") is true only for the empty string, so any HTML with at
                    // least one character, even whitespace, is loaded.
                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            // Already loaded: keep the current content
                            if (wv != null && wv.getTag() != null) {
                                // Returning here keeps the page set by an earlier reply. A WebView
                                // recycled into another row keeps its old tag, though, so it also
                                // keeps its old page.
                                return;
                            }
                            // From KitKat onward the WebView is drawn on a hardware layer. Older
                            // releases get a software layer.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                wv.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                            } else {
                                wv.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                            }

                            // JavaScript is turned on before loading, because the wrapper pulls in
                            // a script and the returned embed markup may rely on scripts to
                            // render.
                            wv.getSettings().setJavaScriptEnabled(true);
                            String html = "" + model.getHtml();
                            String html2;
                            // The wrapper stretches html and body to the full WebView and uses a
                            // table-cell body to align content to the top. It forces any iframe in
                            // the embed to fill the box, centres thumbnail images inside it and
                            // loads jQuery from a remote script tag in the head.
                            html2 = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + html + "</div></body></html>";
                            // The finished page is stored as the tag before loading. It is both
                            // the loaded marker tested above and the exact string handed to
                            // loadDataWithBaseURL, read back through getTag.
                            wv.setTag(html2);
                            // Clearing history first means back navigation inside this WebView
                            // cannot return to an earlier page.
                            wv.clearHistory();
                            // loadDataWithBaseURL is used rather than loadData so that the markup
                            // is given a base URL and an explicit UTF-8 encoding. The null history
                            // URL adds no entry.
                            wv.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv.getTag(), "text/html", "utf-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Runs the same steps as successListListener, but for wv2, the WebView recorded when
     * callMediaParserAPI gets an index whose remainder by 3 is 1.
     */
    public Response.Listener<String> successListListener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            try {
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(object);
                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            // Already loaded: keep the current content
                            if (wv2 != null && wv2.getTag() != null) {
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                wv2.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                            } else {
                                wv2.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                            }

                            wv2.getSettings().setJavaScriptEnabled(true);
                            String html = "" + model.getHtml();
                            String html2;
                            html2 = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + html + "</div></body></html>";
                            wv2.setTag(html2);
                            wv2.clearHistory();
                            wv2.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv2.getTag(), "text/html", "utf-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Runs the same steps for wv3, the slot for a remainder of 2 or a negative remainder. One
     * difference: the layer type is set before the loaded check, so a WebView that already has a
     * page still has its layer type reset on each reply.
     */
    public Response.Listener<String> successListListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            try {
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(object);
                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                wv3.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                            } else {
                                wv3.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                            }
                            // Already loaded: keep the current content
                            if (wv3 != null && wv3.getTag() != null) {
                                return;
                            }
                            wv3.getSettings().setJavaScriptEnabled(true);
                            String html = "" + model.getHtml();
                            String html2;
                            html2 = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + html + "</div></body></html>";
                            wv3.setTag(html2);
                            wv3.clearHistory();
                            wv3.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv3.getTag(), "text/html", "utf-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /*Respond poll, if answer text*/
    public Response.Listener<String> successListenerPoll = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            // Handles the poll detail reply that Save requested for a row whose can_answer was
            // "0". It repeats the Save checks against the fresh poll and works on the views kept
            // in saveText, etText, llSave and tvAns.
            try {
                Log.e("FeedList-res", strresponse);
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    // Builds one PollsAllData from the reply. A null result, or can_answer other
                    // than "1", ends in the dialog below; a null can_answer throws instead and
                    // ends in the catch.
                    PollsAllData obj = ResponseParser.getInstance().getPollNotificationList(object);
                    /*Check can answer*/

                    if (obj != null && obj.getCan_answer().equalsIgnoreCase("1")) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The window token comes from the saved Save view, so the keyboard is
                        // hidden for the window that holds the row the user acted on.
                        imm.hideSoftInputFromWindow(saveText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The tag decides the action, not the text. Bind sets the tag to "Publish"
                        // for polls whose activated flag is "0" and to "Save" for all others.
                        if (saveText.getTag().equals("Publish")) {
                            // pollId must be set before callPollPublish, because that call reads
                            // the shared field rather than taking an argument.
                            pollId = "" + obj.getId_poll();
                            callPollPublish();
                        } else {
                            // The concatenation turns a null type into the text "null", which
                            // fails the "O" test and is handled like a choice poll.
                            poll_type = "" + obj.getPoll_type();
                            //Check for poll type
                            if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                                // Open polls need text that is not blank after trimming. For
                                // example, "  " is refused with a toast and nothing is sent.
                                if (etText.getText().toString().trim().length() > 0) {//Check edit text valid
                                    llSave.setVisibility(View.GONE);
                                    pollId = "" + obj.getId_poll();
                                    // The untrimmed text is stored and sent, so leading and
                                    // trailing spaces typed by the user go to the server.
                                    poll_answer_text = "" + etText.getText().toString();
                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etText.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        // The typed text is shown as HTML in the answer WebView
                                        // before the request goes out, so the row looks answered
                                        // while the request is still pending; errorListenerPollAns
                                        // rebinds if it fails.
                                        tvAns.loadData("" + poll_answer_text, "text/html;charset=utf-8", "utf-8");
                                        // After the page loads, new wrap_content layout params
                                        // make the WebView measure again and fit the height of the
                                        // loaded answer.
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                    }
                                    // callPollAnswer reads pollId, poll_answer_text, poll_type and
                                    // pollIdOption from the fields, which is why all four are set
                                    // before this call.
                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(context, "The poll text is required.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                                }
                            } else {
                                // Choice polls need an option picked in this adapter since the
                                // last send. The chosen id reaches the server through
                                // pollIdOption, which callPollAnswer reads.
                                if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = "" + obj.getId_poll();
                                    // A choice answer sends empty text, which replaces any text
                                    // stored by an earlier open-poll Save.
                                    poll_answer_text = "";
                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etText.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        tvAns.loadData("" + poll_answer_text, "text/html;charset=utf-8", "utf-8");
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                    }
                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(context, "Select your answer first.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                                }
                            }
                        }
                    } else {
                        // Shown when the detail reply does not allow an answer. The empty title is
                        // hidden by showLogoutDialog anyway.
                        showLogoutDialog("", "You must be marked as present in class to respond to this poll.");
                    }
                }
            } catch (Exception e) {
                // Logs a line number taken from the current thread's stack trace, then prints the
                // exception. Nothing is shown to the user.
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };
    /**
     * The time of the last ACTION_DOWN in any row. It is shared, so a down in one row and an up in
     * another are timed as one tap.
     */
    long m_DownTime = 0;
    /**
     * The most time, in milliseconds, allowed between ACTION_DOWN and ACTION_UP for TouchListner
     * to treat a touch as a tap. Both times come from MotionEvent.getEventTime, so they are on the
     * same uptime clock.
     */
    private static final long MAX_TOUCH_DURATION = 100;


    /**
     * Rebuilds a recycled row from scratch. It resets visibility and the option slots, picks the
     * timer text, fills the options or the answer box, and finally rewires every click and touch
     * listener with this position. Later blocks overwrite what earlier ones set, so their order
     * decides what the user sees: the Publish and start-time blocks near the end replace the timer
     * text chosen earlier.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CellPollsViewHolder holderPoll = ((CellPollsViewHolder) holder);
        // The listeners below capture this final position and read pollItems at that index when
        // they fire, not the poll object fetched here.
        final PollsAllData PollItem = pollItems.get(position);
        // Optional parts are hidden first so that a recycled holder does not keep views shown for
        // the poll it displayed before. Later blocks show them again only when the current poll
        // needs them.
        holderPoll.tvTimeCounter.setVisibility(View.VISIBLE);
        holderPoll.ImageViewClickPoll.setVisibility(View.GONE);
        holderPoll.vImageRootPoll.setVisibility(View.GONE);
        holderPoll.llPoll.setVisibility(View.GONE);
        holderPoll.etAns.setVisibility(View.GONE);
        holderPoll.tvAns.setVisibility(View.GONE);
        // Storing the position under the app_name key lets the shared listeners passed to the
        // constructor find the tapped poll. The same key is used on all three views.
        holderPoll.ivUserProfile.setTag(R.string.app_name, position);
        holderPoll.ivUserProfile.setOnClickListener(onProfileClickListener);
        holderPoll.imgDelete.setTag(R.string.app_name, position);
        holderPoll.imgDelete.setOnClickListener(itemClickListenerDelete);
        holderPoll.vImageRootPoll.setTag(R.string.app_name, position);
        holderPoll.vImageRootPoll.setOnClickListener(onClickListenerImage);
        // Must come before any slot is filled: it hides all twenty slots, removes leftover
        // highlights and re-enables the option WebViews that an earlier poll's timer or clicks may
        // have disabled.
        setOptionsBlank(holderPoll);
        // Only "1", ignoring case, shows the in-class label. Null or any other value hides it, and
        // the anonymous label just below follows the same rule.
        if (PollItem != null && PollItem.getIn_class_poll() != null && PollItem.getIn_class_poll().equalsIgnoreCase("1")) {
            holderPoll.tvInClass.setVisibility(View.VISIBLE);
        } else {
            holderPoll.tvInClass.setVisibility(View.GONE);
        }
        if (PollItem != null && PollItem.getAnonymous_poll() != null && PollItem.getAnonymous_poll().equalsIgnoreCase("1")) {
            holderPoll.tvAnonymous_poll.setVisibility(View.VISIBLE);
        } else {
            holderPoll.tvAnonymous_poll.setVisibility(View.GONE);
        }
        // Time left until the poll ends, in milliseconds; negative once it has ended.
        String mDate = PollItem.getEnd_time();
        mDate = Utils.feedDateReverce(mDate);
        // Only the poll's author gets the delete icon. The comparison calls a method on
        // Config.currentUserId, so that value must be set before any row is bound.
        if (Config.currentUserId.equalsIgnoreCase(pollItems.get(position).getId_user())) {
            holderPoll.imgDelete.setVisibility(View.VISIBLE);
        } else {
            holderPoll.imgDelete.setVisibility(View.GONE);
        }
        holderPoll.tvPoints.setVisibility(View.VISIBLE);
        // Points are shown when a points value exists, is not the text "null" or "0", and the user
        // type is not "F". With points "10" and obtain_marks null the text reads "Points : 0/10";
        // with obtain_marks "7" it reads "Points : 7/10".
        if (pollItems.get(position).getPoints() != null && !pollItems.get(position).getPoints().equalsIgnoreCase("null") && !pollItems.get(position).getPoints().equalsIgnoreCase("0") && !Config.currentUserIdType.equalsIgnoreCase("F")) {
            if (pollItems.get(position).getObtain_marks() != null && !pollItems.get(position).getObtain_marks().equalsIgnoreCase("null")) {
                holderPoll.tvPoints.setText("Points : " + pollItems.get(position).getObtain_marks() + "/" + pollItems.get(position).getPoints());
            } else {
                holderPoll.tvPoints.setText("Points : 0/" + pollItems.get(position).getPoints());
            }
        } else {
            holderPoll.tvPoints.setVisibility(View.GONE);
        }
        // A recycled holder may still be running the timer started for its previous poll.
        // Cancelling it first stops that timer from writing its countdown or finish state into
        // this poll's row.
        CountDownTimer w = null;
        if (holderPoll.countDownTimer != null) {
            holderPoll.countDownTimer.cancel();
        }
        // Three cases follow, chosen by the remaining milliseconds. More than five minutes shows a
        // fixed text from LeftTimePoll. Zero to five minutes starts a per-second countdown. A
        // negative value, detected by a "-" in the string, shows "Time's up!". For example, 300000
        // goes to the countdown and 300001 to the fixed text.
        if (Long.parseLong(mDate) > (5 * 60 * 1000)) {
            // LeftTimePoll works from the raw end time rather than from mDate, so this text is a
            // snapshot taken at bind time and does not tick.
            String text = LeftTimePoll(PollItem.getEnd_time());
            holderPoll.tvTimeCounter.setText("Time left : " + text);
        } else if (!mDate.contains("-")) {
            // The timer counts the remaining milliseconds down in one-second ticks. It is stored
            // on the holder so the next bind of this holder can cancel it.
            long event = Long.parseLong(mDate);
            w = new CountDownTimer(event, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours, minutes past the hour and seconds past
                    // the minute. For 3,725,000 ms that is 1 hour, 62 − 60 = 2 minutes and 3,725 −
                    // 3,720 = 5 seconds, shown as 01:02:05.
                    holderPoll.tvTimeCounter.setText("Time left : " + String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }

                // Runs when the countdown reaches zero while this holder still owns the timer. It
                // switches the row to the ended look in place, without a rebind, so pollItems is
                // not consulted again.
                @Override
                public void onFinish() {

                    // Percentages become visible, but their text is whatever bind set: for an
                    // open, unanswered poll it was cleared to empty, so these show no numbers
                    // until the row is rebound.
                    holderPoll.tvPerOp1.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp2.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp3.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp4.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp5.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp6.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp7.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp8.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp9.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp10.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp11.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp12.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp13.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp14.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp15.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp16.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp17.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp18.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp19.setVisibility(View.VISIBLE);
                    holderPoll.tvPerOp20.setVisibility(View.VISIBLE);

                    // Disabling every option WebView prevents later selection through them. The
                    // option container click listeners still exist and check expiry from pollItems
                    // on their own.
                    holderPoll.webCenOpt1.setEnabled(false);
                    holderPoll.webCenOpt2.setEnabled(false);
                    holderPoll.webCenOpt3.setEnabled(false);
                    holderPoll.webCenOpt4.setEnabled(false);
                    holderPoll.webCenOpt5.setEnabled(false);
                    holderPoll.webCenOpt6.setEnabled(false);
                    holderPoll.webCenOpt7.setEnabled(false);
                    holderPoll.webCenOpt8.setEnabled(false);
                    holderPoll.webCenOpt9.setEnabled(false);
                    holderPoll.webCenOpt10.setEnabled(false);
                    holderPoll.webCenOpt11.setEnabled(false);
                    holderPoll.webCenOpt12.setEnabled(false);
                    holderPoll.webCenOpt13.setEnabled(false);
                    holderPoll.webCenOpt14.setEnabled(false);
                    holderPoll.webCenOpt15.setEnabled(false);
                    holderPoll.webCenOpt16.setEnabled(false);
                    holderPoll.webCenOpt17.setEnabled(false);
                    holderPoll.webCenOpt18.setEnabled(false);
                    holderPoll.webCenOpt19.setEnabled(false);
                    holderPoll.webCenOpt20.setEnabled(false);

                    holderPoll.tvTimeCounter.setText("Time's up!");
                    holderPoll.etAns.setVisibility(View.GONE);
                    holderPoll.llSave.setVisibility(View.GONE);
                    holderPoll.tvAns.setVisibility(View.VISIBLE);
                    // For user type "S" the answer view stays visible except on "M" polls. For any
                    // other user type it is hidden.
                    if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                        if (PollItem.getPoll_type().equalsIgnoreCase("M")) {
                            holderPoll.tvAns.setVisibility(View.GONE);
                        }
                    } else {
                        holderPoll.tvAns.setVisibility(View.GONE);
                    }
                    holderPoll.llSave.setVisibility(View.GONE);
                }
            };
            w.start();
            // Storing the timer lets the next bind of this holder cancel it before reusing the row
            // for another poll.
            holderPoll.countDownTimer = w;
        } else {
            // An end time already past at bind: the text box is hidden and the counter says
            // "Time's up!". The option colouring below checks this exact text.
            holderPoll.etAns.setVisibility(View.GONE);
            if (pollItems.get(position).getPoll_answer_description() == null) {
                pollItems.get(position).getPoll_type().equalsIgnoreCase("O");
            }
            holderPoll.tvTimeCounter.setText("Time's up!");
        }
        // The poll section is shown for every row. The image views are hidden again here because
        // the poll image block further down decides on its own whether to show them.
        holderPoll.llPoll.setVisibility(View.VISIBLE);
        holderPoll.vImageRootPoll.setVisibility(View.GONE);
        holderPoll.ImageViewClickPoll.setVisibility(View.GONE);
        // The question is rendered as HTML. The appended empty string turns a null question into
        // the text "null" instead of passing null to loadData.
        holderPoll.tvQue.loadData(pollItems.get(position).getPoll_text() + "", "text/html;charset=utf-8", "utf-8");
        // Once the question page has loaded, wrap_content params make the WebView measure again to
        // the height of its content.
        holderPoll.tvQue.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                holderPoll.tvQue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
        holderPoll.tvQue.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));

        // A missing first or last name shows as "null" in the text, because string concatenation
        // turns a null into that word.
        holderPoll.tvUserName.setText(PollItem.getFirst_name() + " " + PollItem.getLast_name());
        holderPoll.tvTime.setText(Utils.feedDate(PollItem.getCreated_at()));

        // Uses the profile image when either the profile or the og image URL is non-empty. On a
        // load error it falls back to the og image, and if that also fails it sets the drawable
        // built from the first and last name, which is also the placeholder while loading.
        if ((PollItem.getUser_profile_image() != null && !PollItem.getUser_profile_image().equalsIgnoreCase("")) || (PollItem.getUser_profile_og_image() != null && !PollItem.getUser_profile_og_image().equalsIgnoreCase(""))) {

            // resize(120, 120) makes Picasso decode the image at that size in pixels instead of
            // its full size.
            Picasso.with(holderPoll.ivUserProfile.getContext())
                    .load(PollItem.getUser_profile_image())
                    .resize(120, 120)
                    .placeholder(Utils.getTextDrawble(context, PollItem.getFirst_name(), PollItem.getLast_name()))
                    .into(holderPoll.ivUserProfile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            try {
                                Picasso.with(holderPoll.ivUserProfile.getContext())
                                        .load(PollItem.getUser_profile_og_image())
                                        .resize(120, 120)
                                        .placeholder(Utils.getTextDrawble(context, PollItem.getFirst_name(), PollItem.getLast_name()))
                                        .into(holderPoll.ivUserProfile, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                holderPoll.ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, PollItem.getFirst_name(), PollItem.getLast_name()));
                                            }
                                        });
                            } catch (Exception ev) {
                                ev.printStackTrace();
                            }
                        }
                    });

        } else {
            // With no image URLs at all, no request is made and the name-based drawable is set
            // straight away.
            holderPoll.ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, PollItem.getFirst_name(), PollItem.getLast_name()));
        }

        // The group line narrows as fields go missing. Group "A", section "2" and semester "5"
        // give " | A Section - 2(5)". Without a semester it gives " | A Section - 2". A null group
        // gives empty text even when a section is present.
        if (PollItem.getGroup_name() != null && PollItem.getSection() != null && PollItem.getSemester() != null) {
            holderPoll.tvGroup.setText(" | " + PollItem.getGroup_name() + " Section - " + PollItem.getSection() + "(" + PollItem.getSemester() + ")");
        } else if (PollItem.getGroup_name() != null && PollItem.getSection() != null) {
            holderPoll.tvGroup.setText(" | " + PollItem.getGroup_name() + " Section - " + PollItem.getSection());
        } else if (PollItem.getGroup_name() != null) {
            holderPoll.tvGroup.setText(" | " + PollItem.getGroup_name());
        } else {
            holderPoll.tvGroup.setText("");
        }

        holderPoll.tvExpired.setVisibility(View.GONE);
        // Expired polls show the answer view. The exception is an "M" poll with a non-empty answer
        // id, because its chosen option is already marked among the options.
        if (PollItem.getPoll_expired()) {
            holderPoll.tvAns.setVisibility(View.VISIBLE);
            if (PollItem.getPoll_type().equalsIgnoreCase("M") && PollItem.getPoll_expired() && PollItem.getId_poll_answer() != null && !PollItem.getId_poll_answer().equalsIgnoreCase("")) {
                holderPoll.tvAns.setVisibility(View.GONE);
            } else {
                // Any "from" other than "mypoll" shows the ended message on a see-through
                // background. For "mypoll" or null, the answer view is hidden instead.
                if (from != null && !from.equalsIgnoreCase("mypoll")) {
                    holderPoll.tvAns.setVisibility(View.VISIBLE);
                    holderPoll.tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                    holderPoll.tvAns.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            holderPoll.tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    });
                    holderPoll.tvAns.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground_trans));
                } else {
                    holderPoll.tvAns.setVisibility(View.GONE);
                }
            }
        } else {
            holderPoll.tvExpired.setVisibility(View.GONE);
        }

        // The poll image area shows only when the file name has text after trimming. On a load
        // error the og file name is tried next, and a second failure is ignored.
        if (pollItems.get(position).getPoll_file_name() != null && pollItems.get(position).getPoll_file_name().trim().length() > 0) {
            holderPoll.vImageRootPoll.setVisibility(View.VISIBLE);
            holderPoll.ImageViewClickPoll.setVisibility(View.GONE);
            Picasso.with(holderPoll.ivFeedCenterPoll.getContext())
                    .load(pollItems.get(position).getPoll_file_name())
                    .placeholder(R.drawable.picasso_loader)
                    .into(holderPoll.ivFeedCenterPoll, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            try {
                                // This callback reads pollItems at the position captured when the
                                // row was bound, so it loads the og image of the poll that sat at
                                // that index then.
                                Picasso.with(holderPoll.ivFeedCenterPoll.getContext())
                                        .load(pollItems.get(position).getPoll_og_file_name())
                                        .placeholder(R.drawable.picasso_loader)
                                        .into(holderPoll.ivFeedCenterPoll, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                            } catch (Exception ev) {
                                ev.printStackTrace();
                            }
                        }
                    });
        }


        // For "M" polls, slot n is filled from entry n − 1, and only while the option list has
        // more than n − 1 entries. A poll with 3 options fills slots 1 to 3 and leaves 4 to 20
        // hidden by setOptionsBlank. Entries past the twentieth are never shown.
        if (pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 0) {
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.llOpt1.setVisibility(View.VISIBLE);
                // The poll answer value from the server is shown as a percentage by appending "%".
                // Null shows as "null%".
                holderPoll.tvPerOp1.setText(pollItems.get(position).getDataOpt().get(0).getPollanswer() + "%");
                // Option text is rendered as HTML in its own WebView, which is also the view whose
                // touches TouchListner turns into a selection.
                holderPoll.webCenOpt1.loadData(pollItems.get(position).getDataOpt().get(0).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                // The result colouring depends on the counter text containing "Time's up". It
                // therefore runs only for polls whose end had already passed at bind time; a
                // countdown that ends later does not recolour the options.
                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    // Ids are compared as strings after concatenation, so numeric and text ids
                    // compare alike. A null on either side becomes the text "null".
                    if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        // The correct option gets the not_att look. Every other option gets the
                        // plain white and gray look, which also clears any blue left in a recycled
                        // row.
                        holderPoll.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt1.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                // The option this user chose (id_poll_option) is painted blue. Because this runs
                // after the colouring above, it overrides that colouring for the chosen slot.
                if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        // After the end, a chosen option stays blue when it is the correct one, or
                        // when the correct answer is the empty string. Otherwise it turns red. For
                        // example, chosen 12 with correct 12 stays blue; chosen 12 with correct 14
                        // turns red while option 14 keeps the not_att look.
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 2 repeats slot 1's steps with entry 1 and appears only for polls with at least
            // two options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 1) {
                holderPoll.llOpt2.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp2.setText(pollItems.get(position).getDataOpt().get(1).getPollanswer() + "%");
                holderPoll.webCenOpt2.loadData(pollItems.get(position).getDataOpt().get(1).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            holderPoll.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            holderPoll.llOpt2.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            holderPoll.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            holderPoll.llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt2.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 3 uses entry 2 and needs at least three options. Its colouring rules match slot
            // 1's exactly.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 2) {
                holderPoll.llOpt3.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp3.setText(pollItems.get(position).getDataOpt().get(2).getPollanswer() + "%");
                holderPoll.webCenOpt3.loadData(pollItems.get(position).getDataOpt().get(2).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt3.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt3.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 4, entry 3, shown for four or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 3) {
                holderPoll.llOpt4.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp4.setText(pollItems.get(position).getDataOpt().get(3).getPollanswer() + "%");
                holderPoll.webCenOpt4.loadData(pollItems.get(position).getDataOpt().get(3).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt4.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt4.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 5, entry 4, shown for five or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 4) {
                holderPoll.llOpt5.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp5.setText(pollItems.get(position).getDataOpt().get(4).getPollanswer() + "%");
                holderPoll.webCenOpt5.loadData(pollItems.get(position).getDataOpt().get(4).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt5.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt5.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 6, entry 5. Each slot reads the same id_poll_option and correct_answer, so at
            // most one slot is painted blue and at most one gets the not_att look, provided option
            // ids are unique.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 5) {
                holderPoll.llOpt6.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp6.setText(pollItems.get(position).getDataOpt().get(5).getPollanswer() + "%");
                holderPoll.webCenOpt6.loadData(pollItems.get(position).getDataOpt().get(5).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt6.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt6.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 7, entry 6, shown for seven or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 6) {
                holderPoll.llOpt7.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp7.setText(pollItems.get(position).getDataOpt().get(6).getPollanswer() + "%");
                holderPoll.webCenOpt7.loadData(pollItems.get(position).getDataOpt().get(6).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt7.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt7.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 8, entry 7, shown for eight or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 7) {
                holderPoll.llOpt8.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp8.setText(pollItems.get(position).getDataOpt().get(7).getPollanswer() + "%");
                holderPoll.webCenOpt8.loadData(pollItems.get(position).getDataOpt().get(7).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt8.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt8.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 9, entry 8, shown for nine or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 8) {
                holderPoll.llOpt9.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp9.setText(pollItems.get(position).getDataOpt().get(8).getPollanswer() + "%");
                holderPoll.webCenOpt9.loadData(pollItems.get(position).getDataOpt().get(8).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt9.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt9.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 10, entry 9, shown for ten or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 9) {
                holderPoll.llOpt10.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp10.setText(pollItems.get(position).getDataOpt().get(9).getPollanswer() + "%");
                holderPoll.webCenOpt10.loadData(pollItems.get(position).getDataOpt().get(9).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt10.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt10.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 11, entry 10, shown for eleven or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 10) {
                holderPoll.llOpt11.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp11.setText(pollItems.get(position).getDataOpt().get(10).getPollanswer() + "%");
                holderPoll.webCenOpt11.loadData(pollItems.get(position).getDataOpt().get(10).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt11.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt11.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 12, entry 11, shown for twelve or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 11) {
                holderPoll.llOpt12.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp12.setText(pollItems.get(position).getDataOpt().get(11).getPollanswer() + "%");
                holderPoll.webCenOpt12.loadData(pollItems.get(position).getDataOpt().get(11).getOptiontext(), "text/html;charset=utf-8", "utf-8");

                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt12.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt12.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 13, entry 12, shown for thirteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 12) {
                holderPoll.llOpt13.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp13.setText(pollItems.get(position).getDataOpt().get(12).getPollanswer() + "%");
                holderPoll.webCenOpt13.loadData(pollItems.get(position).getDataOpt().get(12).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt13.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt13.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 14, entry 13, shown for fourteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 13) {
                holderPoll.llOpt14.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp14.setText(pollItems.get(position).getDataOpt().get(13).getPollanswer() + "%");
                holderPoll.webCenOpt14.loadData(pollItems.get(position).getDataOpt().get(13).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt14.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt14.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 15, entry 14, shown for fifteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 14) {
                holderPoll.llOpt15.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp15.setText(pollItems.get(position).getDataOpt().get(14).getPollanswer() + "%");
                holderPoll.webCenOpt15.loadData(pollItems.get(position).getDataOpt().get(14).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt15.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt15.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 16, entry 15, shown for sixteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 15) {
                holderPoll.llOpt16.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp16.setText(pollItems.get(position).getDataOpt().get(15).getPollanswer() + "%");
                holderPoll.webCenOpt16.loadData(pollItems.get(position).getDataOpt().get(15).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt16.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt16.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 17, entry 16, shown for seventeen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 16) {
                holderPoll.llOpt17.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp17.setText(pollItems.get(position).getDataOpt().get(16).getPollanswer() + "%");
                holderPoll.webCenOpt17.loadData(pollItems.get(position).getDataOpt().get(16).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt17.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt17.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 18, entry 17, shown for eighteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 17) {
                holderPoll.llOpt18.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp18.setText(pollItems.get(position).getDataOpt().get(17).getPollanswer() + "%");
                holderPoll.webCenOpt18.loadData(pollItems.get(position).getDataOpt().get(17).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt18.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }
                if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt18.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 19, entry 18, shown for nineteen or more options.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 18) {
                holderPoll.llOpt19.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp19.setText(pollItems.get(position).getDataOpt().get(18).getPollanswer() + "%");
                holderPoll.webCenOpt19.loadData(pollItems.get(position).getDataOpt().get(18).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt19.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }
                if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt19.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }
            // Slot 20, entry 19, the last slot. A twenty-first option would need another slot in
            // the holder and in the layout.
            if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 19) {
                holderPoll.llOpt20.setVisibility(View.VISIBLE);
                Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                holderPoll.tvPerOp20.setText(pollItems.get(position).getDataOpt().get(19).getPollanswer() + "%");
                holderPoll.webCenOpt20.loadData(pollItems.get(position).getDataOpt().get(19).getOptiontext(), "text/html;charset=utf-8", "utf-8");


                if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                    if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                        holderPoll.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                        holderPoll.llOpt20.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                        holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                    } else {
                        holderPoll.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                        holderPoll.llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);
                        holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    }
                }

                if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                    holderPoll.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                    holderPoll.llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                    holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                    if (holderPoll.tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") || (pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                            holderPoll.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                            holderPoll.llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                            holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        } else {
                            holderPoll.tvLeftOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                            holderPoll.llOpt20.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                            holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                        }
                    }
                }
            }

            // An open poll with no chosen option shows the Save area and clears every percentage
            // text and background, so no result numbers appear before an answer. This uses
            // id_poll_option, while the option click handlers test id_poll_answer.
            if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_option() == null) {
                holderPoll.llSave.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                holderPoll.tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

                holderPoll.tvPerOp1.setText("");
                holderPoll.tvPerOp2.setText("");
                holderPoll.tvPerOp3.setText("");
                holderPoll.tvPerOp4.setText("");
                holderPoll.tvPerOp5.setText("");
                holderPoll.tvPerOp6.setText("");
                holderPoll.tvPerOp7.setText("");
                holderPoll.tvPerOp8.setText("");
                holderPoll.tvPerOp9.setText("");
                holderPoll.tvPerOp10.setText("");
                holderPoll.tvPerOp11.setText("");
                holderPoll.tvPerOp12.setText("");
                holderPoll.tvPerOp13.setText("");
                holderPoll.tvPerOp14.setText("");
                holderPoll.tvPerOp15.setText("");
                holderPoll.tvPerOp16.setText("");
                holderPoll.tvPerOp17.setText("");
                holderPoll.tvPerOp18.setText("");
                holderPoll.tvPerOp19.setText("");
                holderPoll.tvPerOp20.setText("");
            } else {
                // Once the poll has ended or an option is recorded, every percentage view is made
                // visible and the Save area is hidden, so the row only shows results.
                holderPoll.tvPerOp1.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp2.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp3.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp4.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp5.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp6.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp7.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp8.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp9.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp10.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp11.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp12.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp13.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp14.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp15.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp16.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp17.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp18.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp19.setVisibility(View.VISIBLE);
                holderPoll.tvPerOp20.setVisibility(View.VISIBLE);
                holderPoll.llSave.setVisibility(View.GONE);
            }
        } else {
            // Non-"M" polls, which include "O", show a stored answer description read-only as HTML
            // on the primary colour. With no description, the text box and Save area are shown.
            if (pollItems.get(position).getPoll_answer_description() != null && !pollItems.get(position).getPoll_answer_description().trim().equalsIgnoreCase("")) {
                holderPoll.tvAns.setVisibility(View.VISIBLE);
                holderPoll.etAns.setVisibility(View.GONE);
                holderPoll.tvAns.loadData(pollItems.get(position).getPoll_answer_description() + "", "text/html;charset=utf-8", "utf-8");
                holderPoll.tvAns.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        holderPoll.tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
                holderPoll.tvAns.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holderPoll.llSave.setVisibility(View.GONE);
            } else {
                holderPoll.etAns.setVisibility(View.VISIBLE);
                holderPoll.llSave.setVisibility(View.VISIBLE);
                // A negative remaining time means the poll has ended. For an "O" poll that has no
                // answer, the input is swapped for the ended message, shown only to user type "S"
                // outside "mypoll"; the Save area is hidden either way.
                if (mDate.contains("-")) {
                    if (pollItems.get(position).getPoll_answer_description() == null) {
                        if (pollItems.get(position).getPoll_type().equalsIgnoreCase("O")) {
                            holderPoll.etAns.setVisibility(View.GONE);
                            holderPoll.tvAns.setVisibility(View.VISIBLE);
                            if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                                if (from != null && !from.equalsIgnoreCase("mypoll")) {
                                    holderPoll.tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                                    holderPoll.tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            holderPoll.tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    holderPoll.tvAns.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground_trans));
                                } else {
                                    holderPoll.tvAns.setVisibility(View.GONE);
                                }
                            } else {
                                holderPoll.tvAns.setVisibility(View.GONE);
                            }
                            holderPoll.llSave.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A poll still running with no stored answer keeps the input open and hides
                    // the answer view.
                    holderPoll.tvAns.setVisibility(View.GONE);
                }
            }
        }
        // An activated flag of "0" turns Save into Publish. The tag is what the click handler
        // tests, so the text and the tag must change together. A countdown started above keeps
        // writing its own text on each tick over "Saved poll!".
        if (pollItems.get(position).getActivated().equalsIgnoreCase("0")) {
            holderPoll.tvSavePoll.setText("Publish");
            holderPoll.tvSavePoll.setTag("Publish");
            holderPoll.etAns.setVisibility(View.GONE);
            holderPoll.tvTimeCounter.setText("Saved poll!");
        } else {
            holderPoll.tvSavePoll.setTag("Save");
            holderPoll.tvSavePoll.setText("Save");
        }

        // A start value above 1 from feedDateReverce is treated as a poll that has not started.
        // The counter shows the start date and the poll's length, and Save and the text box are
        // hidden.
        if (Long.parseLong(Utils.feedDateReverce(PollItem.getStart_time())) > 1) {
            String startTimeZone = Utils.getCustomDateStringToZoneMonth(PollItem.getStart_time(), true);
            new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
            startTimeZone = "Start on : " + startTimeZone;
            String DiffBetweenTwoDate = Utils.DiffBetweenTwoDate(PollItem.getStart_time(), PollItem.getEnd_time());
            // Length in whole units: 90,000,000 ms shows "1 d", 7,200,000 shows "2 hr" and 600,000
            // shows "10 min". A length of 300,000 ms or less matches no branch and leaves the
            // counter text as it was. 24·60·60·1000 is 86,400,000, which still fits in an int.
            if (Long.parseLong(DiffBetweenTwoDate) > (24 * 60 * 60 * 1000)) {
                holderPoll.tvTimeCounter.setText(startTimeZone + " \nPoll duration : " + Long.parseLong(DiffBetweenTwoDate) / 1000 / 60 / 60 / 24 + " d");
            } else if (Long.parseLong(DiffBetweenTwoDate) > (60 * 60 * 1000)) {
                holderPoll.tvTimeCounter.setText(startTimeZone + " \nPoll duration : " + Long.parseLong(DiffBetweenTwoDate) / 1000 / 60 / 60 + " hr");
            } else if (Long.parseLong(DiffBetweenTwoDate) > (5 * 60 * 1000)) {
                holderPoll.tvTimeCounter.setText(startTimeZone + " \nPoll duration : " + Long.parseLong(DiffBetweenTwoDate) / 1000 / 60 + " min");
            }

            holderPoll.llSave.setVisibility(View.GONE);
            holderPoll.etAns.setVisibility(View.GONE);
        }

        // In the "mypoll" list, rows never offer Save or the text box, whatever the blocks above
        // chose.
        if(from!=null&&from.equalsIgnoreCase("mypoll")){
            holderPoll.llSave.setVisibility(View.GONE);
            holderPoll.etAns.setVisibility(View.GONE);
        }

        // Save validates the input for this row, then sends an answer, publishes the poll, or
        // first fetches fresh details when can_answer is "0". All request values go through the
        // shared fields read by callPollAnswer and callPollPublish.
        holderPoll.tvSavePoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pollIdOption is shared by every row, so an option picked in another row is
                // dropped here unless its id belongs to this poll. That stops it from being sent
                // with this poll's answer.
                if (!isOptionOf(pollItems.get(position), pollIdOption)) {
                    pollIdOption = "";
                }
                // Goes ahead when there is typed text or a chosen option. Which of the two the
                // poll really needs is checked further down by poll type.
                if (holderPoll.etAns.getText().toString().trim().length() > 0 || (pollIdOption != null && !pollIdOption.equalsIgnoreCase(""))) {

                    // When can_answer is "0", the row's views are kept in fields and fresh details
                    // are requested. successListenerPoll then does the sending, and this click
                    // does nothing more. A null can_answer takes the direct path below.
                    if (pollItems.get(position).getCan_answer() != null && pollItems.get(position).getCan_answer().equalsIgnoreCase("0")) {
                        saveText = holderPoll.tvSavePoll;
                        etText = holderPoll.etAns;
                        llSave = holderPoll.llSave;
                        tvAns = holderPoll.tvAns;
                        callPollDetail(pollItems.get(position).getId_poll());
                        return;
                    } else {
                        // The keyboard is hidden before any request, so it is closed whichever
                        // branch runs.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(holderPoll.tvSavePoll.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Publishing hides the Save area straight away and does not wait for the
                        // reply.
                        if (holderPoll.tvSavePoll.getTag().equals("Publish")) {
                            pollId = "" + pollItems.get(position).getId_poll();
                            holderPoll.llSave.setVisibility(View.GONE);
                            callPollPublish();
                        } else {
                            // Concatenation turns a null type into "null", which is handled like a
                            // choice poll in the branches below.
                            poll_type = pollItems.get(position).getPoll_type() + "";
                            if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                                if (holderPoll.etAns.getText().toString().trim().length() > 0) {
                                    holderPoll.llSave.setVisibility(View.GONE);
                                    pollId = "" + pollItems.get(position).getId_poll();
                                    // The untrimmed text is kept as the answer and shown in the
                                    // answer WebView as HTML, on the primary colour, before the
                                    // request is sent.
                                    poll_answer_text = holderPoll.etAns.getText().toString() + "";
                                    if (poll_type.equalsIgnoreCase("O")) {
                                        holderPoll.etAns.setVisibility(View.GONE);
                                        holderPoll.tvAns.setVisibility(View.VISIBLE);
                                        holderPoll.tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                        holderPoll.tvAns.setWebViewClient(new WebViewClient() {
                                            public void onPageFinished(WebView view, String url) {
                                                holderPoll.tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                        holderPoll.tvAns.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                    }
                                    // Sent only after all four shared fields are set for this
                                    // poll, since callPollAnswer reads them directly.
                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(context, "The poll text is required.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                                }
                            } else if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                // A choice poll sends the chosen option id through pollIdOption
                                // with empty answer text and hides the Save area at once.
                                holderPoll.llSave.setVisibility(View.GONE);
                                pollId = "" + pollItems.get(position).getId_poll();
                                poll_answer_text = "";
                                if (poll_type.equalsIgnoreCase("O")) {
                                    holderPoll.etAns.setVisibility(View.GONE);
                                    holderPoll.tvAns.setVisibility(View.VISIBLE);
                                    holderPoll.tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                    holderPoll.tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            holderPoll.tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    holderPoll.tvAns.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                }
                                callPollAnswer();
                            } else {
                                // Reached when a non-"O" poll has typed text but no valid option.
                                // The text alone does not count as an answer here.
                                Utils.ToastCustomActivity(context, "Poll option selection is required", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                            }
                        }
                    }
                } else {
                    // With neither text nor an option, the toast asks for whatever this poll type
                    // needs: an option for "M", text for any other type.
                    if (pollItems.get(position).getPoll_type() != null && pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {
                        Utils.ToastCustomActivity(context, "Poll option selection is required", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(context, "The poll text is required.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                    }
                }
            }
        });

        // Each option WebView passes its touches, together with its slot's views and zero-based
        // index, to TouchListner. Returning false leaves the event for the WebView and its parents
        // to handle as usual.
        holderPoll.webCenOpt1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt1, holderPoll.llOpt1, holderPoll.tvPerOp1, holderPoll.tvLeftOpt1, 0);
                return false;
            }
        });
        holderPoll.webCenOpt2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt2, holderPoll.llOpt2, holderPoll.tvPerOp2, holderPoll.tvLeftOpt2, 1);
                return false;
            }
        });
        holderPoll.webCenOpt3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt3, holderPoll.llOpt3, holderPoll.tvPerOp3, holderPoll.tvLeftOpt3, 2);
                return false;
            }
        });
        holderPoll.webCenOpt4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt4, holderPoll.llOpt4, holderPoll.tvPerOp4, holderPoll.tvLeftOpt4, 3);
                return false;
            }
        });
        holderPoll.webCenOpt5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt5, holderPoll.llOpt5, holderPoll.tvPerOp5, holderPoll.tvLeftOpt5, 4);
                return false;
            }
        });
        holderPoll.webCenOpt6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt6, holderPoll.llOpt6, holderPoll.tvPerOp6, holderPoll.tvLeftOpt6, 5);
                return false;
            }
        });
        holderPoll.webCenOpt7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt7, holderPoll.llOpt7, holderPoll.tvPerOp7, holderPoll.tvLeftOpt7, 6);
                return false;
            }
        });
        holderPoll.webCenOpt8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt8, holderPoll.llOpt8, holderPoll.tvPerOp8, holderPoll.tvLeftOpt8, 7);
                return false;
            }
        });
        holderPoll.webCenOpt9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt9, holderPoll.llOpt9, holderPoll.tvPerOp9, holderPoll.tvLeftOpt9, 8);
                return false;
            }
        });
        holderPoll.webCenOpt10.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt10, holderPoll.llOpt10, holderPoll.tvPerOp10, holderPoll.tvLeftOpt10, 9);
                return false;
            }
        });
        holderPoll.webCenOpt11.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt11, holderPoll.llOpt11, holderPoll.tvPerOp11, holderPoll.tvLeftOpt11, 10);
                return false;
            }
        });
        holderPoll.webCenOpt12.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt12, holderPoll.llOpt12, holderPoll.tvPerOp12, holderPoll.tvLeftOpt12, 11);
                return false;
            }
        });
        holderPoll.webCenOpt13.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt13, holderPoll.llOpt13, holderPoll.tvPerOp13, holderPoll.tvLeftOpt13, 12);
                return false;
            }
        });
        holderPoll.webCenOpt14.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt14, holderPoll.llOpt14, holderPoll.tvPerOp14, holderPoll.tvLeftOpt14, 13);
                return false;
            }
        });
        holderPoll.webCenOpt15.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt15, holderPoll.llOpt15, holderPoll.tvPerOp15, holderPoll.tvLeftOpt15, 14);
                return false;
            }
        });
        holderPoll.webCenOpt16.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt16, holderPoll.llOpt16, holderPoll.tvPerOp16, holderPoll.tvLeftOpt16, 15);
                return false;
            }
        });
        holderPoll.webCenOpt17.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt17, holderPoll.llOpt17, holderPoll.tvPerOp17, holderPoll.tvLeftOpt17, 16);
                return false;
            }
        });
        holderPoll.webCenOpt18.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt18, holderPoll.llOpt18, holderPoll.tvPerOp18, holderPoll.tvLeftOpt18, 17);
                return false;
            }
        });
        holderPoll.webCenOpt19.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt19, holderPoll.llOpt19, holderPoll.tvPerOp19, holderPoll.tvLeftOpt19, 18);
                return false;
            }
        });
        holderPoll.webCenOpt20.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TouchListner(v, event, position, holderPoll, holderPoll.webCenOpt20, holderPoll.llOpt20, holderPoll.tvPerOp20, holderPoll.tvLeftOpt20, 19);
                return false;
            }
        });

        // Clicking the option container selects it under the same rule as a tap on its WebView:
        // the poll has not ended and has no answer id. When that rule fails, only this slot's
        // WebView is disabled.
        holderPoll.llOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    // Only the id is stored; nothing is sent. Save later checks with isOptionOf
                    // that the id belongs to its own poll.
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt1, holderPoll.llOpt1, holderPoll.tvPerOp1);
                } else {
                    holderPoll.webCenOpt1.setEnabled(false);
                }
            }
        });
        // Slot 2 container: stores entry 1's id and highlights slot 2.
        holderPoll.llOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt2, holderPoll.llOpt2, holderPoll.tvPerOp2);
                } else {
                    holderPoll.webCenOpt2.setEnabled(false);
                }
            }
        });
        // Slot 3 container: entry 2. Each of these listeners indexes getDataOpt directly, which
        // works because a slot is only visible when its entry exists.
        holderPoll.llOpt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt3, holderPoll.llOpt3, holderPoll.tvPerOp3);
                }  else {
                    holderPoll.webCenOpt3.setEnabled(false);
                }
            }
        });
        // Slot 4 container: entry 3.
        holderPoll.llOpt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt4, holderPoll.llOpt4, holderPoll.tvPerOp4);
                }  else {
                    holderPoll.webCenOpt4.setEnabled(false);
                }
            }
        });
        // Slot 5 container: entry 4.
        holderPoll.llOpt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt5, holderPoll.llOpt5, holderPoll.tvPerOp5);
                }  else {
                    holderPoll.webCenOpt5.setEnabled(false);
                }
            }
        });
        // Slot 6 container: entry 5.
        holderPoll.llOpt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt6, holderPoll.llOpt6, holderPoll.tvPerOp6);
                }  else {
                    holderPoll.webCenOpt6.setEnabled(false);
                }
            }
        });
        // Slot 7 container: entry 6.
        holderPoll.llOpt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt7, holderPoll.llOpt7, holderPoll.tvPerOp7);
                } else {
                    holderPoll.webCenOpt7.setEnabled(false);
                }
            }
        });
        // Slot 8 container: entry 7.
        holderPoll.llOpt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt8, holderPoll.llOpt8, holderPoll.tvPerOp8);
                }  else {
                    holderPoll.webCenOpt8.setEnabled(false);
                }
            }
        });
        // Slot 9 container: entry 8.
        holderPoll.llOpt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt9, holderPoll.llOpt9, holderPoll.tvPerOp9);
                }  else {
                    holderPoll.webCenOpt9.setEnabled(false);
                }
            }
        });
        // Slot 10 container: entry 9.
        holderPoll.llOpt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt10, holderPoll.llOpt10, holderPoll.tvPerOp10);
                }  else {

                    holderPoll.webCenOpt10.setEnabled(false);
                }
            }
        });
        // Slot 11 container: entry 10.
        holderPoll.llOpt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt11, holderPoll.llOpt11, holderPoll.tvPerOp11);
                }  else {
                    holderPoll.webCenOpt11.setEnabled(false);
                }
            }
        });
        // Slot 12 container: entry 11.
        holderPoll.llOpt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt12, holderPoll.llOpt12, holderPoll.tvPerOp12);
                }  else {
                    holderPoll.webCenOpt12.setEnabled(false);
                }
            }
        });
        // Slot 13 container: entry 12.
        holderPoll.llOpt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt13, holderPoll.llOpt13, holderPoll.tvPerOp13);
                }  else {
                    holderPoll.webCenOpt13.setEnabled(false);
                }
            }
        });
        // Slot 14 container: entry 13.
        holderPoll.llOpt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt14, holderPoll.llOpt14, holderPoll.tvPerOp14);
                }  else {
                    holderPoll.webCenOpt14.setEnabled(false);
                }
            }
        });
        // Slot 15 container: entry 14.
        holderPoll.llOpt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt15, holderPoll.llOpt15, holderPoll.tvPerOp15);
                }  else {
                    holderPoll.webCenOpt15.setEnabled(false);
                }
            }
        });
        // Slot 16 container: entry 15.
        holderPoll.llOpt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt16, holderPoll.llOpt16, holderPoll.tvPerOp16);
                }  else {
                    holderPoll.webCenOpt16.setEnabled(false);
                }
            }
        });
        // Slot 17 container: entry 16.
        holderPoll.llOpt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt17, holderPoll.llOpt17, holderPoll.tvPerOp17);
                }  else {
                    holderPoll.webCenOpt17.setEnabled(false);
                }
            }
        });
        // Slot 18 container: entry 17.
        holderPoll.llOpt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt18, holderPoll.llOpt18, holderPoll.tvPerOp18);
                }  else {
                    holderPoll.webCenOpt18.setEnabled(false);
                }
            }
        });
        // Slot 19 container: entry 18.
        holderPoll.llOpt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt19, holderPoll.llOpt19, holderPoll.tvPerOp19);
                }  else {
                    holderPoll.webCenOpt19.setEnabled(false);
                }
            }
        });
        // Slot 20 container: entry 19, the last slot.
        holderPoll.llOpt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                    pollIdOption = "" + pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner();
                    setbackgroundResource(holderPoll, holderPoll.tvLeftOpt20, holderPoll.llOpt20, holderPoll.tvPerOp20);
                }  else {
                    holderPoll.webCenOpt20.setEnabled(false);
                }
            }
        });

    }

    /**
     * The row count is the current size of pollItems, which grows only through addItemsToList.
     */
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

        // The left labels, percentages and containers are reset in three passes of twenty. All of
        // them must run before the three highlight calls at the end.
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

        // These three run last so that the chosen slot keeps the blue look after all slots were
        // reset above.
        ansbtn.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
        dottedline.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
        percnt.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
    }

    /**
     * Hides all twenty slots. A recycled holder keeps the visibility from the poll it showed
     * before, so slots must be hidden before only the used ones are shown again.
     */
    private void setOptionsBlank(CellPollsViewHolder holder) {
        // Hiding every container first means only the slots bind fills for this poll become
        // visible again.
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

        // Calling setbackgroundResource with slot 1 resets every slot's look. The next three lines
        // then undo the blue it gives slot 1, leaving no slot highlighted.
        setbackgroundResource(holder, holder.tvLeftOpt1, holder.llOpt1, holder.tvPerOp1);
        holder.tvLeftOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        holder.llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
        holder.tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        // Re-enables all twenty option WebViews, because a finished countdown or a refused click
        // may have disabled them for the poll this holder showed before.
        holder.webCenOpt1.setEnabled(true);
        holder.webCenOpt2.setEnabled(true);
        holder.webCenOpt3.setEnabled(true);
        holder.webCenOpt4.setEnabled(true);
        holder.webCenOpt5.setEnabled(true);
        holder.webCenOpt6.setEnabled(true);
        holder.webCenOpt7.setEnabled(true);
        holder.webCenOpt8.setEnabled(true);
        holder.webCenOpt9.setEnabled(true);
        holder.webCenOpt10.setEnabled(true);
        holder.webCenOpt11.setEnabled(true);
        holder.webCenOpt12.setEnabled(true);
        holder.webCenOpt13.setEnabled(true);
        holder.webCenOpt14.setEnabled(true);
        holder.webCenOpt15.setEnabled(true);
        holder.webCenOpt16.setEnabled(true);
        holder.webCenOpt17.setEnabled(true);
        holder.webCenOpt18.setEnabled(true);
        holder.webCenOpt19.setEnabled(true);
        holder.webCenOpt20.setEnabled(true);
    }

    /**
     * Returns true only when optionId equals, as a string, the id of one of the poll's options. A
     * null id or a null option list gives false. Every entry is cast to PollDataPollOption, so the
     * list must hold only that type.
     */
    private boolean isOptionOf(PollsAllData item, String optionId) {
        if (optionId == null || item.getDataOpt() == null) return false;
        for (Object option : item.getDataOpt()) {
            // The option id is turned into a string by concatenation, so a null option id compares
            // as "null".
            if (optionId.equals("" + ((PollDataPollOption) option).getIdpolloptionInner())) return true;
        }
        return false;
    }

    /**
     * Sends the shared pollId, poll_answer_text, poll_type and pollIdOption. The second argument
     * is always empty. When offline, it only shows a toast and sends nothing.
     */
    private void callPollAnswer() {
        if (Utils.isConnected(context)) {
            APICommunicator apiCommunicator = new APICommunicator();
            // The request reads the shared fields at call time, so pollId, poll_answer_text,
            // poll_type and pollIdOption must all belong to the same poll before this runs. The
            // reply goes to successListenerPollAns or errorListenerPollAns.
            apiCommunicator.callPollAnswer(context,
                    pollId, "", poll_answer_text, poll_type, pollIdOption, successListenerPollAns, errorListenerPollAns);
            pollIdOption = ""; // one field for every row: an option picked here must not go with another poll's Save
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
            // pollId must already hold the poll to publish. The reply goes to
            // successListenerPublish, and errors go to the shared errorListener, which shows
            // nothing.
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

        // A toArray into an array of the exact size fills and returns that same array, so the
        // result has one slot per match.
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

            // Each branch records its WebView right after starting the request. The reply arrives
            // later on the main thread, by which time the field is already set for its listener.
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
        /**
         * A WebView, so both stored answers and freshly typed ones are rendered as HTML rather
         * than shown as plain text.
         */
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
        /**
         * Its text also serves as state: the option colouring in bind checks it for "Time's up",
         * so changing the wording of that message changes how results are coloured.
         */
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
        /**
         * Holds the Save or Publish button. Bind, the Save click, successListenerPoll and the
         * countdown finish all toggle its visibility.
         */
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
        /**
         * Not bound by ButterKnife. It is set only when bind starts a countdown and is cancelled
         * at the next bind of this holder.
         */
        CountDownTimer countDownTimer;

        public CellPollsViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, so the twenty-slot lookups happen when the row is
            // created, not on every bind.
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
        // Inflated with no parent, because the dialog becomes the view's parent through setView.
        final View logoutAlert = layoutInflaterMain.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(logoutAlert);
        // create() has already built the window, so getWindow returns it here. The transparent
        // drawable removes the default dialog frame around the custom layout.
        deleteDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitlelogout = (TextView) logoutAlert
                .findViewById(R.id.tvtitle);
        // The empty-string prefix turns a null title into "null" rather than passing null to
        // setText.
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
        // The second button and its divider are hidden, so the dialog shows a single OK action.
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
        // getAction rather than getActionMasked is used, so the down and up events of a second
        // finger carry pointer index bits and match neither case.
        int eventaction = event.getAction();

        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                // Recorded in the adapter-wide field, so a down in one row and an up in another
                // are timed as if they were one touch.
                m_DownTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                // Down at 5,000 and up at 5,080 is 80 ms, which counts as a tap. Up at 5,150 is
                // 150 ms, which is ignored. The break sits inside the if, but in both outcomes the
                // switch ends here.
                if ((event.getEventTime() - m_DownTime) <= MAX_TOUCH_DURATION) {
                    // Reads the poll at the position captured in bind, so the rule tests the poll
                    // that was bound to the row.
                    if (!pollItems.get(pos).getPoll_expired() && pollItems.get(pos).getId_poll_answer() == null) {
                        // Only the option id is stored. Nothing is sent until callPollAnswer runs.
                        pollIdOption = "" + pollItems.get(pos).getDataOpt().get(i).getIdpolloptionInner();
                        // The tapped slot's views are highlighted after all twenty are reset, the
                        // same as for a container click.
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
        // Parsing uses the user's zone from Config.currentTimeZone. TimeZone.getTimeZone returns
        // GMT for an id it does not recognise.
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
            // A parse failure on either string goes to the catch and leaves time_s null.
            // SimpleDateFormat.parse reads only the leading date and time and ignores any text
            // after them.
            d1 = format.parse(currentTime);
            d2 = format.parse(time);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // Integer division splits the milliseconds into fields. 86,400,000 ms is one day, and
            // that value still fits in an int multiply.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // Days are not wrapped by a modulus. For example, 266,400,000 ms gives 3 days and
            // (266,400,000 / 3,600,000) % 24 = 2 hours.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            // The "00" pattern pads single digits, so 1 prints as 01. Hours, minutes and seconds
            // here never go past 23 or 59 in size.
            NumberFormat f = new DecimalFormat("00");

            time_s = diffDays + " day" + " | " + f.format(diffHours) + ":" + f.format(diffMinutes) + ":" + f.format(diffSeconds);
            if (diffDays > 1)
                time_s = diffDays + " days" + " | " + f.format(diffHours) + ":" + f.format(diffMinutes) + ":" + f.format(diffSeconds);
        } catch (Exception e) {
            // The exception is only printed, and the caller gets null.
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
                // The reply goes to successListenerPoll, which expects saveText, etText, llSave
                // and tvAns to be set already; the Save click sets them before calling this
                // method.
                apiCommunicator.callPollDetailsAPI(context,
                        "" + idpoll, "1", successListenerPoll, errorListener);
            }
        } catch (Exception ex) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ex.printStackTrace();
        }
    }
}
