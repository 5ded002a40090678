/*
 * Shows one level of a document folder tree as an endlessly scrolling list fetched page by page,
 * and sets the host activity's paste control. onCreateView reads the folder, group and copy ids
 * and the section name from the arguments, and onActivityCreated builds the loading footer and
 * requests page 1. callDocumentFolderListAPI picks an endpoint and records isRefresh;
 * successListener then builds the RecyclerView from the first page or appends later pages, while
 * the scroll listener advances currentPage and asks for the next page near the end. isLoading,
 * itemCount and currentPage are the state those three share, and tapping a folder opens the same
 * screen one level deeper.
 */
package com.oblevio.android.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.DocumentFolderCopyDetailActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.DocumentFolderCopyAdapter;
import com.oblevio.android.Model.DocumentFolderData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentFolderCopyDetailsFragment extends BaseFragment
{
    /**
     * Both views are filled by the ViewBinder when ButterKnife.bind runs in onCreateView, so they
     * are null before then.
     */
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    ProgressDialog mDialog;
    Bundle mBundle;

    private Context mContext;
    private LoadingView mLoadingView;
    private View mRootView;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Paging look-ahead: a load starts once the rows not yet shown (total minus visible) are at
     * most firstVisibleItem plus this value.
     */
    private int bufferItemCount = 3;
    /**
     * 1-based page number sent to the API as a string; advanced only by the scroll listener after
     * a page's rows are counted.
     */
    private int currentPage = 1;
    /**
     * Adapter item count at the last page count, so the scroll listener can tell new rows from
     * old.
     */
    private int itemCount = 0;
    /**
     * Starts true so no page request fires before the first rows arrive; true means a request is
     * outstanding.
     */
    private boolean isLoading = true;
    private int mLoginUserId = 1717;
    private int joinPosition = -1;
    private DocumentFolderCopyAdapter documentAdapter;
    Bookends<DocumentFolderCopyAdapter> bookendAdapter;
    /**
     * Every item received across all pages in arrival order; click positions index into it.
     */
    ArrayList<DocumentFolderData> documentList = new ArrayList<>();
    int pos = 0;
    String docId = "";
    String from = "";
    String idGroup = "";
    String strDocName = "";
    String idCopy = "";
    TextView tvPaste;

    /**
     * Set by each request and read in successListener: false builds the list view, true appends to
     * the existing adapter.
     */
    boolean isRefresh;
    boolean showProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        currentPage = 1;
        if (container == null)
        {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_copy_detail_document, null);
        ButterKnife.bind(DocumentFolderCopyDetailsFragment.this, mRootView);

        // The arguments bundle must be present; a missing key yields null, which the docId and
        // idGroup checks allow for.
        mBundle = getArguments();
        strDocName = mBundle.getString("strDocName");
        docId = mBundle.getString("docId");
        from = mBundle.getString("from");
        idGroup = mBundle.getString("idGroup");
        idCopy = mBundle.getString("idCopy");

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Must be set before the footer is built and before the request, which checks connectivity
        // with it.
        mContext = getActivity();

        setupLoadingView();

        currentPage = 1;

        callDocumentFolderListAPI(false, true);
    }

    private void setupLoadingView()
    {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }


    /**
     * Runs on the first non-empty page only: wraps the item adapter in Bookends with the loading
     * footer and attaches the paging scroll listener; later pages go through addItemsToList.
     */
    private void setupDocumentView(final ArrayList<DocumentFolderData> finalList)
    {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentAdapter = new DocumentFolderCopyAdapter(mContext, finalList, onMainClickListener);
        bookendAdapter = new Bookends<>(documentAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // If the count has shrunk, itemCount is resynchronised; a count of 0 re-arms
                // isLoading so nothing is requested until rows appear again.
                if ( totalItemCount < itemCount )
                {
                    DocumentFolderCopyDetailsFragment.this.itemCount =  totalItemCount;
                    if ( totalItemCount == 0 )
                    {
                        DocumentFolderCopyDetailsFragment.this.isLoading = true;
                    }
                }

                // The first scroll after new rows arrive counts them as a page: itemCount 0,
                // isLoading true and 20 rows give isLoading false, itemCount 20, currentPage 2.
                if ( isLoading && ( totalItemCount > itemCount ) )
                {
                    isLoading = false;

                    itemCount = totalItemCount;
                    currentPage++;
                }

                // load the next page when the end of the list comes within the buffer
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    // Continuing the example, 8 visible rows from row 10 gives 20 - 8 = 12 <= 13,
                    // so page 2 is requested. If it comes back empty the count stays 20, isLoading
                    // stays true and paging stops.
                    callDocumentFolderListAPI(true, false);
                    isLoading = true;
                }
            }


        });
    }

    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FAB_Status = false;
            // The position is parsed from the view tag keyed by R.string.app_name, so rows must
            // carry a decimal position there; positions past documentList are ignored.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            String docType="";

            if ( documentList != null && documentList.size() > pos ) {

                if (FAB_Status == true) {
                    FAB_Status = true;
                }
                else
                {
                    docType = documentList.get(pos).getDocument_type();
                    // Only folders (type FO) respond, opening another copy-detail screen for that
                    // folder with idGroup and idCopy carried forward.
                    if (docType.equalsIgnoreCase("FO")) // for folder
                    {
                        Intent intentFromPlay = new Intent(getActivity(), DocumentFolderCopyDetailActivity.class);
                        intentFromPlay.putExtra("docId", "" + documentList.get(pos).getId_document());
                        intentFromPlay.putExtra("strDocName", "" + documentList.get(pos).getDocument_name());
                        intentFromPlay.putExtra("strFileName", "" + documentList.get(pos).getFile_name());
                        intentFromPlay.putExtra("idGroup", "" + idGroup);
                        intentFromPlay.putExtra("idCopy", "" + idCopy);
                        intentFromPlay.putExtra("from", "");
                        startActivity(intentFromPlay);
                    }

                }
            }
        }
    };

    private boolean FAB_Status = false;

    private void setEmptyView(ArrayList<DocumentFolderData> finalList) {
        if (finalList != null && !finalList.isEmpty())
        {

        } else
            {

        }
    }

    /**
     * Handles every page response. The paste control is shown white when
     * current_document_permission is W and gray otherwise. Each UI step has its own try, so a host
     * that is not a DocumentFolderCopyDetailActivity, or a null tvPaste, only skips that step.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String s)
        {
            try {

                JSONObject jsonObject = new JSONObject(s);
                Log.e("GroupSearch15-res", s);
                JSONObject jsonData = jsonObject.getJSONObject("data");
                String currentDocumentPermission = jsonData.getString("current_document_permission");
                if (currentDocumentPermission.equalsIgnoreCase("W"))
                {
                    try
                    {
                        tvPaste = ((DocumentFolderCopyDetailActivity)getActivity()).getPasteTextView();
                        tvPaste.setVisibility(View.VISIBLE);
                        tvPaste.setTextColor(Color.WHITE);
                    }
                    catch ( Exception e )
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try
                    {
                        tvPaste = ((DocumentFolderCopyDetailActivity)getActivity()).getPasteTextView();
                        tvPaste.setVisibility(View.VISIBLE);
                        tvPaste.setTextColor(Color.GRAY);
                    }
                    catch ( Exception e )
                    {
                        e.printStackTrace();
                    }
                }

                try
                {
                    // The section name then overrides visibility: Shared Document and Group
                    // Document hide the paste control, any other name leaves it shown.
                    if ( strDocName.equalsIgnoreCase("My Document") )
                    {
                        tvPaste.setVisibility(View.VISIBLE);
                    }
                    else if ( strDocName.equalsIgnoreCase("Shared Document") )
                    {
                        tvPaste.setVisibility(View.INVISIBLE);
                    }
                    else if ( strDocName.equalsIgnoreCase("Group Document") )
                    {
                        tvPaste.setVisibility(View.INVISIBLE);
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }

                // A status of 0 or less, like an empty page, only hides the footer spinner;
                // malformed JSON or a missing data object falls to the outer catch and nothing on
                // screen changes.
                if (jsonObject.getInt("response_status") > 0)
                {
                    final ArrayList<DocumentFolderData> finalList = ResponseParser.getInstance().getDocumentListModel(jsonObject).getData();
                    if (finalList != null) {
                        if (!finalList.isEmpty()) {
                            documentList.addAll(finalList);
                            // isRefresh comes from the request behind this response; appended
                            // pages are announced on the Bookends wrapper, not the inner adapter.
                            if (!isRefresh)
                            {
                                progressBar.setVisibility(View.GONE);
                                setupDocumentView(finalList);
                            } else {
                                documentAdapter.addItemsToList(finalList);
                                bookendAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            setGridFooterStatus("", false, false);
                            progressBar.setVisibility(View.GONE);
                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                    setEmptyView(documentList);

                } else {
                    setGridFooterStatus("", false, false);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };
    /**
     * On any failure the spinners are hidden and isLoading cleared; currentPage was advanced
     * before the failed request, so the next scroll near the end retries that same page.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            setEmptyView(documentList);
            setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            progressBar.setVisibility(View.GONE);
            isLoading = false;
            if (volleyError instanceof NetworkError) {
            } else if (volleyError instanceof ClientError) {
            } else if (volleyError instanceof ServerError) {
            } else if (volleyError instanceof AuthFailureError) {
            } else if (volleyError instanceof ParseError) {
            } else if (volleyError instanceof NoConnectionError) {
            } else if (volleyError instanceof TimeoutError) {
            }

            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * Hides the spinner inside the footer view; mLoadingView already exists because
     * onActivityCreated creates it before any request.
     */
    private void setGridFooterStatus(String msg, boolean loading, boolean showBtn) {
        ProgressBar mProgressBar = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        mProgressBar.setVisibility(View.GONE);
    }


    /**
     * Shows the central progress bar and, when online, sends one request for currentPage. A docId
     * other than empty or the text null lists that folder's children; otherwise the section name
     * picks My Document, Shared Document or a group listing, which needs a usable idGroup or sends
     * nothing. Offline, only a toast appears.
     */
    private void callDocumentFolderListAPI(boolean isRefresh, boolean showProgress)
    {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;

        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);

        if ( Utils.isConnected(mContext) )
        {
            APICommunicator apiCommunicator = new APICommunicator();

            if ( docId != null && !docId.equalsIgnoreCase("null") && !docId.equalsIgnoreCase("") )
            {
                apiCommunicator.callDocumentFolderChildListAPI(getActivity(), docId + "",  "" + currentPage, successListener, errorLoginListener);
            }
            else
            {
                if ( strDocName.equalsIgnoreCase("My Document") )
                {
                    apiCommunicator.callDocumentFolderListAPI(getActivity(), "" + currentPage, successListener, errorLoginListener);
                }
                else if ( strDocName.equalsIgnoreCase("Shared Document") )
                {
                    apiCommunicator.callSharedDocumentFolderListAPI(getActivity(), ""+ currentPage, successListener, errorLoginListener);
                }
                else
                {
                   if ( idGroup != null && !idGroup.equalsIgnoreCase("") && !idGroup.equalsIgnoreCase("null") )
                   {
                       apiCommunicator.callGroupDocumentFolderListAPI(getActivity(), idGroup + "",  "" + currentPage, successListener, errorLoginListener);
                   }
                }
            }

        } else {
            Utils.ToastCustom(mContext);
        }
    }




}
