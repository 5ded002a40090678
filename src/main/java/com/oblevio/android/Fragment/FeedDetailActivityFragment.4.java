package com.oblevio.android.Fragment;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.android.volley.Response;
import com.bumptech.glide.RequestManager;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.PostDetailCommentAdapter;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;

import gun0912.tedbottompicker.TedBottomPicker;
import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen for one post's comments: a paged comment list with pull-to-refresh, a comment box with an
 * optional picked image, and comment deletion. The suppression silences the lint check on fragment
 * constructors.
 */
@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {

    @Bind(R.id.swipeRefreshLayoutComment)
    SwipeRefreshLayout swipeRefreshLayoutComment;
    @Bind(R.id.rvFeed1)
    RecyclerView rvFeed1;
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;
    @Bind(R.id.btnSend)
    TextView btnSend;
    @Bind(R.id.btnCamera)
    TextView btnCamera;
    private PostDetailCommentAdapter groupListViewAdapter;
    Bookends<PostDetailCommentAdapter> bookendAdapterFeeds;
    private boolean isLoadingPost = true;
    private int currentPage = 1;
    /**
     * itemCountPost is the item count seen when the last page arrived. bufferItemCountPost is how
     * many rows from the end the next page is requested.
     */
    private int visibleItemCountPost, totalItemCountPost, bufferItemCountPost = 3, itemCountPost = 0, firstVisibleItemPost;
    private LoadingView mLoadingView;
    private File addPostFile;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    Uri selectedUri;
    @Bind(R.id.lcI)
    RelativeLayout lcI;
    ArrayList<PostDetailData> postDataList = new ArrayList<>();
    public RequestManager mGlideRequestManager;
    Uri file;
    FeedData feedItem;
    Uri path;

    boolean isRefresh;
    boolean showProgress;
    int position;
    String from = null;
    private ArrayList<FeedData> feedItems = new ArrayList<>();


    /**
     * Stops the spinner at once but re-enables the swipe only after 1000 ms, so a new pull cannot
     * start straight away.
     */
    void onItemsLoadCompleteComment() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayoutComment.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayoutComment.setRefreshing(false);
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When a rationale is due, this only shows a toast and makes no request, so the picker
        // will not open from here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Utils.ToastCustomActivity(getActivity(), "Please allow this permission in App Settings.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
        } else {
            // Request code 1 must match the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request is interrupted, so its length is checked
                // before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setSingleShowButton();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    private void setSingleShowButton() {
        // The picker's peek height is the screen height minus 140 dp. With a 1920 px screen at
        // density 3, 140 dp is 420 px, giving a peek of 1500 px.
        int margin = 140;

        Resources r = getResources();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, r.getDisplayMetrics());

        new TedBottomPicker.Builder(getActivity())
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(final Uri uri) {
                        Log.d("ted", "uri: " + uri);
                        Log.d("ted", "uri.getPath(): " + uri.getPath());
                        // The pick is kept so the picker marks it when reopened. addPostFile is
                        // the file sent with the next comment.
                        selectedUri = uri;
                        File file = null;
                        String fPath = null;
                        try {
                            fPath = Utils.getPath(getActivity(), selectedUri);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        file = new File(fPath);
                        addPostFile = file;
                        lcI.bringToFront();
                        iv_image.bringToFront();
                        iv_image.setVisibility(View.VISIBLE);
                        lcI.setVisibility(View.VISIBLE);
                        // Posted so the image loads and the buttons swap after the views have been
                        // made visible. Send replaces the camera button once an image is chosen.
                        iv_image.post(new Runnable() {
                            @Override
                            public void run() {
                                mGlideRequestManager.load(uri).into(iv_image);
                                lcI.setBackgroundColor(getResources().getColor(R.color.black));
                                btnCamera.setVisibility(View.GONE);
                                btnSend.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                })
                .setSelectedUri(selectedUri)
                .setPeekHeight(height)
                .showTitle(true)
                .setCameraTileBackgroundResId(R.color.black)
                .setGalleryTileBackgroundResId(R.color.black)
                .setTitle("Photo")
                .create()
                .show(getActivity().getSupportFragmentManager());
    }


    private void callPostLikeAPI() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            // position must be a valid index into feedItems.
            apiCommunicator.callPostLikeAPI(getActivity(), "" + feedItems.get(position).getIdPost(), successListenerLike, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }

    }

    public Response.Listener<String> successListenerLike = new Response.Listener<String>() {
        @Override
        public void onResponse(String res) {
            try {
                Log.e("PostLikeAPI-res", res);
                JSONObject objResObject = new JSONObject(res);
                // Only the status is parsed. Malformed JSON is caught and logged.
                int status = objResObject.getInt("response_status");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    String resString = "";

    private void callAddPostComment(String commentDesc) {
        if (Utils.isConnected(getActivity())) {

            String fis = etComment.getText().toString();
            // resString is a field, so it is cleared before each comment.
            resString = "";

            // Rewrite the mention markers of the typed comment into the form the server expects
            if (fis != null && fis.length() > 0) {
                // A single replace pass turns each pair of spaces into one, so four spaces become
                // two, not one.
                fis = fis.replace("  ", " ");
                fis = fis.replace("@**", "@<^~");
                fis = fis.replace("!!", "~^>");
                fis = fis.replace("#", "");
                // Example: "hi @**ann!!12 x" becomes "hi @<^~ann~^>12 x". The middle token splits
                // into "@<^~ann" and "12", is rebuilt as id, then name, then end marker, giving
                // "hi @12<^~ann~^> x".
                String[] fisfis = fis.split(" ");

                for (int i = 0; i < fisfis.length; i++) {
                    String[] values = fisfis[i].split("~\\^>");

                    // A token that ends with the marker has its trailing empty part dropped by
                    // split, so it takes the length 1 branch unchanged.
                    if (values.length > 1) {
                        String replaceFIs = values[0].replace("@", "");
                        String exactFis = "@" + values[1] + replaceFIs + "~^>";
                        // Underscores inside a mention turn into spaces.
                        exactFis = exactFis.replace("_", " ");

                        Log.e("StringString", "" + exactFis);

                        resString = resString + " " + exactFis;
                    } else if (values.length == 1) {

                        String exactFis = values[0];

                        Log.e("StringString", "" + exactFis);

                        resString = resString + " " + exactFis;

                    }

                }

                resString = resString.trim();

                Log.e("StringString", "" + resString);


            }

            APICommunicator apiCommunicator = new APICommunicator();
            // Both the raw commentDesc and the rewritten text are sent, along with any picked
            // image.
            apiCommunicator.callAddPostComment(getActivity(), "" + feedItem.getIdPost(), commentDesc, resString, addPostFile, successListenerComment, errorListener);

            // The box is cleared as soon as the request is queued, not when it succeeds.
            etComment.setText("");
        } else {
            // When offline, this branch only hides the progress bar and shows no toast.
            progressBarrv.setVisibility(View.GONE);
        }

    }


    private void callPostDetailsAPI(boolean isRefresh, boolean showProgress) {
        // The flags are stored in fields. The request itself carries only the post id and
        // currentPage.
        this.isRefresh = isRefresh;
        this.showProgress = showProgress;

        if (Utils.isConnected(getActivity())) {

            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);
            APICommunicator communicator = new APICommunicator();
            communicator.callPostDetailsAPI(getActivity(), "" + feedItem.getIdPost(), "" + currentPage, successListener, errorListener);


        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    private void setEmptyView(ArrayList<PostDetailData> list) {

        if (list != null) {
            list.isEmpty();
        }
    }

    private void setupLoadingView() {
        mLoadingView = new LoadingView(getActivity());
        // Clearing the listeners keeps taps on the footer row from doing anything.
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    private void setGridFooterStatus(String mLabel, boolean showProgress, boolean retry) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);

        if (showProgress) {

            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(mLabel);
        }

        // Retry requests the page again even when offline. The label only swaps to the spinner
        // when a connection exists.
        if (retry) {
            txtLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(getActivity())) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }

                    callPostDetailsAPI(true, false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }

        // Refreshes the list so the footer change shows.
        if (groupListViewAdapter != null) {

            groupListViewAdapter.notifyDataSetChanged();
        }
    }

    private void setupGroup(final ArrayList<PostDetailData> mFeedList, String severTime) {
        final LinearLayoutManager linearLayoutManagerPost = new LinearLayoutManager(
                getActivity());
        rvFeed1.setLayoutManager(linearLayoutManagerPost);
        progressBarrv.setVisibility(View.GONE);

        groupListViewAdapter = new PostDetailCommentAdapter(
                getActivity(), mFeedList, "" + severTime, "",itemClickListenerDelete,itemClickListenerReportComment);

        bookendAdapterFeeds = new Bookends<PostDetailCommentAdapter>(groupListViewAdapter);

        rvFeed1.setAdapter(bookendAdapterFeeds);

        rvFeed1.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(final RecyclerView view, int dx, int dy) {

                rvFeed1.setNestedScrollingEnabled(false);
                visibleItemCountPost = linearLayoutManagerPost.getChildCount();
                totalItemCountPost = linearLayoutManagerPost.getItemCount();
                firstVisibleItemPost = linearLayoutManagerPost.findFirstVisibleItemPosition();

                // Nothing is done until rows are laid out.
                if (visibleItemCountPost != 0) {

                    // If the list shrank, the baseline follows it down. An empty list counts as
                    // loading, so the next growth is read as a page arriving.
                    if (totalItemCountPost < itemCountPost) {
                        itemCountPost = totalItemCountPost;

                        if (totalItemCountPost == 0) {
                            isLoadingPost = true;
                        }
                    }

                    // Growth past the baseline means a page arrived. isLoadingPost starts true and
                    // itemCountPost 0, so the first scroll over loaded rows moves currentPage from
                    // 1 to 2 without a request.
                    if (isLoadingPost && totalItemCountPost > itemCountPost) {
                        isLoadingPost = false;
                        itemCountPost = totalItemCountPost;
                        currentPage++;
                    }

                    // Loads the next page when few rows are left. With 20 items, 5 visible and the
                    // first at 12: 20-5=15 <= 12+3=15, so it loads. isLoadingPost then blocks
                    // repeats until the count grows.
                    if (!isLoadingPost
                            && (totalItemCountPost - visibleItemCountPost) <= (firstVisibleItemPost + bufferItemCountPost)) {
                        callPostDetailsAPI(true, false);
                        isLoadingPost = true;
                    }
                }
            }
        });
    }

    View.OnClickListener itemClickListenerReportComment = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    public void showDialog(final int pos1, String title, String msg) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View view = factory.inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(getActivity()).create();
        deleteDialog.setView(view);
        // A transparent background lets the layout's own shape show.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_title = (TextView) view.findViewById(R.id.tvtitle);
        tv_title.setText("" + title);
        tv_title.setVisibility(View.GONE);
        TextView tv_msg = (TextView) view.findViewById(R.id.tvmsg);
        tv_msg.setText("" + msg);

        TextView button_ok = (TextView) view.findViewById(R.id.button_ok);
        button_ok.setText("Delete");
        // pos1 must be a valid index into postDataList when Delete is tapped.
        view.findViewById(R.id.button_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCommentDeleteAPI(postDataList.get(pos1).getIdcomment());
                        deleteDialog.dismiss();
                    }
                });

        // The second button only closes the dialog.
        view.findViewById(R.id.button_try_again).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
        deleteDialog.show();
    }

    private void callCommentDeleteAPI(int commentId) {
        if (Utils.isConnected(getActivity())) {
            progressBarrv.bringToFront();
            progressBarrv.setVisibility(View.VISIBLE);

            APICommunicator communicator = new APICommunicator();
            communicator.callCommentDeleteAPI(getActivity(), "" + commentId, successListenerDeleteComment, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Method to set Icon of the report based on its file extension
     *
     * @param imageView - ImageView
     * @param icon      - String
     */
    private void setDocIcon(ImageView imageView, String icon) {
        switch (icon) {
            case ".txt":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".doc":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".docx":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".zip":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".pages":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".key":
                imageView.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                imageView.setImageResource(R.drawable.pdf);
                break;
            case ".wp":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".xls":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".csv":
                imageView.setImageResource(R.drawable.csv);
                break;
            case ".jpg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                // PNG files share the JPEG icon.
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".pps":
                // .pps files use the PDF icon.
                imageView.setImageResource(R.drawable.pdf);
                break;

        }
    }


}
