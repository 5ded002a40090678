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
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class QuizQueAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private ArrayList<QuizQuestionArrayData3> quizItems = new ArrayList<QuizQuestionArrayData3>();
    private UserProfileData userProfileData = new UserProfileData();
    MediaParserModel model;
    WebView wv, wv2, wv3;

    String id_quiz = null;
    String id_quiz_question, id_answer_option = null;
    String answer_text = "";
    File file = null;
    String remove_original_image = "0";

    View.OnClickListener onClickListenerWholeScreen, onClickListenerAnsMain, onClickListenerImageQueMain, onClickListenerAttached;

    public QuizQueAllAdapter(Context context, ArrayList<QuizQuestionArrayData3> quizItems, View.OnClickListener onClickListenerWholeScreen, View.OnClickListener onClickListenerAnsMain, View.OnClickListener onClickListenerImageQueMain, View.OnClickListener onClickListenerAttached) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it are seen here.
        this.quizItems = quizItems;
        this.onClickListenerWholeScreen = onClickListenerWholeScreen;
        this.onClickListenerAnsMain = onClickListenerAnsMain;
        this.onClickListenerImageQueMain = onClickListenerImageQueMain;
        this.onClickListenerAttached = onClickListenerAttached;
        // This replaces the instance created in the field initializer with the shared profile from
        // AppConstant.
        userProfileData = AppConstant.userProfileData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is passed.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_que, parent, false);
        return new CellPollsViewHolder(view);
    }

    /**
     * Response bodies are decoded with the charset from the response headers; Volley's
     * HttpHeaderParser falls back to ISO-8859-1 when none is given. Only a response_status above
     * zero shows the toast and resets id_answer_option to an empty string. Zero or negative does
     * nothing, and a missing key or bad JSON ends in the catch.
     */
    public Response.Listener<NetworkResponse> successListenerQuizAns = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String utf8String = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                JSONObject jsonResponse = new JSONObject(utf8String);
                if(jsonResponse.getInt("response_status") > 0){
                    Utils.ToastCustomActivity(context,"Saved",R.drawable.info,context.getResources().getColor(R.color.theme_blue));
                    id_answer_option = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Errors are classified but not reported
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
     * These forward clicks to the listeners given to the constructor. Those listeners must be
     * non-null by the time a view is clicked.
     */
    View.OnClickListener onClickListenerAns = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickListenerAnsMain.onClick(v);
        }
    };

    View.OnClickListener onClickListenerImageQue = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickListenerImageQueMain.onClick(v);
        }
    };

    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    // model is one field shared by all three listeners, so it holds whichever
                    // response was parsed last.
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    // A null or empty HTML value leaves the WebView untouched.
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            // wv must already hold a WebView when this response arrives.
                            // getSettings is called before the tag check, so a null view ends in
                            // the catch below and nothing loads.
                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            // The tag doubles as a load-once guard. Once a page has been set on
                            // this view, later responses leave it unchanged even if the new model
                            // carries different HTML.
                            if (wv != null && wv.getTag() != null)
                                return;

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            wv.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            // The wrapper page fills the WebView and forces any embedded iframe to
                            // full width and height. The model's HTML is placed as-is inside the
                            // embed-content div. jQuery is fetched over the network, so it is only
                            // available when the device is online.
                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

                            // The tag stores the full page, and the load call reads it back from
                            // the tag, so the two must stay in this order.
                            wv.setTag(html);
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

    public Response.Listener<String> successListListener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    // Same flow as successListListener, but it targets wv2, so wv2 must be set
                    // before this response arrives.
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            wv2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            if (wv2 != null && wv2.getTag() != null)
                                return;

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            wv2.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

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

    public Response.Listener<String> successListListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.getInt("response_status") > 0) {
                    ResponseParser parser = new ResponseParser();
                    model = parser.getInstance().getMediaParserModel(jsonResponse);
                    // Same flow for wv3, with the load-once guard placed after the layer-type
                    // call.
                    if(model.getHtml()!= null && !model.getHtml().equalsIgnoreCase("")){
                        try {
                            // Unlike the first two listeners, this one sets the layer type before
                            // the tag check. A repeat response still changes the layer type of an
                            // already loaded view, but does not reload it.
                            wv3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // hardware if sdk is >=19
                                wv3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            } else { // software if sdk is below 19
                                wv3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }

                            if (wv3 != null && wv3.getTag() != null)
                                return;

                            wv3.getSettings().setJavaScriptEnabled(true);

                            String vidString = "";

                            vidString += model.getHtml();


                            String html = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + vidString + "</div></body></html>";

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

}
