/*
 * Plays a video inside a web view. On creation it reads an "iframe" string from the launching
 * intent and, if a connection is up, sends it to the media parser API through APICommunicator. The
 * reply comes back later through one of two listeners. The success listener parses the JSON and,
 * when the status is positive and a thumbnail URL is present, sets up the web view and loads the
 * HTML taken from the parsed model. Both listeners hide the same progress bar, which onCreate must
 * assign before either runs.
 */
package com.oblevio.android.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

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
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class VideoDisplayActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through the generated binder, not by findViewById.
     */
    @Bind(R.id.webView)
    WebView webView;
    Boolean isVisible = true;
    /**
     * Looked up by hand in onCreate. Both listeners call setVisibility on it, so it must be set
     * before any reply arrives.
     */
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_display);
        // Must follow setContentView, because the binder searches the inflated layout for the web
        // view's id.
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Keeps the spinner drawn above the web view while the request runs.
        progressBar.bringToFront();
        Intent intent = getIntent();
        // The launcher must put a Bundle under "BUNDLE" holding an "iframe" string. Without it
        // getBundleExtra returns null and the next line throws.
        Bundle extras = intent.getBundleExtra("BUNDLE");
        String video_iframe = extras.getString("iframe");
        // The request is only queued here. The result arrives later in successListListener or
        // errorListener.
        callMediaParserAPI(video_iframe);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
    }


    //------------------------------------------------------------------//
    //---------------------------- Call APIs ---------------------------//
    //------------------------------------------------------------------//
    private void callMediaParserAPI(String iframe_string) {
        // When offline no request is sent and neither listener runs, so the spinner stays visible
        // and only the toast appears.
        if (Utils.isConnected(this)) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callMediaParser(this, iframe_string, successListListener, errorListener);
        } else {
            Utils.ToastCustom(this);
        }
    }


    //------------------------------------------------------------------//
    //--------------------------- API Response Listener-----------------//
    //------------------------------------------------------------------//
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        // Hides the spinner on every successful response, even if the status or content is then
        // rejected. Parse errors are caught, printed and reported to the user with a message.
        public void onResponse(String str) {
            try {
                progressBar.setVisibility(View.GONE);

                JSONObject json_events_list = new JSONObject(str);
                // A missing or non-integer "response_status" throws JSONException, which the catch
                // below turns into the "Unable to load video" toast.
                int response_status = json_events_list.getInt("response_status");
                // A status of zero or less loads nothing and shows no message. The spinner has
                // already been hidden.
                if (response_status > 0) {
                    MediaParserModel mediaParserModel = null;
                    mediaParserModel = new ResponseParser().getInstance().
                            getMediaParserModel(json_events_list);
                    // A null or empty thumbnail URL also skips loading silently.
                    if (mediaParserModel.getThumbnail_url() != null &&
                            !mediaParserModel.getThumbnail_url().equalsIgnoreCase("")) {
                        final String html = "<html><body>Video From YouTube<br><iframe width=\"420\"" +
                                " height=\"315\" src=\"" +
                                mediaParserModel.getUrl() + "\" frameborder=\"0\" allowfullscreen></iframe>" +
                                "</body></html>";

                        // Returning false lets the web view follow navigations itself instead of
                        // passing them to another app.
                        webView.setWebViewClient(new WebViewClient() {

                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }
                        });

                        WebSettings webSettings = webView.getSettings();
                        // Scripts in the loaded HTML run only with JavaScript enabled.
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setBuiltInZoomControls(true);
                        webView.setPadding(0, 0, 0, 0);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                        // Together with the wide viewport, this zooms the page out so it fits the
                        // screen width.
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);
                        // Loads the HTML string returned inside the parsed model, not a URL.
                        webView.loadData(mediaParserModel.getHtml(), "text/html", "utf-8");
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Utils.ToastCustomActivity(VideoDisplayActivity.this, "Unable to load video", R.drawable.info, getResources().getColor(R.color.theme_blue));
            }
        }
    };

    //--------------------------- API Error Listener-----------------//
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        // Every error type is matched, but no branch does anything of its own. Any failure hides the
        // spinner and shows a message.
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBar.setVisibility(View.GONE);
            Utils.ToastCustomActivity(VideoDisplayActivity.this, "Unable to load video", R.drawable.info, getResources().getColor(R.color.theme_blue));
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

}
