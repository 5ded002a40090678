/*
 * Lets the user choose where a document is copied to, then sends the paste request. onCreate reads
 * the document, copy and group ids and a title from the intent, and the title picks the mode:
 * "Group Document" loads pages of groups into a RecyclerView, while any other title hosts a
 * DocumentFolderCopyDetailsFragment with the same ids. Tapping a group opens another instance of
 * this activity for that group, so screens stack up. A successful paste sets the static
 * Utils.isCopied flag, and onResume finishes each instance that returns while it is set.
 */
package com.oblevio.android.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupListViewAdapter;
import com.oblevio.android.Fragment.DocumentFolderCopyDetailsFragment;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentFolderCopyDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tvPaste)
    TextView tvPaste;
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    /**
     * onCreate fills these from the intent and can replace the defaults with null; callPasteAPI
     * later rewrites a missing docId or idGroup to "0".
     */
    String docId = "";
    String idGroup = "";
    String idCopy = "";
    String strDocName;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * callUserGroupListAPI sets isRefresh, and successListener1 reads it to choose between
     * building the list (false) and appending a page (true).
     */
    boolean isRefresh, showProgress;
    int GROUP_TYPE = -1;
    private RecyclerView.LayoutManager mLayoutManager1;
    private GroupListViewAdapter groupListViewAdapter;
    Bookends<GroupListViewAdapter> bookendAdapterG;
    private int visibleItemCountGroup, totalItemCountGroup, firstVisibleItemGroup, itemCountGroup = 0;
    /**
     * True while a page is awaited. It starts true so that the first page's growth from zero items
     * is counted before any further request.
     */
    private boolean isLoadingGroup = true;
    /**
     * bufferItemCount is how many rows may remain below the last visible one before the next page
     * is requested; currentPage is the page number sent, starting at 1.
     */
    private int bufferItemCount = 3, currentPage = 1;
    ArrayList<GroupListData> groupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_folder_copy_details);
        ButterKnife.bind(this);
        tvPaste.setVisibility(View.INVISIBLE);
        Config.autoCompleteEvent.clear();
        listViewGrouplist.setLayoutManager(mLayoutManager1);
        docId = getIntent().getStringExtra("docId");
        strDocName = getIntent().getStringExtra("strDocName");
        idCopy = getIntent().getStringExtra("idCopy");
        try {
            idGroup = getIntent().getStringExtra("idGroup");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupToolbar(strDocName);
        GROUP_TYPE = getIntent().getIntExtra("group_type", -1);
        // "Shared Document" and unlisted titles keep the paste button hidden. "Group Document"
        // fetches the first group page with isRefresh false, so its reply builds the list.
        if (strDocName.equalsIgnoreCase("My Document")) {
            tvPaste.setVisibility(View.VISIBLE);
        } else if (strDocName.equalsIgnoreCase("Shared Document")) {
            tvPaste.setVisibility(View.INVISIBLE);
        } else if (strDocName.equalsIgnoreCase("Group Document")) {
            callUserGroupListAPI(false, true);
            tvPaste.setVisibility(View.INVISIBLE);
        }
        // The reply to the paste request reaches successListenerComment or errorListener.
        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPasteAPI(false, true);
            }
        });

    }

    public TextView getPasteTextView() {
        return tvPaste;
    }

    /**
     * Sends nothing unless idCopy holds a real value. If it is null, empty or "null" in any letter
     * case, no request goes out and no message is shown.
     */
    private void callPasteAPI(boolean isRefresh, boolean showProgress) {
        if (Utils.isConnected(this)) {
            APICommunicator apiCommunicator = new APICommunicator();
            // docId and idGroup are normalised in place, so the fields keep "0" afterwards.
            // Callers build ids with "" + id, so a null id from one screen reaches the next as the
            // text "null", which also becomes "0" here.
            if (docId != null) {
                if (docId.equalsIgnoreCase("") || docId.equalsIgnoreCase("null")) {
                    docId = "0";
                }
            } else {
                docId = "0";
            }
            if (idGroup != null) {
                if (idGroup.equalsIgnoreCase("") || idGroup.equalsIgnoreCase("null")) {
                    idGroup = "0";
                }
            } else {
                idGroup = "0";
            }
            if (idCopy != null && !idCopy.equalsIgnoreCase("") && !idCopy.equalsIgnoreCase("null")) {
                apiCommunicator.callPasteAPI(this, "" + idCopy, docId, idGroup, successListenerComment, errorListener);
            }

        } else {
            Utils.ToastCustom(this);
        }
    }

    /**
     * This function is defining our toolbar
     */
    private void setupToolbar(String title) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("" + title);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.theme_blue));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_document));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
            // Colouring the status bar needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // window draw it, and it takes the same theme_document colour as the toolbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_document));
            }

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }

            });

            // Every title except "Group Document" is shown through the fragment, which receives
            // the four ids as strings; "" + turns a null id into "null". The progress bar is
            // hidden because only the group list uses it.
            if (!strDocName.equalsIgnoreCase("Group Document")) {
                progressBar.setVisibility(View.GONE);
                Fragment mfragment = new DocumentFolderCopyDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("docId", "" + docId);
                bundle.putString("strDocName", "" + strDocName);
                bundle.putString("idCopy", "" + idCopy);
                bundle.putString("idGroup", "" + idGroup);
                mfragment.setArguments(bundle);
                changeFragment(mfragment, false);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero elevation removes the app bar's shadow on API 21 and later; this step runs even
            // when the toolbar block is skipped.
            mAppBarLayout.setElevation(0);
        }
    }

    /**
     * Requests the current page of the group list
     */
    private void callUserGroupListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);

        if (Utils.isConnected(this)) {
            APICommunicator apiCommunicator = new APICommunicator();
            // Requests page currentPage as text; replies go to successListener1 and failures to
            // errorListener.
            apiCommunicator.callGroupListAPI(DocumentFolderCopyDetailActivity.this, ""
                    , "", "" + currentPage, successListener1, errorListener);
        } else {
            // Without a connection isLoadingGroup is cleared, so a later scroll near the end
            // retries the same page.
            progressBar.setVisibility(View.GONE);
            isLoadingGroup = false;
            Utils.ToastCustom(this);
        }
    }

    /**
     * Define group list adapter
     *
     * @param newList first page of groups
     */
    private void setupGroup(ArrayList<GroupListData> newList) {
        progressBar.setVisibility(View.GONE);
        // Runs only for the first page. The scroll listener below reads this local layout manager,
        // so it must stay the one attached to the list.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        listViewGrouplist.setLayoutManager(mLayoutManager1);

        groupListViewAdapter = new GroupListViewAdapter(DocumentFolderCopyDetailActivity.this
                , newList, onListItemClickListener);
        // Later pages notify this Bookends wrapper rather than the inner adapter.
        bookendAdapterG = new Bookends<GroupListViewAdapter>(groupListViewAdapter);
        listViewGrouplist.setAdapter(bookendAdapterG);

        /*
         * Scroll listener, loads the next page near the end of the list
         */
        listViewGrouplist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCountGroup = mLayoutManager1.getChildCount();
                totalItemCountGroup = mLayoutManager1.getItemCount();
                firstVisibleItemGroup = mLayoutManager1.findFirstVisibleItemPosition();
                // If the list has shrunk below the remembered count, the count is resynced. An
                // empty list sets isLoadingGroup, so nothing is requested until items appear
                // again.
                if (totalItemCountGroup < itemCountGroup) {
                    itemCountGroup = totalItemCountGroup;
                    if (totalItemCountGroup == 0) {
                        isLoadingGroup = true;
                    }
                }
                // Growth while loading means the awaited page has arrived. For example, a first
                // page of 10 rows with itemCountGroup 0 sets the count to 10, clears loading and
                // moves currentPage from 1 to 2. An empty page adds no rows, so loading stays true
                // and paging stops.
                if (isLoadingGroup && (totalItemCountGroup > itemCountGroup)) {
                    isLoadingGroup = false;
                    itemCountGroup = totalItemCountGroup;
                    currentPage++;
                }

                // For example, with 10 rows and 6 visible from position 2, 10 − 6 = 4 ≤ 2 + 3 = 5,
                // so page 2 is requested with isRefresh true.
                if (!isLoadingGroup && (totalItemCountGroup - visibleItemCountGroup)
                        <= (firstVisibleItemGroup + bufferItemCount)) {
                    isLoadingGroup = true;
                    callUserGroupListAPI(true, false);
                }
            }
        });
    }


    /**
     * Decodes the paste reply with the charset named in the response headers and parses it as
     * JSON.
     */
    public Response.Listener<NetworkResponse> successListenerComment = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            String jsonStr = null;
            JSONObject mJsonObj;
            try {
                jsonStr = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                mJsonObj = new JSONObject(jsonStr);
                int statusCode = mJsonObj.getInt("response_status");
                // Any positive response_status counts as success and opens the confirmation
                // dialog. Zero, a negative value or unparsable JSON shows the retry toast; an
                // unsupported charset only prints the stack trace.
                if (statusCode > 0) {
                    showLogoutDialog(DocumentFolderCopyDetailActivity.this, "Success", "Your document has been copied successfully.");
                } else {
                    Utils.ToastCustomActivity(DocumentFolderCopyDetailActivity.this,
                            "Some problem to add post, try again."
                            , R.drawable.info,
                            getResources().getColor(R.color.theme_blue));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Utils.ToastCustomActivity(DocumentFolderCopyDetailActivity.this,
                        "Some problem to add post, try again."
                        , R.drawable.info,
                        getResources().getColor(R.color.theme_blue));
            }
            String aHtmlString = jsonStr;
            Log.e("ResponseJSON: ", aHtmlString);
        }
    };

    /**
     * Shared by the paste and group list requests. Clearing isLoadingGroup lets the scroll
     * listener retry the page it asked for.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBar.setVisibility(View.GONE);
            isLoadingGroup = false;
            Utils.ToastCustomActivity(DocumentFolderCopyDetailActivity.this,
                    "Some problem occurred, try again."
                    , R.drawable.info,
                    getResources().getColor(R.color.theme_blue));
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
     * groupList data Listener
     */
    public Response.Listener<String> successListener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject mJsonObj = new JSONObject(response);
                int statusCode = mJsonObj.getInt("response_status");
                // Only a positive response_status with a non-empty data list changes anything.
                // Every other outcome, including a parse exception, just hides the progress bar.
                if (statusCode > 0) {
                    new ResponseParser();
                    ArrayList<GroupListData> newList = ResponseParser.getInstance().getGroupList(mJsonObj).getData();

                    if (newList != null) {
                        if (!newList.isEmpty()) {
                            // Every page is appended to groupList. The first page builds the
                            // adapter through setupGroup; later, scroll-triggered pages are added
                            // to the existing adapter and the wrapper is told to redraw.
                            groupList.addAll(newList);
                            if (!isRefresh) {
                                setupGroup(newList);
                            } else {
                                groupListViewAdapter.addItemsToList(newList);
                                bookendAdapterG.notifyDataSetChanged();
                            }

                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Opens the clicked group's folder in a new copy screen
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position is read from the view tag stored under the R.string.app_name key; a
            // missing or non-numeric tag throws here.
            int position = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (groupList != null && groupList.size() > position) {
                progressBar.setVisibility(View.GONE);
                // Opens another copy screen for the tapped group. The group's name becomes
                // strDocName, so that screen hosts the folder fragment unless the name is "Group
                // Document". The group's id becomes idGroup, while docId and idCopy carry over.
                Intent intent = new Intent(DocumentFolderCopyDetailActivity.this
                        , DocumentFolderCopyDetailActivity.class);
                intent.putExtra("docId", "" + docId);
                intent.putExtra("strDocName", "" + groupList.get(position).getGroupName()
                );
                intent.putExtra("idGroup", "" + groupList.get(position).getIdGroup());
                intent.putExtra("idCopy", "" + idCopy);
                intent.putExtra("from", "");
                startActivity(intent);
            }
        }
    };


    /**
     * Builds a one-button message dialog from alert_dialog. The title is set but hidden, the
     * try-again button and its divider are hidden, and only the message shows.
     */
    public void showLogoutDialog(Activity ctx, String title, CharSequence message) {
        View customView = LayoutInflater.from(ctx)
                .inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(ctx)
                .create();
        deleteDialog.setView(customView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (Color.TRANSPARENT));
        TextView tvTitle = (TextView) customView
                .findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        tvTitle.setVisibility(View.GONE);
        TextView tvMsg = (TextView) customView
                .findViewById(R.id.tvmsg);
        tvMsg.setText("" + message);
        customView.findViewById(R.id.button_ok)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Setting the shared flag before finishing makes each earlier copy screen
                        // finish in onResume as it comes back to the front, so the whole stack of
                        // group screens closes.
                        Utils.isCopied = true;
                        deleteDialog.dismiss();
                        finish();
                    }
                });
        customView.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        customView.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);
        deleteDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class clears Utils.isCopied, so while it stays true every instance that
        // resumes closes at once.
        if (Utils.isCopied) {
            finish();
        }
    }
}
