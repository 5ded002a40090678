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

public class PollsAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PollsAllData> pollItems = new ArrayList<>();
    View.OnClickListener onClickListenerImage;
    View.OnClickListener itemClickListenerDelete;
    View.OnClickListener onProfileClickListener;
    private UserProfileData userProfileData = new UserProfileData();
    String from;

    MediaParserModel model;

    WebView wv;
    WebView wv2;
    WebView wv3;

    public PollsAllAdapter(Context context, ArrayList<PollsAllData> pollItems, View.OnClickListener onProfileClickListener, View.OnClickListener onClickListenerImage, View.OnClickListener itemClickListenerDelete, String from) {
        this.context = context;
        this.pollItems = pollItems;
        this.onClickListenerImage = onClickListenerImage;
        this.itemClickListenerDelete = itemClickListenerDelete;
        this.onProfileClickListener = onProfileClickListener;
        userProfileData = AppConstant.userProfileData;
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_poll, parent, false);
        return (new CellPollsViewHolder(v));
    }

    /*Respond poll, if answer text*/
    String pollId = null;
    String pollIdOption = "";
    String poll_answer_text = null;
    String poll_type = null;

    TextView saveText = null;
    EditText etText = null;
    RelativeLayout llSave = null;
    WebView tvAns = null;

    public Response.Listener<NetworkResponse> successListenerPollAns = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String jsonString =
                        new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                JSONObject object = new JSONObject(jsonString);
                if (object.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(context, "Your answer has been submitted.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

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

    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String strresponse) {
            try {
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(object);
                    if (model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            // Already loaded: keep the current content
                            if (wv != null && wv.getTag() != null) {
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                wv.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                            } else {
                                wv.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                            }

                            wv.getSettings().setJavaScriptEnabled(true);
                            String html = "" + model.getHtml();
                            String html2;
                            html2 = "<html><head><style type='text/css'>html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} .embed-content {position: relative; width:100%; height:100%; margin: auto;} .embed-content iframe {width:100% !important; height:100% !important;} .media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} .media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} .media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} .media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}</style><script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script></head><body><div class='embed-content'>" + html + "</div></body></html>";
                            wv.setTag(html2);
                            wv.clearHistory();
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
            try {
                Log.e("FeedList-res", strresponse);
                JSONObject object = new JSONObject(strresponse);
                if (object.getInt("response_status") > 0) {
                    PollsAllData obj = ResponseParser.getInstance().getPollNotificationList(object);
                    /*Check can answer*/

                    if (obj != null && obj.getCan_answer().equalsIgnoreCase("1")) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(saveText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        if (saveText.getTag().equals("Publish")) {
                            pollId = "" + obj.getId_poll();
                            callPollPublish();
                        } else {
                            poll_type = "" + obj.getPoll_type();
                            //Check for poll type
                            if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                                if (etText.getText().toString().trim().length() > 0) {//Check edit text valid
                                    llSave.setVisibility(View.GONE);
                                    pollId = "" + obj.getId_poll();
                                    poll_answer_text = "" + etText.getText().toString();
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
                                    Utils.ToastCustomActivity(context, "The poll text is required.", R.drawable.info, context.getResources().getColor(R.color.theme_blue));
                                }
                            } else {
                                if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = "" + obj.getId_poll();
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
                        showLogoutDialog("", "You must be marked as present in class to respond to this poll.");
                    }
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };
    long m_DownTime = 0;
    private static final long MAX_TOUCH_DURATION = 100;

}
