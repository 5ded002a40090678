/*
 * Binds a list of FeedData posts to RecyclerView rows and wires each row's widgets to click
 * listeners supplied by the caller. For each post it picks a document, image-grid, link-preview or
 * plain-text layout. While binding, it queues post ids in the shared Utils.mylist and reports them
 * as viewed once that string grows past 30 characters. A link in the post text triggers a
 * media-parser request; the reply passes through one of three WebView slots, chosen by position
 * modulo 3, and is wrapped in an HTML page for the row's WebView. Like and comment taps update the
 * local counts and call APICommunicator, using the shared postId field.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference, so refreshAdapter, addItemsToList, addItem and removeItem
 * change the caller's list too. Every bind reads that list by position.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface OnFeedItemClickListener {
        void onCommentsClick(View v, int position);

        void onMoreClick(View v, int itemId);

        void onProfileClick(View v);
    }

    public static class FeedItem {
        public String userName;
        public String postTime;
        public int postType;

        public FeedItem(String n, String pt, int t) {
            userName = n;
            postTime = pt;
            postType = t;
        }
    }

    public class CellFeedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvUserName)           TextView tvUserName;
        @Bind(R.id.tvGroup)              TextView tvGroup;
        @Bind(R.id.tvTime)               TextView tvTime;
        @Bind(R.id.tvDescription)        TextView tvDescription;
        @Bind(R.id.tvDescriptionWeb)        WebView tvDescriptionWeb;
        @Bind(R.id.tv_file_name) TextView tv_file_name;
        @Bind(R.id.img_doc) ImageView img_doc;
        @Bind(R.id.tv_download) TextView tv_download;
        @Bind(R.id.progressBar)          ProgressBar    progressBar;

        @Bind(R.id.ivUserProfile)      ImageView ivUserProfile;
        @Bind(R.id.ivUserProfileComment)      ImageView ivUserProfileComment;
        @Bind(R.id.ivFeedCenter)         ImageView ivFeedCenter;
        @Bind(R.id.ivFeedCenter1)        ImageView ivFeedCenter1;
        @Bind(R.id.ivFeedCenter2)        ImageView ivFeedCenter2;
        @Bind(R.id.ivFeedCenter3)        ImageView ivFeedCenter3;
        @Bind(R.id.ivFeedCenter4)        ImageView ivFeedCenter4;
        @Bind(R.id.tv_ivFeedCenter4)        TextView tv_ivFeedCenter4;
        @Bind(R.id.llFeedCenter1)        LinearLayout llFeedCenter1;
        @Bind(R.id.btnComments)          RelativeLayout btnComments;
        @Bind(R.id.btnViews)             RelativeLayout btnViews;
        @Bind(R.id.tv_view)              TextView tv_view;
        @Bind(R.id.btnViewsTv)           TextView btnViewsTv;
        @Bind(R.id.btnLike)              TextView btnLike;
        @Bind(R.id.btnSend)              TextView btnSend;
        @Bind(R.id.btnLikeDetail)        TextView btnLikeDetail;
        @Bind(R.id.btnViewsDetail)       TextView btnViewsDetail;
        @Bind(R.id.btnCommentsDetail)    TextView btnCommentsDetail;
        @Bind(R.id.etComment)            EditText etComment;
        @Bind(R.id.wvFeedCenter)            WebView wvFeedCenter;
        @Bind(R.id.vImageRoot)              RelativeLayout vImageRoot;
        @Bind(R.id.llWholeScreen)        LinearLayout llWholeScreen;
        @Bind(R.id.lay_document)        LinearLayout  layDocument;
        @Bind(R.id.rlLikesComment)       LinearLayout  rlLikesComment;
        @Bind(R.id.wvFeedCenterTV)       TextView      wvFeedCenterTV;
        @Bind(R.id.imageViewReport)      ImageView     imageViewReport;
        @Bind(R.id.imageViewDelete)      ImageView     imageViewDelete;
        @Bind(R.id.ll_ivFeedCenter3)     LinearLayout  ll_ivFeedCenter3;
        FeedItem feedItem;

        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Sends a GET to the media-parser path under Configuration.SERVER_TEST_URL for a link given as
     * a map key. The response body is printed to standard output and not stored, and
     * doInBackground returns null, so nothing from this task reaches a view.
     */
    public class AsyncMedia extends AsyncTask<Map<String, WebView>, Object, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Map<String, WebView>... params) {
            try {
                // getting the URL

                String url = Configuration.SERVER_TEST_URL+"/media-parser?url="+params[0].keySet().toArray()[0];
                try {
                    URL url_conn = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) url_conn.openConnection();

                    //add request header
                    con.setRequestMethod("GET");
                    //Header
                    String userCredentials = "API_USER:API_PASSWORD";
                    // Builds a Basic authorization value from the user:password pair. NO_WRAP
                    // keeps Base64 from adding a line break, which would otherwise end up inside
                    // the header value.
                    String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

                    con.setRequestProperty("Authorization", basicAuth);
                    con.setRequestProperty("User-agent", "QW5kcm9pZC12YWRvLWFwcA==");
                    con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");

                    con.setUseCaches(false);
                    con.setDoInput(true);
                    con.setDoOutput(true);

                    // getResponseCode is what actually sends the request. For a status of 400 or
                    // above, getInputStream below throws an IOException, and control jumps to the
                    // inner catch without reading a body.
                    int responseCode = con.getResponseCode();

                    System.out.println("GET Response Code :: " + responseCode);

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(con.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();

                    // readLine strips line endings and the loop appends lines directly, so a
                    // multi-line body comes out as one joined string with its newlines removed.
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();

                    // print result
                    System.out.println(response.toString());

                } catch (Exception e) {
                    // Failures in connecting or reading are logged here at debug level. The outer
                    // catch only sees what escapes this block.
                    Log.d("InputStream", e.getLocalizedMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }

    }

    /**
     * Starts as an empty list but is replaced by the caller's list in the constructor. All
     * position lookups during bind go through this reference.
     */
    private ArrayList<FeedData> feedItems = new ArrayList<>();
    /**
     * Three shared WebView slots. Just before the matching successListListener runs, mediaListener
     * stores that request's target WebView in the slot. Each listener then renders into whatever
     * WebView its slot holds at that moment.
     */
    WebView  wv, wv2, wv3;
    /**
     * Replaced in the constructor by AppConstant.userProfileData. During bind, getUser_detail() is
     * called on it to load the signed-in user's avatar next to the comment box.
     */
    private UserProfileData userProfileData = new UserProfileData();

    private Context context;
    /**
     * Handles the response to the batched view report sent by callFeedView. It decodes the body
     * and logs it; it changes no adapter state and no list item.
     */
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {

                // parseCharset reads the charset from the Content-Type header; Volley falls back
                // to ISO-8859-1 when none is given.
                String json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));

                Log.e("json", json + "");

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    };

    /**
     * Runs after a like or unlike request. The count and icon were already changed locally in the
     * click handler, so this only logs and reads response_status. A body without that key throws
     * JSONException, which the catch below absorbs.
     */
    public Response.Listener<String> successListenerLike = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                Log.e("Like-res", response);
                JSONObject ourData = new JSONObject(response);

                int success = ourData.getInt("response_status");

                if (success > 0) {

                }

            } catch (Exception e) {
                e.printStackTrace();


            }
        }
    };

    /**
     * Runs after a comment is posted. Parsing into a JSONObject only checks that the body is JSON;
     * nothing from it is used. If decoding fails, responseString stays null and the log call gets
     * null.
     */
    public Response.Listener<NetworkResponse> successListenerComment = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            String responseString = null;
            try {
                responseString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                JSONObject ourData = new JSONObject(responseString);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("ResponseJSON 2: ", responseString);
        }
    };

    /**
     * fromSubCat comes from the constructor. When it equals "recommended" (case-insensitive), the
     * like button refuses to act and shows a toast.
     */
    String fromSubCat = null, pollId = null, pollIdOption = null;
    /**
     * Error listener shared by every request this adapter sends. Each branch matches one Volley
     * error type and has an empty body, so a failed request changes no state and shows nothing.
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
     * Holds the MediaParserModel from the most recent media-parser response. All three success
     * listeners overwrite it, so it reflects whichever response arrived last.
     */
    MediaParserModel model;
    /**
     * Renders a media-parser response into slot wv2. The response must carry response_status above
     * zero and non-empty html. The page is loaded only when the WebView's tag is still null.
     */
    public Response.Listener<String> successListListener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject ourData = new JSONObject(response);
                int success = ourData.getInt("response_status");
                if (success > 0) {


                    new ResponseParser();
                    // The parser comes from ResponseParser.getInstance(); the object built by the
                    // bare constructor call above is not kept.
                    model = ResponseParser.getInstance().getMediaParserModel(ourData);

                    // A null or empty html field skips rendering, so the WebView keeps whatever it
                    // showed before.
                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {

                            wv2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            // The tag marks the WebView as loaded: it is set to the generated page
                            // below. Once set, later responses for the same WebView are ignored.
                            // This stops a rebind from reloading, and flickering, a preview that
                            // is already shown.
                            if (wv2 != null && wv2.getTag() == null) {

                                // Uses a hardware layer from KitKat onward and a software layer on
                                // older releases. JavaScript is enabled next so that embedded
                                // players in the parsed html can run.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    wv2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                else
                                    wv2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                wv2.getSettings().setJavaScriptEnabled(true);


                                String content = model.getHtml() + "";

                                // Wraps the parsed html in a full page. html and body fill the
                                // viewport, with body shown as a top-aligned table cell. Any
                                // iframe is forced to 100% width and height. A media_thumbnail
                                // image is centred inside its box, and the overlay div behind it
                                // is darkened with a translucent black. The head also pulls in a
                                // jQuery script.
                                String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + content + "</div></body></html>";

                                // Stores the page on the WebView before loading. This makes the
                                // tag check above true for later responses, and the load call
                                // below reads the page back from the tag.
                                wv2.setTag(html);
                                wv2.clearHistory();

                                // Loads the page from the tag with UTF-8 encoding. Relative
                                // references inside the content resolve against the fixed base
                                // string passed here. clearHistory just before means the preview
                                // starts with no back entries.
                                wv2.loadDataWithBaseURL("same://ur/l/tat/does/not/work", wv2.getTag() + "", "text/html", "utf-8", null);
                            }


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
     * Same steps as successListListener2, for slot wv3. Here the render priority and layer type
     * are set before the tag check, so they are applied even when the WebView already holds a
     * page.
     */
    public Response.Listener<String> successListListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject ourData = new JSONObject(response);
                int success = ourData.getInt("response_status");
                if (success > 0) {


                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(ourData);

                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {


                            wv3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                wv3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            else
                                wv3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            if (wv3 != null && wv3.getTag() == null) {

                                wv3.getSettings().setJavaScriptEnabled(true);

                                String content = model.getHtml() + "";

                                String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + content + "</div></body></html>";

                                wv3.setTag(html);
                                wv3.clearHistory();

                                wv3.loadDataWithBaseURL("same://ur/l/tat/does/not/work", wv3.getTag() + "", "text/html", "utf-8", null);
                            }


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
     * Same steps as successListListener2, for slot wv, which serves positions whose index modulo 3
     * is 0.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject ourData = new JSONObject(response);
                int success = ourData.getInt("response_status");
                if (success > 0) {


                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(ourData);

                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {


                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (wv != null && wv.getTag() == null) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                else
                                    wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                wv.getSettings().setJavaScriptEnabled(true);


                                String content = model.getHtml() + "";

                                String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + content + "</div></body></html>";

                                wv.setTag(html);
                                wv.clearHistory();

                                wv.loadDataWithBaseURL("same://ur/l/tat/does/not/work", wv.getTag() + "", "text/html", "utf-8", null);
                            }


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
     * Click listeners supplied by the caller. During bind each is attached to one row widget,
     * after a tag under key R.string.app_name is set to either the row's position or its FeedData,
     * so the listener can tell which post was tapped.
     */
    View.OnClickListener onClickListener;

    View.OnClickListener onClickListenerImageCenter;

    View.OnClickListener onClickListenerImageCenter1,
            onClickListenerImageCenter2,
            onClickListenerImageCenter3,
            onClickListenerImageCenter4;
    View.OnClickListener onClickListenerImageCenterP;
    View.OnClickListener onClickListenerWholeScreen, onClickListenerComment, onClickListenerView,onClickViewListener;
    View.OnClickListener onClickListenerwvFeedCenter;
    View.OnClickListener onClickViewListenerDeletePost, onClickViewListenerReport;
    private OnFeedItemClickListener onFeedItemClickListener;
    /**
     * Shared between the click handlers and the API helpers. The like and send handlers write it
     * just before calling callPostLikeAPI or callAddPostComment, and those methods read it. Each
     * write must therefore come first.
     */
    String postId;
    /**
     * Stores every listener and the caller's list by reference. It then takes the global
     * AppConstant.userProfileData, which must hold user details before the first bind, because
     * bind calls getUser_detail() on it without a null check.
     */
    public FeedAdapter(Context context, ArrayList<FeedData> feedItems,
                       View.OnClickListener onClickListener,
                       View.OnClickListener onClickListenerImageCenter,
                       View.OnClickListener onClickListenerImageCenter1,
                       View.OnClickListener onClickListenerImageCenter2,
                       View.OnClickListener onClickListenerImageCenter3,
                       View.OnClickListener onClickListenerImageCenter4,
                       View.OnClickListener onClickListenerImageCenterP,
                       View.OnClickListener onClickListenerComment, View.OnClickListener onClickListenerView,
                       View.OnClickListener onClickListenerWholeScreen,View.OnClickListener onClickViewListener, View.OnClickListener onClickViewListenerDeletePost,
                       View.OnClickListener onClickViewListenerReport, View.OnClickListener onClickListenerwvFeedCenter, String fromSubCat) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.onClickListenerImageCenter = onClickListenerImageCenter;
        this.onClickListenerImageCenter1 = onClickListenerImageCenter1;
        this.onClickListenerImageCenter2 = onClickListenerImageCenter2;
        this.onClickListenerImageCenter3 = onClickListenerImageCenter3;
        this.onClickListenerImageCenter4 = onClickListenerImageCenter4;
        this.onClickListenerImageCenterP = onClickListenerImageCenterP;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        this.onClickListenerComment = onClickListenerComment;
        this.onClickListenerView = onClickListenerView;
        this.onClickListenerwvFeedCenter = onClickListenerwvFeedCenter;
        this.onClickViewListener = onClickViewListener;
        this.onClickViewListenerDeletePost = onClickViewListenerDeletePost;
        this.onClickViewListenerReport = onClickViewListenerReport;
        this.feedItems = feedItems;
        this.fromSubCat = fromSubCat;
        userProfileData = AppConstant.userProfileData;

    }

    /**
     * Collects every Patterns.WEB_URL match in order of appearance and returns an empty array when
     * there are none. WEB_URL also matches bare host names with no scheme, so bind filters the
     * first match again before treating it as a link.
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

    /**
     * viewType is ignored; every row inflates item_feed. If inflation or ButterKnife binding
     * throws, the exception is logged and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CellFeedViewHolder vh = null;
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.item_feed, parent, false);
            vh = new CellFeedViewHolder(view);
        } catch (Exception e) {
            Log.e("--catch--", Thread.currentThread().getStackTrace()[2].getLineNumber() + "");
            e.printStackTrace();
        }
        return vh;

    }


    /**
     * Binds one post. It records the view, sets up the media area for the post type, then fills in
     * the name, text, links, counts, tags and listeners, avatars, the like and send buttons, and
     * mention rendering. Only NumberFormatException is caught here; any other exception from this
     * method reaches the RecyclerView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
        try {

            final CellFeedViewHolder holder = (CellFeedViewHolder) holder2;
            final FeedData data = feedItems.get(position);

            // Records each post id once in the comma-terminated Utils.mylist. The leading comma
            // lets whole ids match. For example, with mylist "12,15," the test string is
            // ",12,15,": id 15 matches ",15," and is skipped, while id 5 looks for ",5," and is
            // added.
            if (!("," + Utils.mylist).contains("," + data.getIdPost() + ",")) {
                Utils.mylist += data.getIdPost() + ",";
            }

            // Sends the batch once the string passes 30 characters. With three-digit ids, each
            // entry is four characters ("101,"), so the eighth id makes 32 and triggers
            // callFeedView, which clears Utils.mylist.
            if (Utils.mylist.length() > 30) {
                 callFeedView(Utils.mylist);
            }

            // Document posts (type "D") show the document strip and text and hide the image and
            // link areas. When there is no media the strip is hidden again.
            if (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("D")) {

                holder.layDocument.setVisibility(View.VISIBLE);
                holder.vImageRoot.setVisibility(View.GONE);
                holder.wvFeedCenter.setVisibility(View.GONE);
                holder.wvFeedCenterTV.setVisibility(View.GONE);
                holder.tvDescription.setVisibility(View.VISIBLE);
                if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 0) {


                    holder.tv_file_name.setText(feedItems.get(position).getPost_media().get(0).getDisplay_file_name());
                    // Passes the lowercased extension from the last dot to setDocIcon. For
                    // "Report.PDF" that is ".pdf". With no dot, lastIndexOf gives -1, Math.max
                    // makes it 0, and the whole name is passed, which matches no icon case.
                    setDocIcon(holder.img_doc, feedItems.get(position).getPost_media().get(0).getDisplay_file_name().substring(Math.max(0, feedItems.get(position).getPost_media().get(0).getDisplay_file_name().lastIndexOf("."))).toLowerCase());
                } else
                    holder.layDocument.setVisibility(View.GONE);
                holder.rlLikesComment.setVisibility(View.VISIBLE);
            } else if (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("P")) {
                // poll posts keep the current layout
            } else if (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("I")) {
                // Image posts (type "I"). The description shows only when the trimmed text is
                // non-empty. The branches below are chosen by media count, tested from largest to
                // smallest: more than 4, exactly 4, exactly 3, exactly 2, then one or none.
                holder.vImageRoot.setVisibility(View.VISIBLE);
                holder.wvFeedCenter.setVisibility(View.GONE);
                holder.wvFeedCenterTV.setVisibility(View.GONE);
                holder.layDocument.setVisibility(View.GONE);
                holder.rlLikesComment.setVisibility(View.VISIBLE);

                if (feedItems.get(position).getPostText() != null && (feedItems.get(position).getPostText().trim().length() > 0)) {
                    holder.tvDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDescription.setVisibility(View.GONE);
                }
                // More than four images: the single large view is hidden and the first four items
                // go into the four grid cells. The tv_ivFeedCenter4 overlay shows how many more
                // there are.
                if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 4) {
                    holder.ivFeedCenter.setVisibility(View.GONE);
                    holder.tv_ivFeedCenter4.setVisibility(View.VISIBLE);

                    // The overlay shows size minus 3; with 7 media items it reads "+4".
                    // bringToFront keeps it drawn above the fourth thumbnail.
                    holder.tv_ivFeedCenter4.setText("+" + (feedItems.get(position).getPost_media().size() - 3));
                    holder.tv_ivFeedCenter4.bringToFront();

                    if (feedItems.get(position).getPost_media().size() > 0 && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {

                        try {
                            // Loads the item's file_name with a loader placeholder. If that load
                            // fails, onError retries with og_file_name. The other grid cells below
                            // follow the same pattern.
                            Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter1
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(holder.ivFeedCenter1);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 1 && feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {


                        try {

                            Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter2
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(holder.ivFeedCenter2);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 2 && feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {


                        try {
                            Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter3
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(holder.ivFeedCenter3);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 3 && feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter4
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(holder.ivFeedCenter4);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 3) {
                    holder.ivFeedCenter.setVisibility(View.GONE);
                    holder.tv_ivFeedCenter4.setVisibility(View.GONE);

                    if (feedItems.get(position).getPost_media().size() > 0 && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {

                        try {

                            Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).placeholder(R.drawable.picasso_loader).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter1
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(holder.ivFeedCenter1);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 1 && feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {


                        try {
                            Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter2
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(holder.ivFeedCenter2);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 2 && feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter3
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(holder.ivFeedCenter3);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // No size test is needed here, because this branch is reached only when the
                    // list has more than three entries, so index 3 exists.
                    if (feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter4
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(holder.ivFeedCenter4);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 2) {
                    holder.ivFeedCenter.setVisibility(View.GONE);
                    holder.tv_ivFeedCenter4.setVisibility(View.GONE);
                    if (feedItems.get(position).getPost_media().size() > 0 && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter1
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(holder.ivFeedCenter1);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    holder.ivFeedCenter2.setVisibility(View.GONE);
                    if (feedItems.get(position).getPost_media().size() > 1 && feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {


                        try {
                            Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter3
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter3.getContext()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(holder.ivFeedCenter3);
                                            } catch (Exception err) {
                                                err.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 2 && feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter4
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter4.getContext()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(holder.ivFeedCenter4);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1) {

                    holder.ivFeedCenter.setVisibility(View.GONE);
                    holder.ll_ivFeedCenter3.setVisibility(View.GONE);
                    holder.tv_ivFeedCenter4.setVisibility(View.GONE);

                    if (feedItems.get(position).getPost_media().size() > 0 && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter1
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter1.getContext()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(holder.ivFeedCenter1);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().size() > 1 && feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {

                        try {
                            Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).placeholder(R.drawable.picasso_loader).into(holder.ivFeedCenter2
                                    , new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter2.getContext()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(holder.ivFeedCenter2);
                                            } catch (Exception er) {
                                                er.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    holder.ivFeedCenter3.setVisibility(View.GONE);
                    holder.ivFeedCenter4.setVisibility(View.GONE);
                } else {
                    holder.ivFeedCenter.setVisibility(View.VISIBLE);
                    if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 0 && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {


                        holder.ll_ivFeedCenter3.setVisibility(View.GONE);
                        holder.llFeedCenter1.setVisibility(View.GONE);
                        holder.vImageRoot.setVisibility(View.VISIBLE);
                        holder.wvFeedCenter.setVisibility(View.GONE);
                        holder.wvFeedCenterTV.setVisibility(View.GONE);
                        holder.layDocument.setVisibility(View.GONE);
                        holder.rlLikesComment.setVisibility(View.VISIBLE);

                        if (feedItems.get(position).getPostText() != null && (feedItems.get(position).getPostText().trim().length() > 0)) {
                            holder.tvDescription.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvDescription.setVisibility(View.GONE);
                        }
                        try {
                            ViewGroup.LayoutParams layoutParams = holder.ivFeedCenter.getLayoutParams();

                            // The width is fixed to the device width. The height scales that width
                            // by the image's height-to-width ratio. The division is integer
                            // division before the multiply: device width 1080 with a 540×300 image
                            // gives (1080/540)*300 = 600.
                            layoutParams.width = Utils.deviceWidth;

                            if (feedItems.get(position).getPost_media().get(0).getImage_height() != null &&
                                    feedItems.get(position).getPost_media().get(0).getImage_width() != null &&
                                    Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height()) != 0 &&
                                    Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width()) != 0 &&
                                    !feedItems.get(position).getPost_media().get(0).getImage_height().toString().equalsIgnoreCase("0") &&
                                    !feedItems.get(position).getPost_media().get(0).getImage_width().toString().equalsIgnoreCase("0"))
                                layoutParams.height = (Utils.deviceWidth / Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width())) * Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height());
                            else
                                layoutParams.height = 400;
                            // When the image is wider than the device, integer division gives 0
                            // and the height becomes 0; for example 720/1080 is 0. This guard then
                            // sets 400.
                            if (layoutParams.height <= 0)
                                layoutParams.height = 400;


                            // Resizes to the computed box, so the decoded bitmap matches the view.
                            // noFade stops the image fading in over the placeholder. On error it
                            // retries og_file_name with the same size.
                            Picasso.with(holder.ivFeedCenter.getContext()).load(feedItems.get(position).getPost_media().get(0).getFile_name())
                                    .noFade().resize(layoutParams.width, layoutParams.height).
                                    placeholder(R.drawable.picasso_loader).
                                    into(holder.ivFeedCenter, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                Picasso.with(holder.ivFeedCenter.getContext()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name())
                                                        .noFade().resize(layoutParams.width, layoutParams.height).
                                                        placeholder(R.drawable.picasso_loader).
                                                        into(holder.ivFeedCenter, new Callback() {
                                                            @Override
                                                            public void onSuccess() {

                                                            }

                                                            @Override
                                                            public void onError() {

                                                            }
                                                        });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        holder.ivFeedCenter2.setVisibility(View.GONE);
                        holder.ivFeedCenter3.setVisibility(View.GONE);
                        holder.ivFeedCenter4.setVisibility(View.GONE);
                    } else {
                        holder.vImageRoot.setVisibility(View.GONE);
                        holder.wvFeedCenter.setVisibility(View.GONE);
                        holder.wvFeedCenterTV.setVisibility(View.GONE);
                        holder.layDocument.setVisibility(View.GONE);
                    }

                }

            } else {
                holder.ivFeedCenter.setVisibility(View.GONE);
                holder.ivFeedCenter1.setVisibility(View.GONE);
                holder.ivFeedCenter2.setVisibility(View.GONE);
                holder.ivFeedCenter3.setVisibility(View.GONE);
                holder.ivFeedCenter4.setVisibility(View.GONE);
                holder.layDocument.setVisibility(View.GONE);
                holder.vImageRoot.setVisibility(View.GONE);
                holder.wvFeedCenterTV.setVisibility(View.GONE);
                holder.wvFeedCenter.setVisibility(View.GONE);
                holder.layDocument.setVisibility(View.GONE);
                holder.rlLikesComment.setVisibility(View.VISIBLE);
                holder.tvDescription.setVisibility(View.VISIBLE);
            }

            holder.btnViewsDetail.setText(feedItems.get(position).getPost_view_count());
            // QA posts show a real name only when member_type is "C". Otherwise the author is
            // shown as anonymous, with "(You)" added when the post's user id equals
            // Config.currentUserId.
            if (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("QA")) {

                if (feedItems.get(position).getMember_type() == null || (feedItems.get(position).getMember_type() != null && !feedItems.get(position).getMember_type().equalsIgnoreCase("C"))) {

                    if (feedItems.get(position).getIdUser().equalsIgnoreCase(Config.currentUserId))
                        holder.tvUserName.setText("Anonymous User (You)");
                    else
                        holder.tvUserName.setText("Anonymous User");

                } else
                    holder.tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
            } else {


                holder.tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
            }
            // Sets the trimmed text, then looks for a link. The untrimmed text is scanned, so
            // links are found in the same positions either way.
            if (feedItems.get(position).getPostText() != null) {
                holder.tvDescription.setText(feedItems.get(position).getPostText().trim());
                String[] links = extractLinks(feedItems.get(position).getPostText());

                if (links.length > 0) {
                    // Only the first match is considered. It is used only if it contains one of
                    // the listed spellings of a scheme or "www", and contains is case-sensitive. A
                    // bare host name without either gets no preview.
                    if (links[0].contains("HTTP") || links[0].contains("http")
                            || links[0].contains("www") || links[0].contains("WWW")
                            ) {

                        // Opens the link-preview area on top of whatever media layout was chosen
                        // above. The cover view wvFeedCenterTV is brought to the front over the
                        // WebView.
                        holder.vImageRoot.setVisibility(View.VISIBLE);
                        holder.wvFeedCenter.setVisibility(View.VISIBLE);
                        holder.wvFeedCenterTV.setVisibility(View.VISIBLE);
                        holder.wvFeedCenterTV.bringToFront();
                        if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1) {
                            holder.llFeedCenter1.setVisibility(View.VISIBLE);
                        } else {
                            holder.llFeedCenter1.setVisibility(View.GONE);
                        }
                        // Document posts keep their strip visible when they also carry a link;
                        // every other type hides it here.
                        if (!feedItems.get(position).getPostType().equalsIgnoreCase("D"))
                            holder.layDocument.setVisibility(View.GONE);
                        holder.rlLikesComment.setVisibility(View.VISIBLE);
                        holder.tvDescription.setVisibility(View.VISIBLE);
                        holder.wvFeedCenter.setEnabled(false);
                        holder.wvFeedCenter.setClickable(false);

                        // The WebView is disabled and given a gray background. It shows gray until
                        // the media-parser response loads a page into it.
                        holder.wvFeedCenter.setBackgroundColor(holder.ivFeedCenter1.getContext().getResources().getColor(R.color.gray));
                        Map<String, WebView> items = new HashMap<>();
                        items.put(links[0], holder.wvFeedCenter);
                        // The position picks which of the three WebView slots the response will
                        // use.
                        callMediaParserAPI(position, links[0], holder.wvFeedCenter);

                    }
                } else {
                    holder.wvFeedCenter.setVisibility(View.GONE);
                    holder.wvFeedCenterTV.setVisibility(View.GONE);
                }
            }

            // The creation time is formatted by Utils.feedDate.
            holder.tvTime.setText(Utils.feedDate(feedItems.get(position).getCreatedAt()));

            // The group name is shown after a separator only when present; when it is null,
            // setText is not called.
            if (feedItems.get(position).getGroupName() != null) {
                holder.tvGroup.setText(" | " + feedItems.get(position).getGroupName());
            }

            // Counts arrive as strings. The string "0" hides the like count, and the icon shows
            // active only when idLike is non-null and not "0".
            if (!feedItems.get(position).getLikes().equalsIgnoreCase("0")) {
                holder.btnLikeDetail.setVisibility(View.VISIBLE);
                holder.btnLikeDetail.setText("" + feedItems.get(position).getLikes());
                holder.btnViewsDetail.setText("" + feedItems.get(position).getPost_view_count());
                if (feedItems.get(position).getIdLike() != null && !feedItems.get(position).getIdLike().equals("0")) {
                    holder.btnLike.setBackgroundResource(R.drawable.ic_aplus_active);

                } else {
                    holder.btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);

                }
            } else {
                holder.btnLikeDetail.setVisibility(View.INVISIBLE);
                holder.btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);
            }
            // The comment count is hidden when the string is "0" and otherwise shown verbatim.
            if (!feedItems.get(position).getCommentCount().equalsIgnoreCase("0")) {
                holder.btnCommentsDetail.setVisibility(View.VISIBLE);
                holder.btnCommentsDetail.setText(feedItems.get(position).getCommentCount());
            } else {
                holder.btnCommentsDetail.setVisibility(View.INVISIBLE);
            }

            // The author sees the delete icon and other users see the report icon. Both icons are
            // tagged with the position for their listeners.
            if (feedItems.get(position).getIdUser().equalsIgnoreCase(Config.currentUserId)) {
                holder.imageViewDelete.setVisibility(View.VISIBLE);
                holder.imageViewReport.setVisibility(View.INVISIBLE);
            } else {
                holder.imageViewDelete.setVisibility(View.INVISIBLE);
                holder.imageViewReport.setVisibility(View.VISIBLE);
            }

            // All tags use key R.string.app_name. Profile, whole-row, comments, views, delete,
            // report and tv_view widgets carry the Integer position. The image and preview widgets
            // carry the FeedData object itself. Listeners must cast to the matching type.
            holder.ivUserProfile.setTag(R.string.app_name,position);
            holder.ivUserProfile.setOnClickListener(onClickListener);

            holder.ivFeedCenter.setTag(R.string.app_name, feedItems.get(position));
            holder.ivFeedCenter.setOnClickListener(onClickListenerImageCenter);
            holder.ivFeedCenter1.setTag(R.string.app_name, feedItems.get(position));
            holder.ivFeedCenter1.setOnClickListener(onClickListenerImageCenter1);
            holder.ivFeedCenter2.setTag(R.string.app_name, feedItems.get(position));
            holder.ivFeedCenter2.setOnClickListener(onClickListenerImageCenter2);
            holder.ivFeedCenter3.setTag(R.string.app_name, feedItems.get(position));
            holder.ivFeedCenter3.setOnClickListener(onClickListenerImageCenter3);
            holder.ivFeedCenter4.setTag(R.string.app_name, feedItems.get(position));
            holder.ivFeedCenter4.setOnClickListener(onClickListenerImageCenter4);
            holder.tv_ivFeedCenter4.setTag(R.string.app_name, feedItems.get(position));
            holder.tv_ivFeedCenter4.setOnClickListener(onClickListenerImageCenterP);
            holder.wvFeedCenter.setTag(R.string.app_name, feedItems.get(position));
            holder.wvFeedCenter.setOnClickListener(onClickListenerwvFeedCenter);
            holder.wvFeedCenterTV.setTag(R.string.app_name, feedItems.get(position));
            holder.wvFeedCenterTV.setOnClickListener(onClickListenerwvFeedCenter);
            holder.llWholeScreen.setTag(R.string.app_name,position);
            holder.llWholeScreen.setOnClickListener(onClickListenerWholeScreen);
            holder.btnComments.setTag(R.string.app_name,position);
            holder.btnComments.setOnClickListener(onClickListenerComment);
            holder.btnViews.setTag(R.string.app_name,position);
            holder.btnViews.setOnClickListener(onClickListenerView);
            holder.imageViewDelete.setTag(R.string.app_name,position);
            holder.imageViewDelete.setOnClickListener(onClickViewListenerDeletePost);
            holder.imageViewReport.setTag(R.string.app_name,position);
            holder.imageViewReport.setOnClickListener(onClickViewListenerReport);
            holder.tv_view.setTag(R.string.app_name,position);
            holder.tv_view.setOnClickListener(onClickViewListener);


            holder.progressBar.setVisibility(View.GONE);
            Log.e("xxxxx1", feedItems.size() + "");


            // Author avatar at 120×120. It tries the profile image, then the original image. If
            // both fail, or no URL is set, it uses a drawable built by Utils.getTextDrawble from
            // the first and last name.
            if (feedItems.get(position).getUserProfileImage() != null && !feedItems.get(position).getUserProfileImage().equalsIgnoreCase("")) {
                Picasso.with(holder.ivUserProfile.getContext()).load(feedItems.get(position).getUserProfileImage()).resize(120, 120).placeholder(
                        Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName())
                ).into(holder.ivUserProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        try {
                            Picasso.with(holder.ivUserProfile.getContext()).load(feedItems.get(position).getUser_profile_og_image()).resize(120, 120).placeholder(
                                    Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName())
                            ).
                                    into(holder.ivUserProfile, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
            }

            // The signed-in user's avatar next to the comment box, with the same fallback order.
            // Its placeholder is built from the post author's name, not the signed-in user's.
            if (userProfileData.getUser_detail().getUser_profile_image() != null && !userProfileData.getUser_detail().getUser_profile_image().equalsIgnoreCase("") && feedItems.size() > position) {
                Picasso.with(context).load(userProfileData.getUser_detail().getUser_profile_image()).resize(120, 120).placeholder(
                        Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName())

                ).into(holder.ivUserProfileComment, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        try {
                            Picasso.with(holder.ivUserProfileComment.getContext()).load(userProfileData.getUser_detail().getUser_profile_og_image()).resize(120, 120).placeholder(
                                    Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName())
                            ).
                                    into(holder.ivUserProfileComment, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            holder.ivUserProfileComment.setImageDrawable(Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {

                try {
                    holder.ivUserProfileComment.setImageDrawable(Utils.getTextDrawble(context, feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Toggles the like. It needs a connection and is refused for "recommended" lists. The
            // request is sent first, and then the local count and icon change straight away,
            // without waiting for the response.
            holder.btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(context)) {
                        if (fromSubCat != null && fromSubCat.equalsIgnoreCase("recommended")) {
                            Utils.ToastCustomActivity(context, "You can not like on this post.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                        } else {
                             // Written before callPostLikeAPI because that method reads the field
                             // rather than taking a parameter.
                             postId = feedItems.get(position).getIdPost()+"";
                            callPostLikeAPI();
                            // Unlike path. With likes "3" and idLike "7", idLike becomes "0" and
                            // likes becomes "2". The count stays visible because the old count 3
                            // is above 1. From likes "1" it becomes "0" and is hidden.
                            if (feedItems.get(position).getIdLike() != null && !feedItems.get(position).getIdLike().equals("0")) {
                                feedItems.get(position).setIdLike("0");
                                int count = Integer.parseInt(feedItems.get(position).getLikes());
                                feedItems.get(position).setLikes((count - 1) + "");
                                holder.btnLikeDetail.setText(feedItems.get(position).getLikes() + "");
                                holder.btnViewsDetail.setText(feedItems.get(position).getPost_view_count() + "");
                                if (count > 1)
                                    holder.btnLikeDetail.setVisibility(View.VISIBLE);
                                else
                                    holder.btnLikeDetail.setVisibility(View.INVISIBLE);
                                holder.btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);

                            } else {
                                // Like path. idLike becomes "1" and likes becomes the old count
                                // plus one, so "2" becomes "3"; the earlier setLikes("1") is
                                // overwritten. A non-numeric likes string makes parseInt throw
                                // inside this click handler.
                                feedItems.get(position).setIdLike("1");
                                int count = Integer.parseInt(feedItems.get(position).getLikes());
                                feedItems.get(position).setLikes("1");
                                feedItems.get(position).setLikes((count + 1) + "");
                                holder.btnLikeDetail.setText(feedItems.get(position).getLikes() + "");
                                holder.btnViewsDetail.setText(feedItems.get(position).getPost_view_count() + "");
                                holder.btnLikeDetail.setVisibility(View.VISIBLE);
                                holder.btnLike.setBackgroundResource(R.drawable.ic_aplus_active);


                            }
                        }
                    } else {
                        Utils.showInternetDialog(context, "", "");
                    }


                }
            });

            // Sends a comment only when the trimmed text is non-empty. The untrimmed text is sent,
            // and the field is cleared at once without waiting for the response.
            holder.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.etComment.getText().toString().trim().length() > 0) {
                        postId = feedItems.get(position).getIdPost()+"";
                        callAddPostComment(holder.etComment.getText().toString());
                        holder.etComment.setText("");
                    } else {
                        Utils.ToastCustomActivity(context, "The comment text is required.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                    }

                }
            });


            // Description visibility is worked out again from the text alone. This overrides the
            // per-type choices made earlier in bind.
            if (feedItems.get(position).getPostText() != null && (feedItems.get(position).getPostText().trim().length() > 0)) {
                holder.tvDescription.setVisibility(View.VISIBLE);
            } else {
                holder.tvDescription.setVisibility(View.GONE);
            }
            String webviewData = feedItems.get(position).getPostText();

            // mentions are stored as name<^~value~^> and rendered as clickable buttons
            if (webviewData != null && webviewData.contains("<^~")) {
                // Mentions are found by splitting on "@". For "Hi @Ann<^~42~^> there" the parts
                // are "Hi " and "Ann<^~42~^> there". This becomes "Hi ", then a button labelled
                // Ann with value 42, then " there". The "@" signs are not kept in the output.
                String[] arraydata = feedItems.get(position).getPostText().split("@");

                webviewData = "";

                for (int k = 0; k < arraydata.length; k++) {
                    if (arraydata[k].contains("<^~")) {
                        // Text before the opening marker becomes the button label, HTML-encoded so
                        // markup in a name cannot break the page.
                        String _data = TextUtils.htmlEncode(arraydata[k].substring(0, arraydata[k].indexOf("<^~")));
                        // The value between the two markers goes into the button's value
                        // attribute. Its onclick passes that value to ok.performClick. Text after
                        // the closing marker is encoded and appended. A part that has the opening
                        // marker but no closing marker makes substring throw here.
                        String val = "<button type=\"button\" style=\"color: #5f7cdd; background-color: #FFFFFF; border: 0pt; text-align: center; font-size: 16px; padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(arraydata[k].substring(arraydata[k].indexOf("<^~") + 3, arraydata[k].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">" + _data + "</button>" + TextUtils.htmlEncode(arraydata[k].substring(arraydata[k].indexOf("~^>") + 3, arraydata[k].length()));
                        webviewData += val;
                    } else {
                        webviewData = webviewData + TextUtils.htmlEncode(arraydata[k]);
                    }
                }
                holder.tvDescriptionWeb.setVisibility(View.VISIBLE);
                holder.tvDescription.setVisibility(View.GONE);
                // A null base URL loads the markup as a blank-origin page, with UTF-8 encoding.
                holder.tvDescriptionWeb.loadDataWithBaseURL(null, "" + webviewData, "text/html", "UTF-8", null);

                holder.tvDescriptionWeb.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        // Once the page has loaded, the height is reset to WRAP_CONTENT so the
                        // view shrinks or grows to fit the rendered text.
                        holder.tvDescriptionWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
                WebSettings webSettings = holder.tvDescriptionWeb.getSettings();
                // JavaScript must be on for the buttons' onclick handlers to run.
                webSettings.setJavaScriptEnabled(true);

                // The object is registered under the name "ok", which the onclick code calls. The
                // @JavascriptInterface annotation is what lets page script call performClick on
                // Android 4.2 and later.
                holder.tvDescriptionWeb.addJavascriptInterface(new Object() {

                    @JavascriptInterface
                    public void performClick(String strtext){

                    }
                }, "ok");
            } else {
                // Text without mentions uses the plain TextView and hides the WebView.
                holder.tvDescriptionWeb.setVisibility(View.GONE);
                if (feedItems.get(position).getPostText() != null && (feedItems.get(position).getPostText().trim().length() > 0)) {
                    holder.tvDescription.setVisibility(View.VISIBLE);
                }
            }
        } catch (NumberFormatException e) {
            Log.e("--catch--", Thread.currentThread().getStackTrace()[2].getLineNumber() + "");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type. RecyclerView reuses holders only within one
        // type, so each position gets a freshly created holder. A WebView preview's tag and loaded
        // page stay with the same post.
        return position;
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    /**
     * Sends the queued ids as one view report. It drops the trailing comma ("12,15," becomes
     * "12,15") and empties Utils.mylist before sending. When offline it shows a toast and keeps
     * the list for a later attempt.
     */
    private void callFeedView(String feedIds) {
        if (Utils.isConnected(context)) {
            // Tests Utils.mylist but cuts feedIds. The only call passes Utils.mylist itself, so
            // both are the same string at this point.
            if (Utils.mylist.length() > 0) {
                String subString = feedIds.substring(0, feedIds.length() - 1);
                APICommunicator communicator = new APICommunicator();
                Utils.mylist = "";
                communicator.callViewFeeds(context, subString, successListenerViewFeed, errorListener);
            }
        } else {
            Utils.ToastCustom(context);
        }

    }


    /**
     * Chooses a slot from the position modulo 3; position 7 gives 1, so wv2 is used. It sends the
     * media-parser request with a listener tied to that WebView. Offline, no request is sent. The
     * link is always returned unchanged.
     */
    private String callMediaParserAPI(int position, String linkUrl, WebView wv) {
        if (Utils.isConnected(context)) {

            int postmod = position%3;
            if(postmod == 0)
            {
                new APICommunicator().callMediaParser(context, linkUrl, mediaListener(0, wv), errorListener);
                // The slot field is also set here, but mediaListener assigns it again when the
                // response arrives. That later assignment is what decides where the page goes.
                this.wv = wv;
            }
            else if(postmod == 1)
            {
                new APICommunicator().callMediaParser(context, linkUrl, mediaListener(1, wv), errorListener);
                this.wv2 = wv;
            }
            else
            {
                new APICommunicator().callMediaParser(context, linkUrl, mediaListener(2, wv), errorListener);
                this.wv3 = wv;
            }
        }
        return linkUrl;
    }

    /**
     * Captures the slot and target WebView for one request. When the response arrives, it puts the
     * target into the slot field and then calls the matching listener. Volley delivers responses
     * on the main thread one at a time, so no other response can change the slot in between.
     */
    private Response.Listener<String> mediaListener(final int slot, final WebView target) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (slot == 0) {
                    wv = target;
                    successListListener.onResponse(response);
                } else if (slot == 1) {
                    wv2 = target;
                    successListListener2.onResponse(response);
                } else {
                    wv3 = target;
                    successListListener3.onResponse(response);
                }
            }
        };
    }

    /**
     * Reads the shared postId, which the like handler sets just before calling. When offline it
     * shows the internet dialog.
     */
    private void callPostLikeAPI() {
        if (Utils.isConnected(context)) {
            new APICommunicator().callPostLikeAPI(context, postId, successListenerLike, errorListener);
        } else {
            Utils.showInternetDialog(context, "", "");
        }
    }

    private void callAddPostComment(String comment) {
        if (Utils.isConnected(context)) {
            // Posts the comment for the shared postId, set by the send handler just before
            // calling. The "T" and null arguments are passed through to APICommunicator as they
            // are.
            new APICommunicator().callAddPostComment(context, postId + "", "T", comment, null, successListenerComment, errorListener);
        } else {
            Utils.ToastCustom(context);
        }

    }

    /**
     * Clears the adapter's list (the caller's list) and copies the new items in. The argument must
     * be a different list object: if it were the same one, clearing first would empty it and
     * nothing would be added back.
     */
    public void refreshAdapter(ArrayList<FeedData> feedItems) {
        // empty the bound data before adding the new items
        this.feedItems.removeAll(this.feedItems);
        // addAll copies the element references, so the adapter keeps working after the caller
        // discards the argument list.
        this.feedItems.addAll(feedItems);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row with notifyDataSetChanged. Unlike addItem, it does
     * not animate the change.
     */
    public void addItemsToList(ArrayList<FeedData> itemsToList) {
        // this will append the newly fetched data at the bottom of the
        // existing content in the adapter
        this.feedItems.addAll(itemsToList);

        notifyDataSetChanged();
    }

    /**
     * Inserts at position and animates the insertion. position equal to the size appends; a larger
     * position is ignored. A negative position makes ArrayList.add throw
     * IndexOutOfBoundsException.
     */
    public void addItem(int position, FeedData item) {

        if (position > feedItems.size()) {
            return;
        }

        feedItems.add(position, item);
        notifyItemInserted(position);

    }

    /**
     * Removes and animates the removal; a position at or past the size is ignored. A negative
     * position makes ArrayList.remove throw.
     */
    public void removeItem(int position) {

        if (position >= feedItems.size()) {
            return;
        }

        feedItems.remove(position);
        notifyItemRemoved(position);

    }




    /**
     * Picks an icon from the lowercased extension including its dot, as produced in bind. Any
     * extension not listed leaves the image as it was. A null extension throws in the switch and
     * is caught below, with the same result.
     */
    private void setDocIcon(ImageView img_doc, String extension) {
        try {


            switch (extension) {
                case (".doc"):
                case (".docx"):

                case (".pages"):
                case (".rtf"):

                case (".txt"):
                case (".wp"):
                    img_doc.setImageResource(R.drawable.word);
                    break;

                case (".numbers"):

                case (".xls"):
                case (".xlsx"):
                    img_doc.setImageResource(R.drawable.excel);
                    break;
                case (".key"):
                    img_doc.setImageResource(R.drawable.keynote);
                    break;

                case (".ppt"):
                case (".pptx"):
                case (".pps"):
                    img_doc.setImageResource(R.drawable.ppt);
                    break;

                case (".pdf"):
                    img_doc.setImageResource(R.drawable.pdf);
                    break;

                case (".rar"):
                case (".zip"):
                    img_doc.setImageResource(R.drawable.zip);
                    break;
                case (".png"):
                case (".jpg"):
                case (".jpeg"):
                    img_doc.setImageResource(R.drawable.jpeg);
                    break;
                case (".csv"):
                    img_doc.setImageResource(R.drawable.csv);
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
