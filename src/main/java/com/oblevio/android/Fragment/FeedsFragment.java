package com.oblevio.android.Fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.fabtransitionactivity.SheetLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Activity.CreateReportActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.VideoDisplayActivity;
import com.oblevio.android.Activity.PhotoDisplayActivityMulti;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.FeedAdapter;
import com.oblevio.android.Adapter.PostDetailCommentAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.FeedModel;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.Model.PostDetailModel;
import com.oblevio.android.Model.PostDetailModelData;
import com.oblevio.android.Model.PostMediaMultipleImages;
import com.oblevio.android.Model.UserDataSuggetion;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.AutoSuggestAdapterUser;
import com.oblevio.android.Utils.FileDownloader;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to display all the News feed from every Built-in and created group of the user
 */
@SuppressWarnings("deprecation")
public class FeedsFragment extends BaseFragment implements SheetLayout.OnFabAnimationEndListener {

    /**
     * Root view of the SlideUp report sheet built in onCreateView; btnReport and btnCancel inside
     * it act on the post at pos or the comment at posDelete, depending on isComment.
     */
    @Bind(R.id.sliderView)
    View sliderView;

    /**
     * Next comment page to request for the open post. It is reset to 1 when a panel opens, after a
     * comment is sent and on pull-to-refresh, and it goes up by one after each non-empty page, so
     * currentPageComment - 1 is the number of pages already shown.
     */
    private int currentPageComment = 1;

    /**
     * Request code passed by requestPermissionForCamera; onRequestPermissionsResult below reacts
     * to PERMISSION_REQUEST_CODE and nothing else.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    /**
     * Image attached to the comment being written. When it is non-null, btnSend posts with flag
     * "I" even if there is text; it is cleared when a panel opens, when the preview is cancelled,
     * on comment refresh and after a successful send.
     */
    private File addPostFile;

    /**
     * Chooses what the report sheet targets: true means the comment at posDelete in postDataList,
     * false means the post at pos in feedList. The comment report listener sets it true and the
     * post report listener sets it false.
     */
    boolean isComment = false;

    @Bind(R.id.btnCreateFeed)
    FloatingActionButton btnCreateFeed;

    @Bind(R.id.lc)
    RelativeLayout lc;
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    @Bind(R.id.textViewLine)
    TextView textViewLine;
    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;

    AutoSuggestAdapterUser adapter;
    /**
     * Slides the comment panel img1 along Y. Opening animates from 5000 to 0 and every close path
     * animates from 0 to 10000, so the panel is off screen whenever isClick is false.
     */
    ObjectAnimator objectanimator1;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.iv_image_can)
    ImageView iv_image_can;
    /**
     * Last image picked in TedBottomPicker, handed back through setSelectedUri so the picker shows
     * it as selected when reopened.
     */
    Uri selectedUri;

    @Bind(R.id.imageView1)
    RelativeLayout img1;
    @Bind(R.id.imgDelete)
    ImageView imgDelete;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;

    @Bind(R.id.lcI)
    RelativeLayout lcI;
    @Bind(R.id.lc2)
    RelativeLayout lc2;
    @Bind(R.id.btnSend)
    TextView btnSend;

    @Bind(R.id.tvloadmore)
    TextView tvloadmore;
    /**
     * Set by getDataToDisplay: true when the cached posts table is empty, so the first
     * general-feed request in onResume shows the full loading view; false when cached rows are
     * already on screen.
     */
    boolean isProgressDisplay = false;
    @Bind(R.id.llImage)
    LinearLayout llImage;
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.llSend)
    RelativeLayout llSend;

    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;

    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    public static final int PICKFILE_REQUEST_CODE = 22;

    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    /**
     * Last comment page of the open post, taken from each non-empty post-details reply; the Load
     * more check compares it with currentPageComment - 1.
     */
    private int lastPage;
    private Context mContext;

    /**
     * Group whose feed is shown; read from the INTENT_GROUP_ID argument right before each
     * group-feed request. When the fragment has no arguments the general feed is used and this
     * stays unused.
     */
    private int mGroupId;
    private MyPreferences mPreferences;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.swipeRefreshLayoutComment)
    SwipeRefreshLayout swipeRefreshLayoutComment;

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;

    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;

    Bookends<PostDetailCommentAdapter> bookendAdapterFeeds;

    @Bind(R.id.btnNewNotification)
    Button btnNewNotification;

    @Bind(R.id.content_slide_up_view_repo)
    RelativeLayout content_slide_up_view_repo;

    @Bind(R.id.btnReport)
    TextView btnReport;
    @Bind(R.id.btnCancel)
    TextView btnCancel;

    @Bind(R.id.btnCan)
    TextView btnCan;

    @Bind(R.id.btnCamera)
    TextView btnCamera;

    private SlideUp slideUp;

    RelativeLayout mTabLayout;

    /**
     * These suggestion lists are parallel: entries at one index describe the same user. Names have
     * the form "First Last\n(email)", and MemberListDatabaseUserID maps the "(email)" line back to
     * the user id when a suggestion is picked.
     */
    List<AddMemberObject> listViewItems;
    List<String> MemberListDatabaseName;
    List<String> MemberListDatabaseUserEmailID;
    List<String> MemberListDatabaseImage;
    List<String> MemberListDatabaseOgImage;

    /**
     * Index into feedList of the post the user last acted on (comment, report, delete, view). It
     * comes from the row's R.string.app_name tag and is checked against feedList.size() before
     * most uses.
     */
    int pos = 0;

    boolean showProgress;
    boolean showProgressPost;

    /**
     * Working copy of the composer text. beforeTextChanged copies the current text into it and the
     * mention handlers edit it before handing it to setTagString.
     */
    String text = "";
    /**
     * Cursor target after setTagString rebuilds the text; setTagString moves the cursor here only
     * when a '#' lies at or before this index, and to the end when it is 0.
     */
    int selectionCount = 0;

    private FeedAdapter feedAdapter;
    Bookends<FeedAdapter> bookendAdapter;

    private Bundle mBundle;

    private final static int PERMISSION_REQUEST_CODE = 1;

    /**
     * Builder that setTagString appends to, word by word and chip by chip; callers reset it to
     * empty before each rebuild so old content is not repeated.
     */
    SpannableStringBuilder tot;

    /**
     * Set by each feed request: true for a next-page request from scrolling or the footer, false
     * for a reload. successListener appends to the adapter only when it is true and the reply is
     * not page 1.
     */
    boolean isRefresh;
    boolean isRefreshPost;

    /**
     * Camera output Uri set by checksCameraPermission before launching the camera, and passed to
     * onCaptureImageResult when the capture returns.
     */
    Uri file;
    public RequestManager mGlideRequestManager;

    private DataBaseHelper mDBHelper;

    private View mRootView;

    //bottom slider sheet
    @Bind(R.id.bottom_sheet)
    SheetLayout mSheetLayout;


    boolean isImageClick = false;


    HashMap<String, String> MemberListDatabaseUserID;
    Uri path;

    /**
     * Name of the last file created by getOutputMediaFile; it is static because that method is
     * static, and onCaptureImageResult reads it on API 23+ to find the photo under /CK.
     */
    private static String fileName;
    /**
     * How many entries of feedList have already been scanned for links. The scan in
     * successListener starts here, so each post triggers at most one media-parser request per
     * load; page 1 and onResume reset it to 0.
     */
    int iCount = 0;

    /**
     * True while the comment panel is open. onClickListenerComment uses it as a toggle, and each
     * close path (lc2, btnCan, the scrim) sets it back to false.
     */
    boolean isClick = false;
    /**
     * Index into postDataList of the comment chosen for delete or report.
     * successListenerDeleteComment removes this index after the server confirms.
     */
    int posDelete = 0;

    MediaParserModel model;

    /**
     * How many rows before the end of the list the next feed page is requested; see the check in
     * setupFeed's scroll listener.
     */
    private int bufferItemCount = 3;

    private int currentPage = 1;

    private int bufferItemCountPost = 2;
    /**
     * Item count the feed scroll listener last accepted as a loaded page; the list growing past it
     * means a page arrived. onResume, errorClickListener and comment reloads set it back to 0.
     */
    private int itemCount = 0;
    /**
     * True while a feed page request is outstanding or before the first page has arrived; the
     * scroll listener fires no request while it is true.
     */
    private boolean isLoading = true;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItemPost;
    private int visibleItemCountPost;
    private int totalItemCountPost;

    LinearLayoutManager linearLayoutManagerPost, linearLayoutManager;

    private PostDetailCommentAdapter groupListViewAdapter;

    private LoadingView mLoadingView;
    /**
     * Feed posts loaded from the network in page order; pos and the row tags index into it.
     */
    ArrayList<FeedData> feedList = new ArrayList<>();
    /**
     * Comments of the open post, oldest page first, because each new page is put in front;
     * posDelete indexes into it.
     */
    ArrayList<PostDetailData> postDataList = new ArrayList<>();
    /**
     * Posts read from the local cache table by getDataToDisplay; page-1 replies clear it together
     * with the table.
     */
    ArrayList<FeedData> postDataListObject = new ArrayList<>();

    ArrayList<GroupListData> groupList = new ArrayList<>();

    /**
     * Binds the views, resets the paging counters and static refresh flags so the following
     * onResume reloads from page 1, and wires every button, the composer's text watcher, both
     * pull-to-refresh layouts and the report sheet. It returns null without inflating anything
     * when there is no container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Most of the setup runs inside one try block; an exception is logged with the caller's
        // line number, and the listener setup after the block still runs.
        try {
            mContext = getActivity();
            mBundle = getArguments();
            mDBHelper = new DataBaseHelper(mContext);
            // Clearing isCancelCreatePost and setting isRefresh makes the onResume that follows
            // creation load the cache and fetch page 1.
            Utils.isCancelCreatePost = false;

            mGlideRequestManager = Glide.with(getActivity());
            mPreferences = new MyPreferences(getActivity());
            Utils.isRefresh = true;
            currentPageComment = 1;
            currentPage = 1;
            // Utils.map holds link-preview HTML keyed by URL; successListListener refills it as
            // links are found in newly loaded posts.
            Utils.map.clear();
            if (container == null) {
                return null;
            }

            mRootView = inflater.inflate(R.layout.fragment_feeds, null);
            ButterKnife.bind(this, mRootView);
            setHasOptionsMenu(true);

            // Sets the host activity's toolbar, tab bar and status bar colour for this screen; it
            // casts getActivity() to HomeActivity.
            ChangeTop();


            mSheetLayout.setFab(btnCreateFeed);
            mSheetLayout.setFabAnimationEndListener(this);

            // Starts the comment panel far below the screen (2000 to 10000) so it is hidden until
            // a post's comment button opens it.
            objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 2000, 10000);
            objectanimator1.setDuration(500L);
            objectanimator1.start();
            progressBarrv.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);


            btnCreateFeed.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_blue)));
            btnCreateFeed.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_edit_white_24dp));
            imgDelete.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);

            btnNewNotification.setVisibility(View.GONE);
            // The button is also published on Utils so code outside this fragment can show it when
            // new posts exist; its click handler is set after the try block.
            Utils.btnNewNotification = btnNewNotification;

            // Temporary layout manager so rvFeed can lay out the cached list; setupFeed replaces
            // it with linearLayoutManager, which the pagination listener reads.
            LinearLayoutManager feedLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed.setNestedScrollingEnabled(true);
            rvFeed.setLayoutManager(feedLayoutManager);
            rvFeed.setHasFixedSize(true);
            rvFeed.setItemViewCacheSize(20);
            rvFeed.setDrawingCacheEnabled(true);
            rvFeed.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


            LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed1.setLayoutManager(commentLayoutManager);

            // Tapping this area closes the comment panel: it slides img1 away, clears isClick,
            // shows the create button and tab bar again after 30 ms, and hides the keyboard.
            lc2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = false;
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0, 10000);
                    objectanimator1.setDuration(500L);
                    objectanimator1.start();
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    btnCreateFeed.setVisibility(View.VISIBLE);
                                    VisibleBottomTab();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 30);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
            });

            // Cancel button of the panel. Besides closing it, it clears idGroupSuggestion so
            // mention lookups are no longer limited to the closed post's group, and it hides the
            // attachment preview.
            btnCan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        idGroupSuggestion = "";
                        rvFeed1.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.GONE);
                        iv_image.setVisibility(View.GONE);
                        iv_image_can.setVisibility(View.GONE);
                        lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                        objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0, 10000);
                        objectanimator1.setDuration(500L);
                        objectanimator1.start();

                        isClick = false;
                        textViewBackgroundFeeds.setVisibility(View.GONE);
                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        if (btnCreateFeed != null) {
                            try {
                                btnCreateFeed.setVisibility(View.VISIBLE);
                                VisibleBottomTab();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

            // Closes the panel.
            textViewBackgroundFeeds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same close sequence as btnCan, without resetting the attachment preview or
                    // the comment list.
                    idGroupSuggestion = "";
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0, 10000);
                    objectanimator1.setDuration(500L);
                    objectanimator1.start();
                    isClick = false;

                    try {

                        btnCreateFeed.setVisibility(View.VISIBLE);
                        VisibleBottomTab();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    isClick = false;
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }


                }
            });

            // Sends the composed comment. It needs non-blank text or an attached file and a valid
            // pos. The post's comment count is raised before the request; errorListenerComment
            // lowers it again on failure. Text with no file goes as type "T"; any attached file
            // makes it type "I", even with text.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!((etComment.getText().toString().trim().length() > 0) || (addPostFile != null))) {
                        return;
                    }
                    if (!(feedList != null && feedList.size() > pos)) {
                        return;
                    }
                    btnSend.setVisibility(View.GONE);

                    // QA posts do not take image comments, so the camera button stays invisible
                    // for them.
                    if (feedList != null && feedList.get(pos).getPostType().equalsIgnoreCase("QA")) {
                        btnCamera.setVisibility(View.INVISIBLE);
                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                    }
                    progressBarrv.bringToFront();
                    progressBarrv.setVisibility(View.VISIBLE);

                    // The reply to the send reloads from page 1, so the refreshed list ends with
                    // the new comment.
                    currentPageComment = 1;

                    // The count is kept as a string in FeedData; for example "4" becomes "5" here.
                    int count = Integer.parseInt(feedList.get(pos).getCommentCount());

                    count = count + 1;
                    feedList.get(pos).setCommentCount("" + count);

                    if ((etComment.getText().toString().trim().length() > 0) && (addPostFile == null)) {
                        callAddPostComment("T");
                    } else {
                        iv_image.setVisibility(View.GONE);
                        lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                        iv_image_can.setVisibility(View.GONE);
                        lcI.setVisibility(View.GONE);
                        callAddPostComment("I");

                    }
                    isSendCliek = true;
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }


                }
            });

            btnCreateFeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatingActionButtonClickFeed();

                }
            });
            btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
            btnSend.setTextColor(getResources().getColor(R.color.subtitle1));

            if (etComment != null) {
                try {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            MemberListDatabaseName = new ArrayList<>();
            MemberListDatabaseUserID = new HashMap<>();
            MemberListDatabaseUserEmailID = new ArrayList<>();
            MemberListDatabaseImage = new ArrayList<>();
            MemberListDatabaseOgImage = new ArrayList<>();

            listViewItems = new ArrayList<AddMemberObject>();


            adapter = new AutoSuggestAdapterUser(mContext,
                    R.layout.list_view_row, listViewItems,
                    MemberListDatabaseName, MemberListDatabaseUserEmailID, MemberListDatabaseOgImage);


            etComment.setAdapter(adapter);
            etComment.setThreshold(0);
            adapter.notifyDataSetChanged();

            etComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {

                        AddMemberObject finalObject = (AddMemberObject) adapterView.getItemAtPosition(i);
                        String strName = finalObject.getname();
                        String aray[] = strName.split("\n");
                        strName = aray[0];
                        strName = strName.replace("  ", " ");
                        String strID = MemberListDatabaseUserID.get(aray[1]);
                        strName = strName.replace(" ", "_");
                        text = text.replace("@", "@$");
                        String str[] = text.split("@");
                        text = "";
                        // Joins every piece except the last, which is the fragment typed after the
                        // final @ that the tag replaces.
                        for (int h = 0; h < str.length - 1; h++) {
                            text = text + str[h];
                        }


                        text = text.replace("$", "@");
                        text = text + "@**" + strID + "!!" + strName + "#";
                        text = text.replace("  ", " ");
                        tot = new SpannableStringBuilder("");
                        // Puts the cursor right after the new tag's closing '#'.
                        selectionCount = text.length();
                        setTagString(text, strName.length());
                    } catch (Exception e) {

                        // Fallback for items that are not AddMemberObject (the cast throws); the
                        // item's string form is used with the same encoding steps.
                        String strName = "" + adapterView.getItemAtPosition(i);
                        String aray[] = strName.split("\n");
                        strName = aray[0];
                        strName = strName.replace("  ", " ");
                        String strID = MemberListDatabaseUserID.get(aray[1]);
                        strName = strName.replace(" ", "_");
                        text = text.replace("@", "@$");
                        String str[] = text.split("@");
                        text = "";
                        for (int h = 0; h < str.length - 1; h++) {
                            text = text + str[h];
                        }
                        text = text.replace("$", "@");
                        text = text + "@**" + strID + "!!" + strName + "#";
                        text = text.replace("  ", " ");
                        tot = new SpannableStringBuilder("");
                        selectionCount = text.length();
                        setTagString(text, strName.length());


                    }
                }
            });
            etComment.setText("");
            //TEXTWATCHER IMPLEMENTATION
            etComment.addTextChangedListener(new TextWatcher() {
                // Handles deletion of a tag. It acts only when characters are removed (count >
                // after) and the removed character is '#' or '_'. Deleting '#' trims the tag back
                // to the nearest earlier '_', '@' or '$'; for "hi @**42!!Ann_Lee#" that keeps "hi
                // @**42!!Ann", which is rebuilt as a one-chip tag "…Ann#".
                @Override
                public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                    // The tab bar is hidden while typing so the composer is not covered.
                    GoneBottomTab();
                    if (!(feedList != null && feedList.size() > pos)) {
                        return;
                    }
                    text = "" + s;
                    if (!(count > after)) {
                        return;
                    }
                    if (!(text.length() > start)) {
                        return;
                    }
                    Log.e("====A", text + " " + start + " " + count + " " + after + " " + text.charAt(start));

                    // A deleted space matches this branch but changes nothing; only a '#' that is
                    // not the first character rebuilds the tag.
                    if (("" + text.charAt(start)).equalsIgnoreCase(" ") || ("" + text.charAt(start)).equalsIgnoreCase("#")) {


                        if (text.length() > 1 && (start > 0) && (("" + text.charAt(start)).equalsIgnoreCase("#"))) {

                            tot = new SpannableStringBuilder("");
                            // Keeps whatever followed the deleted '#', so text after the tag
                            // survives the rebuild.
                            String strText = "" + text.substring(start + 1, text.length());

                            for (int index = start; index >= 0; index--) {
                                if (("" + text.charAt(index)).equalsIgnoreCase("_") || ("" + text.charAt(index)).equalsIgnoreCase("@") || ("" + text.charAt(index)).equalsIgnoreCase("$")
                                        ) {
                                    //set string without @ sign..............
                                    text = text.substring(0, index);
                                    break;
                                } else
                                    text = text.substring(0, index);
                                selectionCount = index;
                            }
                            if ((text.endsWith("_"))) {
                                //set string without @ sign..............
                                text = text.substring(0, text.length() - 1);
                            }

                            if ((text.length() > 0) && !text.endsWith(" ")) {
                                setTagString(text + "#" + strText, text.length());
                            } else {
                                setTagString(text + strText, text.length());
                            }
                        }
                    } else if (("" + text.charAt(start)).equalsIgnoreCase("_")) {
                        if (text.length() > 1) {
                            tot = new SpannableStringBuilder("");
                            String strText = "" + text.substring(start + 1, text.length());
                            for (int index = start; index >= 0; index--) {
                                if (!(("" + text.charAt(index)).equalsIgnoreCase("!"))) {
                                    //set string without @ sign..............
                                    text = text.substring(0, index);
                                    selectionCount = index;
                                } else {
                                    break;
                                }
                            }
                            if ((text.endsWith("_"))) {
                                //set string without @ sign..............
                                text = text.substring(0, text.length() - 1);
                            }

                            if ((text.length() > 0) && !text.endsWith(" ")) {
                                setTagString(text + "#" + strText, text.length());
                            } else {
                                setTagString(text + strText, text.length());
                            }
                        }
                    }
                    befoteStr = "" + s;


                }

                // Keeps Send or the camera button in step with the text and asks for mention
                // suggestions. QA posts return at once. The last '@' segment is sent as a query
                // when there is at least one '@' and the segment is not an already finished tag
                // (contains "!!") or an e-mail line (".edu)"); text ending in '@' asks with an
                // empty query. For example "hi @an" sends "an".
                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    if (!(feedList != null && feedList.size() > pos)) {
                        return;
                    }
                    if (feedList.get(pos).getPostType().equalsIgnoreCase("QA")) {
                        return;
                    }
                    if (s.length() > 0) {

                        btnSend.setVisibility(View.VISIBLE);
                        btnCamera.setVisibility(View.GONE);
                        btnSend.setBackgroundResource(R.drawable.btn_border_blue);
                        btnSend.setTextColor(getResources().getColor(R.color.theme_blue_dark));

                        if (s.length() > 0) {

                            try {
                                selectionCount = s.length();
                                String strChar = "" + s;
                                String aray[] = strChar.split("@");
                                String strData;
                                if ((aray.length != 0) && !(strChar.endsWith("@"))) {
                                    strData = aray[aray.length - 1];
                                    if ((aray.length > 1) && !(strData.contains("!!") || (strData.contains(".edu)")))) {
                                        strData = strData.substring(0, strData.length()).trim();
                                        callUserMentionSuggetionAPI(strData, "" + idGroupSuggestion);
                                    } else
                                        try {
                                            // With no open @word, the suggestion list is cleared
                                            // so stale names do not drop down.
                                            adapter.remove(listViewItems);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                } else {
                                    callUserMentionSuggetionAPI("", "" + idGroupSuggestion);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                    } else {
                        if (feedList != null && feedList.size() > pos && feedList.get(pos).getPostType().equalsIgnoreCase("QA")) {
                            btnSend.setVisibility(View.VISIBLE);
                            btnCamera.setVisibility(View.GONE);
                            btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
                            btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
                        } else {

                            btnSend.setVisibility(View.GONE);
                            btnCamera.setVisibility(View.VISIBLE);
                            btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);

                            btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Removes the attachment and its preview. On 23+ the picker reopens at once.
            iv_image_can.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPostFile = null;
                    rvFeed1.setVisibility(View.VISIBLE);
                    lcI.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    // isAnonymous is true for QA posts, which do not take photos, so the camera
                    // stays invisible for them.
                    if (isAnonymous) {
                        btnCamera.setVisibility(View.INVISIBLE);
                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                    }
                    etComment.setVisibility(View.VISIBLE);


                    iv_image.setVisibility(View.GONE);
                    lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                    iv_image_can.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setSingleShowButton();

                    }

                }
            });

        } catch (Exception e) {
            // Logs the caller's line number from the stack, then the trace.
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        // Tapping the new-posts button hides it and reloads from page 1 through onResume, since
        // isRefresh is set first.
        Utils.btnNewNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.btnNewNotification.setVisibility(View.GONE);
                Utils.isRefresh = true;
                onResume();
            }
        });

        // Swipe is disabled while the reload starts; onItemsLoadComplete stops the spinner and
        // turns swipe back on after 1 s, and successListener calls it again when the reply
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);

                Utils.isRefresh = true;
                onResume();
                onItemsLoadComplete();

                btnNewNotification.setVisibility(View.GONE);
                Utils.isCancelCreatePost = false;
            }
        });

        // Reloads the open post's comments from page 1: the adapter is detached and the list and
        // attachment cleared before the request, so the reply builds a fresh list.
        swipeRefreshLayoutComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Keeps a later onResume from reloading the whole feed because of this comment
                // refresh.
                Utils.isRefresh = false;

                rvFeed1.setAdapter(null);
                currentPageComment = 1;
                addPostFile = null;
                postDataList.clear();
                itemCount = 0;

                callPostDetailsAPI(false, true);
                onItemsLoadCompleteComment();
            }

        });
        // The composer row and its divider are raised above the panel content so they stay
        // tappable.
        lc.setVisibility(View.VISIBLE);
        lc.bringToFront();
        llSend.setVisibility(View.VISIBLE);
        llSend.bringToFront();
        textViewLine.bringToFront();
        // Photo attach button. On API 23+ storage permission is checked first; with both storage
        // and camera granted the bottom picker opens. Without camera permission both
        // checksCameraPermission and requestPermissionForCamera run; without storage,
        // requestPermission runs. Below 23 the Take/Choose dialog in selectImage is used.
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {

                        // Code for above or equal 23 API Oriented Device
                        // Your Permission granted already .Do next code
                        if (checkPermissionForCamera()) {
                            setSingleShowButton();
                        } else {
                            checksCameraPermission();
                            requestPermissionForCamera();


                        }


                    } else {
                        requestPermission(); // Code for permission
                    }

                } else {
                    // Code for Below 23 API Oriented Device
                    // Do next code
                    selectImage();
                }
            }
        });

        // Requests the next, older comment page; the reply is put above the rows already shown.
        tvloadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPostDetailsAPI(true, false);
            }
        });

        // The report sheet starts hidden at the bottom; its slide and visibility callbacks do
        // nothing here.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {

                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        textViewBackground1.setVisibility(View.GONE);

        slideUp.hide();

        VisibleBottomTab();
        content_slide_up_view_repo.setVisibility(View.VISIBLE);
        // Dimmed background behind the report sheet; tapping it hides the sheet and brings the tab
        // bar back.
        textViewBackground1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                VisibleBottomTab();
                try {
                    if (isComment) {

                    } else {
                        VisibleBottomTab();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textViewBackground1.setVisibility(View.GONE);

            }
        });
        // Opens the report screen. A comment report passes the comment id with entity_type "C"; a
        // post report passes only the post id. Setting Utils.isCancelCreatePost makes the onResume
        // on return skip reloading the feed.
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                try {


                    if (isComment) {

                    } else {
                        VisibleBottomTab();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textViewBackground1.setVisibility(View.GONE);
                Utils.isCancelCreatePost = true;
                if (isComment) {
                    if (postDataList != null && postDataList.size() > posDelete && postDataList.get(posDelete) != null) {
                        Intent i = new Intent(mContext, CreateReportActivity.class);
                        i.putExtra("id_entity", "" + postDataList.get(posDelete).getIdcomment());
                        i.putExtra("entity_type", "C");
                        startActivity(i);

                    }
                } else {
                    if (feedList != null && feedList.size() > pos && feedList.get(pos) != null) {
                        Intent i = new Intent(mContext, CreateReportActivity.class);
                        i.putExtra("id_entity", "" + feedList.get(pos).getIdPost());
                        startActivity(i);

                    }
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideUp.hide();
                try {


                    if (isComment) {

                    } else {
                        VisibleBottomTab();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        // One-second add and remove animations for feed rows.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);

        rvFeed.setItemAnimator(itemAnimator);

        return mRootView;
    }


    /**
     * True when external storage write permission is granted; the photo picker and attachment
     * downloads both depend on it.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When a rationale is due, only a toast pointing to App Settings is shown and no request is
     * made. The request goes through the activity, so its result reaches this fragment's
     * onRequestPermissionsResult only if the activity passes it on.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Utils.ToastCustomActivity(mContext, "Please allow this permission in App Settings", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Stops the refresh spinner now and re-enables pulling after 1 s, so a second pull cannot
     * start while the reload just begun is running.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        // Stop refresh animation
        swipeRefreshLayout.setRefreshing(false);
    }

    void onItemsLoadCompleteComment() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayoutComment.setEnabled(true);
            }
        }, 1000);
        // Stop refresh animation
        swipeRefreshLayoutComment.setRefreshing(false);
    }

    private void callAddPostComment(String flag) {
        if (Utils.isConnected(getActivity())) {

            // This local text shadows the field of the same name; the field is not touched here.
            String text = etComment.getText().toString();
            // Cleared first so an image-only comment sends an empty text instead of the previous
            // comment's text.
            resString = "";
            if ((text != null) && (text.length() > 0)) {
                text = text.replace("  ", " ");
                text = text.replace("@**", "@<^~");
                text = text.replace("!!", "~^>");
                text = text.replace("#", "");
                String strArray[] = text.split(" ");
                for (int i = 0; i < strArray.length; i++) {
                    String regex = "~\\^>";
                    String strArrayInside[] = strArray[i].split(regex);
                    if (strArrayInside.length > 1) {
                        strArrayInside[0] = strArrayInside[0].replace("@", "");
                        String strString = "@" + strArrayInside[1] + strArrayInside[0] + "~^>";
                        strString = strString.replace("_", " ");
                        Log.e("StringString", "" + strString);
                        resString = resString + " " + strString;
                    } else if (strArrayInside.length == 1) {
                        String strString = strArrayInside[0];
                        Log.e("StringString", "" + strString);
                        resString = resString + " " + strString;
                    }
                }
                resString = resString.trim();
                Log.e("StringString", "" + resString);

            }
            APICommunicator communicator = new APICommunicator();
            communicator.callAddPostComment(getActivity(), "" + feedList.get(pos).getIdPost(), flag, resString,
                    addPostFile, successListenerComment, errorListenerComment
            );
            // The composer is cleared once the request is handed over; the reply reloads the list.
            etComment.setText("");
        } else {
            progressBarrv.setVisibility(View.GONE);
        }
    }

    /**
     * Success for the comment post. The body must parse as JSON; then the attachment and comment
     * list are cleared and the comments are fetched again from currentPageComment, which btnSend
     * set to 1. A body that does not parse is only logged and the list is not reloaded.
     */
    public Response.Listener<NetworkResponse> successListenerComment = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            progressBarrv.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            String jsonString = null;
            try {
                jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                new JSONObject(jsonString);
                addPostFile = null;
                itemCount = 0;
                postDataList.clear();
                callPostDetailsAPI(false, true);
            } catch (UnsupportedEncodingException e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
            Log.e("ResponseJSON 3: ", jsonString);
        }
    };


    /**
     * Creates a new footer view for the feed adapter; setGridFooterStatus later finds its progress
     * and label children.
     */
    private void setupLoadingView() {

        mLoadingView = new LoadingView(mContext);
        // Clicks and long clicks on the footer do nothing unless setGridFooterStatus adds a retry
        // listener to its label.
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * this will display the dialog for post delete and api will call on ok button click
     *
     * @param activity
     * @param idPost
     * @param title
     * @param message
     */
    public void showDeletePostDialog(Activity activity,
                                     final String idPost, final String title, final CharSequence message) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View vectorDialogLayout = inflater.inflate(
                R.layout.alert_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(activity).create();

        builder.setView(vectorDialogLayout);

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView sheetTitleDialog = (TextView) vectorDialogLayout.findViewById(R.id.tvtitle);
        sheetTitleDialog.setText("" + title);
        sheetTitleDialog.setVisibility(View.GONE);

        TextView sheetTitleDialogMessage = (TextView) vectorDialogLayout.findViewById(R.id.tvmsg);
        sheetTitleDialogMessage.setText("" + message);

        TextView tvOk = (TextView) vectorDialogLayout.findViewById(R.id.button_ok);
        tvOk.setText("Yes");

        vectorDialogLayout.findViewById(R.id.button_ok)
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        callPostDeleteAPI(idPost);
                        builder.dismiss();

                    }
                });

        vectorDialogLayout.findViewById(R.id.button_try_again)
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        builder.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * It will delete the post
     *
     * @param idPost the post id which is to be delete
     */
    private void callPostDeleteAPI(String idPost) {
        // Offline, nothing happens and no message is shown.
        if (Utils.isConnected(mContext)) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator communicator = new APICommunicator();
            communicator.callPostDeleteAPI(mContext, "" + idPost, successListenerDeletePost, errorListener);
        }
    }

    /**
     * On response_status > 0 the post is gone, so the whole feed reloads from page 1 through
     * onResume; any other status shows a retry toast.
     */
    public Response.Listener<String> successListenerDeletePost = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("callCommentDelete-res", response);
                if (new JSONObject(response).getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your post has been deleted successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    onResume();
                } else {
                    Utils.ToastCustomActivity(mContext, "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Confirmation for deleting the comment at position in postDataList; itemClickListenerDelete
     * passes posDelete here, and the success listener removes that same index after the server
     * confirms.
     */
    public void showDialog(int position, String title, String message, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View vectorDialogLayout = inflater.inflate(
                R.layout.alert_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(context).create();

        builder.setView(vectorDialogLayout);

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView sheetTitleDialog = (TextView) vectorDialogLayout.findViewById(R.id.tvtitle);
        sheetTitleDialog.setText("" + title);
        sheetTitleDialog.setVisibility(View.GONE);

        TextView sheetTitleDialogMessage = (TextView) vectorDialogLayout.findViewById(R.id.tvmsg);
        sheetTitleDialogMessage.setText("" + message);

        TextView tvOk = (TextView) vectorDialogLayout.findViewById(R.id.button_ok);
        tvOk.setText("Delete");

        vectorDialogLayout.findViewById(R.id.button_ok)
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        if (postDataList != null && postDataList.size() >= position) {
                            callCommentDeleteAPI(postDataList.get(position).getIdcomment());
                        }
                        builder.dismiss();

                    }
                });

        vectorDialogLayout.findViewById(R.id.button_try_again)
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        builder.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * Asks the server to delete the comment; offline, nothing happens.
     */
    private void callCommentDeleteAPI(int idComment) {
        if (Utils.isConnected(mContext)) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);

            APICommunicator communicator = new APICommunicator();
            communicator.callCommentDeleteAPI(mContext, "" + idComment, successListenerDeleteComment, errorListener);
        }
    }

    /**
     * On success the row at posDelete is removed locally and the comment adapter rebuilt from
     * postDataList, using the post type and member type from the last post-details reply, with no
     * new request.
     */
    public Response.Listener<String> successListenerDeleteComment = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("callCommentDelete-res", response);
                if (new JSONObject(response).getInt("response_status") > 0) {
                    if (postDataList != null && postDataList.size() > posDelete) {
                        postDataList.remove(posDelete);
                    }
                    setupCommentList(postDataList, postDataList.size(), postDetailModelData.getPost_type(), postDetailModelData.getMember_type());
                    Utils.ToastCustomActivity(mContext, "Your comment has been deleted successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                } else {
                    Utils.ToastCustomActivity(mContext, "There is some network problem occurs, Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Requests page currentPageComment of feedList[pos]'s comments. An out-of-range pos throws
     * inside the try and is only logged. The isRefresh and showProgress arguments are stored but
     * not used by the request.
     */
    private void callPostDetailsAPI(boolean isRefresh, boolean showProgress) {
        this.isRefreshPost = isRefresh;
        this.showProgressPost = showProgress;
        if (Utils.isConnected(getActivity())) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            try {


                APICommunicator communicator = new APICommunicator();
                communicator.callPostDetailsAPI(getActivity(), "" + feedList.get(pos).getIdPost(), "" + currentPageComment, successListenerCommentDetails, errorListener);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Handles one comment page. The page is reversed, kept in a new list followed by the rows
     * already shown, and also put at the front of postDataList. The adapter is rebuilt and
     * scrolled to the last new row. For example, with 10 rows shown and 10 arriving, the list
     * holds 20 and the view scrolls to index 9, where the new page meets the old rows. An empty
     * page shows "No more post..." in the feed footer.
     */
    public Response.Listener<String> successListenerCommentDetails = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("PostDetails-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    jsonObject = jsonObject.getJSONObject("data");

                    ResponseParser responseParser = ResponseParser.getInstance();
                    PostDetailModel postDetailModel = responseParser.getPostDetailComment(jsonObject);
                    postDetailModelData = responseParser.getPostDetailData(jsonObject);
                    ArrayList<PostDetailData> postDataListLocal = postDetailModel.getData();
                    ArrayList<PostDetailData> postDataListLocal2 = new ArrayList<>();
                    ArrayList<PostDetailData> finalPostListLocal = new ArrayList<>();
                    // Suggestion lookups from now on are limited to this post's group.
                    idGroupSuggestion = postDetailModelData.getId_group();

                    // The composer is shown only when the server says this member may comment.
                    if ((postDetailModelData != null) && postDetailModelData.getMember_can_comment()) {
                        etComment.setVisibility(View.VISIBLE);
                        llSend.setVisibility(View.VISIBLE);


                    } else {
                        etComment.setVisibility(View.GONE);
                        llSend.setVisibility(View.GONE);

                    }

                    // QA posts hide the camera and keep Send visible; isAnonymous records this for
                    // the composer's other handlers.
                    if (postDetailModelData != null && postDetailModelData.getPost_type().equalsIgnoreCase("QA")) {
                        btnCamera.setVisibility(View.INVISIBLE);
                        isAnonymous = true;
                        btnSend.setVisibility(View.VISIBLE);


                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                        isAnonymous = false;

                    }

                    if (postDataListLocal != null) {
                        if (!postDataListLocal.isEmpty()) {
                            rvFeed1.setVisibility(View.VISIBLE);
                            for (int i = postDataListLocal.size() - 1; i >= 0; i--) {
                                postDataListLocal2.add(postDataListLocal.get(i));
                            }
                            finalPostListLocal.addAll(postDataListLocal2);
                            finalPostListLocal.addAll(postDataList);
                            postDataList.addAll(0, postDataListLocal2);
                            lastPage = postDetailModel.getLastPage();
                            // Counts the page as loaded; with lastPage 3, after the first page
                            // currentPageComment is 2, so Load more is still offered.
                            currentPageComment += 1;
                            setupCommentList(finalPostListLocal, postDataListLocal.size(), postDetailModelData.getPost_type(), postDetailModelData.getMember_type());
                        } else {
                            progressBarrv.setVisibility(View.GONE);
                            setGridFooterStatus("No more post...", false, false);
                        }
                    }
                    setEmptyViewFeeds(postDataList);
                } else {
                    progressBarrv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }


    };

    /**
     * Installs a new adapter for a fresh list of posts and the scroll listener that drives feed
     * paging. It also gives each author name not yet in Utils.hmProfilColor a random colour;
     * nextInt(25) returns 0 to 24, so the colorsprofile array needs at least 25 entries.
     */
    private void setupFeed(ArrayList<FeedData> feedListLocal) {
        try {


            linearLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed.setNestedScrollingEnabled(true);
            rvFeed.setLayoutManager(linearLayoutManager);
            rvFeed.setHasFixedSize(true);
            rvFeed.setItemViewCacheSize(20);
            rvFeed.setDrawingCacheEnabled(true);
            rvFeed.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            /* color profile*/
            String[] colors = mContext.getResources().getStringArray(
                    R.array.colorsprofile);
            Random random = new Random();
            for (int i = 0; i < feedListLocal.size(); i++) {
                if (!(Utils.hmProfilColor.containsKey(feedListLocal.get(i).getFirstName()
                        + " " + feedListLocal.get(i).getLastName()))) {
                    int index = random.nextInt(25);
                    Utils.hmProfilColor.put(feedListLocal.get(i).getFirstName()
                            + " " + feedListLocal.get(i).getLastName(), colors[index]);
                }
            }

            feedAdapter = new FeedAdapter(mContext, feedListLocal, onProfilePicListener, onClickListenerImageCenter, onClickListenerImageCenter1, onClickListenerImageCenter2, onClickListenerImageCenter3, onClickListenerImageCenter4, onClickListenerImageCenterP, onClickListenerComment, onClickListenerView, onClickListenerWholeScreen, onClickViewListener, onClickViewListenerDeletePost, onClickViewListenerReport, onClickListenerwvFeedCenter, "other");
            bookendAdapter = new Bookends<FeedAdapter>(feedAdapter);
            bookendAdapter.addFooter(mLoadingView);
            rvFeed.setAdapter(bookendAdapter);
            // Paging works on item counts, and the footer is counted too. With a 10-post first
            // page the count is 11: the listener sees 11 > itemCount 0, accepts it, clears
            // isLoading and raises currentPage to 2. When 11 - visible <= first + 3 (for 5 visible
            // rows, when the first visible index reaches 3), page 2 is requested and isLoading is
            // set until the list grows again.
            rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    try {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        // A smaller count means the list was rebuilt; the baseline follows it, and
                        // an empty list goes back to waiting for the first page.
                        if (totalItemCount < itemCount) {
                            itemCount = totalItemCount;
                            if (totalItemCount == 0) {
                                isLoading = true;
                            }
                        }

                        if (isLoading) {
                            if (totalItemCount > itemCount) {
                                isLoading = false;
                                itemCount = totalItemCount;
                                currentPage = currentPage + 1;
                            }
                        }

                        if (!isLoading) {
                            if ((totalItemCount - visibleItemCount)
                                    <= (firstVisibleItem + bufferItemCount)) {


                                if (mBundle == null) {

                                    callFeedListAPI(true, false);

                                } else {
                                    mGroupId = mBundle.getInt(AppConstant.INTENT_GROUP_ID);
                                    callMemberFeedListAPI(true, false);
                                }

                                isLoading = true;
                            }
                        }

                    } catch (Exception e) {
                        Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Opens the author's profile from a feed row. It goes on for non-QA posts and for QA posts
     * whose member type is null or "C"; other QA authors stay anonymous. Offline, a dialog is
     * shown instead.
     */
    View.OnClickListener onProfilePicListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int index = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (!(feedList != null && feedList.size() > index)) {
                    return;
                }
                // The condition reads as: proceed if the post is not QA, or its member type is
                // null or "C"; for QA posts any other member type returns here.
                if (!(feedList.size() > 0 && !feedList.get(index).getPostType().equalsIgnoreCase("QA") || feedList.size() <= 0 || feedList.get(index).getMember_type() == null || feedList.get(index).getMember_type().equalsIgnoreCase("C"))) {
                    return;
                }
                if (!(feedList.size() > 0)) {
                    return;
                }

                if (Utils.isConnected(getActivity())) {
                    Config.selectedUserProfileId = feedList.get(Integer.valueOf(v.getTag(R.string.app_name).toString().trim())).getIdUser();
                    if (mFragmentNavigation != null)
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rebuilds the comment adapter for every page, delete or reply. rowCount is the number of rows
     * just added.
     */
    private void setupCommentList(ArrayList<PostDetailData> feedsListLocal, int rowCount, String type, String type2) {
        try {

            tvloadmore.setVisibility(View.GONE);
            rvFeed1.removeAllViews();
            linearLayoutManagerPost = new LinearLayoutManager(getActivity());
            rvFeed1.setLayoutManager(linearLayoutManagerPost);
            progressBarrv.setVisibility(View.GONE);
            groupListViewAdapter = new PostDetailCommentAdapter(getActivity(), feedsListLocal, type, type2, itemClickListenerDelete, itemClickListenerReportComment);
            bookendAdapterFeeds = new Bookends<>(groupListViewAdapter);
            rvFeed1.setAdapter(bookendAdapterFeeds);
            linearLayoutManagerPost.scrollToPosition(rowCount - 1);

            rvFeed1.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    firstVisibleItemPost = linearLayoutManagerPost.findFirstVisibleItemPosition();
                    Log.e("=====first===", firstVisibleItemPost + "  dx" + dx + " dy " + dy);

                    // Load more appears at the top of the list while fewer pages have been shown
                    // than lastPage: with lastPage 2 and currentPageComment 2 (one page shown), 2
                    // > 1 shows it; after page 2, 2 > 2 hides it.
                    if ((firstVisibleItemPost <= 0) && (lastPage > currentPageComment - 1)) {
                        tvloadmore.setVisibility(View.VISIBLE);
                    } else {
                        tvloadmore.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Change the display to show the error view.
     *
     * @param postList
     */
    private void setEmptyView(ArrayList<FeedData> postList) {
        if (!(postList == null || postList.isEmpty())) {

            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
            return;
        }

        try {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Post!",
                        "Couldn't load any post. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Change the display to show the error view.
     *
     * @param postList
     */
    private void setEmptyViewDetail(ArrayList<FeedData> postList) {
        if (!(postList == null || postList.isEmpty())) {

            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        } else {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.private_icon), "This Group is 'Private'. Plese click on \"Request to join\" button or request the Admin to send you an invite", "", "Refresh", errorClickListener, Collections.emptyList());
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
        try {
            Utils.isMember = false;
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        try {
            Utils.isMember = false;
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Retry from the error view: asks for the current page again as a reload, so successListener
     * builds a new adapter. The general feed also resets itemCount.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null) {
                itemCount = 0;
                callFeedListAPI(false, true);
            } else {
                mGroupId = mBundle.getInt(AppConstant.INTENT_GROUP_ID);
                callMemberFeedListAPI(false, true);
            }
        }
    };

    private void setEmptyViewFeeds(ArrayList<PostDetailData> postList) {
        if (!(postList == null || postList.isEmpty())) {

        }
    }

    /**
     * Update the footer view according to the current params.
     *
     * @param footerText Footer text label
     * @param working    Display whether or not the progress-spinner
     * @param clickable  Whether the footer is clickable
     */
    private void setGridFooterStatus(String footerText, boolean working, boolean clickable) {
        progressBarrv.setVisibility(View.GONE);
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (working) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(footerText);
        }

        if (clickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {

                        callFeedListAPI(true, false);

                    } else {
                        mGroupId = mBundle.getInt(AppConstant.INTENT_GROUP_ID);
                        callMemberFeedListAPI(true, false);
                    }
                }
            });
        } else txtLabel.setOnClickListener(null);

        // Cached row views are dropped so rows bind again with the new footer state.
        if (feedAdapter != null) {
            rvFeed.getRecycledViewPool().clear();
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tap on a single-photo post. The tag here is the FeedData itself, not an index. A view is
     * recorded for the post, and the first media file is opened full screen with Position -1, the
     * value this class passes whenever there is no image list.
     */
    View.OnClickListener onClickListenerImageCenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            FeedData data = (FeedData) v.getTag(R.string.app_name);
            if (data != null) {
                try {
                    if (data.getPostText() != null) {

                        callFeedView("" + data.getIdPost());
                        Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        bundle.putInt("Position", -1);
                        bundle.putString("Path", data.getPost_media().get(0).getOg_file_name());
                        bundle.putString("Path2", data.getPollfilename());
                        bundle.putString("nameF", data.getFirstName());
                        bundle.putString("nameL", data.getLastName());
                        bundle.putString("userimage", data.getUserProfileImage());
                        bundle.putString("userimageog", data.getUser_profile_og_image());
                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    View.OnClickListener onClickListenerwvFeedCenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            FeedData data = (FeedData) v.getTag(R.string.app_name);
            if (data != null) {
                try {
                    if (data.getPostText() != null) {
                        String urlArray[] = extractLinks(data.getPostText().trim());
                        String url = "";
                        callFeedView("" + data.getIdPost());
                        if (urlArray.length > 0) {
                            url = urlArray[0];
                            String url2 = "";
                            if (url.contains("HTTP") || url.contains("http") || url.contains("www") || url.contains("WWW")) {
                                try {

                                    if (url.startsWith("www") || url.startsWith("WWW")) {
                                        url2 = "https://" + url;
                                    } else {
                                        if (url.startsWith("http://")) {
                                            url2 = url.replace("http://", "https://");
                                        } else {
                                            url2 = url;
                                        }
                                    }

                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                                    if (url2.contains("youtu")) { // a YouTube link plays in VideoDisplayActivity
                                        Bundle b = new Bundle();
                                        b.putString("iframe", url2);
                                        i = new Intent(mContext, VideoDisplayActivity.class).putExtra("BUNDLE", b);
                                    }
                                    startActivity(i);
                                } catch (android.content.ActivityNotFoundException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ARRAYLIST", null);
                            bundle.putInt("Position", -1);
                            bundle.putString("Path", data.getPost_media().get(0).getOg_file_name());
                            bundle.putString("Path2", data.getPollfilename());
                            bundle.putString("nameF", data.getFirstName());
                            bundle.putString("nameL", data.getLastName());
                            bundle.putString("userimage", data.getUserProfileImage());
                            bundle.putString("userimageog", data.getUser_profile_og_image());
                            intent.putExtra("BUNDLE", bundle);
                            mContext.startActivity(intent);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Returns every Patterns.WEB_URL match in the text, in order; the array is empty when nothing
     * matches.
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
     * Multi-photo tap handlers share one shape: they pass every media file name in order and a
     * starting Position. Here the start is 3, the fourth photo.
     */
    View.OnClickListener onClickListenerImageCenterP = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (!(feedList != null && feedList.size() > 0)) {
                    return;
                }

                FeedData data = (FeedData) v.getTag(R.string.app_name);
                if (data.getPostText() == null) {
                    return;
                }

                Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", 3);
                bundle.putString("nameF", data.getFirstName());
                bundle.putString("nameL", data.getLastName());
                bundle.putString("userimage", data.getUserProfileImage());
                bundle.putString("userimageog", data.getUser_profile_og_image());
                ArrayList<String> mylist = new ArrayList<>();
                for (int i = 0; i < data.getPost_media().size(); i++) {
                    mylist.add(data.getPost_media().get(i).getOg_file_name());
                }
                bundle.putStringArrayList("multi", mylist);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Passed to FeedAdapter for the whole-row tap; it does nothing.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    /**
     * First tile of a multi-photo post: the viewer starts at index 0.
     */
    View.OnClickListener onClickListenerImageCenter1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (!(feedList != null && feedList.size() > 0)) {
                    return;
                }

                FeedData data = (FeedData) v.getTag(R.string.app_name);
                if (data.getPostText() == null) {
                    return;
                }

                Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", 0);
                bundle.putString("nameF", data.getFirstName());
                bundle.putString("nameL", data.getLastName());
                bundle.putString("userimage", data.getUserProfileImage());
                bundle.putString("userimageog", data.getUser_profile_og_image());

                ArrayList<String> mylist = new ArrayList<>();
                for (int i = 0; i < data.getPost_media().size(); i++) {
                    mylist.add(data.getPost_media().get(i).getOg_file_name());
                }
                bundle.putStringArrayList("multi", mylist);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Second tile: the viewer starts at index 1.
     */
    View.OnClickListener onClickListenerImageCenter2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (!(feedList != null && feedList.size() > 0)) {
                    return;
                }

                FeedData data = (FeedData) v.getTag(R.string.app_name);
                if (data.getPostText() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", 1);
                bundle.putString("nameF", data.getFirstName());
                bundle.putString("nameL", data.getLastName());
                bundle.putString("userimage", data.getUserProfileImage());
                bundle.putString("userimageog", data.getUser_profile_og_image());
                ArrayList<String> mylist = new ArrayList<>();
                for (int i = 0; i < data.getPost_media().size(); i++) {
                    mylist.add(data.getPost_media().get(i).getOg_file_name());
                }
                bundle.putStringArrayList("multi", mylist);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * This tile maps to index 1 when the post has exactly three photos and to index 2 otherwise,
     * so the same tile listener matches both layouts.
     */
    View.OnClickListener onClickListenerImageCenter3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (!(feedList != null && feedList.size() > 0)) {
                    return;
                }

                FeedData data = (FeedData) v.getTag(R.string.app_name);
                if (data.getPostText() == null) {
                    return;
                }


                Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);

                if (data.getPost_media().size() == 3) {
                    bundle.putInt("Position", 1);
                } else {
                    bundle.putInt("Position", 2);
                }

                bundle.putString("nameF", data.getFirstName());
                bundle.putString("nameL", data.getLastName());
                bundle.putString("userimage", data.getUserProfileImage());
                bundle.putString("userimageog", data.getUser_profile_og_image());

                ArrayList<String> mylist = new ArrayList<>();
                for (int i = 0; i < data.getPost_media().size(); i++) {
                    mylist.add(data.getPost_media().get(i).getOg_file_name());
                }
                bundle.putStringArrayList("multi", mylist);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Last tile: index 2 for three photos, index 3 for four or more.
     */
    View.OnClickListener onClickListenerImageCenter4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (!(feedList != null && feedList.size() > 0)) {
                    return;
                }

                FeedData data = (FeedData) v.getTag(R.string.app_name);
                if (data.getPostText() == null) {
                    return;
                }


                Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);

                if (data.getPost_media().size() == 3) {
                    bundle.putInt("Position", 2);
                } else {
                    bundle.putInt("Position", 3);
                }


                bundle.putString("nameF", data.getFirstName());
                bundle.putString("nameL", data.getLastName());
                bundle.putString("userimage", data.getUserProfileImage());
                bundle.putString("userimageog", data.getUser_profile_og_image());

                ArrayList<String> mylist = new ArrayList<>();
                for (int i = 0; i < data.getPost_media().size(); i++) {
                    mylist.add(data.getPost_media().get(i).getOg_file_name());
                }
                bundle.putStringArrayList("multi", mylist);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Comment button on a feed row, working as a toggle on isClick. When the panel is open it
     * closes: tab bar hidden, create button shown, keyboard hidden. Otherwise it resets the
     * composer, sets pos from the row tag, clears the comment list, asks for page 1, slides the
     * panel in from 5000 to 0 and shows the scrim. isAnonymous still holds the last reply's value
     * until the new details arrive.
     */
    View.OnClickListener onClickListenerComment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {

                if (Utils.isConnected(getActivity())) {
                    llSend.setVisibility(View.VISIBLE);
                    llSend.bringToFront();
                    textViewLine.bringToFront();
                    iv_image.setVisibility(View.GONE);
                    lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                    iv_image_can.setVisibility(View.GONE);
                    // Keeps a later onResume from reloading the feed from the network while
                    // comments are open.
                    Utils.isRefresh = false;
                    imgDelete.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    if (isAnonymous) {
                        btnCamera.setVisibility(View.INVISIBLE);
                        btnSend.setVisibility(View.VISIBLE);
                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                        btnSend.setVisibility(View.INVISIBLE);
                    }

                    etComment.setVisibility(View.VISIBLE);
                    etComment.setText("");
                    // pos is set before the panel opens so callPostDetailsAPI and btnSend act on
                    // this row.
                    pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

                    rvFeed1.setAdapter(null);

                    if (isClick) {
                        isClick = false;
                        try {
                            GoneBottomTab();

                            btnCreateFeed.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                    } else {


                        if (btnCreateFeed != null) {
                            try {
                                btnCreateFeed.setVisibility(View.GONE);
                                GoneBottomTab();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        currentPageComment = 1;
                        addPostFile = null;
                        postDataList.clear();

                        itemCount = 0;
                        callPostDetailsAPI(false, true);

                        objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 5000, 0);
                        objectanimator1.setDuration(500L);
                        objectanimator1.start();

                        isClick = true;
                        textViewBackgroundFeeds.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Report button on a post: records the row in pos, marks the target as a post, and shows the
     * sheet after 100 ms with the tab bar hidden.
     */
    View.OnClickListener onClickViewListenerReport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            isComment = false;


            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    GoneBottomTab();
                    slideUp.show();
                    textViewBackground1.setVisibility(View.VISIBLE);

                }
            }, 100);
        }
    };
    /**
     * Opens the activity view for the user's own posts only, compared through idUser and
     * Config.currentUserId. It clears Config.selectedUserProfileIdHashMap and sets Config.count to
     * 1 first. Offline, the internet dialog is shown.
     */
    View.OnClickListener onClickListenerView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!(feedList.size() > 0)) {
                return;
            }

            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            if ((feedList != null) && (feedList.size() > pos)) {
                String id_post = feedList.get(pos).getIdPost() + "";
                if (feedList.get(pos).getIdUser().equalsIgnoreCase(Config.currentUserId)) {

                    if (Utils.isConnected(getActivity())) {
                        Config.selectedUserProfileIdHashMap.clear();
                        Config.count = 1;
                        if (mFragmentNavigation != null)
                            mFragmentNavigation.pushFragment(new ViewActivityFragment(id_post));
                    } else {
                        Utils.showInternetDialog(getActivity(), "", "");
                    }

                }
                if (!Utils.isConnected(mContext)) {
                    Utils.showInternetDialog(mContext, "", "");
                }

            }
        }
    };

    /**
     * Opens a file attachment. The extension is taken from the last '.' of the display name, so
     * "Notes.PDF" gives ".pdf" after lower-casing. The original file name is passed to openFile.
     * Views gathered in Utils.mylist are then sent.
     */
    View.OnClickListener onClickViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

                if ((feedList != null) && (feedList.size() > pos)) {
                    if (feedList.get(pos).getPost_media() != null && feedList.get(pos).getPost_media().size() > 0
                            && feedList.get(pos).getPost_media().get(0).getDisplay_file_name().lastIndexOf(".") >= 0) {
                        String extension = feedList.get(pos).getPost_media().get(0).getDisplay_file_name()
                                .substring(feedList.get(pos).getPost_media().get(0).getDisplay_file_name().lastIndexOf("."));
                        openFile(extension.toLowerCase(),
                                feedList.get(pos).getPost_media().get(0).getDisplay_file_name(),
                                feedList.get(pos).getPost_media().get(0).getOg_file_name());
                    }
                    callFeedView(Utils.mylist);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Delete button on a post: records pos and asks for confirmation before the request.
     */
    View.OnClickListener onClickViewListenerDeletePost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            if (!((feedList != null) && (feedList.size() > pos))) {
                return;
            }

            showDeletePostDialog(getActivity(), feedList.get(pos).getIdPost() + "", "Delete.",
                    "Are you sure you want to delete this post?");
        }
    };

    /**
     * Delete button on a comment row: the row index goes into posDelete, which the success
     * listener removes after the server confirms.
     */
    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            posDelete = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            showDialog(posDelete, "Delete Comment.", "Are you sure you want to delete this comment?", mContext);

        }
    };

    /**
     * Report button on a comment: marks the target as a comment at posDelete and shows the sheet
     * after 100 ms.
     */
    View.OnClickListener itemClickListenerReportComment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isComment = true;

            posDelete = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideUp.show();
                    textViewBackground1.setVisibility(View.VISIBLE);
                    GoneBottomTab();

                }
            }, 100);

        }
    };

    /**
     * Only logs; Loaded ends with the value it had in both branches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !Loaded) {
            Log.e("feed", "oncreate");
            Loaded = false;
        } else if (isVisibleToUser && Loaded) {
            Log.e("feed", "oncreate");
            Loaded = true;

        }
    }


    boolean Loaded = false;

    /**
     * Dispatches picker and camera results by request code, and only on RESULT_OK. Send is turned
     * green and clickable after any result, including a cancelled one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICKIMAGE_REQUEST_CODE) {
                onSelectFromGalleryResult(data);

            } else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
                onCaptureImageResult(data, file);

            } else if (requestCode == PICKFILE_REQUEST_CODE) {

                OnFileSelectionfromDocument(data);
            }
        }

        btnSend.setBackgroundResource(R.drawable.btn_border_green);
        btnSend.setTextColor(getResources().getColor(R.color.theme_green));
        btnSend.setClickable(true);
    }


    /**
     * Only the storage request code is handled; a grant opens the bottom photo picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setSingleShowButton();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }


    /**
     * Reads context, arguments and database helper again, then registers the connectivity
     * receiver, which onHiddenChanged and onDestroy unregister.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mBundle = getArguments();
        mDBHelper = new DataBaseHelper(mContext);

        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads the feed once when connectivity arrives while nothing is loaded and no resume has run
     * yet. Any other broadcast sets ifResume, so later broadcasts do not reload.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (HomeActivity.getConnectivityStatus(context).contains("Connected")
                    && feedList.size() == 0 && !ifResume) {
                onResume();
            } else {
                ifResume = true;
            }
        }
    };
    /**
     * Failure of a comment post: the shared handler hides the spinner, Send comes back for a
     * retry, and the comment count raised by btnSend is lowered again.
     */
    private final Response.ErrorListener errorListenerComment = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            errorListener.onErrorResponse(error);
            btnSend.setVisibility(View.VISIBLE);
            if (feedList != null && feedList.size() > pos) {
                try {
                    int count = Integer.parseInt(feedList.get(pos).getCommentCount());
                    feedList.get(pos).setCommentCount("" + (count - 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Shared failure handler: hides the small spinner. The branches by error type do nothing.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarrv.setVisibility(View.GONE);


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
     * Failure of feed, suggestion and view requests: hides the centre spinner and shows the
     * empty-feed view when feedList is empty.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(feedList);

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
     * Group of the open post, used to limit mention suggestions; empty when no panel is open.
     */
    String idGroupSuggestion = "";
    /**
     * True while the open post is of type QA; the composer then hides the camera and keeps Send
     * visible.
     */
    boolean isAnonymous = false;
    PostDetailModelData postDetailModelData;
    /**
     * Set by onResume and by the connectivity receiver; once true, the receiver no longer calls
     * onResume.
     */
    boolean ifResume = false;

    /**
     * Rebuilds every suggestion list and a new adapter from the reply, so index i means the same
     * user in each list. A user gives the name "First Last\n(email)" and the map entry "(email)"
     * to id, which onItemClick reads back. The local feedList here shadows the field.
     */
    public Response.Listener<String> successListenerUserMentionSuggetion = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    new ResponseParser();
                    ResponseParser responseParser = ResponseParser.getInstance();
                    ArrayList<UserDataSuggetion> feedList = responseParser.getUserDetailDataList(jsonObject).getData();
                    if (feedList != null) {
                        MemberListDatabaseName = new ArrayList<>();
                        MemberListDatabaseImage = new ArrayList<>();
                        MemberListDatabaseOgImage = new ArrayList<>();

                        MemberListDatabaseUserID = new HashMap<>();
                        MemberListDatabaseUserEmailID = new ArrayList<>();

                        listViewItems = new ArrayList<AddMemberObject>();

                        if (!feedList.isEmpty() && feedList != null && feedList.size() > 0) {


                            for (int i = 0; i < feedList.size(); i++) {

                                MemberListDatabaseImage.add(feedList.get(i).getUser_profile_image());
                                MemberListDatabaseOgImage.add(feedList.get(i).getUser_profile_og_image());
                                MemberListDatabaseName.add(feedList.get(i).getFirst_name() + " " + feedList.get(i).getLast_name() + "\n(" + feedList.get(i).getEmail() + ")");
                                MemberListDatabaseUserID.put("(" + feedList.get(i).getEmail() + ")", feedList.get(i).getId_user() + "");
                                MemberListDatabaseUserEmailID.add(feedList.get(i).getEmail());
                                listViewItems.add(new AddMemberObject(1, feedList.get(i).getFirst_name() + " " + feedList.get(i).getLast_name() + "\n(" + feedList.get(i).getEmail() + ")", feedList.get(i).getUser_profile_image(), feedList.get(i).getUser_profile_og_image()));
                            }
                        }

                        adapter = new AutoSuggestAdapterUser(mContext,
                                R.layout.list_view_row, listViewItems,
                                MemberListDatabaseName, MemberListDatabaseUserEmailID, MemberListDatabaseOgImage);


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

    /**
     * Asks for users matching the typed text, limited to the group; a null id or the text "null"
     * becomes an empty group. The two self-assignments change nothing. Offline, a toast is shown
     * on each keystroke.
     */
    private void callUserMentionSuggetionAPI(String data, String idGroupSuggestion) {
        isRefresh = isRefresh;
        showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            if (idGroupSuggestion == null || idGroupSuggestion.equalsIgnoreCase("null")) {
                idGroupSuggestion = "";
            }

            APICommunicator communicator = new APICommunicator();
            communicator.callUserMentionSuggetionAPI(mContext, data, idGroupSuggestion, successListenerUserMentionSuggetion, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);

        }
    }

    /**
     * Reply to a view-count request; it is only logged.
     */
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                Log.e("json", "" + jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Reports post views for one id or a comma list. One trailing comma is removed first, so
     * "12,15," is sent as "12,15". Utils.mylist is emptied before sending, so the same ids are not
     * sent twice. An empty string sends nothing.
     */
    private void callFeedView(String feedID) {
        try {
            if (Utils.isConnected(mContext)) {
                if (feedID.length() > 0) {
                    if (feedID.endsWith(",")) {
                        feedID = feedID.substring(0, feedID.length() - 1);
                    }
                    APICommunicator communicator = new APICommunicator();
                    Utils.mylist = "";
                    communicator.callViewFeeds(mContext, feedID, successListenerViewFeed, errorLoginListener);
                }
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the bottom photo picker with a peek height of the screen height minus 160 dp. On a
     * 1920 px screen at density 3 that is 1920 - 480 = 1440 px. A picked image becomes the comment
     * attachment and its preview replaces the camera button with Send.
     */
    private void setSingleShowButton() {
        Resources r = getResources();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        screenHeight = screenHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, r.getDisplayMetrics());

        new TedBottomPicker.Builder(getActivity())
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        Log.d("ted", "uri: " + uri);
                        Log.d("ted", "uri.getPath(): " + uri.getPath());
                        selectedUri = uri;

                        String filePathSelect = null;
                        try {

                            // Resolves the content Uri to a file path; if resolving fails the path
                            // is null.
                            filePathSelect = Utils.getPath(mContext, selectedUri);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                        final File photoFile = new File(filePathSelect);

                        addPostFile = photoFile;

                        lcI.bringToFront();
                        iv_image.bringToFront();

                        iv_image.setVisibility(View.VISIBLE);
                        iv_image_can.bringToFront();
                        iv_image_can.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.VISIBLE);
                        mGlideRequestManager = Glide.with(getActivity());

                        // The Glide load is posted so it runs after the visibility changes above
                        // have taken effect; iv_image is looked up again from the root view first.
                        iv_image.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_image = (ImageView) mRootView.findViewById(R.id.iv_image);
                                iv_image.setImageBitmap(null);
                                mGlideRequestManager.load(uri).into(iv_image);
                                lcI.setBackgroundColor(getResources().getColor(R.color.black));

                                btnCamera.setVisibility(View.GONE);
                                btnSend.setVisibility(View.VISIBLE);

                            }
                        });


                    }
                })
                .setSelectedUri(selectedUri)
                .setPeekHeight(screenHeight)
                .showTitle(true)
                .setCameraTileBackgroundResId(R.color.black)
                .setGalleryTileBackgroundResId(R.color.black)
                .setTitle("Photo")
                .create()
                .show(getFragmentManager());
    }

    /**
     * Gallery result: loads the bitmap, inserts it into MediaStore to get a content Uri, and reads
     * that row's DATA path as the file to upload. Each pick therefore adds a copy to the device
     * gallery.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;

        if (data != null && data.getData() != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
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
        Uri uri = getImageUri(mContext, bm);

        String strDirectory = new File(getRealPathFromURI(uri)).getAbsolutePath();

        final File photoFile = new File(strDirectory);
        addPostFile = photoFile;
        iv_image.setImageBitmap(bm);
        lcI.bringToFront();
        iv_image.bringToFront();

        iv_image.setVisibility(View.VISIBLE);
        iv_image_can.bringToFront();
        iv_image_can.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }

    /**
     * Camera result. Below API 23 the image comes back in the intent: a data Uri is rotated 90
     * degrees for the preview and a thumbnail extra is not, and the preview is set after 500 ms.
     * The upload file is the unrotated bitmap saved through MediaStore. On 23+ the photo is read
     * from /CK under the static fileName set before launch.
     */
    private void onCaptureImageResult(Intent data, Uri fileUri) {
        File photoFile = null;
        Bitmap bitmap = null;
        btnCamera.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT < 23) {

            Bitmap bm = null;
            if (data != null && data.getData() != null) {
                try {
                    bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

                    Matrix matrix = new Matrix();

                    matrix.postRotate(90);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
                    final Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    bitmap = rotatedBitmap;

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    bm = (Bitmap) data.getExtras().get("data");

                    Matrix matrix = new Matrix();
                    matrix.postRotate(0);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
                    final Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

                    bitmap = rotatedBitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            final Bitmap finalRotatedBitmap = bitmap;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        iv_image.setImageBitmap(finalRotatedBitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);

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

            Uri uri = getImageUri(getActivity(), bm);
            String strDirectory = new File(getRealPathFromURI(uri)).getAbsolutePath();
            photoFile = new File(strDirectory);
            addPostFile = photoFile;
        } else {

            photoFile = new File(Environment.getExternalStorageDirectory() + "/CK", fileName);
            addPostFile = photoFile;

        }

        lcI.bringToFront();
        iv_image.bringToFront();

        iv_image.setVisibility(View.VISIBLE);
        iv_image_can.bringToFront();
        iv_image_can.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts a picked document only if its name ends in .png, .jpg, .jpeg or .bmp (any case) and
     * the file exists; it then hides the text box and camera and shows the image row with its
     * delete button.
     */
    private void OnFileSelectionfromDocument(Intent data) {
        Uri uri = data.getData();

        Log.d("MyApp", "File Uri: " + uri.toString());
        String filePath = null;

        try {
            // Get the file path from the URI
            filePath = Utils.getPath(mContext, uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        Log.d("MyApp", "File Path: " + filePath);

        // Get the File object from the path
        File file = new File(filePath);
        String subString = file.getName().substring(file.getName().lastIndexOf("."));


        if ((subString.equalsIgnoreCase(".png") || subString.equalsIgnoreCase(".jpg") || subString.equalsIgnoreCase(".jpeg") || subString.equalsIgnoreCase(".bmp"))
                && file.exists()) {
            BitmapFactory.decodeFile(file.getAbsolutePath());

            btnCamera.setVisibility(View.INVISIBLE);
            etComment.setVisibility(View.INVISIBLE);
            llImage.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
            addPostFile = new File(filePath);
        }
    }

    /**
     * Saves the bitmap into the device's media store with the title "Title" and returns the
     * content Uri it reports.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Reads the DATA column of the first row for the Uri, which for media-store images is the file
     * path; the cursor is closed even if reading fails.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }


    /**
     * Rewrites the composer text so each encoded tag shows as image chips while the hidden text
     * keeps the encoding. For " @**42!!Ann_Lee# " the first chip, drawn as "Ann", covers "
     * @**42!!Ann_" and the second, drawn as "Lee", covers "Lee# ". Plain words are appended with
     * spaces around them. Both the '#' deletion path and mention picks build their result through
     * here.
     */
    public void setTagString(String myData, int selectionCount) {

        canChange = false;
        // A space is put before each '@' so a tag glued to a word splits off as its own word; runs
        // of spaces are then squeezed and the text split on single spaces.
        myData = myData.replace("@", " @");
        String temp2 = myData.replace("   ", " ").replace("   ", " ").replace("  ", " ").trim();
        String array[] = temp2.split(" ");
        for (int j = 0; j < array.length; j++) {
            String strData = "";
            if (j == 0) {
                strData = array[j] + " ";
            } else {
                strData = " " + array[j] + " ";
            }

            if (!(strData.startsWith(" @") || strData.startsWith("@"))) {

                tot = tot.append("" + strData);
                etComment.setText(tot);


            } else {
                TextView tv =
                        null;
                TextView tv2 =
                        null;

                // Strips '@' and '#' and splits on "!!": the first part is "**<id>" and the second
                // the underscore-joined name, whose pieces become the chip labels.
                String myMessage = strData.replace("@", "").replace("#", "");
                String groupNameArr[] = myMessage.split("!!");
                String originalNameNew = "";
                if (groupNameArr.length > 1) {
                    originalNameNew = groupNameArr[1].replace("**", "");
                } else {
                    originalNameNew = groupNameArr[0].replace("**", "");
                }


                String myName = groupNameArr[0];
                int length = myName.length();


                // Marks the first '_' position with '$' so that, after the split on '_', the first
                // piece keeps its underscore once '$' becomes '_' again; the first chip then
                // covers the id and the first name with the underscore.
                String taggedData = strData.replace("_", "$_");


                String myData1[] = (taggedData.contains("_"))
                        ? taggedData.split("_")
                        : taggedData.split("_");


                myData1[0] = myData1[0].replace("$", "_");
                String myData2[] = (originalNameNew.contains("_"))
                        ? originalNameNew.split("_")
                        : originalNameNew.split("_");

                SpannableStringBuilder sb = null;


                if (myData1[0] != null) {
                    sb = new SpannableStringBuilder(myData1[0] + "");
                } else {
                    sb = null;
                }
                SpannableStringBuilder sb2b;


                if ((myData1.length == 2) && (myData1[1] != null)) {

                    sb2b = new SpannableStringBuilder(myData1[1] + "");
                } else {
                    sb2b = null;
                }

                SpannableStringBuilder sb2;

                SpannableStringBuilder sb3;


                if (myData2[0] != null) {
                    sb2 = new SpannableStringBuilder(myData2[0] + "");
                } else {
                    sb2 = null;
                }

                if ((myData2.length == 2) && (myData2[1] != null)) {

                    sb3 = new SpannableStringBuilder(myData2[1] + "");
                } else {
                    sb3 = null;
                }


                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View myView;

                if (myData2.length == 1) {
                    myView = inflater.inflate(R.layout.tag_edittext, null);
                } else {
                    myView = inflater.inflate(R.layout.tag_edittext, null);
                }
                // Each chip is a tag_edittext view laid out at its natural size and drawn into a
                // bitmap; that bitmap becomes the ImageSpan drawable.
                tv = (TextView) myView;
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                tv.setText(myData2[0]);

                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tv.measure(spec, spec);
                tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

                Bitmap myBitmap = Bitmap.createBitmap(tv.getWidth(),
                        tv.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas myCanvas = new Canvas(myBitmap);
                myCanvas.translate(-tv.getScrollX(), -tv.getScrollY());
                tv.draw(myCanvas);

                tv.setDrawingCacheEnabled(true);
                Bitmap mBitmap2 = tv.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                tv.destroyDrawingCache();

                Drawable myDrawable = new BitmapDrawable(mBitmap2);
                int dwidth1 = myDrawable.getIntrinsicWidth();
                int dheight1 = myDrawable.getIntrinsicHeight();
                // isTwise doubles the chip bounds; nothing in this file sets it, so chips keep
                // their measured size.
                if (isTwise) {
                    dwidth1 = dwidth1 * 2;
                    dheight1 = dheight1 * 2;
                }

                myDrawable.setBounds(0, 0, dwidth1, dheight1);
                sb2.setSpan(new ImageSpan(myDrawable), 0, myData2[0].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                sb
                        .setSpan(
                                new ImageSpan(myDrawable),
                                0,
                                myData1[0].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tot = tot.append(sb);
                etComment.setText(tot);


                // Only names with at least two parts after '_' get a second chip; a single-part
                // name such as after a '#' deletion shows one chip.
                if (myData2.length > 1) {

                    myView = inflater.inflate(R.layout.tag_edittext, null);
                    tv2 = (TextView) myView;
                    tv2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));


                    tv2.setText(myData2[1]);

                    int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // Use the width specification
                    tv2.measure(spec1, spec1);

                    // Layout our TextView
                    tv2.layout(0, 0, tv2.getMeasuredWidth(), tv2.getMeasuredHeight());

                    // Create the Bitmap
                    Bitmap myBitmap1 = Bitmap.createBitmap(tv2.getWidth(),
                            tv2.getHeight(), Bitmap.Config.ARGB_8888);

                    // Create a Canvas, and use it to draw the TextView's contect to the
                    // Bitmap
                    Canvas myCanvas1 = new Canvas(myBitmap1);

                    myCanvas1.translate(-tv2.getScrollX(), -tv2.getScrollY());
                    tv2.draw(myCanvas1);

                    tv2.setDrawingCacheEnabled(true);

                    Bitmap mBitmap3 = tv2.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                    tv2.destroyDrawingCache();
                    Drawable myDrawable1 = new BitmapDrawable(mBitmap3);
                    int dwidth2 = myDrawable1.getIntrinsicWidth();
                    int dheight2 = myDrawable1.getIntrinsicHeight();
                    if (isTwise) {
                        dwidth2 = dwidth2 * 2;
                        dheight2 = dheight2 * 2;
                    }
                    myDrawable1.setBounds(0, 0, dwidth2, dheight2);
                    try {
                        sb3.setSpan(new ImageSpan(myDrawable1), 0, myData2[1].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {

                        sb2b.
                                setSpan(new ImageSpan(myDrawable1), 0,
                                        myData1[1].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        tot = tot.append(sb2b);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    etComment.setText(tot);


                }
            }
        }

        // Uses the field selectionCount, not the parameter of the same name. The cursor moves to
        // that index when any '#' (char 35) lies at an index from 1 up to it; when it is 0 the
        // cursor goes to the end.
        for (int k = this.selectionCount; k > 0; k--) {
            if (etComment.getText().toString().length() > k) {
                if (etComment.getText().toString().charAt(k) == (char) 35) {
                    try {
                        etComment.setSelection(this.selectionCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (this.selectionCount == 0) {
            etComment.setSelection(etComment.getText().length());
        }

    }

    /**
     * Sends any post views still gathered in Utils.mylist when the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        callFeedView(Utils.mylist);
    }

    /**
     * Reload hub called by lifecycle, refresh, delete and login paths. When returning from a photo
     * viewer (isImageClick) or the report screen (isCancelCreatePost) it skips loading and clears
     * both flags after 2 s. Otherwise it shows the cached posts and, when Utils.isRefresh is set,
     * resets paging and requests page 1.
     */
    @Override
    public void onResume() {
        try {
            ifResume = true;
            iCount = 0;


            if (!isImageClick && !Utils.isCancelCreatePost) {
                try {
                    getDataToDisplay();
                } catch (Exception e) {
                    // A "no such" table error means the local database lacks its tables;
                    // CreateDatabase copies in the bundled one and calls onResume again.
                    if (e.toString().contains("no such")) {
                        CreateDatabase();
                    }
                    e.printStackTrace();
                }
                if (Utils.isRefresh) {
                    setupLoadingView();

                    currentPage = 1;
                    currentPageComment = 1;
                    feedList.clear();
                    isLoading = true;
                    itemCount = 0;
                    if (Utils.isConnected(getActivity())) {
                        if (mBundle == null) {
                            // The general feed shows the full loading view only when the cache was
                            // empty; the group feed always shows it.
                            callFeedListAPI(false, isProgressDisplay);
                            feedList.clear();
                        } else {
                            mGroupId = mBundle.getInt(AppConstant.INTENT_GROUP_ID);
                            callMemberFeedListAPI(false, true);
                        }
                    }
                }
            } else {

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            Utils.isCancelCreatePost = false;
                            isImageClick = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);


            }

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Flags and strings recorded by the composer handlers; isTwise doubles chip sizes in
     * setTagString.
     */
    boolean isSendCliek = false;
    boolean canChange = true;
    String befoteStr = "";
    String afterStr = "";
    String resString = "";
    boolean isTwise = false;

    /**
     * Downloads a feed attachment into CKDoc on external storage and opens it when done. The
     * arguments are the display file name, the download URL and the type key for view(). A file
     * already present under the same name is downloaded again, since another attachment may
     * share the name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * The dialog is created together with the task, so each DownloadFile must be created while
         * mContext is set and on the UI thread.
         */
        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName, type;


        @Override
        protected Void doInBackground(String... strings) {
            fileName = strings[0];
            String fileUrl = strings[1];
            type = strings[2];

            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File pdfFile = new File(folder.getAbsolutePath(), fileName);//Create Output file in Main File
            // A name resolving outside CKDoc, such as "../x.pdf", stops the download;
            // onPostExecute still calls view, which repeats the check and returns.
            if (!isInsideFolder(folder, pdfFile)) {
                return null;
            }
            //create new file if not exist, or again if a failed download left it empty
            if (!pdfFile.exists() || pdfFile.length() == 0) {
                try {
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A failed download is only logged; view still runs and opens whatever file is on
            // disk.
            try {
                FileDownloader.downloadFile(fileUrl, pdfFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Document Opening...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // view runs on the UI thread after the download ends, with the same file name and type
            // key.
            view(fileName, type);
        }


    }

    /**
     * Chooses how to open an attachment by its lower-cased extension. Images open in
     * PhotoDisplayActivity and most documents are downloaded, then opened by type. .docx is opened
     * as "doc", .xlsx as "xls" and .pptx as "ppt". .numbers shows a toast, and .key, .pps and any
     * extension not listed do nothing.
     */
    private void openFile(String extenion, String displayFilenameWithExtension, String ogFileName) {

        String imageUrl = "";
        Intent intent;
        String url;
        switch (extenion) {

            case ".rtf":

                try {


                    download(displayFilenameWithExtension, ogFileName, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".doc":
                try {

                    String item = ogFileName;
                    // For doc, docx, png, jpeg and jpg the original name holds a markup fragment;
                    // the URL is cut from the first "http" to the end of the extension before
                    // "'>". The +3 or +4 is the length of "doc"/"png"/"jpg" or "docx"/"jpeg". The
                    // result is then URL-decoded.
                    item = item.substring(item.indexOf("http"), item.indexOf("doc'>") + 3);
                    item = URLDecoder.decode(item);
                    imageUrl = item;
                    download(displayFilenameWithExtension, imageUrl, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case ".docx":
                try {

                    String itemDocx = ogFileName;
                    itemDocx = itemDocx.substring(itemDocx.indexOf("http"), itemDocx.indexOf("docx'>") + 4);
                    itemDocx = URLDecoder.decode(itemDocx);
                    imageUrl = itemDocx;

                    download(displayFilenameWithExtension, imageUrl, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".pages":
                try {

                    String itemPage = ogFileName;
                    download(displayFilenameWithExtension, itemPage, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case ".numbers":
                Utils.ToastCustomActivity(mContext, "No Application available to view .numbers", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));

                break;
            case ".key":

                break;
            case ".csv":

                try {


                    download(displayFilenameWithExtension, ogFileName, "csv");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ".xls":

                try {


                    download(displayFilenameWithExtension, ogFileName, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".xlsx":
                try {


                    download(displayFilenameWithExtension, ogFileName, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".png":

                intent = new Intent(mContext, PhotoDisplayActivity.class);

                Bundle bundle = new Bundle();

                url = ogFileName;
                url = url.substring(url.indexOf("http"), url.indexOf("png'>") + 3);
                url = URLDecoder.decode(url);
                imageUrl = url;

                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + imageUrl);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;

            case ".jpeg":

                intent = new Intent(mContext, PhotoDisplayActivity.class);

                bundle = new Bundle();

                url = ogFileName;
                url = url.substring(url.indexOf("http"), url.indexOf("jpeg'>") + 4);
                url = URLDecoder.decode(url);
                imageUrl = url;


                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + imageUrl);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".jpg":

                intent = new Intent(mContext, PhotoDisplayActivity.class);

                bundle = new Bundle();


                url = ogFileName;
                url = url.substring(url.indexOf("http"), url.indexOf("jpg'>") + 3);
                url = URLDecoder.decode(url);
                imageUrl = url;

                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + imageUrl);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case "fo":

                break;
            case ".pps":

                break;
            case ".ppt":
                try {


                    download(displayFilenameWithExtension, ogFileName, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case ".pptx":
                try {


                    download(displayFilenameWithExtension, ogFileName, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case ".txt":
                try {


                    download(displayFilenameWithExtension, ogFileName, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ".pdf":


                try {


                    download(displayFilenameWithExtension, ogFileName, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ".wp":
                try {


                    download(displayFilenameWithExtension, ogFileName, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case ".zip":

                try {


                    download(displayFilenameWithExtension, ogFileName, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ".rar":

                try {


                    download(displayFilenameWithExtension, ogFileName, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /*
     *Download file
     */
    public void download(String fileName, String imageUrl, String type) {

        // Downloads only with storage permission; without it the permission is requested and the
        // user has to tap the attachment again after granting.
        if (checkPermission()) {
            DownloadFile downloadFile = new DownloadFile();

            downloadFile.execute(fileName, imageUrl, type);
        } else {
            checksStoragePermission();
        }
    }

    /**
     * Requests storage permission under PICKFILE_REQUEST_CODE. When a rationale is due, a dialog
     * asks first; otherwise the system prompt is requested directly.
     */
    public void checksStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PICKFILE_REQUEST_CODE);
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                }
            }
        }

    }


    /**
     * Compares canonical paths with a trailing separator, so ".../CKDoc/a.pdf" passes while
     * ".../CKDoc2/a.pdf" or a path climbing out with ".." does not. If resolving fails the answer
     * is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Simple OK/Cancel dialog; Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Opens a downloaded file from CKDoc with an app that handles its MIME type, chosen by the
     * type key from openFile. From API 24 the file is shared through a FileProvider Uri with a
     * read grant; before that a file Uri is used. If no app can open it, a toast says the file
     * stays in CKDoc.
     */
    public void view(String fileName, String type) {
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/CKDoc/" + fileName);
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), pdfFile)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", pdfFile);
        } else {
            path = Uri.fromFile(pdfFile);
        }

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
        } else if (type.equalsIgnoreCase("csv")) {
            intent.setDataAndType(path, "text/csv");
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
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Camera flow for API 23+. Without permission it requests it under CAPTURE_IMAGE_REQUEST_CODE
     * and, when no rationale is due, opens the bottom picker at once. With permission it launches
     * the camera, with output to a new /CK file whose name getOutputMediaFile stores in fileName.
     * Below 23 the camera is launched with no output Uri, so the image comes back in the result
     * intent.
     */
    public void checksCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("MyApp", "SDK >= 23");
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request camera permission");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAPTURE_IMAGE_REQUEST_CODE);

                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setSingleShowButton();
                    }
                }
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", getOutputMediaFile());
                } else {
                    file = Uri.fromFile(getOutputMediaFile());
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extra.screenOrientation",
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
        }
    }


    /**
     * True when the camera permission is granted.
     */
    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When a rationale is due, only a toast is shown; otherwise permission is requested under
     * CAMERA_PERMISSION_REQUEST_CODE.
     */
    public void requestPermissionForCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            Utils.ToastCustomActivity(mContext, "Camera permission needed. Please allow in App Settings for additional functionality", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Creates /CK on external storage when needed and returns a timestamp-named .jpg path in it,
     * storing the name in the static fileName; it returns null when the folder cannot be created.
     */
    private static File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File path = new File(Environment.getExternalStorageDirectory(), "/CK");

        // Create the storage directory if it does not exist
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        fileName = timeStamp + ".jpg";
        return new File(path.getAbsolutePath() + File.separator + timeStamp + ".jpg");
    }


    /**
     * Asks the media-parser service about a link found in a post; the reply fills Utils.map. The
     * URL is returned unchanged whether or not a request was made.
     */
    private String callMediaParserAPI(String url) {
        if (Utils.isConnected(mContext))

        {
            APICommunicator communicator = new APICommunicator();
            try {
                communicator.callMediaParser(mContext, url, successListListener, errorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Builds a full-size iframe page for a link preview and stores it in Utils.map under the
     * parsed URL. When the reply's HTML mentions "default-thumbnail", a fixed default image is
     * used instead of the reply's thumbnail. Replies with empty HTML store nothing.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    new ResponseParser();
                    ResponseParser responseParser = ResponseParser.getInstance();
                    model = responseParser.getMediaParserModel(jsonObject);

                    if ((model.getHtml() != null) && !model.getHtml().equalsIgnoreCase("")) {

                        try {
                            String summary = "<html><body>"
                                    + "<iframe src=\""
                                    + (model.getHtml().contains("default-thumbnail")
                                    ? "https://api.feedsapp.example/assets/web/img/default-thumbnail.png"
                                    : model.getThumbnail_url())
                                    + "\" width=\"100%\" height=\"100%\" frameborder=\"0\" style=\"background: #717171;\" webkitAllowFullScreen mozallowfullscreen allowFullScreen></iframe>"

                                    + "</body></html>";

                            Utils.map.put(model.getUrl(), summary);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Asks for storage, then camera permission, one per tap, under request code 999, which no
     * handler here acts on. Once both are granted it shows a Take/Choose dialog; taking a photo
     * launches the camera with no output Uri, and choosing opens an image chooser.
     */
    public void selectImage() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 999);
            } else {
                final CharSequence[] items = {"Take a Photo", "Choose from Library",
                        "Cancel"};

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);

                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take a Photo")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra("android.intent.extra.screenOrientation",
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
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


    /**
     * Requests page currentPage of the general feed. isRefresh tells successListener whether to
     * append; the full loading view appears only when showProgress is true and it is not already
     * showing. Offline, a toast is shown.
     */
    private void callFeedListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            progressBarCenter.setVisibility(View.VISIBLE);

            if (Utils.isConnected(mContext)) {
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator communicator = new APICommunicator();
                communicator.callGetFeedListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Same as callFeedListAPI for the group in mGroupId.
     */
    private void callMemberFeedListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            progressBarCenter.setVisibility(View.VISIBLE);

            if (Utils.isConnected(mContext)) {
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator communicator = new APICommunicator();
                communicator.callGetGroupFeedListAPI(getActivity(), "" + mGroupId, "" + currentPage, successListener, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Handles every feed page reply. A page-1 reply replaces the cached posts table. For private
     * or secret groups where the user is not a member, the private-group view is shown. Status 0
     * starts an automatic login and any other non-positive status sets the footer to "No more
     * post...". An empty page gives a blank footer.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            onItemsLoadComplete();
            try {
                Log.e("MemberFeed-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    ResponseParser responseParser = ResponseParser.getInstance();
                    FeedModel feedModel = responseParser.getFeedList(jsonObject);

                    FeedDetailModel feedDetailModel = responseParser.getFeedDetailList(jsonObject);
                    // lastPage is the open post's last comment page (the Load more check); a feed page leaves it
                    ArrayList<FeedData> feedsListLocal = feedModel.getData();

                    if (feedModel.getCurrentPage() == 1) {
                        mDBHelper.DeleteData("posts");
                        postDataListObject.clear();
                        InsertDatabase(feedsListLocal);
                    }



                    progressBarCenter.setVisibility(View.GONE);
                    progressBarrv.setVisibility(View.GONE);


                    if (feedDetailModel.getGroup_type() != null && (feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec"))
                            && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(feedList);

                    } else {
                        if (feedsListLocal != null) {
                            if (!feedsListLocal.isEmpty()) {

                                // Page 1 (first page or reload) starts the list again and builds a
                                // new adapter; a later page appends to the current one. The page
                                // number is read from the reply: a page-1 reply that arrives after
                                // the next page was asked for is not appended a second time.
                                if (feedModel.getCurrentPage() == 1) {
                                    feedList.clear();
                                    iCount = 0;
                                }
                                feedList.addAll(feedsListLocal);
                                if (!isRefresh || feedModel.getCurrentPage() == 1) {
                                    setupFeed(feedsListLocal);
                                } else {
                                    feedAdapter.addItemsToList(feedsListLocal);
                                    rvFeed.getRecycledViewPool().clear();
                                    bookendAdapter.notifyDataSetChanged();
                                }
                                // Scans only posts not yet scanned and asks for a preview of the
                                // first link in each; iCount rises once per post scanned.
                                for (int i = iCount; i < feedList.size(); i++) {
                                    iCount += 1;

                                    if ((feedList.get(i).getPostText() != null) && !feedList.get(i).getPostText().equalsIgnoreCase("")) {
                                        String urlArray[] = FeedsFragment.extractLinks(feedList.get(i).getPostText());
                                        String url = "";
                                        if (urlArray.length > 0) {
                                            url = urlArray[0];

                                            if (url.contains("HTTP") || url.contains("http") || url.contains("www") || url.contains("WWW")) {
                                                try {

                                                    callMediaParserAPI(url);


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!mProgressLayout.isContent()) {
                                    mProgressLayout.showContent();
                                }
                            } else {
                                setGridFooterStatus("", false, false);
                            }
                        } else {
                            progressBarCenter.setVisibility(View.GONE);
                            progressBarrv.setVisibility(View.GONE);
                        }
                    }
                    if (feedDetailModel.getGroup_type() != null && (feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec"))
                            && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(feedList);

                    } else {
                        setEmptyView(feedList);
                    }
                } else if (jsonObject.getInt("response_status") == 0) {
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("No more post...", false, false);

                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };

    /**
     * Logs in again silently, posting the stored unique key, the device id and the Firebase token
     * to the auto-login endpoint. The token is fetched first if none is cached. A successful reply
     * reloads the feed.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            if (Utils.refreshedToken == null) {
                Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();
            }
            ResponseParser responseParser = new ResponseParser();
            CustomRequest jsonReq = new CustomRequest(mContext, getActivity(), Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login", getClass(),
                    null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken),
                    successListener(),
                    errorLoginListener());
            RequestQueue requestQueue = Volley.newRequestQueue(mContext,
                    ApplicationController.httpStack);
            requestQueue.add(jsonReq);
        }
    }

    /**
     * The reply is parsed into the class passed to CustomRequest; any non-null result marks the
     * user as logged in and reloads the feed from page 1.
     */
    private Response.Listener<FeedsFragment> successListener() {
        return new Response.Listener<FeedsFragment>() {
            @Override
            public void onResponse(FeedsFragment userModel) {
                if (userModel != null) {
                    try {
                        mPreferences.setLogin(true);
                        Utils.isRefresh = true;
                        onResume();
                        onItemsLoadComplete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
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
    }

    /**
     * Reads every cached post into postDataListObject and shows it with a new feed adapter and
     * footer while the network page loads. Numeric columns are stored as text and parsed back with
     * Integer.parseInt. An empty table sets isProgressDisplay so the first request shows the
     * loading view.
     */
    private void getDataToDisplay() throws JSONException {
        Cursor res = mDBHelper.getAllData("posts");
        if (res != null && res.getCount() > 0) {
            res.moveToFirst();
            isProgressDisplay = false;
            postDataListObject.clear();
            for (int i = 0; i < res.getCount(); i++) {
                String mediaJson = res.getString(res.getColumnIndex("post_media"));
                ArrayList<PostMediaMultipleImages> postMedia = null;
                if (mediaJson != null && !mediaJson.trim().equalsIgnoreCase("")) {
                    postMedia = ResponseParser.getInstance().getPostMedia(mediaJson);
                }
                //Add to list
                postDataListObject.add(new FeedData(Integer.parseInt(res.getString(res.getColumnIndex("id_post"))),
                        Integer.parseInt(res.getString(res.getColumnIndex("id_user"))),
                        res.getString(res.getColumnIndex("post_text")),
                        res.getString(res.getColumnIndex("post_type")),
                        Integer.parseInt(res.getString(res.getColumnIndex("likes"))),
                        Integer.parseInt(res.getString(res.getColumnIndex("comment_count"))),
                        Integer.parseInt(res.getString(res.getColumnIndex("post_view_count"))),
                        postMedia,
                        res.getString(res.getColumnIndex("user_profile_image")),
                        res.getString(res.getColumnIndex("group_name")),
                        res.getString(res.getColumnIndex("section")),
                        res.getString(res.getColumnIndex("semester")),
                        Integer.parseInt(res.getString(res.getColumnIndex("activated"))),
                        res.getString(res.getColumnIndex("created_at")),
                        res.getString(res.getColumnIndex("updated_at")),
                        res.getString(res.getColumnIndex("first_name")),
                        res.getString(res.getColumnIndex("last_name"))
                ));
                res.moveToNext();
            }
        } else {
            isProgressDisplay = true;
        }
        if (res != null) {
            res.close();
        }


        setupLoadingView();

        feedAdapter = new FeedAdapter(mContext, postDataListObject, onProfilePicListener, onClickListenerImageCenter, onClickListenerImageCenter1, onClickListenerImageCenter2, onClickListenerImageCenter3, onClickListenerImageCenter4, onClickListenerImageCenterP, onClickListenerComment, onClickListenerView, onClickListenerWholeScreen, onClickViewListener, onClickViewListenerDeletePost, onClickViewListenerReport, onClickListenerwvFeedCenter, "other");
        bookendAdapter = new Bookends<FeedAdapter>(feedAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);
    }

    /**
     * Stores a page of posts in the cache table. Media go in as Gson JSON and the profile image
     * column takes the original-size image. QA posts whose author member type is non-null and not
     * "C" are stored as "Anonymous User". A row that fails to insert is logged and skipped.
     */
    private void InsertDatabase(ArrayList<FeedData> postDataList) {

        for (int i = 0; i < postDataList.size(); i++) {


            String json = "";
            Gson gson = new Gson();
            if (postDataList.get(i).getPost_media() != null) {
                json = gson.toJson(postDataList.get(i).getPost_media());
            }
            ContentValues cv = new ContentValues();
            cv.put("id_post", postDataList.get(i).getIdPost());
            cv.put("id_user", postDataList.get(i).getIdUser());
            cv.put("post_text", postDataList.get(i).getPostText());
            cv.put("post_type", postDataList.get(i).getPostType());
            cv.put("likes", postDataList.get(i).getLikes());
            cv.put("comment_count", postDataList.get(i).getCommentCount());
            cv.put("post_view_count", postDataList.get(i).getPost_view_count());
            cv.put("post_media", json);
            cv.put("user_profile_image", postDataList.get(i).getUser_profile_og_image());
            cv.put("group_name", postDataList.get(i).getGroupName());
            cv.put("section", postDataList.get(i).getSection());
            cv.put("semester", postDataList.get(i).getSemester());
            cv.put("activated", postDataList.get(i).getPost_view_count());
            cv.put("created_at", postDataList.get(i).getCreatedAt());
            cv.put("updated_at", postDataList.get(i).getUpdatedAt());
            if (postDataList.get(i).getPostType().equalsIgnoreCase("QA")
                    && postDataList.get(i).getMember_type() != null && !postDataList.get(i).getMember_type().equalsIgnoreCase("C")
                    ) {
                cv.put("first_name", "Anonymous");
                cv.put("last_name", "User");
            } else {
                cv.put("first_name", postDataList.get(i).getFirstName());
                cv.put("last_name", postDataList.get(i).getLastName());
            }
            //Database related function..................

            try {
                mDBHelper.insertData("posts", cv);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Deletes the local database file and copies the bundled asset in its place, then calls
     * onResume to read the cache again; a failed copy ends here.
     */
    private void CreateDatabase() {
        //Database related function..................
        try {
            mDBHelper = new DataBaseHelper(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        File file = getActivity().getDatabasePath("vado2.sqlite");

        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            boolean isCopied = copyDatabase(getActivity());
            if (isCopied == true) {
                onResume();

            }
        }
    }

    // copy database from assets to the app's database folder
    private boolean copyDatabase(Context context) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(
                    "vado2.sqlite");
            String outFileName = context.getDatabasePath("vado2.sqlite").getPath();
            outputStream = new FileOutputStream(outFileName);
            // Copies the asset in 1 KB chunks until read returns no more bytes.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Expands the create button into the sheet; onFabAnimationEnd then opens the create-post
     * screen and folds the button back.
     */
    public void FloatingActionButtonClickFeed() {
        mSheetLayout.expandFab();
    }

    @Override
    public void onFabAnimationEnd() {
        if (Utils.isConnected(mContext)) {
            if (mFragmentNavigation != null)
                mFragmentNavigation.pushFragment(new CreatePostActivityFragment("home", "", "", ""));
        } else {
            Utils.showInternetDialog(mContext, "", "");
        }
        mSheetLayout.contractFab();
    }

    /**
     * Shows the host's tab bar after 300 ms. Since GoneBottomTab waits 1 ms, when both are called
     * together the show runs last and the bar ends up visible.
     */
    public void VisibleBottomTab() {
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        (((HomeActivity) getActivity()).getTabLayout()).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the host's tab bar after 1 ms, so a show posted at the same moment by VisibleBottomTab
     * still wins.
     */
    public void GoneBottomTab() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        (((HomeActivity) getActivity()).getTabLayout()).setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry points that push another fragment through the static mFragmentNavigation; they
     * do nothing when it is null.
     */
    public static void callDetail(String title, String groupCat, String groupId, String fromSubCat, int groupType) {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(new GroupsDetailsFragment(title, groupCat, groupId, fromSubCat, groupType));
        }
    }

    public static void callProfileFromWeb(String innerDataGroup) {
        try {
            if (mFragmentNavigation != null) {
                mFragmentNavigation.pushFragment(new UserProfileSubFragment(innerDataGroup));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shown again: resets the toolbar and registers the connectivity receiver. Hidden: unregisters
     * it, logging the error when it was not registered. Either way, returning from the create-post
     * screen (Utils.isFromCreatePost) reloads the feed from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);

        if (!hidden) {

            try {
                ChangeTop();


                try {
                    Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


        } else {

            try {

                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }

        try {
            if (Utils.isFromCreatePost == true) {
                Utils.isFromCreatePost = false;
                Utils.isRefresh = true;
                onResume();
                btnNewNotification.setVisibility(View.GONE);
                Utils.isCancelCreatePost = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the host toolbar for this screen and hides the keyboard. The toolbar and, from API
     * 21, the status bar fade from Utils.colorFrom to theme_blue over 500 ms.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(true);
        ((HomeActivity) getActivity()).updateToolbarTitle("Groups");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);

        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }

        try {

            (((HomeActivity) getActivity()).getTabLayout()).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_blue));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int color = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        });
        colorAnimation.start();

    }

    /**
     * Unregisters the connectivity receiver; when it was never registered the exception is logged
     * and destruction goes on.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
