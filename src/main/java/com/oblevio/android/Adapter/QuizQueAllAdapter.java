/*
 * Binds a list of quiz questions into RecyclerView cards and sends each answer to the server.
 * onBindViewHolder renders the question HTML and an optional question image, then one of three
 * answer areas chosen by question type: up to thirty tappable option slots for "M", a nested
 * match-the-following list for "MF", or free text with an optional attached image for any other
 * type. Option taps and the Save button write adapter-wide fields (id_quiz, id_quiz_question,
 * id_answer_option, answer_text, file, remove_original_image) and then call callPollAnswer, which
 * sends exactly those values, so each write must happen right before the call. Replies land in
 * successListenerQuizAns or errorListenerQuizAns, which reset those fields or the row's Save
 * label. A separate media-parser path fetches embed HTML for a link and loads it into one of three
 * WebView slots.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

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
import com.oblevio.android.Model.QuizAnswerOptionData4;
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import java.util.HashMap;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Bind;
import butterknife.ButterKnife;
import com.oblevio.android.RestApi.APICommunicator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Keeps the caller's list object itself, not a copy, so addItemsToList appends to the same list
 * the caller holds. The Context is used for inflating rows, toasts, connectivity checks, the
 * keyboard service and starting PhotoDisplayActivity, so it has to be one that can start an
 * activity.
 */
public class QuizQueAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * The empty list created here is replaced in the constructor by the caller's list.
     */
    private ArrayList<QuizQuestionArrayData3> quizItems = new ArrayList<QuizQuestionArrayData3>();
    private UserProfileData userProfileData = new UserProfileData();
    /**
     * Last media model parsed by any of the three media-parser listeners; each listener overwrites
     * it and reads it back within the same onResponse call.
     */
    MediaParserModel model;
    /**
     * Target WebViews for media-parser slots 0, 1 and 2, assigned by callMediaParserAPI from
     * callID % 3 and read by successListListener, successListListener2 and successListListener3 in
     * that order. Each field holds one target at a time.
     */
    WebView wv, wv2, wv3;

    /**
     * These fields are adapter-wide, not per row. Whichever row assigned them last supplies the
     * values for the next callPollAnswer(). A Save tap drops an option selected in another row.
     */
    String id_quiz = null;
    /**
     * id_answer_option holds the chosen option id as text, so option id 42 is stored as "42"; an
     * empty string or null means no option is chosen. Both values are read only when
     * callPollAnswer builds its request.
     */
    String id_quiz_question, id_answer_option = null;
    /**
     * Typed answer that goes out with the request. Option taps set it to an empty string so text
     * from an earlier Save is not sent along with an option.
     */
    String answer_text = "";
    /**
     * Attachment sent by callPollAnswer. The Save path sets it to the File held in imgOpenEnded's
     * tag, or to a File with an empty path when that tag is empty.
     */
    File file = null;
    /**
     * "1" asks the server to drop the previously stored answer image and "0" keeps it. The Save
     * path recomputes it from imgDeleteOne's tag on every send.
     */
    String remove_original_image = "0";

    /**
     * All four come from the caller: whole-question taps, taps on match-the-following answers and
     * images (passed on through onClickListenerAns and onClickListenerImageQue), and taps on the
     * attach button.
     */
    View.OnClickListener onClickListenerWholeScreen, onClickListenerAnsMain, onClickListenerImageQueMain, onClickListenerAttached;

    /**
     * The Save button of the answer being sent, turned back to "Save" when sending it fails.
     */
    TextView tvSaving = null;

    /**
     * Stores the listeners for later binding and takes the profile reference from AppConstant;
     * nothing is loaded until the RecyclerView asks for views.
     */
    public QuizQueAllAdapter(Context context, ArrayList<QuizQuestionArrayData3> quizItems, View.OnClickListener onClickListenerWholeScreen, View.OnClickListener onClickListenerAnsMain, View.OnClickListener onClickListenerImageQueMain, View.OnClickListener onClickListenerAttached) {
        this.context = context;
        this.quizItems = quizItems;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        this.onClickListenerAnsMain = onClickListenerAnsMain;
        this.onClickListenerImageQueMain = onClickListenerImageQueMain;
        this.onClickListenerAttached = onClickListenerAttached;
        userProfileData = AppConstant.userProfileData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same item_quiz_que layout; viewType is ignored even though
        // getItemViewType returns the position. Passing parent with attachToRoot false gives the
        // row the RecyclerView's layout params without adding it yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_que, parent, false);
        // ButterKnife binds all row views in the holder's constructor, so the holder is complete
        // as soon as it is created.
        return new CellPollsViewHolder(view);
    }

    /**
     * Response bodies are decoded with the charset from the response headers; Volley's
     * HttpHeaderParser falls back to ISO-8859-1 when none is given. Only a response_status above
     * zero shows the toast and resets id_answer_option to an empty string. Zero or negative does
     * nothing, and a missing key or bad JSON ends in the catch. A failed request goes to
     * errorListenerQuizAns.
     */
    public Response.Listener<NetworkResponse> successListenerQuizAns = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                // parseCharset takes the charset from the Content-Type header. An unsupported
                // charset name makes the String constructor throw, which lands in the catch below,
                // so no toast appears and the shared fields stay as they were.
                String utf8String = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                // A reply that fails here leaves the row's label as the Save tap set it, "Saved",
                // because only errorListenerQuizAns turns it back to "Save".
                JSONObject jsonResponse = new JSONObject(utf8String);
                // org.json's getInt also accepts a numeric string, so "1" counts the same as 1,
                // while a non-numeric value throws into the catch.
                if(jsonResponse.getInt("response_status") > 0){
                    Utils.ToastCustomActivity(context,"Saved",R.drawable.info,context.getResources().getColor(R.color.theme_blue));
                    // Clearing the option keeps a later Save in another row from sending this
                    // option again; isOptionOf in the Save handler covers the time before this
                    // reply arrives.
                    id_answer_option = "";
                    // Once the answer is saved, a later failure of some other request must not
                    // reset this button, so the reference is dropped.
                    tvSaving = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // An answer that could not be sent: the user is told, and the row's Save can be tapped again.
    Response.ErrorListener errorListenerQuizAns = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Utils.ToastCustomActivity(context, "Your answer could not be saved. Please try again.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
            // tvSaving is null before any Save tap and after a success reply has cleared it; in
            // those cases only the toast shows.
            if (tvSaving != null) {
                // Text and tag are both reset because the Save handler tests the text for "Saved"
                // while the rest of this class writes the tag alongside it.
                tvSaving.setText("Save");
                tvSaving.setTag("Save");
                // Cleared so a second failure does not touch the same button again.
                tvSaving = null;
            }
        }
    };

    // Errors are classified but not reported
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Used only by callMediaParserAPI. A failed media lookup leaves the target WebView
            // with no page and no tag, so a later successful reply for the same slot can still
            // load.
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
     * Handed to MatchTheFollowingAdapter so taps on its answer items reach the caller's
     * onClickListenerAnsMain with the tapped view unchanged.
     */
    View.OnClickListener onClickListenerAns = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickListenerAnsMain.onClick(v);
        }
    };

    /**
     * Handed to MatchTheFollowingAdapter so taps on its images reach the caller's
     * onClickListenerImageQueMain with the tapped view unchanged.
     */
    View.OnClickListener onClickListenerImageQue = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickListenerImageQueMain.onClick(v);
        }
    };

    /**
     * Handles media-parser replies for slot 0 and loads the returned embed HTML into wv. Only a
     * response_status above zero and a non-empty html value go on; anything else leaves wv as it
     * was, and every exception is printed and swallowed.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    // getMediaParserModel builds the model from the whole JSON reply; it is stored
                    // in the shared model field and read back right below.
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    // A missing or empty html value means there is nothing to embed, so no WebView
                    // work is done.
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            // A non-null tag means wv already holds a page from an earlier reply,
                            // since the tag is set only just before loading; returning here keeps
                            // that first page and drops the newer one.
                            if (wv != null && wv.getTag() != null)
                                return;

                            // KITKAT is API 19: from 19 on the WebView draws on a hardware layer,
                            // below it on a software layer.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            // JavaScript has to be on for embedded players and the jQuery script
                            // in the wrapper page to run.
                            wv.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            // Wraps the HTML in a full-size page: html and body fill the view with
                            // no margin, body acts as a top-aligned table cell, any iframe inside
                            // .embed-content is stretched to 100% width and height, and
                            // .media_thumbnail images are centred and scaled down to fit under a
                            // darkened overlay div. jQuery is loaded from its public CDN.
                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

                            // The tag holds the full page and serves twice: as the once-only
                            // marker checked above and as the data handed to loadDataWithBaseURL.
                            wv.setTag(html);
                            // clearHistory drops earlier entries, so back navigation inside this
                            // WebView cannot return to a previous page.
                            wv.clearHistory();
                            // baseUrl is required, so data can be compared, however we're only loading HTML so it can be anything.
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
     * Same steps as successListListener, for slot 1 and wv2. The three listeners share no code, so
     * a change to one usually has to be made in all three.
     */
    public Response.Listener<String> successListListener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    // The shared model is overwritten here and read back on the next lines of this
                    // same call.
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            wv2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            // Same once-only check on wv2's tag: a second reply for slot 1 is
                            // ignored while wv2 keeps its first page.
                            if (wv2 != null && wv2.getTag() != null)
                                return;

                            // Hardware layer from API 19 on, software below, as in slot 0.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            // JavaScript is needed for embedded players and the wrapper's jQuery.
                            wv2.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            // The same wrapper page as in slot 0, built around this reply's HTML.
                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

                            // As in slot 0, the tag doubles as the once-only marker and as the
                            // page data loaded just below.
                            wv2.setTag(html);
                            wv2.clearHistory();
                            // baseUrl is required, so data can be compared, however we're only loading HTML so it can be anything.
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
     * Slot 2 counterpart, for wv3. Here the layer type is set before the tag check, so it is
     * applied even when a page is already loaded and the method returns early.
     */
    public Response.Listener<String> successListListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    // Shared model overwritten and read back within this call.
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            wv3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            // Hardware layer from API 19 on, software below; this runs before the
                            // once-only check in this slot.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            // Once-only check on wv3's tag; a second reply for slot 2 stops here.
                            if (wv3 != null && wv3.getTag() != null)
                                return;

                            // JavaScript for embedded players and jQuery, as in the other slots.
                            wv3.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            // Same wrapper page as the other two slots.
                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

                            // The tag marks wv3 as loaded and carries the page for the load call
                            // below.
                            wv3.setTag(html);
                            wv3.clearHistory();
                            // baseUrl is required, so data can be compared, however we're only loading HTML so it can be anything.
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


    /**
     * Bundles the row's attached-image container and Save button so onClickListenerAttached can
     * reach both from the tapped view's tag without a reference to the holder.
     */
    public class HolderData {
        public RelativeLayout rrOpenImages;
        public TextView tvSavePoll;

        public HolderData(RelativeLayout rrOpenImages, TextView tvSavePoll) {
            this.rrOpenImages = rrOpenImages;
            this.tvSavePoll = tvSavePoll;
        }
    }

    /**
     * Rebuilds a row from scratch on every bind: hides all sections, then shows and fills those
     * the question at position needs. All listeners created here capture position and holder;
     * since getItemViewType returns the position, a holder is only ever rebound to its own
     * position, so those captures keep pointing at the right question.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates CellPollsViewHolder.
        CellPollsViewHolder holder = (CellPollsViewHolder) viewHolder;

        // All optional sections start hidden so nothing from an earlier bind of this holder stays
        // on screen; the branches below turn on only what applies.
        holder.vImageRootPoll.setVisibility(View.GONE);
        holder.llPoll.setVisibility(View.GONE);
        holder.etAns.setVisibility(View.GONE);
        holder.rrAns.setVisibility(View.GONE);
        // R.string.app_name serves only as a tag key, which setTag(int, Object) requires to be a
        // resource id; onClickListenerWholeScreen reads the position back under that key.
        holder.vImageRootPoll.setTag(R.string.app_name, position);
        holder.vImageRootPoll.setOnClickListener(onClickListenerWholeScreen);
        HolderData dataHolder = new HolderData(holder.rrOpenImages, holder.tvSavePoll);
        // The HolderData travels in btnAttached's tag under the same key, so the attach listener
        // can reach this row's rrOpenImages and tvSavePoll.
        holder.btnAttached.setTag(R.string.app_name, dataHolder);
        holder.btnAttached.setOnClickListener(onClickListenerAttached);
        // Removing the answer image: clears the pending File, hides the image, brings back the
        // attach button and sets imgDeleteOne's tag to "1", which the next Save turns into
        // remove_original_image "1".
        holder.imgDeleteOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgOpenEnded.setTag(null);
                holder.rrOpenImages.setVisibility(View.GONE);
                holder.btnAttached.setVisibility(View.VISIBLE);
                holder.imgDeleteOne.setTag("1");
                // Save goes back to "Save" because removing the image is a change that still has
                // to be sent.
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
                // Both file names in the model are emptied so a rebind of this row shows the
                // attach button and no image.
                quizItems.get(position).setUser_answer_file("");
                quizItems.get(position).setOg_user_answer_file("");
            }
        });

        // setOptionsBlank hides all 30 option rows and images; each slot below becomes visible
        // again only if the question has that many options.
        setOptionsBlank(holder);
        holder.llPoll.setVisibility(View.VISIBLE);
        // The second setCacheMode call replaces the first, so the question WebView uses
        // LOAD_CACHE_ELSE_NETWORK: cached resources are used even when expired, and the network
        // only when nothing is cached.
        holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Question text is trimmed and loaded as HTML; it must not be null, since trim() is called
        // on it directly.
        holder.tvQue.loadData(quizItems.get(position).getQuestion_text().trim(), "text/html;charset=utf-8", "utf-8");
        // Once the page finishes, width becomes MATCH_PARENT and height WRAP_CONTENT so the
        // WebView's height follows the loaded question. LinearLayout.LayoutParams are used, so its
        // parent is expected to be a LinearLayout.
        holder.tvQue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                holder.tvQue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        });

        // Positions are zero-based, so position 0 shows "Question : 1" and position 9 shows
        // "Question : 10".
        holder.tvQ.setText("Question : " + (position + 1));
        // Marks are shown as given; a null value prints as "null" through string concatenation.
        holder.tvP.setText("Points : " + quizItems.get(position).getMarks());

        // The image area appears when either of the two file names is non-empty; both being null
        // or empty hides it in the else branch.
        if ((quizItems.get(position).getFile_name() != null
                && !quizItems.get(position).getFile_name().equalsIgnoreCase(""))
                || (quizItems.get(position).getOg_file_name() != null
                && !quizItems.get(position).getOg_file_name().equalsIgnoreCase(""))
                ) {

            holder.ivFeedCenterPoll.setVisibility(View.VISIBLE);
            holder.vImageRootPoll.setVisibility(View.VISIBLE);
            // Glide 3 API: each callback returns false so Glide still does its default work,
            // putting the image or the failure onto ivFeedCenterPoll itself.
            Glide.with(holder.ivFeedCenterPoll.getContext())
                    .load(quizItems.get(position).getOg_file_name())

                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Retry the question image once before giving up
                            try {
                                Glide.with(holder.ivFeedCenterPoll.getContext())
                                        .load(quizItems.get(position).getOg_file_name())

                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                try {
                                                    e1.printStackTrace();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                return false;
                                            }
                                        }).into(holder.ivFeedCenterPoll);
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            return false;
                        }
                    }).into(holder.ivFeedCenterPoll);
        } else {
            // With no image names the whole image area is hidden, so this row offers nothing for
            // onClickListenerWholeScreen to receive.
            holder.vImageRootPoll.setVisibility(View.GONE);
        }


        // "M" in any letter case selects multiple choice. The question type must not be null,
        // since equalsIgnoreCase is called on it. At most 30 options are shown, one per fixed
        // slot; options from index 30 on have no slot.
        if (quizItems.get(position).getQuestion_type().equalsIgnoreCase("M")) {
            // Multiple choice has neither the nested list nor a Save bar: each option tap sends
            // the answer at once.
            holder.rvMF.setVisibility(View.GONE);
            holder.llSave.setVisibility(View.GONE);
            // The text box is emptied so text typed in an earlier bind of this holder does not
            // carry over.
            holder.etAns.setText("");
            // Slot 1 maps to getAnswer_options().get(0) and appears for any question with one or
            // more options; a null or empty list leaves every slot hidden.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 0) {
                holder.llOpt1.setVisibility(View.VISIBLE);
                // Option text shows only when non-blank after trim; an option with only an image
                // keeps its row and hides the text WebView.
                if (quizItems.get(position).getAnswer_options().get(0).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(0).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt1.setVisibility(View.VISIBLE);
                    holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // The option's HTML goes into tvOpt1 as a small page of its own.
                    holder.tvOpt1.loadData(quizItems.get(position).getAnswer_options().get(0).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt1.setVisibility(View.GONE);
                }
                // The image loads only for a non-blank og_file_name; otherwise iv1 stays hidden
                // from setOptionsBlank and its click listener cannot be reached.
                if (quizItems.get(position).getAnswer_options().get(0).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(0).getOg_file_name().
                        trim().equalsIgnoreCase("")) {

                    holder.iv1.setVisibility(View.VISIBLE);
                    // Loads option 1's image into iv1; the outer callbacks return false, so Glide
                    // itself sets the image or the failure on iv1.
                    Glide.with(holder.iv1.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(0).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv1);
                }
                // Ids are compared as text: option id 42 becomes "42" and matches a user_answer of
                // "42". A null user_answer becomes the text "null" and so matches no numeric id,
                // leaving the marker deselected.
                if (("" + quizItems.get(position).getAnswer_options().get(0).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    // setbackgroundResource first deselects all 30 markers and then selects this
                    // one, so if two slots ever matched, the later slot would end up selected.
                    setbackgroundResource(holder, holder.tOpt1, holder.tvOpt1);
                } else {
                    // A non-matching slot only resets its own marker.
                    holder.tOpt1.setBackgroundResource(R.drawable.radio_deselect);
                }

            }

            // Slot 2 holds get(1) and appears only for two or more options; with exactly one
            // option this block is skipped and llOpt2 stays hidden.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 1) {
                holder.llOpt2.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt2 but not the row, which can still carry an image.
                if (quizItems.get(position).getAnswer_options().get(1).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(1).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt2.setVisibility(View.VISIBLE);
                    // Of these two cache modes only LOAD_CACHE_ELSE_NETWORK stays in effect.
                    holder.tvOpt2.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt2.loadData(quizItems.get(position).getAnswer_options().get(1).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt2.setVisibility(View.GONE);
                }
                // iv2 appears only for an og_file_name that is non-blank after trim.
                if (quizItems.get(position).getAnswer_options().get(1).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(1).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv2.setVisibility(View.VISIBLE);
                    // Glide loads into iv2 and, by returning false from the outer callbacks,
                    // leaves showing the result to Glide.
                    Glide.with(holder.iv2.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(1).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv2);
                }
                // Selected when get(1)'s id equals user_answer as text; with ids 7 and 8 and a
                // user_answer of "8", this slot is selected and slot 1 is not.
                if (("" + quizItems.get(position).getAnswer_options().get(1).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt2, holder.tvOpt2);
                } else {
                    holder.tOpt2.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 3 needs at least three options and maps to index 2; for a three-option question
            // it is the last slot shown.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 2) {
                holder.llOpt3.setVisibility(View.VISIBLE);
                // The trim makes whitespace-only text count as blank, which hides tvOpt3.
                if (quizItems.get(position).getAnswer_options().get(2).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(2).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt3.setVisibility(View.VISIBLE);
                    holder.tvOpt3.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt3.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt3.loadData(quizItems.get(position).getAnswer_options().get(2).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt3.setVisibility(View.GONE);
                }
                // Same rule for the image: a whitespace-only og_file_name keeps iv3 hidden.
                if (quizItems.get(position).getAnswer_options().get(2).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(2).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv3.setVisibility(View.VISIBLE);
                    // Option 3's image goes into iv3, with Glide handling success and failure on
                    // that view.
                    Glide.with(holder.iv3.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(2).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv3);
                }
                // Index 2's id is compared with the question's single user_answer; with distinct
                // ids at most one slot can match.
                if (("" + quizItems.get(position).getAnswer_options().get(2).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt3, holder.tvOpt3);
                } else {
                    holder.tOpt3.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 4, index 3, shows when size() is 4 or more. With a size of 4, slots 1 to 4
            // appear and slots 5 to 30 stay hidden.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 3) {
                holder.llOpt4.setVisibility(View.VISIBLE);
                // tvOpt4 shows the option's HTML only when it is non-blank.
                if (quizItems.get(position).getAnswer_options().get(3).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(3).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt4.setVisibility(View.VISIBLE);
                    holder.tvOpt4.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt4.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt4.loadData(quizItems.get(position).getAnswer_options().get(3).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt4.setVisibility(View.GONE);
                }
                // iv4 appears only for a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(3).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(3).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv4.setVisibility(View.VISIBLE);
                    // Glide fills iv4; the outer callbacks return false.
                    Glide.with(holder.iv4.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(3).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv4);
                }
                // A saved answer of "13" selects this slot only if get(3)'s id is 13.
                if (("" + quizItems.get(position).getAnswer_options().get(3).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt4, holder.tvOpt4);
                } else {
                    holder.tOpt4.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 5, index 4, needs five options; a question with 4 options ends at slot 4 and
            // this block is skipped.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 4) {
                holder.llOpt5.setVisibility(View.VISIBLE);
                // Non-blank text shows tvOpt5 with the option's HTML.
                if (quizItems.get(position).getAnswer_options().get(4).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(4).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt5.setVisibility(View.VISIBLE);
                    holder.tvOpt5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt5.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt5.loadData(quizItems.get(position).getAnswer_options().get(4).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt5.setVisibility(View.GONE);
                }
                // iv5 shows only for a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(4).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(4).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv5.setVisibility(View.VISIBLE);
                    // Glide fills iv5; returning false from the outer callbacks keeps Glide's own
                    // handling of success and failure.
                    Glide.with(holder.iv5.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(4).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv5);
                }
                // A user_answer of "21" selects slot 5 when get(4) has id 21; any other value
                // deselects its marker.
                if (("" + quizItems.get(position).getAnswer_options().get(4).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt5, holder.tvOpt5);
                } else {
                    holder.tOpt5.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 6, index 5, appears once the list has six or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 5) {
                holder.llOpt6.setVisibility(View.VISIBLE);
                // Blank option text hides tvOpt6 while the row stays visible.
                if (quizItems.get(position).getAnswer_options().get(5).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(5).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt6.setVisibility(View.VISIBLE);
                    holder.tvOpt6.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt6.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt6.loadData(quizItems.get(position).getAnswer_options().get(5).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt6.setVisibility(View.GONE);
                }
                // iv6 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(5).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(5).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv6.setVisibility(View.VISIBLE);
                    // Option 6's image goes into iv6 through Glide.
                    Glide.with(holder.iv6.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(5).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv6);
                }
                // get(5)'s id as text against user_answer decides this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(5).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt6, holder.tvOpt6);
                } else {
                    holder.tOpt6.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 7, index 6, needs seven options; for a question with 10 options, slots 1 to 10
            // appear.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 6) {
                holder.llOpt7.setVisibility(View.VISIBLE);
                // tvOpt7 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(6).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(6).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt7.setVisibility(View.VISIBLE);
                    holder.tvOpt7.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt7.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt7.loadData(quizItems.get(position).getAnswer_options().get(6).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt7.setVisibility(View.GONE);
                }
                // iv7 shows only for a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(6).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(6).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv7.setVisibility(View.VISIBLE);
                    // Glide loads option 7's image into iv7.
                    Glide.with(holder.iv7.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(6).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv7);
                }
                // Selected when "" + get(6)'s id equals "" + user_answer; the empty-string prefix
                // turns both sides into text.
                if (("" + quizItems.get(position).getAnswer_options().get(6).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt7, holder.tvOpt7);
                } else {
                    holder.tOpt7.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 8, index 7, appears for eight or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 7) {
                holder.llOpt8.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt8 only.
                if (quizItems.get(position).getAnswer_options().get(7).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(7).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt8.setVisibility(View.VISIBLE);
                    holder.tvOpt8.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt8.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt8.loadData(quizItems.get(position).getAnswer_options().get(7).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt8.setVisibility(View.GONE);
                }
                // iv8 shows only when og_file_name is non-blank.
                if (quizItems.get(position).getAnswer_options().get(7).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(7).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv8.setVisibility(View.VISIBLE);
                    // Glide fills iv8; outer callbacks return false.
                    Glide.with(holder.iv8.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(7).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv8);
                }
                // Same text comparison for get(7); a match moves the single selected marker here.
                if (("" + quizItems.get(position).getAnswer_options().get(7).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt8, holder.tvOpt8);
                } else {
                    holder.tOpt8.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 9, index 8, appears for nine or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 8) {
                holder.llOpt9.setVisibility(View.VISIBLE);
                // Whitespace-only text counts as blank and hides tvOpt9.
                if (quizItems.get(position).getAnswer_options().get(8).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(8).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt9.setVisibility(View.VISIBLE);
                    holder.tvOpt9.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt9.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt9.loadData(quizItems.get(position).getAnswer_options().get(8).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt9.setVisibility(View.GONE);
                }
                // iv9 shows only for a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(8).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(8).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv9.setVisibility(View.VISIBLE);
                    // Option 9's image is loaded into iv9.
                    Glide.with(holder.iv9.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(8).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv9);
                }
                // get(8)'s id decides whether slot 9 is the selected one.
                if (("" + quizItems.get(position).getAnswer_options().get(8).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt9, holder.tvOpt9);
                } else {
                    holder.tOpt9.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 10, index 9, appears for ten or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 9) {
                holder.llOpt10.setVisibility(View.VISIBLE);
                // tvOpt10 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(9).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(9).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt10.setVisibility(View.VISIBLE);
                    holder.tvOpt10.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt10.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt10.loadData(quizItems.get(position).getAnswer_options().get(9).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt10.setVisibility(View.GONE);
                }
                // iv10 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(9).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(9).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv10.setVisibility(View.VISIBLE);
                    // Glide loads into iv10 and handles both outcomes itself.
                    Glide.with(holder.iv10.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(9).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv10);
                }
                // A user_answer matching get(9)'s id as text selects slot 10.
                if (("" + quizItems.get(position).getAnswer_options().get(9).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt10, holder.tvOpt10);
                } else {
                    holder.tOpt10.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 11, index 10, needs eleven options; with exactly 10 options this is the first
            // hidden slot.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 10) {
                holder.llOpt11.setVisibility(View.VISIBLE);
                // tvOpt11 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(10).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(10).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt11.setVisibility(View.VISIBLE);
                    holder.tvOpt11.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt11.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt11.loadData(quizItems.get(position).getAnswer_options().get(10).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt11.setVisibility(View.GONE);
                }
                // iv11 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(10).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(10).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv11.setVisibility(View.VISIBLE);
                    // Glide loads option 11's image into iv11.
                    Glide.with(holder.iv11.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(10).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv11);
                }
                // get(10)'s id against user_answer sets this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(10).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt11, holder.tvOpt11);
                } else {
                    holder.tOpt11.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 12, index 11, appears for twelve or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 11) {
                holder.llOpt12.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt12 but keeps the row.
                if (quizItems.get(position).getAnswer_options().get(11).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(11).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt12.setVisibility(View.VISIBLE);
                    holder.tvOpt12.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt12.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt12.loadData("" + quizItems.get(position).getAnswer_options().get(11).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt12.setVisibility(View.GONE);
                }
                // iv12 shows only for a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(11).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(11).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv12.setVisibility(View.VISIBLE);
                    // Glide fills iv12.
                    Glide.with(holder.iv12.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(11).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv12);
                }
                // get(11)'s id decides slot 12's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(11).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt12, holder.tvOpt12);
                } else {
                    holder.tOpt12.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 13, index 12, appears for thirteen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 12) {
                holder.llOpt13.setVisibility(View.VISIBLE);
                // tvOpt13 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(12).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(12).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt13.setVisibility(View.VISIBLE);
                    holder.tvOpt13.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt13.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt13.loadData(quizItems.get(position).getAnswer_options().get(12).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt13.setVisibility(View.GONE);
                }

                // iv13 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(12).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(12).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv13.setVisibility(View.VISIBLE);
                    // Option 13's image goes into iv13.
                    Glide.with(holder.iv13.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(12).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv13);
                }
                // get(12)'s id compared as text with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(12).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt13, holder.tvOpt13);
                } else {
                    holder.tOpt13.setBackgroundResource(R.drawable.radio_deselect);
                }

            }

            // Slot 14, index 13, appears for fourteen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 13) {
                holder.llOpt14.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt14 only.
                if (quizItems.get(position).getAnswer_options().get(13).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(13).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt14.setVisibility(View.VISIBLE);
                    holder.tvOpt14.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt14.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt14.loadData(quizItems.get(position).getAnswer_options().get(13).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt14.setVisibility(View.GONE);
                }
                // iv14 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(13).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(13).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv14.setVisibility(View.VISIBLE);
                    // Glide loads into iv14.
                    Glide.with(holder.iv14.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(13).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv14);
                }
                // get(13)'s id decides slot 14's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(13).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt14, holder.tvOpt14);
                } else {
                    holder.tOpt14.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 15, index 14, appears for fifteen or more options; a 15-option question fills
            // exactly half of the 30 slots.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 14) {
                holder.llOpt15.setVisibility(View.VISIBLE);
                // tvOpt15 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(14).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(14).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt15.setVisibility(View.VISIBLE);
                    holder.tvOpt15.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt15.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt15.loadData(quizItems.get(position).getAnswer_options().get(14).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt15.setVisibility(View.GONE);
                }
                // iv15 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(14).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(14).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv15.setVisibility(View.VISIBLE);
                    // Glide fills iv15.
                    Glide.with(holder.iv15.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(14).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv15);
                }
                // get(14)'s id against user_answer sets this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(14).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt15, holder.tvOpt15);
                } else {
                    holder.tOpt15.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 16, index 15, appears for sixteen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 15) {
                holder.llOpt16.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt16 while the row stays.
                if (quizItems.get(position).getAnswer_options().get(15).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(15).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt16.setVisibility(View.VISIBLE);
                    holder.tvOpt16.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt16.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt16.loadData(quizItems.get(position).getAnswer_options().get(15).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt16.setVisibility(View.GONE);
                }
                // iv16 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(15).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(15).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv16.setVisibility(View.VISIBLE);
                    // Option 16's image goes into iv16.
                    Glide.with(holder.iv16.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(15).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv16);
                }
                // get(15)'s id decides slot 16's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(15).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt16, holder.tvOpt16);
                } else {
                    holder.tOpt16.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 17, index 16, appears for seventeen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 16) {
                holder.llOpt17.setVisibility(View.VISIBLE);
                // tvOpt17 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(16).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(16).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt17.setVisibility(View.VISIBLE);
                    holder.tvOpt17.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt17.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt17.loadData(quizItems.get(position).getAnswer_options().get(16).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt17.setVisibility(View.GONE);
                }
                // iv17 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(16).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(16).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv17.setVisibility(View.VISIBLE);
                    // Glide loads into iv17.
                    Glide.with(holder.iv17.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(16).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv17);
                }
                // get(16)'s id compared as text with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(16).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt17, holder.tvOpt17);
                } else {
                    holder.tOpt17.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 18, index 17, appears for eighteen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 17) {
                holder.llOpt18.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt18 only.
                if (quizItems.get(position).getAnswer_options().get(17).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(17).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt18.setVisibility(View.VISIBLE);
                    holder.tvOpt18.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt18.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt18.loadData(quizItems.get(position).getAnswer_options().get(17).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt18.setVisibility(View.GONE);
                }
                // iv18 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(17).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(17).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv18.setVisibility(View.VISIBLE);
                    // Glide fills iv18.
                    Glide.with(holder.iv18.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(17).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv18);
                }
                // get(17)'s id decides slot 18's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(17).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt18, holder.tvOpt18);
                } else {
                    holder.tOpt18.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 19, index 18, appears for nineteen or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 18) {
                holder.llOpt19.setVisibility(View.VISIBLE);
                // tvOpt19 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(18).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(18).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt19.setVisibility(View.VISIBLE);
                    holder.tvOpt19.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt19.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt19.loadData(quizItems.get(position).getAnswer_options().get(18).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt19.setVisibility(View.GONE);
                }
                // iv19 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(18).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(18).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv19.setVisibility(View.VISIBLE);
                    // Option 19's image goes into iv19.
                    Glide.with(holder.iv19.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(18).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv19);
                }
                // get(18)'s id against user_answer sets this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(18).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt19, holder.tvOpt19);
                } else {
                    holder.tOpt19.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 20, index 19, appears for twenty or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 19) {
                holder.llOpt20.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt20 only.
                if (quizItems.get(position).getAnswer_options().get(19).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(19).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt20.setVisibility(View.VISIBLE);
                    holder.tvOpt20.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt20.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt20.loadData(quizItems.get(position).getAnswer_options().get(19).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt20.setVisibility(View.GONE);
                }
                // iv20 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(19).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(19).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv20.setVisibility(View.VISIBLE);
                    // Glide loads into iv20.
                    Glide.with(holder.iv20.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(19).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv20);
                }
                // get(19)'s id decides slot 20's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(19).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt20, holder.tvOpt20);
                } else {
                    holder.tOpt20.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 21, index 20, appears for twenty-one or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 20) {
                holder.llOpt21.setVisibility(View.VISIBLE);
                // tvOpt21 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(20).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(20).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt21.setVisibility(View.VISIBLE);
                    holder.tvOpt21.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt21.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt21.loadData(quizItems.get(position).getAnswer_options().get(20).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt21.setVisibility(View.GONE);
                }
                // iv21 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(20).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(20).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv21.setVisibility(View.VISIBLE);
                    // Glide fills iv21.
                    Glide.with(holder.iv21.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(20).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv21);
                }
                // get(20)'s id compared as text with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(20).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt21, holder.tvOpt21);
                } else {
                    holder.tOpt21.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 22, index 21, appears for twenty-two or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 21) {
                holder.llOpt22.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt22 while the row stays.
                if (quizItems.get(position).getAnswer_options().get(21).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(21).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt22.setVisibility(View.VISIBLE);
                    holder.tvOpt22.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt22.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt22.loadData("" + quizItems.get(position).getAnswer_options().get(21).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt22.setVisibility(View.GONE);
                }
                // iv22 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(21).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(21).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv22.setVisibility(View.VISIBLE);
                    // Option 22's image goes into iv22.
                    Glide.with(holder.iv22.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(21).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv22);
                }
                // get(21)'s id decides slot 22's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(21).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt22, holder.tvOpt22);
                } else {
                    holder.tOpt22.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 23, index 22, appears for twenty-three or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 22) {
                holder.llOpt23.setVisibility(View.VISIBLE);
                // tvOpt23 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(22).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(22).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt23.setVisibility(View.VISIBLE);
                    holder.tvOpt23.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt23.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt23.loadData(quizItems.get(position).getAnswer_options().get(22).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt23.setVisibility(View.GONE);
                }
                // iv23 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(22).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(22).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv23.setVisibility(View.VISIBLE);
                    // Glide loads into iv23.
                    Glide.with(holder.iv23.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(22).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv23);
                }
                // get(22)'s id against user_answer sets this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(22).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt23, holder.tvOpt23);
                } else {
                    holder.tOpt23.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 24, index 23, appears for twenty-four or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 23) {
                holder.llOpt24.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt24 only.
                if (quizItems.get(position).getAnswer_options().get(23).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(23).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt24.setVisibility(View.VISIBLE);
                    holder.tvOpt24.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt24.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt24.loadData(quizItems.get(position).getAnswer_options().get(23).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt24.setVisibility(View.GONE);
                }
                // iv24 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(23).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(23).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv24.setVisibility(View.VISIBLE);
                    // Glide fills iv24.
                    Glide.with(holder.iv24.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(23).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv24);
                }
                // get(23)'s id decides slot 24's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(23).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt24, holder.tvOpt24);
                } else {
                    holder.tOpt24.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 25, index 24, appears for twenty-five or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 24) {
                holder.llOpt25.setVisibility(View.VISIBLE);
                // tvOpt25 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(24).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(24).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt25.setVisibility(View.VISIBLE);
                    holder.tvOpt25.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt25.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt25.loadData(quizItems.get(position).getAnswer_options().get(24).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt25.setVisibility(View.GONE);
                }
                // iv25 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(24).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(24).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv25.setVisibility(View.VISIBLE);
                    // Option 25's image goes into iv25.
                    Glide.with(holder.iv25.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(24).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv25);
                }
                // get(24)'s id compared as text with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(24).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt25, holder.tvOpt25);
                } else {
                    holder.tOpt25.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 26, index 25, appears for twenty-six or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 25) {
                holder.llOpt26.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt26 only.
                if (quizItems.get(position).getAnswer_options().get(25).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(25).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt26.setVisibility(View.VISIBLE);
                    holder.tvOpt26.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt26.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt26.loadData(quizItems.get(position).getAnswer_options().get(25).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt26.setVisibility(View.GONE);
                }
                // iv26 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(25).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(25).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv26.setVisibility(View.VISIBLE);
                    // Glide loads into iv26.
                    Glide.with(holder.iv26.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(25).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv26);
                }
                // get(25)'s id decides slot 26's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(25).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt26, holder.tvOpt26);
                } else {
                    holder.tOpt26.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 27, index 26, appears for twenty-seven or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 26) {
                holder.llOpt27.setVisibility(View.VISIBLE);
                // tvOpt27 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(26).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(26).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt27.setVisibility(View.VISIBLE);
                    holder.tvOpt27.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt27.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt27.loadData(quizItems.get(position).getAnswer_options().get(26).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt27.setVisibility(View.GONE);
                }
                // iv27 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(26).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(26).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv27.setVisibility(View.VISIBLE);
                    // Glide fills iv27.
                    Glide.with(holder.iv27.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(26).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv27);
                }
                // get(26)'s id against user_answer sets this marker.
                if (("" + quizItems.get(position).getAnswer_options().get(26).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt27, holder.tvOpt27);
                } else {
                    holder.tOpt27.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 28, index 27, appears for twenty-eight or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 27) {
                holder.llOpt28.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt28 while the row stays.
                if (quizItems.get(position).getAnswer_options().get(27).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(27).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt28.setVisibility(View.VISIBLE);
                    holder.tvOpt28.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt28.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt28.loadData(quizItems.get(position).getAnswer_options().get(27).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt28.setVisibility(View.GONE);
                }
                // iv28 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(27).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(27).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv28.setVisibility(View.VISIBLE);
                    // Option 28's image goes into iv28.
                    Glide.with(holder.iv28.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(27).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv28);
                }
                // get(27)'s id decides slot 28's marker.
                if (("" + quizItems.get(position).getAnswer_options().get(27).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt28, holder.tvOpt28);
                } else {
                    holder.tOpt28.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 29, index 28, appears for twenty-nine or more options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 28) {
                holder.llOpt29.setVisibility(View.VISIBLE);
                // tvOpt29 shows only non-blank HTML.
                if (quizItems.get(position).getAnswer_options().get(28).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(28).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt29.setVisibility(View.VISIBLE);
                    holder.tvOpt29.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt29.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt29.loadData(quizItems.get(position).getAnswer_options().get(28).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt29.setVisibility(View.GONE);
                }
                // iv29 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(28).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(28).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv29.setVisibility(View.VISIBLE);
                    // Glide loads into iv29.
                    Glide.with(holder.iv29.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(28).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv29);
                }
                // get(28)'s id compared as text with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(28).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt29, holder.tvOpt29);
                } else {
                    holder.tOpt29.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 30, index 29, is the last slot; a question with 32 options shows indexes 0 to
            // 29, and indexes 30 and 31 get no row.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 29) {
                holder.llOpt30.setVisibility(View.VISIBLE);
                // Blank text hides tvOpt30 only.
                if (quizItems.get(position).getAnswer_options().get(29).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(29).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt30.setVisibility(View.VISIBLE);
                    holder.tvOpt30.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt30.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt30.loadData(quizItems.get(position).getAnswer_options().get(29).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt30.setVisibility(View.GONE);
                }
                // iv30 needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(29).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(29).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv30.setVisibility(View.VISIBLE);
                    // Glide fills iv30.
                    Glide.with(holder.iv30.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(29).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv30);
                }
                // get(29)'s id decides the last marker.
                if (("" + quizItems.get(position).getAnswer_options().get(29).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt30, holder.tvOpt30);
                } else {
                    holder.tOpt30.setBackgroundResource(R.drawable.radio_deselect);
                }
            }
        } else if (quizItems.get(position).getQuestion_type().equalsIgnoreCase("MF")) {
            holder.rvMF.setVisibility(View.VISIBLE);
            holder.llSave.setVisibility(View.GONE);
            // A fresh layout manager on each bind, and a fresh nested adapter below, so no state
            // of an earlier nested adapter stays.
            holder.linearLayoutManager = new LinearLayoutManager(context);
            holder.rvMF.setLayoutManager(holder.linearLayoutManager);
            // Maps each left item id to the chosen right item id, filled from the saved answer.
            HashMap<String, String> hasAnsSelected = new HashMap<>();

            // Saved answer is a comma-separated list of "left_right" pairs
            if (quizItems.get(position).getUser_answer_description() != null
                    && quizItems.get(position).getUser_answer_description().length() > 0) {
                // "12_34,13_35" splits at commas into "12_34" and "13_35", then each at "_" into
                // key and value, giving {12=34, 13=35}. A pair without "_" throws an index
                // exception here, which nothing in this method catches. A repeated left id keeps
                // its last value.
                String[] hasAnsSelectedAll = quizItems.get(position).getUser_answer_description().split(",");
                for (int i = 0; i < hasAnsSelectedAll.length; i++) {
                    String[] hasAnsSelectedAlld = hasAnsSelectedAll[i].split("_");
                    hasAnsSelected.put(hasAnsSelectedAlld[0] + "", hasAnsSelectedAlld[1] + "");
                }
                // The map goes on the model only when a saved answer exists; otherwise the model
                // keeps whatever map it already had.
                quizItems.get(position).setHasAnsSelected(hasAnsSelected);
            }
            // Gets the whole quizItems list and this position, so it can read and change this
            // question's model directly.
            holder.matchTheFollowingAdapter = new MatchTheFollowingAdapter(context, quizItems, quizItems.get(position).getAnswer_options_left(), position, onClickListenerAns, onClickListenerImageQue);
            // Bookends wraps the match adapter, and rvMF is given the wrapper rather than the
            // adapter itself.
            holder.bookendAdapter = new Bookends<>(holder.matchTheFollowingAdapter);
            holder.rvMF.setAdapter(holder.bookendAdapter);
        } else {
            // Any other type: a free-text answer with an optional attached image.
            holder.rvMF.setVisibility(View.GONE);

            // A saved answer image exists: it is shown in imgOpenEnded with a loader placeholder,
            // and the attach button hides once it loads.
            if (quizItems.get(position).getUser_answer_file() != null
                    && !quizItems.get(position).getUser_answer_file().equalsIgnoreCase("")) {

                try {
                    holder.rrOpenImages.setVisibility(View.VISIBLE);
                    Picasso.with(holder.imgOpenEnded.getContext()).load(quizItems.get(position).getUser_answer_file())
                            .placeholder(R.drawable.picasso_loader)
                            .into(holder.imgOpenEnded, new Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.btnAttached.setVisibility(View.GONE);
                                }

                                // If user_answer_file fails to load, og_user_answer_file is tried
                                // with no callback, and the attach button is hidden right away
                                // rather than after that second load.
                                @Override
                                public void onError() {
                                    try {
                                        if (quizItems.get(position).getOg_user_answer_file() != null
                                                && !quizItems.get(position).getOg_user_answer_file().equalsIgnoreCase("")) {
                                            holder.rrOpenImages.setVisibility(View.VISIBLE);
                                            Picasso.with(holder.imgOpenEnded.getContext()).
                                                    load(quizItems.get(position).getOg_user_answer_file()).
                                                    into(holder.imgOpenEnded);
                                            holder.btnAttached.setVisibility(View.GONE);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                // No saved image, so the attach button is offered. This bind never puts a File
                // into imgOpenEnded's tag; this adapter only reads that tag on Save and clears it
                // on delete.
                holder.btnAttached.setVisibility(View.VISIBLE);
            }

            // Save bar, text box and answer area are shown here; the M and MF branches leave
            // llSave hidden.
            holder.llSave.setVisibility(View.VISIBLE);
            holder.etAns.setVisibility(View.VISIBLE);
            holder.rrAns.setVisibility(View.VISIBLE);
        }


        try {

            // A question counts as answered when any of user_answer, user_answer_description or
            // user_answer_file is non-empty; the test is on untrimmed text, so a single space
            // counts.
            if ((quizItems.get(position).getUser_answer() != null &&
                    !quizItems.get(position).getUser_answer().equalsIgnoreCase(""))
                    || (quizItems.get(position).getUser_answer_description() != null &&
                    !quizItems.get(position).getUser_answer_description().equalsIgnoreCase(""))
                    || (quizItems.get(position).getUser_answer_file() != null &&
                    !quizItems.get(position).getUser_answer_file().equalsIgnoreCase("")))

            {
                // Hidden for answered rows; the branch below decides whether to show it again.
                holder.etAns.setVisibility(View.GONE);
                // "Saved" in both text and tag marks the row as sent; the Save handler ignores
                // taps while the text reads "Saved".
                holder.tvSavePoll.setText("Saved");
                holder.tvSavePoll.setTag("Saved");

                if (quizItems.get(position).getUser_answer_description().trim() != null
                        && !quizItems.get(position).getUser_answer_description().
                        trim().equalsIgnoreCase("")) {
                    // A saved text answer is shown read-only as HTML in etAnsW, with etAnsWTouch
                    // laid over it to catch taps.
                    holder.etAns.setVisibility(View.GONE);
                    holder.etAnsW.setVisibility(View.VISIBLE);

                    holder.etAnsWTouch.setVisibility(View.VISIBLE);
                    // bringToFront puts the overlay above the WebView, so taps reach etAnsWTouch
                    // instead of the page.
                    holder.etAnsWTouch.bringToFront();
                    // The trimmed description is loaded as an HTML page.
                    holder.etAnsW.loadData(quizItems.get(position).getUser_answer_description().
                            trim(), "text/html;charset=utf-8", "utf-8");


                } else {
                    // An answer whose text is blank after trim, such as the single space the Save
                    // path stores for a file answer, keeps the editable text box instead of the
                    // read-only view.
                    holder.etAns.setVisibility(View.VISIBLE);
                    holder.etAnsW.setVisibility(View.GONE);
                    holder.etAnsWTouch.setVisibility(View.GONE);
                }
            } else {
                // Unanswered: the text box is shown empty and Save is offered.
                holder.etAnsW.setVisibility(View.GONE);
                holder.etAnsWTouch.setVisibility(View.GONE);
                holder.etAns.setVisibility(View.VISIBLE);
                holder.etAns.setText("");
                // Set after setText because setText fires any TextWatcher already on etAns from an
                // earlier bind, which also writes "Save".
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
            }
        } catch (Exception ex) {
            // An exception in the block above stops it where it happened; the listeners below are
            // still attached.
            ex.printStackTrace();
        }
        // Tapping the read-only answer swaps in the editable box holding the saved text; that
        // setText fires the TextWatcher, which turns Save back to "Save" so the edit can be sent.
        holder.etAnsWTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.etAnsWTouch.setVisibility(View.GONE);
                holder.etAnsW.setVisibility(View.GONE);
                holder.etAns.setVisibility(View.VISIBLE);
                holder.etAns.setText(quizItems.get(position).getUser_answer_description().
                        trim());
            }
        });
        // Save handler: checks that there is something to send, fills the shared fields from this
        // row and calls callPollAnswer. The order matters: the checks read id_answer_option, and
        // later steps overwrite it.
        holder.tvSavePoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset first so a value from an earlier send is never reused; the real value is
                // computed near the end.
                remove_original_image = "0";
                // An option picked in another row, whose reply has not reset it yet, is not this
                // question's answer.
                if (!isOptionOf(quizItems.get(position), id_answer_option)) {
                    // With options 5, 6 and 7 on this question and "9" left from another row,
                    // id_answer_option becomes empty; "6" would be kept.
                    id_answer_option = "";
                }

                if (Utils.isConnected(context)) {
                    // A row already marked "Saved" ignores the tap; an edit or an option tap turns
                    // the label back to "Save" first.
                    if (holder.tvSavePoll.getText().toString().equalsIgnoreCase("Saved")) {

                    } else {
                        // Clears the shared flag that the rvMF touch check reads; this class never
                        // sets it to true.
                        Utils.isAnsChange = false;
                        // && binds tighter than ||, so this reads: (text non-blank and the
                        // question has no options) or (a File pending in imgOpenEnded's tag) or
                        // (an option chosen and the question has options). Typed "Paris" on a
                        // question with no options passes by the first part. The answer options
                        // list must not be null, since size() is called on it.
                        if (holder.etAns.getText().toString() != null
                                && !holder.etAns.getText().toString().trim().equals("")
                                && quizItems.get(position).getAnswer_options().size() == 0
                                || (holder.imgOpenEnded != null &&
                                holder.imgOpenEnded.getTag() != null &&
                                !holder.imgOpenEnded.getTag().toString().equalsIgnoreCase(""))
                                || (id_answer_option != null &&
                                !id_answer_option.toString().trim().equalsIgnoreCase("")
                                && quizItems.get(position).getAnswer_options().size() > 0)

                                ) {
                            // Hides the soft keyboard using the Save button's window token before
                            // the send.
                            InputMethodManager inputManager = (InputMethodManager) context.
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(holder.tvSavePoll.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            // Ids become text through "" +, so a null id would be sent as "null".
                            id_quiz = "" + quizItems.get(position).getId_quiz();
                            // answer_text keeps the text as typed, untrimmed; only the box is
                            // trimmed on the next line.
                            answer_text = "" + holder.etAns.getText().toString();
                            // setText fires the TextWatcher, which sets Save to "Save"; "Saved" is
                            // written after this line so it is the label that stays.
                            holder.etAns.setText(holder.etAns.getText().toString().trim());
                            // Typed text wins over a chosen option: with text "A" and option "42",
                            // only "A" is sent.
                            if (answer_text.trim().length() > 0) {
                                id_answer_option = "";
                            }
                            // The question id is taken from this row, so the send always targets
                            // the row whose Save was tapped.
                            id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                            // Marked "Saved" before the reply arrives; errorListenerQuizAns turns
                            // it back on failure.
                            holder.tvSavePoll.setText("Saved");
                            holder.tvSavePoll.setTag("Saved");
                            // Recorded so errorListenerQuizAns can turn this button back to "Save"
                            // if the send fails.
                            tvSaving = holder.tvSavePoll;

                            // The model is updated before the reply arrives, so a rebind shows the
                            // answer even while the send is still in flight.
                            if (id_answer_option != null
                                    && !id_answer_option.equalsIgnoreCase(""))
                                quizItems.get(position).setUser_answer(id_answer_option);
                            // Typed text is stored as the saved description exactly as typed.
                            if (answer_text != null
                                    && !answer_text.equalsIgnoreCase(""))
                                quizItems.get(position).setUser_answer_description(answer_text);
                            if ((id_answer_option == null || id_answer_option.equalsIgnoreCase("")) &&
                                    (answer_text != null ||
                                            answer_text.equalsIgnoreCase(""))) {
                                // Appends each match pair as key_value plus a comma; {"12"="34",
                                // "13"="35"} added to an empty text gives "12_34,13_35," or the
                                // reverse order, since keys come out in HashMap order, not option
                                // order.
                                for (int i = 0; i < quizItems.get(position).getHasAnsSelected().size(); i++) {
                                    String ansValue = "" + quizItems.get(position).getHasAnsSelected().keySet().toArray()[i];
                                    answer_text = answer_text + "" + ansValue + "_" + quizItems.get
                                            (position).
                                            getHasAnsSelected().get(ansValue) + ",";
                                }
                                id_answer_option = "";
                                // The trailing comma is cut, so the example above ends as
                                // "12_34,13_35", the same form the MF branch splits on bind.
                                if (answer_text.endsWith(",")) {
                                    answer_text = answer_text.substring(0, answer_text.length() - 1);
                                }
                            }
                            if (holder.imgOpenEnded != null &&
                                    holder.imgOpenEnded.getTag() != null) {
                                // A pending File in the tag becomes the upload, and the
                                // description is set to a single space so the row counts as
                                // answered on rebind while its trimmed text stays blank.
                                file = (File) holder.imgOpenEnded.getTag();
                                quizItems.get(position).setUser_answer_description(" ");
                            } else {
                                file = new File("");
                            }

                            // imgDeleteOne's tag is "1" once the delete icon was tapped; that
                            // becomes remove_original_image "1".
                            if (holder.imgDeleteOne != null &&
                                    holder.imgDeleteOne.getTag() != null &&
                                    holder.imgDeleteOne.getTag().toString().equalsIgnoreCase("1")) {
                                remove_original_image = "1";
                            } else {
                                remove_original_image = "0";
                            }

                            // Every shared field is set at this point, and callPollAnswer reads
                            // them as they are.
                            callPollAnswer();
                        } else {
                            // Nothing valid to send, so no request goes out and the label stays
                            // "Save".
                            Utils.ToastCustomActivity(context, "Please enter your answer.",
                                    R.drawable.info,
                                    context.getResources().getColor(R.color.theme_blue));
                        }
                    }
                } else {
                    // Offline: only the dialog shows; the label stays, and only
                    // remove_original_image and possibly id_answer_option were reset above.
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Opens option 1's image full screen in PhotoDisplayActivity. The guard checks the list
        // size and a non-null og_file_name for get(0); any exception, such as an index error, is
        // printed and the tap does nothing.
        holder.iv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(0).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        // The bundle carries no list (null ARRAYLIST) and Position -1, with the
                        // same og_file_name as both Path and Path2 and empty name and userimage
                        // values.
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(0).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(0).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        // Starts from this adapter's context; a failure here is printed by the
                        // catch below.
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 2's image, get(1), opens with the same bundle layout as slot 1. The tap can only
        // happen while iv2 is visible, which the bind allows only for a non-blank og_file_name.
        holder.iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(1).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(1).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(1).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 3's image, get(2). quizItems.size() > position guards against a list shorter than
        // the position captured at bind.
        holder.iv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(2).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(2).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(2).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 4's image, get(3); the null check does not test for blank, but iv4 is only
        // visible for a non-blank name.
        holder.iv4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(3).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(3).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(3).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 5's image, get(4), opened full screen.
        holder.iv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(4).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(4).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(4).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 6's image, get(5); a question with fewer than six options never shows iv6, so
        // this tap cannot reach the index error.
        holder.iv6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(5).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(5).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(5).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 7's image, get(6), opened full screen.
        holder.iv7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(6).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(6).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(6).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 8's image, get(7), with Path and Path2 both set to the same name.
        holder.iv8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(7).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(7).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(7).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 9's image, get(8), opened full screen.
        holder.iv9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(8).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(8).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(8).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 10's image, get(9); Position -1 goes along in the bundle as in every slot.
        holder.iv10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(9).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(9).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(9).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 11's image, get(10), opened full screen.
        holder.iv11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(10).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(10).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(10).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 12's image, get(11); exceptions are printed and the tap is dropped.
        holder.iv12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(11).getOg_file_name() != null) {

                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(11).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(11).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 13's image, get(12), opened full screen.
        holder.iv13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(12).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(12).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(12).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 14's image, get(13), with the same bundle layout.
        holder.iv14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(13).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(13).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(13).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 15's image, get(14), opened full screen.
        holder.iv15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(14).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(14).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(14).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 16's image, get(15), with Path and Path2 both set to og_file_name.
        holder.iv16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(15).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(15).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(15).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 17's image, get(16), opened full screen.
        holder.iv17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(16).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(16).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(16).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 18's image, get(17), with the same guard on list size and a non-null name.
        holder.iv18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(17).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(17).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(17).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 19's image, get(18), opened full screen.
        holder.iv19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(18).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(18).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(18).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 20's image, get(19), with the same bundle layout.
        holder.iv20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(19).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(19).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(19).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 21's image, get(20), opened full screen.
        holder.iv21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(20).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(20).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(20).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Option 22's image, get(21); exceptions are printed and the tap is dropped.
        holder.iv22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(21).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(21).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(21).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 23's image, get(22), opened full screen.
        holder.iv23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(22).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(22).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(22).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 24's image, get(23), with Path and Path2 both set to og_file_name.
        holder.iv24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(23).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(23).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(23).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 25's image, get(24), opened full screen.
        holder.iv25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(24).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(24).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(24).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 26's image, get(25), with the same bundle layout.
        holder.iv26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(25).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(25).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(25).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 27's image, get(26), opened full screen.
        holder.iv27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(26).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(26).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(26).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 28's image, get(27), with the same guard on list size and a non-null name.
        holder.iv28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(27).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(27).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(27).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 29's image, get(28), opened full screen.
        holder.iv29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(28).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(28).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(28).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Option 30's image, get(29), the last slot; options beyond index 29 have no image view.
        holder.iv30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(29).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(29).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(29).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // A TextWatcher is added on each bind; any change to the text, including setText calls
        // from this adapter, turns the label back to "Save" so an edited answer can be sent again.
        holder.etAns.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tag and text together, matching the pair the Save handler and error listener
                // use.
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
            }
        });

        // Tapping option 1 selects get(0) and sends it right away: the shared fields are filled,
        // the marker highlighted and callPollAnswer called. Offline, only the internet dialog
        // shows and nothing else changes.
        holder.llOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isConnected(context)) {
                    // "" + id turns the option id into text, e.g. 42 into "42", the form
                    // callPollAnswer and isOptionOf expect.
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(0).getId_answer_option();
                    // Save is reset to "Save", though llSave is hidden for multiple-choice rows,
                    // so the change is not visible there.
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt1, holder.tvOpt1);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text is emptied so typed text from an earlier Save is not sent with
                    // the option.
                    answer_text = "";
                    // In this slot the request goes out before the model is updated below; slots 2
                    // to 30 update the model first. The request uses the shared fields either way,
                    // and option taps leave tvSaving as it is.
                    callPollAnswer();
                    try {
                        // Parses the text back to the same integer and stores it on the option,
                        // then records it as the question's user_answer so a rebind highlights
                        // this slot. A NumberFormatException leaves the model as it was, although
                        // the request has already been sent.
                        quizItems.get(position).getAnswer_options().get(0).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 2, get(1): same steps as slot 1, but the model is updated before callPollAnswer.
        holder.llOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    // Option id 8 becomes "8" in the shared field that callPollAnswer sends.
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(1).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt2, holder.tvOpt2);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // The model now holds this option as the answer before the request is
                        // queued.
                        quizItems.get(position).getAnswer_options().get(1).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 3, get(2), selected and sent at once.
        holder.llOpt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    // Overwrites any option chosen earlier in any row; the shared field holds one
                    // choice at a time.
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(2).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt3, holder.tvOpt3);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(2).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 4, get(3), selected and sent at once.
        holder.llOpt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(3).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // setbackgroundResource clears every marker in this row, then selects tOpt4.
                    setbackgroundResource(holder, holder.tOpt4, holder.tvOpt4);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(3).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 5, get(4), selected and sent at once.
        holder.llOpt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(4).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt5, holder.tvOpt5);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // Typed text is cleared from the shared field so only the option goes out.
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(4).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 6, get(5), selected and sent at once.
        holder.llOpt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(5).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt6, holder.tvOpt6);
                    // Question and quiz ids come from this row, so the send targets this question.
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(5).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 7, get(6), selected and sent at once.
        holder.llOpt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(6).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt7, holder.tvOpt7);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // If the id text does not parse, the model is left unchanged but
                        // callPollAnswer below still sends it.
                        quizItems.get(position).getAnswer_options().get(6).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 8, get(7), selected and sent at once.
        holder.llOpt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(7).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // Only tOpt8 keeps radio_select after this call.
                    setbackgroundResource(holder, holder.tOpt8, holder.tvOpt8);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(7).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Tapping slot 9 selects get(8), highlights it, records it in the model and sends it.
        holder.llOpt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    // get(8)'s id becomes the shared id_answer_option; any row's Save handler
                    // reads the same field, guarded by isOptionOf.
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(8).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt9, holder.tvOpt9);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(8).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 10, get(9), selected and sent at once.
        holder.llOpt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(9).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt10, holder.tvOpt10);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text emptied so only the option goes out.
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(9).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 11, get(10), selected and sent at once.
        holder.llOpt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(10).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt11, holder.tvOpt11);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(10).setId_answer_option(Integer.parseInt(id_answer_option));
                        // user_answer on the model makes a rebind highlight slot 11.
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 12, get(11), selected and sent at once.
        holder.llOpt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(11).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // Selection is visual first; the server reply does not change the marker.
                    setbackgroundResource(holder, holder.tOpt12, holder.tvOpt12);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(11).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 13, get(12), selected and sent at once.
        holder.llOpt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(12).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt13, holder.tvOpt13);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(12).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The request carries id_quiz, id_quiz_question and this option, with an empty
                    // answer_text.
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 14, get(13), selected and sent at once.
        holder.llOpt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(13).getId_answer_option();
                    // The Save label resets here too, though the bar is hidden for this type.
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt14, holder.tvOpt14);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(13).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 15, get(14), selected and sent at once.
        holder.llOpt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(14).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt15, holder.tvOpt15);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // Stores the parsed id back on the same option and as the question's
                        // answer.
                        quizItems.get(position).getAnswer_options().get(14).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 16, get(15), selected and sent at once.
        holder.llOpt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(15).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // setbackgroundResource leaves tOpt16 as the only selected marker in the row.
                    setbackgroundResource(holder, holder.tOpt16, holder.tvOpt16);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(15).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 17, get(16), selected and sent at once.
        holder.llOpt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(16).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt17, holder.tvOpt17);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text emptied so only the option goes out.
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(16).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 18, get(17), selected and sent at once.
        holder.llOpt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(17).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt18, holder.tvOpt18);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(17).setId_answer_option(Integer.parseInt(id_answer_option));
                        // A rebind after this reads user_answer and highlights slot 18.
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 19, get(18), selected and sent at once.
        holder.llOpt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(18).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt19, holder.tvOpt19);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(18).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // callPollAnswer re-checks connectivity before sending.
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 20, get(19), selected and sent at once.
        holder.llOpt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    // Overwrites any option chosen earlier in any row.
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(19).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt20, holder.tvOpt20);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(19).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 21, get(20), selected and sent at once.
        holder.llOpt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(20).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // Only tOpt21 keeps radio_select after this call.
                    setbackgroundResource(holder, holder.tOpt21, holder.tvOpt21);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(20).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 22, get(21), selected and sent at once.
        holder.llOpt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(21).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt22, holder.tvOpt22);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // The model update happens before the send, as in every slot but the
                        // first.
                        quizItems.get(position).getAnswer_options().get(21).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 23, get(22), selected and sent at once.
        holder.llOpt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(22).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt23, holder.tvOpt23);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text emptied so only the option goes out.
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(22).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 24, get(23), selected and sent at once.
        holder.llOpt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(23).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt24, holder.tvOpt24);
                    // Question and quiz ids come from this row.
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(23).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 25, get(24), selected and sent at once.
        holder.llOpt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(24).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt25, holder.tvOpt25);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(24).setId_answer_option(Integer.parseInt(id_answer_option));
                        // user_answer on the model makes a rebind highlight slot 25.
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 26, get(25), selected and sent at once.
        holder.llOpt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(25).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // Only tOpt26 keeps radio_select after this call.
                    setbackgroundResource(holder, holder.tOpt26, holder.tvOpt26);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(25).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 27, get(26), selected and sent at once.
        holder.llOpt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(26).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt27, holder.tvOpt27);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text emptied so only the option goes out.
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(26).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 28, get(27), selected and sent at once.
        holder.llOpt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(27).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt28, holder.tvOpt28);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // Stores the parsed id back on the option and as the question's answer.
                        quizItems.get(position).getAnswer_options().get(27).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 29, get(28), selected and sent at once.
        holder.llOpt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(28).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // setbackgroundResource leaves tOpt29 as the only selected marker.
                    setbackgroundResource(holder, holder.tOpt29, holder.tvOpt29);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(28).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Option 30, get(29), the last slot, selected and sent at once.
        holder.llOpt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(29).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt30, holder.tvOpt30);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        // A rebind after this reads user_answer and highlights slot 30.
                        quizItems.get(position).getAnswer_options().get(29).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // On each touch event the nested list intercepts, a check is scheduled for 1600 ms later:
        // if Utils.isAnsChange is then true, Save goes back to "Save".
        holder.rvMF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // new Handler() binds to the current thread's looper, the UI thread that handles
                // the touch; one delayed check is posted per event, so a drag posts many.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is read when the delay ends, not at touch time, so a change
                        // made during the 1600 ms still counts.
                        if (Utils.isAnsChange) {
                            holder.tvSavePoll.setTag("Save");
                            holder.tvSavePoll.setText("Save");
                        }
                    }
                }, 1600);
                // false leaves every touch to the nested list's children.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }


	/**
	 * Appends to the shared list and redraws all rows; since each position has its own view type,
	 * the new positions get fresh holders.
	 */
	public void addItemsToList(ArrayList<QuizQuestionArrayData3> items) {
		// ArrayList.addAll throws NullPointerException for a null argument.
		quizItems.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Radio-style selection within one row: every marker is set to radio_deselect, then
	 * optionMarker to radio_select. Markers of hidden slots are reset as well.
	 */
	private void setbackgroundResource(CellPollsViewHolder viewHolder, TextView optionMarker, WebView optionText) {

		viewHolder.tOpt1.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt2.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt3.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt4.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt5.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt6.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt7.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt8.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt9.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt10.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt11.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt12.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt13.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt14.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt15.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt16.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt17.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt18.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt19.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt20.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt21.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt22.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt23.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt24.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt25.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt26.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt27.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt28.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt29.setBackgroundResource((R.drawable.radio_deselect));
		viewHolder.tOpt30.setBackgroundResource((R.drawable.radio_deselect));


		// Set last so it wins over the reset above when optionMarker is one of the 30.
		optionMarker.setBackgroundResource(R.drawable.radio_select);
	}

	/**
	 * Hides all 30 option rows and their images. Text WebViews and markers keep their state; each
	 * slot shown in onBindViewHolder sets them again.
	 */
	private void setOptionsBlank(final CellPollsViewHolder viewHolder) {
		viewHolder.llOpt1.setVisibility(View.GONE);
		viewHolder.llOpt2.setVisibility(View.GONE);
		viewHolder.llOpt3.setVisibility(View.GONE);
		viewHolder.llOpt4.setVisibility(View.GONE);
		viewHolder.llOpt5.setVisibility(View.GONE);
		viewHolder.llOpt6.setVisibility(View.GONE);
		viewHolder.llOpt7.setVisibility(View.GONE);
		viewHolder.llOpt8.setVisibility(View.GONE);
		viewHolder.llOpt9.setVisibility(View.GONE);
		viewHolder.llOpt10.setVisibility(View.GONE);
		viewHolder.llOpt11.setVisibility(View.GONE);
		viewHolder.llOpt12.setVisibility(View.GONE);
		viewHolder.llOpt13.setVisibility(View.GONE);
		viewHolder.llOpt14.setVisibility(View.GONE);
		viewHolder.llOpt15.setVisibility(View.GONE);
		viewHolder.llOpt16.setVisibility(View.GONE);
		viewHolder.llOpt17.setVisibility(View.GONE);
		viewHolder.llOpt18.setVisibility(View.GONE);
		viewHolder.llOpt19.setVisibility(View.GONE);
		viewHolder.llOpt20.setVisibility(View.GONE);
		viewHolder.llOpt21.setVisibility(View.GONE);
		viewHolder.llOpt22.setVisibility(View.GONE);
		viewHolder.llOpt23.setVisibility(View.GONE);
		viewHolder.llOpt24.setVisibility(View.GONE);
		viewHolder.llOpt25.setVisibility(View.GONE);
		viewHolder.llOpt26.setVisibility(View.GONE);
		viewHolder.llOpt27.setVisibility(View.GONE);
		viewHolder.llOpt28.setVisibility(View.GONE);
		viewHolder.llOpt29.setVisibility(View.GONE);
		viewHolder.llOpt30.setVisibility(View.GONE);

		viewHolder.iv1.setVisibility(View.GONE);
		viewHolder.iv2.setVisibility(View.GONE);
		viewHolder.iv3.setVisibility(View.GONE);
		viewHolder.iv4.setVisibility(View.GONE);
		viewHolder.iv5.setVisibility(View.GONE);
		viewHolder.iv6.setVisibility(View.GONE);
		viewHolder.iv7.setVisibility(View.GONE);
		viewHolder.iv8.setVisibility(View.GONE);
		viewHolder.iv9.setVisibility(View.GONE);
		viewHolder.iv10.setVisibility(View.GONE);
		viewHolder.iv11.setVisibility(View.GONE);
		viewHolder.iv12.setVisibility(View.GONE);
		viewHolder.iv13.setVisibility(View.GONE);
		viewHolder.iv14.setVisibility(View.GONE);
		viewHolder.iv15.setVisibility(View.GONE);
		viewHolder.iv16.setVisibility(View.GONE);
		viewHolder.iv17.setVisibility(View.GONE);
		viewHolder.iv18.setVisibility(View.GONE);
		viewHolder.iv19.setVisibility(View.GONE);
		viewHolder.iv20.setVisibility(View.GONE);
		viewHolder.iv21.setVisibility(View.GONE);
		viewHolder.iv22.setVisibility(View.GONE);
		viewHolder.iv23.setVisibility(View.GONE);
		viewHolder.iv24.setVisibility(View.GONE);
		viewHolder.iv25.setVisibility(View.GONE);
		viewHolder.iv26.setVisibility(View.GONE);
		viewHolder.iv27.setVisibility(View.GONE);
		viewHolder.iv28.setVisibility(View.GONE);
		viewHolder.iv29.setVisibility(View.GONE);
		viewHolder.iv30.setVisibility(View.GONE);
	}


	@Override
	public int getItemViewType(int position) {
		// Returning the position gives every row its own view type, so the RecyclerView never
		// hands a holder built for one position to another; in turn there is no reuse between
		// positions, and each position inflates its own row.
		return position;
	}

	@Override
	public int getItemCount() {
		// One row per question in the shared list.
		return quizItems.size();
	}

	@Override
	public long getItemId(int i) {
		// Item ids are the positions themselves.
		return (long) i;
	}


	/**
	 * True only if optionId is the text form of one of item's option ids. With options 5, 6 and 7,
	 * "6" gives true; "9", an empty string or null gives false, as does a null option list.
	 */
	private boolean isOptionOf(QuizQuestionArrayData3 item, String optionId) {
		if (optionId == null || item.getAnswer_options() == null) return false;
		for (QuizAnswerOptionData4 option : item.getAnswer_options()) {
			// Ids are compared as strings in the same "" + id form the option taps use, so "06"
			// does not match 6.
			if (optionId.equals("" + option.getId_answer_option())) return true;
		}
		return false;
	}

	/**
	 * Sends the current shared fields as one answer. Connectivity is checked again because option
	 * taps and Save call it directly; offline, the internet dialog shows and the fields stay as
	 * they were.
	 */
	private void callPollAnswer() {
		if (Utils.isConnected(context)) {
			// Seven values go out as the last writer left them; the reply goes to
			// successListenerQuizAns and failures to errorListenerQuizAns.
			new APICommunicator().callQuizAnswer(context, id_quiz_question, id_quiz, id_answer_option, answer_text, file,
					remove_original_image, successListenerQuizAns, errorListenerQuizAns);
		} else {
			Utils.showInternetDialog(context, "", "");
		}


	}


	/**
	 * Holds the views of one question row, bound by ButterKnife from R.id names. Options use 30
	 * fixed slots, each made of a row (llOptN), a marker (tOptN), an HTML text view (tvOptN) and
	 * an image (ivN); slot N shows option index N-1.
	 */
	public class CellPollsViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Editable free-text answer; any change resets Save through the TextWatcher added on bind.
		 */
		@Bind(R.id.etAns)
		EditText etAns;
		/**
		 * Attach button; its tag carries the row's HolderData for onClickListenerAttached.
		 */
		@Bind(R.id.btnAttached)
		TextView btnAttached;
		/**
		 * Delete icon for the answer image; its tag "1" means the stored image is to be removed on
		 * the next Save.
		 */
		@Bind(R.id.imgDeleteOne)
		ImageView imgDeleteOne;
		/**
		 * Answer area, shown only for types other than M and MF.
		 */
		@Bind(R.id.rrAns)
		RelativeLayout rrAns;
		/**
		 * Save button, bound to R.id.tvSave. Its text reads "Save" while there is something to
		 * send and "Saved" after a send or for an answered row; the tag mirrors the text.
		 */
		@Bind(R.id.tvSave)
		TextView tvSavePoll;
		/**
		 * Bar holding Save; hidden for M and MF rows.
		 */
		@Bind(R.id.llSave)
		RelativeLayout llSave;
		/**
		 * Question image, filled by Glide.
		 */
		@Bind(R.id.ivFeedCenterPoll)
		ImageView ivFeedCenterPoll;
		@Bind(R.id.wvFeedCenter)
		WebView wvFeedCenter;
		/**
		 * Answer image; its tag, when set, holds the File to upload on Save.
		 */
		@Bind(R.id.imgOpenEnded)
		ImageView imgOpenEnded;
		/**
		 * Read-only HTML view of a saved text answer.
		 */
		@Bind(R.id.etAnsW)
		WebView etAnsW;
		/**
		 * Overlay in front of etAnsW; a tap on it switches the row to editing.
		 */
		@Bind(R.id.etAnsWTouch)
		TextView etAnsWTouch;
		/**
		 * Nested list for MF questions.
		 */
		@Bind(R.id.rvMF)
		RecyclerView rvMF;
		/**
		 * Question image area; its tag under R.string.app_name holds the position for
		 * onClickListenerWholeScreen.
		 */
		@Bind(R.id.vImageRootPoll)
		RelativeLayout vImageRootPoll;
		/**
		 * Container for the answer image, shown when a saved image exists.
		 */
		@Bind(R.id.rrOpenImages)
		RelativeLayout rrOpenImages;
		/**
		 * Question text, rendered as HTML.
		 */
		@Bind(R.id.tvQue)
		WebView tvQue;
		/**
		 * Slot 1 option text as HTML; slots 2 to 30 repeat the same triple of tvOptN, tOptN and
		 * llOptN.
		 */
		@Bind(R.id.tvOpt1)
		WebView tvOpt1;
		/**
		 * Slot 1 marker; its background is radio_select when chosen and radio_deselect otherwise.
		 */
		@Bind(R.id.tOpt1)
		TextView tOpt1;
		/**
		 * Slot 1 row; tapping it sends option index 0.
		 */
		@Bind(R.id.llOpt1)
		LinearLayout llOpt1;
		@Bind(R.id.tvOpt2)
		WebView tvOpt2;
		@Bind(R.id.tOpt2)
		TextView tOpt2;
		@Bind(R.id.llOpt2)
		LinearLayout llOpt2;
		@Bind(R.id.tvOpt3)
		WebView tvOpt3;
		@Bind(R.id.tOpt3)
		TextView tOpt3;
		@Bind(R.id.llOpt3)
		LinearLayout llOpt3;
		@Bind(R.id.tvOpt4)
		WebView tvOpt4;
		@Bind(R.id.tOpt4)
		TextView tOpt4;
		@Bind(R.id.llOpt4)
		LinearLayout llOpt4;
		@Bind(R.id.tvOpt5)
		WebView tvOpt5;
		@Bind(R.id.tOpt5)
		TextView tOpt5;
		@Bind(R.id.llOpt5)
		LinearLayout llOpt5;
		@Bind(R.id.tvOpt6)
		WebView tvOpt6;
		@Bind(R.id.tOpt6)
		TextView tOpt6;
		@Bind(R.id.llOpt6)
		LinearLayout llOpt6;
		@Bind(R.id.tvOpt7)
		WebView tvOpt7;
		@Bind(R.id.tOpt7)
		TextView tOpt7;
		@Bind(R.id.llOpt7)
		LinearLayout llOpt7;
		@Bind(R.id.tvOpt8)
		WebView tvOpt8;
		@Bind(R.id.tOpt8)
		TextView tOpt8;
		@Bind(R.id.llOpt8)
		LinearLayout llOpt8;
		@Bind(R.id.tvOpt9)
		WebView tvOpt9;
		@Bind(R.id.tOpt9)
		TextView tOpt9;
		@Bind(R.id.llOpt9)
		LinearLayout llOpt9;
		@Bind(R.id.tvOpt10)
		WebView tvOpt10;
		@Bind(R.id.tOpt10)
		TextView tOpt10;
		@Bind(R.id.llOpt10)
		LinearLayout llOpt10;
		@Bind(R.id.tvOpt11)
		WebView tvOpt11;
		@Bind(R.id.tOpt11)
		TextView tOpt11;
		@Bind(R.id.llOpt11)
		LinearLayout llOpt11;
		@Bind(R.id.tvOpt12)
		WebView tvOpt12;
		@Bind(R.id.tOpt12)
		TextView tOpt12;
		@Bind(R.id.llOpt12)
		LinearLayout llOpt12;
		@Bind(R.id.tvOpt13)
		WebView tvOpt13;
		@Bind(R.id.tOpt13)
		TextView tOpt13;
		@Bind(R.id.llOpt13)
		LinearLayout llOpt13;
		@Bind(R.id.tvOpt14)
		WebView tvOpt14;
		@Bind(R.id.tOpt14)
		TextView tOpt14;
		@Bind(R.id.llOpt14)
		LinearLayout llOpt14;
		@Bind(R.id.tvOpt15)
		WebView tvOpt15;
		@Bind(R.id.tOpt15)
		TextView tOpt15;
		@Bind(R.id.llOpt15)
		LinearLayout llOpt15;
		@Bind(R.id.tvOpt16)
		WebView tvOpt16;
		@Bind(R.id.tOpt16)
		TextView tOpt16;
		@Bind(R.id.llOpt16)
		LinearLayout llOpt16;
		@Bind(R.id.tvOpt17)
		WebView tvOpt17;
		@Bind(R.id.tOpt17)
		TextView tOpt17;
		@Bind(R.id.llOpt17)
		LinearLayout llOpt17;
		@Bind(R.id.tvOpt18)
		WebView tvOpt18;
		@Bind(R.id.tOpt18)
		TextView tOpt18;
		@Bind(R.id.llOpt18)
		LinearLayout llOpt18;
		@Bind(R.id.tvOpt19)
		WebView tvOpt19;
		@Bind(R.id.tOpt19)
		TextView tOpt19;
		@Bind(R.id.llOpt19)
		LinearLayout llOpt19;
		@Bind(R.id.tvOpt20)
		WebView tvOpt20;
		@Bind(R.id.tOpt20)
		TextView tOpt20;
		@Bind(R.id.llOpt20)
		LinearLayout llOpt20;
		@Bind(R.id.tvOpt21)
		WebView tvOpt21;
		@Bind(R.id.tOpt21)
		TextView tOpt21;
		@Bind(R.id.llOpt21)
		LinearLayout llOpt21;
		@Bind(R.id.tvOpt22)
		WebView tvOpt22;
		@Bind(R.id.tOpt22)
		TextView tOpt22;
		@Bind(R.id.llOpt22)
		LinearLayout llOpt22;
		@Bind(R.id.tvOpt23)
		WebView tvOpt23;
		@Bind(R.id.tOpt23)
		TextView tOpt23;
		@Bind(R.id.llOpt23)
		LinearLayout llOpt23;
		@Bind(R.id.tvOpt24)
		WebView tvOpt24;
		@Bind(R.id.tOpt24)
		TextView tOpt24;
		@Bind(R.id.llOpt24)
		LinearLayout llOpt24;
		@Bind(R.id.tvOpt25)
		WebView tvOpt25;
		@Bind(R.id.tOpt25)
		TextView tOpt25;
		@Bind(R.id.llOpt25)
		LinearLayout llOpt25;
		@Bind(R.id.tvOpt26)
		WebView tvOpt26;
		@Bind(R.id.tOpt26)
		TextView tOpt26;
		@Bind(R.id.llOpt26)
		LinearLayout llOpt26;
		@Bind(R.id.tvOpt27)
		WebView tvOpt27;
		@Bind(R.id.tOpt27)
		TextView tOpt27;
		@Bind(R.id.llOpt27)
		LinearLayout llOpt27;
		@Bind(R.id.tvOpt28)
		WebView tvOpt28;
		@Bind(R.id.tOpt28)
		TextView tOpt28;
		@Bind(R.id.llOpt28)
		LinearLayout llOpt28;
		@Bind(R.id.tvOpt29)
		WebView tvOpt29;
		@Bind(R.id.tOpt29)
		TextView tOpt29;
		@Bind(R.id.llOpt29)
		LinearLayout llOpt29;
		/**
		 * Slot 30 option text, the last slot, for option index 29.
		 */
		@Bind(R.id.tvOpt30)
		WebView tvOpt30;
		/**
		 * Slot 30 marker.
		 */
		@Bind(R.id.tOpt30)
		TextView tOpt30;
		/**
		 * Slot 30 row; tapping it sends option index 29.
		 */
		@Bind(R.id.llOpt30)
		LinearLayout llOpt30;
		/**
		 * Container of the question content, made visible on every bind.
		 */
		@Bind(R.id.llPoll)
		LinearLayout llPoll;

		/**
		 * Option images, one per slot: iv1 for index 0 through iv30 for index 29; each opens full
		 * screen when tapped.
		 */
		@Bind(R.id.iv1)
		ImageView iv1;
		@Bind(R.id.iv2)
		ImageView iv2;
		@Bind(R.id.iv3)
		ImageView iv3;
		@Bind(R.id.iv4)
		ImageView iv4;
		@Bind(R.id.iv5)
		ImageView iv5;
		@Bind(R.id.iv6)
		ImageView iv6;
		@Bind(R.id.iv7)
		ImageView iv7;
		@Bind(R.id.iv8)
		ImageView iv8;
		@Bind(R.id.iv9)
		ImageView iv9;
		@Bind(R.id.iv10)
		ImageView iv10;
		@Bind(R.id.iv11)
		ImageView iv11;
		@Bind(R.id.iv12)
		ImageView iv12;
		@Bind(R.id.iv13)
		ImageView iv13;
		@Bind(R.id.iv14)
		ImageView iv14;
		@Bind(R.id.iv15)
		ImageView iv15;
		@Bind(R.id.iv16)
		ImageView iv16;
		@Bind(R.id.iv17)
		ImageView iv17;
		@Bind(R.id.iv18)
		ImageView iv18;
		@Bind(R.id.iv19)
		ImageView iv19;
		@Bind(R.id.iv20)
		ImageView iv20;
		@Bind(R.id.iv21)
		ImageView iv21;
		@Bind(R.id.iv22)
		ImageView iv22;
		@Bind(R.id.iv23)
		ImageView iv23;
		@Bind(R.id.iv24)
		ImageView iv24;
		@Bind(R.id.iv25)
		ImageView iv25;
		@Bind(R.id.iv26)
		ImageView iv26;
		@Bind(R.id.iv27)
		ImageView iv27;
		@Bind(R.id.iv28)
		ImageView iv28;
		@Bind(R.id.iv29)
		ImageView iv29;
		/**
		 * Image for option index 29, the last slot.
		 */
		@Bind(R.id.iv30)
		ImageView iv30;

		/**
		 * Nested adapter and its Bookends wrapper, both replaced on every MF bind.
		 */
		private MatchTheFollowingAdapter matchTheFollowingAdapter;
		Bookends<MatchTheFollowingAdapter> bookendAdapter;
		/**
		 * Layout manager for rvMF, also replaced on every MF bind.
		 */
		LinearLayoutManager linearLayoutManager;

		/**
		 * "Question : N" label, with N one-based.
		 */
		@Bind(R.id.tvQ)
		TextView tvQ;
		/**
		 * "Points : " label showing the question's marks.
		 */
		@Bind(R.id.tvP)
		TextView tvP;


		public CellPollsViewHolder(View itemView) {
			super(itemView);
			// bind has to run before any field is used; a required @Bind id missing from the
			// layout makes ButterKnife throw here.
			ButterKnife.bind(this, itemView);
		}

	}


	/**
	 * Returns every substring that Patterns.WEB_URL matches, in order of appearance; text with no
	 * match gives an empty array, and null text throws.
	 */
	public static String[] extractLinks(String text) {
		List<String> links = new ArrayList<>();
		Matcher m = Patterns.WEB_URL.matcher(text);
		// find() resumes after the previous match, so matches never overlap and text with two URLs
		// yields two entries.
		while (m.find()) {
			String url = m.group();

			links.add(url);
		}

		return links.toArray(new String[links.size()]);
	}

	// Spreads the calls over three listeners, each paired with its own target WebView field.
	private String callMediaParserAPI(int callID, final String link, final WebView target) {

		if (Utils.isConnected(context)) {
			// callID % 3 picks the slot: 0 goes to listener 1 and wv, 1 to listener 2 and wv2, 2
			// to listener 3 and wv3. With callID 7, 7 % 3 = 1 picks slot 1; a negative callID such
			// as -1 gives -1, which falls to default and slot 2.
			switch (callID % 3) {
				case 0:
					new APICommunicator().callMediaParser(context, link, successListListener,
							errorListener);
					// The target is stored right after the request is queued, replacing any
					// earlier target of the same slot.
					wv = target;
					break;
				case 1:
					new APICommunicator().callMediaParser(context, link, successListListener2,
							errorListener);
					// Slot 1's target, read by successListListener2.
					wv2 = target;
					break;
				default:
					new APICommunicator().callMediaParser(context, link, successListListener3,
							errorListener);
					// Slot 2's target, read by successListListener3.
					wv3 = target;
					break;
			}


		}

		// Returns link unchanged whether or not a call was made. When offline, nothing is sent and
		// no field is touched.
		return link;

	}
}
