package com.oblevio.android.Fragment;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import com.bumptech.glide.RequestManager;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.PostDetailCommentAdapter;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.Model.PostDetailModelData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.AutoSuggestAdapterUser;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import com.oblevio.android.Model.UserDataSuggetion;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.PhotoDisplayActivityMulti;
import com.oblevio.android.RestApi.Config;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Display;
import com.oblevio.android.RestApi.APICommunicator;
import gun0912.tedbottompicker.TedBottomPicker;
import java.net.URISyntaxException;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.concurrent.TimeUnit;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Patterns;
import java.util.regex.Matcher;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Utils.FileDownloader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This suppresses lint's ValidFragment check. The framework still recreates fragments through a
 * public no-argument constructor, so the constructor's values are also kept in the arguments.
 */
/**
 * Screen for one post's comments: a paged comment list with pull-to-refresh, a comment box with an
 * optional picked image, and comment deletion. The suppression silences the lint check on fragment
 * constructors.
 */
@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {

    private static final long MAX_TOUCH_DURATION = 100;
    private LoadingView mLoadingView;
    /**
     * Request and permission codes must stay distinct from one another. The result and permission
     * callbacks tell the flows apart only by these numbers.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    public static final int PICKFILE_REQUEST_CODE = 22;
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    String postId;
    /**
     * Index from args into the loaded list. pos, below, is taken from the comments button tag
     * instead.
     */
    int position;

    /*Adapter*/
    AutoSuggestAdapterUser adapter;
    /**
     * Butter Knife fills these views when the layout is bound, and they stay null until then.
     */
    @Bind(R.id.rlLikesComment)
    LinearLayout rlLikesComment;
    /*View*/
    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;
    @Bind(R.id.etAns)
    EditText etAns;
    @Bind(R.id.btnSend)
    TextView btnSend;
    @Bind(R.id.llSend)
    RelativeLayout llSend;
    @Bind(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvInClass)
    TextView tvInClass;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.ImageViewClickPoll)
    ImageView ImageViewClickPoll;
    @Bind(R.id.swipeRefreshLayoutComment)
    SwipeRefreshLayout swipeRefreshLayoutComment;
    @Bind(R.id.tvDescriptionWeb)
    WebView tvDescriptionWeb;
    /**
     * The poll layout has exactly twenty option slots, and each option row uses matching tOpt,
     * llOpt, tvOpt and tvPerOp views with the same number.
     */
    @Bind(R.id.tOpt1)
    TextView tOpt1;
    @Bind(R.id.tOpt2)
    TextView tOpt2;
    @Bind(R.id.tOpt3)
    TextView tOpt3;
    @Bind(R.id.tOpt4)
    TextView tOpt4;
    @Bind(R.id.tOpt5)
    TextView tOpt5;
    @Bind(R.id.tOpt6)
    TextView tOpt6;
    @Bind(R.id.tOpt7)
    TextView tOpt7;
    @Bind(R.id.tOpt8)
    TextView tOpt8;
    @Bind(R.id.tOpt9)
    TextView tOpt9;
    @Bind(R.id.tOpt10)
    TextView tOpt10;
    @Bind(R.id.tOpt11)
    TextView tOpt11;
    @Bind(R.id.tOpt12)
    TextView tOpt12;
    @Bind(R.id.tOpt13)
    TextView tOpt13;
    @Bind(R.id.tOpt14)
    TextView tOpt14;
    @Bind(R.id.tOpt15)
    TextView tOpt15;
    @Bind(R.id.tOpt16)
    TextView tOpt16;
    @Bind(R.id.tOpt17)
    TextView tOpt17;
    @Bind(R.id.tOpt18)
    TextView tOpt18;
    @Bind(R.id.tOpt19)
    TextView tOpt19;
    @Bind(R.id.tOpt20)
    TextView tOpt20;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.ivFeedCenter)
    ImageView ivFeedCenter;
    @Bind(R.id.ivFeedCenter1)
    ImageView ivFeedCenter1;
    @Bind(R.id.ivFeedCenter2)
    ImageView ivFeedCenter2;
    @Bind(R.id.ivFeedCenter3)
    ImageView ivFeedCenter3;
    @Bind(R.id.ivFeedCenterPoll)
    ImageView ivFeedCenterPoll;
    @Bind(R.id.ll_ivFeedCenter3)
    LinearLayout ll_ivFeedCenter3;
    @Bind(R.id.llFeedCenter1)
    LinearLayout llFeedCenter1;
    @Bind(R.id.ivFeedCenter4)
    ImageView ivFeedCenter4;
    @Bind(R.id.tv_view)
    TextView tv_view;
    @Bind(R.id.tv_download)
    TextView tv_download;
    @Bind(R.id.tv_ivFeedCenter4)
    TextView tv_ivFeedCenter4;
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    @Bind(R.id.vImageRoot)
    RelativeLayout vImageRoot;
    @Bind(R.id.imageView1)
    RelativeLayout img1;
    @Bind(R.id.lc)
    RelativeLayout lc;
    @Bind(R.id.lc2)
    RelativeLayout lc2;
    @Bind(R.id.lcI)
    RelativeLayout lcI;
    @Bind(R.id.pbPoll)
    ProgressBar pbPoll;
    @Bind(R.id.vImageRootPoll)
    FrameLayout vImageRootPoll;
    @Bind(R.id.tvPoints)
    TextView tvPoints;
    @Bind(R.id.tvAnonymous_poll)
    TextView tvAnonymous_poll;
    @Bind(R.id.tvQue)
    WebView tvQue;
    @Bind(R.id.tvAns)
    WebView tvAns;
    @Bind(R.id.tv_file_name)
    TextView tv_file_name;
    @Bind(R.id.img_doc)
    ImageView img_doc;
    @Bind(R.id.llImage)
    LinearLayout llImage;
    @Bind(R.id.wvFeedCenter)
    WebView wvFeedCenter;
    @Bind(R.id.wvPollCenter)
    WebView wvPollCenter;
    @Bind(R.id.wvFeedCenterTV)
    TextView wvFeedCenterTV;
    @Bind(R.id.btnViews)
    RelativeLayout btnViews;
    @Bind(R.id.btnComments)
    RelativeLayout btnComments;
    @Bind(R.id.btnLike)
    TextView btnLike;
    @Bind(R.id.btnCommentsDetail)
    TextView btnCommentsDetail;
    @Bind(R.id.btnViewsDetail)
    TextView btnViewsDetail;
    @Bind(R.id.btnViewsTv)
    TextView btnViewsTv;
    @Bind(R.id.btnLikeDetail)
    TextView btnLikeDetail;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.btnCamera)
    TextView btnCamera;
    @Bind(R.id.lay_document)
    LinearLayout layDocument;
    @Bind(R.id.llSave)
    RelativeLayout llSave;
    @Bind(R.id.imgDelete)
    ImageView imgDelete;
    /**
     * Option rows 1 to 20. Row n is llOptN, its label tOptN and its percentage view tvPerOpN.
     */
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
    @Bind(R.id.tvOpt1)
    WebView tvOpt1;
    @Bind(R.id.tvOpt2)
    WebView tvOpt2;
    @Bind(R.id.tvOpt3)
    WebView tvOpt3;
    @Bind(R.id.tvOpt4)
    WebView tvOpt4;
    @Bind(R.id.tvOpt5)
    WebView tvOpt5;
    @Bind(R.id.tvOpt6)
    WebView tvOpt6;
    @Bind(R.id.tvOpt7)
    WebView tvOpt7;
    @Bind(R.id.tvOpt8)
    WebView tvOpt8;
    @Bind(R.id.tvOpt9)
    WebView tvOpt9;
    @Bind(R.id.tvOpt10)
    WebView tvOpt10;
    @Bind(R.id.tvOpt11)
    WebView tvOpt11;
    @Bind(R.id.tvOpt12)
    WebView tvOpt12;
    @Bind(R.id.tvOpt13)
    WebView tvOpt13;
    @Bind(R.id.tvOpt14)
    WebView tvOpt14;
    @Bind(R.id.tvOpt15)
    WebView tvOpt15;
    @Bind(R.id.tvOpt16)
    WebView tvOpt16;
    @Bind(R.id.tvOpt17)
    WebView tvOpt17;
    @Bind(R.id.tvOpt18)
    WebView tvOpt18;
    @Bind(R.id.tvOpt19)
    WebView tvOpt19;
    @Bind(R.id.tvOpt20)
    WebView tvOpt20;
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
    @Bind(R.id.tvSave)
    TextView tvSavePoll;
    @Bind(R.id.tvGroup)
    TextView tvGroup;
    @Bind(R.id.btnCan)
    TextView btnCan;
    @Bind(R.id.iv_image_can)
    ImageView iv_image_can;

    @Bind(R.id.tvTimeCounter)
    TextView tvTimeCounter;
    @Bind(R.id.llPoll)
    LinearLayout llPoll;

    /**
     * Image attached to the next comment. Send works with this alone, and it is cleared whenever
     * comments reload.
     */
    private File addPostFile;
    PollsAllData pollItem;
    /**
     * Holds the last URI built by view(), which is a content URI on API 24 and above and a file
     * URI below.
     */
    Uri path;
    /**
     * Holds the camera output URI set in checksCameraPermission before the capture starts.
     */
    Uri file;

    ObjectAnimator objectanimator1;
    List<String> MemberListDatabaseOgImage;
    /*Others*/
    List<String> MemberListDatabaseName;
    List<String> MemberListDatabaseUserEmailID;
    HashMap<String, String> MemberListDatabaseUserID;
    /*Array List*/
    List<AddMemberObject> listViewItems;
    /**
     * isClick tracks whether the comment panel is open. isSendCliek is set after a send is issued.
     */
    boolean isSendCliek = false;
    boolean isClick = false;
    int pos = 0;
    int posDelete = 0;
    long m_DownTime = 0;
    boolean isRefresh;
    String from = null;
    String pollId = null;
    String pollIdOption = "";
    /*set webview*/
    /**
     * Hold the WebView for each of the three media-parser slots chosen in callMediaParserAPI.
     */
    WebView wv;
    WebView wv2;
    WebView wv3;
    /**
     * Holds every comment loaded so far across pages. Delete positions from the adapter index into
     * this list.
     */
    ArrayList<PostDetailData> postDataList = new ArrayList<>();
    String poll_answer_text = null;
    String poll_type = null;
    FeedData feedItem;
    boolean showProgress;
    MediaParserModel model;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    Bookends<PostDetailCommentAdapter> bookendAdapterFeeds;
    PostDetailModelData modelPostDetail;
    Uri selectedUri;
    private ArrayList<FeedData> feedItems = new ArrayList<>();
    private ArrayList<PollsAllData> pollItems = new ArrayList<>();
    /**
     * Paging state for comments. Pages count from 1.
     */
    private int currentPage = 1;
    private int bufferItemCountPost = 3;
    private int firstVisibleItemPost;
    private int totalItemCountPost;
    /**
     * itemCountPost is the item count seen when the last page arrived. bufferItemCountPost is how
     * many rows from the end the next page is requested.
     */
    private int visibleItemCountPost;
    private int itemCountPost = 0;
    /**
     * This flag starts true, so a load is treated as in progress before the first response
     * arrives.
     */
    private boolean isLoadingPost = true;
    private PostDetailCommentAdapter groupListViewAdapter;
    String resString = "";
    SpannableStringBuilder tot;
    boolean isTwise = false;
    /**
     * Mirrors the comment box before each change, and is rebuilt when a mention is chosen or
     * deleted.
     */
    String text = "";
    int selectionCount = 0;
    String befoteStr = "";
    boolean canChange = true;
    boolean isAnonymous = false;
    public RequestManager mGlideRequestManager;


    /**
     * The like result is parsed only to check that response_status exists. A missing key throws
     * JSONException, which the catch below absorbs, and the UI is not changed either way.
     */
    public Response.Listener<String> successListenerLike = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("PostLikeAPI-res", response);
                JSONObject jObject = new JSONObject(response);
                // Only the status is parsed. Malformed JSON is caught and logged.
                jObject.getInt("response_status");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs after a comment is posted. The list is cleared before the reload because the details
     * listener appends each page to postDataList, so the comments already shown would otherwise be
     * listed twice.
     */
    public Response.Listener<NetworkResponse> successListenerComment = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            // This local shadows the resString field, so the decoded body is only logged and never
            // stored on the fragment.
            String resString = "";
            try {
                progressBarrv.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                etComment.setText("");
                addPostFile = null;
                postDataList.clear();
                // Volley's parseCharset falls back to ISO-8859-1 when the Content-Type header
                // names no charset, so UTF-8 text without that header may decode wrongly.
                resString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                addPostFile = null;
                // The reload must come after the clear above. Its response lands in
                // successListener, which rebuilds or extends the adapter from the fresh data.
                callPostDetailsAPI(false, true);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("ResponseJSON: ", resString);
        }
    };

    /**
     * Handles one page of post details. Only a response_status above zero counts as success; any
     * other status just hides the spinner and keeps the current list.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("PostDetails-res", response);
                JSONObject jObject = new JSONObject(response);
                // The spinner is hidden only after the body parses as JSON, so a body that is not
                // JSON leaves it visible.
                progressBarrv.setVisibility(View.GONE);
                if (jObject.getInt("response_status") > 0) {
                    JSONObject jsonObject = jObject.getJSONObject("data");
                    // The same data object is parsed twice, once into the field and once into a
                    // local. The two are separate instances built from one response.
                    ArrayList<PostDetailData> postDataList1 = ResponseParser.getInstance().getPostDetailComment(jsonObject).getData();
                    modelPostDetail = ResponseParser.getInstance().getPostDetailData(jsonObject);
                    PostDetailModelData postDetailData = ResponseParser.getInstance().getPostDetailData(jsonObject);
                    // The comment box and send row are shown only when the server says this member
                    // may comment. A null detail object also hides them.
                    if (postDetailData != null && postDetailData.getMember_can_comment()) {
                        etComment.setVisibility(View.VISIBLE);
                        llSend.setVisibility(View.VISIBLE);
                    } else {
                        etComment.setVisibility(View.GONE);
                        llSend.setVisibility(View.GONE);
                    }

                    // Matching on "QA" ignores case. On these posts image attachment is hidden and
                    // the anonymous flag is set for the next comment sent.
                    if (postDetailData != null && postDetailData.getPost_type().equalsIgnoreCase("QA")) {
                        btnCamera.setVisibility(View.INVISIBLE);
                        isAnonymous = true;
                        btnSend.setVisibility(View.VISIBLE);
                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                        isAnonymous = false;
                    }

                    if (postDataList1 != null) {
                        if (!postDataList1.isEmpty()) {
                            rvFeed1.setVisibility(View.VISIBLE);
                            postDataList.addAll(postDataList1);
                            // The first load builds the adapter. A refresh appends to the existing
                            // adapter, and the Bookends wrapper must then be notified because it
                            // owns the header and footer positions.
                            if (!isRefresh) {
                                // Appending "" turns a null post type into the string "null"
                                // rather than passing null.
                                setupGroup(postDataList1, modelPostDetail.getPost_type() + "");
                            } else {
                                groupListViewAdapter.addItemsToList(postDataList1);
                                bookendAdapterFeeds.notifyDataSetChanged();
                            }
                        } else {
                            progressBarrv.setVisibility(View.GONE);
                            setGridFooterStatus("No more post...", false, false);
                        }
                    }
                    // This runs on every successful page, including empty ones, so the empty view
                    // follows the accumulated list rather than the last page.
                    setEmptyView(postDataList);
                } else {
                    progressBarrv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarrv.setVisibility(View.GONE);
            if (isAdded())
                Utils.ToastCustomActivity(getActivity(), "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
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

    /** A failed page of comments is told as errorListener tells it; a later page may then be asked again on scroll. */
    Response.ErrorListener errorListenerDetails = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            errorListener.onErrorResponse(error);
            if (itemCountPost > 0)
                isLoadingPost = false;
        }
    };

    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position travels in the view tag keyed by R.string.app_name. It is trimmed
            // before parsing, and a tag that is not a plain integer throws NumberFormatException
            // here.
            posDelete = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            showDialog(posDelete, "Delete Comment.", "Are you sure you want to delete this comment?");
        }
    };


    View.OnClickListener itemClickListenerReportComment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Here posDelete must still hold the index taken from the tapped row when the response
     * arrives, since that index is removed from postDataList. The whole list is then rebound
     * instead of removing a single item.
     */
    public Response.Listener<String> successListenerDeleteComment = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("DeleteAPI-res", response);
                JSONObject jObject = new JSONObject(response);
                if (jObject.getInt("response_status") > 0) {
                    postDataList.remove(posDelete);
                    setupGroup(postDataList, modelPostDetail.getPost_type() + "");
                    Utils.ToastCustomActivity(getActivity(), "Your comment has been deleted successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    getActivity().notify();
                } else {
                    Utils.ToastCustomActivity(getActivity(), "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Bundle args;

    /**
     * Used by the system when it re-creates the fragment; the values come back from the arguments.
     */
    public FeedDetailActivityFragment() {
    }

    /*Constructor*/
    public FeedDetailActivityFragment(Bundle bundle, String from) {
        this.args = bundle;
        this.from = from;
        bundle.putString("from", from);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            args = mBundle;
            from = mBundle.getString("from");
        }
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

    /*Response Listener For View Feeds*/
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            String json;
            try {
                // The body is decoded with the charset from the response headers and is only
                // logged.
                json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                Log.e("json", "" + json);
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

// This file is one section of a larger fragment class whose other sections are in separate files.
// This section covers view setup and click/text-change handling for the feed detail screen.
// Members used here but declared elsewhere in the class:
//   void onItemsLoadCompleteComment()
//   private boolean checkPermission()
//   private void requestPermission()
//   private void setSingleShowButton()
//   private void callPostLikeAPI()
//   private void callAddPostComment(String s)
//   private void callPostDetailsAPI(boolean isRefresh, boolean showProgress)
//   private void setupLoadingView()
//   public void onBindViewHolder()
//   public static String[] extractLinks(String s)
//   private void openFile(String s, String s1, String s2)
//   public void selectImage()
//   public void checksCameraPermission()
//   public boolean checkPermissionForCamera()
//   public void requestPermissionForCamera()
//   private void callFeedView(String s)
//   public void setTagString(String s, int i)
//   private void callUserMentionSuggetionAPI(String s, String s1)
//   public void ChangeTop()
//   public void VisibleBottomTab()
//   public void GoneBottomTab()
    /**
     * Builds the detail screen from args and wires every handler. Before this runs, args must be
     * set and from chosen, because both decide which list is read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_details, container, false);
        ButterKnife.bind(this, view);
        ChangeTop();
        currentPage = 1;

        // Glide.with(this) ties image loads to this fragment's lifecycle.
        mGlideRequestManager = Glide.with(this);
        postDataList.clear();

        // from equal to "feed" (any case) means ARRAYLIST holds FeedData; anything else means
        // PollsAllData.
        if(from!=null&&from.equalsIgnoreCase("feed")) {feedItems = (ArrayList<FeedData>) args.getSerializable("ARRAYLIST");}
        else {  pollItems = (ArrayList<PollsAllData>) args.getSerializable("ARRAYLIST");}
        position = args.getInt("Position");
        // A position outside the list leaves feedItem or pollItem null.
        if(from!=null&&from.equalsIgnoreCase("feed")&&feedItems.size() > position) {feedItem = feedItems.get(position);}
        else   {if (pollItems != null && pollItems.size()>position) { pollItem = pollItems.get(position); } }
        onBindViewHolder();
        setupLoadingView();
        // Multiplies the spinner drawable with gray to tint it.
        progressBarrv.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);

        imgDelete.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send acts only if the trimmed text is non-empty or an image is attached, so
                // whitespace alone does nothing.
                if (etComment.getText().toString().trim().length()>0||addPostFile!=null) {
                    btnSend.setVisibility(View.GONE);
                    btnCamera.setVisibility(View.VISIBLE);
                    progressBarrv.bringToFront();
                    progressBarrv.setVisibility(View.VISIBLE);
                    currentPage = 1;
                    // The comment counter goes up by one before the request returns.
                    // getCommentCount() must be numeric, and feedItem is set only for the "feed"
                    // source.
                    int count = Integer.parseInt(feedItem.getCommentCount());
                    btnCommentsDetail.setText("" + (count + 1));
                    // "T" only for text without an attachment. Any attachment sends "I", along
                    // with any text, after its preview is hidden.
                    if (etComment.getText().toString().trim().length()>0&&addPostFile==null) {callAddPostComment("T");}
                    else{
                        iv_image.setVisibility(View.GONE);
                        lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                        iv_image_can.setVisibility(View.GONE);
                        lcI.setVisibility(View.GONE);
                        callAddPostComment("I");}
                    isSendCliek=true;
                    if (v != null) {((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);}
                }
            }
        });
        // The cancel icon on the image preview drops the attached image, so the next comment
        // goes without it.
        iv_image_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                addPostFile = null;
                rvFeed1.setVisibility(View.VISIBLE);
                lcI.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                btnCamera.setVisibility(View.VISIBLE);
                etComment.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                iv_image_can.setVisibility(View.GONE);

            }
        });

                // Only feed posts show a view count here.
                if(from!=null&&from.equalsIgnoreCase("feed")){if (feedItems.size() > position) {btnViewsDetail.setText(feedItems.get(position).getPost_view_count());}}
        btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
        btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
        // Hides the keyboard when the screen opens. Any exception is only logged.
        if (etComment != null){try {((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etComment.getWindowToken(), 0);} catch (Exception e) { e.printStackTrace();}}
        MemberListDatabaseOgImage = new ArrayList<>();
        MemberListDatabaseName = new ArrayList<>();
        MemberListDatabaseUserID = new HashMap<String, String>();
        MemberListDatabaseUserEmailID = new ArrayList<>();
        listViewItems = new ArrayList<AddMemberObject>();
        adapter = new AutoSuggestAdapterUser(getActivity(), R.layout.list_view_row, listViewItems,MemberListDatabaseName,MemberListDatabaseUserEmailID,MemberListDatabaseOgImage);
        etComment.setAdapter(adapter);
        // AutoCompleteTextView treats a threshold below 1 as 1, so suggestions can appear from the
        // first character.
        etComment.setThreshold(0);
        adapter.notifyDataSetChanged();
        etComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    AddMemberObject memberData=(AddMemberObject)parent.getItemAtPosition(position);
                    // The item name holds two lines: the display name, then the key looked up in
                    // MemberListDatabaseUserID to get the id placed in the tag.
                    String[] parts=memberData.getname().split("\n");
                    String nm=parts[0].replace("  "," ");
                    String em=MemberListDatabaseUserID.get(parts[1]);
                    String newstr=nm.replace(" ","_");
                    // Marks every '@' as "@$" so that, after splitting on '@', each earlier piece
                    // still starts with '$' and can be turned back into '@'. The last piece, the
                    // partial name being typed, is dropped. For "a @x b @y": "a @$x b @$y" splits
                    // into "a ", "$x b " and "$y", which rejoin to "a @x b ".
                    text=text.replace("@","@$");
                    String[] segments=text.split("@");
                    text="";
                    for (int i=0;i<segments.length-1;i++)
                    {  text=text+segments[i]; }
                    text=text.replace("$","@");
                    // A finished mention has the form "@**" + id + "!!" + name + "#". Spaces in
                    // the name become '_' so the tag stays one token. The deletion handling in
                    // beforeTextChanged relies on the '!' and '#' markers and on the '_'
                    // separators.
                    text=text+"@"+"**"+em+"!!"+newstr+"#";
                    text=text.replace("  "," ");

                    tot=new SpannableStringBuilder("");
                    // selectionCount follows the rebuilt text's length. The second argument of
                    // setTagString is the length of the inserted name.
                    selectionCount=text.length();
                    setTagString(text,newstr.length());
                }
                catch(Exception e)
                {
                    // Repeats the same steps using the item's string form, for items that are not
                    // an AddMemberObject.
                    String[] parts=(""+parent.getItemAtPosition(position)).split("\n");
                    String nm=parts[0].replace("  "," ");
                    String em=MemberListDatabaseUserID.get(parts[1]);
                    String newstr=nm.replace(" ","_");
                    text=text.replace("@","@$");
                    String[] segments=text.split("@");
                    text="";
                    for (int i=0;i<segments.length-1;i++)
                    {  text=text+segments[i]; }
                    text=text.replace("$","@");
                    text=text+"@"+"**"+em+"!!"+newstr+"#";

                    text=text.replace("  "," ");
                    tot=new SpannableStringBuilder("");
                    selectionCount=text.length();
                    setTagString(text,newstr.length());
                }
            }
        });

        etComment.setText("");
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text=""+s;
                // count > after means characters are being removed. start is the first removed
                // character, so the checks below look at what is about to disappear.
                if (count > after) {
                    // Keeps charAt(start) and the substring calls below from running when start is
                    // at or past the end of the text.
                    if(text.length()>start) {
                        Log.e("====A",text+" "+start+" "+count+" "+after+" "+text.charAt(start)+"");
                        if (!(""+text.charAt(start)+"").equalsIgnoreCase(" ") && !(""+ text.charAt(start)+"").equalsIgnoreCase("#")) {
                            // Deleting a '_' inside a mention removes the whole name part of that
                            // tag.
                            if ((""+ text.charAt(start)+"").equalsIgnoreCase("_") && text.length()>1) { // deleting a mention tag
                                tot=new SpannableStringBuilder("");
                                String blank=""+text.substring(start+1,text.length());
                                // Cuts the text back to just after the nearest '!' at or before
                                // start. For "hi @**5!!Jo_Doe#" with the '_' removed, the text
                                // becomes "hi @**5!!"; then "#" and the rest are appended.
                                for(int index=start;index>=0;index--){
                                    if(!(""+text.charAt(index)+"").equalsIgnoreCase("!")){
                                        text=text.substring(0,index);
                                        selectionCount=index;
                                    }else break;
                                }
                                // Drops a trailing '_' left by the cut so the tag does not end in
                                // a separator.
                                if(text.endsWith("_"))text=text.substring(0,text.length()-1);
                                // '#' closes the tag again only when the cut leaves text that does
                                // not end in a space. After a space, the rest is appended
                                // unchanged.
                                if(text.length()>0 && !text.endsWith(" "))
                                    setTagString(text+"#"+blank,text.length());
                                else
                                    setTagString(""+text+blank,text.length());
                            }
                        } else {
                            // Deleting the closing '#' of a mention trims back to the previous
                            // '_', '@' or '$'. start > 0 leaves a '#' at the very first position
                            // untouched.
                            if(text.length()>1 && start>0 && (""+text.charAt(start)+"").equalsIgnoreCase("#")){ // deleting hashtag
                                tot=new SpannableStringBuilder("");
                                String blank=""+text.substring(start+1,text.length());
                                // For "hi @**5!!Jo_Doe#" this leaves "hi @**5!!Jo", and '#' is
                                // added back, so one word is dropped. For a one-word name such as
                                // "Jo", it runs back to '@' and leaves "hi ", so the whole tag
                                // goes.
                                for(int index=start;index>=0;index--){
                                    String charat=""+text.charAt(index);
                                    if(charat.equalsIgnoreCase("_") || charat.equalsIgnoreCase("@") || charat.equalsIgnoreCase("$")){
                                        text=text.substring(0,index);
                                        break;
                                    }else{
                                        text=text.substring(0,index);
                                        selectionCount=index;
                                    }
                                }
                                // Same trailing '_' cleanup as for the mention case.
                                if(text.endsWith("_"))text=text.substring(0,text.length()-1);
                                if(text.length()>0 && !text.endsWith(" "))
                                    setTagString(""+text+"#"+blank,text.length());
                                else
                                    setTagString(""+text+blank,text.length());
                            }
                        }
                        // befoteStr keeps the pre-change text only for deletions that reach this
                        // point.
                        befoteStr=""+s;
                    }

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses pos, the index taken from the comments button tag, not position. Non-empty
                // text on a post whose type is not "QA" turns on the blue send button and drives
                // mention suggestions.
                if (s.length() > 0 && feedItems.size() > pos && !feedItems.get(pos).getPostType().equalsIgnoreCase("QA")) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnCamera.setVisibility(View.GONE);
                    btnSend.setBackgroundResource(R.drawable.btn_border_blue);
                    btnSend.setTextColor(getResources().getColor(R.color.theme_blue_dark));
                    if (s.length() > 0) {
                        try {
                            selectionCount = s.length();
                            String input = "" + s;
                            // Only the text after the last '@' is used as the suggestion query.
                            // For "hi @jo" the pieces are "hi " and "jo", so "jo" is sent.
                            String[] segments = input.split("@");
                            // Text made only of '@' splits into nothing, and split drops the
                            // trailing empty piece of "hi @". Both cases are caught here and query
                            // with an empty string.
                            if (segments.length == 0 || input.endsWith("@")) {
                                input = "";
                                callUserMentionSuggetionAPI(input, "");
                            } else {
                                String lastPart = segments[segments.length - 1];
                                // A single piece means there is no '@' at all. A last piece
                                // containing "!!" is a finished tag, and one containing ".edu)" is
                                // also skipped. In all these cases the suggestion list is cleared
                                // instead.
                                if (segments.length > 1 && (!lastPart.contains("!!") && !lastPart.contains(".edu)"))) {
                                    lastPart = lastPart.substring(0, lastPart.length()).trim();
                                    callUserMentionSuggetionAPI(lastPart, "");
                                } else {
                                    try {adapter.remove(listViewItems);} catch (Exception e) {e.printStackTrace();}
                                }
                            }
                        } catch (Exception e) {e.printStackTrace();}
                    }
                } else if (feedItems != null && feedItems.size() > pos && feedItems.get(pos).getPostType().equalsIgnoreCase("QA")) {
                    // On "QA" posts the send button shows but keeps the gray style, whatever the
                    // text.
                    btnSend.setVisibility(View.VISIBLE);
                    btnCamera.setVisibility(View.GONE);
                    btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
                    btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
                } else {
                    // Empty text, or a pos outside the list, swaps the send button back to the
                    // camera button.
                    btnSend.setVisibility(View.GONE);
                    btnCamera.setVisibility(View.VISIBLE);
                    btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
                    btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extension comes from the first media item's display name and includes the
                // dot. "report.PDF" gives ".PDF", lowercased to ".pdf" before openFile.
                String type = feedItems.get(position).getPost_media().get(0).getDisplay_file_name().substring(feedItems.get(position).getPost_media().get(0).getDisplay_file_name().lastIndexOf("."));
                if(feedItems.get(pos).getPost_media()!=null&&feedItems.get(pos).getPost_media().size()>0) {
                    openFile(type.toLowerCase(), feedItems.get(pos).getPost_media().get(0).getDisplay_file_name(), feedItems.get(pos).getPost_media().get(0).getOg_file_name());
                }
                // callFeedView gets the post id after openFile, on every tap.
                callFeedView("" + feedItems.get(position).getIdPost());
            }
        });


        // A likes value of "0" hides the counter. The icon shows active only when idLike is set
        // and not "0".
        if (feedItems != null && feedItems.size() > 0 && !feedItems.get(position).getLikes().equalsIgnoreCase("0")) {
            btnLikeDetail.setVisibility(View.VISIBLE);
            btnLikeDetail.setText(""+(feedItems.get(position).getLikes()));
            if (feedItems.get(position).getIdLike() != null && !feedItems.get(position).getIdLike().equals("0")) {
                btnLike.setBackgroundResource(R.drawable.ic_aplus_active);
            } else {btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);}
        } else {
            btnLikeDetail.setVisibility(View.INVISIBLE);
            btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);
        }
        // A comment count of "0" hides the comment counter.
        if (feedItems != null && feedItems.size() > 0 && !feedItems.get(position).getCommentCount().equalsIgnoreCase("0")) {
            btnCommentsDetail.setVisibility(View.VISIBLE);
            btnCommentsDetail.setText(feedItem.getCommentCount());

        }else{
            btnCommentsDetail.setVisibility(View.INVISIBLE);
        }

        // Starting and ending at 10000 parks the comment panel img1 far below the screen without
        // visible motion. Later animations slide it between 10000 (hidden) and 0 (shown).
        objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", new float[]{10000,10000});
        objectanimator1.setDuration(500);
        objectanimator1.start();

        btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lc.setVisibility(View.VISIBLE);
                llSend.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                iv_image_can.setVisibility(View.GONE);

                // Utils.isRefresh is shared static state, cleared before each load from this
                // screen.
                Utils.isRefresh=false;
                imgDelete.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                btnCamera.setVisibility(View.VISIBLE);
                etComment.setVisibility(View.VISIBLE);
                etComment.setText("");
                // Anonymous mode shows the send button at once and hides the camera.
                if(isAnonymous){
                    btnCamera.setVisibility(View.INVISIBLE);
                    btnSend.setVisibility(View.VISIBLE);                }
                else{
                    btnCamera.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.INVISIBLE);
                }

                // The post index comes from a tag stored under the R.string.app_name key. The tag
                // must hold an integer string, or valueOf throws.
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                GoneBottomTab();
                img1.bringToFront();
                // isClick marks the panel as open. A second click while open only hides the
                // keyboard and clears the flag. The first click resets paging, drops any attached
                // image, reloads comments and slides the panel in.
                if (isClick) {
                    isClick=false;
                    if (v != null) {((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);}
                } else {
                    currentPage = 1;
                    addPostFile=null;
                    postDataList.clear();
                    callPostDetailsAPI(false,true);
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", new float[]{10000, 0});
                    objectanimator1.setDuration(500);
                    objectanimator1.start();
                    isClick = true;
                    textViewBackgroundFeeds.setVisibility(View.VISIBLE);
                }



                // The refresh listener is set again on every click, each time replacing the
                // previous one. Clearing the adapter before reloading page 1 keeps stale rows from
                // showing.
                swipeRefreshLayoutComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Utils.isRefresh=false;
                        rvFeed1.setAdapter(null);

                        currentPage = 1;
                        addPostFile=null;
                        postDataList.clear();
                        callPostDetailsAPI(false,true);
                        onItemsLoadCompleteComment();
                    }
                });

            }
        });

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPostLikeAPI();
                // The like state flips locally right after callPostLikeAPI is issued, without
                // waiting for a response. An idLike other than null or "0" means the post is
                // already liked.
                if (feedItems.get(position).getIdLike() != null && !feedItems.get(position).getIdLike().equals("0")) {
                    feedItems.get(position).setIdLike("0");
                    int like = Integer.parseInt(feedItems.get(position).getLikes());
                    feedItems.get(position).setLikes("" + (like - 1));
                    btnLikeDetail.setText(""+(feedItems.get(position).getLikes()));
                    // like is the count before the decrement, so like > 1 means at least one like
                    // remains. A count of "1" becomes "0" and the counter hides.
                    if(like>1){ btnLikeDetail.setVisibility(View.VISIBLE);}else{btnLikeDetail.setVisibility(View.INVISIBLE);}
                    btnLike.setBackgroundResource(R.drawable.ic_aplus_inactive);
                } else {

                    // Liking adds one to the parsed count, so "3" becomes "4". getLikes() must
                    // hold a number, or parseInt throws.
                    feedItems.get(position).setIdLike("1");
                    int like = Integer.parseInt(feedItems.get(position).getLikes());
                    feedItems.get(position).setLikes("1");
                    feedItems.get(position).setLikes("" + (like + 1));
                    btnLikeDetail.setText(""+(feedItems.get(position).getLikes()));
                    btnLikeDetail.setVisibility(View.VISIBLE);
                    btnLike.setBackgroundResource(R.drawable.ic_aplus_active);
                }
            }
        });
        btnViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (feedItems.size() > 0) {
                    String id = "" + feedItems.get(position).getIdPost();
                    // Only the post's author can open the viewer list; taps from anyone else do
                    // nothing.
                    if(feedItems.get(position).getIdUser().equalsIgnoreCase(Config.currentUserId)) {
                        if (Utils.isConnected(getActivity())) {
                            // Clears the shared selection map and resets Config.count to 1 before
                            // the viewer list opens.
                            Config.selectedUserProfileIdHashMap.clear();
                            Config.count = 1;
                            if (mFragmentNavigation != null) {
                                mFragmentNavigation.pushFragment(new ViewActivityFragment(id));
                            }
                        } else {
                            Utils.showInternetDialog(getActivity(), "", "");
                        }
                    }
                }
            }
        });
        // Tapping the dimmed backdrop closes the panel, restores the bottom tabs and reloads the
        // post details.
        textViewBackgroundFeeds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisibleBottomTab();
                callPostDetailsAPI(false,true);
                objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", new float[]{0, 10000});
                objectanimator1.setDuration(500);
                objectanimator1.start();
                textViewBackgroundFeeds.setVisibility(View.GONE);
                isClick=false;
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);


            }
        });
        // lc2 closes the panel like the backdrop does, but without reloading.
        lc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisibleBottomTab();
                objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", new float[]{0, 10000});
                objectanimator1.setDuration(500);
                objectanimator1.start();
                textViewBackgroundFeeds.setVisibility(View.GONE);
                isClick=false;
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 runtime permissions apply: the general permission is checked first,
                // then the camera. Older versions go straight to image picking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        if (checkPermissionForCamera()) {  setSingleShowButton();}
                        else {  checksCameraPermission(); requestPermissionForCamera();}
                    } else { requestPermission();  }
                } else {
                    selectImage();
                }
            }
        });
        // This button reloads details, hides the image preview and slides the panel out.
        // Exceptions are logged, not rethrown.
        btnCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    callPostDetailsAPI(false,true);
                    rvFeed1.setVisibility(View.VISIBLE);
                    lcI.setVisibility(View.GONE);
                    iv_image.setVisibility(View.GONE);
                    iv_image_can.setVisibility(View.GONE);
                    lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", new float[]{0, 10000});
                    objectanimator1.setDuration(500);
                    objectanimator1.start();
                    isClick=false;
                    textViewBackgroundFeeds.setVisibility(View.GONE);
                    VisibleBottomTab();
                    if (v != null) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        wvFeedCenterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedData feedItem = feedItems.get(position);
                if (feedItem != null) {
                    try{
                        if (feedItem.getPostText() != null) {
                            String htmlStr = feedItem
                                    .getPostText().trim();
                            final String[] links = extractLinks(htmlStr);
                            callFeedView("" + feedItem.getIdPost());
                            if (links.length > 0) {
                                // Only the first extracted link is considered, and only if it
                                // contains "http", "HTTP", "www" or "WWW". The match is
                                // case-sensitive, so "Http" alone does not count.
                                if (links[0].contains("HTTP")
                                        || links[0].contains("http")
                                        || links[0].contains("www") || links[0]
                                        .contains("WWW")) {

                                    try {
                                        String url = "";
                                        if (links[0].startsWith("www") || links[0].startsWith("WWW"))
                                        {  url = "https://" + links[0];}
                                        else if (links[0].startsWith("http://")) {url = links[0].replace("http://", "https://");}
                                        else
                                        {
                                            url = links[0];
                                        }

                                        // If no app can handle the URL, the exception is logged
                                        // and nothing opens.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();}
                                }
                            }
                            else
                            {
        /*Open single Image on Click*/

                                Intent i = new Intent(getActivity(), PhotoDisplayActivity.class);
                                // With no link, the post's first media file opens in the
                                // single-image viewer. Position -1 and a null list are passed
                                // unchanged.
                                Bundle bun = new Bundle();
                                bun.putSerializable("ARRAYLIST", null);
                                bun.putInt("Position", -1);
                                bun.putString("Path", feedItem.getPost_media().get(0).getOg_file_name());
                                bun.putString("Path2", feedItem.getPollfilename());
                                bun.putString("nameF",feedItem.getFirstName());
                                bun.putString("nameL",feedItem.getLastName());
                                bun.putString("userimage",feedItem.getUserProfileImage());
                                bun.putString("userimageog",feedItem.getUser_profile_og_image());
                                i.putExtra("BUNDLE", bun);
                                startActivity(i);
                            }
                        }
                    }catch(NumberFormatException ex) {ex.printStackTrace();}
                }
            }
        });

        ivFeedCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedData feedItem = feedItems.get(position);
                if (feedItem != null) {
                    try{
                        if (feedItem.getPostText() != null) {
                            callFeedView("" + feedItem.getIdPost());

                            /*Open single Image on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivity.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            bun.putInt("Position", -1);
                            bun.putString("Path", feedItem.getPost_media().get(0).getOg_file_name());
                            bun.putString("Path2", feedItem.getPollfilename());
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }
                    }catch(NumberFormatException ex) {ex.printStackTrace();}
                }
            }
        });



        ivFeedCenter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(feedItems!=null&&feedItems.size()>0) {
                        FeedData feedItem = feedItems.get(position);
                        if (feedItem.getPostText() != null) {
                            /*Open image gallery on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivityMulti.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            // Gallery tiles pass the tapped tile's index (0 to 3) as the starting
                            // page, and every media file's og name as "multi", in media order.
                            bun.putInt("Position", 0);
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            ArrayList<String> items=new ArrayList<String>();
                            for(int index=0;index<feedItem.getPost_media().size();index++){
                                items.add(feedItem.getPost_media().get(index).getOg_file_name());
                            }
                            bun.putStringArrayList("multi", items);
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }  }
                }catch(NumberFormatException ex) {ex.printStackTrace();}
            }
        });
        ivFeedCenter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(feedItems!=null&&feedItems.size()>0) {
                        FeedData feedItem = feedItems.get(position);
                        if (feedItem.getPostText() != null) {
                            /*Open image gallery on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivityMulti.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            bun.putInt("Position", 1);
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            ArrayList<String> items=new ArrayList<String>();
                            for(int index=0;index<feedItem.getPost_media().size();index++){
                                items.add(feedItem.getPost_media().get(index).getOg_file_name());
                            }
                            bun.putStringArrayList("multi", items);
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }  }
                }catch(NumberFormatException ex) {ex.printStackTrace();}
            }
        });
        ivFeedCenter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(feedItems!=null&&feedItems.size()>0) {
                        FeedData feedItem = feedItems.get(position);
                        if (feedItem.getPostText() != null) {
                            /*Open image gallery on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivityMulti.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            bun.putInt("Position", 2);
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            ArrayList<String> items=new ArrayList<String>();
                            for(int index=0;index<feedItem.getPost_media().size();index++){
                                items.add(feedItem.getPost_media().get(index).getOg_file_name());
                            }
                            bun.putStringArrayList("multi", items);
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }  }
                }catch(NumberFormatException ex) {ex.printStackTrace();}
            }
        });
        ivFeedCenter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(feedItems!=null&&feedItems.size()>0) {
                        FeedData feedItem = feedItems.get(position);
                        if (feedItem.getPostText() != null) {
                            /*Open image gallery on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivityMulti.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            bun.putInt("Position", 3);
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            ArrayList<String> items=new ArrayList<String>();
                            for(int index=0;index<feedItem.getPost_media().size();index++){
                                items.add(feedItem.getPost_media().get(index).getOg_file_name());
                            }
                            bun.putStringArrayList("multi", items);
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }  }
                }catch(NumberFormatException ex) {ex.printStackTrace();}
            }
        });
        tv_ivFeedCenter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(feedItems!=null&&feedItems.size()>0) {
                        FeedData feedItem = feedItems.get(position);
                        if (feedItem.getPostText() != null) {
                            /*Open image gallery on Click*/
                            Intent i = new Intent(getActivity(), PhotoDisplayActivityMulti.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable("ARRAYLIST", null);
                            // The text over the fourth tile opens the same page as ivFeedCenter4.
                            bun.putInt("Position", 3);
                            bun.putString("nameF",feedItem.getFirstName());
                            bun.putString("nameL",feedItem.getLastName());
                            bun.putString("userimage",feedItem.getUserProfileImage());
                            bun.putString("userimageog",feedItem.getUser_profile_og_image());
                            ArrayList<String> items=new ArrayList<String>();
                            for(int index=0;index<feedItem.getPost_media().size();index++){
                                items.add(feedItem.getPost_media().get(index).getOg_file_name());
                            }
                            bun.putStringArrayList("multi", items);
                            i.putExtra("BUNDLE", bun);
                            startActivity(i);
                        }  }
                }catch(NumberFormatException ex) {ex.printStackTrace();}
            }
        });
        return view;
    }


    /**
     * Stops the spinner at once but re-enables the swipe only after 1000 ms, so a new pull cannot
     * start straight away.
     */
    void onItemsLoadCompleteComment() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutComment.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayoutComment.setRefreshing(false);
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When a rationale is due, this only shows a toast and makes no request, so the picker
        // will not open from here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Utils.ToastCustomActivity(getActivity(), "Please allow this permission in App Settings.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults is empty when the request is interrupted, so its length is checked
                // before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setSingleShowButton();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    private void setSingleShowButton() {
        // The picker's peek height is the screen height minus 140 dp. With a 1920 px screen at
        // density 3, 140 dp is 420 px, giving a peek of 1500 px.
        int margin = 140;

        Resources r = getResources();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, r.getDisplayMetrics());

        new TedBottomPicker.Builder(getActivity())
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(final Uri uri) {
                        Log.d("ted", "uri: " + uri);
                        Log.d("ted", "uri.getPath(): " + uri.getPath());
                        // The pick is kept so the picker marks it when reopened. addPostFile is
                        // the file sent with the next comment.
                        selectedUri = uri;
                        File file = null;
                        String fPath = null;
                        try {
                            fPath = Utils.getPath(getActivity(), selectedUri);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        file = new File(fPath);
                        addPostFile = file;
                        lcI.bringToFront();
                        iv_image.bringToFront();
                        iv_image.setVisibility(View.VISIBLE);
                        iv_image_can.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.VISIBLE);
                        // Posted so the image loads and the buttons swap after the views have been
                        // made visible. Send replaces the camera button once an image is chosen.
                        iv_image.post(new Runnable() {
                            @Override
                            public void run() {
                                mGlideRequestManager.load(uri).into(iv_image);
                                lcI.setBackgroundColor(getResources().getColor(R.color.black));
                                btnCamera.setVisibility(View.GONE);
                                btnSend.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                })
                .setSelectedUri(selectedUri)
                .setPeekHeight(height)
                .showTitle(true)
                .setCameraTileBackgroundResId(R.color.black)
                .setGalleryTileBackgroundResId(R.color.black)
                .setTitle("Photo")
                .create()
                .show(getActivity().getSupportFragmentManager());
    }


    private void callPostLikeAPI() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            // position must be a valid index into feedItems.
            apiCommunicator.callPostLikeAPI(getActivity(), "" + feedItems.get(position).getIdPost(), successListenerLike, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }

    }

    private void callAddPostComment(String commentDesc) {
        if (Utils.isConnected(getActivity())) {

            String fis = etComment.getText().toString();
            // resString is a field, so it is cleared before each comment.
            resString = "";

            // Rewrite the mention markers of the typed comment into the form the server expects
            if (fis != null && fis.length() > 0) {
                // A single replace pass turns each pair of spaces into one, so four spaces become
                // two, not one.
                fis = fis.replace("  ", " ");
                fis = fis.replace("@**", "@<^~");
                fis = fis.replace("!!", "~^>");
                fis = fis.replace("#", "");
                // Example: "hi @**ann!!12 x" becomes "hi @<^~ann~^>12 x". The middle token splits
                // into "@<^~ann" and "12", is rebuilt as id, then name, then end marker, giving
                // "hi @12<^~ann~^> x".
                String[] fisfis = fis.split(" ");

                for (int i = 0; i < fisfis.length; i++) {
                    String[] values = fisfis[i].split("~\\^>");

                    // A token that ends with the marker has its trailing empty part dropped by
                    // split, so it takes the length 1 branch unchanged.
                    if (values.length > 1) {
                        String replaceFIs = values[0].replace("@", "");
                        String exactFis = "@" + values[1] + replaceFIs + "~^>";
                        // Underscores inside a mention turn into spaces.
                        exactFis = exactFis.replace("_", " ");

                        Log.e("StringString", "" + exactFis);

                        resString = resString + " " + exactFis;
                    } else if (values.length == 1) {

                        String exactFis = values[0];

                        Log.e("StringString", "" + exactFis);

                        resString = resString + " " + exactFis;

                    }

                }

                resString = resString.trim();

                Log.e("StringString", "" + resString);


            }

            APICommunicator apiCommunicator = new APICommunicator();
            // Both the raw commentDesc and the rewritten text are sent, along with any picked
            // image.
            apiCommunicator.callAddPostComment(getActivity(), "" + feedItem.getIdPost(), commentDesc, resString, addPostFile, successListenerComment, errorListener);

            // The box is cleared as soon as the request is queued, not when it succeeds.
            etComment.setText("");
        } else {
            // When offline, this branch only hides the progress bar and shows no toast.
            progressBarrv.setVisibility(View.GONE);
        }

    }


    private void callPostDetailsAPI(boolean isRefresh, boolean showProgress) {
        // The flags are stored in fields. The request itself carries only the post id and
        // currentPage.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;

        if (Utils.isConnected(getActivity())) {

            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator communicator = new APICommunicator();
            communicator.callPostDetailsAPI(getActivity(), "" + feedItem.getIdPost(), "" + currentPage, successListener, errorListenerDetails);


        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    private void setEmptyView(ArrayList<PostDetailData> list) {

        if (list != null) {
            list.isEmpty();
        }
    }

    private void setupLoadingView() {
        mLoadingView = new LoadingView(getActivity());
        // Clearing the listeners keeps taps on the footer row from doing anything.
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    private void setGridFooterStatus(String mLabel, boolean showProgress, boolean retry) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (showProgress) {

            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(mLabel);
        }

        // Retry requests the page again even when offline. The label only swaps to the spinner
        // when a connection exists.
        if (retry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }

                    callPostDetailsAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // Refreshes the list so the footer change shows.
        if (groupListViewAdapter != null) {

            groupListViewAdapter.notifyDataSetChanged();
        }
    }

    private void setupGroup(final ArrayList<PostDetailData> mFeedList, String postType) {
        final LinearLayoutManager linearLayoutManagerPost = new LinearLayoutManager(
                getActivity());
        rvFeed1.setLayoutManager(linearLayoutManagerPost);
        progressBarrv.setVisibility(View.GONE);

        groupListViewAdapter = new PostDetailCommentAdapter(
                getActivity(), mFeedList, "" + postType, "",itemClickListenerDelete,itemClickListenerReportComment);

        bookendAdapterFeeds = new Bookends<PostDetailCommentAdapter>(groupListViewAdapter);

        rvFeed1.setAdapter(bookendAdapterFeeds);

        rvFeed1.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(final RecyclerView view, int dx, int dy) {

                rvFeed1.setNestedScrollingEnabled(false);
                visibleItemCountPost = linearLayoutManagerPost.getChildCount();
                totalItemCountPost = linearLayoutManagerPost.getItemCount();
                firstVisibleItemPost = linearLayoutManagerPost.findFirstVisibleItemPosition();

                // Nothing is done until rows are laid out.
                if (visibleItemCountPost != 0) {

                    // If the list shrank, the baseline follows it down. An empty list counts as
                    // loading, so the next growth is read as a page arriving.
                    if (totalItemCountPost < itemCountPost) {
                        itemCountPost = totalItemCountPost;

                        if (totalItemCountPost == 0) {
                            isLoadingPost = true;
                        }
                    }

                    // Growth past the baseline means a page arrived. isLoadingPost starts true and
                    // itemCountPost 0, so the first scroll over loaded rows moves currentPage from
                    // 1 to 2 without a request.
                    if (isLoadingPost && totalItemCountPost > itemCountPost) {
                        isLoadingPost = false;
                        itemCountPost = totalItemCountPost;
                        currentPage++;
                    }

                    // Loads the next page when few rows are left. With 20 items, 5 visible and the
                    // first at 12: 20-5=15 <= 12+3=15, so it loads. isLoadingPost then blocks
                    // repeats until the count grows.
                    if (!isLoadingPost
                            && (totalItemCountPost - visibleItemCountPost) <= (firstVisibleItemPost + bufferItemCountPost)) {
                        callPostDetailsAPI(true, false);
                        isLoadingPost = true;
                    }
                }
            }
        });
    }

    public void showDialog(final int pos1, String title, String msg) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View view = factory.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(getActivity()).create();
        deleteDialog.setView(view);
        // A transparent background lets the layout's own shape show.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_title = (TextView) view.findViewById(R.id.tvtitle);
        tv_title.setText("" + title);
        tv_title.setVisibility(View.GONE);
        TextView tv_msg = (TextView) view.findViewById(R.id.tvmsg);
        tv_msg.setText("" + msg);

        TextView button_ok = (TextView) view.findViewById(R.id.button_ok);
        button_ok.setText("Delete");
        // pos1 must be a valid index into postDataList when Delete is tapped.
        view.findViewById(R.id.button_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCommentDeleteAPI(postDataList.get(pos1).getIdcomment());
                        deleteDialog.dismiss();
                    }
                });

        // The second button only closes the dialog.
        view.findViewById(R.id.button_try_again).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
        deleteDialog.show();
    }

    private void callCommentDeleteAPI(int commentId) {
        if (Utils.isConnected(getActivity())) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);

            APICommunicator communicator = new APICommunicator();
            communicator.callCommentDeleteAPI(getActivity(), "" + commentId, successListenerDeleteComment, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Method to set Icon of the report based on its file extension
     *
     * @param imageView - ImageView
     * @param icon      - String
     */
    private void setDocIcon(ImageView imageView, String icon) {
        switch (icon) {
            case ".txt":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".doc":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".docx":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".zip":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".pages":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".key":
                imageView.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                imageView.setImageResource(R.drawable.pdf);
                break;
            case ".wp":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".xls":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".csv":
                imageView.setImageResource(R.drawable.csv);
                break;
            case ".jpg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                // PNG files share the JPEG icon.
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".pps":
                imageView.setImageResource(R.drawable.ppt);
                break;

        }
    }

    public void onBindViewHolder() {
        setOptionsBlank();
        tvInClass.setVisibility(View.GONE);
        tvAnonymous_poll.setVisibility(View.GONE);

        if (from.equalsIgnoreCase("poll")) {

            tvTimeCounter.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.GONE);
            tvDescriptionWeb.setVisibility(View.GONE);
            rlLikesComment.setVisibility(View.GONE);
            ImageViewClickPoll.setVisibility(View.GONE);
            vImageRoot.setVisibility(View.GONE);
            vImageRootPoll.setVisibility(View.GONE);
            wvFeedCenter.setVisibility(View.GONE);
            wvFeedCenterTV.setVisibility(View.GONE);
            layDocument.setVisibility(View.GONE);
            etAns.setVisibility(View.GONE);
            tvAns.setVisibility(View.GONE);

            setOptionsBlank();

            final String endTime = Utils.feedDateReverce(pollItems.get(position).getEnd_time());

            if (pollItems.get(position) != null && pollItems.get(position).getIn_class_poll() != null &&
                    pollItems.get(position).getIn_class_poll().equalsIgnoreCase("1")) {
                tvInClass.setVisibility(View.VISIBLE);
            } else {
                tvInClass.setVisibility(View.GONE);
            }

            if (pollItems.get(position) != null && pollItems.get(position).getAnonymous_poll() != null &&
                    pollItems.get(position).getAnonymous_poll().equalsIgnoreCase("1")) {
                tvAnonymous_poll.setVisibility(View.VISIBLE);
            } else {
                tvAnonymous_poll.setVisibility(View.GONE);
            }

            llPoll.setVisibility(View.VISIBLE);
            ImageViewClickPoll.setVisibility(View.GONE);
            tvPoints.setVisibility(View.VISIBLE);

            if (pollItems.get(position).getPoints() == null ||
                    pollItems.get(position).getPoints().equalsIgnoreCase("null") ||
                    pollItems.get(position).getPoints().equalsIgnoreCase("0")) {
                tvPoints.setVisibility(View.GONE);
            } else {
                if (pollItems.get(position).getMark_obtain() == null ||
                        pollItems.get(position).getMark_obtain().equalsIgnoreCase("null")) {
                    tvPoints.setText("Points : 0" + "/" + pollItems.get(position).getPoints());
                } else {
                    tvPoints.setText("Points : " + pollItems.get(position).getMark_obtain() + "/" + pollItems.get(position).getPoints());
                }
            }

            tvQue.loadData(pollItems.get(position).getPoll_text().trim(), "text/html;charset=utf-8", "utf-8");
            tvQue.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    tvQue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
            tvQue.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground));

            tvUserName.setText(pollItems.get(position).getFirst_name() + " " + pollItems.get(position).getLast_name());
            tvTime.setText(Utils.feedDate(pollItems.get(position).getCreated_at()));

            if (Long.parseLong(endTime) > (1000 * 60 * 5)) {
                tvTimeCounter.setText("Time left : " + LeftTimePoll(pollItems.get(position).getEnd_time()));
            } else {
                if (endTime.contains("-")) {
                    etAns.setVisibility(View.GONE);
                    if (pollItems.get(position).getPoll_answer_description() == null) {
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground_trans));
                        llSave.setVisibility(View.GONE);
                    }
                    tvTimeCounter.setText("Time's up!");
                } else if (endTime.contains("-")) {
                    etAns.setVisibility(View.GONE);
                    if (pollItems.get(position).getPoll_answer_description() == null && pollItems.get(position).getPoll_type().equalsIgnoreCase("O")) {
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        llSave.setVisibility(View.GONE);
                    }
                    tvTimeCounter.setText("Time's up!");
                } else {
                    new CountDownTimer(Long.parseLong(endTime), 1000) {

                        public void onTick(long millisUntilFinished) {
                            tvTimeCounter.setText("Time left : " + String.format("%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        public void onFinish() {
                            tvPerOp1.setVisibility(View.VISIBLE);
                            tvPerOp2.setVisibility(View.VISIBLE);
                            tvPerOp3.setVisibility(View.VISIBLE);
                            tvPerOp4.setVisibility(View.VISIBLE);
                            tvPerOp5.setVisibility(View.VISIBLE);
                            tvPerOp6.setVisibility(View.VISIBLE);
                            tvPerOp7.setVisibility(View.VISIBLE);
                            tvPerOp8.setVisibility(View.VISIBLE);
                            tvPerOp9.setVisibility(View.VISIBLE);
                            tvPerOp10.setVisibility(View.VISIBLE);
                            tvPerOp11.setVisibility(View.VISIBLE);
                            tvPerOp12.setVisibility(View.VISIBLE);
                            tvPerOp13.setVisibility(View.VISIBLE);
                            tvPerOp14.setVisibility(View.VISIBLE);
                            tvPerOp15.setVisibility(View.VISIBLE);
                            tvPerOp16.setVisibility(View.VISIBLE);
                            tvPerOp17.setVisibility(View.VISIBLE);
                            tvPerOp18.setVisibility(View.VISIBLE);
                            tvPerOp19.setVisibility(View.VISIBLE);
                            tvPerOp20.setVisibility(View.VISIBLE);

                            tvOpt1.setEnabled(false);
                            tvOpt2.setEnabled(false);
                            tvOpt3.setEnabled(false);
                            tvOpt4.setEnabled(false);
                            tvOpt5.setEnabled(false);
                            tvOpt6.setEnabled(false);
                            tvOpt7.setEnabled(false);
                            tvOpt8.setEnabled(false);
                            tvOpt9.setEnabled(false);
                            tvOpt10.setEnabled(false);
                            tvOpt11.setEnabled(false);
                            tvOpt12.setEnabled(false);
                            tvOpt13.setEnabled(false);
                            tvOpt14.setEnabled(false);
                            tvOpt15.setEnabled(false);
                            tvOpt16.setEnabled(false);
                            tvOpt17.setEnabled(false);
                            tvOpt18.setEnabled(false);
                            tvOpt19.setEnabled(false);
                            tvOpt20.setEnabled(false);

                            tvTimeCounter.setText("Time's up!");
                            etAns.setVisibility(View.GONE);
                            llSave.setVisibility(View.GONE);
                            tvAns.setVisibility(View.VISIBLE);

                            if (pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {
                                tvAns.setVisibility(View.GONE);
                            }
                            llSave.setVisibility(View.GONE);
                        }
                    }.start();
                }
            }

            if (pollItems.get(position).getUser_profile_image() != null && !pollItems.get(position).getUser_profile_image().equalsIgnoreCase("") ||
                    pollItems.get(position).getUser_profile_og_image() != null && !pollItems.get(position).getUser_profile_og_image().equalsIgnoreCase("")) {
                Picasso.with(ivUserProfile.getContext())
                        .load(pollItems.get(position).getUser_profile_image())
                        .resize(120, 120)
                        .placeholder(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()))
                        .into(ivUserProfile, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                try {
                                    Picasso.with(ivUserProfile.getContext())
                                            .load(pollItems.get(position).getUser_profile_og_image())
                                            .resize(120, 120)
                                            .placeholder(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()))
                                            .into(ivUserProfile, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()));
                                                }
                                            });
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        });
            } else {
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()));
            }
            if (pollItems.get(position).getGroup_name() != null) {
                tvGroup.setText(" | " + pollItems.get(position).getGroup_name());
            }

            if (pollItems.get(position).getPoll_file_name() != null && pollItems.get(position).getPoll_file_name().trim().length() > 0) {
                vImageRootPoll.setVisibility(View.VISIBLE);
                ImageViewClickPoll.setVisibility(View.GONE);
                Picasso.with(getActivity()).load(pollItems.get(position).getPoll_og_file_name()).placeholder(R.drawable.picasso_loader).into(ivFeedCenterPoll, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }

            ivFeedCenterPoll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pollItems != null && pollItems.size() > position) {
                        Intent i = new Intent(getContext(), PhotoDisplayActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        bundle.putInt("Position", -1);
                        bundle.putString("Path", pollItems.get(position).getPoll_og_file_name());
                        bundle.putString("Path2", pollItems.get(position).getPoll_og_file_name());
                        bundle.putString("nameF", pollItems.get(position).getFirst_name());
                        bundle.putString("nameL", pollItems.get(position).getLast_name());
                        bundle.putString("userimage", pollItems.get(position).getUser_profile_image());
                        i.putExtra("BUNDLE", bundle);
                        getContext().startActivity(i);
                    }
                }
            });

            if (pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 0) {
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    llOpt1.setVisibility(View.VISIBLE);
                    tvPerOp1.setText(pollItems.get(position).getDataOpt().get(0).getPollanswer() + "%");
                    tvOpt1.loadData(pollItems.get(position).getDataOpt().get(0).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt1.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            // wrong answer after the poll ended is shown in red
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt1.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 1) {
                    llOpt2.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp2.setText(pollItems.get(position).getDataOpt().get(1).getPollanswer() + "%");
                    tvOpt2.loadData(pollItems.get(position).getDataOpt().get(1).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                            } else {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                            }
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 2) {
                    llOpt3.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp3.setText(pollItems.get(position).getDataOpt().get(2).getPollanswer() + "%");
                    tvOpt3.loadData(pollItems.get(position).getDataOpt().get(2).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt3.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt3.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 3) {
                    llOpt4.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp4.setText(pollItems.get(position).getDataOpt().get(3).getPollanswer() + "%");
                    tvOpt4.loadData(pollItems.get(position).getDataOpt().get(3).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt4.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt4.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 4) {
                    llOpt5.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp5.setText(pollItems.get(position).getDataOpt().get(4).getPollanswer() + "%");
                    tvOpt5.loadData(pollItems.get(position).getDataOpt().get(4).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt5.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt5.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 5) {
                    llOpt6.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp6.setText(pollItems.get(position).getDataOpt().get(5).getPollanswer() + "%");
                    tvOpt6.loadData(pollItems.get(position).getDataOpt().get(5).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt6.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt6.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 6) {
                    llOpt7.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp7.setText(pollItems.get(position).getDataOpt().get(6).getPollanswer() + "%");
                    tvOpt7.loadData(pollItems.get(position).getDataOpt().get(6).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt7.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt7.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 7) {
                    llOpt8.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp8.setText(pollItems.get(position).getDataOpt().get(7).getPollanswer() + "%");
                    tvOpt8.loadData(pollItems.get(position).getDataOpt().get(7).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt8.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt8.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 8) {
                    llOpt9.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp9.setText(pollItems.get(position).getDataOpt().get(8).getPollanswer() + "%");
                    tvOpt9.loadData(pollItems.get(position).getDataOpt().get(8).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt9.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt9.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 9) {
                    llOpt10.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp10.setText(pollItems.get(position).getDataOpt().get(9).getPollanswer() + "%");
                    tvOpt10.loadData(pollItems.get(position).getDataOpt().get(9).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt10.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt10.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 10) {
                    llOpt11.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp11.setText(pollItems.get(position).getDataOpt().get(10).getPollanswer() + "%");
                    tvOpt11.loadData(pollItems.get(position).getDataOpt().get(10).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt11.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt11.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 11) {
                    llOpt12.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp12.setText(pollItems.get(position).getDataOpt().get(11).getPollanswer() + "%");
                    tvOpt12.loadData(pollItems.get(position).getDataOpt().get(11).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt12.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt12.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 12) {
                    llOpt13.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp13.setText(pollItems.get(position).getDataOpt().get(12).getPollanswer() + "%");
                    tvOpt13.loadData(pollItems.get(position).getDataOpt().get(12).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt13.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt13.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 13) {
                    llOpt14.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp14.setText(pollItems.get(position).getDataOpt().get(13).getPollanswer() + "%");
                    tvOpt14.loadData(pollItems.get(position).getDataOpt().get(13).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt14.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt14.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 14) {
                    llOpt15.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp15.setText(pollItems.get(position).getDataOpt().get(14).getPollanswer() + "%");
                    tvOpt15.loadData(pollItems.get(position).getDataOpt().get(14).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt15.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt15.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 15) {
                    llOpt16.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp16.setText(pollItems.get(position).getDataOpt().get(15).getPollanswer() + "%");
                    tvOpt16.loadData(pollItems.get(position).getDataOpt().get(15).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt16.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt16.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 16) {
                    llOpt17.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp17.setText(pollItems.get(position).getDataOpt().get(16).getPollanswer() + "%");
                    tvOpt17.loadData(pollItems.get(position).getDataOpt().get(16).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt17.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt17.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 17) {
                    llOpt18.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp18.setText(pollItems.get(position).getDataOpt().get(17).getPollanswer() + "%");
                    tvOpt18.loadData(pollItems.get(position).getDataOpt().get(17).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt18.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt18.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 18) {
                    llOpt19.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp19.setText(pollItems.get(position).getDataOpt().get(18).getPollanswer() + "%");
                    tvOpt19.loadData(pollItems.get(position).getDataOpt().get(18).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt19.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt19.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 19) {
                    llOpt20.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp20.setText(pollItems.get(position).getDataOpt().get(19).getPollanswer() + "%");
                    tvOpt20.loadData(pollItems.get(position).getDataOpt().get(19).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt20.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt20.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                // an open, unanswered poll hides the percentages
                boolean expired = pollItems.get(position).getPoll_expired();
                if (!expired && pollItems.get(position).getId_poll_option() == null) {
                    llSave.setVisibility(View.VISIBLE);

                    tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

                    tvPerOp1.setText("");
                    tvPerOp2.setText("");
                    tvPerOp3.setText("");
                    tvPerOp4.setText("");
                    tvPerOp5.setText("");
                    tvPerOp6.setText("");
                    tvPerOp7.setText("");
                    tvPerOp8.setText("");
                    tvPerOp9.setText("");
                    tvPerOp10.setText("");
                    tvPerOp11.setText("");
                    tvPerOp12.setText("");
                    tvPerOp13.setText("");
                    tvPerOp14.setText("");
                    tvPerOp15.setText("");
                    tvPerOp16.setText("");
                    tvPerOp17.setText("");
                    tvPerOp18.setText("");
                    tvPerOp19.setText("");
                    tvPerOp20.setText("");
                } else {
                    tvPerOp1.setVisibility(View.VISIBLE);
                    tvPerOp2.setVisibility(View.VISIBLE);
                    tvPerOp3.setVisibility(View.VISIBLE);
                    tvPerOp4.setVisibility(View.VISIBLE);
                    tvPerOp5.setVisibility(View.VISIBLE);
                    tvPerOp6.setVisibility(View.VISIBLE);
                    tvPerOp7.setVisibility(View.VISIBLE);
                    tvPerOp8.setVisibility(View.VISIBLE);
                    tvPerOp9.setVisibility(View.VISIBLE);
                    tvPerOp10.setVisibility(View.VISIBLE);
                    tvPerOp11.setVisibility(View.VISIBLE);
                    tvPerOp12.setVisibility(View.VISIBLE);
                    tvPerOp13.setVisibility(View.VISIBLE);
                    tvPerOp14.setVisibility(View.VISIBLE);
                    tvPerOp15.setVisibility(View.VISIBLE);
                    tvPerOp16.setVisibility(View.VISIBLE);
                    tvPerOp17.setVisibility(View.VISIBLE);
                    tvPerOp18.setVisibility(View.VISIBLE);
                    tvPerOp19.setVisibility(View.VISIBLE);
                    tvPerOp20.setVisibility(View.VISIBLE);
                    llSave.setVisibility(View.GONE);
                }

            } else if (pollItems.get(position).getPoll_answer_description() != null &&
                    !pollItems.get(position).getPoll_answer_description().trim().equalsIgnoreCase("")) {
                tvAns.setVisibility(View.VISIBLE);
                etAns.setVisibility(View.GONE);
                tvAns.loadData(pollItems.get(position).getPoll_answer_description(), "text/html;charset=utf-8", "utf-8");
                tvAns.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));
                    }
                });
                llSave.setVisibility(View.GONE);
            } else {
                etAns.setVisibility(View.VISIBLE);
                llSave.setVisibility(View.VISIBLE);
                if (endTime.contains("-")) {
                    if (pollItems.get(position).getPoll_answer_description() == null) {
                        etAns.setVisibility(View.GONE);
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground_trans));
                        llSave.setVisibility(View.GONE);
                    }
                } else {
                    tvAns.setVisibility(View.GONE);
                }
            }

            if (pollItems.get(position).getActivated().equalsIgnoreCase("0")) {
                tvSavePoll.setText("Publish");
                tvSavePoll.setTag("Publish");
                etAns.setVisibility(View.GONE);
            } else {
                tvSavePoll.setTag("Save");
                tvSavePoll.setText("Save");
            }

            tvSavePoll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSavePoll.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if ((tvSavePoll.getTag()).equals("Publish")) {
                        pollId = pollItems.get(position).getId_poll() + "";
                        llSave.setVisibility(View.GONE);
                        callPollPublish();
                    } else {

                        poll_type = (pollItems.get(position).getPoll_type()) + "";

                        if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                            if (etAns.getText().toString().trim().length() > 0) {
                                llSave.setVisibility(View.GONE);
                                pollId = pollItems.get(position).getId_poll() + "";
                                postId = pollItems.get(position).getId_post() + "";
                                poll_answer_text = etAns.getText().toString() + "";

                                if (poll_type.equalsIgnoreCase("O")) {
                                    etAns.setVisibility(View.GONE);
                                    tvAns.setVisibility(View.VISIBLE);
                                    tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                    tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                }

                                callPollAnswer();
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "The poll text is required.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                            }
                        } else {
                            if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                llSave.setVisibility(View.GONE);
                                pollId = pollItems.get(position).getId_poll() + "";
                                postId = pollItems.get(position).getId_post() + "";
                                poll_answer_text = "";

                                if (poll_type.equalsIgnoreCase("O")) {
                                    etAns.setVisibility(View.GONE);
                                    tvAns.setVisibility(View.VISIBLE);
                                    tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                    tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                }

                                callPollAnswer();
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "Poll option selection is required", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                            }
                        }
                    }
                }
            });

            tvOpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt1, llOpt1, tvPerOp1, tOpt1, 0);
                    return false;
                }
            });
            tvOpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt2, llOpt2, tvPerOp2, tOpt2, 1);
                    return false;
                }
            });
            tvOpt3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt3, llOpt3, tvPerOp3, tOpt3, 2);
                    return false;
                }
            });
            tvOpt4.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt4, llOpt4, tvPerOp4, tOpt4, 3);
                    return false;
                }
            });
            tvOpt5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt5, llOpt5, tvPerOp5, tOpt5, 4);
                    return false;
                }
            });
            tvOpt6.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt6, llOpt6, tvPerOp6, tOpt6, 5);
                    return false;
                }
            });
            tvOpt7.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt7, llOpt7, tvPerOp7, tOpt7, 6);
                    return false;
                }
            });
            tvOpt8.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt8, llOpt8, tvPerOp8, tOpt8, 7);
                    return false;
                }
            });
            tvOpt9.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt9, llOpt9, tvPerOp9, tOpt9, 8);
                    return false;
                }
            });
            tvOpt10.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt10, llOpt10, tvPerOp10, tOpt10, 9);
                    return false;
                }
            });
            tvOpt11.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt11, llOpt11, tvPerOp11, tOpt11, 10);
                    return false;
                }
            });
            tvOpt12.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt12, llOpt12, tvPerOp12, tOpt12, 11);
                    return false;
                }
            });
            tvOpt13.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt13, llOpt13, tvPerOp13, tOpt13, 12);
                    return false;
                }
            });
            tvOpt14.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt14, llOpt14, tvPerOp14, tOpt14, 13);
                    return false;
                }
            });
            tvOpt15.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt15, llOpt15, tvPerOp15, tOpt15, 14);
                    return false;
                }
            });
            tvOpt16.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt16, llOpt16, tvPerOp16, tOpt16, 15);
                    return false;
                }
            });
            tvOpt17.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt17, llOpt17, tvPerOp17, tOpt17, 16);
                    return false;
                }
            });
            tvOpt18.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt18, llOpt18, tvPerOp18, tOpt18, 17);
                    return false;
                }
            });
            tvOpt19.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt19, llOpt19, tvPerOp19, tOpt19, 18);
                    return false;
                }
            });
            tvOpt20.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt20, llOpt20, tvPerOp20, tOpt20, 19);
                    return false;
                }
            });

            llOpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt1, llOpt1, tvPerOp1);
                    } else {
                        tvOpt1.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt2, llOpt2, tvPerOp2);
                    } else {
                        tvOpt2.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt3, llOpt3, tvPerOp3);
                    } else {
                        tvOpt3.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt4, llOpt4, tvPerOp4);
                    } else {
                        tvOpt4.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt5, llOpt5, tvPerOp5);
                    } else {
                        tvOpt5.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt6, llOpt6, tvPerOp6);
                    } else {
                        tvOpt6.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt7, llOpt7, tvPerOp7);
                    } else {
                        tvOpt7.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt8, llOpt8, tvPerOp8);
                    } else {
                        tvOpt8.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt9, llOpt9, tvPerOp9);
                    } else {
                        tvOpt9.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt10, llOpt10, tvPerOp10);
                    } else {
                        tvOpt10.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt11, llOpt11, tvPerOp11);
                    } else {
                        tvOpt11.setEnabled(false);
                    }
                }
            });
            llOpt12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt12, llOpt12, tvPerOp12);
                    } else {
                        tvOpt12.setEnabled(false);
                    }
                }
            });
            llOpt13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt13, llOpt13, tvPerOp13);
                    } else {
                        tvOpt13.setEnabled(false);
                    }
                }
            });
            llOpt14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt14, llOpt14, tvPerOp14);
                    } else {
                        tvOpt14.setEnabled(false);
                    }
                }
            });
            llOpt15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt15, llOpt15, tvPerOp15);
                    } else {
                        tvOpt15.setEnabled(false);
                    }
                }
            });
            llOpt16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt16, llOpt16, tvPerOp16);
                    } else {
                        tvOpt16.setEnabled(false);
                    }
                }
            });
            llOpt17.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt17, llOpt17, tvPerOp17);
                    } else {
                        tvOpt17.setEnabled(false);
                    }
                }
            });
            llOpt18.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt18, llOpt18, tvPerOp18);
                    } else {
                        tvOpt18.setEnabled(false);
                    }
                }
            });
            llOpt19.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt19, llOpt19, tvPerOp19);
                    } else {
                        tvOpt19.setEnabled(false);
                    }
                }
            });
            llOpt20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt20, llOpt20, tvPerOp20);
                    } else {
                        tvOpt20.setEnabled(false);
                    }
                }
            });

        } else {

            if ((feedItems.size() > position && (feedItem != null & feedItem.getMediaType() != null)) && feedItem.getMediaType().equalsIgnoreCase("D")) {
                tvPoints.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.GONE);
                layDocument.setVisibility(View.VISIBLE);
                vImageRoot.setVisibility(View.GONE);
                vImageRootPoll.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                tv_file_name.setText(feedItem.getPost_media().get(0).getDisplay_file_name());
                llPoll.setVisibility(View.GONE);
                setDocIcon(img_doc, feedItem.getPost_media().get(0).getDisplay_file_name().substring(feedItem.getPost_media().get(0).getDisplay_file_name().lastIndexOf(".")).toLowerCase());

            } else if (feedItems.size() > position && (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("P"))) {

                tvPoints.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.GONE);
                ImageViewClickPoll.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.GONE);
                vImageRootPoll.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                etAns.setVisibility(View.GONE);
                tvAns.setVisibility(View.GONE);

                setOptionsBlank();

                final String endTime = Utils.feedDateReverce(feedItems.get(position).getEndtime());
                llPoll.setVisibility(View.VISIBLE);
                ImageViewClickPoll.setVisibility(View.GONE);
                tvQue.loadData(feedItems.get(position).getPolltext().trim(), "text/html;charset=utf-8", "utf-8");
                tvQue.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        tvQue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
                tvQue.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground));

                tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
                tvTime.setText(Utils.feedDate(feedItems.get(position).getCreatedAt()));
                if (Long.parseLong(endTime) > 2.6784E9F) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 / 24 / 30 + " mo");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 60 * 24)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 / 24 + " d");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 60)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 + " hr");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 5)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 + " min");
                } else {
                    if (endTime.contains("-")) {
                        etAns.setVisibility(View.GONE);
                        if (feedItems.get(position).getPoll_answer_description() == null && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            llSave.setVisibility(View.GONE);
                        }
                        tvTimeCounter.setText("Time's up!");
                    } else if (endTime.contains("-")) {
                        etAns.setVisibility(View.GONE);
                        if (feedItems.get(position).getPoll_answer_description() == null && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            llSave.setVisibility(View.GONE);
                        }
                        tvTimeCounter.setText("Time's up!");
                    } else {

                        new CountDownTimer(Long.parseLong(endTime), 1000) {

                            public void onTick(long millisUntilFinished) {
                                tvTimeCounter.setText("Time left : " + String.format("%02d:%02d:%02d",
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            }

                            public void onFinish() {
                                tvPerOp1.setVisibility(View.VISIBLE);
                                tvPerOp2.setVisibility(View.VISIBLE);
                                tvPerOp3.setVisibility(View.VISIBLE);
                                tvPerOp4.setVisibility(View.VISIBLE);
                                tvPerOp5.setVisibility(View.VISIBLE);
                                tvPerOp6.setVisibility(View.VISIBLE);
                                tvPerOp7.setVisibility(View.VISIBLE);
                                tvPerOp8.setVisibility(View.VISIBLE);
                                tvPerOp9.setVisibility(View.VISIBLE);
                                tvPerOp10.setVisibility(View.VISIBLE);
                                tvPerOp10.setVisibility(View.VISIBLE);
                                tvPerOp11.setVisibility(View.VISIBLE);
                                tvPerOp12.setVisibility(View.VISIBLE);
                                tvPerOp13.setVisibility(View.VISIBLE);
                                tvPerOp14.setVisibility(View.VISIBLE);
                                tvPerOp15.setVisibility(View.VISIBLE);
                                tvPerOp16.setVisibility(View.VISIBLE);
                                tvPerOp17.setVisibility(View.VISIBLE);
                                tvPerOp18.setVisibility(View.VISIBLE);
                                tvPerOp19.setVisibility(View.VISIBLE);
                                tvPerOp20.setVisibility(View.VISIBLE);

                                tvOpt1.setEnabled(false);
                                tvOpt2.setEnabled(false);
                                tvOpt3.setEnabled(false);
                                tvOpt4.setEnabled(false);
                                tvOpt5.setEnabled(false);
                                tvOpt6.setEnabled(false);
                                tvOpt7.setEnabled(false);
                                tvOpt8.setEnabled(false);
                                tvOpt9.setEnabled(false);
                                tvOpt10.setEnabled(false);
                                tvOpt11.setEnabled(false);
                                tvOpt12.setEnabled(false);
                                tvOpt13.setEnabled(false);
                                tvOpt14.setEnabled(false);
                                tvOpt15.setEnabled(false);
                                tvOpt16.setEnabled(false);
                                tvOpt17.setEnabled(false);
                                tvOpt18.setEnabled(false);
                                tvOpt19.setEnabled(false);
                                tvOpt20.setEnabled(false);

                                tvTimeCounter.setText("Time's up!");
                                etAns.setVisibility(View.GONE);
                                llSave.setVisibility(View.GONE);
                                tvAns.setVisibility(View.VISIBLE);
                                tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                                tvAns.setWebViewClient(new WebViewClient() {
                                    public void onPageFinished(WebView view, String url) {
                                        tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        ));
                                    }
                                });
                                llSave.setVisibility(View.GONE);
                            }
                        }.start();
                    }
                }

                if (feedItems.get(position).getUserProfileImage() != null && !feedItems.get(position).getUserProfileImage().equalsIgnoreCase("") ||
                        feedItems.get(position).getUser_profile_og_image() != null && !feedItems.get(position).getUser_profile_og_image().equalsIgnoreCase("")) {
                    Picasso.with(ivUserProfile.getContext())
                            .load(feedItems.get(position).getUserProfileImage())
                            .resize(120, 120)
                            .placeholder(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()))
                            .into(ivUserProfile, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    try {
                                        Picasso.with(ivUserProfile.getContext())
                                                .load(feedItems.get(position).getUser_profile_og_image())
                                                .resize(120, 120)
                                                .placeholder(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()))
                                                .into(ivUserProfile, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
                                                    }
                                                });
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
                }

                if (feedItems.get(position).getGroupName() != null) {
                    tvGroup.setText(" | " + feedItems.get(position).getGroupName());
                }
                if (feedItems.get(position).getPollfilename() != null && feedItems.get(position).getPollfilename().trim().length() > 0) {
                    vImageRootPoll.setVisibility(View.VISIBLE);
                    ImageViewClickPoll.setVisibility(View.GONE);
                    Picasso.with(getActivity()).load(feedItems.get(position).getPollfilename()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenterPoll, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }

                if (feedItems.get(position).getPolltype().equalsIgnoreCase("M")) {
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 0) {
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        llOpt1.setVisibility(View.VISIBLE);
                        tvPerOp1.setText(feedItems.get(position).getDataOpt().get(0).getPollanswer() + "%");
                        tvOpt1.loadData(feedItems.get(position).getDataOpt().get(0).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt1.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt1.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 1) {
                        llOpt2.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp2.setText(feedItems.get(position).getDataOpt().get(1).getPollanswer() + "%");
                        tvOpt2.loadData(feedItems.get(position).getDataOpt().get(1).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt2.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt2.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 2) {
                        llOpt3.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp3.setText(feedItems.get(position).getDataOpt().get(2).getPollanswer() + "%");
                        tvOpt3.loadData(feedItems.get(position).getDataOpt().get(2).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt3.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt3.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 3) {
                        llOpt4.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp4.setText(feedItems.get(position).getDataOpt().get(3).getPollanswer() + "%");
                        tvOpt4.loadData(feedItems.get(position).getDataOpt().get(3).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt4.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt4.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 4) {
                        llOpt5.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp5.setText(feedItems.get(position).getDataOpt().get(4).getPollanswer() + "%");
                        tvOpt5.loadData(feedItems.get(position).getDataOpt().get(4).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt5.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt5.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 5) {
                        llOpt6.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp6.setText(feedItems.get(position).getDataOpt().get(5).getPollanswer() + "%");
                        tvOpt6.loadData(feedItems.get(position).getDataOpt().get(5).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt6.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt6.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 6) {
                        llOpt7.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp7.setText(feedItems.get(position).getDataOpt().get(6).getPollanswer() + "%");
                        tvOpt7.loadData(feedItems.get(position).getDataOpt().get(6).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt7.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt7.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 7) {
                        llOpt8.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp8.setText(feedItems.get(position).getDataOpt().get(7).getPollanswer() + "%");
                        tvOpt8.loadData(feedItems.get(position).getDataOpt().get(7).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt8.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt8.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 8) {
                        llOpt9.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp9.setText(feedItems.get(position).getDataOpt().get(8).getPollanswer() + "%");
                        tvOpt9.loadData(feedItems.get(position).getDataOpt().get(8).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt9.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt9.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 9) {
                        llOpt10.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp10.setText(feedItems.get(position).getDataOpt().get(9).getPollanswer() + "%");
                        tvOpt10.loadData(feedItems.get(position).getDataOpt().get(9).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt10.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt10.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 10) {
                        llOpt11.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp11.setText(feedItems.get(position).getDataOpt().get(10).getPollanswer() + "%");
                        tvOpt11.loadData(feedItems.get(position).getDataOpt().get(10).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt11.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt11.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 11) {
                        llOpt12.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp12.setText(feedItems.get(position).getDataOpt().get(11).getPollanswer() + "%");
                        tvOpt12.loadData(feedItems.get(position).getDataOpt().get(11).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt12.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt12.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 12) {
                        llOpt13.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp13.setText(feedItems.get(position).getDataOpt().get(12).getPollanswer() + "%");
                        tvOpt13.loadData(feedItems.get(position).getDataOpt().get(12).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt13.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt13.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 13) {
                        llOpt14.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp14.setText(feedItems.get(position).getDataOpt().get(13).getPollanswer() + "%");
                        tvOpt14.loadData(feedItems.get(position).getDataOpt().get(13).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt14.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt14.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 14) {
                        llOpt15.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp15.setText(feedItems.get(position).getDataOpt().get(14).getPollanswer() + "%");
                        tvOpt15.loadData(feedItems.get(position).getDataOpt().get(14).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt15.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt15.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 15) {
                        llOpt16.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp16.setText(feedItems.get(position).getDataOpt().get(15).getPollanswer() + "%");
                        tvOpt16.loadData(feedItems.get(position).getDataOpt().get(15).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt16.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt16.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 16) {
                        llOpt17.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp17.setText(feedItems.get(position).getDataOpt().get(16).getPollanswer() + "%");
                        tvOpt17.loadData(feedItems.get(position).getDataOpt().get(16).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt17.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt17.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 17) {
                        llOpt18.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp18.setText(feedItems.get(position).getDataOpt().get(17).getPollanswer() + "%");
                        tvOpt18.loadData(feedItems.get(position).getDataOpt().get(17).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt18.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt18.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 18) {
                        llOpt19.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp19.setText(feedItems.get(position).getDataOpt().get(18).getPollanswer() + "%");
                        tvOpt19.loadData(feedItems.get(position).getDataOpt().get(18).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt19.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt19.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 19) {
                        llOpt20.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp20.setText(feedItems.get(position).getDataOpt().get(19).getPollanswer() + "%");
                        tvOpt20.loadData(feedItems.get(position).getDataOpt().get(19).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt20.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt20.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }

                    // an open, unanswered poll hides the percentages
                    boolean expired = feedItems.get(position).getPollexpired();
                    if (!expired && feedItems.get(position).getIdpolloption() == null) {

                        llSave.setVisibility(View.VISIBLE);

                        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

                        tvPerOp1.setText("");
                        tvPerOp2.setText("");
                        tvPerOp3.setText("");
                        tvPerOp4.setText("");
                        tvPerOp5.setText("");
                        tvPerOp6.setText("");
                        tvPerOp7.setText("");
                        tvPerOp8.setText("");
                        tvPerOp9.setText("");
                        tvPerOp10.setText("");
                        tvPerOp11.setText("");
                        tvPerOp12.setText("");
                        tvPerOp13.setText("");
                        tvPerOp14.setText("");
                        tvPerOp15.setText("");
                        tvPerOp16.setText("");
                        tvPerOp17.setText("");
                        tvPerOp18.setText("");
                        tvPerOp19.setText("");
                        tvPerOp20.setText("");

                    } else {
                        tvPerOp1.setVisibility(View.VISIBLE);
                        tvPerOp2.setVisibility(View.VISIBLE);
                        tvPerOp3.setVisibility(View.VISIBLE);
                        tvPerOp4.setVisibility(View.VISIBLE);
                        tvPerOp5.setVisibility(View.VISIBLE);
                        tvPerOp6.setVisibility(View.VISIBLE);
                        tvPerOp7.setVisibility(View.VISIBLE);
                        tvPerOp8.setVisibility(View.VISIBLE);
                        tvPerOp9.setVisibility(View.VISIBLE);
                        tvPerOp10.setVisibility(View.VISIBLE);
                        tvPerOp11.setVisibility(View.VISIBLE);
                        tvPerOp12.setVisibility(View.VISIBLE);
                        tvPerOp13.setVisibility(View.VISIBLE);
                        tvPerOp14.setVisibility(View.VISIBLE);
                        tvPerOp15.setVisibility(View.VISIBLE);
                        tvPerOp16.setVisibility(View.VISIBLE);
                        tvPerOp17.setVisibility(View.VISIBLE);
                        tvPerOp18.setVisibility(View.VISIBLE);
                        tvPerOp19.setVisibility(View.VISIBLE);
                        tvPerOp20.setVisibility(View.VISIBLE);

                        llSave.setVisibility(View.GONE);
                    }

                } else if (feedItems.get(position).getPoll_answer_description() != null &&
                        !feedItems.get(position).getPoll_answer_description().trim().equalsIgnoreCase("")) {
                    tvAns.setVisibility(View.VISIBLE);
                    etAns.setVisibility(View.GONE);
                    tvAns.loadData(feedItems.get(position).getPoll_answer_description(), "text/html;charset=utf-8", "utf-8");
                    tvAns.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ));
                        }
                    });
                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    llSave.setVisibility(View.GONE);
                } else {
                    etAns.setVisibility(View.VISIBLE);
                    llSave.setVisibility(View.VISIBLE);
                    if (endTime.contains("-")) {
                        if (feedItems.get(position).getPoll_answer_description() == null
                                && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            etAns.setVisibility(View.GONE);
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                            llSave.setVisibility(View.GONE);
                        }
                    } else {
                        tvAns.setVisibility(View.GONE);
                    }
                }

                if (feedItems.get(position).getActivated().equalsIgnoreCase("0")) {
                    tvSavePoll.setText("Publish");
                    tvSavePoll.setTag("Publish");
                    etAns.setVisibility(View.GONE);
                } else {
                    tvSavePoll.setTag("Save");
                    tvSavePoll.setText("Save");
                }

                tvSavePoll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tvSavePoll.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        if (tvSavePoll.getTag().equals("Publish")) {
                            pollId = feedItems.get(position).getIdpoll() + "";
                            llSave.setVisibility(View.GONE);
                            callPollPublish();
                        } else {

                            poll_type = (feedItems.get(position).getPolltype()) + "";

                            if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                                if (etAns.getText().toString().trim().length() > 0) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = feedItems.get(position).getIdpoll() + "";
                                    postId = feedItems.get(position).getIdPost() + "";
                                    poll_answer_text = etAns.getText().toString() + "";

                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etAns.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                    }

                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(getActivity(), "The poll text is required.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                                }
                            } else {
                                if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = feedItems.get(position).getIdpoll() + "";
                                    postId = feedItems.get(position).getIdPost() + "";
                                    poll_answer_text = "";

                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etAns.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                    }

                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(getActivity(), "The select your answer.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                                }
                            }
                        }
                    }
                });

                llOpt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(0).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt1, llOpt1, tvPerOp1);
                        } else {
                            tvOpt1.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(1).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt2, llOpt2, tvPerOp2);
                        } else {
                            tvOpt2.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(2).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt3, llOpt3, tvPerOp3);
                        } else {
                            tvOpt3.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(3).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt4, llOpt4, tvPerOp4);
                        } else {
                            tvOpt4.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(4).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt5, llOpt5, tvPerOp5);
                        } else {
                            tvOpt5.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(5).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt6, llOpt6, tvPerOp6);
                        } else {
                            tvOpt6.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(6).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt7, llOpt7, tvPerOp7);
                        } else {
                            tvOpt7.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(7).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt8, llOpt8, tvPerOp8);
                        } else {
                            tvOpt8.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(8).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt9, llOpt9, tvPerOp9);
                        } else {
                            tvOpt9.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(9).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt10, llOpt10, tvPerOp10);
                        } else {
                            tvOpt10.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });

            } else if (feedItems.size() > position && (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("I"))) {
                tvPoints.setVisibility(View.GONE);
                llPoll.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.VISIBLE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.VISIBLE);
                if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {

                    if (feedItems.get(position).getPostText().contains("<^~")) {
                        // mentions are written as name<^~id~^> and rendered as clickable buttons
                        String post = feedItems.get(position).getPostText();
                        String[] words = post.split("@");
                        String finishedString = "";
                        for (int i = 0; i < words.length; i++) {
                            String text = "";
                            if (words[i].contains("<^~")) {
                                String uname = "";
                                uname = words[i].substring(0, words[i].indexOf("<^~"));
                                text = "<button type=\"button\" " +
                                        "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                        "border: 0pt; text-align: center; font-size: 16px; " +
                                        "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                        + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                                finishedString += text;
                            } else
                                finishedString += TextUtils.htmlEncode(words[i]);
                        }
                        tvDescriptionWeb.setVisibility(View.VISIBLE);
                        tvDescription.setVisibility(View.GONE);
                        tvDescriptionWeb.loadDataWithBaseURL(null, finishedString + "", "text/html;charset=utf-8", "UTF-8", null);

                        tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
                        tvDescriptionWeb.addJavascriptInterface(new Object() {
                            @JavascriptInterface
                            public void performClick(String selectedUserProfileId) {
                            }
                        }, "ok");
                    } else {
                        tvDescriptionWeb.setVisibility(View.GONE);
                        if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                            tvDescription.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvDescriptionWeb.setVisibility(View.GONE);
                    tvDescription.setVisibility(View.GONE);
                }

                if (feedItems.size() > position && (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 4)) {

                    tv_ivFeedCenter4.setVisibility(View.VISIBLE);
                    tv_ivFeedCenter4.setText("+" + (feedItems.get(position).getPost_media().size() - 3));
                    tv_ivFeedCenter4.bringToFront();
                    if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).resize(300, 300).into(ivFeedCenter1);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter3);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(ivFeedCenter4);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 3) {

                        tv_ivFeedCenter4.setVisibility(View.GONE);
                        if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(200, 200).placeholder(R.drawable.picasso_loader).resize(200, 200).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter3);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(ivFeedCenter4);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 2) {
                            tv_ivFeedCenter4.setVisibility(View.GONE);
                            ivFeedCenter2.setVisibility(View.GONE);
                            if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ivFeedCenter2.setVisibility(View.GONE);
                            if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter3);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter4);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1) {
                                ll_ivFeedCenter3.setVisibility(View.GONE);
                                tv_ivFeedCenter4.setVisibility(View.GONE);
                                if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                    try {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                                    try {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                ivFeedCenter3.setVisibility(View.GONE);
                                ivFeedCenter4.setVisibility(View.GONE);

                            } else {

                                if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                    vImageRoot.setVisibility(View.VISIBLE);
                                    wvFeedCenter.setVisibility(View.GONE);
                                    wvFeedCenterTV.setVisibility(View.GONE);
                                    layDocument.setVisibility(View.GONE);
                                    rlLikesComment.setVisibility(View.VISIBLE);
                                    ll_ivFeedCenter3.setVisibility(View.GONE);
                                    llFeedCenter1.setVisibility(View.GONE);

                                    if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                                        if (feedItems.get(position).getPostText().contains("<^~")) {
                                            String post = feedItems.get(position).getPostText();
                                            String[] words = post.split("@");
                                            String finishedString = "";
                                            for (int i = 0; i < words.length; i++) {
                                                String text = "";
                                                if (words[i].contains("<^~")) {
                                                    String uname = "";
                                                    uname = words[i].substring(0, words[i].indexOf("<^~"));
                                                    text = "<button type=\"button\" " +
                                                            "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                                            "border: 0pt; text-align: center; font-size: 16px; " +
                                                            "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                                            + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                                                    finishedString += text;
                                                } else
                                                    finishedString += TextUtils.htmlEncode(words[i]);
                                            }
                                            tvDescriptionWeb.setVisibility(View.VISIBLE);
                                            tvDescription.setVisibility(View.GONE);
                                            tvDescriptionWeb.loadDataWithBaseURL(null, finishedString + "", "text/html", "UTF-8", null);

                                            tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
                                            tvDescriptionWeb.addJavascriptInterface(new Object() {
                                                @JavascriptInterface
                                                public void performClick(String selectedUserProfileId) {
                                                    if (Utils.isConnected(getActivity())) {
                                                        Config.selectedUserProfileId = selectedUserProfileId;
                                                    } else {
                                                        Utils.showInternetDialog(getActivity(), "", "");
                                                    }
                                                }
                                            }, "ok");
                                        } else {
                                            tvDescriptionWeb.setVisibility(View.GONE);
                                            if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                                                tvDescription.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tvDescriptionWeb.setVisibility(View.GONE);
                                        tvDescription.setVisibility(View.GONE);
                                    }

                                    try {
                                        ViewGroup.LayoutParams params = ivFeedCenter.getLayoutParams();
                                        params.width = Utils.deviceWidth;
                                        if (feedItems.get(position).getPost_media().get(0).getImage_height() != null && feedItems.get(position).getPost_media().get(0).getImage_width() != null && Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height()) != 0 && Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width()) != 0 && !feedItems.get(position).getPost_media().get(0).getImage_height().toString().equalsIgnoreCase("0") && !feedItems.get(position).getPost_media().get(0).getImage_width().toString().equalsIgnoreCase("0")) {
                                            params.height = (Utils.deviceWidth / Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width())) * Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height());
                                        } else
                                            params.height = 400;
                                        if (params.height <= 0)
                                            params.height = 400;
                                        ivFeedCenter.setLayoutParams(params);
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ivFeedCenter2.setVisibility(View.GONE);
                                    ivFeedCenter3.setVisibility(View.GONE);
                                    ivFeedCenter4.setVisibility(View.GONE);

                                } else {
                                    vImageRoot.setVisibility(View.GONE);
                                    wvFeedCenter.setVisibility(View.GONE);
                                    wvFeedCenterTV.setVisibility(View.GONE);
                                    layDocument.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else {
                tvTimeCounter.setVisibility(View.GONE);
                llPoll.setVisibility(View.GONE);
                tvPoints.setVisibility(View.GONE);
                ivFeedCenter.setVisibility(View.GONE);
                ivFeedCenter1.setVisibility(View.GONE);
                ivFeedCenter2.setVisibility(View.GONE);
                ivFeedCenter3.setVisibility(View.GONE);
                ivFeedCenter4.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);

                rlLikesComment.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.VISIBLE);
                tvTimeCounter.setVisibility(View.GONE);
                if (feedItems.size() > position && feedItem.getFileName() != null && !feedItem.getFileName().equalsIgnoreCase("")) {
                    vImageRoot.setVisibility(View.VISIBLE);
                    vImageRootPoll.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                    llPoll.setVisibility(View.GONE);

                    Picasso.with(getActivity()).load(feedItem.getOg_file_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    ivFeedCenter2.setVisibility(View.GONE);
                    ivFeedCenter3.setVisibility(View.GONE);
                    ivFeedCenter4.setVisibility(View.GONE);

                } else {
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    vImageRoot.setVisibility(View.GONE);
                    vImageRootPoll.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    llPoll.setVisibility(View.GONE);
                    rlLikesComment.setVisibility(View.VISIBLE);
                    tvDescription.setVisibility(View.VISIBLE);
                }
            }
        }

        if (from != null && !from.equalsIgnoreCase("poll") && feedItems.size() > position) {
            tvUserName.setText(feedItem.getFirstName() + " " + feedItem.getLastName());

            if ((feedItems.get(position).getPostType().equalsIgnoreCase("QA"))
                    && feedItems.get(position).getMember_type() != null && !(feedItems.get(position).getMember_type()).equalsIgnoreCase("C")) {
                if (feedItems.get(position).getIdUser().equalsIgnoreCase(Config.currentUserId))
                    tvUserName.setText("Anonymous User (You)");
                else
                    tvUserName.setText("Anonymous User");
            } else {
                tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
            }
            if (feedItem.getPostText() == null || feedItem.getPostText().equalsIgnoreCase("")) {
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
            } else {
                if (feedItems.get(position).getPostText().contains("<^~")) {
                    String post = feedItems.get(position).getPostText();
                    String[] words = post.split("@");
                    String finishedString = "";
                    for (int i = 0; i < words.length; i++) {
                        String text = "";
                        if (words[i].contains("<^~")) {
                            String uname = "";
                            uname = words[i].substring(0, words[i].indexOf("<^~"));
                            text = "<button type=\"button\" " +
                                    "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                    "border: 0pt; text-align: center; font-size: 16px; " +
                                    "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                    + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                            finishedString += text;
                        } else
                            finishedString += TextUtils.htmlEncode(words[i]);
                    }

                    tvDescription.setVisibility(View.GONE);
                    tvDescriptionWeb.setVisibility(View.VISIBLE);
                    tvDescriptionWeb.loadDataWithBaseURL(null, finishedString + "", "text/html;charset=utf-8", "utf-8", null);

                    tvDescriptionWeb.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            tvDescriptionWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    });
                } else {
                    tvDescriptionWeb.setVisibility(View.GONE);
                    if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                        tvDescription.setText("" + feedItems.get(position).getPostText());
                    }
                    tvDescription.setVisibility(View.VISIBLE);
                }
                String[] link = extractLinks(feedItem.getPostText());
                if (link.length > 0) {
                    link[0] = link[0].toLowerCase();
                    if (link[0].contains("HTTP") || link[0].contains("http") || link[0].contains("www") || link[0].contains("WWW")) {

                        vImageRoot.setVisibility(View.VISIBLE);
                        wvFeedCenter.setVisibility(View.VISIBLE);
                        wvFeedCenterTV.setVisibility(View.VISIBLE);

                        wvFeedCenterTV.bringToFront();
                        if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1)
                            llFeedCenter1.setVisibility(View.VISIBLE);
                        else
                            llFeedCenter1.setVisibility(View.GONE);
                        if (!feedItems.get(position).getPostType().equalsIgnoreCase("D"))
                            layDocument.setVisibility(View.GONE);
                        rlLikesComment.setVisibility(View.VISIBLE);
                        tvDescription.setVisibility(View.VISIBLE);

                        wvFeedCenter.setEnabled(false);
                        wvFeedCenter.setClickable(false);
                        wvFeedCenter.setBackgroundColor(ivFeedCenter1.getContext().getResources().getColor(R.color.gray));

                        new HashMap<String, Object>().put(link[0], wvFeedCenter);
                        callMediaParserAPI(position, link[0], wvFeedCenter);
                    }

                } else {
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                }
            }

            tvTime.setText(Utils.feedDate(feedItem.getCreatedAt()));
            if (feedItem.getGroupName() != null) {
                tvGroup.setText(" | " + feedItem.getGroupName());
            }
            btnCommentsDetail.setText(feedItem.getCommentCount());

            ivUserProfile.setTag(R.string.app_name, position);
            btnLike.setTag(R.string.app_name, position);
            btnComments.setTag(R.string.app_name, position);

            progressBar.setVisibility(View.VISIBLE);
            if (feedItem.getUserProfileImage() != null && !feedItem.getUserProfileImage().equalsIgnoreCase("")) {
                Picasso.with(getActivity())
                        .load(feedItem.getUserProfileImage())
                        .resize(120, 120)
                        .placeholder(R.drawable.picasso_loader)
                        .into(ivUserProfile, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                Picasso.with(getActivity())
                                        .load(feedItem.getUser_profile_og_image())
                                        .resize(120, 120)
                                        .placeholder(R.drawable.picasso_loader)
                                        .into(ivUserProfile, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                progressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                            }
                        });
            } else
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItem.getFirstName(), feedItem.getLastName()));
        }
    }

    /**
     * Returns every substring Patterns.WEB_URL finds, in order of appearance and with duplicates
     * kept. Empty text gives an empty array, and text must not be null.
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
     * Resets all twenty option rows to the unselected look, then highlights the three views passed
     * in. The highlight must stay last, because the passed views are normally one of the twenty
     * rows and the reset would overwrite them.
     */
    private void setbackgroundResource(TextView view1, LinearLayout linearLayout, TextView tvPer) {
        tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);
        // Applied after the reset so the chosen row keeps its blue style.
        view1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
        linearLayout.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
        tvPer.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no layout space. Callers show only the rows
     * they fill.
     */
    private void setOptionsBlank() {
        llOpt1.setVisibility(View.GONE);
        llOpt2.setVisibility(View.GONE);
        llOpt3.setVisibility(View.GONE);
        llOpt4.setVisibility(View.GONE);
        llOpt5.setVisibility(View.GONE);
        llOpt6.setVisibility(View.GONE);
        llOpt7.setVisibility(View.GONE);
        llOpt8.setVisibility(View.GONE);
        llOpt9.setVisibility(View.GONE);
        llOpt10.setVisibility(View.GONE);
        llOpt11.setVisibility(View.GONE);
        llOpt12.setVisibility(View.GONE);
        llOpt13.setVisibility(View.GONE);
        llOpt14.setVisibility(View.GONE);
        llOpt15.setVisibility(View.GONE);
        llOpt16.setVisibility(View.GONE);
        llOpt17.setVisibility(View.GONE);
        llOpt18.setVisibility(View.GONE);
        llOpt19.setVisibility(View.GONE);
        llOpt20.setVisibility(View.GONE);
    }

    /**
     * Routes the request to one of three listener and WebView slots by id % 3: ids 0, 3, 6 use wv;
     * 1, 4, 7 use wv2; every other id uses wv3. Java keeps the sign of %, so a negative id such as
     * -1 gives -1 and lands in the wv3 slot.
     */
    private String callMediaParserAPI(int id, String url, WebView webView) {
        // When offline, nothing is requested and the stored WebView is left as it was, but the
        // url is still returned unchanged.
        if (Utils.isConnected(getActivity())) {
            // Two ids with the same remainder share a slot, so the later call replaces the WebView
            // stored by the earlier one.
            if (id % 3 == 0) {
                new APICommunicator().callMediaParser(getActivity(), url, successListListener, errorListener);
                this.wv = webView;
            } else if (id % 3 == 1) {
                new APICommunicator().callMediaParser(getActivity(), url, successListListener2, errorListener);
                this.wv2 = webView;
            } else {
                new APICommunicator().callMediaParser(getActivity(), url, successListListener3, errorListener);
                this.wv3 = webView;
            }
        }
        return url;
    }

    /**
     * Forwards the arguments to DownloadFile in the order file name, URL, type.
     */
    public void download(String fileName, String fileUrl, String type) {
        new DownloadFile().execute(fileName, fileUrl, type);
    }

    public void view(String fileName, String type) {
        // The file is looked up under CKDoc in external storage, relative to that folder.
        File file = new File(Environment.getExternalStorageDirectory() + "/CKDoc/" + fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);
        } else {
            path = Uri.fromFile(file);
        }
        // A type that none of the branches below match leaves the intent with no data or MIME type
        // set.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type.equalsIgnoreCase("doc")) {
            intent.setDataAndType(path, "application/msword");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("xls")) {
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (type.equalsIgnoreCase("page")) {
            intent.setDataAndType(path, "application/vnd.apple.pages");
        } else if (type.equalsIgnoreCase("rtf")) {
            intent.setDataAndType(path, "application/rtf");
        } else if (type.equalsIgnoreCase("txt")) {
            intent.setDataAndType(path, "text/plain");
        } else if (type.equalsIgnoreCase("wp")) {
            intent.setDataAndType(path, "application/vnd.wordperfect");
        } else if (type.equalsIgnoreCase("ppt")) {
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("zip")) {
            intent.setDataAndType(path, "application/zip");
        } else if (type.equalsIgnoreCase("rar")) {
            intent.setDataAndType(path, "application/x-rar-compressed");
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The file stays in CKDoc even when no app can open it, which is what the message
            // tells the user.
            Utils.ToastCustomActivity(getContext(), "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Dispatches on the extension, which must include the leading dot and match case exactly. For
     * example, ".PDF" and any unlisted extension do nothing. A null type throws
     * NullPointerException from the String switch.
     */
    private void openFile(String type, String displayFileName, String ogFileName) {
        Intent i = new Intent(getActivity(), PhotoDisplayActivity.class);
        Bundle b = new Bundle();
        // Several extensions share one short type name: .docx and .doc become "doc", .xlsx and
        // .xls become "xls", .pptx and .ppt become "ppt", and .pages becomes "page". These are the
        // names view() maps to MIME types.
        switch (type) {
            case ".zip":
                try {
                    download(displayFileName, ogFileName, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".docx":
                try {
                    download(displayFileName, ogFileName, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".doc":
                try {
                    download(displayFileName, ogFileName, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Images are not downloaded. They open in PhotoDisplayActivity with no list, position
            // -1 and ogFileName as the path.
            case ".png":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", ogFileName);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".jpg":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", ogFileName);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".jpeg":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", ogFileName);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".xls":
                try {
                    download(displayFileName, ogFileName, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xlsx":
                try {
                    download(displayFileName, ogFileName, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pptx":
                try {
                    download(displayFileName, ogFileName, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // These cases, along with .key, .numbers and .pps, are accepted but take no action.
            case "fo":
                break;
            case ".rar":
                try {
                    download(displayFileName, ogFileName, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rtf":
                try {
                    download(displayFileName, ogFileName, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(displayFileName, ogFileName, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(displayFileName, ogFileName, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".key":
                break;
            case ".pages":
                try {
                    download(displayFileName, ogFileName, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".numbers":
                break;
            case ".pdf":
                try {
                    download(displayFileName, ogFileName, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".ppt":
                try {
                    download(displayFileName, ogFileName, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pps":
                break;
        }
    }

    /**
     * Does nothing below API 23. Each call asks for at most one missing permission, storage first
     * and then camera, so the chooser appears only on a call made after both are granted.
     */
    public void selectImage() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 999);
            } else {
                final CharSequence[] items = {"Take a Photo", "Choose from Library", "Cancel"};

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // Items are matched by their label text, so a renamed label in items must
                        // also be renamed here.
                        if (items[item].equals("Take a Photo")) {
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            i.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            startActivityForResult(i, CAPTURE_IMAGE_REQUEST_CODE);

                        } else if (items[item].equals("Choose from Library")) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        }
    }

    // Checks the camera permission and opens the camera when it is granted
    public void checksCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Marshmallow+
            Log.d("MyApp", "SDK >= 23");

            if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                Log.d("MyApp", "Request camera permission");
                // CAPTURE_IMAGE_REQUEST_CODE is also the camera's activity result code. The two
                // arrive through different callbacks, permission result and activity result.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.CAMERA}, CAPTURE_IMAGE_REQUEST_CODE);

                // The rationale check runs right after the request is issued. It is false both
                // when the permission was never asked for and when it was denied with "don't ask
                // again".
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                        && Build.VERSION.SDK_INT >= 23) {
                    setSingleShowButton();
                }
            } else {

                Intent cameraIntent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", getOutputMediaFile());
                } else {
                    file = Uri.fromFile(getOutputMediaFile());
                }
                // The output URI is kept in the field file, so the full-size photo can be found
                // after the camera returns.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                startActivityForResult(cameraIntent, CAPTURE_IMAGE_REQUEST_CODE);
            }
        } else {

            // Pre-Marshmallow
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            // Without EXTRA_OUTPUT, the camera returns only a small thumbnail bitmap in the result
            // extras, not a saved file.
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(i, CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void requestPermissionForCamera() {
        // When a rationale is due, the user only sees a toast and no request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            Utils.ToastCustomActivity(getActivity(), "Camera permission needed. Please allow in App Settings for additional functionality.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * The Cancel button has no listener, so pressing it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null).create().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other codes and cancelled results change no attachment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICKIMAGE_REQUEST_CODE)
                onSelectFromGalleryResult(data);
            else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE)
                onCaptureImageResult(data);
            else if (requestCode == PICKFILE_REQUEST_CODE)
                OnFileSelectionfromDocument(data);
        }

        // The send button is re-enabled after every result, including a cancel.
        btnSend.setBackgroundResource(R.drawable.btn_border_green);
        btnSend.setTextColor(getResources().getColor(R.color.theme_green));
        btnSend.setClickable(true);
    }

    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        // When the gallery returns no Uri, the thumbnail in the "data" extra is used instead.
        if (data != null && data.getData() != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                bm = (Bitmap) data.getExtras().get("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btnCamera.setVisibility(View.INVISIBLE);
        etComment.setVisibility(View.INVISIBLE);
        llImage.setVisibility(View.VISIBLE);

        // The bitmap is inserted into MediaStore only to get a file path for upload, so each pick
        // adds a new image to the device gallery.
        Uri tempUri = getImageUri(getActivity(), bm);

        // Resolve the actual file path behind the stored image
        String filePath = new File(getRealPathFromURI(tempUri)).getAbsolutePath();
        Log.d("MyApp", "File Path: " + filePath);
        addPostFile = new File(filePath);
        iv_image.setImageBitmap(bm);
        lcI.bringToFront();
        iv_image.bringToFront();
        iv_image.setVisibility(View.VISIBLE);
        iv_image_can.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }


    public Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    public String getRealPathFromURI(Uri uri) {
        // The first row of the query must exist and must hold a DATA column.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/CK");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
        return mediaFile;
    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        btnCamera.setVisibility(View.INVISIBLE);
        etComment.setVisibility(View.INVISIBLE);
        llImage.setVisibility(View.VISIBLE);

        Uri tempUri = getImageUri(getActivity().getApplicationContext(), thumbnail);

        // Resolve the actual file path behind the stored image
        String filePath = new File(getRealPathFromURI(tempUri)).getAbsolutePath();
        Log.d("MyApp", "File Path: " + filePath);
        addPostFile = new File(filePath);
        iv_image.setImageBitmap(thumbnail);
        lcI.bringToFront();
        iv_image.bringToFront();
        iv_image.setVisibility(View.VISIBLE);
        iv_image_can.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }


    private void OnFileSelectionfromDocument(Intent selectedFileUri) {
        Uri uri = selectedFileUri.getData();
        Log.d("MyApp", "File Uri: " + uri.toString());

        // Get the path
        String path = null;
        try {
            path = Utils.getPath(getActivity(), uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        Log.d("MyApp", "File Path: " + path);

        File chosenFile = new File(path);
        String fileName = chosenFile.getName();
        // The extension is taken from the last dot and includes the dot. A name with no dot makes
        // substring(-1) throw.
        String fileExtension = fileName.substring(fileName.lastIndexOf("."));
        // Only png, jpg, jpeg and bmp files that exist are attached. Anything else leaves
        // addPostFile unchanged.
        if ((fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpg")
                || fileExtension.equalsIgnoreCase(".jpeg")
                || fileExtension.equalsIgnoreCase(".bmp"))
                && (chosenFile.exists())) {

            btnCamera.setVisibility(View.INVISIBLE);
            etComment.setVisibility(View.INVISIBLE);
            llImage.setVisibility(View.VISIBLE);
            addPostFile = new File(path);
        }
    }

    private void callFeedView(String s) {
        if (Utils.isConnected(getActivity())) {
            if (s.length() > 0) {
                // A trailing comma is dropped.
                if (s.endsWith(",")) s = s.substring(0, s.length() - 1);
                APICommunicator apiCommunicator = new APICommunicator();
                // The shared list is emptied before the request, so the same views are not sent
                // again by the next call.
                Utils.mylist = "";
                apiCommunicator.callViewFeeds(getActivity(), s, successListenerViewFeed, errorListener);
            }
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    private void callPollPublish() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollPublish(getActivity(), pollId, successListenerPublish, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    private void callPollAnswer() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollAnswer(getActivity(), pollId, postId, poll_answer_text, poll_type, pollIdOption, successListenerPollAns, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    public void setTagString(final String str, final int Tagcount) {
        // canChange is cleared here and never set back in this method.
        canChange = false;
        // Each "@" gets a space in front so that a mention glued to a word becomes its own token.
        // Runs of spaces are then collapsed before splitting on single spaces. For example,
        // "hi@bob" becomes the tokens "hi" and "@bob".
        String[] temList1 = str.replace("@", " @").replace("   "," ").replace("   "," ").replace("  "," ").trim().split(" ");
        for (int x = 0; x < temList1.length; x++) {
            String tempStr="";
            // Only the first token has no leading space, which keeps the rebuilt text from
            // starting with a blank.
            if(x==0)
                tempStr=temList1[x]+" ";
            else
                tempStr=" "+temList1[x]+" ";

            if (tempStr.startsWith(" @") || tempStr.startsWith("@")) {
                // In a mention token, "@" and "#" are stripped and the token is split on "!!". The
                // part after "!!", with "**" removed, is the display text. Without "!!", the whole
                // token is used. For example, " @12!!Bob** " gives the display text "Bob ".
                String[] tempStr1 = tempStr.replace("@", "").replace("#", "").split("!!");
                String SucssStr = "";
                if (tempStr1.length > 1)
                    SucssStr = tempStr1[1].replace("**", "");
                else
                    SucssStr = tempStr1[0].replace("**", "");

                int spos = tempStr1[0].length();
                // Each "_" is marked with "$" before splitting, and the "$" is turned back into
                // "_" in the first piece. For example, "a_b" splits into "a$" and "b", and the
                // first piece becomes "a_". Both branches below split the same way.
                String temp = tempStr.replace("_", "$_");
                String[] temp1;
                String[] disTemp;
                if (temp.contains("_")) {
                    temp1 = temp.split("_");
                } else {
                    temp1 = temp.split("_");
                }
                temp1[0] = temp1[0].replace("$", "_");

                if (SucssStr.contains("_")) {
                    disTemp = SucssStr.split("_");
                } else {
                    disTemp = SucssStr.split("_");
                }

                SpannableStringBuilder img = null;
                SpannableStringBuilder img2 = null;
                SpannableStringBuilder img3 = null;
                SpannableStringBuilder img4 = null;
                if (temp1[0] != null)
                    img = new SpannableStringBuilder(temp1[0]);

                // A second piece is kept only when the split gives exactly two parts. Otherwise
                // img2 stays null.
                if (temp1.length == 2) {
                    if (temp1[1] != null)
                        img2 = new SpannableStringBuilder(temp1[1]);
                }

                if (disTemp[0] != null)
                    img3 = new SpannableStringBuilder(disTemp[0]);

                if (disTemp.length == 2) {
                    if (disTemp[1] != null)
                        img4 = new SpannableStringBuilder(disTemp[1]);
                }


                int textPx = 14;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView tagView;
                if (disTemp.length == 1) {
                    tagView = (TextView) inflater
                            .inflate(R.layout.tag_edittext, null);
                } else {
                    tagView = (TextView) inflater
                            .inflate(R.layout.tag_edittext, null);
                }


                tagView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPx, getResources().getDisplayMetrics()));
                tagView.setText(disTemp[0]);
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tagView.measure(spec, spec);
                // The view must be laid out at its measured size so that getWidth and getHeight
                // are non-zero. createBitmap rejects a zero width or height.
                tagView.layout(0, 0, tagView.getMeasuredWidth(),
                        tagView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(tagView.getWidth(),
                        tagView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.translate(-tagView.getScrollX(),
                        -tagView.getScrollY());
                tagView.draw(c);
                tagView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = tagView.getDrawingCache();
                // The cached bitmap is copied to a mutable ARGB_8888 bitmap before
                // destroyDrawingCache releases the cache.
                Bitmap viewBmp = cacheBmp.copy(
                        Bitmap.Config.ARGB_8888, true);
                tagView.destroyDrawingCache();
                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                int h = bmpDrawable.getIntrinsicHeight();
                int w = bmpDrawable.getIntrinsicWidth();

                // isTwise draws the chip at double its measured width and height.
                if (isTwise) {
                    h = h * 2;
                    w = w * 2;
                }

                bmpDrawable.setBounds(0, 0, w, h);
                img3.setSpan(new ImageSpan(bmpDrawable),
                        0, // Start at the first character
                        0 + disTemp[0].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The image span covers the whole raw token, so the field shows the rendered chip
                // while the underlying text keeps the token characters.
                img.setSpan(new ImageSpan(bmpDrawable),
                        0, // Start at the first character
                        0 + temp1[0].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // tot must be non-null before the first call. This method only appends to it and
                // never clears it.
                tot = tot.append(img);
                etComment.setText(tot);
                LayoutInflater inflater2 = null;
                TextView tagView2;
                if (disTemp.length > 1) {
                    inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    tagView2 = (TextView) inflater2
                            .inflate(R.layout.tag_edittext, null);
                    tagView2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPx, getResources().getDisplayMetrics()));
                    tagView2.setText(disTemp[1]);
                    int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tagView2.measure(spec2, spec2);
                    tagView2.layout(0, 0, tagView2.getMeasuredWidth(),
                            tagView2.getMeasuredHeight());
                    Bitmap b2 = Bitmap.createBitmap(tagView2.getWidth(),
                            tagView2.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas c2 = new Canvas(b2);
                    c2.translate(-tagView2.getScrollX(),
                            -tagView2.getScrollY());
                    tagView2.draw(c2);
                    tagView2.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp2 = tagView2.getDrawingCache();
                    Bitmap viewBmp2 = cacheBmp2.copy(
                            Bitmap.Config.ARGB_8888, true);
                    tagView2.destroyDrawingCache();
                    BitmapDrawable bmpDrawable2 = new BitmapDrawable(viewBmp2);

                    int h2 = bmpDrawable2.getIntrinsicHeight();
                    int w2 = bmpDrawable2.getIntrinsicWidth();
                    if (isTwise) {
                        h2 = h2 * 2;
                        w2 = w2 * 2;
                    }
                    bmpDrawable2.setBounds(0, 0, w2, h2);
                    try {
                        img4.setSpan(new ImageSpan(bmpDrawable2),
                                0, // Start at the first character
                                0 + disTemp[1].length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // The catch keeps a null img2 from stopping the remaining tokens.
                    try
                    {
                        img2.setSpan(new ImageSpan(bmpDrawable2),
                                0, // Start at the first character
                                0 + temp1[1].length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    try {
                        tot = tot.append(img2);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    etComment.setText(tot);
                }
            } else {
                // Words that are not mentions are appended unchanged, with the spacing added
                // above.
                tot = tot.append("" + tempStr);
                etComment.setText(tot);
            }
        }

        // If a '#' is found at any position from selectionCount down to 1, the caret is moved to
        // selectionCount. An out-of-range position is only logged.
        for (int x = selectionCount; x > 0; x--) {
            if (etComment.getText().toString().length() > x) {
                if (etComment.getText().toString().charAt(x) == '#') {
                    try {
                        etComment.setSelection(selectionCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // With no stored position, the caret goes to the end of the rebuilt text.
        if (selectionCount == 0)
            etComment.setSelection(etComment.getText().length());
    }


    private void callUserMentionSuggetionAPI(String filterKeyword, String groupId) {

        isRefresh = isRefresh;
        showProgress = showProgress;
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callUserMentionSuggetionAPI(getActivity(), filterKeyword, groupId, successListenerUserMentionSuggetion, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);
        // The toolbar is restyled only when the fragment is shown again, not when it is hidden.
        if (hidden == false) {
            ChangeTop();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    public void ChangeTop() {

        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        if (from != null && from.equalsIgnoreCase("feed"))
            ((HomeActivity) getActivity()).updateToolbarTitle("Post Detail");
        else
            ((HomeActivity) getActivity()).updateToolbarTitle("Poll Detail");

        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));

        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        // Setting the app bar elevation requires API 21 or higher.
        if (Build.VERSION.SDK_INT >= 21)
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

        // Pan mode keeps the comment field visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This animates from Utils.colorFrom to theme_orange_dark over 500 ms. Each frame recolors
        // the toolbar and the status bar.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_orange_dark));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The fragment can detach while the animation runs. The resulting exception is
                // caught so the frame is skipped.
                try {
                    int animatedValue;
                    animatedValue = (int) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(animatedValue);

                    // Setting the status bar color requires API 21 and the system-bar-background
                    // flag.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(animatedValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        colorAnimation.start();
    }


    public void VisibleBottomTab() {
        try {
            final Handler handler = new Handler();
            // The tab bar is shown after 300 ms. The catch covers a fragment that is no longer
            // attached when the runnable runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GoneBottomTab() {
        try {
            final Handler handler = new Handler();
            // The tab bar is hidden on the next pass of the message loop, after 1 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String LeftTimePoll(String exp) {
        String userLocalTime = null;
        SimpleDateFormat newForm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        newForm.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        SimpleDateFormat calLocalTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calLocalTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateTime = calLocalTime.format(GregorianCalendar.getInstance().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The current time and the expiry are parsed by the same formatter, so exp must follow
            // the yyyy-MM-dd HH:mm:ss pattern. An unparsable value leaves the result null.
            Date ClientTime = newForm.parse(dateTime);
            Date ExpireTime = newForm.parse(exp);
            long diff = ExpireTime.getTime() - ClientTime.getTime();
            // These fields split diff into units. For example, diff = 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, shown as "1 day | 01:01:01". A past expiry makes diff
            // and every field negative.
            long timeLeftInSeconds = diff / 1000 % 60;
            long timeLeftInMinutes = diff / (60 * 1000) % 60;
            long timeLeftInHours = diff / (60 * 60 * 1000) % 24;
            long timeLeftInDays = diff / (24 * 60 * 60 * 1000);
            NumberFormat f = new DecimalFormat("00");
            userLocalTime = timeLeftInDays + " day" + " | " + f.format(timeLeftInHours) + ":" + f.format(timeLeftInMinutes) + ":" + f.format(timeLeftInSeconds);
            // The plural is used only above one, so both 0 and 1 print "day".
            if (timeLeftInDays > 1)
                userLocalTime = timeLeftInDays + " days" + " | " + f.format(timeLeftInHours) + ":" + f.format(timeLeftInMinutes) + ":" + f.format(timeLeftInSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This returns null whenever parsing failed.
        return userLocalTime;
    }

    public void TouchListner(MotionEvent event, int adapPos, WebView webview, LinearLayout ll_only_voted,
                             TextView ll_poll_detail_percentage, TextView ll_poll_detail_noofusers, int pos) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                m_DownTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP: {
                // m_DownTime comes from the latest ACTION_DOWN. A press held longer than 100 ms,
                // such as a scroll, selects nothing.
                long clickDuration = event.getEventTime() - m_DownTime;
                // Only a short tap selects an option
                if (clickDuration <= MAX_TOUCH_DURATION) {
                    // An expired poll or one that already has an answer cannot take a new
                    // selection. The WebView is disabled instead.
                    if (pollItems.get(adapPos).getPoll_expired() || pollItems.get(adapPos).getId_poll_answer() != null) {
                        webview.setEnabled(false);
                    } else {
                        // pos indexes the option list of the poll at adapPos. The option id is
                        // kept as a string for callPollAnswer.
                        pollIdOption = "" + pollItems.get(adapPos).getDataOpt().get(pos).getIdpolloptionInner();
                        setbackgroundResource(ll_poll_detail_noofusers, ll_only_voted, ll_poll_detail_percentage);
                    }

                }
            }

            // ACTION_UP falls through to here, and default only breaks, so nothing else runs.
            default:
                break;
        }
    }

    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * The dialog is built from getActivity() when the task is constructed, so the task must be
         * created while the fragment is attached.
         */
        private ProgressDialog dialog = new ProgressDialog(getActivity());
        String fileName;
        String type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog.setMessage("Document Opening...");
            this.dialog.show();
        }

        /**
         * Downloads the file unless it is already stored locally.
         *
         * @param params file name, file URL and MIME type
         * @return nothing
         */
        @Override
        protected Void doInBackground(String... params) {
            // The parameters are read by position: file name, file URL, then MIME type.
            fileName = params[0];
            String fileUrl = params[1];
            type = params[2];
            File pdfFileName = null;

            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            /*Create the document folder*/
            if (!folder.exists()) {
                folder.mkdirs();
            }

            /*Check whether the file is already downloaded. If not, download it from the url */
            pdfFileName = new File(folder.getAbsolutePath(), fileName);
            try {
                // The trailing separator keeps a sibling folder whose name only starts with
                // "CKDoc" from passing the prefix test.
                String folderPath = folder.getCanonicalPath() + File.separator;
                // The file name comes from the caller, so a name such as "../x" can resolve
                // outside the CKDoc folder. The canonical paths are compared, and any file that
                // does not land inside the folder is neither created nor downloaded.
                if (!pdfFileName.getCanonicalPath().startsWith(folderPath)) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the path cannot be resolved, nothing is downloaded, but onPostExecute still
                // runs and calls view with the same name.
                return null;
            }
            // A file that already exists under this name is downloaded again, since another
            // document may share the name.
            if (!pdfFileName.exists()) {

                try {
                    // This creates an empty file before the download. If creation fails, the error
                    // is only logged and the download is still attempted.
                    pdfFileName.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Downloading the file
            FileDownloader.downloadFile(fileUrl, pdfFileName);

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            this.dialog.dismiss();
            // This runs after every doInBackground outcome, including the early returns that skip
            // the download.
            view(fileName, type);
        }

    }
}
