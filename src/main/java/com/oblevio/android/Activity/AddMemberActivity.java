/*
 * Lets the user pick people to invite from a search box whose text goes to a suggestion API on
 * every change; in event mode groups can be picked too, from the suggestions or from a paged group
 * list. Each pick is put at the front of three parallel static lists in Config (display names,
 * ids, emails), and the two-column grid is drawn straight from them. In group mode the menu button
 * sends the picked emails to the invite API for the groupId extra; in event mode it just closes
 * the screen and leaves the picks in Config. The "from" extra chooses the mode. The group list
 * pages in from a scroll listener, and its page counter is also sent with the suggestion requests.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;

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
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupListViewAdapter;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.Model.GroupListData;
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

public class AddMemberActivity extends BaseActivity {

    /**
     * Filled by AddMemberActivity$$ViewBinder during ButterKnife.bind in onCreate, so these are
     * null before that call.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.autoCompleteTextView) AutoCompleteTextView autoCompleteTextView;
    @Bind(R.id.listView_grouplist) RecyclerView listViewGrouplist;

    /**
     * Replaced by a new adapter each time setupUser or setupEventInvite refills the suggestion
     * lists.
     */
    AutoSuggestAdapter adapter;
    DataBaseHelper dh;
    MenuItem menuItem;
    RelativeLayout mRelativeLayout;
    String buttonName;
    String from = null, groupId = null;
    /**
     * Parallel lists filled together, one entry per suggestion, in setupUser and setupEventInvite,
     * so index i in each of them and in listViewItems describes the same entry; the dropdown click
     * handler relies on this to fetch id and email by index.
     */
    List<String> MemberListDatabaseImage, MemberListDatabase, MemberListDatabaseUserEmailID;
    /**
     * Positive values are user ids and negative values are negated group ids, so a user and a
     * group with the same number stay distinct.
     */
    List<Integer> MemberListDatabaseUserID;
    List<String> MemberListDatabaseName;

    /**
     * Paging state for the group list: itemCount is the row count seen when the last page arrived,
     * bufferItemCount is how many rows from the end trigger the next load, and currentPage is the
     * page number sent with requests.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Starts true so that the first scroll with rows present counts as a page having arrived
     * instead of sending a request.
     */
    private boolean isLoading = true;
    private int bufferItemCount = 3;
    private int itemCount = 0;
    private int currentPage = 1;

    private GroupListViewAdapter groupListViewAdapter;
    /**
     * The RecyclerView holds this wrapper, so new pages go into the inner adapter but change
     * notices are sent to the wrapper.
     */
    Bookends<GroupListViewAdapter> bookendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_member);
        // Must run before setupToolbar and before any use of the bound fields, which stay null
        // until then.
        ButterKnife.bind(this);
        setupToolbar();
        Utils.selectedAddress = null;
        dh = new DataBaseHelper(this);
        // A "from" extra must be present, since it is dereferenced below without a null check. A
        // value other than "Group" or "event" (case ignored) gets group suggestions, but its menu
        // button does nothing.
        from = getIntent().getStringExtra("from");
        groupId = getIntent().getStringExtra("groupId");
        MemberListDatabase = new ArrayList<>();
        MemberListDatabaseImage = new ArrayList<>();
        MemberListDatabaseName = new ArrayList<>();
        MemberListDatabaseUserID = new ArrayList<>();
        MemberListDatabaseUserEmailID = new ArrayList<>();
        // Group mode starts from an empty selection; in event mode the static lists keep what they
        // already hold, so the grid shows those earlier picks.
        if (from.equalsIgnoreCase("Group")) {
            Config.autoCompleteEvent.clear();
            Config.autoCompleteIdUsers.clear();
            Config.autoCompleteEmailIdUsers.clear();
        }
        buttonName = "Invite";
        if (from.equalsIgnoreCase("event")) {
            buttonName = "Done";
        }
        // Starts over the empty lists.
        adapter = new AutoSuggestAdapter(this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setThreshold(1);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two-column grid backed directly by the Config lists, so inserting into them and calling
        // notifyItemInserted(0) updates it.
        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AnimalsAdapter(this, Config.autoCompleteEvent, Config.autoCompleteIdUsers);
        mRecyclerView.setAdapter(mAdapter);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the text fires the text watcher, which shows the group list again and
                // sends another suggestion request with empty text; the lines below hide the list
                // again after a successful add.
                autoCompleteTextView.setText("");
                AddMemberObject addMemberObject = (AddMemberObject) parent.getItemAtPosition(position);
                // The picked item's place in listViewItems is the lookup key, so two suggestions
                // with the same name keep their own id and email.
                int index = listViewItems.indexOf(addMemberObject);
                // The duplicate check is by id, not by name, so a second person with the same name
                // can still be added; groups are checked by their negated id.
                if (Config.autoCompleteIdUsers.contains(MemberListDatabaseUserID.get(index))) {
                    Utils.ToastCustomActivity(AddMemberActivity.this, "Already Added : " + addMemberObject.getname() + ".", R.drawable.info, getResources().getColor(R.color.theme_blue));
                } else {
                    // All three lists get the new entry at index 0 together, which keeps them
                    // parallel for the grid and for callInvite.
                    Config.autoCompleteEvent.add(0, "" + addMemberObject.getname());
                    Config.autoCompleteIdUsers.add(0, MemberListDatabaseUserID.get(index));
                    Config.autoCompleteEmailIdUsers.add(0, MemberListDatabaseUserEmailID.get(index));
                    mAdapter.notifyItemInserted(0);
                    mRecyclerView.scrollToPosition(0);
                    listViewGrouplist.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Utils.ToastCustomActivity(AddMemberActivity.this, "Added : " + addMemberObject.getname() + ".", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            }
        });

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Keeps the latest text for callGroupInviteSuggetionsAPI, which reads this field
                // instead of taking a parameter.
                search_str = "";
                search_str += s;
                // Empty text brings the group list back, even in group mode where onCreate hid it.
                if (search_str.length() > 0) {
                    listViewGrouplist.setVisibility(View.GONE);
                } else {
                    listViewGrouplist.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including clearing the box, so each keystroke sends one
                // request.
                callGroupInviteSuggetionsAPI();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Only event mode loads the group list. This first call is a fresh load, not an append.
        if (from.equalsIgnoreCase("event")) {
            callUserGroupListAPI(false, true);
        } else {
            listViewGrouplist.setVisibility(View.GONE);
        }
    }

    /**
     * This method is called to get the list of groups of the user.
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        // The flags are read back when the reply arrives: isRefresh tells successListenerG to
        // append to the list instead of building it.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(AddMemberActivity.this)) {
            // When offline nothing is sent and nothing is shown. The page sent is currentPage,
            // which the scroll listener in setupGroup advances.
            new APICommunicator().callGroupListAPI(AddMemberActivity.this, "", "", "" + currentPage, successListenerG, errorLoginListener);
        }
    }

    /**
     * This method will setup the groups list.
     *
     * @param groupListData - groups list data
     */
    private void setupGroup(ArrayList<GroupListData> groupListData) {
        try {
            // Shows the grid if something was already picked, otherwise the group list.
            if (Config.autoCompleteEvent.size() > 0) {
                listViewGrouplist.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                listViewGrouplist.setVisibility(View.VISIBLE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddMemberActivity.this);
            listViewGrouplist.setLayoutManager(linearLayoutManager);
            // Row clicks go to onListItemClickListener, which finds the group by its row position
            // in groupList.
            groupListViewAdapter = new GroupListViewAdapter(this, groupListData, onListItemClickListener);
            bookendAdapter = new Bookends<>(groupListViewAdapter);
            listViewGrouplist.setAdapter(bookendAdapter);
            // Added once, because setupGroup runs only for the first, non-refresh reply; if that
            // reply is empty or fails, neither the list nor paging is set up.
            listViewGrouplist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A list that has shrunk resets the baseline, and an empty one arms the
                    // page-arrived check again.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // More rows than the baseline means the requested page arrived, so the count
                    // is recorded and currentPage is advanced for the next request. Example: the
                    // first scroll with 10 rows and itemCount 0 sets itemCount to 10 and
                    // currentPage from 1 to 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPage++;
                    }
                    // Loads more when the rows below the visible ones number no more than the
                    // buffer past the first visible position. Example: 10 rows, 5 visible, first
                    // visible 2 gives 10-5=5 <= 2+3, so page 2 is requested; isLoading then stays
                    // true until the row count grows.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        callUserGroupListAPI(true, false);
                        isLoading = true;
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("--Catch-4-", ex.toString());
        }
    }

    /**
     * Adds the clicked group to the list of members to invite.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The row's tag under key R.string.app_name holds its position as text. A
                // non-numeric tag throws NumberFormatException, which is caught so the click is
                // ignored; positions at or past the end of groupList are ignored too.
                int position = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
                if (groupList.size() > 0) {
                    if (position < groupList.size()) {
                        // The " (group)" suffix only marks the entry in the grid; the negated id
                        // below is what identifies it.
                        String autocompleteName = groupList.get(position).getGroupName() + " (group)";
                        mRecyclerView.setVisibility(View.VISIBLE);
                        try {
                            Config.autoCompleteEvent.add(0, "" + autocompleteName);
                            // Negated as in setupEventInvite: negative ids stand for groups.
                            // Nothing checks for an earlier entry, so the same group can be added
                            // more than once.
                            Config.autoCompleteIdUsers.add(0, -Integer.valueOf(groupList.get(position).getIdGroup()));
                            // An empty email keeps the three lists the same length.
                            Config.autoCompleteEmailIdUsers.add(0, "");
                            mAdapter.notifyItemInserted(0);
                            mRecyclerView.scrollToPosition(0);
                            listViewGrouplist.setVisibility(View.GONE);
                            Utils.ToastCustomActivity(AddMemberActivity.this, "Added : " + autocompleteName + ".", R.drawable.info, getResources().getColor(R.color.theme_blue));
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * This listener will get the calback of the group list API
     */
    public Response.Listener<String> successListenerG = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only a response_status above zero counts as success; other replies, and replies
                // that fail to parse, are dropped without a message.
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<GroupListData> groupListData = new ResponseParser().getInstance().getGroupList(jsonObject).getData();
                    if (groupListData != null && !groupListData.isEmpty()) {
                        // Every page is collected here in arrival order, and row positions from
                        // clicks are looked up in this list.
                        groupList.addAll(groupListData);
                        // The first reply builds the list and its scroll listener, and later pages
                        // are appended to the existing adapter.
                        if (!isRefresh) {
                            setupGroup(groupListData);
                        } else {
                            groupListViewAdapter.addItemsToList(groupListData);
                            bookendAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * This listener will get the calback of the group list and suggestion API errors
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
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

    public boolean onCreateOptionsMenu(Menu menu) {
        // buttonName is set in onCreate before the menu is built, so the title reads Invite or
        // Done; id 1000 is the only id onOptionsItemSelected acts on.
        menuItem = menu.add(Menu.NONE, 1000, Menu.NONE, buttonName);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any menu item, before the id is checked.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
        switch (item.getItemId()) {
            case 1000: {
                // Event mode closes without a request and leaves the picks in the Config lists for
                // whatever reads them next; group mode sends the invite.
                if (from != null && from.equalsIgnoreCase("event")) {
                    finish();
                } else if (from != null && from.equalsIgnoreCase("Group")) {
                    callInvite();
                }
            }
            break;
        }
        return true;

    }

    /**
     * Rebuilt from empty on each callInvite.
     */
    String emailIdUsersInvite;

    /**
     * Sends every picked email as one comma-separated string.
     * Example: picks "a@x", "" (a group) and "b@x" give ",a@x,,b@x", and dropping the first comma
     * sends "a@x,,b@x". A single group gives "," and so sends an empty string. Only an empty
     * selection shows the toast.
     */
    private void callInvite() {
        emailIdUsersInvite = "";
        for (int i = 0; i < Config.autoCompleteEmailIdUsers.size(); i++) {
            emailIdUsersInvite = emailIdUsersInvite + "," + Config.autoCompleteEmailIdUsers.get(i).toString();
        }
        if (emailIdUsersInvite != null && emailIdUsersInvite.length() > 0) {
            emailIdUsersInvite = emailIdUsersInvite.substring(1, emailIdUsersInvite.length());
            // groupId comes from the intent extra; replies go to successListener1 and
            // errorListener.
            new APICommunicator().callInviteAPI(AddMemberActivity.this, groupId, emailIdUsersInvite, successListener1, errorListener);
        } else {
            Utils.ToastCustomActivity(this, "Select member to invite.", R.drawable.info, getApplicationContext().getResources().getColor(R.color.theme_blue));
        }
    }

    public Response.Listener<String> successListener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("callInvite-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // On success the picks are cleared from all three lists and the grid is redrawn,
                // so pressing Invite again with nothing picked shows the select-member toast.
                if (jsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(AddMemberActivity.this, "" + jsonObject.getJSONObject("data").getString("success_message"), R.drawable.info, getApplicationContext().getResources().getColor(R.color.theme_blue));
                    Config.autoCompleteEvent.clear();
                    Config.autoCompleteIdUsers.clear();
                    Config.autoCompleteEmailIdUsers.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure the text under errors.errors is shown if it is not empty,
                    // otherwise response_message. A missing key throws, and the catch then shows
                    // the generic retry message.
                    String errorsStr = jsonObject.getJSONObject("errors").getString("errors");
                    if (!errorsStr.equalsIgnoreCase("")) {
                        Utils.ToastCustomActivity(AddMemberActivity.this, errorsStr, R.drawable.info, getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(AddMemberActivity.this, jsonObject.getString("response_message"), R.drawable.info, getApplicationContext().getResources().getColor(R.color.theme_blue));
                    }
                }
            } catch (Exception e) {
                Utils.ToastCustomActivity(AddMemberActivity.this, "Some problem to invite the members, try again.", R.drawable.info, getApplicationContext().getResources().getColor(R.color.theme_blue));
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle("Invite Members");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // setStatusBarColor exists only from API 21, hence the version check; the flag lets
            // the window paint the status bar background.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_orange));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * This method will call the group/event suggestions list
     */
    private void callGroupInviteSuggetionsAPI() {
        isRefresh = isRefresh;
        showProgress = showProgress;
        if (Utils.isConnected(AddMemberActivity.this)) {
            APICommunicator apiCommunicator = new APICommunicator();
            // Event mode asks for groups and users together, and other modes ask for users for
            // groupId. Both send search_str and the group list's currentPage, not a page count of
            // their own.
            if (from.equalsIgnoreCase("event")) {
                apiCommunicator.callEventInviteSuggetionsAPI(getApplicationContext(), search_str, "" + currentPage, successListenerEventInviteSuggetions, errorLoginListener);
            } else {
                apiCommunicator.callGroupInviteSuggetionsAPI(getApplicationContext(), groupId, search_str, "" + currentPage, successListenerGroupInviteSuggetions, errorLoginListener);
            }
        }
    }

    /**
     * This method will setup the user suggestion list
     *
     * @param userDataSuggetionInvites - User invite suggestion list data
     */
    private void setupUser(ArrayList<UserDataSuggetionInvite> userDataSuggetionInvites) {
        try {
            // Every parallel list is emptied before refilling, so indices match only the new
            // reply.
            MemberListDatabaseImage.clear();
            MemberListDatabase.clear();
            MemberListDatabaseName.clear();
            MemberListDatabaseUserID.clear();
            MemberListDatabaseUserEmailID.clear();
            listViewItems.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.remove(0);
            }
            for (int i = 0; i < userDataSuggetionInvites.size(); i++) {
                // The signed-in user, Config.currentUserId, is skipped; the ids are compared as
                // text.
                if (!Config.currentUserId.equalsIgnoreCase("" + userDataSuggetionInvites.get(i).getId_user())) {
                    // The display text is first and last name, a newline, then the email in
                    // brackets. The same string goes into both name lists and the AddMemberObject.
                    MemberListDatabaseName.add(userDataSuggetionInvites.get(i).getFirst_name() + " " + userDataSuggetionInvites.get(i).getLast_name() + "\n" + "(" + userDataSuggetionInvites.get(i).getEmail() + ")");
                    MemberListDatabase.add(userDataSuggetionInvites.get(i).getFirst_name() + " " + userDataSuggetionInvites.get(i).getLast_name() + "\n" + "(" + userDataSuggetionInvites.get(i).getEmail() + ")");
                    MemberListDatabaseUserID.add(userDataSuggetionInvites.get(i).getId_user());
                    MemberListDatabaseImage.add(userDataSuggetionInvites.get(i).getUser_profile_og_image());
                    MemberListDatabaseUserEmailID.add(userDataSuggetionInvites.get(i).getEmail());
                    listViewItems.add(new AddMemberObject(1, userDataSuggetionInvites.get(i).getFirst_name() + " " + userDataSuggetionInvites.get(i).getLast_name() + "\n" + "(" + userDataSuggetionInvites.get(i).getEmail() + ")", userDataSuggetionInvites.get(i).getUser_profile_image(), userDataSuggetionInvites.get(i).getUser_profile_og_image()));
                }
            }
            // The dropdown is given a new adapter over the refilled lists.
            adapter = new AutoSuggestAdapter(this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView.setThreshold(0);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--Catch-4-", e.toString());
        }
    }

    /**
     * Every page of groups received so far, in arrival order; onListItemClickListener indexes it
     * by row position.
     */
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Set by callUserGroupListAPI and read by successListenerG when the reply arrives.
     */
    boolean showProgress, isRefresh;

    /**
     * Items shown in the dropdown; an item's index here is its index into the parallel
     * MemberListDatabase lists.
     */
    List<AddMemberObject> listViewItems = new ArrayList<>();

    public Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                if (!response.getBoolean("status")) {
                    showDialog(getApplicationContext().getResources().getString(R.string.app_name), response.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Latest text of the search box, set by the text watcher.
     */
    String search_str;

    /**
     * This listener will get the callback of the Event member invite API
     */
    public Response.Listener<String> successListenerEventInviteSuggetions = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A non-positive status is ignored, and the old suggestions stay.
                if (jsonObject.getInt("response_status") > 0) {
                    UserDataSuggetionEventInvite userDataSuggetionEventInvites = ResponseParser.getInstance().getUsersEventSuggestionList(jsonObject);
                    setupEventInvite(userDataSuggetionEventInvites);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * This method will setup the user event invite list
     *
     * @param userDataSuggetionEventInvite - Event invite list data
     */
    private void setupEventInvite(UserDataSuggetionEventInvite userDataSuggetionEventInvite) {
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
            // Groups are added first and then users, so groups come before people in the dropdown.
            for (int i = 0; i < userDataSuggetionEventInvite.getGroupInviteData().size(); i++) {
                MemberListDatabaseName.add(userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_name() + "\n" + "" + "(group)");
                MemberListDatabase.add(userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_name() + "\n" + "" + "(group)");
                // A non-numeric group id throws NumberFormatException, which is caught below; the
                // rest of the reply is then skipped and no new adapter is set.
                int idGroup = Integer.parseInt(userDataSuggetionEventInvite.getGroupInviteData().get(i).getId_group());
                // groups are stored with negative ids to keep them apart from user ids
                MemberListDatabaseUserID.add(-(idGroup));
                String url;
                // Falls back to the group category image when the group image is null or empty.
                // The chosen url is used for both images of the AddMemberObject.
                if ((userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_image() != null) && !(userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_image().equalsIgnoreCase(""))) {
                    String eventImage = userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_image();
                    MemberListDatabaseImage.add(userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_image());
                    url = eventImage;
                } else {
                    String eventCatImage = userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_category_image();
                    MemberListDatabaseImage.add(userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_category_image());
                    url = eventCatImage;
                }
                MemberListDatabaseUserEmailID.add("");
                listViewItems.add(new AddMemberObject(1, userDataSuggetionEventInvite.getGroupInviteData().get(i).getGroup_name() + "\n" + "" + "(group)", url, url));
            }

            for (int i = 0; i < userDataSuggetionEventInvite.getUserOtherInviteData().size(); i++) {
                // The signed-in user is left out of the people list.
                if (!Config.currentUserId.equalsIgnoreCase("" + userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getId_user())) {
                    MemberListDatabaseName.add(userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getFirst_name() + " " + userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getLast_name());
                    MemberListDatabase.add(userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getFirst_name() + " " + userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getLast_name());
                    // Here the user id arrives as text and is parsed, so a non-numeric id also
                    // ends the fill through the catch.
                    MemberListDatabaseUserID.add(Integer.parseInt(userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getId_user()));
                    MemberListDatabaseImage.add(userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getUser_profile_og_image());
                    // Users from the event reply also get an empty email, so event picks carry ids
                    // but no addresses.
                    MemberListDatabaseUserEmailID.add("");
                    listViewItems.add(new AddMemberObject(1, userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getFirst_name() + " " + userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getLast_name(), userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getUser_profile_image(), userDataSuggetionEventInvite.getUserOtherInviteData().get(i).getUser_profile_og_image()));
                }
            }
            adapter = new AutoSuggestAdapter(this, R.layout.list_view_row, MemberListDatabase, MemberListDatabaseImage, listViewItems);
            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView.setThreshold(0);
            adapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers every non-empty user suggestion reply, while setupUser only ever sees the latest
     * one.
     */
    ArrayList<UserDataSuggetionInvite> userDataSuggetionList = new ArrayList<>();

    /**
     * This listener will get the callback of group invite suggestion API
     */
    public Response.Listener<String> successListenerGroupInviteSuggetions = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<UserDataSuggetionInvite> userDataSuggetionInvites = ResponseParser.getInstance().getUsersSuggestionList(jsonObject);
                    // A null or empty list leaves the previous suggestions in place.
                    if (userDataSuggetionInvites != null && !userDataSuggetionInvites.isEmpty()) {
                        userDataSuggetionList.addAll(userDataSuggetionInvites);
                        setupUser(userDataSuggetionInvites);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Adapter of the grid of picks, set up in onCreate over the static Config lists.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
}
