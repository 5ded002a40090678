/*
 * Shows a paged list of shared documents and folders, fetched from the server one page at a time,
 * and opens the entry the user taps. callSharedDocumentListAPI asks for currentPage;
 * successListener appends each page to documentList and either builds the RecyclerView with its
 * adapter, footer and scroll listener or appends to the existing adapter, while a status of 0
 * triggers callAutoLoginAPI, whose success reloads from page 1. The scroll listener, swipe
 * refresh, network broadcast receiver and error view's Refresh button all reset or advance the
 * shared paging fields currentPage, itemCount and isLoading before calling the API. Tapping a
 * folder pushes a detail fragment; for most known file extensions a tap opens an image viewer or
 * downloads the file into the CKDoc folder and hands it to a viewer app.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.DocumentFolderSharedAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.DocumentFolderSharedData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.FileDownloader;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Extends BaseFragment, from which it takes mFragmentNavigation for pushing the folder detail
 * screen.
 */
public class SharedDocumentsFragment extends BaseFragment {

    /**
     * RecycleView used in group fragment
     */
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    /**
     * Switches between loading, content, empty and error states; the callers here ask for its
     * current state first so that a state already shown is not shown again.
     */
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    /**
     * Custom view used for loading paagination next page
     */
    private LoadingView mLoadingView;
    /**
     * Adapter used for display group data
     */
    private DocumentFolderSharedAdapter documentAdapter;

    //Progress loader after refreshing ui on page load
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds every document received so far across all pages, in server order; item clicks read the
     * tapped row's position from the view tag and look it up here. It is cleared before each
     * reload from page 1.
     */
    ArrayList<DocumentFolderSharedData> documentList = new ArrayList<>();

    @Bind(R.id.textViewBackground)
    TextView textViewBackground;

    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;

    /**
     * Set in onActivityCreated; the listeners, callbacks and DownloadFile below all read it, so
     * they depend on that having run first.
     */
    private Context mContext;

    ProgressDialog mDialog;

    /**
     * BookendAdapter used for display grid adapter and adding loading view in
     * bottom of
     * list
     */
    Bookends<DocumentFolderSharedAdapter> bookendAdapter;
    /**
     * Created in onActivityCreated; callAutoLoginAPI reads the stored unique key from it and the
     * auto-login success sets the login flag on it.
     */
    private MyPreferences mPreferences;
    private View mRootView;

    /**
     * Pagination variables start here
     */
    private int visibleItemCount; // visible item in view screen
    private int totalItemCount; // total item count of the list
    private int firstVisibleItem; // first visible item of screen
    /**
     * How close, in rows, the first visible row may come to the last screenful before the next
     * page is requested; see the check in onScrolled.
     */
    private int bufferItemCount = 6; // buffer item which you want to call
    /**
     * Page number sent to the server. onScrolled raises it once a load has added rows and before
     * the next request, so page 2 is asked for only after page 1's rows have arrived.
     */
    private int currentPage = 1; // current page number on server
    /**
     * Row count, footer excluded, recorded at the last page advance; a later, larger count is how
     * onScrolled tells that a new page arrived.
     */
    private int itemCount = 0; // item count on this screen
    /**
     * True while a page is awaited; onScrolled turns it false when new rows appear and back to
     * true as it sends the next request, which keeps scrolling from asking for the same page
     * twice.
     */
    private boolean isLoading = true; // used for loading respected data
    /**
     * Position of the last tapped row, set by onMainClickListener.
     */
    int pos = 0;

    /**
     * View.OnClickListener for grid item inner layout item click
     */
    View.OnClickListener onProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Reads the row position from the view's tag under the key R.string.app_name, so each
     * clickable row view needs its position as that tag; a tag that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            // Guards against a position left over from a list that has since been cleared or
            // shortened, for example by a refresh.
            if (documentList != null && documentList.size() > pos) {
                // Type FO is handled as a folder: it opens in a detail fragment, with share passed
                // as the fourth argument, and only while connected; offline, the internet dialog
                // is shown instead.
                if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                    if (Utils.isConnected(mContext)) {
                        if (mFragmentNavigation != null) {
                            mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment("" + documentList.get(pos).getId_document(),
                                    "" + documentList.get(pos).getDocument_name(), "" + documentList.get(pos).getFile_name(), "share", ""));

                        }
                    } else
                        Utils.showInternetDialog(mContext, "", "");
                } else {

                    // get file type
                    String fileName = documentList.get(pos).getFile_name();
                    // Keeps the dot with the extension, and the next line lowercases it, so
                    // report.PDF gives .pdf and matches openFile's cases; a name with no dot gives
                    // an empty string, which falls to openFile's default case and does nothing.
                    String substr = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                    openFile(substr.toLowerCase(), documentList.get(pos).getDocument_name(), documentList.get(pos).getFile_name());
                }

            }
        }
    };

    /**
     * View.OnClickListener for grid item title click
     */
    View.OnClickListener onClickListenerAccept = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * View.OnClickListener for grid item title click
     */
    View.OnClickListener onClickListenerDecline = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * Response.Listener showing the success message and reloading the list
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        // Reads data.success_message before the status is checked, so a reply without it ends in
        // the catch block with no toast at all. A positive response_status shows the message in a
        // dialog and a toast, then resets paging and reloads from page 1.
        @Override
        public void onResponse(String response) {
            try {

                JSONObject jObj = new JSONObject(response);
                JSONObject jObjData = jObj.getJSONObject("data");

                String str_successMsg = jObjData.getString("success_message");

                if (jObj.getInt("response_status") > 0) {

                    showLogoutDialog(getActivity(), "Successful", str_successMsg);

                    Utils.ToastCustomActivity(mContext, str_successMsg, R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    currentPage = 1;
                    itemCount = 0;
                    bufferItemCount = 6;
                    isLoading = true;
                    documentList.clear();
                    callSharedDocumentListAPI(false, true);
                } else {

                    Utils.ToastCustomActivity(mContext, "Some problem occurs, try again.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Response.Listener used for error
     */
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
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset before the container check, so the page number starts at 1 even when no view is
        // created.
        currentPage = 1;
        // With no container the fragment has nowhere to show, so nothing is inflated and the @Bind
        // fields stay null.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        // Fills the @Bind fields that onActivityCreated and every listener below rely on.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext has to be set before setupLoadingView, which builds the footer view from it.
        mContext = getActivity();
        setupLoadingView();

        /**
         * Make preference object for getting/putting data
         */
        mPreferences = new MyPreferences(getActivity());

        /**
         * Reset pagination state
         */
        Utils.isRefresh = true;
        // No request is sent in this method; the first load comes from broadcastReceiver reporting
        // a connected state while documentList is empty, or from the error view's Refresh button.
        currentPage = 1;
        itemCount = 0;
        bufferItemCount = 6;
        isLoading = true;
        documentList.clear();

        /**
         * Setup swipe to refresh listener for refresh groups on swipe down
         */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout blocks another pull until onItemsLoadComplete re-enables it
                // two seconds later.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                bufferItemCount = 6;
                isLoading = true;
                documentList.clear();
                // Passing false for isRefresh makes the reply rebuild the adapter through
                // setupGroupNotification rather than append to the old one.
                callSharedDocumentListAPI(false, true);
                // Runs right after the request is queued, not when the reply arrives, so the pull
                // spinner stops at once while the progress layout shows loading.
                onItemsLoadComplete();
            }
        });

        /**
         * Register network broadcast receiver
         */
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call on completion of swipe down refresh
     */
    void onItemsLoadComplete() {
        // Stop refresh animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 2000);
        // The refresh spinner stops immediately; only setEnabled waits for the delay.
        swipeRefreshLayout.setRefreshing(false);


    }

    /**
     * Setup loading view used for pagination next page loading
     */
    private void setupLoadingView() {
        // Built once in onActivityCreated and reused as the footer of every adapter that
        // setupGroupNotification creates; its own click handlers are cleared, so tapping the
        // footer does nothing unless setGridFooterStatus gives its label a listener.
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);

    }

    /**
     * Set up the list with its adapter and the pagination scroll listener
     *
     * @param items - passes list of items
     */
    private void setupGroupNotification(final ArrayList<DocumentFolderSharedData> items) {
        // Called with the first page of each load from page 1; items becomes the new adapter's
        // data, while documentList collects the same rows separately.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        documentAdapter = new DocumentFolderSharedAdapter(mContext, items, onProfileClickListener, onMainClickListener, onClickListenerAccept, onClickListenerDecline);
        bookendAdapter = new Bookends<>(documentAdapter);
        // The footer counts as one extra item in the layout manager, which is why onScrolled
        // subtracts 1 from getItemCount.
        bookendAdapter.addFooter(mLoadingView);

        mRecyclerView.setAdapter(bookendAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = linearLayoutManager.getChildCount();

                // No paging work is done until rows are laid out on screen.
                if (visibleItemCount != 0) {
                    totalItemCount = linearLayoutManager.getItemCount() - 1;
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A drop in rows, as after a reload, lowers itemCount so that growth can be
                    // detected again; with no rows at all, loading is re-armed.
                    if (totalItemCount < itemCount) {

                        itemCount = totalItemCount;
                        if (totalItemCount == 0) {
                            isLoading = true;
                        }
                    }

                    // Once the row count passes the last recorded count, the awaited page has
                    // arrived: loading ends and the next page number is prepared. Example:
                    // itemCount 0 and a first page of 10 rows gives totalItemCount 10, so
                    // itemCount becomes 10 and currentPage 2.
                    if (isLoading && (totalItemCount > itemCount)) {
                        isLoading = false;

                        itemCount = totalItemCount;

                        currentPage = currentPage + 1;

                    }

                    // Asks for the next page once the first visible row is within bufferItemCount
                    // rows of the last screenful. Example: 10 rows, 5 visible, first visible 0
                    // gives 10 - 5 = 5 <= 0 + 6, so page 2 is requested at once; with 30 rows it
                    // waits until the first visible row reaches 19, since 30 - 5 = 25 <= 19 + 6.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {

                        // True for isRefresh makes the reply append to the current adapter instead
                        // of rebuilding it.
                        callSharedDocumentListAPI(true, false);
                        // Set after the call so that further scrolling sends nothing more until
                        // new rows appear and the check above clears the flag.
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * First switches to the blank empty state, then to the No Documents error view with a Refresh
     * button when list is null or empty, or to the content otherwise.
     */
    private void setEmptyView(ArrayList<DocumentFolderSharedData> list) {
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);

            if ((list == null || list.isEmpty())) {
                // The isError and isContent checks keep a state that is already on screen from
                // being shown again.
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
                            "No Documents!", "There are no documents here yet. Please try again.",
                            "Refresh", errorClickListener, Collections.emptyList());
                }
            } else {
                if (!mProgressLayout.isContent())
                    mProgressLayout.showContent();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    private void setNoInternetEmptyViewBlank() {
        // Any exception here, such as from a view field still null, is printed rather than thrown.
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showEmpty();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Backs the error view's Refresh button; it requests currentPage as it stands and, with
     * isRefresh false, rebuilds the adapter from the reply.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callSharedDocumentListAPI(false, true);
        }
    };

    /**
     * Show popup with the given title and message
     */
    public void showLogoutDialog(Activity activity, String title, CharSequence message) {

        // Builds the dialog on a custom layout, and both its OK and Try Again buttons only dismiss
        // it; the transparent window background replaces the default dialog background.
        LayoutInflater li = LayoutInflater.from(activity);
        View dialogView = li.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity)
                .create();
        deleteDialog.setView(dialogView);
        deleteDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tvtitle = (TextView) dialogView
                .findViewById(R.id.tvtitle);
        TextView tvmsg = (TextView) dialogView.findViewById(R.id.tvmsg);

        // Prefixing with an empty string turns a null title or message into the text null instead
        // of throwing.
        tvtitle.setText("" + title);
        tvmsg.setText("" + message);

        dialogView.findViewById(R.id.button_ok).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();


                    }
                });
        dialogView.findViewById(R.id.button_try_again).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

        deleteDialog.show();
    }

    /**
     * Show bottom add for next page loading in pagination
     *
     * @param messageString - string shown on bottom when same row is
     *                      remaining or failed to autoload page
     * @param showLoading   - true for loading next page - false for display
     *                      text
     * @param enableClick   - true to reload next page on click of the text
     */
    private void setGridFooterStatus(final String messageString, boolean showLoading,
                                     final boolean enableClick) {
        // The views are looked up in the footer on each call. With showLoading the spinner
        // replaces the label; otherwise the label shows messageString.
        final ProgressBar progress = (ProgressBar) mLoadingView
                .findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(messageString);
        }
        if (enableClick) {
            // Tapping the label asks again for the next page; the spinner is swapped in only while
            // connected, but the call is made either way, and callSharedDocumentListAPI shows a
            // toast when offline.
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callSharedDocumentListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // documentAdapter is null until the first page has been shown.
        if (documentAdapter != null)
            documentAdapter.notifyDataSetChanged();
    }


    /**
     * Flags from the latest callSharedDocumentListAPI call, read by successListener when a reply
     * arrives; a second call before the first reply overwrites them, so both replies are handled
     * with the later flags.
     */
    boolean isRefresh, showProgress;


    /**
     * Calling api for shared document list
     *
     * @param isRefresh    used for refresh API
     * @param showProgress used for showing progress
     */
    private void callSharedDocumentListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // Offline, nothing is sent and the paging fields stay as the caller left them.
        if (Utils.isConnected(mContext)) {
            progressBarCenter.setVisibility(View.VISIBLE);
            if (showProgress && !mProgressLayout.isLoading())
                mProgressLayout.showLoading();
            // The page number goes out as a string built from currentPage; replies come to
            // successListener and failures to errorLoginListener.
            new APICommunicator().callSharedDocumentListAPI(getActivity(), "" + currentPage,
                    successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * Response.Listener for load shared document list from server
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            ArrayList<DocumentFolderSharedData> refreshList;

            try {
                JSONObject jsonObjectRes = new JSONObject(response);
                Log.e("SharedDocument-res",response);
                // A response_status above 0 is success, exactly 0 sends the app through
                // auto-login, and a negative value only sets the footer to an empty label that
                // cannot be tapped.
                if (jsonObjectRes.getInt("response_status") > 0) {

                    refreshList = ResponseParser.getInstance().getDocumentSharedModel(jsonObjectRes).getData();

                    if (refreshList != null) {
                        progressBarCenter.setVisibility(View.GONE);

                        if (!refreshList.isEmpty()) {
                            // documentList grows by every non-empty page, whether the adapter is
                            // rebuilt or appended to.
                            documentList.addAll(refreshList);

                            // isRefresh false, from the first load, swipe, Refresh button,
                            // receiver or auto-login, builds a new adapter from this page alone;
                            // true, from scroll paging or the footer retry, appends to the current
                            // adapter. If no adapter exists yet, the append throws and the catch
                            // block below shows the error state.
                            if (!isRefresh) {
                                setupGroupNotification(refreshList);
                            } else {
                                documentAdapter.addItemsToList(refreshList);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }

                        } else {
                            // An empty page shows the No Documents view only when documentList is
                            // empty too; with earlier pages loaded, setEmptyView shows the
                            // content.
                            setEmptyView(documentList);
                        }
                    } else {
                        setEmptyView(documentList);
                    }
                } else if (jsonObjectRes.getInt("response_status") == 0) {
                    callAutoLoginAPI();

                } else {
                    setGridFooterStatus("", false, false);
                }

            } catch (Exception ex) {
                // Any JSON or parsing exception, or one thrown while updating the list, ends here:
                // the state is chosen from documentList and the footer offers a tap-to-retry
                // label.
                ex.printStackTrace();
                progressBarCenter.setVisibility(View.GONE);
                setEmptyView(documentList);
                setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            }
        }
    };

    /**
     * Error Listener, calls when failed to get shared document list from server
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every error type gets the same recovery as a parse failure: spinner hidden, state
            // chosen from documentList and a tappable retry footer. isLoading stays true, so
            // scrolling alone asks for nothing more until rows are added; the footer label is the
            // way to retry.
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(documentList);
            setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            if (error instanceof NetworkError) {

            } else if (error instanceof ClientError) {

            } else if (error instanceof ServerError) {

            } else if (error instanceof AuthFailureError) {

            } else if (error instanceof ParseError) {

            } else if (error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {

            }
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * Download the file from URL
     *
     * @param name name of the file to save
     * @param file source of the file
     * @param type type of the file
     */
    public void download(String name, String file, String type) {
        // Asks for the storage permission when it is missing, then on API 23 and above returns
        // without downloading if it is not granted at this moment; nothing here resumes the
        // download after the user answers.
        checksStoragePermission();
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Arguments are positional: name, then URL, then type, which DownloadFile reads as args 0,
        // 1 and 2.
        new DownloadFile().execute(name, file, type);
    }

    /**
     * Open the downloaded file in a viewer app
     */
    public void view(String name, String type) {
        // Looks the file up in the CKDoc folder on external storage, the folder DownloadFile
        // writes to; a name resolving outside that folder gives null and nothing opens.
        File file = resolveDocumentFile(new File(Environment.getExternalStorageDirectory() + "/" + "CKDoc"), name);
        if (file == null)
            return;
        // From API 24 a content URI from the FileProvider with this authority is used, because
        // handing a file URI to another app throws there; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);
        } else {
            path = Uri.fromFile(file); // create a uri object whose value is uri
            // of file
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // type is the short code chosen in openFile, not the extension: doc stands for both .doc
        // and .docx, so both open as application/msword.
        if (type.equalsIgnoreCase("doc"))
            intent.setDataAndType(path, "application/msword");
        else if (type.equalsIgnoreCase("pdf"))
            intent.setDataAndType(path, "application/pdf");
        else if (type.equalsIgnoreCase("xls"))
            intent.setDataAndType(path, "application/vnd.ms-excel");
        else if (type.equalsIgnoreCase("page"))
            intent.setDataAndType(path, "application/vnd.apple.pages");
        else if (type.equalsIgnoreCase("rtf"))
            intent.setDataAndType(path, "application/rtf");
        else if (type.equalsIgnoreCase("txt"))
            intent.setDataAndType(path, "text/plain");
        else if (type.equalsIgnoreCase("csv"))
            intent.setDataAndType(path, "text/csv");
        else if (type.equalsIgnoreCase("wp"))
            intent.setDataAndType(path, "application/vnd.wordperfect");
        else if (type.equalsIgnoreCase("ppt"))
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        else if (type.equalsIgnoreCase("pdf"))
            intent.setDataAndType(path, "application/pdf");
        else if (type.equalsIgnoreCase("zip"))
            intent.setDataAndType(path, "application/zip");
        else if (type.equalsIgnoreCase("rar"))
            intent.setDataAndType(path, "application/x-rar-compressed");
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // The read grant lets the viewer app open the content URI, and NO_HISTORY keeps
                // the viewer out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the intent; the file stays in the CKDoc folder,
            // which the toast tells the user.
            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in " + "'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Resolve a document name to a file located inside the given folder
     *
     * @param dir  folder the document is stored in
     * @param name name of the document
     * @return the file, or null if the name points outside the folder
     */
    private File resolveDocumentFile(File dir, String name) {
        // Canonical paths resolve dot segments and symbolic links, so a name such as ../other.pdf
        // resolves outside dir and null is returned. Adding the separator to base keeps a sibling
        // folder such as CKDocX from passing the prefix test.
        try {
            File file = new File(dir, name);
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base))
                return file;
        } catch (IOException e) {
            // An IOException while resolving the paths also gives null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Check if permission accepted for reading/writing data on system storage
     */
    public void checksStoragePermission() {
        // Runtime permissions exist only from API 23; earlier versions get the permission at
        // install time, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= 23) {

            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If a rationale should be shown, a dialog offers to request the permission.
                // Otherwise it is requested directly. Results arrive at the activity with
                // PICKFILE_REQUEST_CODE.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.d("MyApp", "Request storage permission");
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PICKFILE_REQUEST_CODE);
                } else {

                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PICKFILE_REQUEST_CODE);
                                }
                            });
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, caught
        // here, which covers setUserVisibleHint having already unregistered it.
        try {
            // UnRegister Broadcast receiver
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Show a message dialog with OK and Cancel buttons
     *
     * @param message  message shown in the dialog
     * @param listener called when OK is clicked
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only closes the dialog and no permission is requested.
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The receiver is registered while the fragment is visible and unregistered when hidden.
        // getActivity() can be null when this runs before the fragment is attached; the exception
        // that follows is caught and printed.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            try {
                // Register network broadcast receiver
                Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // UnRegister Broadcast receiver
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Download file used for open it on mobile only
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * The dialog is created with mContext when the task is constructed, so the task has to be
         * built after onActivityCreated has set mContext.
         */
        private ProgressDialog dialog = new ProgressDialog(mContext);
        String type;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the download starts, so the dialog is up
            // while the file is fetched.
            this.dialog.setMessage("Document Opening...");
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(String... args) {
            String fileUrl, fileName;
            fileName = args[0];
            fileUrl = args[1];
            type = args[2];
            // Kept in a field because onPostExecute receives nothing but the Void result.
            this.fileName = fileName;
            File direct = new File(Environment.getExternalStorageDirectory() + "/" + "CKDoc");
            // mkdirs also creates any missing parent folders.
            if (!direct.exists())
                direct.mkdirs();
            File file = resolveDocumentFile(direct, fileName);
            // An existing file is downloaded again, since another document may share the name. If
            // resolution failed (null), nothing is written, and view() later returns without opening.
            if (file != null && (!file.exists() || file.length() == 0)) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // FileDownloader runs on this background thread, which keeps the network and disk work
            // off the UI thread.
            if (file != null) FileDownloader.downloadFile(fileUrl, file);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread after doInBackground returns, so the viewer is
            // opened only after the download call has finished.
            dialog.dismiss();
            view(fileName, type);
        }

        String fileName;

    }

    /**
     * Broadcast receiver
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any status string containing Connected counts as online.
            String status = HomeActivity.getConnectivityStatus(context);
            // Reloading happens only while documentList is empty, so a connectivity change never
            // resets a list that already has rows.
            if (status.contains("Connected") && (documentList.size() == 0)) {
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                bufferItemCount = 6;
                isLoading = true;
                documentList.clear();
                callSharedDocumentListAPI(false, true);
            }

        }
    };

    /**
     * Maps the lowercase extension, dot included, to an action: images start PhotoDisplayActivity
     * with the path in a bundle, most document types download and then open in another app, and
     * .key, .numbers, .pps, fo and any unlisted extension do nothing.
     */
    private void openFile(String substr, String name, String documentPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Replaces the view intent from the line above, so only this activity intent is used, and
        // only by the image cases.
        intent = new Intent(mContext, PhotoDisplayActivity.class);
        Bundle bundle = new Bundle();

        switch (substr) {

            case ".doc":

                try {
                    // .doc and .docx share the code doc, just as .xls/.xlsx share xls and
                    // .ppt/.pptx share ppt, so view() picks one MIME type for each pair.
                    download(name, documentPath, "doc");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case ".docx":

                try {
                    download(name, documentPath, "doc");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case ".pdf":

                try {
                    download(name, documentPath, "pdf");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".jpg":

                // The bundle carries a null ARRAYLIST and Position -1, with the document path
                // under Path, all placed under the BUNDLE extra.
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", documentPath);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;

            case "fo":
                break;

            case ".txt":

                try {
                    download(name, documentPath, "txt");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case ".csv":

                try {
                    download(name, documentPath, "csv");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case ".xls":
                try {
                    download(name, documentPath, "xls");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".xlsx":
                try {
                    download(name, documentPath, "xls");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case ".ppt":

                try {
                    download(name, documentPath, "ppt");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".pptx":

                try {
                    download(name, documentPath, "ppt");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".png":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", documentPath);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;

            case ".jpeg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", documentPath);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;

            case ".rtf":

                try {
                    download(name, documentPath, "rtf");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".key":
                break;

            case ".pages":

                try {
                    // .pages maps to the code page, which is the string view() matches.
                    download(name, documentPath, "page");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case ".numbers":
                break;

            case ".pps":
                break;

            case ".wp":
                try {
                    download(name, documentPath, "wp");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;


            case ".rar":


                try {
                    // .rar and .zip are downloaded like documents and opened through view() with
                    // an archive MIME type.
                    download(name, documentPath, "rar");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                break;

            case ".zip":


                try {
                    download(name, documentPath, "zip");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                break;

            default:

                break;
        }

    }

    /**
     * Request code passed with the storage permission request; the answer reaches the activity
     * under this number.
     */
    int PICKFILE_REQUEST_CODE = 22;

    /**
     * URI of the file most recently opened by view(), which sets it and uses it within the same
     * call.
     */
    Uri path;


    /**
     * Call auto login api in case of session expired
     */
    private void callAutoLoginAPI() {
        // Offline, nothing is sent and the list stays as it is.
        if (Utils.isConnected(mContext)) {
            // Posts the stored unique key, the Android ID and Utils.refreshedToken to the
            // auto-login endpoint; the reply is delivered to successListener() typed as this
            // fragment class.
            CustomRequest jsObjRequest = new CustomRequest<>(mContext,
                    getActivity(), Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login", getClass(), null,
                    RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(
                            mPreferences.getUniqueKey(), Utils.getAndroidId(mContext),
                            Utils.refreshedToken), successListener(),
                    errorLoginListener());

            // A new request queue is created for each call, using the application's shared HTTP
            // stack.
            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(jsObjRequest);
        }
    }

    /**
     * Success listener, calls if user autologin from server
     *
     * @return - listener reloading the list after auto login
     */
    private Response.Listener<SharedDocumentsFragment> successListener() {
        return new Response.Listener<SharedDocumentsFragment>() {
            @Override
            public void onResponse(SharedDocumentsFragment client) {
                // A null result is ignored, which leaves the list as it was.
                if (client != null) {
                    try {
                        // Marks the user as logged in, then reloads from page 1; unlike the other
                        // resets, bufferItemCount and isLoading are left as they are.
                        mPreferences.setLogin(true);

                        Utils.isRefresh = true;
                        currentPage = 1;
                        itemCount = 0;
                        documentList.clear();
                        callSharedDocumentListAPI(false, true);

                        // Also stops the swipe spinner and re-enables pulling after its delay.
                        onItemsLoadComplete();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
    }

    /**
     * Error listener, calls in case of login get errors
     *
     * @return - error listeners vire error object
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type has an empty branch, so a failed auto-login leaves the screen
                // in whatever state it was already in.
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
}
