/*
 * Shows a slide-down panel of the user's groups and, once a group is tapped, a paged list of that
 * group's documents with a per-row option bar for share, copy and delete. Group and document pages
 * come from APICommunicator: Volley listeners append them to groupList or documentList, and scroll
 * listeners ask for the next page near the end of the list. Each fresh document load first resets
 * currentPageDoc, itemCount, isFirstTime and documentList together. Folder rows push a detail
 * fragment, file rows are downloaded into CKDoc and handed to a viewer app, and broadcast
 * receivers toggle the panel or reload when connectivity returns.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Activity.DocumentFolderCopy;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.ShareActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupListViewAdapter;
import com.oblevio.android.Adapter.GroupsDocumentsFragmentAdapter;
import com.oblevio.android.Model.DocumentFolderGroupData;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.FileDownloader;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * mFragmentNavigation, used to push the folder detail screen, comes from BaseFragment. Volley
 * listeners, click handlers and AsyncTask callbacks all run on the main thread, so the paging
 * fields are only touched from there.
 */
public class GroupsDocumentsFragment extends BaseFragment {
    ProgressDialog mDialog;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager mLayoutManager1;
    @Bind(R.id.slideViewG)
    RelativeLayout sliderView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.btnCopy)
    Button btnCopy;
    /**
     * Set by callGroupDocumentListAPI. successListener reads it to choose between building a new
     * document adapter (false) and appending to the existing one (true).
     */
    boolean isRefresh;
    /**
     * The group-list counterpart of isRefresh, set by callUserGroupListAPI and read by
     * successListener1.
     */
    private boolean isRefreshGroup;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.tvpost_to_group)
    TextView tvPostToGroup;
    boolean showProgress;
    private GroupListViewAdapter groupListViewAdapter;
    private SlideUp slideUp;
    @Bind(R.id.btnDelete)
    Button btnDelete;
    Bookends<GroupListViewAdapter> bookendAdapterG;
    Bookends<GroupsDocumentsFragmentAdapter> bookendAdapter;
    @Bind(R.id.btnShare)
    Button btnShare;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    @Bind(R.id.l1)
    LinearLayout l1;
    @Bind(R.id.rrDrag)
    RelativeLayout rrDrag;
    private LoadingView mLoadingView;
    private Context mContext;
    private View mRootView;
    /**
     * True while the option bar llOption is open. The row click listener uses it to close the bar
     * instead of reopening it.
     */
    private boolean FAB_Status = false;
    private GroupsDocumentsFragmentAdapter documentAdapter;
    /**
     * Holds every loaded document page in order, with the injected folder entry first after a
     * fresh load. pos and the row tags index into it.
     */
    ArrayList<DocumentFolderGroupData> documentList = new ArrayList<>();
    @Bind(R.id.listView_grouplist)
    RecyclerView listViewGrouplist;
    /**
     * Scroll metrics for the group list, refreshed on every scroll event.
     */
    private int visibleItemCountGroup;
    private int totalItemCountGroup;
    private int firstVisibleItemGroup;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    /**
     * How many items from the end of a list trigger the next page request. Both scroll listeners
     * use it, and every reset puts it back to 6.
     */
    private int bufferItemCount = 6;
    /**
     * Next group page to request. It starts at 1 and the group scroll listener raises it each time
     * a page arrives.
     */
    private int currentPage = 1;
    /**
     * Next document page to request, advanced the same way by the document scroll listener.
     */
    private int currentPageDoc = 1;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Number of document rows seen when the last page arrived; a larger count later means a new
     * page has landed.
     */
    private int itemCount = 0;
    private int itemCountGroup = 0;
    /**
     * True while a document page is awaited; the scroll listener sends no request while it is set.
     */
    private boolean isLoading = true;
    private boolean isLoadingGroup = true;
    /**
     * Index in documentList of the row last tapped. Share, copy and delete act on this row.
     */
    int pos = 0;
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Id of the tapped group. It is sent with every document request and passed to the folder
     * detail screen, and it stays 0 until a group is tapped.
     */
    private int selectedGroupId;
    /**
     * When true, the next successful document response gets the folder entry spliced in before
     * parsing. The listener clears it first, so it applies to one response per reset.
     */
    private boolean isFirstTime = true;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    /**
     * Request code passed with the storage permission request.
     */
    int PICKFILE_REQUEST_CODE = 22;
    private int firstVisibleItem;
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the fragment is
     * resumed.
     */
    MyReceiver r;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Paging state is reset before the layout exists, so a recreated view starts from page 1
        // with an empty document list.
        currentPage = 1;
        currentPageDoc = 1;
        itemCount = 0;
        isFirstTime = true;
        documentList.clear();
        bufferItemCount = 6;
        // Without a container no view is inflated and ButterKnife never binds, so the bound fields
        // stay null.
        if (container == null) {
            return null;
        }

        mRootView = inflater.inflate(R.layout.sub_fragment_group_document, null);

        // Binding must come before every line below, since they all use @Bind fields.
        ButterKnife.bind(this, mRootView);
        mLayoutManager1 = new LinearLayoutManager(mContext);
        listViewGrouplist.setLayoutManager(mLayoutManager1);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Utils.isCopied = false;
        isFirstTime = true;

        // The group panel starts hidden and slides in from the top; its listener callbacks are
        // left empty.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }
                })
                .withStartGravity(Gravity.TOP)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // Utils.isExpand is shared through Utils and flips on each pass. If it was true, the panel
        // is hidden and the documents are shown; otherwise the panel opens over the hidden
        // document list. Offline, only a dialog appears and the flag is untouched.
        if (Utils.isConnected(getActivity())) {
            if (Utils.isExpand) {
                slideUp.hide();
                mRecyclerView.setVisibility(View.VISIBLE);
                Utils.isExpand = false;
            } else {
                slideUp.show();
                sliderView.bringToFront();
                mRecyclerView.setVisibility(View.GONE);
                Utils.isExpand = true;
            }
        } else
            Utils.showInternetDialog(getActivity(), "", "");


        // Tapping the drag bar closes the panel and clears the shared flag, but leaves the
        // document list's visibility as it is.
        rrDrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.isExpand = false;
                slideUp.hide();
            }
        });


        // Uses the row stored in pos: for example, after tapping row 3 the extras carry the type,
        // id as text and name of documentList.get(3).
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("icon", documentList.get(pos).getDocument_type());
                intent.putExtra("id", "" + documentList.get(pos).getId_document());
                intent.putExtra("name", documentList.get(pos).getDocument_name());
                intent.putExtra("from", "Docs");
                startActivity(intent);

                llOption.setVisibility(View.GONE);
                FAB_Status = false;


            }
        });

        // The name in the message comes from the row at pos. Confirming in the dialog calls
        // callDeleteDocAPI.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(getActivity(), "Delete?", "Are you sure you want to Delete " + documentList.get(pos).getDocument_name() + "?");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOption.setVisibility(View.GONE);
                FAB_Status = false;
            }
        });

        // Pull-to-refresh disables further pulls and resets document paging for the selected
        // group. It then reloads page 1 with a new adapter and the folder entry spliced in again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Utils.isRefresh = true;
                swipeRefreshLayout.setEnabled(false);
                currentPageDoc = 1;
                isFirstTime = true;
                itemCount = 0;
                documentList.clear();
                bufferItemCount = 6;

                callGroupDocumentListAPI(false, true);

                // Stops the spinner right after the request is sent; the progress layout's loading
                // state covers the wait.
                onItemsLoadComplete();
            }
        });

        // Copy sends the row's document id to DocumentFolderCopy under the key idCopy.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOption.setVisibility(View.GONE);
                FAB_Status = false;
                Intent intent = new Intent(mContext, DocumentFolderCopy.class);
                intent.putExtra("idCopy", "" + documentList.get(pos).getId_document());
                startActivity(intent);

            }
        });


        return mRootView;

    }

    /**
     * Stops the refresh spinner at once and turns pulling back on 2000 ms later, so a second pull
     * cannot start within those two seconds.
     */
    void onItemsLoadComplete() {
        // Re-enable pull-to-refresh after a short delay
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 2000);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows or removes the copy button for the row whose option bar is opening.
     */
    public void canCopy(boolean canCopy) {
        if (canCopy) {
            btnCopy.setVisibility(View.VISIBLE);
        } else {
            btnCopy.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new adapter over the given page and wraps it in Bookends. It clears earlier scroll
     * listeners first, so repeated setups keep a single pager on the group list.
     */
    private void setupGroup(final ArrayList<GroupListData> groupList) {


        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        listViewGrouplist.setLayoutManager(linearLayoutManager1);
        groupListViewAdapter = new GroupListViewAdapter(getActivity(),
                groupList, onListItemClickListener);
        bookendAdapterG = new Bookends<GroupListViewAdapter>(groupListViewAdapter);

        listViewGrouplist.setAdapter(bookendAdapterG);

        listViewGrouplist.clearOnScrollListeners();
        listViewGrouplist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {

                visibleItemCountGroup = linearLayoutManager1.getChildCount();
                totalItemCountGroup = linearLayoutManager1.getItemCount();
                firstVisibleItemGroup = linearLayoutManager1.findFirstVisibleItemPosition();

                // If the list shrank below the last recorded count, for example after being
                // cleared, the count follows it down. An empty list also re-arms loading, so the
                // next page is detected as new.
                if (totalItemCountGroup < itemCountGroup) {
                    itemCountGroup = totalItemCountGroup;
                    if (totalItemCountGroup == 0) {
                        isLoadingGroup = true;
                    }
                }
                // A larger count while loading means a page arrived. For example, with 0 recorded
                // and 10 now, itemCountGroup becomes 10 and currentPage moves from 1 to 2 for the
                // next request.
                if (isLoadingGroup && (totalItemCountGroup > itemCountGroup)) {
                    isLoadingGroup = false;
                    itemCountGroup = totalItemCountGroup;
                    currentPage++;
                }
                // Requests a page when the items past the visible window are within the buffer.
                // With 20 items, 8 visible and first visible 7, 20 - 8 = 12 <= 7 + 6 = 13, so page
                // currentPage is fetched in append mode. Setting isLoadingGroup blocks repeat
                // requests until the count grows.
                if (!isLoadingGroup && (totalItemCountGroup - visibleItemCountGroup) <= (firstVisibleItemGroup + bufferItemCount)) {
                    callUserGroupListAPI(true, false);
                    isLoadingGroup = true;
                }
            }
        });
    }

    /**
     * Records the mode for successListener1 and requests page currentPage. Offline, nothing is
     * sent and no message is shown.
     */
    private void callUserGroupListAPI(boolean refresh, boolean showProgress) {
        isRefreshGroup = refresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(getContext())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callGroupListAPI(getContext(), "", "", "" + currentPage, successListener1, errorLoginListener);
        }
    }

    /**
     * Handles each group page and needs a positive response_status. A non-empty page is appended
     * to groupList and then, per isRefreshGroup, either becomes the data of a new group adapter or
     * is added to the existing one. Parse failures are only logged, leaving the panel unchanged.
     */
    public Response.Listener<String> successListener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    new ResponseParser();
                    ArrayList<GroupListData> node;
                    node = ResponseParser.getInstance().getGroupList(jsonObject).getData();

                    if (node != null) {
                        if (!node.isEmpty()) {
                            groupList.addAll(node);

                            if (!isRefreshGroup) {
                                setupGroup(node);
                            } else {
                                groupListViewAdapter.addItemsToList(node);
                                bookendAdapterG.notifyDataSetChanged();
                            }


                        } else {
                            // An empty or missing page falls back to setEmptyView, which judges
                            // emptiness by documentList, not by the groups.
                            setEmptyView(documentList);

                        }
                    } else {
                        setEmptyView(documentList);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Each row carries its position as text in the tag keyed by R.string.app_name. A non-numeric
     * tag makes Integer.valueOf throw, and a position beyond groupList is ignored.
     */
    View.OnClickListener onListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            swipeRefreshLayout.setEnabled(true);
            int pos1 = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (groupList != null && groupList.size() > pos1) {
                // Shows the group header with the group's name and closes the panel. It then loads
                // page 1 of this group's documents with a new adapter and the loading view.
                l1.setVisibility(View.VISIBLE);
                tvPostToGroup.setText(groupList.get(pos1).getGroupName());
                mRecyclerView.setVisibility(View.VISIBLE);
                slideUp.hide();
                Utils.isExpand = false;
                selectedGroupId = groupList.get(pos1).getIdGroup();
                documentList.clear();
                currentPageDoc = 1;
                itemCount = 0;
                bufferItemCount = 6;
                isFirstTime = true;
                callGroupDocumentListAPI(false, true);
            }
        }
    };

    /**
     * mContext is set here, and the loading footer is built before the first request because
     * setupGroupDocumentList attaches it. Both paging states are reset, and group page 1 is loaded
     * in build mode, so setupGroup creates the group adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();

        setupLoadingView();
        currentPage = 1;
        itemCountGroup = 0;
        isLoadingGroup = true;
        groupList.clear();
        currentPageDoc = 1;
        itemCount = 0;
        isFirstTime = true;
        documentList.clear();
        bufferItemCount = 6;

        callUserGroupListAPI(false, true);
    }


    /**
     * Creates the footer shown under the document list. Its click handlers are cleared, so tapping
     * it does nothing by itself.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);

    }

    /**
     * Builds a new document adapter over the given page, wraps it in Bookends with mLoadingView as
     * the footer and attaches a scroll pager. Row taps go to onClickListener for the option bar
     * and to onMainClickListener to open the row.
     */
    private void setupGroupDocumentList(final ArrayList<DocumentFolderGroupData> documentList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentAdapter = new GroupsDocumentsFragmentAdapter(mContext,
                documentList, onClickListener, onMainClickListener);
        bookendAdapter = new Bookends<>(documentAdapter);
        bookendAdapter.addFooter(mLoadingView);

        mRecyclerView.setAdapter(bookendAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {

                visibleItemCount = linearLayoutManager.getChildCount();
                // Skipped until rows are laid out, so an empty layout cannot trigger paging. With
                // 11 adapter items, the footer leaves totalItemCount at 10.
                if (visibleItemCount != 0) {
                    // the loading footer is not counted
                    totalItemCount = linearLayoutManager.getItemCount() - 1;

                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // Uses the same scheme as the group pager. A shrunken list resets the count,
                    // and a grown list while loading marks a page as arrived and advances
                    // currentPageDoc. Nearing the end within bufferItemCount requests that page in
                    // append mode.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;
                        itemCount = totalItemCount;
                        currentPageDoc++;
                    }

                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        callGroupDocumentListAPI(true, false);
                        isLoading = true;
                    }
                }
            }
        });

    }

    /**
     * Shows the delete button only when the row allows deletion.
     */
    public void fab(boolean canDelete) {
        if (canDelete) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }


    /**
     * showEmpty runs first. An empty or null list then switches to the error state with a Refresh
     * button, unless it is already there, and a non-empty list switches to content. A missing
     * drawable resource is caught and logged.
     */
    private void setEmptyView(ArrayList<DocumentFolderGroupData> groupDocuments) {
        setNoInternetEmptyViewBlank();
        try {
            if (groupDocuments == null || groupDocuments.isEmpty()) {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(
                            getResources().getDrawable(R.drawable.ic_comingsoon),
                            "No Documents!",
                            "There are no documents here yet. Please try again.",
                            "Refresh",
                            errorClickListener, Collections.emptyList()
                    );
                }
            } else {
                if (!mProgressLayout.isContent()) {
                    mProgressLayout.showContent();

                }

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


    }

    //No Internet Connection View for BlankPage
    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };

    /**
     * Shows the shared alert layout as a one-button notice. The title is hidden, the message is
     * shown, and the second button and its divider are removed; OK only dismisses.
     */
    public void showLogoutDialog(final Context mContext, String title, CharSequence message) {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        final AlertDialog deleteDialog = mBuilder.create();

        deleteDialog.setView(view);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.tvtitle)).setText("" + title);
        ((TextView) view.findViewById(R.id.tvtitle)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvmsg)).setText("" + message);


        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                deleteDialog.dismiss();

            }
        });
        view.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        view.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);

        deleteDialog.show();

    }

    /**
     * showProgress picks spinner or status text. With isClickable the label becomes tappable and
     * swaps back to the spinner when online; it does not send a request itself.
     */
    private void setGridFooterStatus(final String status, final boolean showProgress, boolean isClickable) {

        // Both views live in the footer built by setupLoadingView, so this must run after
        // onActivityCreated has created it.
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView label = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showProgress) {
            label.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            label.setText(status);
        }


        if (isClickable) {

            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        label.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            label.setOnClickListener(null);
        }

        // Redraws the document list only once an adapter exists, that is, after the first document
        // page.
        if (documentAdapter != null) {
            documentAdapter.notifyDataSetChanged();
        }


    }

    /**
     * With the bar open, any row tap only closes it and keeps pos. Otherwise the tapped position
     * becomes pos, the bar opens, delete follows the row's can_delete, and copy is offered only
     * for types other than FO. For the injected Post-Documents entry, both delete and copy stay
     * hidden.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (FAB_Status == true) {
                llOption.setVisibility(View.GONE);
                FAB_Status = false;
            } else {
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (documentList != null && documentList.size() > pos) {
                    llOption.setVisibility(View.VISIBLE);
                    FAB_Status = true;
                    if (documentList.get(pos).isCan_delete()) {
                        fab(true);
                    } else {
                        fab(false);
                    }
                    if (documentList != null && documentList.size() > 0
                            && !documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                        canCopy(true);
                    } else {
                        canCopy(false);
                    }
                }
            }
        }
    };

    /**
     * Closes the option bar, then opens the tapped row. Rows typed FO push
     * DocumentDetailActivityFragment with the id, name, file name, the text group and the selected
     * group id, when online and navigation is set. Other rows go to openFile by extension.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            llOption.setVisibility(View.GONE);
            FAB_Status = false;
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (documentList != null && documentList.size() > pos) {
                if (FAB_Status == true) {
                    FAB_Status = true;
                } else {
                    if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation != null) {
                                mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment("" + documentList.get(pos).getId_document(), "" + documentList.get(pos).getDocument_name(), "" + documentList.get(pos).getFile_name(), "group", "" + selectedGroupId));
                            }
                        } else {
                            Utils.showInternetDialog(mContext, "", "");
                        }
                    } else {
                        // A file name without a dot gives an empty extension, which opens nothing.
                        // The extension keeps the dot and is lowercased, e.g. "Report.PDF" gives ".pdf".
                        String fileName = documentList.get(pos).getFile_name();
                        String extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                        String str = extension.toLowerCase();
                        // openFile receives the file name as its url argument and the document
                        // name as its title, which later becomes the saved file's name.
                        openFile(str, documentList.get(pos).getDocument_name(), documentList.get(pos).getFile_name());
                    }
                }
            }

        }
    };

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                // the first page gets a "Post-Documents" folder entry prepended
                if (isFirstTime) {
                    // Cleared before the text edit, so a response that fails to parse does not
                    // cause the next page to be spliced.
                    isFirstTime = false;
                    // When total is 0 (as a number or a string) the data array is taken to be empty, so
                    // the injected entry gets no trailing comma. Otherwise the comma separates it from
                    // the first real entry. The entry has id_document -1, type "FO" and can_delete false.
                    if (response.contains("\"total\":0") || response.contains("\"total\":\"0\"")) {
                        response = response.replace("\"data\":[", "\"data\":[" + "{\"id_document\":-1,\"id_user\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false}");

                    } else {
                        response = response.replace("\"data\":[", "\"data\":[" + "{\"id_document\":-1,\"id_user\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false},");

                    }

                }
                // Parsing happens after the splice, so the injected entry becomes an ordinary
                // first element of data.
                JSONObject jsonObject = new JSONObject(response);
                Log.e("GroupSearch13-res", response);
                if (jsonObject.getInt("response_status") > 0) {

                    ArrayList<DocumentFolderGroupData> node;
                    node = ResponseParser.getInstance().getDocumentFolderGroupDataList(jsonObject).getData();
                    // On a first page, the spliced entry keeps node non-empty whenever the text
                    // contains "data":[. The empty view therefore comes from later empty pages,
                    // where documentList still has rows and setEmptyView ends on content, or from
                    // responses without that text.
                    if (node != null) {
                        if (!node.isEmpty()) {
                            documentList.addAll(node);

                            // isRefresh false, from a fresh load, builds a new adapter over this
                            // page. True, from the scroll pager, appends to the current adapter.
                            if (!isRefresh) {
                                setupGroupDocumentList(node);

                            } else {
                                documentAdapter.addItemsToList(node);
                                bookendAdapter.notifyDataSetChanged();
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setEmptyView(documentList);
                        }
                    } else {
                        setEmptyView(documentList);
                    }
                } else {
                    // A non-positive response_status goes through the same empty-view path.
                    setEmptyView(documentList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Shared error path for the group, document and delete requests. It shows the empty view based
     * on documentList, puts tappable retry text in the footer, and dismisses mDialog when one is
     * set.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            setEmptyView(documentList);
            setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            } else {
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };
    /**
     * After a successful delete, document paging is reset and page 1 of the selected group is
     * reloaded with a new adapter and the folder entry. A non-positive status or a parse failure
     * leaves the list as it was.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.e("GroupSearch14-res", response);
                if (jsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Your document has been deleted successfully.s", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    currentPageDoc = 1;
                    itemCount = 0;
                    isLoading = true;
                    isFirstTime = true;
                    documentList.clear();

                    callGroupDocumentListAPI(false, true);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The flags are stored even offline, where only a toast appears. Online, the loading state is
     * shown when asked for and not already showing, and page currentPageDoc of selectedGroupId is
     * requested. Results go to successListener or errorLoginListener.
     */
    private void callGroupDocumentListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;


        if (Utils.isConnected(mContext)) {
            if (showProgress && !mProgressLayout.isLoading()) {
                mProgressLayout.showLoading();
            }
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callGroupDocumentListAPI(getActivity(), "" + selectedGroupId, "" + currentPageDoc, successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * button_ok confirms: it sends the delete, then closes the bar and the dialog.
     * button_try_again serves as cancel and only closes them.
     */
    public void showDeleteDialog(final Activity context, String title, CharSequence message) {
        final View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        final AlertDialog deleteDialog = mBuilder.create();

        deleteDialog.setView(view);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.tvtitle)).setText("" + title);
        ((TextView) view.findViewById(R.id.tvtitle)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvmsg)).setText("" + message);


        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDeleteDocAPI();
                llOption.setVisibility(View.GONE);
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                deleteDialog.dismiss();
                llOption.setVisibility(View.GONE);
            }
        });

        deleteDialog.show();

    }

    /**
     * Deletes the row at pos, so pos must still point at the row named in the dialog. Offline,
     * only a toast appears.
     */
    private void callDeleteDocAPI() {
        if (Utils.isConnected(mContext)) {
            APICommunicator apiCommunicatorLogin = new APICommunicator();
            apiCommunicatorLogin.callDeleteDocumentAPI(getActivity(), "" + documentList.get(pos).getId_document(), "" + currentPage, successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * fileExtension is lowercased and keeps its dot. Images open in PhotoDisplayActivity from
     * the remote path. Listed document types are downloaded first and then opened by view(), and
     * any other extension does nothing.
     */
    private void openFile(String fileExtension, String title, String url) {
        // This ACTION_VIEW intent is replaced on the next line. Only the PhotoDisplayActivity
        // intent is used, by the image cases.
        Intent intent = new Intent(Intent.ACTION_VIEW);


        intent = new Intent(mContext, PhotoDisplayActivity.class);
        Bundle bundle = new Bundle();
        // Matches exact strings only, so the caller's lowercasing matters. Variants share a viewer
        // type: .docx maps to doc, .xlsx to xls, .pptx to ppt and .pages to page. An extension
        // such as .gif matches nothing.
        switch (fileExtension) {
            case ".doc":
                try {
                    download(title, url, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".docx":
                try {
                    download(title, url, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The image cases pass no list and position -1, with the received url, which here is
            // the file name, under Path.
            case ".jpeg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", url);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);

                break;
            case ".jpg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", url);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);

                break;
            case ".png":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", url);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".pages":
                try {
                    download(title, url, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ".rtf":
                try {
                    download(title, url, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".txt":
                try {
                    download(title, url, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(title, url, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".csv":
                try {
                    download(title, url, "csv");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xls":
                try {
                    download(title, url, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".xlsx":
                try {
                    download(title, url, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".ppt":
                try {
                    download(title, url, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".pptx":
                try {
                    download(title, url, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pdf":
                try {
                    download(title, url, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".zip":
                try {
                    download(title, url, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rar":
                try {
                    download(title, url, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * The permission check runs first, and the download runs in the background only once storage
     * access is granted. The file is opened once the task finishes.
     */
    public void download(String title, String url, String type) {


        // When the permission is missing, this shows the request and the check below fails, so
        // nothing is downloaded on this call.
        checksStoragePermission();
        // Below Android M, permissions are granted at install, so the download always starts
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new DownloadFile().execute(title, url, type);
        }
    }

    /**
     * Opens a file that DownloadFile saved under the same title, and returns if the name escapes
     * CKDoc. The MIME type is chosen from the download type, and an unknown type leaves the intent
     * without data. When no app can handle the intent, a toast points to the CKDoc folder.
     */
    public void view(String title, String type) {


        File file = resolveDocumentFile(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), title);
        if (file == null) {
            return;
        }
        // From Android N, handing a file Uri to another app raises an exception, so a content Uri
        // from the FileProvider authority is used with the read grant below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);
        } else {
            path = Uri.fromFile(file);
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
                // The grant lets the viewer read the content Uri, and NO_HISTORY drops the viewer
                // from the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));

        }

    }

    /**
     * Acts only on Android M and above, and only when write access is missing. It shows the
     * rationale dialog first when the system says so, otherwise it asks directly. The result goes
     * to the activity under PICKFILE_REQUEST_CODE; this method does not wait for it.
     */
    public void checksStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);

                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Returns the file only if its canonical path lies inside the folder. The base ends with a
     * separator, so report.pdf passes, while ../x.pdf and a path into a sibling folder named
     * CKDocOther fail. An IOException also gives null.
     */
    private static File resolveDocumentFile(File folder, String name) {
        try {
            File file = new File(folder, name);
            String base = folder.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * OK runs the given listener; Cancel only closes the dialog.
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
     * Downloads into CKDoc off the main thread. execute takes the title, the remote url and the
     * viewer type in that order. The title becomes the saved file name, and onPostExecute opens
     * the file with view. The dialog is built from mContext when the task is created, so the
     * fragment must be attached by then.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName;
        String type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Document Opening...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            fileName = params[0];
            String fileUrl = params[1];
            type = params[2];

            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // A null result, for a name that leaves CKDoc, skips the download. view then gets the
            // same null and opens nothing.
            File pdfFile = resolveDocumentFile(folder, fileName);
            // A file with the same name already in CKDoc is downloaded again, since another
            // document may share the name. A new one is created empty and then filled by
            // FileDownloader.
            if (pdfFile != null && !pdfFile.exists()) {
                try {
                    pdfFile.createNewFile();
                } catch (
                        IOException e)

                {
                    e.printStackTrace();
                }
            }
            if (pdfFile != null) FileDownloader.downloadFile(fileUrl, pdfFile);
            return (null);
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread, so the dialog can be closed and the viewer started here.
            dialog.dismiss();

            view(fileName, type);

        }
    }

    /**
     * The last Uri built by view, used only within that call.
     */
    Uri path;

    /**
     * Registers a new receiver for local TAG_REFRESH broadcasts on each resume; onPause removes
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        r = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter("TAG_REFRESH");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(r, intentFilter);


    }

    /**
     * Each broadcast toggles the group panel. An open panel is closed and the documents are shown.
     * A closed panel first reloads groups from page 1 into a new adapter, then opens.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Utils.isExpand) {
                slideUp.hide();
                mRecyclerView.setVisibility(View.VISIBLE);
                Utils.isExpand = false;
            } else {
                currentPage = 1;
                itemCountGroup = 0;
                isLoadingGroup = true;
                groupList.clear();
                bufferItemCount = 6;

                callUserGroupListAPI(false, true);
                slideUp.show();
                sliderView.bringToFront();
                Utils.isExpand = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(r);
    }

    /**
     * Removes the connectivity receiver. An exception, for example when it was never registered,
     * is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On becoming visible, this registers the connectivity receiver through Utils and opens the
     * group panel; if slideUp is still null before onCreateView, the exception is caught. On
     * hiding, the receiver is unregistered and any failure is logged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
                slideUp.show();
                sliderView.bringToFront();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * When the status text contains Connected and no documents are loaded, this reloads page 1 for
     * selectedGroupId with a new adapter. A list that already has rows is left alone.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                if (documentList.size() == 0) {
                    Utils.isRefresh = true;
                    currentPageDoc = 1;
                    isFirstTime = true;
                    itemCount = 0;
                    documentList.clear();
                    bufferItemCount = 6;

                    callGroupDocumentListAPI(false, true);
                }

            }
        }


    };


}
