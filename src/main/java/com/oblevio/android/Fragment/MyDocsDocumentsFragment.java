/*
 * Shows the user's documents and folders as a paged, swipe-to-refresh list and lets them open,
 * share, copy or delete entries. callDocumentListAPI requests page currentPage and records in
 * isRefresh whether the reply is appended or gets a new adapter. successListener adds the rows to
 * documentList, and the scroll listener asks for the next page near the end. The option button
 * stores a row index in pos and opens a slide-up sheet whose buttons act on documentList.get(pos).
 * Folders open a detail fragment; files are downloaded into CKDoc by DownloadFile and handed to a
 * viewer, and images go to PhotoDisplayActivity.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.oblevio.android.Adapter.DocumentFolderAdapter;
import com.oblevio.android.Model.DocumentFolderData;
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

public class MyDocsDocumentsFragment extends BaseFragment {


    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sliderView)
    View sliderView;
    @Bind(R.id.btnShare)
    Button btnShare;
    @Bind(R.id.btnDelete)
    Button btnDelete;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.btnCopy)
    Button btnCopy;
    private SlideUp slideUp;
    /**
     * True while the slide-up option sheet is open; onOptionClickListener uses it so that a second
     * tap closes the sheet instead of reopening it.
     */
    private boolean FAB_Status = false;
    /**
     * Written by each callDocumentListAPI call and read by successListener when the reply arrives:
     * isRefresh true appends the page to the existing adapter, false builds a new one.
     */
    boolean isRefresh, showProgress;
    /**
     * Every row loaded so far, across all pages; the index kept in each row's tag, and copied into
     * pos, points into this list.
     */
    ArrayList<DocumentFolderData> documentList = new ArrayList<>();
    private LoadingView mLoadingView;
    private Context mContext;
    Bookends<DocumentFolderAdapter> bookendAdapter;
    private DocumentFolderAdapter documentAdapter;
    /**
     * Scroll snapshot taken in the scroll listener; totalItemCount leaves out the loading footer
     * row.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The next page is requested once the rows left below the viewport are no more than this many;
     * it is reset to 6 whenever paging restarts.
     */
    private int bufferItemCount = 6;
    /**
     * currentPage is the page number sent with the next list or delete request; itemCount is the
     * row count already accounted for, which the scroll listener compares against to notice new
     * rows.
     */
    private int currentPage = 1, itemCount = 0;
    /**
     * isLoading true means a page is awaited, so the scroll listener sends no new request;
     * isFirstTime marks that the next reply is page one and gets the extra folder entry.
     */
    private boolean isLoading = true, isFirstTime = true;
    private View mRootView;
    /**
     * Last URI built by view() for a downloaded file.
     */
    Uri path;
    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;

    android.app.ProgressDialog mDialog;
    /**
     * Index into documentList of the row last picked through its option button or main click.
     */
    int pos = 0;
    boolean isCreateCall = false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container there is nowhere to attach the layout, so no view is created.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_document, null);
        // Fills the @Bind fields; it must come before the listener setup below, which dereferences
        // those fields.
        ButterKnife.bind(this, mRootView);
        isFirstTime = true;
        isCreateCall = true;


        // Each sheet button closes the sheet, restores the bottom tab and hides
        // textViewBackground1 before acting on the row at pos.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp.hide();
                Intent shareIntent = new Intent(mContext, ShareActivity.class);
                shareIntent.putExtra("icon", documentList.get(pos).getDocument_type());
                shareIntent.putExtra("id", "" + documentList.get(pos).getId_document());
                shareIntent.putExtra("name", documentList.get(pos).getDocument_name());
                shareIntent.putExtra("from", "Docs");
                startActivity(shareIntent);
                FAB_Status = false;
                VisibleBottomTab();
                textViewBackground1.setVisibility(View.GONE);
            }
        });


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VisibleBottomTab();
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
                // The dialog only asks; the delete request starts from its Yes button.
                showDeleteDialog(getActivity(), "Delete?", "Are you sure you want to Delete " + documentList.get(pos).getDocument_name() + "?");
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp.hide();
                FAB_Status = false;
                VisibleBottomTab();
                textViewBackground1.setVisibility(View.GONE);
                // The copy screen receives only the document id, as a string.
                Intent intent = new Intent(mContext, DocumentFolderCopy.class);
                intent.putExtra("idCopy", "" + documentList.get(pos).getId_document());
                startActivity(intent);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp.hide();
                FAB_Status = false;
                VisibleBottomTab();
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        // textViewBackground1 is made visible together with the sheet; tapping it closes the sheet
        // the same way Cancel does.
        textViewBackground1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAB_Status = false;
                slideUp.hide();
                VisibleBottomTab();
                textViewBackground1.setVisibility(View.GONE);
            }
        });


        // Raised so that the sheet draws above the list.
        sliderView.bringToFront();

        // The sheet starts hidden at the bottom. Its listener callbacks are empty, so every show
        // and hide comes from the click handlers.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }

                    @Override
                    public void onSlide(float percent) {


                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // The screen starts with the tab visible and the overlay text view hidden.
        VisibleBottomTab();
        textViewBackground1.setVisibility(View.GONE);
        return mRootView;
    }

    /**
     * Attached to each row's option button by DocumentFolderAdapter, and works as a toggle on
     * FAB_Status.
     */
    View.OnClickListener onOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (FAB_Status == true) {
                FAB_Status = false;
                slideUp.hide();
                VisibleBottomTab();
                textViewBackground1.setVisibility(View.GONE);

            } else {
                // The row index is stored as text under the R.string.app_name tag key;
                // Integer.valueOf throws on a non-numeric tag. Example: a tag of " 3 " gives pos
                // 3.
                pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
                // An index past the loaded rows leaves the sheet closed.
                if (documentList != null && documentList.size() > pos) {
                    FAB_Status = true;
                    GoneBottomTab();
                    final Handler handler = new Handler();
                    // The sheet appears 100 ms later, after the 1 ms post from GoneBottomTab has
                    // already hidden the tab.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            slideUp.show();
                            textViewBackground1.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    // Delete is offered only when the row's can_delete is true, and copy is hidden
                    // for folders (type "FO"). The inserted Post-Documents folder therefore gets
                    // neither.
                    if (documentList.get(pos).isCan_delete()) {
                        canDelete(true);
                    } else {
                        canDelete(false);
                    }
                    if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                        canCopy(false);
                    } else {
                        canCopy(true);
                    }
                }
            }
        }
    };


    /**
     * Attached to the body of each row; it closes any open sheet, then opens the tapped entry.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            slideUp.hide();
            FAB_Status = false;
            pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());

            if (documentList != null && documentList.size() > pos) {

                // Folders need a connection. They are pushed as a DocumentDetailActivityFragment
                // with the row's id, name and file name and the "my" marker.
                if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                    if (Utils.isConnected(mContext)) {
                        // Without a navigation host, a folder tap does nothing.
                        if (mFragmentNavigation != null) {
                            mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment("" + documentList.get(Integer.valueOf(view.getTag(R.string.app_name).toString().trim())).getId_document(), "" + documentList.get(Integer.valueOf(view.getTag(R.string.app_name).toString().trim())).getDocument_name(), "" + documentList.get(Integer.valueOf(view.getTag(R.string.app_name).toString().trim())).getFile_name(), "my", ""));
                        }
                    } else {
                        Utils.showInternetDialog(mContext, "", "");
                    }
                } else {
                    // The extension includes the dot and is lowercased later: "Report.PDF" gives
                    // ".pdf". A file name with no dot gives an empty extension, which opens
                    // nothing.
                    int dot = (documentList.get(pos).getFile_name()).lastIndexOf(".");
                    String ext = dot < 0 ? "" : (documentList.get(pos).getFile_name()).substring(dot);
                    openFile(ext.toLowerCase(), documentList.get(pos).getDocument_name(), documentList.get(pos).getFile_name());

                }
            }
        }
    };


    /**
     * On a positive response_status, the paging state is reset exactly as in onRefresh and page
     * one is reloaded into a new adapter. A non-positive status or a parse failure leaves the list
     * as it is.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonobject = new JSONObject(response);
                Log.e("GroupSearch14-res", "" + response);
                if (jsonobject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Deleted Successfully.", R.drawable.info, MyDocsDocumentsFragment.this.mContext.getResources().getColor(R.color.theme_blue));
                    Utils.isRefresh = true;
                    currentPage = 1;
                    itemCount = 0;
                    isFirstTime = true;
                    bufferItemCount = 6;
                    isLoading = true;
                    documentList.clear();
                    callDocumentListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles one page of the list. When status is above 0, returned rows are appended and an
     * empty page turns the footer into a blank label. A missing data list, or any exception, ends
     * in setEmptyView.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                // The first page gets an extra "Post-Documents" folder entry prepended to its data
                if (isFirstTime == true) {
                    isFirstTime = false;
                    // When total is zero the data array is taken to be empty, so the entry is
                    // inserted without a trailing comma. Otherwise a comma separates it from the
                    // first real row.
                    if (response.contains("\"total\":0") || response.contains("\"total\":\"0\"")) {
                        response = response.replace("\"data\":[", "\"data\":[{\"id_document\":-1,\"user_id\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false}");
                    } else {
                        response = response.replace("\"data\":[", "\"data\":[{\"id_document\":-1,\"user_id\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false},");
                    }
                }
                JSONObject jsonobject = new JSONObject(response);
                Log.e("GroupSearch15-res", "" + response);
                if (jsonobject.getInt("response_status") > 0) {

                    ArrayList<DocumentFolderData> tmpListData = ResponseParser.getInstance().getDocumentListModel(jsonobject).getData();

                    if (tmpListData != null) {
                        progressBarCenter.setVisibility(View.GONE);
                        if (!tmpListData.isEmpty()) {
                            documentList.addAll(tmpListData);
                            // isRefresh false (first page, pull to refresh, after a delete) builds
                            // a new adapter over this page's rows. True appends them to the
                            // current adapter and redraws through the footer-wrapping Bookends.
                            if (!isRefresh) {
                                setupGroupNotification(tmpListData);
                            } else {
                                documentAdapter.addItemsToList(tmpListData);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // No rows are added, so the scroll listener's total does not grow,
                            // isLoading stays true and no further page is requested.
                            setGridFooterStatus("", false, false);
                        }
                    } else {
                        setEmptyView(documentList);
                    }
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e) {
                Log.e("GroupSearch15-res2", "===========");
                e.printStackTrace();
                setEmptyView(documentList);
            }
        }
    };


    /**
     * Serves both list and delete requests. On any error, the center spinner hides and
     * setEmptyView picks the error or content state by whether rows exist. The footer then offers
     * tap-to-retry, which requests currentPage again in append mode.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(documentList);
            setGridFooterStatus("Couldn't refresh...Try Again", false, true);
            if (error instanceof NetworkError || error instanceof ClientError || error instanceof ServerError
                    || error instanceof AuthFailureError || error instanceof ParseError || error instanceof NoConnectionError
                    || error instanceof TimeoutError) {

            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * Stops the refresh spinner at once and re-enables the swipe gesture 2 s later. onRefresh
     * disabled the gesture, so a second pull cannot start a load within that window. The spinner
     * stops without waiting for the reply.
     */
    void onItemsLoadComplete() {
        // stop refreshing
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 2000);
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is first set here, and the click listeners, receiver and API calls all read it.
        mContext = getActivity();
        swipeRefreshLayout.setEnabled(true);
        setupLoadingView();
        // Paging is reset to page one with an empty list, but no request is sent here. The first
        // load comes from broadcastReceiver or the refresh gesture.
        Utils.isRefresh = true;
        currentPage = 1;
        itemCount = 0;
        isFirstTime = true;
        documentList.clear();
        bufferItemCount = 6;
        isLoading = true;
        // A pull resets the same paging state and reloads page one into a new adapter, with the
        // full-screen loading state.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                isFirstTime = true;
                bufferItemCount = 6;
                isLoading = true;
                documentList.clear();
                callDocumentListAPI(false, true);
                onItemsLoadComplete();
            }
        });
        // A failed registration is logged and does not stop the fragment.
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; that,
        // like a missing activity, is caught so teardown continues.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Creates the footer view that Bookends places below the rows and that setGridFooterStatus
     * updates, so it must exist before the first page is shown. Its click handlers are removed, so
     * the footer itself does not react to taps.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);

    }


    /**
     * Runs for a first page or after a reset. It replaces the adapter with one over this page's
     * rows, wraps it in Bookends with mLoadingView as footer, and adds the scroll listener that
     * drives paging.
     */
    private void setupGroupNotification(ArrayList<DocumentFolderData> categoryList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentAdapter = new DocumentFolderAdapter(mContext, categoryList, onOptionClickListener, onMainClickListener);
        bookendAdapter = new Bookends<>(documentAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // visibleItemCount is 0 before the first layout, and nothing is evaluated then.
                visibleItemCount = linearLayoutManager.getChildCount();
                if (visibleItemCount != 0) {
                    // Minus one for the footer. Example: 10 rows plus the footer give
                    // totalItemCount 10.
                    totalItemCount = linearLayoutManager.getItemCount() - 1;
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A list that shrank, such as one cleared for reload, resets itemCount. An
                    // empty list also sets isLoading, so the next rows to arrive are counted.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }
                    // New rows have arrived, so the wait ends and currentPage advances. Example:
                    // page 1 brings 10 rows; itemCount goes from 0 to 10 and currentPage from 1 to
                    // 2.
                    if (isLoading) {
                        if (totalItemCount > itemCount) {
                            isLoading = false;
                            itemCount = totalItemCount;
                            currentPage++;

                        }
                    }
                    if (!isLoading) {
                        // Requests the next page when the rows left below the viewport are within
                        // bufferItemCount. Example: 10 rows, 5 visible, first visible 0 gives 10 -
                        // 5 = 5 <= 0 + 6, so page 2 is requested. isLoading then blocks repeats
                        // until it arrives.
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                            callDocumentListAPI(true, false);
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    public void canDelete(boolean status) {
        if (status == true) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    public void canCopy(boolean status) {
        if (status == true) {
            btnCopy.setVisibility(View.VISIBLE);
        } else {
            btnCopy.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Hides the center spinner in every case. A null or empty list shows the error panel with a
     * Refresh button, any other list shows the content. The isError and isContent checks skip
     * re-showing a state that is already displayed.
     */
    private void setEmptyView(ArrayList<DocumentFolderData> list) {
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);
            if (list == null || list.isEmpty()) {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Documents!",
                            "There are no documents here yet. Please try again.", "Refresh", errorClickListener, Collections.emptyList());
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

    /**
     * Hides the center spinner and switches the progress layout to its empty state; any exception
     * is only logged.
     */
    private void setNoInternetEmptyViewBlank() {
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom dialog from R.layout.alert_dialog. The title is set but hidden, so only the
     * message and buttons show. The ok button, relabeled Yes, sends the delete for
     * documentList.get(pos), and button_try_again closes the dialog without deleting. Both close
     * the sheet and restore the tab.
     */
    public void showDeleteDialog(Activity activity, String title, CharSequence message) {
        LayoutInflater deleteInflater = LayoutInflater.from(activity);
        final View alertLayout = deleteInflater.inflate(R.layout.alert_dialog, null);
        AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(alertLayout);
        // Transparent window background, so only the inflated layout is drawn.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvTitle = (TextView) alertLayout.findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        tvTitle.setVisibility(View.GONE);
        TextView tvMsg = (TextView) alertLayout.findViewById(R.id.tvmsg);
        tvMsg.setText("" + message);
        TextView yes = (TextView) alertLayout.findViewById(R.id.button_ok);
        yes.setText("Yes");

        alertLayout.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDeleteDocAPI();
                VisibleBottomTab();
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
                deleteDialog.dismiss();
            }

        });

        alertLayout.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                VisibleBottomTab();
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });


        deleteDialog.show();
    }

    /**
     * Sets the footer row: isLoader shows only the spinner, otherwise only the label with message.
     * With retry, tapping the label requests currentPage again in append mode, showing the spinner
     * first when online. Without retry the tap handler is removed, so ("", false, false) leaves an
     * empty, inert footer.
     */
    private void setGridFooterStatus(String message, boolean isLoader, boolean retry) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (isLoader) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (retry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);

                    }

                    callDocumentListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        // documentAdapter is null until the first page has been shown.
        if (documentAdapter != null) {
            documentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the row at pos and sends currentPage with the request. The reply goes to
     * successDeleteListener and errors go to errorLoginListener. Offline, only a toast is shown
     * and nothing is sent.
     */
    private void callDeleteDocAPI() {
        if (Utils.isConnected(mContext)) {
            new APICommunicator().callDeleteDocumentAPI(getActivity(), "" + documentList.get(pos).getId_document(), "" + currentPage, successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * The flags are stored before the request, so successListener, which gets only the response,
     * knows how to apply this reply. Offline, the flags are still stored, a toast is shown and no
     * request is sent.
     */
    private void callDocumentListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            progressBarCenter.bringToFront();
            // showProgress true swaps the list for the full-screen loading state; paging requests
            // pass false and keep the list visible.
            if (showProgress == true) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }
            new APICommunicator().callDocumentListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }


    /**
     * The url parameter receives the row's file_name. The lowercased, dot-prefixed extension picks
     * a viewer type: .doc/.docx become doc, .xls/.xlsx xls, .ppt/.pptx ppt, .pages page, and .pdf,
     * .rtf, .txt, .wp, .zip and .rar keep their own names; then the file is downloaded. Images
     * open in PhotoDisplayActivity instead. Any other extension, and the cases with an empty body,
     * do nothing.
     */
    private void openFile(String fileExt, String name, String url) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
        Bundle b = new Bundle();
        switch (fileExt) {
            case ".doc":
                try {
                    download(name, url, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".docx":
                try {
                    download(name, url, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pdf":
                try {
                    download(name, url, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xls":
                try {
                    download(name, url, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xlsx":
                try {
                    download(name, url, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".num":
                break;
            case ".pages":
                try {
                    download(name, url, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".bers":
                break;
            case "fo":
                break;
            case ".rtf":
                try {
                    download(name, url, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(name, url, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(name, url, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".key":
                break;
            case ".ppt":
                try {
                    download(name, url, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pptx":
                try {
                    download(name, url, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pps":
                break;
            case ".jpeg":
                // The photo screen gets no list, position -1, and the file name as Path.
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", "" + url);
                intent.putExtra("BUNDLE", b);
                startActivity(intent);
                break;
            case ".jpg":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", "" + url);
                intent.putExtra("BUNDLE", b);
                startActivity(intent);
                break;
            case ".png":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", "" + url);
                intent.putExtra("BUNDLE", b);
                startActivity(intent);
                break;
            case ".zip":
                try {
                    download(name, url, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rar":
                try {
                    download(name, url, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * The permission request is asynchronous, so the check below runs straight after asking. On
     * API 23+ without the grant the download is dropped, and nothing in this class restarts it;
     * the user taps the file again.
     */
    public void download(String name, String url, String type) {

        checksStoragePermission();
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Argument order name, url, type matches what DownloadFile.doInBackground reads.
        new DownloadFile().execute(name, url, type);

    }

    /**
     * Resolves name inside the CKDoc folder on external storage. It returns null when the
     * canonical path does not lie strictly under that folder or cannot be computed. Example:
     * "a.pdf" is accepted, while "../a.pdf" resolves beside CKDoc and yields null.
     */
    private File documentFile(String name) {
        File base = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
        File file = new File(base, name);
        try {
            if (file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * From Android N on, a FileProvider content URI is used. The "com.oblevio.android.provider"
     * authority must match the provider declared for the app. An unrecognised type leaves the
     * intent without data.
     */
    public void view(String name, String type) {
        // A name that documentFile rejects opens nothing.
        File outputFile = documentFile(name);
        if (outputFile == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", outputFile);
        } else {
            path = Uri.fromFile(outputFile);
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
            // The viewer is granted read access to the content URI, and NO_HISTORY keeps the
            // viewer activity out of the back stack.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Request code sent with the storage permission request.
     */
    int PICKFILE_REQUEST_CODE = 22;

    /**
     * Runtime permission is checked only on API 23+. When a rationale is due, a dialog offers to
     * request the permission; otherwise it is requested directly.
     */
    public void checksStoragePermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.d("MyApp", "Request storage permission");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                } else {
                    showMessageOKCancel("You need to allow camera usage", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                        }
                    });
                }
            }
        }
    }

    /**
     * OK runs okListener; Cancel only closes the dialog.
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
     * Runs one download: a progress dialog on the UI thread, the transfer on a background thread,
     * then view() to open the file. The dialog is created with mContext when the task object is
     * built in download().
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName, type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progress dialog
            this.dialog.setMessage("Document Opening...");
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[1];
            fileName = strings[0];
            // Parameters arrive as name, url, type, in the order of the execute call in
            // download().
            type = strings[2];

            //Create Directory
            File direct = new File(Environment.getExternalStorageDirectory() + "/CKDoc");

            if (!direct.exists()) {
                // The result of mkdirs is not checked.
                direct.mkdirs();
            }
            File pdfFile = documentFile(fileName);
            // A rejected name ends the task early; onPostExecute still runs, and view() rejects
            // the same name again.
            if (pdfFile == null) {
                return null;
            }
            // An existing file with this name is downloaded again, since another document may
            // share the name. If createNewFile fails, the download is still attempted.
            if (!pdfFile.exists() || pdfFile.length() == 0) {
                try {
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Fills pdfFile from fileUrl while still off the UI thread.
            FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so the dialog can be dismissed and the viewer started here.
            super.onPostExecute(result);
            // dismiss progress dialog when download completed
            this.dialog.dismiss();

            view(fileName, type);
        }
    }


    /**
     * Ties the connectivity receiver to visibility, registering it when the fragment becomes
     * visible and unregistering it when hidden. getActivity() can be null before attach, and
     * unregistering an unregistered receiver throws; both are caught and logged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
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
     * When the status string contains "Connected", page one is reloaded only if no rows are loaded
     * yet. A filled list is left untouched when the network returns.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                if (documentList.size() == 0) {
                    Utils.isRefresh = true;
                    currentPage = 1;
                    itemCount = 0;
                    isFirstTime = true;
                    bufferItemCount = 6;
                    isLoading = true;
                    documentList.clear();
                    callDocumentListAPI(false, true);
                }
            }
        }
    };

    /**
     * Shows the host activity's tab layout 300 ms later. The host must be HomeActivity; otherwise
     * the cast fails inside the runnable and the exception is logged.
     */
    public void VisibleBottomTab() {
        try {
            final Handler handler = new Handler();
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

    /**
     * Hides the tab layout on a post delayed by 1 ms, which runs before the 100 ms sheet post in
     * onOptionClickListener.
     */
    public void GoneBottomTab() {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.GONE);
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
