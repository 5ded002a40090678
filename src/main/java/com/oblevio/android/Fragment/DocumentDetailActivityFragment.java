/*
 * Shows one screen of documents in a paged RecyclerView, drawn from one of three sources: a
 * folder's contents when docId is not "-1", a group's documents when docId is "-1" and from is
 * "group", and post documents otherwise. callDocumentDetailsListAPI requests currentPage, and the
 * matching success listener adds that page to its list and then either builds a fresh adapter and
 * scroll listener or appends to the existing adapter, as the isRefresh field says. The scroll
 * listener asks for the next page near the end of the list, while swipe refresh and a successful
 * delete reset paging to page 1. Tapping a row opens a subfolder as a new instance of this
 * fragment, shows an image, or downloads the file to external storage and hands it to a viewer
 * app. The option button on a folder row opens a bottom panel with share and delete.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Activity.ShareActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.DocumentFolderDetailAdapter;
import com.oblevio.android.Adapter.DocumentFolderDetailGroupPostAdapter;
import com.oblevio.android.Adapter.DocumentFolderDetailPostAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.DocumentFolderDetailData;
import com.oblevio.android.Model.DocumentFolderDetailPostData;
import com.oblevio.android.Model.GroupDetailsDocumentData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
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
 * Suppresses the lint check that flags fragments with a non-default constructor. That constructor
 * sets the fields and also keeps their values in the arguments, which onCreate reads back.
 */
@SuppressLint("ValidFragment")
public class DocumentDetailActivityFragment extends BaseFragment {
    /**
     * Each Bookends wrapper adds the shared mLoadingView as a footer to one of the three row
     * adapters; the one set on mRecyclerView is the one built by the success listener for this
     * screen's source.
     */
    Bookends<DocumentFolderDetailAdapter> bookendAdapter;
    Bookends<DocumentFolderDetailGroupPostAdapter> bookendGroupPostAdapter;
    Bookends<DocumentFolderDetailPostAdapter> bookendPostAdapter;

    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;
    @Bind(R.id.btnShare)
    Button btnShare;
    @Bind(R.id.btnDelete)
    Button btnDelete;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.btnCopy)
    Button btnCopy;

    private SlideUp slideUp;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sliderView)
    View sliderView;

    String from="",groupid="";
    int GROUP_TYPE=-1;

    /**
     * Rows from every page loaded so far, one list per source; pos indexes into these, and refresh
     * and delete clear all three before reloading.
     */
    ArrayList<DocumentFolderDetailData> documentList = new ArrayList<>();
    ArrayList<DocumentFolderDetailPostData> documentPostList = new ArrayList<>();
    ArrayList<GroupDetailsDocumentData> documentGroupPostList = new ArrayList<>();

    private DocumentFolderDetailAdapter documentAdapter;
    private DocumentFolderDetailPostAdapter documentPostAdapter;
    private DocumentFolderDetailGroupPostAdapter documentFolderDetailGroupPostAdapter;

    private LoadingView mLoadingView;
    // isRefresh: append the loaded page to the existing adapter instead of creating a new one
    boolean isRefresh, showProgress;

    ProgressDialog mDialog;
    /**
     * Index of the row last tapped, parsed from its view tag; share, delete and callDeleteDocAPI
     * all act on documentList.get(pos), so it must still point at the chosen row when a panel
     * button is pressed.
     */
    int pos = 0;
    /**
     * Used as the request code 22 for the storage permission request in checksStoragePermission.
     */
    int PICKFILE_REQUEST_CODE=22;

    String strDocName, strFileName;

    /**
     * Uri of the file most recently handed to a viewer app by view.
     */
    Uri path;

    /**
     * Values read from the layout manager on each scroll event by the scroll listeners and
     * compared against itemCount and bufferItemCount.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    // number of items left below the visible ones at which the next page is requested
    private int bufferItemCount = 3, currentPage = 1, itemCount = 0;

    // need to track this so that we don't load more than once
    private boolean isLoading = true;

    /**
     * True while the bottom action panel is open; onOptionClickListener toggles on it, and the
     * panel buttons and backdrop set it back to false.
     */
    private boolean FAB_Status = false;

    String docId;

    /**
     * Used by the system when it re-creates the fragment; the values come back from the arguments.
     */
    public DocumentDetailActivityFragment() {
    }

    /**
     * docId "-1" selects post or group listings instead of a folder; from "group" together with
     * groupid picks the group listing. The values are also kept in the arguments.
     */
    public DocumentDetailActivityFragment(String docId, String strDocName, String strFileName,String from,String groupid) {
        this.docId = docId;
        this.strDocName = strDocName;
        this.strFileName = strFileName;
        this.from = from;
        this.groupid = groupid;
        // Storing the values in the arguments lets onCreate restore them when the system
        // re-creates the fragment through the empty constructor, which leaves these fields unset.
        Bundle bundle = new Bundle();
        bundle.putString("docId", docId);
        bundle.putString("strDocName", strDocName);
        bundle.putString("strFileName", strFileName);
        bundle.putString("from", from);
        bundle.putString(AppConstant.INTENT_GROUP_ID, groupid);
        setArguments(bundle);
    }

    /**
     * Reads the values back from the arguments, overwriting what the constructor set, so both
     * creation paths end with the same fields; with no arguments the fields keep their defaults,
     * from and groupid empty and docId null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive onOptionsItemSelected calls from the host's menu.
        setHasOptionsMenu(true);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            docId = mBundle.getString("docId");
            strDocName = mBundle.getString("strDocName");
            strFileName = mBundle.getString("strFileName");
            from = mBundle.getString("from");
            groupid = mBundle.getString(AppConstant.INTENT_GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View viewRoot = inflater.inflate(R.layout.activity_folder_details, container, false);
        // Binding must come before the listener setup below, since every button and layout used
        // next is one of the bound fields.
        ButterKnife.bind(this, viewRoot);
        // ChangeTop needs the host to be HomeActivity; it retitles and recolors the shared toolbar
        // for this folder.
        ChangeTop();
        // The loading footer must exist before any response arrives, because every setup method
        // and every footer-status method uses mLoadingView.
        setupLoadingView();

        // Empties the shared Config.autoCompleteEvent collection each time this view is created.
        Config.autoCompleteEvent.clear();
        // Closes the panel and opens ShareActivity for the row at pos, passing its type as icon,
        // its id as a string and its name; the panel opens only from folder rows, so documentList
        // is the list pos refers to.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                FAB_Status=false;
                textViewBackground1.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra("icon", documentList.get(pos).getDocument_type());
                intent.putExtra("id", "" + documentList.get(pos).getId_document());
                intent.putExtra("name", documentList.get(pos).getDocument_name());
                intent.putExtra("from", "Docs");
                startActivity(intent);
            }
        });

        // Only asks for confirmation; the delete itself runs from the dialog's OK button, which
        // also hides the panel.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAB_Status = false;
                showDeleteDialog(getActivity(), "Delete?",
                        "Are you sure you want to Delete " + documentList.get(pos).getDocument_name() + "?");

                textViewBackground1.setVisibility(View.GONE);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAB_Status = false;
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        // textViewBackground1 is the backdrop shown behind the open panel, so tapping it closes
        // the panel.
        textViewBackground1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAB_Status = false;
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Swipe stays disabled until onItemsLoadComplete re-enables it a second later, so
                // repeated pulls cannot stack requests. Paging is reset and the lists emptied so
                // the page-1 response, sent with isRefresh false, builds a fresh adapter instead
                // of appending to the old one.
                swipeRefreshLayout.setEnabled(false);
                Utils.isRefresh = true;
                currentPage = 1;
                itemCount = 0;
                documentList.clear();
                documentPostList.clear();
                documentGroupPostList.clear();
                callDocumentDetailsListAPI(false, true);
                // Stops the spinner right away rather than when the response arrives; the
                // full-screen loading state from showProgress true covers the wait.
                onItemsLoadComplete();

            }
        });

        // Makes the panel draw above the other children of its parent, including the list.
        sliderView.bringToFront();

        // The panel starts hidden and slides in from the bottom; both listener callbacks are
        // empty, so the backdrop and FAB_Status are driven only by the click handlers.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {

                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // Hidden again explicitly, together with the backdrop, so the screen opens with the panel
        // closed.
        slideUp.hide();
        textViewBackground1.setVisibility(View.GONE);

        // isLoading starts true so the scroll listener treats the arrival of page 1 as a finished
        // load, moving currentPage to 2, before it may request more.
        currentPage = 1;
        isLoading = true;
        itemCount = 0;
        callDocumentDetailsListAPI(false, true);
        return viewRoot;
    }

    /**
     * Handles a tap on a folder row. The row position is stored as a string tag under the key
     * R.string.app_name; a row typed "FO" in any case opens that subfolder as a new instance of
     * this fragment when online, and any other row is opened by its file extension.
     */
    View.OnClickListener onMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FAB_Status = false;

            // Throws if the tag is missing or not a number, so the adapter must tag every row view
            // it hands this listener.
            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (documentList != null) {
                // A position beyond the loaded rows, for example after a refresh has cleared the
                // list, is ignored.
                if (documentList.size() > pos) {
                    if (FAB_Status) {
                        FAB_Status = true;
                    } else {
                        if (documentList.get(pos).getDocument_type().equalsIgnoreCase("FO")){
                            if (Utils.isConnected(getActivity())) {
                                if (mFragmentNavigation != null) {
                                    // The child gets an empty from, so it lists folder contents
                                    // for the tapped id, and it inherits this screen's groupid.
                                    mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment(documentList.get(pos).getId_document() + "",
                                            documentList.get(pos).getDocument_name() + "", documentList.get(pos).getFile_name()+"","",groupid));
                                }
                            } else {
                                Utils.showInternetDialog(getActivity(), "", "");
                            }

                        }else {
                            // Takes the text from the last dot, so report.v2.PDF gives .PDF and
                            // then .pdf after lowercasing; the file name must contain a dot, since
                            // lastIndexOf returns -1 otherwise and substring(-1) throws.
                            String fType = documentList.get(pos).getFile_name().substring(documentList.get(pos).getFile_name().lastIndexOf("."));
                            openFile(fType.toLowerCase(), documentList.get(pos).getDocument_name(), documentList.get(pos).getFile_name());

                        }
                    }
                }
            }
        }
    };
    /**
     * Handles a tap on a group-document row, checking the position and the "FO" type against
     * documentGroupPostList before opening the row.
     */
    View.OnClickListener onMainClickListenerGroupPost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FAB_Status = false;

            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (documentList != null) {
                if (documentGroupPostList.size() > pos) {
                    if (FAB_Status) {
                        FAB_Status = true;
                    } else {
                        if (documentGroupPostList.get(pos).getPostType().equalsIgnoreCase("FO")){
                            if (Utils.isConnected(getActivity())) {
                                if (mFragmentNavigation != null) {
                                    mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment(documentList.get(pos).getId_document() + "",
                                            documentList.get(pos).getDocument_name() + "", documentList.get(pos).getFile_name()+"","",groupid));
                                }
                            } else {
                                Utils.showInternetDialog(getActivity(), "", "");
                            }

                        }else {
                            // Opens by the stored file name but passes the display name, which
                            // becomes the local file name if the document is downloaded.
                            String fType = documentGroupPostList.get(pos).getFileName().substring(documentGroupPostList.get(pos).getFileName().lastIndexOf("."));
                            openFile(fType.toLowerCase(), documentGroupPostList.get(pos).getDisplayFileName(), documentGroupPostList.get(pos).getFileName());

                        }
                    }
                }
            }
        }
    };
    /**
     * Post-document rows have no folder case and no bounds check: every tap goes straight to
     * openFile for the row at the tagged position.
     */
    View.OnClickListener onMainClickListenerPost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

            String fType = documentPostList.get(pos).getFile_name().substring(documentPostList.get(pos).getFile_name().lastIndexOf("."));
            openFile(fType.toLowerCase(), documentPostList.get(pos).getDisplay_file_name(), documentPostList.get(pos).getFile_name());
        }
    };

    /**
     * Toggles the bottom action panel for a folder row. Opening shows the panel and backdrop after
     * a 100 ms delay, records pos, shows Delete only when the row's can_delete is true and always
     * hides Copy; a tap while the panel is open closes it instead.
     */
    View.OnClickListener onOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FAB_Status) {
                FAB_Status = false;
                FAB_Status = false;
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        slideUp.show();
                        textViewBackground1.setVisibility(View.VISIBLE);
                    }
                }, 100);

                pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());

                FAB_Status = true;
                if (documentList.get(pos).getCan_delete()) {
                    canDelete(true);
                } else {
                    canDelete(false);
                }
                canCopy(false);
            }
        }
    };

    /**
     * Chooses how to open a document from its lowercased extension: .jpg, .jpeg and .png open
     * PhotoDisplayActivity with the file value as Path, a null list and position -1, while
     * document and archive types are downloaded and then passed to view with a type key. fo,
     * .numbers, .key, .pps and any unlisted extension do nothing.
     */
    private void openFile(String fType, String doc, String file) {
        Intent intent = new Intent(getActivity(), PhotoDisplayActivity.class);
        Bundle bundle = new Bundle();
        switch (fType) {
            case ".jpg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1); // starting at what position of current ArrayList to play
                bundle.putString("Path", file); // path string
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".jpeg":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1); // starting at what position of current ArrayList to play
                bundle.putString("Path", file); // path string
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case ".png":
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1); // starting at what position of current ArrayList to play
                bundle.putString("Path", file); // path string
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;

            // PDF
            case ".pdf":
                // Exceptions raised while starting the download are printed and dropped, so the
                // user sees no message if it fails here.
                try {
                    download(doc, file, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // DOC
            case ".doc":
                try {
                    download(doc, file, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // .docx uses the same doc key as .doc, so view opens it with the application/msword
            // type.
            case ".docx":
                try {
                    download(doc, file, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // EXCEL
            case ".xls":
                try {
                    download(doc, file, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // .xlsx uses the same xls key as .xls, so view opens it with the
            // application/vnd.ms-excel type.
            case ".xlsx":
                try {
                    download(doc, file, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // PPT
            case ".ppt":
                try {
                    download(doc, file, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // .pptx uses the same ppt key as .ppt, so view opens it with the
            // application/vnd.ms-powerpoint type.
            case ".pptx":
                try {
                    download(doc, file, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // OTHERS
            case ".rtf":
                try {
                    download(doc, file, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".zip":
                try {
                    download(doc, file, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rar":
                try {
                    download(doc, file, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(doc, file, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(doc, file, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".csv":
                try {
                    download(doc, file, "csv");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The key is "page", the spelling view matches to give application/vnd.apple.pages.
            case ".pages":
                try {
                    download(doc, file, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "fo":
                break;

            // These extensions are recognized but neither shown nor downloaded.
            case ".numbers":
                break;
            case ".key":
                break;
            case ".pps":
                break;
        }
    }

    /**
     * Asks for storage permission when needed and returns without downloading while it is not
     * granted, so the user must tap the row again after granting. Arguments go to DownloadFile in
     * the order display name, file value used as the download URL, type key.
     */
    public void download(String doc_name, String file, String type) {
        checksStoragePermission();
        // The permission request above is asynchronous, so on API 23 and above a first attempt
        // without the grant stops here even if the user then allows it.
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new DownloadFile().execute(doc_name, file, type);
    }

    /**
     * Downloads one document off the main thread while a progress dialog shows, then opens it. The
     * dialog is built when the task object is created, so the task must be created while the
     * fragment is attached to its activity.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        private ProgressDialog dialog = new ProgressDialog(getActivity());
        String fileName, type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Document Opening...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // strings holds display name, file URL and type key in that order, as download passes
            // them.
            fileName = strings[0];
            String fileURL = strings[1];
            type = strings[2];
            // Documents are kept in a CKDoc folder at the root of external storage, created on
            // first use.
            File direct = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            if (!direct.exists()) {
                direct.mkdirs();
            }
            // The display name is the local file name; a name that would resolve outside CKDoc
            // gives null and the task ends without downloading, after which view gets null for the
            // same name and returns.
            File file = documentFile(direct, fileName);
            if (file == null) {
                return null;
            }

            // An existing file with the same name is downloaded again, since two documents may
            // share a display name and so the same local file.
            if (!file.exists() || file.length() == 0) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on the worker thread and is reached even if createNewFile failed, since that
            // failure is only printed.
            FileDownloader.downloadFile(fileURL, file);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            view(fileName, type);
        }

    }

    /**
     * Resolves fileName inside folder and returns it only if its canonical path starts with the
     * folder's canonical path plus a separator. For folder /sdcard/CKDoc, "a.pdf" gives
     * /sdcard/CKDoc/a.pdf, while "../a.pdf" resolves to /sdcard/a.pdf and gives null; the trailing
     * separator also keeps a sibling such as /sdcard/CKDoc2/a.pdf from passing, and an IOException
     * gives null.
     */
    private File documentFile(File folder, String fileName) {
        try {
            File file = new File(folder.getAbsolutePath(), fileName);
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
     * Opens a downloaded document from CKDoc with an ACTION_VIEW intent whose MIME type comes from
     * the type key; on API 24 and above the file is exposed as a content Uri through the app's
     * FileProvider authority, and below that as a file Uri.
     */
    public void view(String fileName, String type) {
        File file = documentFile(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), fileName);
        if (file == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {

            // Code for > or >= Nougat

            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);

        } else {

            // Code for < Nougat
            path = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Each key openFile passes has a branch here; an unmatched key would leave the intent with
        // no data or type.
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
            if (Build.VERSION.SDK_INT >= 24) {

                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and
                // the read grant lets the viewer app open the content Uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the type, the downloaded file stays in CKDoc and a
            // toast tells the user so.
            Utils.ToastCustomActivity(getContext(), "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * On API 23 and above, requests WRITE_EXTERNAL_STORAGE through the activity with request code
     * 22, so the result is delivered to the activity's callback. When
     * shouldShowRequestPermissionRationale is true, a dialog is shown first and requests on OK.
     */
    public void checksStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");

                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog, leaving the permission unrequested.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * A fragment that is hidden and shown again does not get onCreateView, so the toolbar is
     * restyled each time this screen becomes visible; the user-visible hint follows the hidden
     * state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the VM for a collection after destruction; the VM may ignore it.
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restyles the host's toolbar for this screen: title from strDocName, logo and down arrow
     * hidden, up navigation on, and a 500 ms color animation of toolbar and status bar from
     * Utils.colorFrom to theme_document. The host must be HomeActivity or the casts throw, and a
     * null strDocName shows as "null" because it is concatenated with an empty string.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("" + strDocName);
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        // setElevation exists from Lollipop on; 15 dp is converted to pixels for the current
        // display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        getActivity().getWindow().setSoftInputMode(16 | 2);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_document));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Any exception on a frame, such as from a null activity after detaching, is
                // printed and the animation goes on to the next frame.
                try {
                    int animatedValue = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar()!=null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(animatedValue);

                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to
                        // take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(animatedValue);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        colorAnimation.start();
    }

    /**
     * Creates the single footer view shared by all three Bookends adapters and the three
     * footer-status methods; clicks on the footer itself are disabled, so retries come only
     * through the label listener set by the footer-status methods.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(getActivity());
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Stops the refresh spinner now and re-enables swipe after 1000 ms, undoing the
     * setEnabled(false) that onRefresh does before reloading.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);

        // Stop refresh animation
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles a group-document page. A positive response_status with rows appends them to
     * documentGroupPostList and, by isRefresh, either builds a new adapter or appends to the
     * current one; an empty page turns the footer into a blank label, ending its spinner. The
     * empty or content view then follows the accumulated list, so an empty page after earlier rows
     * still shows content.
     */
    public Response.Listener<String> successListenerPostGroup = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupSearch9-res", response);
                if (jObj.getInt("response_status") > 0) {
                    // getData may return null, in which case only the empty-view check below runs.
                    ArrayList<GroupDetailsDocumentData> list = ResponseParser.getInstance().getGroupDetailsDocumentList(jObj).getData();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            documentGroupPostList.addAll(list);
                            // isRefresh was stored by the call that sent this request; it is false
                            // for the first page and after any reset, so a new adapter, footer and
                            // scroll listener are built.
                            if (!isRefresh) {
                                setupDocumentFolderPostDetailGroup(list);
                            } else {
                                documentFolderDetailGroupPostAdapter.addItemsToList(list);
                                bookendGroupPostAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setGridFooterStatusGroupPost(" ", false, false);
                        }
                    }
                    setEmptyViewGroupPost(documentGroupPostList);
                } else {
                    // A non-positive response_status leaves the rows and main view unchanged and
                    // only clears the footer.
                    setGridFooterStatusGroupPost("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same handling for post-document pages, using documentPostList, documentPostAdapter and
     * bookendPostAdapter.
     */
    public Response.Listener<String> successListenerPost = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupSearch9-res", response);
                if (jObj.getInt("response_status") > 0) {
                    ArrayList<DocumentFolderDetailPostData> list = ResponseParser.getInstance().getDocumentDetailPostListModel(jObj).getData();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            documentPostList.addAll(list);
                            if (!isRefresh) {
                                setupDocumentFolderPostDetail(list);
                            } else {
                                documentPostAdapter.addItemsToList(list);
                                bookendPostAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setGridFooterStatusPost(" ", false, false);
                        }
                    }
                    setEmptyViewPost(documentPostList);
                } else {
                    setGridFooterStatusPost("", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same handling for folder pages; unlike the other two listeners, a parse failure here also
     * shows the empty view and turns the footer into a retry label.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupSearch8-res", response);
                if (jObj.getInt("response_status") > 0) {
                    ArrayList<DocumentFolderDetailData> list = ResponseParser.getInstance().getDocumentDetailListModel(jObj).getData();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            documentList.addAll(list);
                            if (!isRefresh) {
                                setupGroupNotification(list);
                            } else {
                                documentAdapter.addItemsToList(list);
                                // The wrapper is notified because it, not documentAdapter, is the
                                // adapter set on the RecyclerView.
                                bookendAdapter.notifyDataSetChanged();
                            }
                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            setGridFooterStatus("", false, false);
                        }
                    }
                    setEmptyView(documentList);
                } else {
                    setGridFooterStatus(" ", false, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setEmptyView(documentList);
                setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            }
        }
    };

    /**
     * Builds the folder adapter with the first page, wraps it with the loading footer and installs
     * a fresh scroll listener for paging. The parameter shadows the documentList field, so the
     * adapter receives the response's page list rather than the accumulated field.
     */
    private void setupGroupNotification(ArrayList<DocumentFolderDetailData> documentList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentAdapter = new DocumentFolderDetailAdapter(getActivity(), documentList, onOptionClickListener, onMainClickListener);
        bookendAdapter = new Bookends<>(documentAdapter);
        bookendAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendAdapter);
        // Removes the listener left by an earlier first-page load, so after a refresh only one
        // listener requests pages.
        mRecyclerView.clearOnScrollListeners();

        // we must use a ScrollListener in order to determine when the recycler view is at the last item
        // so we can request more items
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Worked example: page 1 brings 10 rows while itemCount is 0 and isLoading is true.
            // The first scroll sees totalItemCount 10 > 0, so isLoading becomes false, itemCount
            // 10 and currentPage 2. With 6 rows visible, 10 - 6 = 4 <= firstVisibleItem + 3 once
            // firstVisibleItem reaches 1, so page 2 is requested in append mode and isLoading
            // blocks further requests until the count grows.
            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();

            // have to constantly get this value to check how far we've scrolled
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            // if the new count from the list is less than the
            // previous count, the list has shrunk
            if (totalItemCount < itemCount) {
                itemCount = totalItemCount;
                // With an empty list, paging waits until the next page arrives and raises the
                // count.
                if (totalItemCount == 0) isLoading = true;
            }

            // isLoading is initialized as true
            // so on the first page of items the auto loading after reaching bottom won't get triggered;
            // when the current item count is greater than the previous one, the pending page has arrived
            if (isLoading && (totalItemCount > itemCount)) {
                isLoading = false;
                itemCount = totalItemCount;
                currentPage++;
            }

            // !isLoading - first make sure we're not trying to load while an async call is happening,
            // then load once the end of the list is within bufferItemCount items of the visible ones
            if ((!isLoading) && (((totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)))) {

                // Append mode without the full-screen progress; the footer is not switched to its
                // spinner here.
                callDocumentDetailsListAPI(true, false);
                // Stays true until a larger item count arrives; after an empty or failed page it
                // remains true, so scrolling requests nothing more and only the footer retry or a
                // reload can add rows.
                isLoading = true;
            }
            }
        });
    }

    /**
     * Same setup for post documents; the adapter is given only onMainClickListenerPost, with no
     * option listener.
     */
    private void setupDocumentFolderPostDetail(ArrayList<DocumentFolderDetailPostData> documentList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentPostAdapter = new DocumentFolderDetailPostAdapter(getActivity(), documentList, onMainClickListenerPost);
        bookendPostAdapter = new Bookends<>(documentPostAdapter);
        bookendPostAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendPostAdapter);
        // The scroll listener below shares the paging fields with the other two setups; clearing
        // first keeps only one installed.
        mRecyclerView.clearOnScrollListeners();

        // we must use a ScrollListener in order to determine when the recycler view is at the last item
        // so we can request more items
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();

            // have to constantly get this value to check how far we've scrolled
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            // if the new count from the list is less than the
            // previous count, the list has shrunk
            if (totalItemCount < itemCount) {
                itemCount = totalItemCount;
                if (totalItemCount == 0) isLoading = true;
            }

            // isLoading is initialized as true
            // so on the first page of items the auto loading after reaching bottom won't get triggered;
            // when the current item count is greater than the previous one, the pending page has arrived
            if (isLoading && (totalItemCount > itemCount)) {
                isLoading = false;
                itemCount = totalItemCount;
                currentPage++;
            }

            // !isLoading - first make sure we're not trying to load while an async call is happening,
            // then load once the end of the list is within bufferItemCount items of the visible ones
            if ((!isLoading) && (((totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)))) {

                callDocumentDetailsListAPI(true, false);
                isLoading = true;
            }
            }
        });
    }

    /**
     * Same setup for group documents, with onMainClickListenerGroupPost as the only row listener.
     */
    private void setupDocumentFolderPostDetailGroup(ArrayList<GroupDetailsDocumentData> documentList) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        documentFolderDetailGroupPostAdapter = new DocumentFolderDetailGroupPostAdapter(getActivity(), documentList, onMainClickListenerGroupPost);
        bookendGroupPostAdapter = new Bookends<>(documentFolderDetailGroupPostAdapter);
        bookendGroupPostAdapter.addFooter(mLoadingView);
        mRecyclerView.setAdapter(bookendGroupPostAdapter);
        mRecyclerView.clearOnScrollListeners();

        // we must use a ScrollListener in order to determine when the recycler view is at the last item
        // so we can request more items
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();

            // have to constantly get this value to check how far we've scrolled
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            // if the new count from the list is less than the
            // previous count, the list has shrunk
            if (totalItemCount < itemCount) {
                itemCount = totalItemCount;
                if (totalItemCount == 0) isLoading = true;
            }

            // isLoading is initialized as true
            // so on the first page of items the auto loading after reaching bottom won't get triggered;
            // when the current item count is greater than the previous one, the pending page has arrived
            if (isLoading && (totalItemCount > itemCount)) {
                isLoading = false;
                itemCount = totalItemCount;
                currentPage++;
            }

            // !isLoading - first make sure we're not trying to load while an async call is happening,
            // then load once the end of the list is within bufferItemCount items of the visible ones
            if ((!isLoading) && (((totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)))) {

                // Requests the next page for the same groupid, since callDocumentDetailsListAPI
                // routes by docId and from.
                callDocumentDetailsListAPI(true, false);
                isLoading = true;
            }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the button takes no space in the panel when hidden.
     */
    public void canDelete(boolean visible) {
        if (visible) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    public void canCopy(boolean visible) {
        if (visible) {
            btnCopy.setVisibility(View.VISIBLE);
        } else {
            btnCopy.setVisibility(View.GONE);
        }
    }

    /**
     * Sets btnDelete exactly as canDelete does.
     */
    public void fab(boolean visible) {
        if (visible) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Behind the empty view's Refresh button: reloads with full-screen progress and isRefresh
     * false, requesting currentPage as it stands, without resetting paging or clearing the lists.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callDocumentDetailsListAPI(false, true);
        }
    };

    /**
     * Shows the error state with a Refresh button when the accumulated list is null or empty and
     * content otherwise; each state is entered only when not already showing, so repeated calls
     * don't restart it.
     */
    private void setEmptyView(ArrayList<DocumentFolderDetailData> data) {
        if (data == null || data.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mProgressLayout.getResources().getDrawable(R.drawable.ic_comingsoon), "No Documents!", "There are no documents here yet. Please try again.", "Refresh",
                        errorClickListener,
                        Collections.<Integer>emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }
    /**
     * Same rule for the post-document list.
     */
    private void setEmptyViewPost(ArrayList<DocumentFolderDetailPostData> data) {
        if (data == null || data.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mProgressLayout.getResources().getDrawable(R.drawable.ic_comingsoon), "No Documents!", "There are no documents here yet. Please try again.", "Refresh",
                        errorClickListener,
                        Collections.<Integer>emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * Same rule for the group-document list.
     */
    private void setEmptyViewGroupPost(ArrayList<GroupDetailsDocumentData> data) {
        if (data == null || data.isEmpty()) {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(mProgressLayout.getResources().getDrawable(R.drawable.ic_comingsoon), "No Documents!", "There are no documents here yet. Please try again.", "Refresh",
                        errorClickListener,
                        Collections.<Integer>emptyList());
            }
        } else {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * Shows a confirmation from the alert_dialog layout on a transparent window; the title is set
     * but hidden, so only the message shows. OK deletes the row at pos through callDeleteDocAPI,
     * button_try_again just closes, and both hide the panel and backdrop.
     */
    public void showDeleteDialog(Activity activity, String title, CharSequence message) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);
        final android.app.AlertDialog deleteDialog = new android.app.AlertDialog.Builder(activity).create();
        deleteDialog.setView(dialogView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) dialogView.findViewById(R.id.tvtitle)).setText("" + title);
        ((TextView) dialogView.findViewById(R.id.tvtitle)).setVisibility(View.GONE);
        ((TextView) dialogView.findViewById(R.id.tvmsg)).setText("" + message);

        dialogView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is read when OK is tapped, so it must not have changed since the panel was
                // opened.
                callDeleteDocAPI();
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
                deleteDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        deleteDialog.show();
    }

    /**
     * Sets the shared footer to either a spinner or a label showing message. When isFailed,
     * tapping the label shows the spinner if online and requests currentPage again in append mode;
     * otherwise the label's click listener is removed. The isLoading parameter shadows the paging
     * field, which this method leaves untouched.
     */
    private void setGridFooterStatus(String message, boolean isLoading, boolean isFailed) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isFailed) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    // Sent even when offline; callDocumentDetailsListAPI then only shows a toast
                    // and the footer keeps its label.
                    callDocumentDetailsListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // Only the folder adapter is notified; the footer view itself was already changed directly
        // above.
        if (documentAdapter != null)
            documentAdapter.notifyDataSetChanged();
    }

    /**
     * Same as setGridFooterStatus, but notifies documentPostAdapter at the end.
     */
    private void setGridFooterStatusPost(String message, boolean isLoading, boolean isFailed) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isFailed) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callDocumentDetailsListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        if (documentPostAdapter != null)
            documentPostAdapter.notifyDataSetChanged();
    }

    /**
     * Same as setGridFooterStatus, but notifies documentFolderDetailGroupPostAdapter at the end.
     */
    private void setGridFooterStatusGroupPost(String message, boolean isLoading, boolean isFailed) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (isLoading) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isFailed) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    callDocumentDetailsListAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        if (documentFolderDetailGroupPostAdapter != null)
            documentFolderDetailGroupPostAdapter.notifyDataSetChanged();
    }


    /**
     * After a successful delete, reloads the folder from page 1 with full-screen progress after
     * clearing all three lists, so the new response builds a fresh adapter. A non-positive status
     * or a parse error leaves the list as it is and shows nothing.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                Log.e("GroupSearch7-res", response);
                if (jObj.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Your document has been deleted successfully.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                    documentAdapter.notifyDataSetChanged();
                    // Sets the shared Utils.isRefresh flag before the reload, as onRefresh does.
                    Utils.isRefresh = true;
                    currentPage = 1;
                    itemCount = 0;
                    documentList.clear();
                    documentPostList.clear();
                    documentGroupPostList.clear();
                    callDocumentDetailsListAPI(false, true);
                    onItemsLoadComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * This listener is shared by every request, including delete. It updates the empty view of
     * the list being shown and turns the shared footer into a retry label.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The list is chosen by the same docId and from tests as callDocumentDetailsListAPI,
            // so the empty view and retry label belong to the list on screen.
            if (docId != null && docId.equalsIgnoreCase("-1")) {
                if (from != null && from.equalsIgnoreCase("group")) {
                    setEmptyViewGroupPost(documentGroupPostList);
                    setGridFooterStatusGroupPost("Couldn't refresh group...Try Again", false, true);
                } else {
                    setEmptyViewPost(documentPostList);
                    setGridFooterStatusPost("Couldn't refresh group...Try Again", false, true);
                }
            } else {
                setEmptyView(documentList);
                setGridFooterStatus("Couldn't refresh group...Try Again", false, true);
            }
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            // mDialog is dismissed only when it has been set.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };
    /**
     * Sends the id of the folder row at pos together with currentPage; offline, it only shows a
     * toast, while the dialog still closes the panel.
     */
    private void callDeleteDocAPI() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator com = new APICommunicator();
            com.callDeleteDocumentAPI(getActivity(), "" + documentList.get(pos).getId_document(), "" + currentPage, successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }
    /**
     * Call Document Detail Listing API
     */
    private void callDocumentDetailsListAPI(boolean isRefresh, boolean showProgress) {
        // Both flags are kept in fields because the response listeners read isRefresh later to
        // choose between building a new adapter and appending.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;
        // Offline, nothing is requested and the screen is left as it was apart from a toast.
        if (Utils.isConnected(getActivity())) {
            if (showProgress) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }
            APICommunicator com = new APICommunicator();
            // Routing: docId "-1" with from "group" loads that group's documents by groupid, docId
            // "-1" with any other from loads post documents, and any other docId loads that
            // folder; for example docId "42" requests folder 42 at page currentPage.
            if (docId!=null && docId.equalsIgnoreCase("-1")){
                if (from!=null && from.equalsIgnoreCase("group")) {
                    com.callGroupDetailsDocument(getActivity(), groupid, "" + currentPage, successListenerPostGroup, errorLoginListener);
                }else {
                    com.callDocumentDetailPostListAPI(getActivity(), "" + currentPage, successListenerPost, errorLoginListener);
                }
            }else {
                com.callDocumentDetailListAPI(getActivity(), "" + docId, "" + currentPage, successListener, errorLoginListener);
            }
        } else {
            Utils.ToastCustom(getActivity());
        }
    }
}
