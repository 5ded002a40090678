/*
 * Lets the user pick people or groups for a document or an event and, for documents, sends the
 * share request with a read or write permission. Each edit in the auto-complete field fetches
 * suggestions over Volley. The response rebuilds a set of index-aligned member lists and a fresh
 * suggestion adapter. Picking a suggestion prepends its name, id and email to the static Config
 * lists, which the two-column grid shows and which are emptied each time the screen is created.
 * The Done item either just closes (event) or turns the chosen ids into comma-separated user and
 * group strings and calls the share API (Docs).
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.oblevio.android.Adapter.AnimalsAdapter;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.UserDataSuggetionEventInvite;
import com.oblevio.android.Model.UserDataSuggetionInvite;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.AutoSuggestAdapter;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareActivity extends BaseActivity {

    // Designer
    RelativeLayout mRelativeLayout;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.autoCompleteTextView)
    AutoCompleteTextView autoCompleteTextView;
    @Bind(R.id.ivDocumentIcon)
    ImageView ivDocumentIcon;
    @Bind(R.id.mySwitch)
    SwitchCompat mySwitch;
    @Bind(R.id.tvDocumentName)
    TextView tvDocumentName;

    //recyclerview
    private RecyclerView mRecyclerView;
    /**
     * Reads the Config selection lists directly, so it must be notified whenever they change.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    //autocompleteview
    AutoSuggestAdapter adapter;

    //DATABASE
    List<String> MemberListDatabaseImage;
    /**
     * The five member lists are parallel: index i in each one refers to the same suggestion, and
     * listViewItems holds the matching row at that index. They are therefore cleared and appended
     * together.
     */
    List<String> MemberListDatabase = null;
    List<String> MemberListDatabaseName;
    /**
     * Holds user ids as received and group ids below zero; read at the index returned by
     * indexOfPicked.
     */
    List<Integer> MemberListDatabaseUserID;
    /**
     * Blank for every entry from the event endpoint; setupUser fills it with the real address.
     */
    List<String> MemberListDatabaseUserEmailID;

    MenuItem menuItem;

    //other variable
    String search_str, buttonName;
    DataBaseHelper dh;

    //from Docs
    String from = null;
    /**
     * Intent extras read in onCreate: id is the document id sent to the share API, and groupId
     * scopes the non-event suggestion search.
     */
    String id = null;
    String icon = null;
    String name = null;
    String groupId = null;
    /**
     * Permission sent with the share: R until the switch is checked, then W.
     */
    String per = "R";

    /**
     * Row objects handed to AutoSuggestAdapter; indexOfPicked matches a picked item against them
     * by reference.
     */
    List<AddMemberObject> listViewItems = new ArrayList<AddMemberObject>();
    /**
     * Appended to by every non-empty group-suggestion response.
     */
    ArrayList<UserDataSuggetionInvite> userDataSuggetionList = new ArrayList<>();
    /**
     * Comma-separated id strings built by callShare, for example "12,5".
     */
    String idUser, idGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_doc);

        // Binding must come before setupToolbar, which reads mToolbar, and before any use of the
        // bound views below.
        ButterKnife.bind(this);
        setupToolbar();

        Utils.selectedAddress = null;

        dh = new DataBaseHelper(this);

        // intent from activity
        from = getIntent().getStringExtra("from");
        icon = getIntent().getStringExtra("icon");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");

        //database
        MemberListDatabaseImage = new ArrayList<String>();
        MemberListDatabase = new ArrayList<String>();
        MemberListDatabaseName = new ArrayList<String>();
        MemberListDatabaseUserID = new ArrayList<Integer>();
        MemberListDatabaseUserEmailID = new ArrayList<String>();

        // These static lists carry the selection. Clearing them here starts each visit with
        // nothing chosen, and all three must stay index-aligned.
        Config.autoCompleteEvent.clear();
        Config.autoCompleteIdUsers.clear();
        Config.autoCompleteEmailIdUsers.clear();

        // An icon of FO selects the folder drawable through "fo". Otherwise the text after the
        // last dot decides, so "Report.Final.PDF" gives ".pdf". A name with no dot keeps the
        // layout's image.
        if (icon != null && icon.equalsIgnoreCase("FO")) {
            setDocIcon(ivDocumentIcon, icon.toLowerCase());
        } else if (name.lastIndexOf(".") >= 0) {
            setDocIcon(ivDocumentIcon, name.substring(name.lastIndexOf(".")).toLowerCase());
        }

        tvDocumentName.setText(name);
        // Label for the single menu item created in onCreateOptionsMenu.
        buttonName = "Done";

        // Starts empty because the member lists were just created; setupUser and setupEventInvite
        // replace this adapter later.
        adapter = new AutoSuggestAdapter(ShareActivity.this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
        autoCompleteTextView.setAdapter(adapter);

        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Given the Config lists themselves, so adding to them and calling notifyItemInserted
        // updates the grid.
        mAdapter = new AnimalsAdapter(ShareActivity.this, Config.autoCompleteEvent, Config.autoCompleteIdUsers);
        mRecyclerView.setAdapter(mAdapter);

        // Suggestions drop down after one typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hides the keyboard so the updated grid is visible.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);

                // Clearing the text also fires afterTextChanged, which requests suggestions for an
                // empty string.
                autoCompleteTextView.setText("");
                // position indexes the adapter's filtered list, not the member lists. So the id
                // and email are found by the picked item's index in listViewItems, or by the
                // name's index when the item is not found there.
                AddMemberObject itemObj = (AddMemberObject) parent.getItemAtPosition(position);

                // Inserting at index 0 in all three lists keeps them aligned and puts the newest
                // pick first in the grid. For example, picking a group with id 7 adds -7 to
                // autoCompleteIdUsers.
                Config.autoCompleteEvent.add(0, "" + itemObj.getname());
                Config.autoCompleteIdUsers.add(0, MemberListDatabaseUserID.get(indexOfPicked(itemObj)));
                Config.autoCompleteEmailIdUsers.add(0, MemberListDatabaseUserEmailID.get(indexOfPicked(itemObj)));

                // Must match the insert position 0 used above.
                mAdapter.notifyItemInserted(0);
                mRecyclerView.scrollToPosition(0);

                Utils.ToastCustomActivity(ShareActivity.this, "Added : " + itemObj.getname(), R.drawable.info, getResources().getColor(R.color.theme_blue));

            }
        });

        //AutoCompleteEdittext listener
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                search_str = "";
                // Holds the whole current text, not just the change. Every edit, including setText
                // calls, sends a new request.
                search_str = s + "";

                callGroupInviteSuggetionsAPI();
            }
        });

        // read / write permission switch
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    per = "W";
                } else {
                    per = "R";
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1000 is the only id that onOptionsItemSelected acts on.
        menuItem = menu.add(0, 1000, 0, buttonName);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Event callers just close and leave the picks in Config; Docs callers share; any other
        // from value does nothing. Returning true consumes every item.
        if (item.getItemId() == 1000) {
            if (from != null && from.equalsIgnoreCase("event")) {
                finish();
            } else if (from != null && from.equalsIgnoreCase("Docs")) {
                callShare();
            }
        }
        return true;
    }

    /**
     * A reference match in listViewItems gives the row's index in the parallel lists. Otherwise it
     * falls back to the first name with equal text, or -1 if there is none.
     */
    private int indexOfPicked(AddMemberObject itemObj) {
        for (int i = 0; i < listViewItems.size(); i++) {
            if (listViewItems.get(i) == itemObj) {
                return i;
            }
        }
        return MemberListDatabaseName.indexOf(itemObj.getname());
    }

    private void callShare() {

        // Reset on each call so ids from an earlier attempt do not carry over.
        idUser = "";
        idGroup = "";

        // group ids are stored negated
        for (int i = 0; i < Config.autoCompleteIdUsers.size(); i++) {

            // For example, ids [-7, 12, 5] give idGroup ",7" and idUser ",12,5". The leading
            // commas are cut below, giving "7" and "12,5".
            if (Config.autoCompleteIdUsers.get(i).toString().contains("-")) {

                String str = Config.autoCompleteIdUsers.get(i).toString().replace("-", "");
                idGroup = idGroup + "," + str;

            } else {
                idUser = idUser + "," + Config.autoCompleteIdUsers.get(i).toString();
            }
        }

        // The API is called only when at least one id was chosen; otherwise the user is prompted
        // to select one.
        if (idGroup.length() > 0 || idUser.length() > 0) {

            if (idGroup != null && idGroup.length() > 0) {
                idGroup = idGroup.substring(1, idGroup.length());
            }
            if (idUser != null && idUser.length() > 0) {
                idUser = idUser.substring(1, idUser.length());
            }

            APICommunicator api = new APICommunicator();
            api.callShareAPI(ShareActivity.this, id, per, idUser, idGroup, successListener1, errorListener);
        } else {
            Utils.ToastCustomActivity(ShareActivity.this, "Select member or group to share.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * A positive response_status shows the server's success_message and leaves the screen.
     * Otherwise it shows errors.errors, or response_message when that is blank. A missing key or
     * unparsable JSON falls through to the generic toast.
     */
    public Response.Listener<String> successListener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                Log.e("callShare-res", response);

                JSONObject job = new JSONObject(response);
                if (job.getInt("response_status") > 0) {
                    JSONObject dataObj = job.getJSONObject("data");
                    Utils.ToastCustomActivity(ShareActivity.this, "" + dataObj.getString("success_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    onBackPressed();
                } else {
                    JSONObject errorObj = job.getJSONObject("errors");
                    String errors = errorObj.getString("errors");
                    if (!errors.equalsIgnoreCase("")){
                        Utils.ToastCustomActivity(ShareActivity.this, "" + errors, R.drawable.info, getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(ShareActivity.this, "" + job.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    }
                }
            } catch (Exception e) {

                Utils.ToastCustomActivity(ShareActivity.this, "Some problem to invite the members, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                e.printStackTrace();
            }
        }
    };

    /**
     * Shared by the share request and both suggestion requests; every kind of failure gets the
     * same toast.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Utils.ToastCustomActivity(ShareActivity.this, "Some problem, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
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
     * Shows msg in a dialog when status is false; a true status does nothing.
     */
    public Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                if (!response.getBoolean("status")) {
                    String Message = response.getString("msg");
                    showDialog(getResources().getString(R.string.app_name), Message);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Title, up arrow and status bar colour are set only when mToolbar is present. The up arrow
     * finishes this activity rather than navigating to a parent screen.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle("Invite Members");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareActivity.this.finish();
                }
            });

            // setStatusBarColor exists from Lollipop on, and the system bar background flag is
            // needed for the colour to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_orange));
            }
        }
    }

    /**
     * Keys must be lower case with a leading dot, or "fo" for folders. Several extensions share
     * one drawable, so .png uses the jpeg one. Unlisted keys leave the image unchanged.
     */
    private void setDocIcon(ImageView ivDocumentIcon_, String st) {

        switch (st) {
            case ".doc":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case ".docx":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case "fo":
                ivDocumentIcon_.setImageResource(R.drawable.ic_documents);
                break;
            case ".pages":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case ".txt":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case ".wp":
                ivDocumentIcon_.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                ivDocumentIcon_.setImageResource(R.drawable.excel);
                break;
            case ".xls":
                ivDocumentIcon_.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                ivDocumentIcon_.setImageResource(R.drawable.excel);
                break;
            case ".key":
                ivDocumentIcon_.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                ivDocumentIcon_.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                ivDocumentIcon_.setImageResource(R.drawable.ppt);
                break;
            case ".pps":
                ivDocumentIcon_.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                ivDocumentIcon_.setImageResource(R.drawable.pdf);
                break;
            case ".zip":
                ivDocumentIcon_.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                ivDocumentIcon_.setImageResource(R.drawable.zip);
                break;
            case ".jpg":
                ivDocumentIcon_.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                ivDocumentIcon_.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                ivDocumentIcon_.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                ivDocumentIcon_.setImageResource(R.drawable.csv);
                break;
        }
    }

    /**
     * Group-screen suggestions: a positive status with a non-empty list rebuilds the suggestions,
     * while an empty or null list keeps the previous ones shown.
     */
    public Response.Listener<String> successListenerGroupInviteSuggetions = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {

                JSONObject job = new JSONObject(response);

                if (job.getInt("response_status") > 0) {

                    ArrayList<UserDataSuggetionInvite> list = ResponseParser.getInstance().getUsersSuggestionList(job);

                    if (list != null && !list.isEmpty()) {

                        userDataSuggetionList.addAll(list);
                        setupUser(list);

                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    };

    /**
     * Event and Docs suggestions: the parsed object carries both groups and users and is passed
     * whole to setupEventInvite.
     */
    public Response.Listener<String> successListenerEventInviteSuggetions = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {

                JSONObject job = new JSONObject(response);

                if (job.getInt("response_status") > 0) {

                    UserDataSuggetionEventInvite dataObjList = ResponseParser.getInstance().getUsersEventSuggestionList(job);
                    setupEventInvite(dataObjList);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rebuilds every parallel list from scratch, groups first and then users, so group suggestions
     * come before people.
     */
    private void setupEventInvite(UserDataSuggetionEventInvite uList) {

        try {

            MemberListDatabaseImage.clear();
            MemberListDatabase.clear();
            MemberListDatabaseName.clear();
            MemberListDatabaseUserID.clear();
            MemberListDatabaseUserEmailID.clear();

            listViewItems.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.remove(0);
            }

            //group
            for (int i = 0; i < uList.getGroupInviteData().size(); i++) {

                // The "\n(group)" suffix marks groups in the dropdown, and it is part of the name
                // that indexOfPicked may compare.
                MemberListDatabaseName.add(uList.getGroupInviteData().get(i).getGroup_name() + "\n(group)");
                MemberListDatabase.add(uList.getGroupInviteData().get(i).getGroup_name() + "\n(group)");

                // group ids are stored negated to tell them apart from user ids
                int groupId = Integer.parseInt(uList.getGroupInviteData().get(i).getId_group());
                MemberListDatabaseUserID.add(-groupId);

                // A group without an image falls back to its category name as the image value.
                String imgStr = "";
                if(uList.getGroupInviteData().get(i).getGroup_image() !=null && !uList.getGroupInviteData().get(i).getGroup_image().equalsIgnoreCase("")){
                    MemberListDatabaseImage.add(uList.getGroupInviteData().get(i).getGroup_image());
                    imgStr = uList.getGroupInviteData().get(i).getGroup_image();
                } else {
                    MemberListDatabaseImage.add(uList.getGroupInviteData().get(i).getGroup_category_name());
                    imgStr = uList.getGroupInviteData().get(i).getGroup_category_name();
                }
                // This endpoint gives no email; the blank entry keeps the list aligned.
                MemberListDatabaseUserEmailID.add("" );

                listViewItems.add(new AddMemberObject(1, uList.getGroupInviteData().get(i).getGroup_name() + "\n(group)", imgStr, imgStr));
            }

            // user
            for (int i = 0; i < uList.getUserOtherInviteData().size(); i++) {

                // Skips the signed-in user so they cannot pick themselves.
                if (!Config.currentUserId.equalsIgnoreCase("" + uList.getUserOtherInviteData().get(i).getId_user())) {

                    MemberListDatabaseName.add(uList.getUserOtherInviteData().get(i).getFirst_name() + " " + uList.getUserOtherInviteData().get(i).getLast_name());
                    MemberListDatabase.add(uList.getUserOtherInviteData().get(i).getFirst_name() + " " + uList.getUserOtherInviteData().get(i).getLast_name());
                    MemberListDatabaseUserID.add(Integer.parseInt(uList.getUserOtherInviteData().get(i).getId_user()));
                    MemberListDatabaseImage.add(uList.getUserOtherInviteData().get(i).getUser_profile_og_image());
                    MemberListDatabaseUserEmailID.add("");

                    // The row gets both profile images, while the image list above holds only the
                    // og one.
                    listViewItems.add(new AddMemberObject(1, uList.getUserOtherInviteData().get(i).getFirst_name() + " " + uList.getUserOtherInviteData().get(i).getLast_name(), uList.getUserOtherInviteData().get(i).getUser_profile_image(), uList.getUserOtherInviteData().get(i).getUser_profile_og_image()));
                }
            }

            // A new adapter over the refilled lists replaces the old one, and the threshold drops
            // from 1 to 0.
            adapter = new AutoSuggestAdapter(ShareActivity.this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView.setThreshold(0);

            adapter.notifyDataSetChanged();

        } catch (NumberFormatException e) {

            // Only a non-numeric id is caught here. It stops the rebuild partway, and the previous
            // adapter stays in place.
            e.printStackTrace();
        }
    }

    /**
     * Does the same rebuild as setupEventInvite for the group endpoint, but with users only. Each
     * name carries its email in brackets, as "first last\n(email)".
     */
    private void setupUser(ArrayList<UserDataSuggetionInvite> uList) {

        try {

            MemberListDatabaseImage.clear();
            MemberListDatabase.clear();
            MemberListDatabaseName.clear();
            MemberListDatabaseUserID.clear();
            MemberListDatabaseUserEmailID.clear();

            listViewItems.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.remove(0);
            }

            for (int i = 0; i < uList.size(); i++) {

                if (!Config.currentUserId.equalsIgnoreCase("" + uList.get(i).getId_user())) {

                    MemberListDatabaseName.add(uList.get(i).getFirst_name() + " " + uList.get(i).getLast_name() + "\n(" + uList.get(i).getEmail() + ")");
                    MemberListDatabase.add(uList.get(i).getFirst_name() + " " + uList.get(i).getLast_name() + "\n(" + uList.get(i).getEmail() + ")");
                    // Stored as received, without negation, so callShare files these as user ids.
                    MemberListDatabaseUserID.add(uList.get(i).getId_user());
                    MemberListDatabaseImage.add(uList.get(i).getUser_profile_image());
                    // Unlike the event path, the real email is kept, and it goes into
                    // Config.autoCompleteEmailIdUsers on pick.
                    MemberListDatabaseUserEmailID.add(uList.get(i).getEmail());

                    listViewItems.add(new AddMemberObject(1, uList.get(i).getFirst_name() + " " + uList.get(i).getLast_name() + "\n(" + uList.get(i).getEmail() + ")", uList.get(i).getUser_profile_image(), uList.get(i).getUser_profile_og_image()));
                }
            }

            adapter = new AutoSuggestAdapter(ShareActivity.this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView.setThreshold(0);

            adapter.notifyDataSetChanged();

        } catch (Exception e) {

            e.printStackTrace();
            Log.e("--Catch-4-", e.toString());
        }
    }

    /**
     * The endpoint depends on from: event and Docs use the event search, and anything else uses
     * the group search scoped to groupId. When offline, a toast is shown instead of sending a
     * request.
     */
    private void callGroupInviteSuggetionsAPI() {

        if (Utils.isConnected(ShareActivity.this)) {

            APICommunicator api = new APICommunicator();

            if (from.equalsIgnoreCase("event") || from.equalsIgnoreCase("Docs")) {
                api.callEventInviteSuggetionsAPI(ShareActivity.this, search_str, "1", successListenerEventInviteSuggetions, errorListener);
            } else {
                api.callGroupInviteSuggetionsAPI(this, groupId, search_str, "1", successListenerGroupInviteSuggetions, errorListener);
            }


        } else {
            Utils.ToastCustom(ShareActivity.this);
        }
    }
}
