/*
 * Shows a paged list of the user's other notifications and turns a tap on a row into navigation.
 * callNotificationOtherListAPI requests page currentPage; successListener appends it to otherList
 * and either builds the adapter and scroll pager or extends the existing adapter, and scrolling
 * near the end requests the next page. onMainClickListener dispatches on the tapped row's
 * notification type to profile, event, document, group, quiz, post or poll screens, or downloads a
 * document through DownloadFile and opens it with an ACTION_VIEW intent. Row tags index otherList,
 * pos carries the tapped index into the post and poll requests, and mDialog from onActivityCreated
 * must exist before any tap.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.support.v7.app.AlertDialog;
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
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.NotificationOtherAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.NotificationOtherData;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class NotificationOtherFragment extends BaseFragment {

    /**
     * Every notification loaded so far, in page order. The integer tag under R.string.app_name on
     * each row view is an index into this list, so it must stay aligned with the rows the adapter
     * shows; each full reload clears it before requesting page 1.
     */
    ArrayList<NotificationOtherData>otherList =new ArrayList<>();
    /**
     * Holds the single post fetched for a tapped notification; callFeedListAPI and callPollDetail
     * clear it before requesting, and successListenerFeed adds the parsed post and passes the
     * whole list to FeedDetailActivityFragment at position 0.
     */
    ArrayList<FeedData>feedList =new ArrayList<>();
    /**
     * Poll counterpart of feedList; successListenerPoll clears it and adds the one parsed poll
     * before handing it on.
     */
    ArrayList<PollsAllData>polldetaillist =new ArrayList<>();
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    /**
     * Created with the adapter in setupGroupNotification, so it is null until the first non-empty
     * page arrives; the scroll listener reads child count, item count and first visible position
     * from it.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Field named like its class; uses of NotificationOtherAdapter as a value below mean this
     * field. It stays null until the first non-empty page, which is why setGridFooterStatus checks
     * it before notifying.
     */
    private NotificationOtherAdapter NotificationOtherAdapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scroll snapshots refreshed on every onScrolled call; the reload paths zero totalItemCount so
     * the pager starts from a clean baseline.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Index of the row last tapped in onMainClickListener; callFeedListAPI and callPollDetail read
     * it instead of taking a parameter, so they are only meaningful after a tap has set it.
     */
    private int pos;
    private MyPreferences mPreferences;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    /**
     * Footer view appended after the rows by bookendAdapter; setGridFooterStatus switches it
     * between a spinner and a label.
     */
    private LoadingView mLoadingView;
    /**
     * How close to the end the pager fires: the next page is requested once the item count minus
     * the visible count is at most firstVisibleItem plus 3. With 20 items, 8 visible and the first
     * visible at 10, 20 - 8 = 12 is not above 10 + 3 = 13, so a request starts.
     */
    private int bufferItemCount = 3;
    /**
     * Page number sent with each list request; the scroll listener increments it when the item
     * count grows after a load, not the response listener, and each reload path sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Item count recorded when the last page's rows appeared; growth beyond it marks a page as
     * loaded.
     */
    private int itemCount = 0;
    /**
     * True while a page is expected; it starts true so the first growth in item count is counted
     * as a completed load rather than triggering another request.
     */
    private boolean isLoading = true;
    /**
     * Copy of the isRefreshing argument of the last list request: true means append the page to
     * the existing adapter, false means build a new adapter from the page.
     */
    boolean isRefresh;
    boolean showProgress;
    private View mRootView;
    /**
     * Shown at the start of every row tap and dismissed by the branch that navigates, by the post
     * and poll listeners, or by errorLoginListener.
     */
    ProgressDialog mDialog;
    private Context mContext;
    /**
     * Wraps the adapter so mLoadingView can sit as a footer; appended pages notify this wrapper so
     * its positions include the footer.
     */
    Bookends<NotificationOtherAdapter> bookendAdapter;
    /**
     * Opens the tapped user's profile: the row index comes from the view tag, anonymous
     * notifications are ignored, and the user id is written to the static
     * Config.selectedUserProfileId before UserProfileSubFragment is pushed with "-1".
     */
    View.OnClickListener onProfileClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tag that is not an integer throws NumberFormatException here, which this listener
            // does not catch.
            final int p =Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            // Guards a stale tag after the list was cleared by a reload; an index equal to the
            // size is already out of range.
            if (otherList==null || otherList.size()<=p){ return; }
            boolean isAnnonymous =  otherList.get(p).getIs_annonymous_user();
            if (!isAnnonymous){
                Config.selectedUserProfileId  = otherList.get(p).getId_user();
                if (Utils.isConnected(getActivity())) {
                    if (mFragmentNavigation!=null){
                        mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                    }
                }else{
                    Utils.showInternetDialog(getActivity(),"","");
                }
            }
        }
    };
    View.OnClickListener onNotiImageClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * Dispatches a row tap by notification type. mDialog is shown first; branches that navigate at
     * once dismiss it just before pushing, branches that start a post or poll request leave it for
     * the response listeners, and unmatched types dismiss it at the end. The checks form an
     * ordered else-if chain, partly with contains, so a type goes to the first check that matches;
     * quiz_not_available_on_mobile must stay above quiz_available_on_mobile because it contains
     * that text.
     */
    View.OnClickListener onMainClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                mDialog.show();
                // Stored in the field, not a local, because callFeedListAPI and callPollDetail
                // read the tapped index from pos.
                pos =Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                if (otherList!=null && otherList.size()>pos){
                    String mNoti_Tye =otherList.get(pos).getNotification_type();
                    // Post notifications: document posts (type D) open the attached file directly,
                    // anything else fetches the post and shows it in FeedDetailActivityFragment.
                    if (mNoti_Tye!=null && (mNoti_Tye.equalsIgnoreCase("new_group_post")
                            || mNoti_Tye.equalsIgnoreCase("comment_on_post") || mNoti_Tye.equalsIgnoreCase("like_on_post"))){
                        mDialog.dismiss();
                        if (otherList.get(pos).getPost_type()!=null && otherList.get(pos).
                                getPost_type().equalsIgnoreCase("D")){ //D = document
                            String mImageNameOg = otherList.get(pos).getDisplay_file_name();
                            try {
                                // The extension keeps its dot, so "Notes.PDF" gives ".PDF",
                                // lowercased to ".pdf" to match openFile's cases. A name without a
                                // dot makes lastIndexOf return -1 and substring throw, which the
                                // catch below swallows, so nothing opens and no view is recorded.
                                String mType = mImageNameOg.substring(mImageNameOg.lastIndexOf("."));
                                openFile(mType.toLowerCase(), mImageNameOg, otherList.get(pos).getOg_file_name());
                                // Records a view of the post once the file has been handed to
                                // openFile.
                                callFeedView(otherList.get(pos).getId_post());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                callFeedListAPI();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("edit_event")){ //event open
                        // For a pattern containing U_E the entity ids are joined by underscores
                        // and the second part is passed to PlannerDetailActivityFragment, e.g.
                        // "12_345" gives "345".
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_E")){
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            String mTitle = otherList.get(pos).getnotification_text().substring(otherList.get(pos).getnotification_text().indexOf("event://") + 8, otherList.get(pos).getnotification_text().indexOf("|]"));
                            try {
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new PlannerDetailActivityFragment("notification", "", "", "", "",""+mArr[1], "", "", "", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("user_follow")){ //user_follow
                        // Re-reads the tag into a local that shadows the pos field with the same
                        // value.
                        final int pos =Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
                        if (otherList!=null && otherList.size()>pos){
                            if (Utils.isConnected(getActivity())) {
                                    Config.selectedUserProfileId  = otherList.get(pos).getId_user();
                                if (mFragmentNavigation!=null){
                                    mDialog.dismiss();
                                    mFragmentNavigation.pushFragment(new UserProfileSubFragment("-1"));
                                }
                            }else{
                                Utils.showInternetDialog(getActivity(),"","");
                            }
                        }

                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("new_group_document")){ //new_group_document & document view
                        // U_G_D has to be tested before G_D, because any pattern containing U_G_D
                        // also contains G_D and would otherwise take the branch with shifted
                        // indexes. Here the third id goes to the document calls and the second id
                        // is passed last to DocumentDetailActivityFragment; for "5_17_240" that is
                        // 240 and 17.
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_G_D")){
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            // Text containing document_url links the file itself, so it is opened
                            // and a view recorded; other texts open the document detail screen.
                            if (otherList.get(pos).getnotification_text().contains("document_url")){
                                String mImageNameOg = otherList.get(pos).getDisplay_file_name();
                                try {
                                    String mType = mImageNameOg.substring(mImageNameOg.lastIndexOf("."));
                                    openFile(mType.toLowerCase(), mImageNameOg, otherList.get(pos).getFile_name());
                                    callFeedView( mArr[2] );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                String mTitle = otherList.get(pos).getDisplay_file_name();
                                if (Utils.isConnected(getActivity())){
                                    if (mFragmentNavigation!=null){
                                        mDialog.dismiss();
                                        mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment( "" + mArr[2], "" + mTitle,"","", "" + mArr[1]));
                                    }
                                }else{
                                    Utils.showInternetDialog(getActivity(),"","");
                                }
                            }
                        }else if (otherList.get(pos).getEntity_type_pattern().contains("G_D")){
                                String[] mArr = otherList.get(pos).getId_entites().split("_");
                            if (otherList.get(pos).getnotification_text().contains("document_url")){
                                String mImageNameOg = otherList.get(pos).getDisplay_file_name();
                                try {
                                    String mType = mImageNameOg.substring(mImageNameOg.lastIndexOf("."));
                                    openFile(mType.toLowerCase(), mImageNameOg, otherList.get(pos).getFile_name());
                                    callFeedView( mArr[1] );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                String mTitle = otherList.get(pos).getDisplay_file_name();
                                if (Utils.isConnected(getActivity())) {
                                    if (mFragmentNavigation != null) {
                                        mDialog.dismiss();
                                        mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment(""+mArr[1], "" + mTitle,"", "","" + mArr[0]));
                                    }
                                }
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("new_user_document")){ //new_user_document & document view
                        // U_D rows pass the second id to callFeedView or
                        // DocumentDetailActivityFragment and leave the last detail argument empty.
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_D")){
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            if (otherList.get(pos).getnotification_text().contains("document_url")){
                                String mImageNameOg = otherList.get(pos).getDisplay_file_name();
                                try {
                                    String mType = mImageNameOg.substring(mImageNameOg.lastIndexOf("."));
                                    openFile(mType.toLowerCase(), mImageNameOg, otherList.get(pos).getFile_name());
                                    callFeedView( mArr[1] );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                String mTitle = otherList.get(pos).getDisplay_file_name();
                                if (Utils.isConnected(getActivity())) {
                                    if (mFragmentNavigation != null) {
                                        mDialog.dismiss();
                                        mFragmentNavigation.pushFragment(new DocumentDetailActivityFragment(""+mArr[1], "" + mTitle,"", "",""));
                                    }
                                }
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("commented_on_post")){ //open this post in feed page
                        try {
                            callFeedListAPI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("edit_group_post")){ //open this post in feed page
                        try {
                            callFeedListAPI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("edit_post_comment")){ //open this post in feed page
                        try {
                            callFeedListAPI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.equalsIgnoreCase("new_group_admin")){
                        if (mFragmentNavigation!=null) {
                            try {
                                mDialog.dismiss();
                                String mId = otherList.get(pos).getnotification_text().substring(otherList.get(pos).getnotification_text().indexOf("group://") + 8, otherList.get(pos).getnotification_text().indexOf("|]"));
                                String mTitle = otherList.get(pos).getnotification_text().substring(otherList.get(pos).getnotification_text().indexOf("|-|") + 3, otherList.get(pos).getnotification_text().indexOf("'><"));
                                mFragmentNavigation.pushFragment(new GroupsDetailsFragment(mTitle + "", "Course Group", mId, "admin", -1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("group_quiz")){ //group_quiz new entry
                        String mQuizId ="";
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_Q_G")) {
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            mQuizId = mArr[1];
                        }
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("notification","", "" + mQuizId, "","", "", "","", "","" ,"","",""));
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("notification_alert_quiz_end")){ //end quiz
                        String mQuizId ="";
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_Q_G")) {
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            mQuizId = mArr[1];
                        }
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("notification","", "" + mQuizId, "","", "", "","", "","" ,"","",""));
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("notification_alert_quiz_start")){ //start quiz
                        String mQuizId ="";
                        if (otherList.get(pos).getEntity_type_pattern().contains("U_Q_G")) {
                            String[] mArr = otherList.get(pos).getId_entites().split("_");
                            mQuizId = mArr[1];
                        }
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("notification","", "" + mQuizId, "","", "", "","", "","" ,"","",""));
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("quiz_not_available_on_mobile")){
                        // nothing to open, the progress dialog stays as it is
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("quiz_available_on_mobile")){
                        String mQuizId ="";
                        try {
                            String mURL=otherList.get(pos).getnotification_text();
                            mQuizId = mURL.substring(mURL.indexOf("quiz://") + 7, mURL.indexOf("'><"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new QuizDetailActivityFragment("notification","", "" + mQuizId, "","", "", "","", "","" ,"","",""));
                            }
                        }
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("cancel")){
                        mDialog.dismiss();
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("tag_post")){ //tag_post
                        callFeedListAPI();
                    }else if (mNoti_Tye!=null && mNoti_Tye.contains("tag_comment_post")){ //tag_comment_post
                        callFeedListAPI();

                    }else if (mNoti_Tye!=null && (mNoti_Tye.contains("new_group_poll") || mNoti_Tye.contains("reopen_group_poll"))){ //new_group_poll, reopen_group_poll
                        // Poll notifications fetch the poll; successListenerPoll or
                        // errorLoginListener closes the dialog.
                        callPollDetail();
                    }else{
                        // Types matched by no branch only close the dialog.
                        mDialog.dismiss();
                    }
                }
                // Runs after every handled tap and makes the home tab bar visible again; the cast
                // fails when the host is not HomeActivity and the failure is only printed.
                try {
                    ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the post-detail reply for callFeedListAPI. A positive response_status parses one
     * FeedData, appends it to feedList (cleared when the request was made) and, if still online,
     * pushes FeedDetailActivityFragment in feed mode with the list and position 0; any other
     * status closes the dialog and toasts errors.post_detail from the reply.
     */
    public Response.Listener<String> successListenerFeed =new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                Log.e("FeedList-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    FeedData mData=ResponseParser.getInstance().getFeedNotificationList(jsonObject);
                    if (mData!=null){
                        feedList.add(mData);
                        Bundle b = new Bundle();
                        int mPos=0;
                        b.putInt("Position", mPos);
                        b.putSerializable("ARRAYLIST", feedList) ;
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new FeedDetailActivityFragment(b, "feed"));
                            }
                        }
                    }

                } else {
                    mDialog.dismiss();
                    Utils.ToastCustomActivity(mContext, "" + jsonObject.getJSONObject("errors").getString("post_detail"), R.drawable.info, getResources().getColor(R.color.theme_blue));

                }

            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };

    /**
     * Poll twin of successListenerFeed: it empties polldetaillist itself before adding the parsed
     * poll, and pushes FeedDetailActivityFragment in poll mode.
     */
    public Response.Listener<String> successListenerPoll =new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                Log.e("FeedList-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    PollsAllData mData=ResponseParser.getInstance().getPollNotificationList(jsonObject);
                    polldetaillist.clear();
                    if (mData!=null){
                        polldetaillist.add(mData);
                        Bundle b = new Bundle();
                        int mPos=0;
                        b.putInt("Position", mPos);
                        b.putSerializable("ARRAYLIST", polldetaillist) ;
                        if (Utils.isConnected(mContext)) {
                            if (mFragmentNavigation!=null){
                                mDialog.dismiss();
                                mFragmentNavigation.pushFragment(new FeedDetailActivityFragment(b, "poll"));
                            }
                        }
                    }

                } else {
                    mDialog.dismiss();
                    Utils.ToastCustomActivity(mContext, "" + jsonObject.getJSONObject("errors").getString("post_detail"), R.drawable.info, getResources().getColor(R.color.theme_blue));

                }

            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };

    /**
     * Refresh button of the empty view: requests currentPage again in rebuild mode with the
     * loading view, without resetting otherList or the paging counters.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            callNotificationOtherListAPI(false,true);
        }
    };

    /**
     * Handles a page of the notification list. A status above 0 with a non-empty page appends to
     * otherList and either builds the adapter (rebuild mode) or appends to it; an empty page
     * clears the footer label and makes it inert; a null list shows the empty view. Status 0
     * starts auto-login, whose reply reloads page 1; other statuses clear the footer.
     */
    public Response.Listener<String> successListener =new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                // Hidden before parsing so a malformed reply does not leave the centre spinner
                // showing.
                progressBarCenter.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);
                Log.e("NotificationOther-res", response);
                if (jsonObject.getInt("response_status") > 0) {
                    ArrayList<NotificationOtherData> list=ResponseParser.getInstance().getNotificationOtherList(jsonObject).getData();
                    if (list!=null) {
                        if (!list.isEmpty()){
                            otherList.addAll(list);
                            if (!isRefresh) {
                                setupGroupNotification(list);
                            }else {
                                NotificationOtherAdapter.addItemsToList(list);
                                bookendAdapter.notifyDataSetChanged();
                            }
                            // Switches the main layout from its loading or error state to the list
                            // once rows exist.
                            if (!mProgressLayout.isContent()){
                                mProgressLayout.showContent();
                            }
                        }else{
                            // An empty page marks the end of the list: since the scroll listener
                            // set isLoading before requesting and the count no longer grows, no
                            // further page is requested by scrolling.
                            setGridFooterStatus("", false, false);
                        }
                    }else{
                        setEmptyView(otherList);
                    }

                } else {
                    if (jsonObject.getInt("response_status") == 0) {
                        //login again
                        callAutoLoginAPI();
                    }else{
                        setGridFooterStatus("", false, false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarCenter.setVisibility(View.GONE);
            // This listener is shared by the list, post, poll and view requests. Any of their
            // failures resets the empty view and leaves a tappable retry in the footer; an
            // authentication failure also starts auto-login.
            setEmptyView(otherList);
            setGridFooterStatus("Couldn't load any Notifications...Try Again", false, true);
            if (error instanceof AuthFailureError) {
                callAutoLoginAPI();
            }
            if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError)
                    && !(error instanceof AuthFailureError) && !(error instanceof ParseError)
                    && !(error instanceof NoConnectionError)) {
                boolean isTimeout = error instanceof TimeoutError;
            }
            // mDialog exists only after onActivityCreated, hence the check; this listener also
            // serves list requests made without any tap.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * Request code sent with the storage permission request; because the request goes through
     * getActivity(), the result is delivered to the host activity.
     */
    int PICKFILE_REQUEST_CODE =22;
    /**
     * Asks for WRITE_EXTERNAL_STORAGE on API 23 and above when it is not yet granted; below 23 the
     * permission is granted at install and nothing happens. The request is asynchronous, so the
     * caller still finds the permission missing right after this returns.
     */
    public void checksStoragePermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");

                // shouldShowRequestPermissionRationale is true after an earlier denial. In that
                // case a dialog offers to ask again on OK.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PICKFILE_REQUEST_CODE);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PICKFILE_REQUEST_CODE);
            }
        }
    }

    /**
     * Downloads one document into the CKDoc folder of external storage on a background thread and
     * then opens it. execute takes the file name, URL and viewer type; onPreExecute and
     * onPostExecute run on the UI thread, showing a progress dialog around the download and then
     * calling view with the same name and type.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * Built from mContext when the task object is created, so the task has to be created after
         * onActivityCreated set the context.
         */
        private ProgressDialog dialog = new ProgressDialog(mContext);
        String fileName,type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Document Opening...");
            dialog.show();
        }


        @Override
        protected Void doInBackground(String... strings) {
            // file name, url, type
            fileName = strings[0];
            String fileUrl=strings[1];
            type=strings[2];
            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            if(!folder.exists()){
                folder.mkdirs();
            }
            File pdfFile;
            try {
                // fileInFolder returns null for a name that resolves outside CKDoc, such as
                // "../a.pdf", and the download is skipped; onPostExecute still runs and view
                // rejects the same name.
                pdfFile = fileInFolder(folder, fileName);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (pdfFile == null) {
                return null;
            }
            // A missing or zero-length file is created before the download writes into it; a
            // failure here is printed and the download is still attempted.
            if(!pdfFile.exists() || pdfFile.length() == 0) {
                try {
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Fetched on every open, since another document may share the name.
            FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Runs whether or not the download succeeded; view works from the file name and type
            // only.
            view(fileName,type);

        }
    }
    /**
     * Starts a download only when storage can be written: on API 23 and above without the grant it
     * asks for it and returns, so the user has to tap again after granting.
     */
    public void download(String mTitle, String mUrl, String type){
        checksStoragePermission();
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        new DownloadFile().execute(mTitle,mUrl,type);
    }
    /**
     * Uri of the file last opened by view.
     */
    Uri path;
    /**
     * Returns the file for name inside folder, or null when its canonical path, with .. and
     * symbolic links resolved, leaves the folder. The base keeps a trailing separator so a sibling
     * such as CKDocX/a.pdf is not accepted for folder CKDoc. Throws IOException when a canonical
     * path cannot be resolved.
     */
    private static File fileInFolder(File folder, String name) throws IOException {
        File file = new File(folder, name);
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base) ? file : null;
    }
    public void view(String mTitle, String type){
        File pdfFile;//File path
        try {
            pdfFile = fileInFolder(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), mTitle);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (pdfFile == null) {
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", pdfFile);
        }else{
             path = Uri.fromFile(pdfFile);
        }
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        if (type.equalsIgnoreCase("doc")) {
            pdfIntent.setDataAndType(path, "application/msword");
        }else if (type.equalsIgnoreCase("pdf")) {
            pdfIntent.setDataAndType(path, "application/pdf");
        }else if (type.equalsIgnoreCase("xls")) {
            pdfIntent.setDataAndType(path, "application/vnd.ms-excel");
        }else if (type.equalsIgnoreCase("page")) {
            pdfIntent.setDataAndType(path, "application/vnd.apple.pages");
        }else if (type.equalsIgnoreCase("rtf")) {
            pdfIntent.setDataAndType(path, "application/rtf");
        }else if (type.equalsIgnoreCase("txt")) {
            pdfIntent.setDataAndType(path, "text/plain");
        }else if (type.equalsIgnoreCase("csv")) {
            pdfIntent.setDataAndType(path, "text/csv");
        }else if (type.equalsIgnoreCase("wp")) {
            pdfIntent.setDataAndType(path, "application/vnd.wordperfect");
        }else if (type.equalsIgnoreCase("ppt")) {
            pdfIntent.setDataAndType(path, "application/vnd.ms-powerpoint");
        }else if (type.equalsIgnoreCase("pdf")) {
            pdfIntent.setDataAndType(path, "application/pdf");
        }else if (type.equalsIgnoreCase("zip")) {
            pdfIntent.setDataAndType(path, "application/zip");
        }else if (type.equalsIgnoreCase("rar")) {
            pdfIntent.setDataAndType(path, "application/x-rar-compressed");
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(pdfIntent);
        }  catch(ActivityNotFoundException e){
            Utils.ToastCustomActivity(mContext,"No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        currentPage =1;
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.sub_fragment_group, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Prepares per-view state: progress dialog, context, preferences, footer view, cleared list
     * and paging counters, the pull-to-refresh handler and the connectivity receiver. No page is
     * requested here; in this class loads start from pull-to-refresh, the connectivity receiver,
     * the retry buttons, the auto-login reply and the pager.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created with getContext() before mContext is set; every row tap relies on it existing.
        mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("Please wait...");
        mContext =getActivity();
        Config.arr.clear();
        // setupLoadingView builds its view from mContext, so it must follow the assignment above.
        setupLoadingView();
        otherList.clear();
        currentPage = 1;
        mPreferences=new MyPreferences(getActivity());
        itemCount = 0;
        totalItemCount = 0;
        // A pull resets the list and paging to page 1, requests it in rebuild mode, and resets the
        // shared notification counter and tab icon. Swiping stays disabled until
        // onItemsLoadComplete re-enables it a second later.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);
                itemCount = 0;
                totalItemCount = 0;
                isLoading = true;
                otherList.clear();
                currentPage =1;
                callNotificationOtherListAPI(false,true);
                // Called right after the request is queued, not after the reply, so the refresh
                // animation stops at once.
                onItemsLoadComplete();
                Config.arr.clear();
                Config.notificationCounter = 0;
                Utils.setTabNotificationIcon();
            }
        });
        // register broadcast for connectivity
        try {
            Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops the refresh animation at once and re-enables swiping 1000 ms later, so new pulls are
     * ignored during that second.
     */
    void onItemsLoadComplete (){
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
     * Builds the footer shown under the rows; click and long-click on the footer itself are
     * cleared, leaving the label's listener from setGridFooterStatus as the only tap target.
     */
    private void setupLoadingView() {
        mLoadingView = new LoadingView(mContext);
        mLoadingView.setOnClickListener(null);
        mLoadingView.setOnLongClickListener(null);
        mLoadingView.setLongClickable(false);
    }

    /**
     * Installs a fresh layout manager, adapter, footer wrapper and scroll listener. The listener
     * treats growth of the item count as a finished load: it records the count, increments
     * currentPage and clears isLoading, then requests the next page in append mode once the end is
     * within bufferItemCount rows. Each call adds one more scroll listener to the same
     * RecyclerView.
     */
    private void setupGroupNotification(ArrayList<NotificationOtherData> list) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        setNoInternetEmptyViewBlank();
        try {
            NotificationOtherAdapter = new NotificationOtherAdapter(mContext, list, onProfileClickListener, onMainClickListener, onNotiImageClickListener);
            bookendAdapter= new Bookends<>(NotificationOtherAdapter);
            bookendAdapter.addFooter(mLoadingView);
            mRecyclerView.setAdapter(bookendAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A shrinking count, as after a reload, resets the baseline; a count of zero
                    // also re-arms isLoading so the next rows count as a load.
                    if (totalItemCount < itemCount) {
                        itemCount = totalItemCount;
                        if (totalItemCount == 0) { isLoading = true;
                        }
                    }
                    // Example: 10 rows plus the footer make 11 items; with itemCount 0 this
                    // records 11, raises currentPage from 1 to 2 and allows the next request.
                    if (isLoading && totalItemCount > itemCount) { isLoading = false;
                        itemCount = totalItemCount;
                        currentPage += 1;
                    }
                    // isLoading is set right after requesting so further scrolling does not fire
                    // the same page again before its rows arrive.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                        callNotificationOtherListAPI(true,false);
                        isLoading = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callFeedListAPI() {
        try {
            if (Utils.isConnected(mContext)) {
                feedList.clear();
                APICommunicator mApiCommunicator = new APICommunicator();
                try {
                    String mURL=otherList.get(pos).getnotification_text();
                    String mId = mURL.substring(mURL.indexOf("post://") + 7, mURL.indexOf("'>"));
                    mApiCommunicator.callPostDetailsAPI(mContext, "" + mId, "1", successListenerFeed, errorLoginListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                }


            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }
    /**
     * Fetches the poll named by the second underscore-separated entity id of the row at pos, e.g.
     * "9_77" gives 77, with successListenerPoll and errorLoginListener as callbacks; a missing
     * part throws and is only printed. It clears feedList, while successListenerPoll clears
     * polldetaillist itself.
     */
    private void callPollDetail() {
        try {
            if (Utils.isConnected(mContext)) {
                feedList.clear();
                APICommunicator mApiCommunicator = new APICommunicator();
                mApiCommunicator.callPollDetailsAPI(mContext, "" + otherList.get(pos).getId_entites().split("_")[1], "1", successListenerPoll, errorLoginListener);
            } else {
                Utils.ToastCustom(mContext);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    //To setup the state of the FullView to display an error message indicating that there is no data being shown.
    private void setEmptyView(ArrayList<NotificationOtherData> list) {
        if (list == null || list.isEmpty()) {
            // Skips the call when the error view is already up, so repeated failures do not redraw
            // it.
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(getResources().getDrawable(R.drawable.noti_nodata), "You have no further notifications."
                        , "", "Refresh", errorClickListener, Collections.emptyList());

            }
        } else {
            if (!mProgressLayout.isContent()){
                mProgressLayout.showContent();
            }
        }
    }

    /**
     * Sets the footer to a spinner or to the label str. With clickable true, a tap on the label
     * shows the spinner when online and requests currentPage in append mode; otherwise the label's
     * listener is removed. The wrapped adapter is notified only once it exists.
     */
    private void setGridFooterStatus(final String str, boolean showSpinner, final boolean clickable) {
        final ProgressBar p = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showSpinner) {
            txtLabel.setVisibility(View.GONE);
            p.setVisibility(View.VISIBLE);
        } else {
            p.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(str);
        }
        if (clickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // The request is made even offline; callNotificationOtherListAPI then shows
                    // the no-internet view instead.
                    if (Utils.isConnected(mContext)) {
                        txtLabel.setVisibility(View.GONE);
                        p.setVisibility(View.VISIBLE);
                    }
                    callNotificationOtherListAPI(true,false);
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        if (NotificationOtherAdapter !=null){
            NotificationOtherAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Requests page currentPage. isRefreshing true means the reply is appended to the existing
     * adapter, false means a new adapter is built; showProgress puts the main layout into its
     * loading state. The centre spinner is shown on every call and hidden by the reply, the error
     * listener or the no-internet view.
     */
    private void callNotificationOtherListAPI(boolean isRefreshing,boolean showProgress) {
        isRefresh =isRefreshing;
        this.showProgress=showProgress;
        progressBarCenter.setVisibility(View.VISIBLE);
        if (Utils.isConnected(mContext)) {
            if (showProgress) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }
            try {
                APICommunicator mApiCommunicator = new APICommunicator();
                mApiCommunicator.callNotificationOtherListAPI(getActivity(),currentPage+"",successListener,errorLoginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setNoInternetEmptyView();
        }
    }

    /**
     * Chooses how to open a file from its lowercase extension, dot included. Images open in
     * PhotoDisplayActivity with the URL-decoded address as Path and position -1; document types
     * are downloaded and then viewed under a type code, with pptx, xlsx and docx mapped to ppt,
     * xls and doc. Only the doc and docx URLs are decoded before downloading, and extensions not
     * listed open nothing.
     */
    private void openFile( String mType,String mTitle, String mUrl){
        switch (mType){
            case ".jpg":{
                Intent intent =new Intent(mContext,PhotoDisplayActivity.class);
                Bundle mBundle =new Bundle();
                // The one-argument URLDecoder.decode uses the platform default charset.
                String mPathDecode = URLDecoder.decode(mUrl);
                ArrayList<String> pathWrapper =null;
                mBundle.putSerializable("ARRAYLIST",pathWrapper );
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", ""+mPathDecode);
                intent.putExtra("BUNDLE", mBundle );
                this.startActivity(intent);
            }break;
            case ".jpeg":{
                Intent intent =new Intent(mContext,PhotoDisplayActivity.class);
                Bundle mBundle =new Bundle();
                String mPathDecode = URLDecoder.decode(mUrl);
                ArrayList<String> pathWrapper =null;
                mBundle.putSerializable("ARRAYLIST",pathWrapper );
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", ""+mPathDecode);
                intent.putExtra("BUNDLE", mBundle );
                this.startActivity(intent);
            }break;
            case ".png":{
                Intent intent =new Intent(mContext,PhotoDisplayActivity.class);
                Bundle mBundle =new Bundle();
                String mPathDecode = URLDecoder.decode(mUrl);
                ArrayList<String> pathWrapper =null;
                mBundle.putSerializable("ARRAYLIST",pathWrapper );
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", ""+mPathDecode);
                intent.putExtra("BUNDLE", mBundle );
                this.startActivity(intent);
            }break;
            case ".pdf":{
                try {
                    download(mTitle, mUrl, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".pages":{
                try {
                    download(mTitle, mUrl, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".rtf":{
                try {
                    download(mTitle, mUrl, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".ppt":{
                try {
                    download(mTitle, mUrl, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".pptx":{
                try {
                    download(mTitle, mUrl, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".txt":{
                try {
                    download(mTitle, mUrl, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".csv":{
                try {
                    download(mTitle, mUrl, "csv");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }break;
            case ".xls":{ //"application/vnd.ms-excel"
                try {
                    download(mTitle, mUrl, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
           case ".xlsx":{
               try {
                   download(mTitle, mUrl, "xls");
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }break;
            case ".docx":{
                try {
                    download(mTitle, URLDecoder.decode(mUrl),"doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".doc":{
                try {
                    download(mTitle, URLDecoder.decode(mUrl),"doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".wp":{
                try {
                    download(mTitle, mUrl,"wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }break;
            case ".zip":{
                try {
                    download(mTitle, mUrl,"zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
           }break;
            case ".rar":{
                try {
                    download(mTitle, mUrl,"rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reply to callFeedView; the body is decoded with the charset named in the response headers
     * and only logged.
     */
    public Response.Listener<NetworkResponse> successListenerViewFeed =new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String jsonString = "";
                jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                Log.e("json", "" + jsonString);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Records a view of a feed entry by id; an empty id sends nothing. Utils.mylist is reset to an
     * empty string before each request, and offline only a toast is shown.
     */
    private void callFeedView(String mId) {
        if (Utils.isConnected(mContext)) {
            if (mId.length()>0){
                APICommunicator mApiCommunicator = new APICommunicator();
                Utils.mylist="";
                mApiCommunicator.callViewFeeds(mContext,""+mId, successListenerViewFeed, errorLoginListener);
            }
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * Try Again on the no-internet view: the same full reset as pull-to-refresh, requesting page 1
     * in rebuild mode.
     */
    private View.OnClickListener errorClickListenerNoInt = new View.OnClickListener() {
        @Override public void onClick(View view) {
            swipeRefreshLayout.setEnabled(false);
            itemCount = 0;
            totalItemCount = 0;
            isLoading = true;
            otherList.clear();
            currentPage =1;
            callNotificationOtherListAPI(false,true);
            onItemsLoadComplete();
            Config.arr.clear();
            Config.notificationCounter = 0;
            Utils.setTabNotificationIcon();
        }
    };

    /**
     * Shows the no-internet error with a Try Again button; the blank state is applied first and a
     * missing drawable resource is caught.
     */
    private void setNoInternetEmptyView() {
        setNoInternetEmptyViewBlank();
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!",
                    "Couldn't load any data. Please try again.", "Try Again", errorClickListenerNoInt, Collections.emptyList());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the centre spinner and puts the main layout into its empty state;
     * setupGroupNotification also calls it before installing the adapter.
     */
    private void setNoInternetEmptyViewBlank() {
        try {
            progressBarCenter.setVisibility(View.GONE);
            mProgressLayout.showEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // register broadcast for connectivity
    public BroadcastReceiver broadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                if (otherList.size() == 0) {
                    itemCount = 0;
                    totalItemCount = 0;
                    isLoading = true;
                    otherList.clear();
                    currentPage =1;
                    callNotificationOtherListAPI(false,true);
                    onItemsLoadComplete();
                    Config.arr.clear();
                    Config.notificationCounter = 0;
                    Utils.setTabNotificationIcon();
                }
            }
        }
    };

    /**
     * Registers the connectivity receiver while the fragment is visible and unregisters it when
     * hidden. Unregistering a receiver that is not registered throws IllegalArgumentException, and
     * before attachment getActivity() is null; both are caught and printed.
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
     * Unregisters the receiver before the view goes away so connectivity changes no longer trigger
     * list requests for this view.
     */
    @Override
    public void onDestroyView() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Posts an auto-login request; successListener() reloads page 1 once it is accepted. Nothing
     * happens when offline.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(mContext)) {
            // The body carries the stored unique key, the Android id and Utils.refreshedToken. It
            // uses successListener() and errorLoginListener(), not the fields of the same names,
            // so a failing auto-login does not itself start another auto-login.
            CustomRequest jsonObjectRequest = new CustomRequest(mContext, getActivity(), Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login"
                    , getClass(), null, RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(
                    mPreferences.getUniqueKey(), Utils.getAndroidId(mContext), Utils.refreshedToken), successListener(), errorLoginListener());
            // A new request queue is built on the shared ApplicationController.httpStack for this
            // single request.
            Volley.newRequestQueue(mContext, ApplicationController.httpStack).add(jsonObjectRequest);
        }
    }

    /**
     * An accepted auto-login (non-null reply) sets the login flag and reloads page 1.
     */
    private Response.Listener<NotificationOtherFragment> successListener() {
        return new Response.Listener<NotificationOtherFragment>() {
            @Override
            public void onResponse(NotificationOtherFragment response) {
                // The reply is typed as this fragment class; only its being non-null is checked
                // before reloading.
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);
                        itemCount = 0;
                        totalItemCount = 0;
                        isLoading = true;
                        otherList.clear();
                        currentPage =1;
                        callNotificationOtherListAPI(false,true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Failures of the auto-login request change no state and show nothing to the user.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError)
                        && !(error instanceof AuthFailureError) && !(error instanceof ParseError)
                        && !(error instanceof NoConnectionError)) {
                    boolean isTimeout = error instanceof TimeoutError;
                }
            }
        };
    }
    /**
     * Small OK/Cancel dialog; Cancel only closes it, while OK runs okListener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

}
