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

/**
 * This suppresses lint's ValidFragment check. The framework still recreates fragments through a
 * public no-argument constructor, so state cannot rely on constructor arguments.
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
    int position;

    AutoSuggestAdapterUser adapter;
    /**
     * Butter Knife fills these views when the layout is bound, and they stay null until then.
     */
    @Bind(R.id.rlLikesComment)
    LinearLayout rlLikesComment;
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

    private File addPostFile;
    PollsAllData pollItem;
    Uri path;
    Uri file;

    ObjectAnimator objectanimator1;
    List<String> MemberListDatabaseOgImage;
    List<String> MemberListDatabaseName;
    List<String> MemberListDatabaseUserEmailID;
    HashMap<String, String> MemberListDatabaseUserID;
    List<AddMemberObject> listViewItems;
    boolean isSendCliek = false;
    boolean isClick = false;
    int pos = 0;
    int posDelete = 0;
    long m_DownTime = 0;
    boolean isRefresh;
    String from = null;
    String pollId = null;
    String pollIdOption = "";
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
}
