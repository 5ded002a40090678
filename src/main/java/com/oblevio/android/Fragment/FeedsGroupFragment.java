/*
 * Shows one group's post feed and, for a chosen post, a comment panel that is animated into view
 * over it. Feed pages come from callGetGroupFeedListAPI through successListener, which rebuilds or
 * extends FeedAdapter and sends the first link of each new post to callMediaParserAPI; scrolling
 * near the end requests the next page. Opening a post's comments sets pos, clears postDataList and
 * calls callPostDetailsAPI, whose replies prepend older pages. The comment box builds @-mentions
 * through callUserMentionSuggetionAPI and setTagString, and callAddPostComment sends the text or
 * an attached image. Shared fields such as pos, feedList, postDataList, currentPage,
 * currentPageComment and Utils.isRefresh tie these flows together, and onResume reloads page one
 * whenever Utils.isRefresh is set.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Activity.CreateReportActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.PhotoDisplayActivityMulti;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.FeedAdapter;
import com.oblevio.android.Adapter.PostDetailCommentAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.FeedGroupModel;
import com.oblevio.android.Model.FeedModel;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.Model.PostDetailModel;
import com.oblevio.android.Model.PostDetailModelData;
import com.oblevio.android.Model.UserDataSuggetion;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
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
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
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

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Holds three flows at once: feed paging, the comment panel of the open post, and the comment
 * composer. pos links the tapped feed row to the panel and to the composer.
 */
@SuppressLint("ValidFragment")
public class FeedsGroupFragment extends BaseFragment {
    /**
     * onActivityResult passes results with this code to OnFileSelectionfromDocument, which accepts
     * only png, jpg, jpeg or bmp files.
     */
    public static final int PICKFILE_REQUEST_CODE = 22;
    /**
     * Request code for the "Choose from Library" chooser in selectImage; onActivityResult passes a
     * RESULT_OK result with it to onSelectFromGalleryResult.
     */
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    /**
     * Panel managed by slideUp. The post and comment report listeners show it, and btnReport,
     * btnCancel and textViewBackground1 hide it again.
     */
    @Bind(R.id.sliderView)
    View sliderView;
    /**
     * Feed list. setupFeed gives it a new LinearLayoutManager and bookendAdapter each time it
     * runs.
     */
    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    /**
     * Comment list of the post at pos. setupCommentList swaps in a new adapter after every page,
     * and the panel loaders set its adapter to null first so old comments vanish.
     */
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pulling on the comment list restarts comment paging for the same post without touching the
     * feed.
     */
    @Bind(R.id.swipeRefreshLayoutComment)
    SwipeRefreshLayout swipeRefreshLayoutComment;
    /**
     * Shown together with imgDelete only when OnFileSelectionfromDocument accepts an image file;
     * every other path keeps both hidden.
     */
    @Bind(R.id.llImage)
    LinearLayout llImage;
    /**
     * Preview of the image attached to the next comment. setSingleShowButton loads it with Glide,
     * and the camera and gallery paths set a bitmap.
     */
    @Bind(R.id.iv_image)
    ImageView iv_image;
    /**
     * Tapping it drops addPostFile and hides the preview; see its listener in onCreateView.
     */
    @Bind(R.id.iv_image_can)
    ImageView iv_image_can;
    @Bind(R.id.imgDelete)
    ImageView imgDelete;
    @Bind(R.id.lc)
    RelativeLayout lc;
    @Bind(R.id.lcI)
    RelativeLayout lcI;
    @Bind(R.id.lc2)
    RelativeLayout lc2;
    @Bind(R.id.llSend)
    RelativeLayout llSend;
    @Bind(R.id.btnCamera)
    TextView btnCamera;
    @Bind(R.id.btnSend)
    TextView btnSend;
    @Bind(R.id.btnCreateFeed)
    FloatingActionButton btnCreateFeed;
    @Bind(R.id.btnCan)
    TextView btnCan;
    /**
     * Comment box with mention suggestions. Its Editable keeps raw mention markup of the form
     * @**<id>!!<name># under image spans, and callAddPostComment reads that raw text.
     */
    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;
    /**
     * Container moved by objectanimator1 on translationY. Moving from 5000 to 0 opens the comment
     * panel, and moving to 10000 closes it.
     */
    @Bind(R.id.imageView1)
    RelativeLayout img1;
    /**
     * Replaced by a new 500 ms animator on each open or close rather than reversed, so each caller
     * fixes its own start value.
     */
    ObjectAnimator objectanimator1;
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    /**
     * Spinner for feed requests. callMemberFeedListAPI shows it, and successListener, setEmptyView
     * and setEmptyViewDetail hide it.
     */
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @Bind(R.id.textViewLine)
    TextView textViewLine;
    /**
     * Load more control above the comments. The rvFeed1 scroll listener shows it at the top while
     * older pages remain, and its click fetches currentPageComment.
     */
    @Bind(R.id.tvloadmore)
    TextView tvloadmore;
    /**
     * Switches the feed area between loading, content and error screens. Its isLoading, isContent
     * and isError checks keep the same screen from being shown twice.
     */
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;

    @Bind(R.id.btnNewNotification)
    Button btnNewNotification;


    /**
     * Set in onCreateView and again in onActivityCreated. API calls, dialogs, toasts and
     * setTagString's inflater all take it, so it must be set before any of them runs.
     */
    private Context mContext;

    /**
     * Scroll metrics of rvFeed, refreshed in setupFeed's scroll listener; firstVisibleItemPost is
     * the matching value for rvFeed1.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount,firstVisibleItemPost;
    private LoadingView mLoadingView;
    /**
     * Rows of slack before the end at which the next feed page is requested. With totalItemCount
     * 20, visibleItemCount 5 and firstVisibleItem 12, 20 - 5 = 15 <= 12 + 3, so a request is sent.
     */
    private int bufferItemCount = 3;
    /**
     * isRefresh is the flag last passed to callMemberFeedListAPI. When it is true, successListener
     * appends a later page through feedAdapter; when it is false, it rebuilds the adapter.
     */
    boolean isRefresh, isRefreshPost;

    /**
     * currentPage is the feed page the next request asks for. currentPageComment is the comment
     * page the next callPostDetailsAPI asks for, and each non-empty comment reply raises it by
     * one.
     */
    private int currentPage = 1, currentPageComment = 1;
    /**
     * Last comment page reported by the latest non-empty comment reply. rvFeed1's scroll listener
     * compares it with currentPageComment - 1.
     */
    private int lastPage;
    /**
     * rvFeed item total, footer included, at the time the latest feed page was counted. It is set
     * back to 0 wherever a list is cleared, so the next rows count as new.
     */
    private int itemCount = 0;
    /**
     * True while waiting for the rows of a requested page. It starts true so the first rows to
     * arrive move currentPage on: 11 rows against itemCount 0 make isLoading false, itemCount 11
     * and currentPage 2.
     */
    private boolean isLoading = true;
    /**
     * showProgress tells callMemberFeedListAPI to show the full loading screen; showProgressPost
     * is stored by callPostDetailsAPI.
     */
    boolean showProgress,showProgressPost;
    private FeedAdapter feedAdapter;
    /**
     * Wraps feedAdapter and carries mLoadingView as a footer, so counts read from
     * linearLayoutManager include that footer row.
     */
    Bookends<FeedAdapter> bookendAdapter;
    /**
     * Wraps the comment adapter with no header or footer.
     */
    Bookends<PostDetailCommentAdapter> bookendAdapterFeeds;

    private View mRootView;
    LinearLayoutManager linearLayoutManager,linearLayoutManagerPost;
    /**
     * Group whose feed is loaded. setupFeed copies it into idGroupSuggestion for mention lookups,
     * and btnCreateFeed hands it to CreatePostActivityFragment.
     */
    String groupId;
    int group_type ;
    private PostDetailCommentAdapter groupListViewAdapter;
    private MyPreferences mPreferences;
    /**
     * Built hidden in onCreateView over sliderView. Its show and hide calls come from the report
     * listeners and the three sheet controls.
     */
    private SlideUp slideUp;

    /**
     * Image attached to the next comment. When it is non-null, btnSend sends media type "I".
     * iv_image_can, a successful send and both comment panel loaders set it back to null.
     */
    private File addPostFile;
    /**
     * Storage request code. onRequestPermissionsResult handles only this code and opens the picker
     * when it is granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Used both for the camera capture result and, in checksCameraPermission, as the camera
     * permission request code.
     */
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    /**
     * Name of the last file made by getOutputMediaFile. On API 23 and above, onCaptureImageResult
     * attaches CK/<fileName>, so an earlier capture request must have set it.
     */
    private static String fileName;
    /**
     * Passed through to FeedAdapter unchanged.
     */
    String fromSubCat;

    public RequestManager mGlideRequestManager;

    /**
     * Handed to CreatePostActivityFragment when btnCreateFeed is tapped.
     */
    String title, groupCat;

    /**
     * The fragment receives its group data through this constructor, and reads it back from the
     * arguments Bundle in onCreate.
     */
    public FeedsGroupFragment(String strTitle, String strGroupCat, String groupId, int group_type, String fromSubCat) {
        // When arguments are present, onCreate overwrites all five fields, so arguments decide the
        // final values.
        this.groupId = groupId;
        this.fromSubCat = fromSubCat;
        this.group_type = group_type;
        this.title = strTitle;
        this.groupCat = strGroupCat;

    }

    /**
     * Used when the fragment is restored. Every group field stays at its default until onCreate
     * reads the arguments.
     */
    public FeedsGroupFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system makes this fragment again through the no-arg constructor, the group
        // comes back from the arguments GroupsDetailsFragment gave it.
        if (getArguments() != null) {
            // A missing string key leaves its field null, and a missing INTENT_GROUP_TYPE leaves
            // group_type at 0.
            groupId = getArguments().getString(AppConstant.INTENT_GROUP_ID);
            group_type = getArguments().getInt(AppConstant.INTENT_GROUP_TYPE);
            fromSubCat = getArguments().getString("fromSubCat");
            title = getArguments().getString("title");
            groupCat = getArguments().getString("groupCat");
        }
    }

    /**
     * Binds views, resets paging and wires every listener. No feed request is made here; onResume
     * loads page one after this returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            mGlideRequestManager = Glide.with(getActivity());

            mPreferences = new MyPreferences(getActivity());

            // Utils.isRefresh true makes the following onResume reload page one. Clearing
            // Utils.map drops link previews so that successListListener builds them again.
            Utils.isRefresh = true;
            currentPageComment = 1;
            currentPage = 1;
            Utils.map.clear();


            // Returning here skips inflation and binding, so no bound field may be touched
            // afterwards in that case.
            if (container == null) {
                return null;
            }
            // Inflated without a parent. ButterKnife.bind must come next, because every @Bind
            // field is null until it runs.
            mRootView = inflater.inflate(R.layout.fragment_feeds, null);
            ButterKnife.bind(this, mRootView);


            // Starts the panel out of sight by moving img1 from 2000 to 10000 on translationY at
            // launch.
            objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 2000f, 10000f);
            objectanimator1.setDuration(500);
            objectanimator1.start();

            progressBarrv.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_blue));
            btnCreateFeed.setBackgroundTintList(colorStateList);
            btnCreateFeed.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_edit_white_24dp));
            // Runs 300 ms later. feedgroupModel is still null unless a reply has arrived, so
            // btnCreateFeed stays hidden until the first feed reply allows posting.
            VisibleBottomTabFloating();
            imgDelete.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            btnNewNotification.setVisibility(View.GONE);

            // Placeholder managers so the lists can lay out before data arrives; setupFeed and
            // setupCommentList replace them.
            LinearLayoutManager feedLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed.setLayoutManager(feedLayoutManager);

            LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed1.setLayoutManager(commentLayoutManager);


            // Closes the comment panel by moving img1 to 10000. It clears isClick so the next
            // comment tap opens the panel instead of taking the close branch.
            lc2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isClick = false;
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0f, 10000f);
                    objectanimator1.setDuration(500);
                    objectanimator1.start();
                    VisibleBottomTabFloating();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

            // Closes the panel and hides the attachment preview, but leaves addPostFile as it was.
            btnCan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        rvFeed1.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.GONE);
                        iv_image.setVisibility(View.GONE);
                        iv_image_can.setVisibility(View.GONE);

                        // The black preview background is reset so a later panel shows the normal
                        // window color.
                        lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                        objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0f, 10000f);
                        objectanimator1.setDuration(500);
                        objectanimator1.start();
                        isClick = false;
                        textViewBackgroundFeeds.setVisibility(View.GONE);
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        VisibleBottomTabFloating();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the dim area behind the open panel closes it the same way lc2 does.
            textViewBackgroundFeeds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 0f, 10000f);
                    objectanimator1.setDuration(500);
                    objectanimator1.start();
                    isClick = false;
                    VisibleBottomTabFloating();
                    isClick = false;
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            // Sends the comment for the post at pos. The post's comment count is raised before the
            // request, and errorListenerComment lowers it again if the request fails.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing for a blank box with no attachment; whitespace alone counts as
                    // blank.
                    if (etComment.getText().toString().trim().length() > 0 || addPostFile != null) {
                        btnSend.setVisibility(View.GONE);
                        btnCamera.setVisibility(View.VISIBLE);
                        progressBarrv.bringToFront();
                        progressBarrv.setVisibility(View.VISIBLE);
                        // Reset so the reload after a successful send fetches the newest page.
                        currentPageComment = 1;
                        int commentCount = Integer.parseInt(feedList.get(pos).getCommentCount());
                        commentCount = commentCount + 1;
                        feedList.get(pos).setCommentCount("" + commentCount);

                        // Text alone sends media type "T". An attachment sends "I", and any typed
                        // text goes along too, because callAddPostComment always reads etComment.
                        if (etComment.getText().toString().trim().length() > 0 && addPostFile == null) {
                            callAddPostComment("T");
                        } else {
                            iv_image.setVisibility(View.GONE);
                            lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                            iv_image_can.setVisibility(View.GONE);
                            lcI.setVisibility(View.GONE);
                            callAddPostComment("I");
                        }
                        isSendCliek = true;

                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            });
            // Gray until text is typed; onTextChanged and onActivityResult change the style later.
            btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
            btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
            mContext = getActivity();

            // Empty until the first suggestion reply; successListenerUserMentionSuggetion replaces
            // all five collections and builds a new adapter.
            MemberListDatabaseOgImage = new ArrayList<String>();
            MemberListDatabaseName = new ArrayList<String>();
            MemberListDatabaseUserID = new HashMap<String, String>();
            MemberListDatabaseUserEmailID = new ArrayList<String>();
            listViewItems = new ArrayList<AddMemberObject>();

            // The lists are parallel: index n in the names, emails and images describes the same
            // user.
            adapter = new AutoSuggestAdapterUser(getActivity(),
                    R.layout.list_view_row,
                    listViewItems,
                    MemberListDatabaseName,
                    MemberListDatabaseUserEmailID,
                    MemberListDatabaseOgImage);
            etComment.setAdapter(adapter);
            etComment.setThreshold(0);
            adapter.notifyDataSetChanged();
            etComment.setText("");
            // beforeTextChanged rebuilds the text when part of a mention is deleted; onTextChanged
            // updates the send button and asks for suggestions.
            etComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The parameters are start (i), count removed (i1) and count added (i2). i1 >
                    // i2 means characters are being removed, and text keeps the whole text as it
                    // was before the change.
                    text = "" + charSequence;
                    if (i1 > i2 && text.length() > i) {
                        Log.e("====A", text + " " + i + " " + i1 + " " + i2 + " " + text.charAt(i));
                        // Only a deleted '#' is acted on inside this branch; a deleted space falls
                        // through with no change.
                        if (("" + text.charAt(i)).equalsIgnoreCase(" ") || ("" + text.charAt(i)).equalsIgnoreCase("#")) {

                            // For "hi @**12!!Ann#" with the final '#' at index 13 deleted, the
                            // loop below cuts back to the '@' at index 3, giving "hi ". Since that
                            // ends with a space, setTagString gets "hi " and the whole mention
                            // disappears.
                            if (text.length() > 1 && i > 0) {
                                if (("" + text.charAt(i)).equalsIgnoreCase("#")) {
                                    // setTagString appends into tot, so tot must start empty
                                    // before each rebuild.
                                    tot = new SpannableStringBuilder("");

                                    // Text after the deleted character, kept so it can be joined
                                    // back behind the shortened mention.
                                    String strLast = "" + text.substring(i + 1, text.length());

                                    // Walks left from the deleted character, cutting one character
                                    // per step until it reaches '_', '@' or '$', which is cut as
                                    // well. With a two-word name such as Ann_Lee the walk stops at
                                    // the '_' and keeps "hi @**12!!Ann".
                                    while (i >= 0) {
                                        String test = "" + text.charAt(i);
                                        if (test.equalsIgnoreCase("_") || test.equalsIgnoreCase("@") || test.equalsIgnoreCase("$")) {
                                            text  = text.substring(0, i);
                                            break;
                                        } else {
                                            text = text.substring(0, i);
                                        }
                                        // Ends one index right of where the walk stopped (14 for
                                        // the Ann_Lee case, 4 for the whole-mention case);
                                        // setTagString uses it to place the cursor.
                                        selectionCount = i;
                                        i--;
                                    }

                                    // A trailing underscore left after the walk is removed before
                                    // rebuilding.
                                    if (text.endsWith("_")) {
                                        text = text.substring(0, text.length() - 1);
                                    }
                                    // A surviving mention fragment gets its closing '#' back; text
                                    // that now ends with a space is joined to the rest directly.
                                    if (text.length() > 0 && !text.endsWith(" ")) {
                                        setTagString(text + "#" + strLast, text.length());
                                    } else {
                                        setTagString(text + strLast, text.length());
                                    }
                                }
                            }
                        } else if (("" + text.charAt(i)).equalsIgnoreCase("_")) {
                            // Deleting an underscore inside a mention walks left to the last '!'
                            // of the "!!" marker, dropping the name typed so far. It then joins
                            // the text that followed the underscore back on, with '#' between
                            // unless the kept text ends in a space.
                            if (text.length() > 1) {
                                tot = new SpannableStringBuilder("");
                                String strLast = "" + text.substring(i + 1, text.length());
                                while (i >= 0) {
                                    String test = "" + text.charAt(i);
                                    if (test.equalsIgnoreCase("!")) {
                                        break;
                                    } else {
                                        text = text.substring(0, i);
                                    }
                                    selectionCount = i;
                                    i--;
                                }

                                if (text.endsWith("_")) {
                                    text = text.substring(0, text.length() - 1);
                                }
                                if (text.length() > 0 && !text.endsWith(" ")) {
                                    setTagString(text + "#" + strLast, text.length());
                                } else {
                                    setTagString(text + strLast, text.length());
                                }
                            }

                        }
                        befoteStr = "" + charSequence;
                    }
                }


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Active styling applies only to a non-"QA" post at a valid pos; the size
                    // check keeps feedList.get within the list.
                    if (charSequence.length() > 0 && feedList.size() > pos && !feedList.get(pos).getPostType().equalsIgnoreCase("QA")) {
                        btnSend.setVisibility(View.VISIBLE);
                        btnCamera.setVisibility(View.GONE);
                        btnSend.setBackgroundResource(R.drawable.btn_border_blue);
                        btnSend.setTextColor(getResources().getColor(R.color.theme_blue_dark));

                        if (charSequence.length() > 0) {
                            try {
                                // While typing suggestions, the cursor target is the end of the
                                // text.
                                selectionCount = charSequence.length();

                                String strmain = "" + charSequence;
                                // Splitting on '@' isolates what was typed after the last '@'.
                                // "hello @an" splits into "hello " and "an", so suggestions are
                                // fetched for "an". "hello" gives one piece and the list is
                                // emptied. A bare "@" gives no pieces and an empty query.
                                String arr[] = strmain.split("@");

                                if (arr.length == 0) {
                                    callUserMentionSuggetionAPI("", "" + idGroupSuggestion);
                                } else if (!strmain.endsWith("@")) {
                                    String mention = arr[arr.length - 1];
                                    // A last piece containing "!!" or ".edu)" is not sent as a
                                    // query; the suggestion list is cleared instead.
                                    if (arr.length > 1 && !mention.contains("!!") && !mention.contains(".edu)")) {
                                        mention = mention.substring(0, mention.length()).trim();
                                        callUserMentionSuggetionAPI(mention, "" + idGroupSuggestion);
                                    } else {
                                        try {
                                            adapter.remove(listViewItems);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    // Text ending in '@' asks for the unfiltered suggestion list.
                                    callUserMentionSuggetionAPI("", "" + idGroupSuggestion);

                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }

                    } else if (feedList != null && feedList.size() > pos && feedList.get(pos).getPostType().equalsIgnoreCase("QA")) {
                        // On a "QA" post the send button stays visible but in the inactive gray
                        // style.
                        btnSend.setVisibility(View.VISIBLE);
                        btnCamera.setVisibility(View.GONE);
                        btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
                        btnSend.setTextColor(getResources().getColor(R.color.subtitle1));
                    } else {
                        // Empty text on a normal post shows the camera in place of send.
                        btnSend.setVisibility(View.GONE);
                        btnCamera.setVisibility(View.VISIBLE);
                        btnSend.setBackgroundResource(R.drawable.btn_border_light_gray);
                        btnSend.setTextColor(getResources().getColor(R.color.subtitle1));


                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Turns the picked suggestion into mention markup and rebuilds the box. The row name
            // has the form "First Last\n(email)", as built by successListenerUserMentionSuggetion.
            etComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     try {
                                                         String listItem = ((AddMemberObject) parent.getItemAtPosition(position)).getname();
                                                         String[] items = listItem.split("\n");

                                                         String name = items[0].replace("  ", " ");
                                                         // The second line "(email)" is the key
                                                         // MemberListDatabaseUserID uses, so email becomes
                                                         // the user id as a string.
                                                         String email = items[1];

                                                         email = MemberListDatabaseUserID.get(email);

                                                         // Spaces become underscores so the whole mention is
                                                         // one token when setTagString splits on spaces.
                                                         String name_ = name.replace(" ", "_");

                                                         // Marks every '@' with '$' so that, after splitting,
                                                         // dropping the last piece removes only the partial
                                                         // query. For "@**7!!Bo# hi @an" the pieces are "",
                                                         // "$**7!!Bo# hi " and "$an". Joining all but the
                                                         // last and turning '$' back into '@' gives
                                                         // "@**7!!Bo# hi ".
                                                         text = text.replace("@", "@$");
                                                         String arr[] = text.split("@");
                                                         text = "";
                                                         for (int j = 0; j < arr.length - 1; j++) {
                                                             text = text + arr[j];
                                                         }
                                                         text = text.replace("$", "@");

                                                         // Appends the markup @**<id>!!<Name_Surname># that
                                                         // both setTagString and callAddPostComment parse.
                                                         text = text + "@**" + email + "!!" + name_ + "#";
                                                         text = text.replace("  ", " ");
                                                         tot = new SpannableStringBuilder("");
                                                         // The cursor goes to the end of the new text, and
                                                         // only the name's length is passed as i.
                                                         selectionCount = text.length();
                                                         setTagString(text, name_.length());
                                                     } catch (Exception e) {

                                                         // Same steps for a row that is not an
                                                         // AddMemberObject, reading its toString value
                                                         // instead of getname.
                                                         String listItem = "" + parent.getItemAtPosition(position);
                                                         String[] items = listItem.split("\n");

                                                         String name = items[0].replace("  ", " ");
                                                         String email = items[1];

                                                         email = MemberListDatabaseUserID.get(email);

                                                         String name_ = name.replace(" ", "_");

                                                         text = text.replace("@", "@$");
                                                         String arr[] = text.split("@");
                                                         text = "";
                                                         for (int j = 0; j < arr.length - 1; j++) {
                                                             text = text + arr[j];
                                                         }
                                                         text = text.replace("$", "@");

                                                         text = text + "@**" + email + "!!" + name_ + "#";
                                                         text = text.replace("  ", " ");
                                                         tot = new SpannableStringBuilder("");
                                                         selectionCount = text.length();
                                                         setTagString(text, name_.length());
                                                     }
                                                 }
                                             }

            );
            // Drops the attachment and restores the text box. On API 23 and above the picker opens
            // again at once through setSingleShowButton.
            iv_image_can.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addPostFile = null;
                    rvFeed1.setVisibility(View.VISIBLE);
                    lcI.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    // On a "QA" post the camera stays invisible so no image can be attached.
                    if(isAnonymous){
                        btnCamera.setVisibility(View.INVISIBLE);
                    }else{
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
            // Any setup failure is logged with the caller's line number, and the listeners below
            // are still wired.
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();

        }
        // Pull to refresh disables itself and reloads page one through onResume with
        // Utils.isRefresh set; onItemsLoadComplete turns it back on a second later.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                onResume();
                onItemsLoadComplete();
            }
        });
        swipeRefreshLayoutComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Utils.isRefresh false keeps the next onResume from reloading the feed while
                // comments are refreshed.
                Utils.isRefresh = false;
                rvFeed1.setAdapter(null);
                currentPageComment = 1;


                // postDataList and the attachment are cleared before the call, so the reply is
                // prepended to nothing and page one shows alone.
                addPostFile = null;
                postDataList.clear();
                itemCount = 0;
                callPostDetailsAPI(false, true);

                onItemsLoadCompleteComment();
            }
        });

        // lc, llSend and the divider are raised above the lists so the input row stays on top.
        lc.setVisibility(View.VISIBLE);
        lc.bringToFront();
        llSend.setVisibility(View.VISIBLE);
        llSend.bringToFront();
        textViewLine.bringToFront();
        // On API 23 and above, storage and then camera permission are required before
        // setSingleShowButton opens the picker. A missing camera permission is asked for by both
        // checksCameraPermission and requestPermissionForCamera. Older versions use the
        // selectImage dialog.
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        if (checkPermissionForCamera()) {
                           setSingleShowButton();
                        } else {
                            checksCameraPermission();
                            requestPermissionForCamera();
                        }
                    } else {
                        requestPermission();
                    }
                } else {
                    selectImage();
                }
            }
        });
        tvloadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the next older page; the last reply already raised currentPageComment.
                callPostDetailsAPI(true, false);
            }
        });

        sliderView.bringToFront();
        // Starts hidden at the bottom. Its listeners do nothing, so only the show and hide calls
        // move it.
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


        // Dim background behind the sheet, hidden until a report listener shows the sheet.
        textViewBackground1.setVisibility(View.GONE);

        textViewBackground1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                try {
                    // Tabs and the create button come back only when the sheet was opened for a
                    // post; for a comment, the open panel keeps them hidden.
                    if(!isComment){
                        VisibleBottomTabFloating();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                textViewBackground1.setVisibility(View.GONE);
            }
        });
        // Report closes the sheet, then opens CreateReportActivity for the comment or post the
        // sheet was opened on.
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                try {
                    if(!isComment){
                        VisibleBottomTabFloating();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                textViewBackground1.setVisibility(View.GONE);
                // A comment report sends its idcomment with entity_type "C"; a post report sends
                // idPost with no entity_type. An index out of range or a null entry does nothing.
                if(isComment){
                    if (postDataList == null || postDataList.size() <= posDelete || postDataList.get(posDelete) == null) {

                    } else {
                        Intent intent = new Intent(mContext, CreateReportActivity.class);
                        intent.putExtra("id_entity", ""+postDataList.get(posDelete).getIdcomment());
                        intent.putExtra("entity_type", "C");
                        startActivity(intent);
                    }
                }else{
                    if (feedList == null || feedList.size() <= pos || feedList.get(pos) == null) {

                    } else {
                        Intent intent = new Intent(mContext, CreateReportActivity.class);
                        intent.putExtra("id_entity", ""+feedList.get(pos).getIdPost());
                        startActivity(intent);
                    }
                }

            }
        });
        // Cancel closes the sheet with the same rule as tapping the background.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                try {
                    if(!isComment){
                        VisibleBottomTabFloating();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        // Opens the post composer for this group with "detail", title, groupId and groupCat;
        // offline, it shows the internet dialog.
        btnCreateFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isConnected(mContext)) {
                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new CreatePostActivityFragment("detail", title, groupId, groupCat));
                    }
                } else {
                    Utils.showInternetDialog(mContext, "", "");
                }
            }
        });


        return mRootView;
    }

    boolean isSendCliek = false;
    /**
     * Every post loaded so far across pages, in arrival order. pos indexes into it, and a page-one
     * reply clears it.
     */
    ArrayList<FeedData> feedList = new ArrayList<>();
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Comments of the post at pos across the loaded pages. Each page is prepended, and the list is
     * cleared whenever the panel reloads from page one.
     */
    ArrayList<PostDetailData> postDataList = new ArrayList<>();

    /**
     * True while the comment panel is open. onClickListenerComment uses it to choose between
     * closing and opening, and successListener keeps btnCreateFeed hidden while it is true.
     */
    boolean isClick = false;
    /**
     * Index into feedList of the post last acted on. callAddPostComment and callPostDetailsAPI
     * both read it, so a row listener must set it before either runs.
     */
    int pos = 0;
    /**
     * Index into postDataList of the comment chosen for delete or report.
     */
    int posDelete = 0;


    /**
     * The title is set and then hidden, so only msg shows. Yes deletes through callPostDeleteAPI;
     * the other button just dismisses.
     */
    public void showDeletePostDialog(Activity activity, final String postId, String title, CharSequence msg) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(v);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvtitle = ((TextView) v.findViewById(R.id.tvtitle));
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        ((TextView) v.findViewById(R.id.tvmsg)).setText("" + msg);
        TextView btnOK = ((TextView) v.findViewById(R.id.button_ok));
        btnOK.setText("Yes");
        btnOK.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPostDeleteAPI(postId);
                deleteDialog.dismiss();
            }
        });
        v.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Offline, nothing happens at all. Success goes to successListenerDeletePost and failure to
     * errorListener.
     */
    private void callPostDeleteAPI(String postId) {
        if (Utils.isConnected(mContext)) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPostDeleteAPI(mContext, "" + postId, successListenerDeletePost, errorListener);
        }
    }

    /**
     * Cursor target for setTagString, set by the text watcher and by suggestion picks.
     */
    int selectionCount = 0;


    View.OnClickListener onClickViewListenerDeletePost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each row's views carry their feedList index as text under the R.string.app_name tag
            // key.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (feedList.size() > 0)
                showDeletePostDialog(getActivity(), "" + feedList.get(pos).getIdPost(), "Delete.", "Are you sure you want to delete this post?");
        }
    };
    /**
     * A fresh footer for each reload. setupFeed attaches it and setGridFooterStatus looks up its
     * progress and progress_label children, so it must exist before the first reply.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Builds a new FeedAdapter over the given list, which successListener passes as the page just
     * received, and attaches a new scroll listener that drives paging.
     */
    private void setupFeed(ArrayList<FeedData> feedList) {
        try {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            rvFeed.setLayoutManager(linearLayoutManager);
            // Each poster name missing from Utils.hmProfilColor gets one of the first 25 colors at
            // random; the color is chosen once and reused for that name. nextInt(25) gives 0 to
            // 24.
            String[] mListColor = mContext.getResources().getStringArray(R.array.colorsprofile);
            Random rand = new Random();

            for (int i = 0; i < feedList.size(); i++) {
                if (!Utils.hmProfilColor.containsKey((feedList.get(i).getFirstName() + " " + feedList.get(i).getLastName()))) {
                    int randomNum = rand.nextInt(25);
                    Utils.hmProfilColor.put((feedList.get(i).getFirstName() + " " + feedList.get(i).getLastName()), mListColor[randomNum]);
                }
            }

            // Every row listener is handed over here, so they are field initializers that exist
            // before the first reply.
            feedAdapter = new FeedAdapter(mContext, feedList, onJoinListener, onClickListenerImageCenter,
                    onClickListenerImageCenter1, onClickListenerImageCenter2, onClickListenerImageCenter3,
                    onClickListenerImageCenter4,onClickListenerImageCenterP, onClickListenerComment, onClickListenerView,
                    onClickListenerWholeScreen, onClickViewListener, onClickViewListenerDeletePost,
                    onClickViewListenerReport,onClickListenerwvFeedCenter,fromSubCat);
            bookendAdapter = new Bookends<FeedAdapter>(feedAdapter);

            bookendAdapter.addFooter(mLoadingView);
            rvFeed.setAdapter(bookendAdapter);
            rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    try {
                        // The counts include the footer row, since bookendAdapter adds
                        // mLoadingView.
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                        // A shrunk list, such as after a reload, resets itemCount; an empty list
                        // also sets isLoading so the next rows count as a new page.
                        if (totalItemCount < itemCount) {
                            itemCount = totalItemCount;
                            if (totalItemCount == 0)
                                isLoading = true;
                        }

                        // New rows have arrived: loading is over, the new total is remembered, and
                        // currentPage moves to the page to ask for next.
                        if (isLoading && (totalItemCount > itemCount)) {
                            isLoading = false;
                            itemCount = totalItemCount;
                            currentPage++;

                        }
                        // Near the end and not waiting, the next page is requested with isRefresh
                        // true so the reply appends. isLoading is set so further scrolling does
                        // not fire the same request again.
                        if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                            callMemberFeedListAPI(true, false);
                            isLoading = true;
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
        // Mention suggestions are limited to this group from here on.
        idGroupSuggestion = "" + groupId;

    }

    /**
     * Set by the image and link listeners so that the onResume after returning from the viewer
     * skips one reload.
     */
    boolean isImageClick = false;

    /**
     * Number of feedList entries already scanned for links. successListener continues from here,
     * so each post is scanned once per load.
     */
    int iCount = 0;

    /**
     * A post whose text holds a link records the view and opens the first link in a browser;
     * otherwise the first media file opens in PhotoDisplayActivity with the poster's name and
     * images.
     */
    View.OnClickListener onClickListenerwvFeedCenter = new View.OnClickListener() {// cover image on click
        @Override
        public void onClick(View v) {
            isImageClick = true;
            FeedData obj = (FeedData) v.getTag(R.string.app_name);
            if (obj == null) {
            } else {
                try {
                    if (obj.getPostText() != null) {
                        String post_text = obj.getPostText().trim();
                        String[] links = extractLinks(post_text);

                        callFeedView("" + obj.getIdPost());
                        if (links.length > 0) {
                            if (links[0].contains("HTTP") || links[0].contains("http") || links[0].contains("www") || links[0].contains("WWW")) {
                                try {
                                    String url = links[0];
                                    if (url.startsWith("www") || url.startsWith("WWW")) {
                                        url = "https://" + url;
                                    } else if (url.startsWith("http://")) {
                                        url = url.replace("http://", "https://");
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ARRAYLIST", null);
                            bundle.putInt("Position", -1);
                            bundle.putString("Path", obj.getPost_media().get(0).getOg_file_name());
                            bundle.putString("Path2", obj.getPollfilename());
                            bundle.putString("nameF", obj.getFirstName());
                            bundle.putString("nameL", obj.getLastName());
                            bundle.putString("userimage", obj.getUserProfileImage());
                            bundle.putString("userimageog", obj.getUser_profile_og_image());
                            intent.putExtra("BUNDLE", bundle);
                            mContext.startActivity(intent);
                        }

                    }

                }catch(NumberFormatException e){
                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Handed to FeedAdapter with an empty handler, so taps on that area do nothing.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };
    /**
     * Only the author of a post can open its activity view: idUser must equal
     * Config.currentUserId, and then ViewActivityFragment is pushed with the post id.
     */
    View.OnClickListener onClickListenerView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (feedList.size() > 0) {
                try {
                    pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                    if (feedList != null && feedList.size() > pos) {
                        String postId = "" + feedList.get(pos).getIdPost();
                        if (feedList.get(pos).getIdUser().equalsIgnoreCase(Config.currentUserId)) {
                            if (Utils.isConnected(getActivity())) {
                                // Resets the shared profile selection state before
                                // ViewActivityFragment runs.
                                Config.selectedUserProfileIdHashMap.clear();
                                Config.count = 1;
                                if (mFragmentNavigation != null) {
                                    mFragmentNavigation.pushFragment(new ViewActivityFragment(postId));
                                }
                            } else {
                                Utils.showInternetDialog(getActivity(), "", "");
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    View.OnClickListener onClickViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (feedList == null || feedList.size() <= pos) {

            } else {
                // The extension comes from the first media's display name. "Report.PDF" gives
                // ".PDF", lower-cased to ".pdf". A name with no dot gives the whole name, which
                // matches no case in openFile.
                if (feedList.get(pos).getPost_media() != null && feedList.get(pos).getPost_media().size()>0) {
                String fileName1 = feedList.get(pos).getPost_media().get(0).getDisplay_file_name();
                String extension = fileName1.substring(Math.max(fileName1.lastIndexOf("."), 0));


                  openFile(extension.toLowerCase() , feedList.get(pos).getPost_media().get(0).getDisplay_file_name(),
                            feedList.get(pos).getPost_media().get(0).getOg_file_name());
                }

                // Sends the post ids pending in Utils.mylist as viewed.
                callFeedView(Utils.mylist);

            }
        }
    };

    View.OnClickListener onClickViewListenerReport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isComment false marks the sheet as opened for a post. The sheet appears after 100 ms
            // with the tabs hidden.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            isComment = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoneBottomTabFloating();
                    slideUp.show();
                    textViewBackground1.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    };
    /**
     * Opens the profile of the post's author; offline, it shows the internet dialog.
     */
    View.OnClickListener onJoinListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isConnected(getActivity())) {
                // A local pos, so the field pos is left unchanged. The poster's id goes to
                // Config.selectedUserProfileId before UserProfileSubFragment("-1") is pushed.
                int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (feedList != null && feedList.size() > pos) {
                    Config.selectedUserProfileId = feedList.get(pos).getIdUser();
                    if (mFragmentNavigation != null) {
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                    }
                }
            } else {
                Utils.showInternetDialog(getActivity(), "", "");
            }
        }
    };

    /**
     * Opens the first media file alone in PhotoDisplayActivity with Position -1 and records a
     * view; a null tag does nothing.
     */
    View.OnClickListener onClickListenerImageCenter = new View.OnClickListener() {// cover image on click
        @Override
        public void onClick(View v) {
            isImageClick = true;
            FeedData obj = (FeedData) v.getTag(R.string.app_name);
            if (obj == null) {

            } else {
                try {

                    if (obj.getPostText() != null) {
                        callFeedView("" + obj.getIdPost());
                        Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        bundle.putInt("Position", -1);
                        bundle.putString("Path", obj.getPost_media().get(0).getOg_file_name());
                        bundle.putString("Path2", obj.getPollfilename());
                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The multi-image tiles all pass every og file name in "multi" and differ only in Position,
     * the index to start on. This tile starts at 0.
     */
    View.OnClickListener onClickListenerImageCenter1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (feedList != null && feedList.size() > 0) {
                    FeedData obj = (FeedData) v.getTag(R.string.app_name);
                    if (obj.getPostText() != null) {
                        Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        bundle.putInt("Position", 0);

                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        ArrayList<String> multi = new ArrayList<String>();
                        for(int i=0;i<obj.getPost_media().size();i++){
                            multi.add(obj.getPost_media().get(i).getOg_file_name());
                        }
                        bundle.putStringArrayList("multi",multi);

                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener onClickListenerImageCenter2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (feedList != null && feedList.size() > 0) {
                    FeedData obj = (FeedData) v.getTag(R.string.app_name);
                    if (obj.getPostText() != null) {

                        Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        // The second tile starts at index 1.
                        bundle.putInt("Position", 1);
                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        ArrayList<String> multi = new ArrayList<String>();
                        for(int i=0;i<obj.getPost_media().size();i++){
                            multi.add(obj.getPost_media().get(i).getOg_file_name());
                        }
                        bundle.putStringArrayList("multi",multi);
                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener onClickListenerImageCenter3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (feedList != null && feedList.size() > 0) {
                    FeedData obj = (FeedData) v.getTag(R.string.app_name);
                    if (obj.getPostText() != null) {

                        Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        // With exactly three media this tile starts at index 1, otherwise at 2.
                        if (obj.getPost_media().size() == 3)
                            bundle.putInt("Position", 1);
                        else
                            bundle.putInt("Position", 2);
                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        ArrayList<String> multi = new ArrayList<String>();
                        for(int i=0;i<obj.getPost_media().size();i++){
                            multi.add(obj.getPost_media().get(i).getOg_file_name());
                        }
                        bundle.putStringArrayList("multi",multi);

                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener onClickListenerImageCenter4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (feedList != null && feedList.size() > 0) {
                    FeedData obj = (FeedData) v.getTag(R.string.app_name);
                    if (obj.getPostText() != null) {

                        Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        // With exactly three media this tile starts at index 2, otherwise at 3.
                        if (obj.getPost_media().size() == 3)
                            bundle.putInt("Position", 2);
                        else
                            bundle.putInt("Position", 3);
                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        ArrayList<String> multi = new ArrayList<String>();
                        for(int i=0;i<obj.getPost_media().size();i++){
                            multi.add(obj.getPost_media().get(i).getOg_file_name());
                        }
                        bundle.putStringArrayList("multi",multi);
                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener onClickListenerImageCenterP = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isImageClick = true;
            try {

                if (feedList != null && feedList.size() > 0) {
                    FeedData obj = (FeedData) v.getTag(R.string.app_name);
                    if (obj.getPostText() != null) {

                        Intent intent = new Intent(mContext, PhotoDisplayActivityMulti.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        // This tile always starts at index 3.
                        bundle.putInt("Position", 3);
                        bundle.putString("nameF", obj.getFirstName());
                        bundle.putString("nameL", obj.getLastName());
                        bundle.putString("userimage", obj.getUserProfileImage());
                        bundle.putString("userimageog", obj.getUser_profile_og_image());
                        ArrayList<String> multi = new ArrayList<String>();
                        for(int i=0;i<obj.getPost_media().size();i++){
                            multi.add(obj.getPost_media().get(i).getOg_file_name());
                        }
                        bundle.putStringArrayList("multi",multi);

                        intent.putExtra("BUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parallel suggestion lists. MemberListDatabaseUserID maps "(email)" to id_user so a picked
     * row can become mention markup.
     */
    List<String> MemberListDatabaseOgImage, MemberListDatabaseName;
    HashMap<String, String> MemberListDatabaseUserID;
    List<String> MemberListDatabaseUserEmailID;
    List<AddMemberObject> listViewItems;
    AutoSuggestAdapterUser adapter;
    /**
     * Text of the box as it was before the latest change. The watcher and the suggestion pick
     * rebuild it and hand it to setTagString.
     */
    String text = "";
    /**
     * Target that setTagString appends to; callers set it to an empty builder before each call.
     */
    SpannableStringBuilder tot;
    boolean canChange = true;
    String befoteStr = "", afterStr = "";

    // Rebuilds the comment text, drawing each @-mention as image spans laid over its raw markup
    public void setTagString(String stg, int i) {

        canChange = false;
        // Every '@' gets a space in front and runs of spaces collapse, so each mention is a
        // separate token. "hi@**7!!Bo#" becomes "hi @**7!!Bo#".
        stg = stg.replace("@", " @");
        stg = stg.replace("   ", " ");
        stg = stg.replace("   ", " ");
        stg = stg.replace("  ", " ");
        stg = stg.trim();

        // Tokens after the first are re-added with spaces on both sides, so "a b" becomes "a  b "
        // with a double space; callAddPostComment collapses double spaces before sending.
        String arr[] = stg.split(" ");
        String endString = "";
        for (int j = 0; j < arr.length; j++) {
            if (j == 0)
                endString = arr[j] + " ";
            else
                endString = " " + arr[j] + " ";

            // A plain word is appended as text, and the box is refreshed after each token.
            if (!endString.startsWith(" @") && !endString.startsWith("@")) {

                tot = tot.append("" + endString);
                etComment.setText(tot);
            } else {

                // For " @**7!!Ann_Lee# ", the markers are stripped to " **7!!Ann_Lee " and split
                // on "!!", so strName is "Ann_Lee ". With no "!!" the first part is used.
                String arr2[] = endString.replace("@", "").replace("#", "").split("!!");
                String strName;
                if (arr2.length > 1)
                    strName = arr2[1].replace("**", "");
                else
                    strName = arr2[0].replace("**", "");

                // Splits the raw token at its first underscore and keeps the underscore on the
                // left part: " @**7!!Ann_Lee# " gives " @**7!!Ann_" and "Lee# ". The raw text
                // stays in the box, and the images below cover it.
                String strEName = endString.replace("_", "$_");

                String charSS[];
                if (strEName.contains("_")) {
                    charSS = strEName.split("_");
                } else {
                    charSS = strEName.split("_");
                }
                charSS[0] = charSS[0].replace("$", "_");

                String charSqu[];
                // strName is split the same way into the visible name words, here "Ann" and "Lee
                // ".
                if (strName.contains("_")) {
                    charSqu = strName.split("_");
                } else {
                    charSqu = strName.split("_");
                }

                SpannableStringBuilder builder = null, builder2 = null, builder1 = null, builder3 = null;
                if (charSS[0] != null) {
                    builder = new SpannableStringBuilder(charSS[0]);
                }
                if (charSS.length == 2 && charSS[1] != null) {
                    builder1 = new SpannableStringBuilder(charSS[1]);
                }
                if (charSqu[0] != null) {
                    builder2 = new SpannableStringBuilder(charSqu[0]);
                }
                if (charSqu.length == 2 && charSqu[1] != null) {
                    builder3 = new SpannableStringBuilder(charSqu[1]);
                }
                // The first name word is drawn by inflating tag_edittext, measuring it
                // unconstrained, laying it out at that size and copying its drawing cache into a
                // bitmap.
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView textView = null;
                if (charSqu.length == 1) {
                    textView = (TextView) inflater.inflate(R.layout.tag_edittext, null);
                } else {
                    textView = (TextView) inflater.inflate(R.layout.tag_edittext, null);
                }

                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                textView.setText(charSqu[0]);


                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.translate(-textView.getScrollX(), -textView.getScrollY());
                textView.draw(c);
                textView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = textView.getDrawingCache();
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                textView.destroyDrawingCache();

                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                int width = bmpDrawable.getIntrinsicWidth();
                int height = bmpDrawable.getIntrinsicHeight();

                // When isTwise is set, the span is drawn at twice the bitmap's size.
                if (isTwise) {
                    width = width * 2;
                    height = height * 2;
                }

                bmpDrawable.setBounds(0, 0, width, height);

                builder2.setSpan(new ImageSpan(bmpDrawable), 0, charSqu[0].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The image of the first name covers the whole left raw part, so " @**7!!Ann_"
                // shows as just the rendered name.
                builder.setSpan(new ImageSpan(bmpDrawable), 0, charSS[0].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tot = tot.append(builder);
                etComment.setText(tot);

                // A second name word gets its own bitmap, laid over the right raw part. Each step
                // has its own catch, so a missing part does not stop the text from being set.
                if (charSqu.length > 1) {
                    LayoutInflater inflater2 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    TextView textView2 = (TextView) inflater2.inflate(R.layout.tag_edittext, null);
                    textView2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                    textView2.setText(charSqu[1]);
                    int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView2.measure(spec2, spec2);
                    textView2.layout(0, 0, textView2.getMeasuredWidth(), textView2.getMeasuredHeight());
                    Bitmap b1 = Bitmap.createBitmap(textView2.getWidth(), textView2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c1 = new Canvas(b1);
                    c1.translate(-textView2.getScrollX(), -textView2.getScrollY());
                    textView2.draw(c1);
                    textView2.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp1 = textView2.getDrawingCache();
                    Bitmap viewBmp1 = cacheBmp1.copy(Bitmap.Config.ARGB_8888, true);
                    textView2.destroyDrawingCache();

                    BitmapDrawable bmpDrawable1 = new BitmapDrawable(viewBmp1);
                    int width1 = bmpDrawable1.getIntrinsicWidth();
                    int height1 = bmpDrawable1.getIntrinsicHeight();
                    if (isTwise) {
                        width1 = width1 * 2;
                        height1 = height1 * 2;
                    }
                    bmpDrawable1.setBounds(0, 0, width1, height1);
                    try {
                        builder3.setSpan(new ImageSpan(bmpDrawable1), 0, charSqu[1].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        builder1.setSpan(new ImageSpan(bmpDrawable1), 0, charSS[1].length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        tot = tot.append(builder1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    etComment.setText(tot);
                }
            }
        }
        // Moves the cursor to selectionCount when a '#' sits at any index from selectionCount down
        // to 1; a selectionCount of 0 puts the cursor at the end instead.
        for (int k = selectionCount; k > 0; k--) {
            if (etComment.getText().toString().length() > k && etComment.getText().toString().charAt(k) == '#') {
                try {
                    etComment.setSelection(selectionCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (selectionCount == 0) {
            etComment.setSelection(etComment.getText().length());
        }

    }

    /**
     * A groupId of null or the text "null" becomes an empty string before the request. Replies go
     * to successListenerUserMentionSuggetion; a failure goes to errorLoginListener, which only
     * redraws the feed's empty state.
     */
    private void callUserMentionSuggetionAPI(String stringMention, String groupId) {
        isRefresh = isRefresh;
        showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            if (groupId == null || groupId.equalsIgnoreCase("null"))
                groupId = "";
            new APICommunicator().callUserMentionSuggetionAPI(mContext, stringMention, "" + groupId, successListenerUserMentionSuggetion, errorLoginListener);

        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * Each reply with response_status above 0 replaces the five suggestion collections and the
     * adapter, so rows from an older query do not mix in.
     */
    public Response.Listener<String> successListenerUserMentionSuggetion = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                JSONObject object = new JSONObject(response);
                int rstatus = object.getInt("response_status");
                if (rstatus > 0) {
                    new ResponseParser();
                    ArrayList<UserDataSuggetion> dataList = ResponseParser.getInstance().getUserDetailDataList(object).getData();
                    if (dataList != null) {
                        MemberListDatabaseOgImage = new ArrayList<String>();
                        MemberListDatabaseName = new ArrayList<String>();
                        MemberListDatabaseUserID = new HashMap<String, String>();
                        MemberListDatabaseUserEmailID = new ArrayList<String>();
                        listViewItems = new ArrayList<AddMemberObject>();

                        if (!dataList.isEmpty() && dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                UserDataSuggetion user = dataList.get(i);
                                MemberListDatabaseOgImage.add(user.getUser_profile_og_image());
                                // Row text is "First Last\n(email)". onItemClick splits it on the
                                // newline and looks up the second line in
                                // MemberListDatabaseUserID.
                                MemberListDatabaseName.add(user.getFirst_name() + " " + user.getLast_name() + "\n(" + user.getEmail() + ")");
                                MemberListDatabaseUserID.put("(" + user.getEmail() + ")", "" + user.getId_user());
                                MemberListDatabaseUserEmailID.add(user.getEmail());
                                listViewItems.add(new AddMemberObject(1,
                                        user.getFirst_name() + " " + user.getLast_name() + "\n(" + user.getEmail() + ")",
                                        user.getUser_profile_image(),
                                        user.getUser_profile_og_image()));
                            }
                        }

                        adapter = new AutoSuggestAdapterUser(getActivity(),
                                R.layout.list_view_row,
                                listViewItems,
                                MemberListDatabaseName,
                                MemberListDatabaseUserEmailID,
                                MemberListDatabaseOgImage);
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

    String idGroupSuggestion = "";

    /**
     * Returns every match of Patterns.WEB_URL in order of appearance, or an empty array when there
     * is none.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            links.add(m.group());
        }
        return links.toArray(new String[links.size()]);
    }

    /**
     * isAnonymous is true while the open post is "QA" and keeps the camera hidden. isComment
     * records whether the report sheet targets a comment or a post.
     */
    boolean isAnonymous = false,isComment = false;

    /**
     * Hides the host's tab layout and the create button on the next message; the cast requires a
     * HomeActivity host.
     */
    public void GoneBottomTabFloating() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.GONE);
                    btnCreateFeed.setVisibility(View.GONE);
                }
            }, 1);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * After 300 ms, shows the tabs, and the create button only when feedgroupModel allows members
     * to post.
     */
    public void VisibleBottomTabFloating() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.VISIBLE);
                    if (feedgroupModel != null && feedgroupModel.getMember_can_post()) {
                        btnCreateFeed.setVisibility(View.VISIBLE);
                    } else {
                        btnCreateFeed.setVisibility(View.GONE);
                    }
                }
            }, 300);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    View.OnClickListener itemClickListenerReportComment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isComment true makes btnReport send a comment report and keeps the tabs hidden when
            // the sheet closes.
            isComment = true;
            posDelete = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoneBottomTabFloating();
                    slideUp.show();
                    textViewBackground1.setVisibility(View.VISIBLE);
                }
            }, 100);


        }
    };
    /**
     * Opens the comment panel for the tapped post. When isClick says the panel is already open, it
     * only resets the create button and hides the keyboard. Opening clears the attachment and
     * postDataList, loads comment page one and slides img1 from 5000 to 0.
     */
    View.OnClickListener onClickListenerComment = new View.OnClickListener() {//Commnet LL
        @Override
        public void onClick(View v) {

            llSend.setVisibility(View.VISIBLE);
            llSend.bringToFront();
            textViewLine.bringToFront();
            iv_image.setVisibility(View.GONE);
            lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
            iv_image_can.setVisibility(View.GONE);
            // Keeps a later onResume from reloading the feed under the open panel.
            Utils.isRefresh = false;
            imgDelete.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            btnCamera.setVisibility(View.VISIBLE);


            etComment.setVisibility(View.VISIBLE);
            etComment.setText("");

            // The group's comment permission sets the input row first;
            // successListenerCommentDetails then overrides it with the post's own
            // member_can_comment.
            if(feedgroupModel != null && feedgroupModel.getMember_can_comment()) {
                lc.setVisibility(View.VISIBLE);
                llSend.bringToFront();
                llSend.setVisibility(View.VISIBLE);
            }else {
                lc.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
            }
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());


            // isAnonymous here still holds the value from the last comment reply; the reply for
            // this post sets it again.
            if (isAnonymous) {
                btnCamera.setVisibility(View.INVISIBLE);
                btnSend.setVisibility(View.VISIBLE);
            } else {
                btnCamera.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.INVISIBLE);
            }
            rvFeed1.setAdapter(null);


            if (isClick) {
                isClick = false;

                try {
                    if (feedgroupModel != null && feedgroupModel.getMember_can_post()){
                        btnCreateFeed.setVisibility(View.VISIBLE);
                    } else{
                        btnCreateFeed.setVisibility(View.GONE);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }


                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            } else {
                if (btnCreateFeed != null) {
                    try {
                        btnCreateFeed.setVisibility(View.GONE);
                        GoneBottomTabFloating();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Comment paging restarts from page one for the post at pos.
                currentPageComment = 1;

                addPostFile = null;
                postDataList.clear();
                itemCount = 0;

                callPostDetailsAPI(false, true);

                objectanimator1 = ObjectAnimator.ofFloat(img1, "translationY", 5000f, 0f);
                objectanimator1.setDuration(500);
                objectanimator1.start();
                isClick = true;
                textViewBackgroundFeeds.setVisibility(View.VISIBLE);

            }

        }
    };
    /**
     * Asks for confirmation before deleting the comment whose index is in the tag.
     */
    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // successListenerDeleteComment reads posDelete again to remove the same entry locally.
            posDelete = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            showDialog(posDelete, "Delete Comment.", "Are you sure you want to delete this comment?", mContext);

        }
    };


    /**
     * The title view is hidden, so only msg shows. pos indexes postDataList when Delete is
     * pressed.
     */
    public void showDialog(final int pos, String title, String msg, Context c) {
        LayoutInflater inflater = LayoutInflater.from(c);
        View v = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(c).create();
        deleteDialog.setView(v);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvtitle = ((TextView) v.findViewById(R.id.tvtitle));
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        ((TextView) v.findViewById(R.id.tvmsg)).setText("" + msg);
        TextView btnOK = ((TextView) v.findViewById(R.id.button_ok));
        btnOK.setText("Delete");
        btnOK.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the index captured when the dialog was built.
                callCommentDeleteAPI(postDataList.get(pos).getIdcomment());
                deleteDialog.dismiss();
            }
        });
        v.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }



    /**
     * Success removes the comment locally through successListenerDeleteComment; offline shows the
     * no-connection toast.
     */
    private void callCommentDeleteAPI(int id) {
        if (Utils.isConnected(mContext)) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callCommentDeleteAPI(mContext, "" + id, successListenerDeleteComment, errorListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    private void callAddPostComment(String mediatype) {
        if (Utils.isConnected(getActivity())) {
            String str = etComment.getText().toString();
			// resString is cleared first, so an attachment with an empty box sends empty text.
			resString = "";

            if (str != null && str.length() > 0) {
                str = str.replace("  ", " ");
                str = str.replace("@**", "@<^~");
                str = str.replace("!!", "~^>");
                // Every '#' is dropped, including any the user typed, since in the box '#' only
                // closes mentions.
                str = str.replace("#", "");


                String strVal[] = str.split(" ");
                for (int i = 0; i < strVal.length; i++) {
                    // A token containing the closing marker is a mention: the id part loses its
                    // '@' and the name moves in front of it.
                    String strPlus[] = strVal[i].split("~\\^>");
                    if (strPlus.length > 1) {
                         strPlus[0] = strPlus[0].replace("@", "");
					  String strShow = "@" + strPlus[1] + strPlus[0] + "~^>";
                        strShow = strShow.replace("_", " ");
                        Log.e("StringString", "" + strShow);
                        resString = resString + " " + strShow;
                    } else if (strPlus.length == 1) {
                        String strShow = strPlus[0];
                        Log.e("StringString", "" + strShow);
                        resString = resString + " " + strShow;
                    }
                }
                // Trims the leading space left by the join.
                resString = resString.trim();
                Log.e("StringString", "" + resString);

            }
            APICommunicator apiCommunicator = new APICommunicator();
            // The post id comes from feedList at pos, so pos must still point at the open post.
            // The box is cleared right after the request is queued.
            apiCommunicator.callAddPostComment(getActivity(), "" + feedList.get(pos).getIdPost(), mediatype, resString, addPostFile, successListenerComment, errorListenerComment);
            etComment.setText("");
        } else {
            progressBarrv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores both flags for successListener, shows the spinner and asks for page currentPage of
     * the group's feed; failures go to errorLoginListener.
     */
    private void callMemberFeedListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;

            if (Utils.isConnected(mContext)) {
                progressBarCenter.setVisibility(View.VISIBLE);
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callGetGroupFeedListAPI(getActivity(), "" + groupId, "" + currentPage, successListener, errorLoginListener);

            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }

    }

    private void callPostDetailsAPI(boolean isRefreshPost, boolean showProgressPost   ) {
        this.isRefreshPost = isRefreshPost;
        this.showProgressPost = showProgressPost;
        if (Utils.isConnected(getActivity())) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator apiCommunicator = new APICommunicator();
            // Asks for page currentPageComment of the post at pos; the reply goes to
            // successListenerCommentDetails.
            apiCommunicator.callPostDetailsAPI(getActivity(), "" + feedList.get(pos).getIdPost(), "" + currentPageComment, successListenerCommentDetails, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Replaces the comment adapter with one over dataList and scrolls to index - 1. modelPostData
     * must already hold the post, since its post type is passed to the adapter.
     */
    private void setupCommentList(ArrayList<PostDetailData> dataList, int index) {
        try {
            tvloadmore.setVisibility(View.GONE);
            rvFeed1.removeAllViews();
            linearLayoutManagerPost = new LinearLayoutManager(getActivity());
            rvFeed1.setLayoutManager(linearLayoutManagerPost);
            progressBarrv.setVisibility(View.GONE);
            groupListViewAdapter = new PostDetailCommentAdapter(getActivity(), dataList, "" + modelPostData.getPost_type(), "", itemClickListenerDelete, itemClickListenerReportComment);
            bookendAdapterFeeds = new Bookends<PostDetailCommentAdapter>(groupListViewAdapter);
            rvFeed1.setAdapter(bookendAdapterFeeds);
            // With ten older comments prepended, index is 10 and the list scrolls to 9, the last
            // of the new page, next to the comments already seen.
            linearLayoutManagerPost.scrollToPosition(index - 1);


            rvFeed1.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // With lastPage 3: after page 1, currentPageComment is 2 and 3 > 1 shows Load
                    // more; after page 3, it is 4 and 3 > 3 hides it.
                    firstVisibleItemPost = linearLayoutManagerPost.findFirstVisibleItemPosition();
                    Log.e("=====first===", firstVisibleItemPost + "  dx" + dx + " dy " + dy);

                     // offer older comments when scrolled to the top and more pages remain
                     if (firstVisibleItemPost <= 0 && lastPage > (currentPageComment - 1)) {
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


    // A failed comment send also shows send again and takes back the locally raised count.
    Response.ErrorListener errorListenerComment = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The shared handler first hides the spinner and shows the network toast.
            errorListener.onErrorResponse(error);
            btnSend.setVisibility(View.VISIBLE);
            if (feedList != null && feedList.size() > pos) {
                try {
                    int commentCount = Integer.parseInt(feedList.get(pos).getCommentCount());
                    // Undoes the +1 that btnSend applied; a count that is not a number is left as
                    // it is.
                    feedList.get(pos).setCommentCount("" + (commentCount - 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Hides the comment spinner and shows a network toast for every error type; the type branches
     * take no action.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarrv.setVisibility(View.GONE);
            Utils.ToastCustomActivity(mContext, "There is some network problem occurs, Please try again.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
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
     * Post data from the latest comment reply. setupCommentList reads its post type, and the input
     * row and "QA" mode are set from the same reply.
     */
    PostDetailModelData modelPostData;
    /**
     * A status above 0 shows the success toast and reloads page one through onResume with
     * Utils.isRefresh set; any other status shows the network toast.
     */
    public Response.Listener<String> successListenerDeletePost = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("callCommentDelete-res", response);
                JSONObject headerObject = new JSONObject(response);
                int rstatus = headerObject.getInt("response_status");
                if (rstatus > 0) {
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

    public Response.Listener<String> successListenerDeleteComment = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("callCommentDelete-res", response);
                JSONObject headerObject = new JSONObject(response);
                int rstatus = headerObject.getInt("response_status");
                if (rstatus > 0) {
                    // Removes the entry at posDelete locally and rebuilds the list without a new
                    // request, scrolling to its end.
                    postDataList.remove(posDelete);
                    setupCommentList(postDataList, postDataList.size());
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
     * Group permissions from the latest feed reply. It is null until then, which keeps
     * btnCreateFeed hidden and the comment row closed.
     */
    FeedGroupModel feedgroupModel = null;

    /**
     * Handles a feed page. A status above 0 updates permissions and the list, status 0 runs
     * auto-login, and a negative status shows the footer text.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(final String response) {

            try {
                Log.e("MemberFeed-res", "" + response);
                JSONObject object = new JSONObject(response);

                progressBarCenter.setVisibility(View.GONE);
                int rstatus = object.getInt("response_status");

                if (rstatus > 0) {

                    final FeedModel model = ResponseParser.getInstance().getFeedList(object);
                    final FeedDetailModel feedDetailModel = ResponseParser.getInstance().getFeedDetailList(object);

                    feedgroupModel = ResponseParser.getInstance().getFeedGroupList(object);

                    try {
                        if (feedgroupModel != null && feedgroupModel.getMember_can_post()){
                            // While the comment panel is open, the create button stays hidden even
                            // if posting is allowed.
                            if (!isClick){
                                btnCreateFeed.setVisibility(View.VISIBLE);
                            }

                        }else{
                            btnCreateFeed.setVisibility(View.GONE);
                        }
                    }catch(Exception  e){

                    }
                    // lastPage is the open post's last comment page (the Load more check); a feed page leaves it

                    final ArrayList<FeedData> dataList = model.getData();
                    // A group of type "pvt" or "sec" with no member record shows the private
                    // notice instead of posts.
                    if (feedDetailModel.getGroup_type() != null && (feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec")) && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(feedList);
                    } else {
                        if (dataList != null) {
                            if (dataList.isEmpty()) {
                                setGridFooterStatus("No more post...", false, false);
                            } else {

                                // Page 1 starts the list again and builds a new adapter; a later
                                // page appends. The page number comes from the reply, not from
                                // isRefresh, which the next page's request may already have set.
                                if (model.getCurrentPage() == 1) {
                                    feedList.clear();
                                    iCount = 0;
                                }
                                feedList.addAll(dataList);
                                // A later page rebuilds the adapter when isRefresh is false, as
                                // after errorClickListener or onResume. With isRefresh true it
                                // appends and clears the recycled views so rows are bound again;
                                // page 2 reached by scrolling takes this path.
                                if (!isRefresh || model.getCurrentPage() == 1)
                                    setupFeed(dataList);
                                else {
                                    feedAdapter.addItemsToList(dataList);
                                    rvFeed.getRecycledViewPool().clear();
                                    bookendAdapter.notifyDataSetChanged();

                                }
                                // Scans only the posts added since the last scan: after a page-one
                                // reply of 10 posts iCount is 10, and a second page of 10 then
                                // scans indexes 10 to 19. Only a first link containing "http" is
                                // sent to callMediaParserAPI.
                                for(int i= iCount;i<feedList.size();i++){
                                    iCount = iCount+1;
                                    if (feedList.get(i).getPostText() != null && !feedList.get(i).getPostText().equalsIgnoreCase("")) {
                                        String[] links = extractLinks(feedList.get(i).getPostText());

                                        if (links.length > 0 && links[0].contains("http")) {
                                            callMediaParserAPI(links[0]);
                                        }
                                    }
                                }

                                if (!mProgressLayout.isContent()) {
                                    mProgressLayout.showContent();
                                }
                            }
                        }
                    }

                    // Picks the empty state again after the list changed; setEmptyView shows the
                    // error screen only when feedList is empty.
                    if (feedDetailModel.getGroup_type() != null && (feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec")) && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(feedList);
                    } else {
                        setEmptyView(feedList);
                    }

                } else if (rstatus == 0) {
                    // On success, callAutoLoginAPI's listener reloads the feed, so the page is
                    // requested again.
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
     * Decodes the body with the charset from its headers and logs it; no state changes.
     */
    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(final NetworkResponse response) {
            try {
                String mJsonString = null;
                mJsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                Log.e("json", "" + mJsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles one comment page. It sets modelPostData, shows or hides the input row by the post's
     * member_can_comment, switches "QA" mode, then prepends the page and redraws the list.
     */
    public Response.Listener<String> successListenerCommentDetails = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);
                Log.e("PostDetails-res", "" + response);
                JSONObject mainObject = new JSONObject(response);
                int rstatus = mainObject.getInt("response_status");
                if (rstatus > 0) {
                    JSONObject obj = mainObject.getJSONObject("data");
                    final PostDetailModel model = ResponseParser.getInstance().getPostDetailComment(obj);

                    modelPostData = ResponseParser.getInstance().getPostDetailData(obj);
                    final ArrayList<PostDetailData> dataList = model.getData();

                    ArrayList<PostDetailData> tempList = new ArrayList<PostDetailData>();
                    ArrayList<PostDetailData> tempList1 = new ArrayList<PostDetailData>();

                    if (modelPostData != null && modelPostData.getMember_can_comment()){
                        etComment.setVisibility(View.VISIBLE);
                        llSend.setVisibility(View.VISIBLE);
                        lc.setVisibility(View.VISIBLE);
                    }else {
                        etComment.setVisibility(View.GONE);
                        llSend.setVisibility(View.GONE);
                        lc.setVisibility(View.GONE);
                    }

                    // A "QA" post hides the camera and sets isAnonymous, so only text can be sent.
                    if (modelPostData != null && modelPostData.getPost_type().equalsIgnoreCase("QA")) {
                        btnCamera.setVisibility(View.INVISIBLE);
                        isAnonymous = true;
                        btnSend.setVisibility(View.VISIBLE);
                    } else {
                        btnCamera.setVisibility(View.VISIBLE);
                        isAnonymous = false;
                    }



                    if (dataList != null) {
                        // An empty page leaves lastPage and currentPageComment as they were and
                        // hides Load more.
                        if (dataList.isEmpty()) {
                            progressBarrv.setVisibility(View.GONE);
                            tvloadmore.setVisibility(View.GONE);
                        } else {

                            rvFeed1.setVisibility(View.VISIBLE);
                            // The page is reversed into tempList and placed before the comments
                            // already shown, so each older page stacks at the top, in postDataList
                            // too.
                            for (int i = dataList.size() - 1; i >= 0; i--) {
                                tempList.add(dataList.get(i));
                            }
                            // tempList1 is the new page followed by the comments shown before, the
                            // same order postDataList gets.
                            tempList1.addAll(tempList);
                            tempList1.addAll(postDataList);
                            postDataList.addAll(0, tempList);

                            // currentPageComment moves on only after a non-empty page, so it
                            // always names the next page to fetch.
                            lastPage = model.getLastPage();
                            currentPageComment = currentPageComment + 1;


                            setupCommentList(tempList1, dataList.size());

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
     * Shows the feed's error screen only if nothing is loaded; the type branches take no action.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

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
     * Posts the stored unique key, the Android id and the Firebase token to the auto-login
     * endpoint on a new request queue, passing getClass() as the reply type. Offline, nothing
     * happens.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            CustomRequest autoLogin = new CustomRequest<FeedsGroupFragment>(mContext, getActivity(),
                    Request.Method.POST,
                    Configuration.SERVER_TEST_URL + "/auto-login", getClass(),
                    null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(
                            mPreferences.getUniqueKey(), Utils.getAndroidId(mContext),
                            FirebaseInstanceId.getInstance().getToken()),
                    successListener(), errorLoginListener());

            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(autoLogin);
        }
    }

    /**
     * A non-null reply marks the user as logged in and reloads page one through onResume.
     */
    private Response.Listener<FeedsGroupFragment> successListener() {

        return new Response.Listener<FeedsGroupFragment>() {
            @Override
            public void onResponse(FeedsGroupFragment model) {

                if (model != null) {
                    try {
                        mPreferences.setLogin(true);

                        Utils.isRefresh = true;
                        onResume();
                        onItemsLoadComplete();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Errors from auto-login and media parsing are dropped; the type branches take no action.
     */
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
     * Stores an iframe page for each link preview in Utils.map under the parsed URL. An html value
     * containing "default-thumbnail" uses a fixed placeholder image; any other uses thumbnail_url.
     * An empty html stores nothing.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(final String response) {
            try {
                JSONObject object = new JSONObject(response);
                int rstatus = object.getInt("response_status");
                if (rstatus > 0) {
                    new ResponseParser();
                    model = ResponseParser.getInstance().getMediaParserModel(object);

                    if (model.getHtml() == null || model.getHtml().equalsIgnoreCase("")) {
                    } else {
                        try {
                            String frameVideo;
                            String url;
                            if (model.getHtml().contains("default-thumbnail")) {
                                url = "https://api.feedhost.example/assets/web/img/default-thumbnail.png";
                                frameVideo = "<html><body><iframe src=\"" + url + "\"" + " width=\"100%\" height=\"100%\" frameborder=\"0\" style=\"background: #717171;\" webkitAllowFullScreen mozallowfullscreen allowFullScreen></iframe></body></html>";
                            } else {
                                url = model.getThumbnail_url();
                                frameVideo = "<html><body><iframe src=\"" + url + "\"" + " width=\"100%\" height=\"100%\" frameborder=\"0\" style=\"background: #717171;\" webkitAllowFullScreen mozallowfullscreen allowFullScreen></iframe></body></html>";
                            }

                            Utils.map.put(model.getUrl(), frameVideo);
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
     * Last media parser reply; each reply overwrites it before its entry is stored.
     */
    MediaParserModel model;

    /**
     * Returns the given url unchanged; the preview arrives later through successListListener.
     */
    private String callMediaParserAPI(String url) {
        if (Utils.isConnected(mContext)) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callMediaParser(mContext, url, successListListener, errorLoginListener());
        } else {
            Utils.ToastCustom(mContext);
        }
        return url;
    }

	/**
	 * Server form of the last sent comment, built by callAddPostComment.
	 */
	String resString = "";
    /**
     * Any reply whose body parses as JSON clears the attachment and reloads comments. btnSend set
     * currentPageComment to 1, so the newest page comes back.
     */
    public Response.Listener<NetworkResponse> successListenerComment = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(final NetworkResponse response) {
            progressBarrv.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            String mJsonString = null;
            try {
                mJsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                final JSONObject jsonObject = new JSONObject(mJsonString);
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

            Log.e("ResponseJSON 3: ", mJsonString);
        }
    };

    /**
     * Stops the spinner now and re-enables pulling one second later, so a second pull cannot start
     * at once.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Same as onItemsLoadComplete, for the comment list.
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


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes mContext from the host once the activity exists.
        mContext = getActivity();
    }

    /**
     * An empty feedList shows the "No Post!" error screen with a Refresh button; otherwise the
     * spinner is hidden and content shown. isError and isContent keep the same screen from being
     * shown twice.
     */
    private void setEmptyView(ArrayList<FeedData> feedList) {
        if (feedList == null || feedList.isEmpty()) {
            try {

                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Post!",
                            "Couldn't load any post. Please try again.",
                            "Refresh", errorClickListener, Collections.emptyList());

                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        } else {
            progressBarCenter.setVisibility(View.GONE);
            if (!mProgressLayout.isContent())
                mProgressLayout.showContent();
        }
    }

    /**
     * Makes the same choice for a private group, with the private notice as the error screen, and
     * always clears Utils.isMember.
     */
    private void setEmptyViewDetail(ArrayList<FeedData> feedList) {

        progressBarCenter.setVisibility(View.GONE);
        if (feedList == null || feedList.isEmpty()) {
            try {

                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.private_icon), "This Group is 'Private'. Plese click on \"Request to join\" button or request the Admin to send you an invite",
                            "",
                            "Refresh", errorClickListener, Collections.emptyList());

                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();

            }
        } else {
            if (!mProgressLayout.isContent())
                mProgressLayout.showContent();
        }
        try {

            Utils.isMember = false;

        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();

        }


    }

    private void setEmptyViewFeeds(ArrayList<PostDetailData> postDataList) {
        if (postDataList == null || postDataList.isEmpty()) {
        } else {

        }
    }

    /**
     * Retry from an error screen asks again for currentPage with isRefresh false, so the reply
     * rebuilds the adapter, and shows the loading screen.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            callMemberFeedListAPI(false, true);
        }
    };

    /**
     * Shows either the footer spinner or the given text. showText makes the text tappable to
     * request the next page with isRefresh true. The adapter is then told to rebind, and a missing
     * mLoadingView ends in the catch.
     */
    private void setGridFooterStatus(String text, boolean showProgress, final boolean showText) {

        try {
            final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
            final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

            if (showProgress) {
                txtLabel.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
                txtLabel.setVisibility(View.VISIBLE);
                txtLabel.setText(text);
            }

            if (showText) {
                txtLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Utils.isConnected(mContext)) {
                            txtLabel.setVisibility(View.GONE);
                            progress.setVisibility(View.VISIBLE);
                        } else {
                        }
                        callMemberFeedListAPI(true, false);
                    }
                });
            } else {
                txtLabel.setOnClickListener(null);
            }

            if (feedAdapter != null) {
                rvFeed.getRecycledViewPool().clear();
                feedAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty screen, then the no-internet error with a Try Again button wired to
     * errorClickListener.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!",
                    "Couldn't load any data. Please try again.",
                    "Try Again", errorClickListener, Collections.emptyList());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page one whenever Utils.isRefresh is set, unless returning from an image viewer,
     * which skips once and clears isImageClick. setupLoadingView must come before the request
     * because successListener's setupFeed attaches mLoadingView.
     */
    @Override
    public void onResume() {
        try {


        iCount = 0;
        if (!isImageClick) {
            if (Utils.isRefresh) {
                setupLoadingView();
                currentPage = 1;
                currentPageComment = 1;
                feedList.clear();
                isLoading = true;
                itemCount = 0;
                if (Utils.isConnected(getActivity())) {

                    callMemberFeedListAPI(false, true);
                } else {
                    setNoInternetEmptyView();
                }
            }
        }else{
            isImageClick =false;
        }
        super.onResume();
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and above without camera permission, it asks with CAPTURE_IMAGE_REQUEST_CODE and
     * opens the picker at once when no rationale is due. With permission, it starts the camera
     * writing into a new file from getOutputMediaFile, wrapped by FileProvider on API 24 and
     * above. Below API 23 the camera returns its own result.
     */
    public void checksCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d("MyApp", "SDK >= 23");
            if (getActivity().checkSelfPermission(
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request camera permission");
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA},            //request specific permission from user
                        CAPTURE_IMAGE_REQUEST_CODE);
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    setSingleShowButton();

                } else {
                }
            } else {    //permission is granted
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    file = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", getOutputMediaFile());

                } else {
                  file = Uri.fromFile(getOutputMediaFile());
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                startActivityForResult(cameraIntent, CAPTURE_IMAGE_REQUEST_CODE);
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(cameraIntent, CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * True only when external storage write permission is granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(mContext, CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When a rationale is due, only a toast is shown and nothing is requested; otherwise the
     * camera permission is requested.
     */
    public void requestPermissionForCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), CAMERA)) {
            Utils.ToastCustomActivity(mContext, "Camera permission needed. Please allow in App Settings for additional functionality.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Same rule for storage: a toast when a rationale is due, otherwise a request with
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE)) {
            Utils.ToastCustomActivity(mContext, "Please allow this permission in App Settings.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Asks for storage, then camera permission, both with request code 999. Only with both granted
     * does it offer camera, library or cancel. Below API 23 both count as granted.
     */
    public void selectImage() {

            // Each refusal path only requests a permission, so the user must tap again once it is
            // granted.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 999);
                } else {

                    final CharSequence[] items = {"Take a Photo", "Choose from Library",
                            "Cancel"};
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {

                            // The camera gets no output file here, so the picture comes back in
                            // the result Intent.
                            if (items[item].equals("Take a Photo")) {
                                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);

                            } else if (items[item].equals("Choose from Library")) {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(intent, "Select File"),
                                        PICKIMAGE_REQUEST_CODE);

                            } else if (items[item].equals("Cancel")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();

                }
            }

    }

    /**
     * Makes CK under external storage if needed and returns a file named <yyyyMMdd>_<HHmmss>.jpg
     * inside it, recording the name in fileName. Two calls in the same second give the same name.
     * Returns null when the folder cannot be made.
     */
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

        fileName = timeStamp + ".jpg";

        File mediaFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + fileName);
        return mediaFile;
    }

    /**
     * Last image picked, passed back to the picker so it shows as selected.
     */
    Uri selectedUri;
    /**
     * When true, setTagString draws mention images at twice their size.
     */
    boolean isTwise=false;

    /**
     * Opens TedBottomPicker with a peek height of the screen height minus 160 dp: on a 1920 px
     * tall screen at density 3, that is 1920 - 480 = 1440 px. A pick attaches the file at the
     * resolved path and shows its preview.
     */
    private void setSingleShowButton() {


        Resources r = getResources();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160,
                r.getDisplayMetrics()
        );
        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(getActivity())
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(final Uri uri) {
                        Log.d("ted", "uri: " + uri);
                        Log.d("ted", "uri.getPath(): " + uri.getPath());
                        selectedUri = uri;
                        String wholeFilePath = null;
                        try {
                            wholeFilePath = Utils.getPath(mContext, selectedUri);
                        } catch (URISyntaxException e) {

                            e.printStackTrace();
                        }
                        File file = new File(wholeFilePath);
                        addPostFile = file;
                        lcI.bringToFront();
                        iv_image.bringToFront();
                        iv_image.setVisibility(View.VISIBLE);
                        iv_image_can.bringToFront();
                        iv_image_can.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.VISIBLE);
                        mGlideRequestManager = Glide.with(getActivity());
                        // Posted to the view's queue. iv_image is looked up again from mRootView
                        // before Glide loads the uri, and send replaces the camera.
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
                .setPeekHeight(height)
                .showTitle(true)
                .setCameraTileBackgroundResId(R.color.black)
                .setGalleryTileBackgroundResId(R.color.black)
                .setTitle("Photo")
                .create();
        tedBottomPicker.show(getFragmentManager());

    }

    /**
     * Reads the picked image from its uri, or from the "data" extra when there is none, inserts it
     * into MediaStore and attaches the file path of that new entry.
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
        Uri tempUri = getImageUri(mContext, bm);

        // CALL THIS METHOD TO GET THE ACTUAL PATH
        File finalFile = new File(getRealPathFromURI(tempUri));
        String wholeFilePath = finalFile.getAbsolutePath();
        File file = new File(wholeFilePath);

        addPostFile = file;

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

    Uri file;
    Uri path;
    /**
     * Below API 23 the bitmap comes from the result: read from its uri it is turned 90 degrees,
     * and read from the "data" thumbnail it is not; the preview is set 500 ms later. The attached
     * file is the unrotated bitmap inserted into MediaStore. From API 23 on, the attached file is
     * CK/fileName from the last getOutputMediaFile call.
     */
    private void onCaptureImageResult(Intent data, Uri mUri) {

        btnCamera.setVisibility(View.INVISIBLE);
        Bitmap thumbnail = null;
        Bitmap bitmap12 = null, rotatedBitmap = null;
        if (Build.VERSION.SDK_INT < 23) {
            if (data != null && data.getData() != null) {
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    bitmap12 = Bitmap.createScaledBitmap(thumbnail, thumbnail.getWidth(), thumbnail.getHeight(), true);
                    rotatedBitmap = Bitmap.createBitmap(bitmap12, 0, 0, bitmap12.getWidth(), bitmap12.getHeight(), matrix, true);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    thumbnail = (Bitmap) data.getExtras().get("data");
                    Matrix matrix = new Matrix();
                    matrix.postRotate(0);
                    bitmap12 = Bitmap.createScaledBitmap(thumbnail, thumbnail.getWidth(), thumbnail.getHeight(), true);
                    rotatedBitmap = Bitmap.createBitmap(bitmap12, 0, 0, bitmap12.getWidth(), bitmap12.getHeight(), matrix, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Bitmap finalRotatedBitmap = rotatedBitmap;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        iv_image.setImageBitmap(finalRotatedBitmap);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            File destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");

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
            Uri tempUri = getImageUri(getActivity(), thumbnail);

            // CALL THIS METHOD TO GET THE ACTUAL PATH
            File finalFile = new File(getRealPathFromURI(tempUri));
            String wholeFilePath = finalFile.getAbsolutePath();
            File file = new File(wholeFilePath);

            addPostFile = file;
        } else {
            addPostFile = new File(Environment.getExternalStorageDirectory() + "/CK", fileName);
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
     * Only RESULT_OK results are routed by request code. The send button turns green and clickable
     * after any result, including a cancel.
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
     * Accepts only an existing file ending in png, jpg, jpeg or bmp, in any letter case. It then
     * hides the camera and text box and shows llImage with imgDelete.
     */
    private void OnFileSelectionfromDocument(Intent data) {
        Uri uri = data.getData();
        Log.d("MyApp", "File Uri: " + uri.toString());
        // Get the File path from the Uri
        String path = null;
        try {
            path = Utils.getPath(mContext, uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        Log.d("MyApp", "File Path: " + path);
        // Get the file instance
        File file = new File(path);
        String fileName = file.getName();
        String extension = fileName.substring(fileName.lastIndexOf("."));
        if (extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".bmp")) {
            if (file.exists()) {

                btnCamera.setVisibility(View.INVISIBLE);
                etComment.setVisibility(View.INVISIBLE);
                llImage.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);

                addPostFile = new File(path);

            }
        }
    }

    /**
     * Only storage grants are handled: a grant opens the picker, and a denial is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setSingleShowButton();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the uri parsed from
     * the string it gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row; the cursor is closed in finally even if the read
     * throws.
     */
    public String getRealPathFromURI (Uri uri) {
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
     * Controls of the report sheet; see their listeners in onCreateView.
     */
    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;
    @Bind(R.id.btnReport)
    TextView btnReport;
    @Bind(R.id.btnCancel)
    TextView btnCancel;


    /**
     * Downloads one document into CKDoc off the UI thread, then opens it. The params are the local
     * file name, the source passed to FileDownloader, and the type key used by view(). A file
     * already present is downloaded again, since another document may share the name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * Built when the task is created, so mContext must already be set.
         */
        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName;
        String type;

        @Override
        protected Void doInBackground(String... params) {
            // The parameter order is name, source, type, as download passes them.
            fileName = params[0];
            String filePath = params[1];
            type = params[2];
            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");

            if (!folder.exists())
                folder.mkdirs();

            // Null means the name resolved outside CKDoc. The file is fetched on every open.
            File file = documentFile(fileName);
            // A missing or empty file is created first, and the download then writes into it in
            // every case.
            if (file != null && (!file.exists() || file.length() == 0)) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (file != null) FileDownloader.downloadFile(filePath, file);

            return null;

        }

        // can use UI thread here
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog.setMessage("Document Opening...");
            this.dialog.show();
        }

        // can use UI thread here
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The dialog closes before view starts the viewer for the same name and type.
            this.dialog.dismiss();
            view(fileName, type);
        }

    }

    /**
     * displayFileName names the local file in CKDoc and ogFileName is the download source. For
     * images, ogFileName becomes the viewer's Path.
     */
    private void openFile(String extension, String displayFileName, String ogFileName) {
        Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
        Bundle bundle = new Bundle();

        // The three image extensions open the viewer with ogFileName as Path. Document extensions
        // map to a type key, with .docx to doc, .xlsx to xls, .pptx to ppt and .pages to page. Any
        // other extension does nothing.
        switch (extension) {
            case ".jpg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", ogFileName);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".png":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", ogFileName);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".jpeg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", ogFileName);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".pdf":
                try {
                    download(displayFileName, ogFileName, "pdf");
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
            case ".docx":
                try {
                    download(displayFileName, ogFileName, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
            case ".ppt":
                try {
                    download(displayFileName, ogFileName, "ppt");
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
            case ".pages":
                try {
                    download(displayFileName, ogFileName, "page");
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
            case ".rar":
                try {
                    download(displayFileName, ogFileName, "rar");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case ".zip":
                try {
                    download(displayFileName, ogFileName, "zip");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

        }

    }
    public void download(String fileName, String filePath, String type) {

        // A new task for each call, since an AsyncTask instance can be executed only once.
        new DownloadFile().execute(fileName,filePath, type);
    }

    /**
     * Resolves fileName inside CKDoc and returns it only if its canonical path starts with CKDoc's
     * canonical path plus a separator. "a.pdf" passes; "../a.pdf" resolves outside and gives null,
     * as does any IOException.
     */
    private static File documentFile(String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
        File target = new File(folder, fileName);
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base) ? target : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens the document with an ACTION_VIEW intent whose MIME type comes from the type key; an
     * unknown key leaves the type unset. A name that documentFile refuses returns at once.
     */
    public void view(String fileName, String type) {
        File file = documentFile(fileName);
        if (file == null) {
            return;
        }
        // From API 24 a FileProvider content uri is used, and read permission is granted with it;
        // older versions use a file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);

        } else {
            path = Uri.fromFile(file);
        }

        Intent objIntent;
        objIntent = new Intent(Intent.ACTION_VIEW);
        if (type.equalsIgnoreCase("doc"))
            objIntent.setDataAndType(path, "application/msword");
        else if (type.equalsIgnoreCase("pdf"))
            objIntent.setDataAndType(path, "application/pdf");
        else if (type.equalsIgnoreCase("xls"))
            objIntent.setDataAndType(path, "application/vnd.ms-excel");
        else if (type.equalsIgnoreCase("page"))
            objIntent.setDataAndType(path, "application/vnd.apple.pages");
        else if (type.equalsIgnoreCase("rtf"))
            objIntent.setDataAndType(path, "application/rtf");
        else if (type.equalsIgnoreCase("txt"))
            objIntent.setDataAndType(path, "text/plain");
        else if (type.equalsIgnoreCase("wp"))
            objIntent.setDataAndType(path, "application/vnd.wordperfect");
        else if (type.equalsIgnoreCase("ppt"))
            objIntent.setDataAndType(path, "application/vnd.ms-powerpoint");
        else if (type.equalsIgnoreCase("pdf"))
            objIntent.setDataAndType(path, "application/pdf");
        else if (type.equalsIgnoreCase("zip"))
            objIntent.setDataAndType(path, "application/zip");
        else if (type.equalsIgnoreCase("rar"))
            objIntent.setDataAndType(path, "application/x-rar-compressed");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                objIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Without a matching viewer, a toast names the type and the CKDoc folder.
            mContext.startActivity(objIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Utils.ToastCustomActivity(mContext,"No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info,mContext.getResources().getColor(R.color.theme_blue));
        }
    }
    /**
     * Called with one post id or with the comma list in Utils.mylist: "12,15," is sent as "12,15".
     */
    private void callFeedView(String id) {

        if (Utils.isConnected(mContext)) {
            // Sends when id is non-empty, dropping a trailing comma first.
            // mylist is emptied before the call so the same ids are not sent twice.
            if (id.length() > 0) {
                if (id.endsWith(",")) id = id.substring(0, id.length() - 1);

                APICommunicator apiCommunicator = new APICommunicator();
                Utils.mylist = "";
                apiCommunicator.callViewFeeds(mContext, "" + id, successListenerViewFeed, errorLoginListener);
            }
        } else {
            Utils.ToastCustom(mContext);
        }
    }
}
