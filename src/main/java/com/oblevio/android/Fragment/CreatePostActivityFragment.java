/*
 * Provides the create-post screen. The user picks a target group from a paged drop-down list and
 * types a description in which @-mentions become image chips. For course groups the user can also
 * switch into an anonymous question mode, and in the normal mode can attach picked images that
 * show in a slider. onCreateView binds the views and wires every listener, and unless the screen
 * was opened from a detail view it requests the first page of groups. Picking a mention suggestion
 * writes an encoded "@**id!!Name#" token into the shared text field, and setTagString redraws the
 * whole description from that text. onbtnPostClick turns those tokens into the server form, and
 * callAddPostAPI sends the text, files, post type and group id; the success listener then closes
 * the screen.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bsimagepicker.BSImagePicker;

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
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupListViewAdapter;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.Model.UserDataSuggetion;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.AutoSuggestAdapterUser;
import com.oblevio.android.Utils.DefaultSliderViewWhite;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the image picker's callback target for single and multi selection. The slider click
 * and page-change callbacks it implements have empty bodies; the slider's working page listener is
 * attached in hasData.
 */
@SuppressLint("ValidFragment")
public class CreatePostActivityFragment extends BaseFragment implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.OnMultiImageSelectedListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    @Bind(R.id.btnCamera)
    TextView btnCamera;
    @Bind(R.id.btnAttachment)
    TextView btnAttachment;
    @Bind(R.id.btnPost)
    TextView btnPost;
    @Bind(R.id.imgPost)
    ImageView imgPost;
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    /**
     * Despite its ListView type, this view acts only as a touch overlay while the group list is
     * expanded: touching it collapses the list.
     */
    @Bind(R.id.textViewBackground)
    ListView textViewBackground;
    @Bind(R.id.textViewIcon)
    TextView textViewIcon;
    /**
     * Shows the chosen target group. A tap on it, or on textViewIcon, toggles the group drop-down
     * through TextClickToExpand.
     */
    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    @Bind(R.id.imgDelete)
    ImageView imgDelete;
    @Bind(R.id.imgPostFile)
    ImageView imgPostFile;
    @Bind(R.id.edtDescription)
    AutoCompleteTextView edtDescription;
    @Bind(R.id.llDocument)
    LinearLayout llDocument;

    @Bind(R.id.rrImages)
    RelativeLayout rrImages;
    @Bind(R.id.imgDeleteOne)
    ImageView imgDeleteOne;
    /**
     * The spinner is hidden by both the group-list response and the mention-suggestion response.
     */
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    /**
     * Wraps groupListViewAdapter. It is created in setupGroup, so it stays null until the first
     * page of groups arrives, and the paging path in successListener relies on it existing by
     * then.
     */
    Bookends<GroupListViewAdapter> bookendAdapter;
    /**
     * These codes link each permission request or picker launch to the branch that
     * onRequestPermissionsResult resumes once access is granted.
     */
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    public static final int PICKFILE_REQUEST_CODE = 22;
    public static final int PICKIMAGE_REQUEST_CODE = 33;

    /**
     * The value "detail", in any letter case, fixes the target group to title and disables the
     * drop-down. Any other value loads the group list.
     */
    public String from;

    public String title;
    /**
     * Set by getOutputMediaFile to the name of the last path it built.
     */
    private static String fileName;
    /**
     * Created in initUI. The add-post request shows it, and the response listeners dismiss it.
     */
    private ProgressDialog progressDialog;
    Uri file;

    /**
     * Sent with each post and each mention query. It is concatenated as a string, so a null id is
     * sent as the text "null".
     */
    String groupId;
    /**
     * Collects every page of groups in the order the pages arrive. The positions stored in row
     * tags index into this list.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Only the category "Course Group" (any case) makes the attachment button visible.
     */
    String groupCat = "";
    /**
     * When true, setTagString draws every chip at twice its measured width and height.
     */
    boolean isTwise = false;
    @Bind(R.id.slider)
    SliderLayout sliderLayout;

    boolean isEdit = true;
    /**
     * Holds the description as it was just before the latest edit. beforeTextChanged captures it
     * while anonymous mode is off, and the suggestion click builds the new mention token from it.
     */
    String text = "";
    AutoSuggestAdapterUser adapter;
    boolean canChange = true;
    String befoteStr = "", afterStr = "";
    /**
     * The caret position that setTagString tries to restore after rebuilding the field. A
     * suggestion click sets it to the new text length, and deletion handling sets it to the cut
     * point.
     */
    int selectionCount = 0;
    /**
     * The builder that setTagString appends every rebuilt piece to. Each caller resets it to empty
     * first; otherwise the old text would appear twice in the field.
     */
    SpannableStringBuilder tot;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The server form of the description, built by onbtnPostClick. It begins with a space whenever
     * the text is non-empty.
     */
    String resString = "";
    private LoadingView mLoadingView;
    /**
     * Index of the slide currently shown. Slide deletion uses it to index the slider, the key
     * array of Hash_file_maps and addPostFileArr.
     */
    int currentPosition = 0;
    /**
     * Tracks whether the group drop-down is closed. The overlay touch, a group pick and
     * TextClickToExpand all update it.
     */
    private boolean isCollapsed = true;
    /**
     * Maps slide keys "0", "1" and so on to image URI strings. It is filled together with
     * addPostFileArr, and the two must stay in matching order. It is created near the end of
     * onCreateView.
     */
    HashMap<String, String> Hash_file_maps;
    /**
     * "I" marks images, "T" text only and "QA" an anonymous question. Toggling the attachment mode
     * resets it to empty.
     */
    private String post_type = "";
    /**
     * The files to upload. Images above the size limit are replaced here by re-encoded copies in
     * the cache directory.
     */
    private List<File> addPostFileArr = new ArrayList<File>();
    /**
     * Paging state for the group list, driven by the scroll listener in setupGroup. itemCount is
     * the item count seen after the last page arrived. isLoading blocks a new request until the
     * list grows. bufferItemCount is how close to the end the visible rows must get before the
     * next page is requested.
     */
    private int firstVisibleItem;
    private boolean isLoading = true;
    private int bufferItemCount = 3;
    private int totalItemCount, visibleItemCount;
    private int itemCount = 0;
    /**
     * Starts at 1. It advances when a scroll sees the list grow, so the next request asks for the
     * following page.
     */
    private int currentPage = 1;
    private GroupListViewAdapter groupListViewAdapter;
    /**
     * Hold the flags of the most recent callUserGroupListAPI call. The shared successListener
     * reads isRefresh to decide between appending to the list and rebuilding it.
     */
    boolean isRefresh , showProgress;
    /**
     * These values are also kept in the arguments, so onCreate reads them back when the system
     * re-creates the fragment. from must not be null, because onCreateView compares it.
     */
    public CreatePostActivityFragment(String from, String title, String id, String groupCat) {
        this.from = from;
        this.title = title;
        this.groupId = id;
        this.groupCat = groupCat;
        // These keys must match the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putString("groupCat", groupCat);
        setArguments(bundle);
    }

    /**
     * This constructor is used when the system re-creates the fragment. onCreate then restores the
     * fields from the arguments saved by the four-argument constructor.
     */
    public CreatePostActivityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null if no arguments were ever set, and the next line would then
        // throw.
        Bundle bundle = getArguments();
        from = bundle.getString("from");
        title = bundle.getString("title");
        groupId = bundle.getString("id");
        groupCat = bundle.getString("groupCat");
        // Without this call, onOptionsItemSelected would not receive the menuClose item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_post_activity_fragment, container, false);
        // Binding must come first, because initUI and every later step use the bound fields.
        ButterKnife.bind(this, view);
        // ChangeTop styles the host toolbar and window. It runs again from onHiddenChanged
        // whenever the fragment is shown.
        ChangeTop();
        // initUI creates progressDialog, which the response listeners dismiss, so it must run
        // before any request is made.
        initUI();
        // This manager only covers the time before the first page of groups arrives; setupGroup
        // replaces it.
        mLayoutManager = new LinearLayoutManager(getActivity());
        listViewGrouplist.setLayoutManager(mLayoutManager);
        // The MULTIPLY filter tints the spinner's indeterminate drawable gray.
        progressBarrv.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);

        // Hides any open keyboard when the view is created. A failure here is only logged.
        if (edtDescription != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtDescription.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The suggestion lists start empty. Each successful suggestion response replaces these
        // lists and the adapter.
        MemberListDatabaseName = new ArrayList<>();
        MemberListDatabaseOgImage = new ArrayList<>();
        MemberListDatabaseUserID = new HashMap<>();
        MemberListDatabaseUserEmailID = new ArrayList<>();
        listViewItems = new ArrayList<>();

        adapter = new AutoSuggestAdapterUser(getActivity(), R.layout.list_view_row, listViewItems, MemberListDatabaseName,
                MemberListDatabaseUserEmailID, MemberListDatabaseOgImage);

        edtDescription.setAdapter(adapter);
        // AutoCompleteTextView applies a threshold of 0 as 1, so a single character is enough to
        // filter the suggestions.
        edtDescription.setThreshold(0);

        adapter.notifyDataSetChanged();
        // Replaces the partial name typed after the last '@' with an encoded token
        // "@**id!!First_Last#". The id is looked up from the "(email)" line of the suggestion. For
        // example, the text "Hi @jo" and a suggestion "Jo Ann" whose id is 42 give "Hi
        // @**42!!Jo_Ann#".
        edtDescription.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    AddMemberObject member = (AddMemberObject) parent.getItemAtPosition(position);
                    String text = member.getname();
                    // Suggestion names have the form "First Last", a line break, then "(email)",
                    // as built by the suggestion listener. dat[1] is therefore the key into
                    // MemberListDatabaseUserID.
                    String[] dat = text.split("\n");
                    String first = dat[0];
                    first = first.replace("  ", " ");
                    String s4 = MemberListDatabaseUserID.get(dat[1]);
                    String s2 = first;
                    s2 = s2.replace(" ", "_");
                    // Each '@' becomes "@$" so that, after splitting on '@', every kept piece
                    // still carries a marker. Joining all pieces except the last drops only the
                    // text after the final '@', and the markers then turn back into '@'. For
                    // example, "a @b c @d" becomes "a @$b c @$d", splits into "a ", "$b c " and
                    // "$d", and rejoins as "a @b c ". Any '$' the user typed also turns into '@'.
                    text = CreatePostActivityFragment.this.text.replace("@", "@$");
                    String[] all = text.split("@");
                    text = "";
                    for (int i = 0; i < all.length - 1; i++) {
                        text = text + all[i];
                    }
                    text = text.replace("$", "@");
                    text = text + "@**" + s4 + "!!" + s2 + "#";
                    text = text.replace("  ", " ");
                    CreatePostActivityFragment.this.text = text;

                    tot = new SpannableStringBuilder("");
                    // The caret target becomes the end of the new token once setTagString has
                    // rebuilt the field.
                    selectionCount = text.length();
                    setTagString(text,s2.length());
                } catch (Exception ex) {
                    String text = "" + parent.getItemAtPosition(position);
                    String[] dat = text.split("\n");
                    String first = dat[0];
                    first = first.replace("  ", " ");
                    String s4 = MemberListDatabaseUserID.get(dat[1]);
                    String s2 = first;
                    s2 = s2.replace(" ", "_");
                    text = CreatePostActivityFragment.this.text.replace("@", "@$");
                    String[] all = text.split("@");
                    text = "";
                    for (int i = 0; i < all.length - 1; i++) {
                        text = text + all[i];
                    }

                    text = text.replace("$", "@");
                    text = text + "@**" + s4 + "!!" + s2 + "#";
                    text = text.replace("  ", " ");
                    CreatePostActivityFragment.this.text = text;

                    tot = new SpannableStringBuilder("");
                    selectionCount = text.length();
                    setTagString(text,s2.length());
                }

            }
        });

        edtDescription.setText("");
        edtDescription.setHint("Share with your followers...");

        // A non-blank group title replaces the generic hint.
        if (title != null && title.trim().length() > 0) {
            edtDescription.setHint("Share with " + title + "...");
        }
        // Posting stays disabled until there is text or at least one attachment.
        btnPost.setClickable(false);

        befoteStr = "";
        // The post-button styling runs on every edit. Mention handling runs only while the
        // attachment tag is not "active", that is, outside anonymous question mode.
        edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The tag is first set further down in onCreateView. Until then it is null and
                // mention handling is skipped.
                if (btnAttachment.getTag()!= null){
                    if (!btnAttachment.getTag().toString().equalsIgnoreCase("active")) {
                        // arg0 is the text before the edit, arg1 its start index, arg2 the number
                        // of characters about to be removed and arg3 the number about to be
                        // inserted.
                        text = "" + arg0;
                        // characters are being removed
                        if (arg2 > arg3) {
                            // The character at arg1 is the first one being deleted.
                            if (text.length() > arg1) {
                                Log.e("====A", text + " " + arg1 + " " + arg2 + " " + arg3 + " " + text.charAt(arg1));
                                if (!(text.charAt(arg1) + "").equalsIgnoreCase(" ") && !(text.charAt(arg1) + "").equalsIgnoreCase("#")) {
                                    // Handles deleting the '_' that joins the two name parts of a
                                    // mention. The loop cuts the text back, one character at a
                                    // time, until it ends in a '!' of the "!!" separator, then
                                    // rebuilds the text with "#" plus everything after the deleted
                                    // '_'. For example, deleting the '_' in "Hi @**42!!Jo_Ann# "
                                    // gives "Hi @**42!!#Ann# ", which shows only the chip "Ann".
                                    if ((text.charAt(arg1) + "").equalsIgnoreCase("_")) {
                                        if (text.length() > 1) {
                                            tot = new SpannableStringBuilder("");
                                            String temp = "" + text.substring(arg1 + 1, text.length());
                                            while (arg1 >= 0) {
                                                if (!(text.charAt(arg1) + "").equalsIgnoreCase("!")) {
                                                    text = text.substring(0, arg1);
                                                    selectionCount = arg1;
                                                    arg1--;
                                                } else break;

                                            }
                                            if (text.endsWith("_"))
                                                text = text.substring(0, text.length() - 1);

                                            // A '#' goes between the kept text and temp only when
                                            // the kept text ends in something other than a space.
                                            // Empty text, or text ending in a space, is joined to
                                            // temp directly.
                                            if (text.length() > 0 && !text.endsWith(" "))
                                                setTagString(text + "#" + temp,text.length());
                                            else
                                                setTagString(text + temp,text.length());
                                        }
                                    }
                                } else {
                                    // A deleted space needs no rework. Deleting a mention's
                                    // closing '#' removes the token back to its '@', or, for a
                                    // two-part name, only the second part back to the '_'. For
                                    // example, "Hi @**42!!Bob# x" becomes "Hi x", and
                                    // "@**42!!Jo_Ann# x" becomes "@**42!!Jo# x", a one-part
                                    // mention.
                                    if (text.length() > 1) {
                                        // A '#' at index 0 cannot close a mention, so it is left
                                        // alone.
                                        if (arg1 > 0) {
                                            if ((text.charAt(arg1) + "").equalsIgnoreCase("#")) {
                                                tot = new SpannableStringBuilder("");
                                                String temp = "" + text.substring(arg1 + 1, text.length());
                                                while (arg1 >= 0) {
                                                    String k = text.charAt(arg1) + "";
                                                    // '_', '@' and '$' are where the token part starts.
                                                    // The cut removes that character too and stops
                                                    // there.
                                                    if (k.equalsIgnoreCase("_") || k.equalsIgnoreCase("@") || k.equalsIgnoreCase("$")) {
                                                        text = text.substring(0, arg1);
                                                        break;
                                                    } else {
                                                        text = text.substring(0, arg1);
                                                        selectionCount = arg1;
                                                        arg1--;
                                                    }
                                                }
                                                if (text.endsWith("_")) {
                                                    text = text.substring(0, text.length() - 1);
                                                }

                                                if (text.length() > 0 && !text.endsWith(" "))
                                                    setTagString(text + "#" + temp,text.length());
                                                else
                                                    setTagString(text + temp,text.length());
                                            }
                                        }
                                    }
                                }
                                befoteStr = "" + arg0;
                            }
                        }
                    }
                }
            }

            // This runs for every change, including each setText call made by setTagString, so a
            // rebuild also re-runs the suggestion query.
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // check Empty Edit Text
                if (arg0.length() > 0) {
                    btnPost.setBackgroundResource(R.drawable.btn_border_green);
                    btnPost.setTextColor(getResources().getColor(R.color.theme_green));
                    btnPost.setClickable(true);

                } else {
                    btnPost.setBackgroundResource(R.drawable.btn_border_light_gray);
                    btnPost.setTextColor(getResources().getColor(R.color.gray));
                    btnPost.setClickable(false);

                }

                if (btnAttachment.getTag() != null) {
                    if (!btnAttachment.getTag().toString().equalsIgnoreCase("active")) {
                        if (arg0.length() > 0) {
                            try {
                                // Keeps the caret target at the end of what was typed.
                                selectionCount = arg0.length();
                                String typed = "" + arg0;
                                // The last piece after splitting on '@' is what follows the final
                                // '@'. namelist is empty when the text holds only '@' characters,
                                // because split drops trailing empty strings.
                                String namelist[] = typed.split("@");
                                if (namelist.length == 0 || typed.endsWith("@")) {
                                    // nothing typed after the last '@': ask for all suggestions
                                    callUserMentionSuggetionAPI("", groupId + "");
                                } else {
                                    String exactName = "";
                                    for (int i = 0; i < namelist.length; i++) {
                                        if (i == namelist.length - 1) {
                                            exactName = namelist[i];
                                        }
                                    }
                                    // A query goes out only if the text contains an '@' and the
                                    // piece after it is neither an encoded mention (it contains
                                    // "!!") nor a finished suggestion line (it contains ".edu)").
                                    // For example, "Hi @jo" queries "jo", while "Hi
                                    // @**42!!Jo_Ann#" takes the else branch.
                                    if (namelist.length > 1 && !exactName.contains("!!") && !exactName.contains(".edu)")) {

                                        exactName = exactName.substring(0, exactName.length()).trim();

                                        callUserMentionSuggetionAPI(exactName, groupId + "");

                                    } else {

                                        // Otherwise it passes the current item list to
                                        // adapter.remove and only logs a failure.
                                        try {
                                            adapter.remove(listViewItems);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // from must be non-null here. The "detail" mode locks the target group and hides the
        // drop-down controls; any other mode loads the current page of groups as a fresh load.
        if (from.equalsIgnoreCase("detail")) {
            tvPostToGroup.setText(title);
            listViewGrouplist.setEnabled(false);
            tvPostToGroup.setEnabled(false);
            textViewBackground.setVisibility(View.GONE);
            textViewIcon.setVisibility(View.INVISIBLE);

        } else {
            callUserGroupListAPI(false, true);
        }
        // Returning false leaves the touch unconsumed by this listener after the drop-down has
        // been collapsed.
        textViewBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.collapse(listViewGrouplist);
                textViewBackground.setVisibility(View.GONE);
                textViewIcon.setBackgroundResource(R.drawable.down_black);
                isCollapsed = true;
                return false;
            }
        });
        tvPostToGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClickToExpand();
            }
        });
        textViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClickToExpand();
            }
        });

        // Anonymous mode starts off. The tag string "active" or "deactive" is the only record of
        // this mode; the text watcher, the group click handler and onbtnPostClick all read or
        // reset it.
        btnAttachment.setTag("deactive");
        try {
            // setBackgroundTintList exists only from API 21. A blue camera button with a gray
            // attachment button marks the normal mode.
            if (Build.VERSION.SDK_INT >= 21) {
                btnAttachment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                btnCamera.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_blue)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only course groups offer the anonymous question mode.
        if (groupCat != null && groupCat.equalsIgnoreCase("Course Group")) {
            btnAttachment.setVisibility(View.VISIBLE);
        } else {
            btnAttachment.setVisibility(View.GONE);
        }

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();

            }
        });
        // Switching the mode either way first clears the description, the slides and the picked
        // files, so an unsent draft is discarded. In anonymous mode the camera button is not
        // clickable, so no images can be added.
        btnAttachment.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                edtDescription.setText("");
                sliderLayout.stopAutoCycle();
                Hash_file_maps.clear();
                addPostFileArr.clear();
                rrImages.setVisibility(View.GONE);
                imgPost.setVisibility(View.GONE);
                imgPostFile.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                if (edtDescription.getText().toString().length() <= 0) {
                    btnPost.setBackgroundResource(R.drawable.btn_border_light_gray);
                    btnPost.setTextColor(getResources().getColor(R.color.gray));
                    btnPost.setClickable(false);
                }

                post_type = "";
                addPostFileArr = new ArrayList<>();
                if (btnAttachment.getTag().equals("active")) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        btnAttachment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                        btnCamera.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_blue)));
                    }
                    btnAttachment.setTag("deactive");
                    // The hint uses title even when it is null, which then shows as the text
                    // "null".
                    edtDescription.setHint("Share with " + title + "...");
                    btnCamera.setClickable(true);
                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        btnAttachment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_blue)));
                        btnCamera.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                    }
                    btnAttachment.setTag("active");
                    edtDescription.setHint("Ask Question Anonymously");
                    btnCamera.setClickable(false);
                }

            }
        });

        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onbtnPostClick();

            }
        });
        // Hash_file_maps is created here, after the listeners that use it have been set. Those
        // listeners only run on later clicks, by which time the map exists.
        Hash_file_maps = new HashMap<>();
        imgDeleteOne.setVisibility(View.GONE);
        addPostFileArr = new ArrayList<>();
        return view;

    }


    /**
     * Shows one page of groups through a Bookends wrapper and attaches the paging scroll listener.
     * The successListener calls it on every non-paging success, each time with a new adapter that
     * holds only that page.
     */
    private void setupGroup(final ArrayList<GroupListData> appList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listViewGrouplist.setLayoutManager(linearLayoutManager);

        groupListViewAdapter = new GroupListViewAdapter(getActivity(), appList, onListItemClickListener);
        bookendAdapter = new Bookends<>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapter);
        // When a scroll sees the item count grow past itemCount while a load is pending, the
        // listener records the count and advances currentPage. Once the visible rows come within
        // bufferItemCount of the end, it requests that page. For example, with 10 items and 6
        // visible, the first scroll sets itemCount to 10 and the page to 2. When the first visible
        // index reaches 1, 10 - 6 <= 1 + 3 holds and page 2 is requested.
        listViewGrouplist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // A list that shrinks lowers itemCount. An empty list sets isLoading, so that its
                // next growth counts as an arrived page.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                if (isLoading && (totalItemCount > itemCount)) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // near the end of the list: load the next page
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callUserGroupListAPI(true, false);
                    // isLoading stays set until the list grows again. A page that brings no items
                    // therefore leaves paging stopped.
                    isLoading = true;
                }
            }

        });

    }

    /**
     * The clicked row carries its position in groupList, as text, in the tag keyed by
     * R.string.app_name. A position past the end of the list is ignored.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View v) {


            int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            if (groupList != null && groupList.size() > pos) {
                tvPostToGroup.setText(groupList.get(pos).getGroupName());
                tvPostToGroup.setBackgroundResource(R.drawable.btn_border_gray);

                // The chosen group becomes the target of the next post, the mention queries and
                // the hint.
                groupId = groupList.get(pos).getIdGroup() + "";
                title = groupList.get(pos).getGroupName();
                edtDescription.setHint("Share with " + groupList.get(pos).getGroupName() + "...");
                Utils.collapse(listViewGrouplist);

                textViewBackground.setVisibility(View.GONE);
                textViewIcon.setBackgroundResource(R.drawable.down_black);
                isCollapsed = true;
                // The keyboard request runs 1000 ms later. If the fragment has been detached by
                // then, the failure is silently ignored.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(edtDescription, InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception e) {
                        }
                    }
                }, 1000);

                // For any other category, anonymous mode is switched off through the tag, the
                // button is hidden but keeps its space, and the camera is re-enabled and tinted
                // blue. Text typed in anonymous mode is kept.
                if (groupList.get(pos).getGroupCategoryName().equalsIgnoreCase("Course Group")) {
                    btnAttachment.setVisibility(View.VISIBLE);
                } else {
                    btnAttachment.setTag("deactive");
                    btnAttachment.setVisibility(View.INVISIBLE);
                    btnCamera.setClickable(true);
                    if (Build.VERSION.SDK_INT >= 21) {
                        btnCamera.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_blue)));
                    }
                }
            }

        }
    };

    /**
     * Requests page currentPage of the group list. Both flags are stored in fields because the
     * shared successListener reads isRefresh. When offline, it only shows a toast.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(getActivity())) {
            new APICommunicator().callGroupListAPI(getActivity(), "", "", currentPage + "", successListener,
                    errorLoginListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Any response_status above zero counts as success. A non-empty page is added to groupList and
     * then either becomes a new adapter (fresh load) or is appended to the existing one (paging).
     * Parse errors are only logged.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                progressBarrv.setVisibility(View.GONE);

                JSONObject jsonObject = new JSONObject(response);
                int statuscode = jsonObject.getInt("response_status");
                if (statuscode > 0) {
                    //Successfully get List of group

                    ResponseParser parser = new ResponseParser();
                    ArrayList<GroupListData> groupLists = parser.getInstance().getGroupList(jsonObject).getData();

                    if (groupLists != null && !groupLists.isEmpty()) {
                        groupList.addAll(groupLists);

                        if (!isRefresh) {
                            setupGroup(groupLists);
                        } else {
                            groupListViewAdapter.addItemsToList(groupLists);
                            bookendAdapter.notifyDataSetChanged();
                        }

                    }
                    setEmptyView(groupList);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private void setEmptyView(ArrayList<GroupListData> listGroup) {
        if (listGroup != null) {
            listGroup.isEmpty();
        }
    }

    /**
     * Repeats the group request for the current page as a fresh load, not as paging.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            callUserGroupListAPI(false, true);
        }

    };

    /**
     * On API 23 and above, each tap asks for one missing permission: storage first, then the
     * camera, both under code 999, which has no case in onRequestPermissionsResult. The picker is
     * only reached once both are granted. Below API 23, permissions are granted at install time
     * and the picker path runs directly.
     */
    public void selectImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, 999);
            } else
                checksCameraPermission("camera");
        } else
            checksCameraPermission("camera");
    }

    /**
     * Opens the multi-select picker, which shows every device image and allows 3 to 6 selections.
     * Selections come back through onMultiImageSelected or onSingleImageSelected. The argument is
     * not read.
     */
    public void checksCameraPermission(String fNanme) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, CAPTURE_IMAGE_REQUEST_CODE);
                // If no rationale is due and storage is also missing, storage is requested and the
                // picker opens at once. If storage is already granted, only the camera request is
                // made and no picker opens.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {

                } else if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        new BSImagePicker.Builder("com.oblevio.android.provider")
                                .setMaximumDisplayingImages(Integer.MAX_VALUE)
                                .isMultiSelect()
                                .setMinimumMultiSelectCount(3)
                                .setMaximumMultiSelectCount(6)
                                .build()
                                .show(getChildFragmentManager(), "picker");
                    } else{
                        new BSImagePicker.Builder("com.oblevio.android.provider")
                                .setMaximumDisplayingImages(Integer.MAX_VALUE)
                                .isMultiSelect()
                                .setMinimumMultiSelectCount(3)
                                .setMaximumMultiSelectCount(6)
                                .build()
                                .show(getChildFragmentManager(), "picker");
                    }

                }
            } else {
                // With the camera already granted, a missing storage permission is requested, but
                // the picker opens without waiting for the answer.
                if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    new BSImagePicker.Builder("com.oblevio.android.provider")
                            .setMaximumDisplayingImages(Integer.MAX_VALUE)
                            .isMultiSelect()
                            .setMinimumMultiSelectCount(3)
                            .setMaximumMultiSelectCount(6)
                            .build()
                            .show(getChildFragmentManager(), "picker");
                } else{
                    new BSImagePicker.Builder("com.oblevio.android.provider")
                            .setMaximumDisplayingImages(Integer.MAX_VALUE)
                            .isMultiSelect()
                            .setMinimumMultiSelectCount(3)
                            .setMaximumMultiSelectCount(6)
                            .build()
                            .show(getChildFragmentManager(), "picker");
                }
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                new BSImagePicker.Builder("com.oblevio.android.provider")
                        .setMaximumDisplayingImages(Integer.MAX_VALUE)
                        .isMultiSelect()
                        .setMinimumMultiSelectCount(3)
                        .setMaximumMultiSelectCount(6)
                        .build()
                        .show(getChildFragmentManager(), "picker");
            } else{
                new BSImagePicker.Builder("com.oblevio.android.provider")
                        .setMaximumDisplayingImages(Integer.MAX_VALUE)
                        .isMultiSelect()
                        .setMinimumMultiSelectCount(3)
                        .setMaximumMultiSelectCount(6)
                        .build()
                        .show(getChildFragmentManager(), "picker");
            }

        }


    }

    /**
     * Shows the success toast only; no request is sent.
     */
    public void selectPost(View view) {
        Utils.ToastCustomActivity(getActivity(), "Post has been created successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
    }

    //Choose from Device
    public void selectFile(View view) {
        // Each label is passed to checksStoragePermission, which compares it ignoring case. Cancel
        // just closes the dialog.
        final CharSequence[] items = {"Document File", "Photo",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Document File")) {
                    checksStoragePermission("Document File");
                } else if (items[item].equals("Photo")) {
                    checksStoragePermission("Photo");
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * "Photo" and "Choose from Library" lead to the image picker, and "Document File" to the
     * document picker. If the permission is missing, any other label does nothing. If the
     * permission is granted, any other label falls through to the document picker. The permission
     * requests use the picker's own request code, so a grant resumes the same picker in
     * onRequestPermissionsResult.
     */
    public void checksStoragePermission(String fileName) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                if (fileName.equalsIgnoreCase("Choose from Library") || fileName.equalsIgnoreCase("Photo")) {

                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);

                    // When no rationale is due, an OK/Cancel dialog is also shown, and its OK
                    // repeats the same request on top of the one already made above.
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    } else {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                                    }
                                });


                    }
                } else if (fileName.equalsIgnoreCase("Document File")) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    } else {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                                    }
                                });


                    }
                }

            } else {

                if (fileName.equalsIgnoreCase("Choose from Library") || fileName.equalsIgnoreCase("Photo")) {
                    Intent intent = new Intent();
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/bmp", "image/jpg", "image/jpeg", "image/png", "image/svg"});
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                } else {
                    Log.d("MyApp", "Permission granted: taking pic");

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("file/*");
                    startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                }
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            if (fileName.equalsIgnoreCase("Choose from Library") || fileName.equalsIgnoreCase("Photo")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/bmp", "image/jpg", "image/jpeg", "image/png", "image/svg"});

                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
            } else {
                Log.d("MyApp", "Permission granted: taking pic");

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                startActivityForResult(intent, PICKFILE_REQUEST_CODE);
            }

        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Stores the bitmap in the shared image collection under the title "Title" and parses the
        // URI string that insertImage returns.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the file path column of the first row for uri. A null cursor, an empty result or a
     * missing column makes this method throw.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Handles the add-post response. Any response_status above zero shows the success toast;
     * otherwise an error entry is shown or a generic failure toast appears.
     */
    public Response.Listener<NetworkResponse> successListner = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String json = null;

                // The body bytes are decoded with the charset named in the response headers.
                json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                Log.e("ResponseJSON: ", json);

                JSONObject jsonObj = new JSONObject(json);
                int statuscode = jsonObj.getInt("response_status");
                if (statuscode > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Post has been created successfully."
                            , R.drawable.info, getResources().getColor(R.color.theme_blue));


                } else {
                    // The permission entry is read as a string and loses two characters at each
                    // end. For example, the text ["Not allowed"] becomes Not allowed. An entry
                    // shorter than four characters throws, and the outer catch logs it.
                    if (jsonObj.getJSONObject("errors").toString().contains("permission")) {
                        String msg = jsonObj.getJSONObject("errors").getString("permission").toString();
                        if (msg != null && !msg.equalsIgnoreCase("")) {
                            msg = msg.substring(2, msg.length() - 2);
                        }
                        Utils.ToastCustomActivity(getActivity(), "" + msg
                                , R.drawable.info, getResources().getColor(R.color.theme_blue));
                    } else
                        Utils.ToastCustomActivity(getActivity(), "Some problem to add post, try again."
                                , R.drawable.info, getResources().getColor(R.color.theme_blue));
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after success and failure alike, including parse errors: the dialog
            // closes, Utils.isFromCreatePost is set, and the screen is left through onBackPressed.
            progressDialog.dismiss();
            Utils.isFromCreatePost = true;
            try {
                getActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shared by the group-list, mention-suggestion and add-post requests. It only dismisses the
     * progress dialog, even when the dialog is not showing. The screen stays open and no message
     * appears.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.dismiss();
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

    void onbtnPostClick() {
        // The keyboard is hidden before the text is read and sent.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btnPost.getWindowToken(), 0);

        String s = edtDescription.getText().toString().trim();
        resString = "";
        if (s != null && s.length() > 0) {
            // rewrite mention tags "@**id!!Name#" into the "@Name<^~id~^>" form sent to the server
            s = s.replace("  ", " ");
            s = s.replace("@**", "@<^~");
            s = s.replace("!!", "~^>");
            s = s.replace("#", "");
            // For example, "Hi @**42!!Jo_Ann# there" becomes " Hi @Jo Ann<^~42~^> there". Every
            // '#' in the text is removed, not only those closing a mention.
            String[] dfs = s.split(" ");
            for (int i = 0; i < dfs.length; i++) {
                // A word that splits into more than one part on "~^>" is a mention. Its id part
                // loses the '@' and moves behind the name, and '_' becomes a space only in these
                // words.
                String[] another = dfs[i].split("~\\^>");
                if (another.length > 1) {
                    another[0]=another[0].replace("@","");
                    another[1] = "@" + another[1] + another[0] + "~^>";
                    another[1] = another[1].replace("_", " ");
                    Log.e("StringString", "" + another[1]);
                    resString = resString + " " + another[1];
                } else if (another.length == 1) {
                    Log.e("StringString", "" + another[0]);
                    resString = resString + " " + another[0];
                }
            }
            Log.e("StringString", "" + resString);
        }

        // Text with files is posted with the post_type left by the image callback ("I"). Text
        // alone is posted as "QA" in anonymous mode and as "T" otherwise. Files alone are posted
        // with an empty description. With neither, a toast asks for input.
        if (!edtDescription.getText().toString().trim().equalsIgnoreCase("")) {
            if (addPostFileArr != null && addPostFileArr.size() > 0) {
                callAddPostAPI();
            } else {
                if (!edtDescription.getText().toString().trim().equalsIgnoreCase("")) {
                    if (btnAttachment.getTag().toString().equalsIgnoreCase("active")) {
                        post_type = "QA";
                    } else {
                        post_type = "T";
                    }
                    callAddPostAPI();
                }

            }
        } else {

            if (addPostFileArr != null && addPostFileArr.size() > 0) {
                callAddPostAPI();
            } else {
                Utils.ToastCustomActivity(getActivity(), "Please enter description or any one attachment."
                        , R.drawable.info, getResources().getColor(R.color.theme_blue));
            }
        }


    }


    /**
     * Sets Utils.isRefresh and, when the request is sent, shows the non-cancelable dialog. The
     * response listeners dismiss it.
     */
    private void callAddPostAPI() {
        Utils.isRefresh = true;
        if (Utils.isConnected(getActivity())) {
            progressDialog.show();
            // The request sends resString, the converted text, not the raw field, together with
            // the files, post_type and groupId.
            new APICommunicator().callAddPostAPI(getActivity(), post_type, resString, addPostFileArr, "" + groupId, successListner,
                    errorLoginListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /*
    * set Document icon
    * */
    private void setDocIcon(ImageView imgPostFile, String str) {
        // Visibility is set on the fields, while the icon is set on the imgPostFile parameter. str
        // must contain the dot and match the case exactly. An unknown extension matches none of
        // the icon cases and leaves the previous image in place.
        imgPost.setVisibility(View.GONE);
        this.imgPostFile.setVisibility(View.VISIBLE);
        imgDelete.setVisibility(View.VISIBLE);
        char ch;
        // The first switch maps the extension to an index from 0 to 19, and the second maps the
        // index to a drawable. Several indexes share one icon; for example, indexes 0 to 5 all
        // show the word icon.
        switch (str) {
            case ".doc":
                ch = 0;
                break;
            case ".docx":
                ch = 1;
                break;
            case ".pages":
                ch = 2;
                break;
            case ".rtf":
                ch = 3;
                break;
            case ".txt":
                ch = 4;
                break;
            case ".wp":
                ch = 5;
                break;
            case ".numbers":
                ch = 6;
                break;
            case ".xls":
                ch = 7;
                break;
            case ".xlsx":
                ch = 8;
                break;
            case ".key":
                ch = 9;
                break;
            case ".ppt":
                ch = 10;
                break;
            case ".pptx":
                ch = 11;
                break;
            case ".pps":
                ch = 12;
                break;
            case ".pdf":
                ch = 13;
                break;
            case ".zip":
                ch = 14;
                break;
            case ".rar":
                ch = 15;
                break;
            case ".jpg":
                ch = 16;
                break;
            case ".jpeg":
                ch = 17;
                break;
            case ".png":
                ch = 18;
                break;
            case ".csv":
                ch = 19;
                break;
            default:
                ch = 65535;
                break;
        }
        switch (ch) {
            case 0:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 1:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 2:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 3:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 4:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 5:
                imgPostFile.setImageResource(R.drawable.word);
                break;
            case 6:
                imgPostFile.setImageResource(R.drawable.excel);
                break;
            case 7:
                imgPostFile.setImageResource(R.drawable.excel);
                break;
            case 8:
                imgPostFile.setImageResource(R.drawable.excel);
                break;
            case 9:
                imgPostFile.setImageResource(R.drawable.keynote);
                break;
            case 10:
                imgPostFile.setImageResource(R.drawable.ppt);
                break;
            case 11:
                imgPostFile.setImageResource(R.drawable.ppt);
                break;
            case 12:
                imgPostFile.setImageResource(R.drawable.pdf);
                break;
            case 13:
                imgPostFile.setImageResource(R.drawable.pdf);
                break;
            case 14:
                imgPostFile.setImageResource(R.drawable.zip);
                break;
            case 15:
                imgPostFile.setImageResource(R.drawable.zip);
                break;
            case 16:
                imgPostFile.setImageResource(R.drawable.jpeg);
                break;
            case 17:
                imgPostFile.setImageResource(R.drawable.jpeg);
                break;
            case 18:
                imgPostFile.setImageResource(R.drawable.jpeg);
                break;
            case 19:
                imgPostFile.setImageResource(R.drawable.csv);
                break;
        }
    }

    @Override
    public void onMultiImageSelected(List<Uri> uris) {
        // Replaces any earlier selection. Slide keys run from "0" to "n-1" in URI order, and each
        // URI's path is used directly as a file path.
        post_type = "I";
        Hash_file_maps.clear();
        addPostFileArr.clear();
        Log.e("xxxxx2", uris.size() + "");
        for (int i = 0; i < uris.size(); i++) {
            Hash_file_maps.put(i + "", uris.get(i) + "");
            File file = new File(uris.get(i).getPath());
            // Files under 999999 bytes are used as they are. Larger ones are re-encoded into a copy
            // of the same name in the cache directory with inSampleSize 2, 3, 4, ... until it falls
            // under the limit.
            // A file of exactly 999999 bytes skips both paths and is added unchanged. The decoder
            // rounds inSampleSize down to a power of two, so 3 decodes like 2.
            if (file.length() < 999999)
                addPostFileArr.add(file);
            else {
                // re-encode with a growing sample size until the file is small enough
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (file.length() > 999999) {
                    options.inSampleSize = options.inSampleSize + 1;
                    Bitmap bitmap = BitmapFactory.decodeFile(uris.get(i).getPath(), options);
                    // Each pass decodes the original again with a larger sample size and
                    // overwrites the same cache file. The loop then tests the size of that new
                    // copy. An exception while writing is only logged, and the loop tests whatever
                    // file is left.
                    file = new File(getActivity().getCacheDir(), "post" + i + "/" + uris.get(i).getLastPathSegment());
                    file.getParentFile().mkdirs();
                    file.delete();
                    FileOutputStream out = null;
                    try {
                        out =
                                new FileOutputStream(file);
                        // PNG is chosen when the path ends in "png", in any case; JPEG otherwise.
                        // Both are written at quality 100.
                        bitmap.compress(uris.get(i).getPath().toLowerCase().endsWith("png") ? Bitmap.CompressFormat.PNG :
                                Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                addPostFileArr.add(file);
            }
        }
        // One image is enough to post, so the post button is enabled right away.
        hasData(0);
        btnPost.setBackgroundResource(R.drawable.btn_border_green);
        btnPost.setTextColor(getResources().getColor(R.color.theme_green));
        btnPost.setClickable(true);
    }

    private void hasData(int postion) {
        currentPosition = 0;
        // Rebuilds the slider from Hash_file_maps in the map's key-iteration order and shows the
        // image area.
        sliderLayout.removeAllSliders();

        rrImages.setVisibility(View.VISIBLE);
        for (String name : Hash_file_maps.keySet()) {
            DefaultSliderViewWhite textSliderView = new DefaultSliderViewWhite(getActivity());
            textSliderView
                    .image(Hash_file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);
            textSliderView.bundle(new Bundle());
            sliderLayout.addSlider(textSliderView);

            // With a single slide, auto-cycling stops, and a transformer with an empty body draws
            // the page without a transition effect.
            if (Hash_file_maps.keySet().size() < 2) {
                sliderLayout.stopAutoCycle();
                sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                    @Override
                    protected void onTransform(View view, float v) {
                    }
                });
            }
        }
        // The delete icon is visible only while a page is settled, with no pixel offset.
        // currentPosition follows the selected page.
        sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("yyyyy onPageScrolled", positionOffset + "-" + positionOffsetPixels);
                if (positionOffsetPixels == 0) {
                    imgDeleteOne.setVisibility(View.VISIBLE);
                } else {
                    imgDeleteOne.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The same index is removed from the slider, from the key array of Hash_file_maps and from
        // addPostFileArr, so all three must list the images in the same order. When no images
        // remain, the image area hides.
        imgDeleteOne.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                sliderLayout.removeSliderAt(currentPosition);
                Hash_file_maps.remove(Hash_file_maps.keySet().toArray()[currentPosition]);
                addPostFileArr.remove(currentPosition);
                if (Hash_file_maps != null && Hash_file_maps.size() == 0) {
                    rrImages.setVisibility(View.GONE);
                } else {
                    sliderLayout.setCurrentPosition(currentPosition - 1);
                }

            }
        });

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSingleImageSelected(Uri uri) {
        // Follows the same flow as onMultiImageSelected for one URI. The URI is stored under key
        // "0", and a large image is re-encoded into the cache folder post0.
        post_type = "I";
        Hash_file_maps.clear();
        addPostFileArr.clear();
        Log.e("xxxxx3", uri + "");
        Hash_file_maps.put(0 + "", uri + "");
        File file = new File(uri.getPath());
        if (file.length() < 999999)
            addPostFileArr.add(file);
        else {
            // re-encode with a growing sample size until the file is small enough
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (file.length() > 999999) {
                options.inSampleSize = options.inSampleSize + 1;
                Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
                file = new File(getActivity().getCacheDir(), "post0/" + uri.getLastPathSegment());
                file.getParentFile().mkdirs();
                file.delete();
                FileOutputStream out = null;
                try {
                    out =
                            new FileOutputStream(file);
                    bitmap.compress(uri.getPath().toLowerCase().endsWith("png") ? Bitmap.CompressFormat.PNG :
                            Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            addPostFileArr.add(file);
        }
        hasData(0);
        btnPost.setBackgroundResource(R.drawable.btn_border_green);
        btnPost.setTextColor(getResources().getColor(R.color.theme_green));
        btnPost.setClickable(true);
    }

    private static File getOutputMediaFile() {
        // Returns null when the folder under external storage cannot be created. File names have
        // one-second resolution, so two calls in the same second return the same path.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/CK");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        fileName = timeStamp + ".jpg";
        File mediaFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + timeStamp + ".jpg");
        return mediaFile;

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The visible hint follows the hidden state. Each time the fragment is shown again,
        // ChangeTop restyles the toolbar.
        super.onHiddenChanged(hidden);
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including a cancelled picker, only enables and styles the post button.
        // requestCode and data are not read here.
        super.onActivityResult(requestCode, resultCode, data);
        btnPost.setBackgroundResource(R.drawable.btn_border_green);
        btnPost.setTextColor(getResources().getColor(R.color.theme_green));
        btnPost.setClickable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the action behind each request code once the first permission in the result is
        // granted: camera capture, the document picker or the image picker. A denied storage
        // request shows a toast. A denied camera request and code 999 lead to nothing.
        switch (requestCode) {
            case CAPTURE_IMAGE_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("android.intent.extra.screenOrientation", 1);
                    startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
                }
                break;
            case PICKFILE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("file/*");
                    startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                } else {
                    Utils.ToastCustomActivity(getActivity(), "You did not allow storage usage :(", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
                break;
            case PICKIMAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/bmp", "image/jpg", "image/jpeg", "image/png", "image/svg"});
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                } else {
                    Utils.ToastCustomActivity(getActivity(), "You did not allow storage usage :(", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
                break;
        }
    }

    private void initUI() {
        // The preview views start hidden. The dialog cannot be cancelled by the user, so it closes
        // only when a response listener dismisses it.
        imgPost.setVisibility(View.GONE);
        imgPostFile.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

    }

    // Rebuilds the description text, rendering each "@**id!!Name#" mention as an image chip.
    public void setTagString(String str,int orginalStrSize) {

        // Normalizes spacing around '@' and splits the text into words. Each word is padded with
        // spaces again, the first only after it. Mention words become chips, and other words are
        // appended as plain text. tot must be empty on entry, because every piece is appended to
        // it and the field is set to it.
        canChange = false;
        str = str.replace("@", " @");
        str = str.replace("   ", " ");
        str = str.replace("   ", " ");
        str = str.replace("  ", " ");
        str = str.trim();

        String[] larr = str.split(" ");

        for (int i = 0; i < larr.length; i++) {
            if (i == 0) {
                larr[i] = larr[i] + " ";
            } else {
                larr[i] = " " + larr[i] + " ";
            }
            if (larr[i].startsWith(" @") || larr[i].startsWith("@")) {

                // For the word " @**42!!Jo_Ann# ", str1 is " **42!!Jo_Ann ", sub holds " **42" and
                // "Jo_Ann ", and str2, the label, is "Jo_Ann ". A word without "!!" uses its whole
                // text as the label.
                String str1 = larr[i].replace("@", "");
                str1 = str1.replace("#", "");

                String[] sub = str1.split("!!");
                String str2 = "";
                if (sub.length > 1) {
                    str2 = sub[1].replace("**", "");
                } else {
                    str2 = sub[0].replace("**", "");
                }


                int key = sub[0].length();

                // Splitting after the first '_' keeps the '_' with the first part. headerText
                // becomes " @**42!!Jo_" and "Ann# ", the raw text each chip covers, while strTweo
                // ("Jo", "Ann ") gives the chip labels.
                String replaceStr = larr[i].replace("_", "$_");
                String[] headerText = null;
                if (replaceStr.contains("_")) {
                    headerText = replaceStr.split("_");
                } else
                    headerText = replaceStr.split("_");
                headerText[0] = headerText[0].replace("$", "_");
                String[] strTweo = null;
                if (str2.contains("_")) {
                    strTweo = str2.split("_");
                } else
                    strTweo = str2.split("_");

                SpannableStringBuilder headerTextSpan = null;
                if (headerText[0] != null) {
                    headerTextSpan = new SpannableStringBuilder(headerText[0]);
                }

                SpannableStringBuilder headerText1Span = null;
                if (headerText.length == 2) {
                    if (headerText[1] != null)
                        headerText1Span = new SpannableStringBuilder(headerText[1]);
                }
                SpannableStringBuilder label1Span = null;
                if (strTweo[0] != null) {
                    label1Span = new SpannableStringBuilder(strTweo[0]);
                }

                SpannableStringBuilder label2Span = null;
                if (strTweo.length == 2) {
                    if (strTweo[1] != null)
                        label2Span = new SpannableStringBuilder(strTweo[1]);
                }
                LayoutInflater inflater = null;
                // A one-part name gets a single chip that covers the whole word.
                if (strTweo.length == 1) {
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    final TextView tv = (TextView) inflater.inflate(R.layout.tag_edittext, null);

                    // An offscreen TextView from the tag_edittext layout draws the label. It is
                    // measured without limits, laid out at that size, and its drawing cache is
                    // copied into a mutable bitmap that becomes the chip drawable.
                    tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    tv.setText(strTweo[0]);
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tv.measure(measureSpec, measureSpec);
                    tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

                    Bitmap b = Bitmap.createBitmap(tv.getWidth(), tv.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(b);

                    c.translate(-tv.getScrollX(), -tv.getScrollY());
                    tv.draw(c);
                    tv.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp = tv.getDrawingCache();
                    Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                    tv.destroyDrawingCache();  // clear drawing cache
                    BitmapDrawable bm =new BitmapDrawable(viewBmp);

                    int w = bm.getIntrinsicWidth();
                    int h = bm.getIntrinsicHeight();

                    if (isTwise) {
                        w = w * 2;
                        h = h * 2;
                    }
                    bm.setBounds(0, 0, w, h);

                    try {
                        label1Span.setSpan(new ImageSpan(bm), 0, strTweo[0].length() + 0, 33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The ImageSpan covers every character of the raw word, so the encoded
                        // text stays in the field while only the chip is drawn.
                        headerTextSpan.setSpan(new ImageSpan(bm), 0, headerText[0].length() + 0, 33);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    try {
                        tot = tot.append(headerTextSpan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each setText call here runs the text watcher again.
                    edtDescription.setText(tot);

                } else if (strTweo.length > 1) {
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    final TextView tv = (TextView) inflater.inflate(R.layout.tag_edittext, null);


                    tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    tv.setText(strTweo[0]);
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tv.measure(measureSpec, measureSpec);
                    tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

                    Bitmap b = Bitmap.createBitmap(tv.getWidth(), tv.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(b);

                    c.translate(-tv.getScrollX(), -tv.getScrollY());
                    tv.draw(c);
                    tv.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp = tv.getDrawingCache();
                    Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                    tv.destroyDrawingCache();  // clear drawing cache
                    BitmapDrawable bm =new BitmapDrawable(viewBmp);

                    int w = bm.getIntrinsicWidth();
                    int h = bm.getIntrinsicHeight();


                    if (isTwise) {
                        w = w * 2;
                        h = h * 2;
                    }
                    bm.setBounds(0, 0, w, h);

                    try {
                        label1Span.setSpan(new ImageSpan(bm), 0, strTweo[0].length() + 0, 33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        headerTextSpan.setSpan(new ImageSpan(bm), 0, headerText[0].length() + 0, 33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        tot = tot.append(headerTextSpan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    edtDescription.setText(tot);

                    // second part of the name gets its own chip
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    final TextView tv3 = (TextView) inflater.inflate(R.layout.tag_edittext, null);


                    tv3.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    tv3.setText(strTweo[1]);
                    int measureSpec3 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tv3.measure(measureSpec3, measureSpec3);
                    tv3.layout(0, 0, tv3.getMeasuredWidth(), tv3.getMeasuredHeight());

                    Bitmap b3 = Bitmap.createBitmap(tv3.getWidth(), tv3.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c3 = new Canvas(b3);

                    c3.translate(-tv3.getScrollX(), -tv3.getScrollY());
                    tv3.draw(c3);
                    tv3.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp3 = tv3.getDrawingCache();
                    Bitmap viewBmp3 = cacheBmp3.copy(Bitmap.Config.ARGB_8888, true);
                    tv3.destroyDrawingCache();  // clear drawing cache
                    BitmapDrawable bm3 =new BitmapDrawable(viewBmp3);

                    int w3 = bm3.getIntrinsicWidth();
                    int h3 = bm3.getIntrinsicHeight();


                    if (isTwise) {
                        w3 = w3 * 2;
                        h3 = h3 * 2;
                    }
                    bm3.setBounds(0, 0, w3, h3);

                    try {
                        label2Span.setSpan(new ImageSpan(bm3), 0, strTweo[1].length(), 33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The second chip covers the raw tail, for example "Ann# ", including the
                        // closing '#'.
                        headerText1Span.setSpan(new ImageSpan(bm3), 0, headerText[1].length(), 33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        tot = tot.append(headerText1Span);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    edtDescription.setText(tot);

                }

            } else {

                // A plain word is appended with the padding spaces it received above.
                tot = tot.append("" + larr[i]);
                edtDescription.setText(tot);
            }
        }

        // The loop calls setSelection(selectionCount) once for each '#' found at an index from
        // selectionCount down to 1. The caret therefore moves only if some mention closes at or
        // before that index. A position past the end of the text throws and is logged. With
        // selectionCount at 0, the caret goes to the end instead.
        for (int tt = selectionCount; tt > 0; tt--) {
            if (edtDescription.getText().toString().length() > tt && edtDescription.getText().toString().charAt(tt) == '#') {
                try {
                    edtDescription.setSelection(selectionCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (selectionCount == 0)
            edtDescription.setSelection(edtDescription.getText().length());

    }

    /**
     * Parallel suggestion data, rebuilt by each suggestion response: display names, images,
     * emails, adapter items, and a map from "(email)" to user id that the item click uses.
     */
    List<String> MemberListDatabaseName;
    List<String> MemberListDatabaseOgImage;
    HashMap<String, String> MemberListDatabaseUserID;
    List<String> MemberListDatabaseUserEmailID;
    List<AddMemberObject> listViewItems;

    /*
    * callMentionSuggetionAPI
    * */
    public Response.Listener<String> successListenerUserMentionSuggetion = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBarrv.setVisibility(View.GONE);

                JSONObject jsonObject = new JSONObject(response);
                int statuscode = jsonObject.getInt("response_status");
                // A successful response replaces every suggestion list and installs a new adapter.
                // An empty result therefore clears the suggestions, while a null result keeps the
                // old ones.
                if (statuscode > 0) {

                    ResponseParser parser = new ResponseParser();
                    ArrayList UserDetailDataList = parser.getInstance().getUserDetailDataList(jsonObject).getData();

                    if (UserDetailDataList != null) {

                        MemberListDatabaseName = new ArrayList<>();
                        MemberListDatabaseOgImage = new ArrayList<>();
                        MemberListDatabaseUserID = new HashMap<>();
                        MemberListDatabaseUserEmailID = new ArrayList<>();
                        listViewItems = new ArrayList<>();

                        if (!UserDetailDataList.isEmpty() && UserDetailDataList != null && UserDetailDataList.size() > 0) {
                            {
                                for (int i = 0; i < UserDetailDataList.size(); i++){
                                    UserDataSuggetion user = (UserDataSuggetion) UserDetailDataList.get(i);

                                    MemberListDatabaseOgImage.add(user.getUser_profile_og_image());
                                    // The item-click handler splits this name at the line break to
                                    // get the "(email)" key. If two users share an email, the
                                    // later one wins in the id map.
                                    MemberListDatabaseName.add(user.getFirst_name() + " " + user.getLast_name() + "\n" + "(" + user.getEmail() + ")");
                                    MemberListDatabaseUserID.put("(" + user.getEmail() + ")", user.getId_user() + "");
                                    MemberListDatabaseUserEmailID.add(user.getEmail());
                                    listViewItems.add(new AddMemberObject(1, user.getFirst_name() + " " + user.getLast_name() + "\n" + "(" + user.getEmail() + ")", user.getUser_profile_image() , user.getUser_profile_og_image()));

                                }
                            }
                        }
                        /**
                         * Adapter for AutoComplete TextView
                         */
                        adapter = new AutoSuggestAdapterUser(getActivity(), R.layout.list_view_row, listViewItems, MemberListDatabaseName, MemberListDatabaseUserEmailID, MemberListDatabaseOgImage);
                        edtDescription.setAdapter(adapter);
                        edtDescription.setThreshold(0);

                        adapter.notifyDataSetChanged();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /*
    * callUserMentionSuggestionAPI
    * */
    private void callUserMentionSuggetionAPI(String ucode, String id) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // ucode is the text typed after the last '@', or empty to ask for all suggestions, and id
        // is the current group id. A request goes out for each qualifying edit.
        if (Utils.isConnected(getActivity())) {
            new APICommunicator().callUserMentionSuggetionAPI(getActivity(), ucode, id,
                    successListenerUserMentionSuggetion, errorLoginListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    /**
     * The overlay is brought forward first and the list after it, so the list sits on top and a
     * touch on the overlay closes it.
     */
    public void TextClickToExpand() {

        // isCollapsed is also set by the overlay touch and by a group pick, so each toggle starts
        // from the state those left behind.
        if (isCollapsed) {
            isCollapsed = false;
            textViewBackground.bringToFront();
            listViewGrouplist.bringToFront();
            Utils.expand(listViewGrouplist);
            textViewBackground.setVisibility(View.VISIBLE);
            textViewIcon.setBackgroundResource(R.drawable.up_black);

        } else {
            isCollapsed = true;
            Utils.collapse(listViewGrouplist);

            textViewBackground.setVisibility(View.GONE);
            textViewIcon.setBackgroundResource(R.drawable.down_black);
        }

    }

    /**
     * Slider auto-cycling stops whenever the fragment stops. Picked images are dropped when it is
     * destroyed.
     */
    @Override
    public void onStop() {
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Hash_file_maps is null only if onCreateView never ran. addPostFileArr is created with
        // the field, so it needs no check. System.gc only asks the runtime for a collection.
        if (Hash_file_maps != null) {
            Hash_file_maps.clear();
        }
        addPostFileArr.clear();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only sets Utils.isCancelCreatePost; the base class still handles the item.
        if (item.getItemId() == R.id.menuClose) {
            Utils.isCancelCreatePost = true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Create Post");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // Like every step in this method, this assumes the host is a HomeActivity. The 15 dp
        // elevation is converted to pixels, and setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {

            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, this.getResources().getDisplayMetrics()));
        }
        // A failure to hide the tab layout is only logged.
        try {
            ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setSoftInputMode replaces the whole mode, so the second call wins: the window resizes
        // for the keyboard, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Fades the toolbar, and on API 21 and above the status bar, from Utils.colorFrom to the
        // theme yellow over 500 ms. Errors in any frame, such as from a detached fragment, are
        // only logged.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_yellow));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int color = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);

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

}
