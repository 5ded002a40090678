package com.oblevio.android.Fragment;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import butterknife.Bind;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.UserDataSuggetion;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.AutoSuggestAdapterUser;
import com.oblevio.android.Utils.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {

    String from = null;

    Bundle args;

    /*Constructor*/
    public FeedDetailActivityFragment(Bundle bundle, String from) {
        this.args = bundle;
        this.from = from;
    }

    /*View*/
    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;

    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;

    MediaParserModel model;

    /*Adapter*/
    AutoSuggestAdapterUser adapter;

    /*Array List*/
    List<AddMemberObject> listViewItems ;

    /*Others*/
    List<String> MemberListDatabaseName;
    List<String> MemberListDatabaseUserEmailID;
    List<String> MemberListDatabaseOgImage;
    HashMap<String, String > MemberListDatabaseUserID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /*Volley Response*/

    /*Volley Response Listeners for callback*/
    /*Parsing the Obj*/
    public Response.Listener<NetworkResponse> successListenerPollAns = new Response.Listener<NetworkResponse>()
    {
        @Override
        public void onResponse(NetworkResponse response)
        {
            try
            {
                String jsonString =
                        new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));

                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.getInt("response_status") > 0)
                {
                    Utils.ToastCustomActivity(getActivity(), "Your answer has been submitted.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /*Response Listener For User mention suggetion*/
    public Response.Listener<String> successListenerUserMentionSuggetion = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.getInt("response_status") > 0) {

                    new ResponseParser();
                    ResponseParser parser = ResponseParser.getInstance();
                    ArrayList<UserDataSuggetion> list = parser.getUserDetailDataList(jsonObject).getData();

                    if(list != null) {

                        MemberListDatabaseOgImage = new ArrayList<String>();
                        MemberListDatabaseName = new ArrayList<String>();
                        MemberListDatabaseUserID = new HashMap<String, String>();
                        MemberListDatabaseUserEmailID = new ArrayList<String>();
                        listViewItems = new ArrayList<>();

                        if (!list.isEmpty() && list != null && list.size() > 0)
                        {
                            for (int i = 0; i < list.size(); i++) {
                                MemberListDatabaseOgImage.add(list.get(i).getUser_profile_og_image());
                                MemberListDatabaseName.add(list.get(i).getFirst_name() + " " + list.get(i).getLast_name() + "\n(" + list.get(i).getEmail() + ")");
                                MemberListDatabaseUserID.put("(" + list.get(i).getEmail() + ")", "" + list.get(i).getId_user());
                                MemberListDatabaseUserEmailID.add(list.get(i).getEmail());
                                listViewItems.add(new AddMemberObject(1, list.get(i).getFirst_name() + " " + list.get(i).getLast_name() + "\n(" + list.get(i).getEmail() + ")",
                                        list.get(i).getUser_profile_image(), list.get(i).getUser_profile_og_image()));
                            }
                        }
                        adapter = new AutoSuggestAdapterUser(getActivity() , R.layout.list_view_row, listViewItems, MemberListDatabaseName,MemberListDatabaseUserEmailID,MemberListDatabaseOgImage);
                        etComment.setAdapter(adapter);
                        etComment.setThreshold(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try{
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getInt("response_status")>0){
                    new ResponseParser();
                    ResponseParser parser = ResponseParser.getInstance();
                    model = parser.getMediaParserModel(jsonObject);
                    if(model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (wv == null || wv.getTag() == null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                else
                                    wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                wv.getSettings().setJavaScriptEnabled(true); // enable javascript
                                String html = "" + model.getHtml();
                                String summary = "<html>" +
                                        "<head>" +
                                        "<style type='text/css'>" +
                                        "html,body {margin: 0;padding: 0;width: 100%;height: 100%;}" +
                                        "html {display: table;}" +
                                        "body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} " +
                                        ".embed-content {position: relative; width:100%; height:100%; margin: auto;} " +
                                        ".embed-content iframe {width:100% !important; height:100% !important;} " +
                                        ".media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} " +
                                        ".media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} " +
                                        ".media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} " +
                                        ".media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}" +
                                        "</style>" +
                                        "<script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script>" +// jquery
                                        "</head>" +
                                        "<body>" +
                                        "<div class='embed-content'>" +
                                        html +
                                        "</div>" +
                                        "</body></html>";
                                wv.setTag(summary);
                                wv.clearHistory();

                                //use it to display iframe viewer
                                wv.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv.getTag(), "text/html;charset=utf-8", "utf-8", null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public Response.Listener<String> successListListener2 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try{
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getInt("response_status")>0){
                    new ResponseParser();
                    ResponseParser parser = ResponseParser.getInstance();
                    model = parser.getMediaParserModel(jsonObject);
                    if(model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (wv2 == null || wv2.getTag() == null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    wv2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                else
                                    wv2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                wv2.getSettings().setJavaScriptEnabled(true); // enable javascript
                                String html = "" + model.getHtml();
                                String summary = "<html>" +
                                        "<head>" +
                                        "<style type='text/css'>" +
                                        "html,body {margin: 0;padding: 0;width: 100%;height: 100%;}" +
                                        "html {display: table;}" +
                                        "body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} " +
                                        ".embed-content {position: relative; width:100%; height:100%; margin: auto;} " +
                                        ".embed-content iframe {width:100% !important; height:100% !important;} " +
                                        ".media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} " +
                                        ".media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} " +
                                        ".media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} " +
                                        ".media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}" +
                                        "</style>" +
                                        "<script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script>" +// jquery
                                        "</head>" +
                                        "<body>" +
                                        "<div class='embed-content'>" +
                                        html +
                                        "</div>" +
                                        "</body></html>";
                                wv2.setTag(summary);
                                wv2.clearHistory();

                                //use it to display iframe viewer
                                wv2.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv2.getTag(), "text/html;charset=utf-8", "utf-8", null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public Response.Listener<String> successListListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try{
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getInt("response_status")>0){
                    new ResponseParser();
                    ResponseParser parser = ResponseParser.getInstance();
                    model = parser.getMediaParserModel(jsonObject);
                    if(model.getHtml() != null && !model.getHtml().equalsIgnoreCase("")) {
                        try {
                            wv3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                wv3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            else
                                wv3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            if (wv3 == null || wv3.getTag() == null) {
                                wv3.getSettings().setJavaScriptEnabled(true); // enable javascript
                                String html = "" + model.getHtml();
                                String summary = "<html>" +
                                        "<head>" +
                                        "<style type='text/css'>" +
                                        "html,body {margin: 0;padding: 0;width: 100%;height: 100%;}" +
                                        "html {display: table;}" +
                                        "body {display: table-cell;vertical-align: top; -webkit-text-size-adjust: none;} " +
                                        ".embed-content {position: relative; width:100%; height:100%; margin: auto;} " +
                                        ".embed-content iframe {width:100% !important; height:100% !important;} " +
                                        ".media_thumbnail {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto;} " +
                                        ".media_thumbnail img {position: absolute; top:0; bottom:0; left:0; right:0; margin:auto; max-width: 100% !important; max-height: 100% !important;} " +
                                        ".media_thumbnail div {position: absolute; top: 0; background: rgba(0, 0, 0, 0.53); height: 100%; width: 100%; color: #fff;} " +
                                        ".media_thumbnail div span {top: 20px; position: absolute; padding-left: 5px; padding-right:5px; font-size: 18px;}" +
                                        "</style>" +
                                        "<script type='text/javascript' src='https://code.jquery.com/jquery-3.1.1.min.js'></script>" +// jquery
                                        "</head>" +
                                        "<body>" +
                                        "<div class='embed-content'>" +
                                        html +
                                        "</div>" +
                                        "</body></html>";
                                wv3.setTag(summary);
                                wv3.clearHistory();

                                //use it to display iframe viewer
                                wv3.loadDataWithBaseURL("same://ur/l/tat/does/not/work", "" + wv3.getTag(), "text/html;charset=utf-8", "utf-8", null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /*set webview*/
    WebView wv;
    WebView wv2;
    WebView wv3;

    /*Response Listener For View Feeds*/
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String jsonString =
                        new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                Log.e("json",""+jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*Response Listener For Publishing a poll*/
    public Response.Listener<String> successListenerPublish = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0)
                {
                    Utils.ToastCustomActivity(getActivity(), "Poll activated successfully.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
