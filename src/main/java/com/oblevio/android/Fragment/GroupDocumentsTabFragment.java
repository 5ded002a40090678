/*
 * Shows one group's documents as a paged list and lets the user open, share or delete them.
 * onActivityCreated requests page 1. successListener injects a folder entry into the first reply,
 * parses it, and either builds a fresh adapter through setupGroup or appends, while the scroll
 * listener set up there asks for later pages as the end nears. onClickListener opens a panel whose
 * Share and Delete act on pos, and onMainClickListener opens a folder fragment, an image viewer,
 * or a DownloadFile run ending in view. The paging fields are shared by request, reply, scroll and
 * refresh code, and are reset together on refresh and after a delete.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.ShareActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.DocumentFolderAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.DocumentFolderData;
import com.oblevio.android.Model.FeedDetailModel;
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

@SuppressLint("ValidFragment")
public class GroupDocumentsTabFragment extends BaseFragment {
    /**
     * Index in documentList of the item whose panel was last opened or whose row was last tapped.
     * Share, Delete and both dialogs act on it, so it must stay valid while the panel is up.
     */
    int pos = 0;
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    /**
     * Every item loaded so far across pages, including the injected folder entry. Positions read
     * from view tags index into it.
     */
    ArrayList<DocumentFolderData> documentList = new ArrayList<>();

    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    boolean isClick = false;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    FloatingActionButton btnCreate;
    @Bind(R.id.btnShare)
    Button btnShare;
    @Bind(R.id.btnDelete)
    Button btnDelete;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.textViewBackground)
    TextView textViewBackground;
    /**
     * Refilled from the layout manager on each scroll and compared in the paging check.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Set in onActivityCreated and null before that, so nothing that needs it may run earlier.
     */
    private Context mContext;
    private View mRootView;
    private DocumentFolderAdapter documentsGroupAdapter;
    String groupCat;
    /**
     * Request code sent with the storage permission request.
     */
    int PICKFILE_REQUEST_CODE = 22;
    private LoadingView mLoadingView;
    /**
     * How close to the end the last visible row may come before the next page is requested; the
     * scroll listener has a worked case.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with the list request. The scroll listener bumps it once a reply has grown
     * the list, so after page 1 is shown it already names page 2.
     */
    private int currentPage = 1;
    /**
     * Adapter count at the last growth the scroll listener saw. A larger count means a requested
     * page has arrived.
     */
    private int itemCount = 0;
    /**
     * True while a page is awaited, which keeps the scroll listener from asking again.
     */
    private boolean isLoading = true;
    /**
     * True until the first reply of a load is handled, and only that reply gets the injected
     * folder entry.
     */
    private boolean isFirstTime = true;
    /**
     * URI of the last file handed to a viewer app.
     */
    Uri path;
    String fromSubCat;
    String groupId;
    int group_type;
    /**
     * Copied from the arguments of the last list request, so the reply and error listeners know
     * whether it was a next-page load.
     */
    boolean isRefresh;
    boolean showProgress;

    /**
     * Wraps the document adapter so mLoadingView can sit below the rows as a footer.
     */
    Bookends<DocumentFolderAdapter> bookendAdapter;

    /**
     * Values are kept in fields; GroupsDetailsFragment also puts them in the arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public GroupDocumentsTabFragment(String groupId, int groupType, String fromSubCat) {
        this.groupId = groupId;
        this.fromSubCat = fromSubCat;
        this.group_type = groupType;
    }

    public GroupDocumentsTabFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system makes this fragment again through the no-arg constructor, the group
        // comes back from the arguments GroupsDetailsFragment gave it.
        if (getArguments() != null) {
            groupId = getArguments().getString(AppConstant.INTENT_GROUP_ID);
            group_type = getArguments().getInt(AppConstant.INTENT_GROUP_TYPE);
            fromSubCat = getArguments().getString("fromSubCat");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent there is nothing to attach the tab to, so no view is made.
        if (container == null) return null;
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        // Fills the @Bind fields through the generated ViewBinder, and every click setup below
        // needs them.
        ButterKnife.bind(this, mRootView);
        // Marks the next reply as a first load so it gets the injected folder entry.
        isFirstTime = true;

        // Share opens ShareActivity for the item at pos, then closes the panel and its backdrop.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ShareActivity.class);
                i.putExtra("icon", documentList.get(pos).getDocument_type());
                // The id goes out as a string by prefixing an empty string.
                i.putExtra("id", "" + documentList.get(pos).getId_document());
                i.putExtra("name", documentList.get(pos).getDocument_name());
                i.putExtra("from", "Docs");
                startActivity(i);

                llOption.setVisibility(View.GONE);

                // With the panel marked closed, the next option tap opens it again instead of
                // closing it.
                FAB_Status = false;
                textViewBackground.setVisibility(View.GONE);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDeleteDialog(getActivity(), "Delete?", "Are you sure you want to Delete " + documentList.get(pos).getDocument_name() + "?");
                textViewBackground.setVisibility(View.GONE);

            }
        });

        // Cancel closes the panel and its backdrop without acting.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOption.setVisibility(View.GONE);

                FAB_Status = false;
                textViewBackground.setVisibility(View.GONE);
            }
        });
        // The dim background behind the panel closes it when tapped, as Cancel does.
        textViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOption.setVisibility(View.GONE);
                FAB_Status = false;
                textViewBackground.setVisibility(View.GONE);
            }
        });

        // A view keeps one click listener, so this one replaces the Delete listener set above and
        // is what runs. It hides the Delete button and asks for confirmation, while the panel
        // stays open until the dialog is answered.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAB_Status = true;
                fab(false);
                showDeleteDialog(getActivity(), "Delete?", "Are you sure you want to Delete " + documentList.get(pos).getDocument_name() + "?");

            }
        });

        return mRootView;
    }

    /**
     * Yes/no dialog on the alert_dialog layout. YES deletes the item at pos and closes the panel,
     * and NO only closes. The title view is hidden even after its text is set, so only the message
     * shows.
     */
    public void showDeleteDialog(final Activity activity, String title, CharSequence message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvtitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvmsg);
        if (title != null) {
            tvTitle.setText("" + title);
        }
        if (message != null) {
            tvMessage.setText("" + message);
        }
        tvTitle.setVisibility(View.GONE);

        Button tryButton = (Button) dialog.findViewById(R.id.button_try_again);
        Button okButton = (Button) dialog.findViewById(R.id.button_ok);


        // The layout's OK and Try-again buttons are relabelled to serve as YES and NO.
        okButton.setText("YES");
        tryButton.setText("NO");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request uses pos as it is at this moment. The panel and backdrop
                // close at once, before any reply.
                callDeleteDocAPI();
                llOption.setVisibility(View.GONE);
                textViewBackground.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                llOption.setVisibility(View.GONE);
                textViewBackground.setVisibility(View.GONE);

            }
        });
        dialog.show();
    }

    /**
     * true shows the Delete button in the panel and false hides it; no other panel control
     * changes.
     */
    public void fab(boolean type) {
        if (type == true) {
            btnDelete.setVisibility(View.VISIBLE);

        } else {
            btnDelete.setVisibility(View.GONE);

        }
    }

    /*
        Delete Doc API
         */
    private void callDeleteDocAPI() {
        // Offline, only a toast appears and nothing is deleted. Online, the result goes to
        // successDeleteListener, and a failure goes to errorLoginListener, which also serves list
        // requests.
        if (Utils.isConnected(mContext)) {
            new APICommunicator().callDeleteDocumentAPI(getActivity(), "" + documentList.get(pos).getId_document(), "" + currentPage, successDeleteListener, errorLoginListener);

        } else {
            Utils.ToastCustom(mContext);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context is set here, before the loading view and the first request, which both need
        // it.
        mContext = getActivity();
        // Must come before any request, because replies put mLoadingView into the adapter footer
        // and set its label.
        setupLoadingView();
        currentPage = 1;
        // Page 1 with the full-screen spinner; false makes the reply build a fresh adapter.
        callGroupDetailsDoocumentListAPI(false, true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh items
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                // Paging state goes back to its start values: page 1, next reply gets the folder
                // entry, no count seen. The list is emptied and handed to the adapter, so the
                // scroll listener sees the count fall.
                currentPage = 1;
                isFirstTime = true;
                itemCount = 0;
                documentList.clear();
                if (documentsGroupAdapter != null) documentsGroupAdapter.refreshAdapter(documentList);
                isLoading = true;
                callGroupDetailsDoocumentListAPI(false, true);
                // Stops the pull spinner at once instead of waiting for the reply, since the
                // full-screen spinner covers the wait. Pull stays disabled for one second.
                onItemsLoadComplete();
            }
        });
    }

    /**
     * The footer view gets no click or long-click handlers of its own; retry taps are set on its
     * label in setGridFooterStatus.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * isRefresh false builds a new adapter from the reply; true appends to the existing one. Both
     * flags go into fields because successListener reads them later. Offline, a toast is shown
     * (and a next page gets the footer retry), but the flags are still overwritten.
     */
    private void callGroupDetailsDoocumentListAPI(boolean isRefresh, boolean showProgress) {
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        if (Utils.isConnected(mContext)) {
            if (showProgress) {
                // Starts the spinner only if it is not already showing.
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }
            // groupId and currentPage go out as strings. Replies land in successListener or
            // errorLoginListener.
            new APICommunicator().callGroupDocumentListAPI(getActivity(), "" + groupId, "" + currentPage, successListener, errorLoginListener);

        } else {
            Utils.ToastCustom(mContext);
            if (isRefresh) {
                setGridFooterStatus("Tap to retry", false, true);
            }
        }
    }

    void onItemsLoadComplete() {
        // Turns pull back on after 1000 ms on the thread that made the Handler, while the refresh
        // spinner is stopped right away below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Same YES/NO choice as showDeleteDialog, but built as an AlertDialog with a transparent
     * window background. YES deletes the item at pos, and the buttons keep the layout's own
     * labels.
     */
    public void showLogoutDialog(Activity activity, String title, CharSequence message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogview = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(dialogview);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = (TextView) dialogview.findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        tvTitle.setVisibility(View.GONE);

        TextView tvMessage = (TextView) dialogview.findViewById(R.id.tvmsg);
        tvMessage.setText("" + message);
        dialogview.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDeleteDocAPI();
                llOption.setVisibility(View.GONE);
                textViewBackground.setVisibility(View.GONE);
                alertDialog.dismiss();
            }
        });
        dialogview.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                llOption.setVisibility(View.GONE);
                textViewBackground.setVisibility(View.GONE);

            }
        });
        alertDialog.show();
    }


    /**
     * Builds a new adapter from this reply's data only, with the loading view as footer, replacing
     * any earlier adapter. The scroll listeners are cleared first, so one paging listener remains
     * however often this runs.
     */
    private void setupGroup(ArrayList<DocumentFolderData> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentsGroupAdapter = new DocumentFolderAdapter(mContext, data, onClickListener, onMainClickListener);
        bookendAdapter = new Bookends<>(documentsGroupAdapter);
        bookendAdapter.addFooter(mLoadingView);

        mRecyclerView.setAdapter(bookendAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // A count below the last one seen means the list shrank, as on refresh or delete.
                // The mark follows it down, and at zero the next growth counts again as a page
                // arriving.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;

                    }
                }
                // Worked case: page 1 gives a count of 11. On the first scroll, isLoading is true
                // and 11 > 0, so itemCount becomes 11, isLoading false and currentPage 2. With 6
                // rows visible from row 3, 11 - 6 = 5 <= 3 + 3, so page 2 is requested. When it
                // arrives the count passes 11 and currentPage becomes 3.
                if (isLoading && totalItemCount > itemCount) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;

                }
                // Asks for the next page as an append, without the full-screen spinner, once the
                // last visible row is within bufferItemCount of the end.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                    callGroupDetailsDoocumentListAPI(true, false);
                    isLoading = true;
                }
            }
        });


    }

    /**
     * Handles every list reply, first page or later. The reply is JSON text that may be edited
     * before parsing.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                if (isFirstTime) {
                    isFirstTime = false;
                    // Prepend a virtual "Post-Documents" folder to the list
                    if (!response.contains("\"total\":0") && !response.contains("\"total\":\"0\"")) {
                        // The entry has id_document -1, type FO and can_delete false, so tapping
                        // it goes the folder route and its panel offers no Delete.
                        response = response.replace("\"data\":[", "\"data\":[{\"id_document\":-1,\"id_user\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false},");

                    } else {
                        response = response.replace("\"data\":[", "\"data\":[{\"id_document\":-1,\"id_user\":\"4\",\"document_type\":\"FO\",\"id_parent\":null,\"document_name\":\"Post-Documents\",\"file_name\":\"\",\"depth\":\"0\",\"lft\":\"35\",\"rgt\":\"36\",\"@previous_lft := d.lft\":\"35\",\"@previous_rgt := d.rgt\":\"36\",\"group_name\":\" \",\"group_image_name\":null,\"group_category_image\":\"other_group.jpg\",\"created_at\":\"\",\"updated_at\":\"\",\"can_delete\":false}");

                    }

                }
                JSONObject object = new JSONObject(response);
                Log.e("GroupSearch12-res", response);

                // A response_status of 0 or below leaves the list untouched; with nothing loaded,
                // the empty view replaces the spinner, as in the error listener.
                if (object.getInt("response_status") > 0) {
                    // The page's items and the group's details both come from the same reply.
                    ArrayList<DocumentFolderData> data = ResponseParser.getInstance().getDocumentListModel(object).getData();
                    FeedDetailModel feedDetailModel = ResponseParser.getInstance().getFeedDetailList(object);


                    // A pvt or sec group whose reply has no member value shows the private-group
                    // message instead of rows.
                    if ((feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec")) && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(documentList);
                    } else if (data != null) {

                        if (!data.isEmpty()) {
                            // A page-1 reply starts the list again, as a second pull may send
                            // page 1 while the first one is still out.
                            boolean firstPage = object.getJSONObject("data").optInt("current_page") == 1;
                            if (firstPage) documentList.clear();
                            documentList.addAll(data);

                            // A fresh load or any page-1 reply rebuilds the adapter. Later pages
                            // are appended and the wrapper is told to redraw.
                            if (!isRefresh || firstPage) {

                                setupGroup(data);

                            } else {
                                documentsGroupAdapter.addItemsToList(data);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page ends paging: isLoading stays true and the count does
                            // not grow, so the scroll listener asks for nothing more, and the
                            // footer shows a blank label.
                            setGridFooterStatus(" ", false, false);
                        }
                    }
                    // The state view is settled from the whole list, not from this page.
                    if ((feedDetailModel.getGroup_type().equalsIgnoreCase("pvt") || feedDetailModel.getGroup_type().equalsIgnoreCase("sec")) && feedDetailModel.getMember() == null) {
                        setEmptyViewDetail(documentList);
                    } else {
                        setEmptyView(documentList);
                    }
                    setEmptyView(documentList);

                } else {
                    setEmptyView(documentList);
                }
                // With a create button, it is hidden unless its tag reads 3. Without one, the
                // footer is reset to an empty label with no retry.
                if (btnCreate != null) {
                    try {
                        if (btnCreate.getTag() == null || !btnCreate.getTag().toString().equalsIgnoreCase("3")) {
                            btnCreate.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    };

    /*
        Response Listner For delete doc
         */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                JSONObject object = new JSONObject(response);
                Log.e("GroupSearch14-res", response);

                if (object.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Your document has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    currentPage = 1;
                    isFirstTime = true;
                    itemCount = 0;
                    documentList.clear();
                    documentsGroupAdapter.refreshAdapter(documentList);
                    isLoading = true;
                    callGroupDetailsDoocumentListAPI(false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Passed to the adapter, this toggles the option panel. The row position comes from the view's
     * tag under the key R.string.app_name, parsed after trimming, and is kept in pos. Delete is
     * offered only when that item's can_delete is true.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // While the panel is open, any such tap just closes it, whichever row it came from.
            if (FAB_Status) {
                llOption.setVisibility(View.GONE);
                FAB_Status = false;
                textViewBackground.setVisibility(View.GONE);
            } else {
                textViewBackground.setVisibility(View.VISIBLE);
                textViewBackground.bringToFront();
                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                llOption.setVisibility(View.VISIBLE);
                FAB_Status = true;
                if (documentList.get(pos).isCan_delete() == true) {
                    fab(true);
                } else {
                    fab(false);
                }
            }

        }
    };


    /**
     * The adapter's other tap closes any open panel, then opens the tapped item. Folders (type FO,
     * case ignored) push a detail fragment when online, and anything else is opened by its file
     * extension.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            llOption.setVisibility(View.GONE);
            FAB_Status = false;
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            // Skips positions past the end of the list, such as a tag left from before the list
            // was cleared.
            if (documentList != null && documentList.size() > pos) {
                if (FAB_Status) {
                    FAB_Status = true;
                } else {
                    if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")) {
                        if (Utils.isConnected(mContext)) {

                            if (mFragmentNavigation != null) {
                                mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment("" + documentList.get(pos).getId_document(), "" + documentList.get(pos).getDocument_name(), "" + documentList.get(pos).getFile_name(),"group",""+groupId));
                            }
                        } else {
                            Utils.showInternetDialog(mContext, "", "");
                        }
                    }
                    else{
                        // The extension runs from the last dot of the file name. For example,
                        // report.v2.PDF gives .PDF, lower-cased to .pdf for the switch.
                        String file_extenion = documentList.get(pos).getFile_name().substring(documentList.get(pos).getFile_name().lastIndexOf("."));
                        openFile(file_extenion.toLowerCase(), documentList.get(pos).getDocument_name(), documentList.get(pos).getFile_name());

                    }
                }
            }

        }
    };

    /**
     * True while the option panel is shown. Every handler that closes the panel sets it back to
     * false.
     */
    private boolean FAB_Status = false;
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Makes the same choice as setEmptyView but with the private-group message. An exception while
     * showing it is logged and swallowed.
     */
    private void setEmptyViewDetail(ArrayList<DocumentFolderData> data) {

        if (data == null || data.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.private_icon), "This Group is 'Private'. Plese click on \"Request to join\" button or request the Admin to send you an invite", "", "Refresh", errorClickListener, Collections.<Integer>emptyList());

                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * hideLabel true hides the footer label; otherwise it shows message. isRetryEnabled true makes
     * the label a retry that appends the next page.
     */
    private void setGridFooterStatus(String message, boolean hideLabel, boolean isRetryEnabled) {

        // The label lives in the footer view, so mLoadingView must already exist, which
        // onActivityCreated sets up before any request.
        TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (hideLabel) {
            txtLabel.setVisibility(View.GONE);
        } else {
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isRetryEnabled) {
            // Each call sets a fresh listener on this label, replacing any earlier one.
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(mContext)) {
                        // The label is hidden only when online; the request is made either way,
                        // and offline it toasts and keeps the retry.
                        txtLabel.setVisibility(View.GONE);
                    }
                    // Asks for currentPage again as an append. currentPage moves only when the
                    // list grows, so this is the page that failed.
                    callGroupDetailsDoocumentListAPI(true, false);


                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }


        if (documentsGroupAdapter != null) {
            documentsGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the 'No Document!' error view when nothing is loaded, and the content otherwise. Each
     * is shown only if not already up, so repeated calls change nothing.
     */
    private void setEmptyView(ArrayList<DocumentFolderData> data) {

        if (data == null || data.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mContext.getResources().getDrawable(R.drawable.ic_comingsoon), "No Document!", "There are no documents here yet. Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList());

            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * Error path for both list and delete requests. The empty view appears only if nothing has
     * been loaded yet.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            setEmptyView(documentList);
            // A failed next page offers the footer retry, which asks for the same page again.
            if (isRefresh) {
                setGridFooterStatus("Tap to retry", false, true);
            }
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
     * Maps a lower-cased extension, dot included, to the download type that view uses to pick a
     * MIME type; pairs such as .doc/.docx or .xls/.xlsx share one. Images skip the download and
     * open in PhotoDisplayActivity with the link as Path and Position -1. Keynote, slide-show and
     * Numbers files, and unlisted extensions, do nothing.
     */
    private void openFile(String file_extenion, String doc_name, String link) {
        Intent register = new Intent(Intent.ACTION_VIEW);
        Intent i = new Intent(mContext, PhotoDisplayActivity.class);
        Bundle bundle = new Bundle();


        switch (file_extenion) {
            case ".doc":
                try {
                    // An exception while starting the download is printed, and the tap has no
                    // other effect.
                    download(doc_name, link, "doc");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".docx":
                try {
                    download(doc_name, link, "doc");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pages":
                try {
                    download(doc_name, link, "page");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rtf":
                try {
                    download(doc_name, link, "rtf");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(doc_name, link, "txt");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(doc_name, link, "wp");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xls":
                try {

                    download(doc_name, link, "xls");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xlsx":
                try {
                    download(doc_name, link, "xls");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".ppt":
                try {
                    download(doc_name, link, "ppt");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pptx":
                try {
                    download(doc_name, link, "ppt");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".pdf":
                try {
                    download(doc_name, link, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".key":
                //Keynote document
                break;
            case ".pps":
                //PowerPoint Slide Show
                break;

            case ".zip":
                try {
                    download(doc_name, link, "zip");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rar":
                try {
                    download(doc_name, link, "rar");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".csv":
                try {
                    download(doc_name, link, "csv");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ".numbers":
                //Apple Numbers spreadsheet
                break;


            case ".jpeg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", link);
                i.putExtra("BUNDLE", bundle);
                startActivity(i);

                break;
            case ".jpg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", link);
                i.putExtra("BUNDLE", bundle);
                startActivity(i);

                break;
            case ".png":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", link);
                i.putExtra("BUNDLE", bundle);
                startActivity(i);

                break;

            case "fo":
                break;

        }
    }

    /**
     * Arguments reach DownloadFile in the order name, URL, type.
     */
    public void download(String filename, String filepath, String type) {
        // Nothing is downloaded until storage permission is granted.
        checksStoragePermission();
        // requestPermissions returns before the user answers. On the tap that raised the prompt
        // this check still fails and nothing opens, so the document must be tapped again after
        // granting.
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new DownloadFile().execute(filename, filepath, type);
    }

    /**
     * On API 23 and later, asks for write-storage access if it is missing. When the system reports
     * no rationale to show, an OK/Cancel dialog also appears, and its OK asks again with the same
     * request code.
     */
    public void checksStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PICKFILE_REQUEST_CODE);
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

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
     * Cancel only closes the dialog.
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
     * Opens the downloaded file from external storage's CKDoc folder in another app, with a MIME
     * type chosen from type. A name that resolves outside that folder returns without opening
     * anything.
     */
    public void view(String file, String type) {
        File file1 = new File(Environment.getExternalStorageDirectory() + "/CKDoc/" + file);
        if (!isInsideDirectory(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), file1)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file1);
        } else {
            path = Uri.fromFile(file1);
        }

        // A type with no branch below leaves the intent without data.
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

            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack once it is left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // With no app for the MIME type, a toast says the file stays in the CKDoc folder.
            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));

        }
    }

    /**
     * Canonical paths resolve .. and symbolic links before the prefix test. The trailing separator
     * stops a sibling such as CKDocX from passing as inside CKDoc, and a name like ../x.pdf
     * resolves outside and gives false. A path that cannot be resolved also gives false.
     */
    private boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads one file off the UI thread behind a progress dialog, then opens it. It is started
     * through execute with name, URL and type.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Built with mContext when the task object is created, on the thread that calls download.
         */
        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName;
        String type;

        @Override
        protected Void doInBackground(String... strings) {
            // fileName and type are kept in fields because onPostExecute reads them after this
            // returns.
            fileName = strings[0];
            String fileUrl = strings[1];
            type = strings[2];
            // The CKDoc folder and any missing parents are created on first use.
            File direct = new File(Environment.getExternalStorageDirectory() + "/CKDoc");

            if (!direct.exists()) {
                direct.mkdirs();
            }
            // The stored name is the document name as given, so two documents with the same name
            // share one file, which is why it is downloaded on every open.
            File file = new File(direct.getAbsolutePath(), fileName);
            if (!isInsideDirectory(direct, file)) {
                return null;
            }

            if (!file.exists() || file.length() == 0) {
                // Only create files that are not stored yet
                try {
                    file.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Hands the URL and target file to FileDownloader, which runs here on the background
            // thread.
            FileDownloader.downloadFile(fileUrl, file);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            dialog.setMessage("Document Opening...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            dialog.dismiss();

            // Runs on the UI thread after the download, and also when the name was rejected.
            view(fileName, type);

        }
    }
}
