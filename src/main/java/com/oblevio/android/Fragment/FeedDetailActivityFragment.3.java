package com.oblevio.android.Fragment;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.PhotoDisplayActivityMulti;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.PostDetailCommentAdapter;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.AutoSuggestAdapterUser;
import com.oblevio.android.Utils.Utils;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {
    ObjectAnimator objectanimator1;
    FeedData feedItem;
    private ArrayList<FeedData> feedItems = new ArrayList<>();
    /**
     * Image attached to the next comment. Send works with this alone, and it is cleared whenever
     * comments reload.
     */
    private File addPostFile;
    Bookends<PostDetailCommentAdapter> bookendAdapterFeeds;
    private PostDetailCommentAdapter groupListViewAdapter;
    boolean isRefresh;

    @Bind(R.id.imageView1)
    RelativeLayout img1;

    @Bind(R.id.ivFeedCenter)
    ImageView ivFeedCenter;

    @Bind(R.id.ivFeedCenter1)
    ImageView ivFeedCenter1;

    @Bind(R.id.ivFeedCenter2)
    ImageView ivFeedCenter2;

    @Bind(R.id.ivFeedCenter3)
    ImageView ivFeedCenter3;

    @Bind(R.id.ivFeedCenter4)
    ImageView ivFeedCenter4;

    @Bind(R.id.tv_ivFeedCenter4)
    TextView tv_ivFeedCenter4;

    @Bind(R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;



    @Bind(R.id.btnSend)
    TextView btnSend;

    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;


    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;


    @Bind(R.id.btnComments)
    RelativeLayout btnComments;

    @Bind(R.id.btnViews)
    RelativeLayout btnViews;

    @Bind(R.id.lc)
    RelativeLayout lc;
    @Bind(R.id.lc2)
    RelativeLayout lc2;

    @Bind(R.id.btnLikeDetail)
    TextView btnLikeDetail;

    @Bind(R.id.btnViewsDetail)
    TextView btnViewsDetail;

    @Bind(R.id.btnCommentsDetail)
    TextView btnCommentsDetail;

    public  RequestManager mGlideRequestManager;
    PollsAllData pollItem;
    /**
     * Index from args into the loaded list. pos, below, is taken from the comments button tag
     * instead.
     */
    int position;
    private int currentPage = 1;
    @Bind(R.id.swipeRefreshLayoutComment)
    SwipeRefreshLayout swipeRefreshLayoutComment;
    @Bind(R.id.wvFeedCenterTV)
    TextView wvFeedCenterTV;

    /**
     * isClick tracks whether the comment panel is open. isSendCliek is set after a send is issued.
     */
    boolean isSendCliek=false,isClick=false;
    @Bind(R.id.btnLike)
    TextView btnLike;
    int pos=0;
    String from=null;
    ArrayList<PostDetailData> postDataList = new ArrayList<>();

    @Bind(R.id.btnCamera)
    TextView btnCamera;
    @Bind(R.id.btnCan)
    TextView btnCan;
    @Bind(R.id.lcI)
    RelativeLayout lcI;
    @Bind(R.id.imgDelete)
    ImageView imgDelete;
    @Bind(R.id.iv_image_can)
    ImageView iv_image_can;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.llImage)
    LinearLayout llImage;
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.llSend)
    RelativeLayout llSend;

    Bundle args;

    @Bind(R.id.tv_view)
    TextView tv_view;
    SpannableStringBuilder tot;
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
                    // Text takes priority: with text present the comment goes as "T" even if an
                    // image is attached. An image alone goes as "I", after its preview is hidden.
                    if (etComment.getText().toString().trim().length()>0) {callAddPostComment("T");}
                    else{
                        iv_image.setVisibility(View.GONE);
                        lcI.setBackgroundColor(getResources().getColor(R.color.colorWindowBackground));
                        iv_image_can.setVisibility(View.GONE);
                        lcI.setVisibility(View.GONE);
                        callAddPostComment("I");}
                    isSendCliek=true;
                    if (v != null) {((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);}
                }
                // This listener is attached inside the send handler, so the cancel icon on the
                // image preview responds only after send has been tapped at least once.
                iv_image_can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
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
                bookendAdapterFeeds = new Bookends<PostDetailCommentAdapter>(groupListViewAdapter);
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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
                        if (feedItem.getPostText() != null || !feedItem.getPostText().equalsIgnoreCase("")) {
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

    private ArrayList<PollsAllData> pollItems = new ArrayList<>();
    List<AddMemberObject> listViewItems;
    AutoSuggestAdapterUser adapter;
    /**
     * Mirrors the comment box before each change, and is rebuilt when a mention is chosen or
     * deleted.
     */
    String text="";
    List<String> MemberListDatabaseOgImage,MemberListDatabaseName,MemberListDatabaseUserEmailID;
    HashMap<String,String> MemberListDatabaseUserID;
    int selectionCount=0;
    String befoteStr="";
    boolean isAnonymous=false;

}
