/*
 * Wraps each server endpoint of the app in one method. Each method picks a path, builds the body
 * with RequestJsonGenerator and hands both, with the caller's listeners, to a new VolleyClient.
 * Every method returns void, so results reach the caller only through the Response.Listener and
 * Response.ErrorListener it passes in. The only state the methods read is the lazily created
 * singleton and the static Config.selectedUserProfileId, which the profile, follower and following
 * calls depend on. Reads and id-only actions go through sendGetRequest2, form posts through the
 * two HasMap post senders, and uploads through the multipart senders, whose listeners take a
 * NetworkResponse instead of a String.
 */
package com.oblevio.android.RestApi;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.oblevio.android.Activity.AddMemberActivity;
import com.oblevio.android.Activity.ShareActivity;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.util.List;

/**
 * Holds no request state of its own. Each method creates its own VolleyClient, so this class never
 * reuses a client object from one call to the next.
 */
public class APICommunicator {

    /**
     * Assigned on the first getInstance call and kept afterwards, so later callers get the object
     * created by that first call.
     */
    private static APICommunicator instance;

    /**
     * Creates the instance only when the field is still null and returns the stored object on
     * every later call.
     */
    public static APICommunicator getInstance() {
        if (instance == null) {
            instance = new APICommunicator();
        }

        return instance;
    }

    /**
     * Builds the body from the email alone and posts it through sendPostRequestWithHasMap. That is
     * the post sender without "AndSession", which the signup, resend and forgot-password calls
     * also use.
     */
    public void callGetCampusListAPI(Context context, String email, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMap(context,"/campus-listing",
                RequestJsonGenerator.getInstance().getCampusListAPIRequestBody(email),response,error);
    }

    /**
     * Builds its body with getCampusListAPIRequestBody, so for the same email it sends the same
     * body as the campus listing. Only the path differs.
     */
    public void callVerificationResendAPI(Context context, String email, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMap(context,"/resend-verification",
                RequestJsonGenerator.getInstance().getCampusListAPIRequestBody(email),response,error);
    }

    /**
     * The six sign-up strings pass to getSignUpAPIRequestBody in the order they arrive. Callers
     * must keep firstName, lastName, userType, email, password, campusId in that order, because
     * swapping two of these Strings still compiles but sends the values under the wrong fields.
     */
    public void callSignUpAPI(Context context, String firstName, String lastName, String userType, String email, String password, String campusId, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMap(context,"/signup",
                RequestJsonGenerator.getInstance().getSignUpAPIRequestBody(firstName,lastName,userType,email,password,campusId),response,error);
    }

    public void callSignOutAPI(Context context, Response.Listener<String> response, Response.ErrorListener error){
        // Takes no user input. The body is built from the value Utils.getAndroidId returns for the
        // given context, and the request goes through sendGetRequest2.
        new VolleyClient().sendGetRequest2(context,"/logout",RequestJsonGenerator.getInstance().getLogoutAPIRequestBody(Utils.getAndroidId(context)),response,error);
    }

    public void callChangePasswordAPI(Context context, String oldPassword, String password, String confirmPassword, Response.Listener<String> response, Response.ErrorListener error){
        // Does not compare password with confirmPassword. All three strings are forwarded
        // unchanged to getChangePasswordAPIRequestBody and posted through
        // sendPostRequestWithHasMapAndSession.
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/user/change-password",
                RequestJsonGenerator.getInstance().getChangePasswordAPIRequestBody(oldPassword,password,confirmPassword),response,error);
    }

    /**
     * Posts only the email, through the same sender as sign-up rather than the "AndSession" one.
     */
    public void callForgotPasswordAPI(Context context, String email, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMap(context,"/forgot-password",
                RequestJsonGenerator.getInstance().getForgotPasswordAPIRequestBody(email),response,error);
    }

    /**
     * The page is sent as a String in the body from getFeedAPIRequestBody. Most of the paged lists
     * below use the same builder, so a change to it alters all of those requests at once.
     */
    public void callGetFeedListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/feeds"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * The three group fields pass to getAddGroupAPIRequestBody in the order category, name, type.
     * The request is posted through sendPostRequestWithHasMapAndSession, like the other create and
     * change calls in this class.
     */
    public void callAddGroupAPI(Context context, String groupCategory,String groupName,String groupType, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/group/add-group",
                RequestJsonGenerator.getInstance().getAddGroupAPIRequestBody(groupCategory,groupName,groupType),response,error);
    }

    /**
     * Pairs the post id with the free-text reason in getReportBody and posts them through the
     * "AndSession" sender.
     */
    public void callReportAPI(Context context, String postId, String reason, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/user/add-report",
                RequestJsonGenerator.getInstance().getReportBody(postId,reason),response,error);
    }

    /**
     * The tab is appended straight after "group-listing" with no separator, so it must carry its
     * own leading slash if one is wanted. For example, tab "/x" gives "/group/group-listing/x",
     * while "" keeps the bare path. Page and search go in the body, page first.
     */
    public void callGroupListAPI(Context context, String tab ,String search, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-listing"+tab
                ,RequestJsonGenerator.getInstance().getGroupSearchAPIRequestBody(page,search),response,error);
    }
    /**
     * The path is fixed. Only the page is sent, in the body from getFeedAPIRequestBody.
     */
    public void callAllGroupListAPI(Context context, String tab ,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/all-group-listing"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Uses the same body builder as the group listing, passing key as the search text, but sends
     * it to the fixed group-search path.
     */
    public void callGroupSearchAPI(Context context, String key ,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-search"
                ,RequestJsonGenerator.getInstance().getGroupSearchAPIRequestBody(page,key),response,error);
    }


    /**
     * Puts the group id in the path and passes null for the body. The like, delete, follow,
     * publish and quiz start and end calls below follow the same id-only pattern.
     */
    public void callJoinGroupAPI(Context context, String id,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/join-group/"+id
                ,null,response,error);
    }

    /**
     * The group id is the last path segment and the page goes in the body. The member, document
     * and photo calls that follow share this shape and differ only in the path prefix.
     */
    public void callGetGroupFeedListAPI(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-feeds/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }


    public void callGroupDetailsMember(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-members/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callGroupDetailsDocument(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-post-documents/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callGroupDetailsPhotos(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-photos/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callGroupDetailsEvents(Context context, String day, String groupId, String page, Response.Listener<String> response, Response.ErrorListener error){
        // The group id comes before the day in the path. With day "d" and group id "7" the path
        // is "/group/group-events/7/d".
        new VolleyClient().sendGetRequest2(context,"/group/group-events/"+groupId+"/"+day
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Sends the group id in the path with a null body, so this request carries no page.
     */
    public void callGroupAboutUs(Context context, String id,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-settings/"+id
                ,null,response,error);
    }

    /**
     * The day becomes the last path segment. The page is built by getEventListAPIRequestBody
     * rather than by the feed builder most other lists use.
     */
    public void callEventList(Context context, String day ,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/event/event-listing/"+day
                ,RequestJsonGenerator.getInstance().getEventListAPIRequestBody(page),response,error);
    }

    public void callEventRespondedUsersAPI(Context context, String id, String tab, String page, Response.Listener<String> response, Response.ErrorListener error){
        // The id comes before the tab here. With id "7" and tab "t" the path is
        // "/event/event-responded-users/7/t".
        new VolleyClient().sendGetRequest2(context,"/event/event-responded-users/"+id+"/"+tab
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }


    /**
     * The event id goes in the path and the page in the body from getFeedAPIRequestBody, the same
     * shape as the group feed call.
     */
    public void callEventDetailRespondedAPI(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/event/event-detail/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * All ten event fields are Strings, including the dates, timezone and rsvpRequired, and they
     * go to getAddEventAPIRequestBody in the declared order. Users and groups each arrive as a
     * single String, so any list must be joined by the caller before this call.
     */
    public void callAddEventAPI(Context context, String title,String description,String startdate,
                                String enddate,String address,String roomNumber,String users,String
                                        groups,String timezone,String rsvpRequired,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/event/add-event",
                RequestJsonGenerator.getInstance().getAddEventAPIRequestBody(title, description, startdate,
                        enddate, address, roomNumber, users, groups, timezone, rsvpRequired),response,error);
    }

    /**
     * Both id and status become path segments. For example, id "7" with status "s" gives
     * "/event/event-response/7/s", and the body is null.
     */
    public void callEventResponse(Context context, String id,String status,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/event/event-response/"+id+"/"+status
                ,null,response,error);
    }

    /**
     * Hands postType, postText, the media file list and the group to sendRequestWithMultipart2
     * unchanged. The listener receives a NetworkResponse, so the caller reads the raw reply itself
     * instead of getting a String.
     */
    public void callAddPostAPI(Context context, String postType, String postText, List<File> mediaFiles,String group, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithMultipart2(context,
                "/post/add-post",postType,postText,mediaFiles,group, response,error);
    }

    /**
     * The post id goes in the path and the page in the body, the same pairing as the event and
     * poll detail calls.
     */
    public void callPostDetailsAPI(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/post/post-detail/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * A single File travels with the comment. The post id, commentType and commentText go as
     * separate arguments to sendRequestWithMultipartComment.
     */
    public void callAddPostComment(Context context, String postId, String commentType,String commentText,File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithMultipartComment(context,
                "/post/add-post-comment",postId,commentType,commentText,file, response,error);
    }

    /**
     * Goes through sendGetRequest2 with a null body, so the path alone names the action and the
     * post.
     */
    public void callPostLikeAPI(Context context, String id, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/post/post-like/"+id
                ,null,response,error);
    }

    /**
     * Same id-only shape as the like call. The comment id is the last path segment.
     */
    public void callCommentDeleteAPI(Context context, String id, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/post/delete-post-comment/"+id
                ,null,response,error);
    }

    /**
     * The post id is the last path segment and the body is null, as in the comment delete.
     */
    public void callPostDeleteAPI(Context context, String id, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/post/delete-post/"+id
                ,null,response,error);
    }

    /**
     * Reads the static Config.selectedUserProfileId at the moment of the call and appends whatever
     * it holds. The screen must set that field before calling, or the request goes out for the
     * previously selected profile.
     */
    public void callUserProfileAPI(Context context, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/user-profile/"+Config.selectedUserProfileId
                ,null,response,error);
    }

    /**
     * The url argument is used as the whole path, so the caller builds it in full, including any
     * ids.
     */
    public void callusereducationAPI(Context context,String url, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,url
                ,null,response,error);
    }

    /**
     * Reads the same static profile id as the profile call, so this list follows whichever profile
     * was selected last. The page goes in the body.
     */
    public void callFollowerAPI(Context context,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/user-followers/"+Config.selectedUserProfileId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Pairs with the follower list: the same id source and body builder, a different path.
     */
    public void callFollowingAPI(Context context,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/user-followings/"+Config.selectedUserProfileId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Follow and unfollow differ only in the path prefix. Both take the target user id and send a
     * null body.
     */
    public void callFollow(Context context, String id,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/follow-user/"+id
                ,null,response,error);
    }

    public void callUnFollow(Context context, String id,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/unfollow-user/"+id
                ,null,response,error);
    }

    /**
     * The page arrives as an int, unlike in the other paged calls. page+"" turns 3 into "3" before
     * it reaches getFeedAPIRequestBody.
     */
    public void callViewsAPI(Context context, String id, int page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/post/post-viewed-user-list/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page+""),response,error);
    }

    /**
     * Multipart edit-profile sends firstName, lastName and alternateEmail through
     * sendRequestWithMultipartEditProfile. The listener receives a NetworkResponse.
     */
    public void callEditProfile(Context context,String firstName,String lastName,String alternateEmail, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithMultipartEditProfile(context,
                "/user/edit-profile",firstName,lastName,alternateEmail, response,error);
    }

    /**
     * Unlike most calls here, the three notification listings wrap the send in try/catch. An
     * exception thrown while building the body or inside sendGetRequest2 is printed and dropped,
     * so this method still returns normally to the caller.
     */
    public void callNotificationGroupListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){

        try {
            new VolleyClient().sendGetRequest2(context,"/notification/group-notification-listing"
                    ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same catch-and-print handling as the group notification listing; only the path changes.
     */
    public void callNotificationEventListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){

        try {
            new VolleyClient().sendGetRequest2(context,"/notification/event-notification-listing"
                    ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The third notification listing, with the same body builder and the same catch-and-print
     * handling.
     */
    public void callNotificationOtherListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        try {
            new VolleyClient().sendGetRequest2(context,"/notification/other-notification-listing"
                    ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The id and status both go into the path. For example, id "7" with status "s" gives
     * "/group/group-request-response/7/s", with a null body.
     */
    public void callAccept(Context context, String id,String status, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-request-response/"
                +id+"/"+status,null,response,error);
    }

    /**
     * The url is appended after "?url=" exactly as given, so any escaping of characters in it is
     * left to the caller.
     */
    public void callMediaParser(Context context, String url, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/media-parser?url="+url,null,response,error);
    }

    /**
     * Passes the url to sendGetRequest, the only use of that sender in this class. No path prefix
     * and no body are added here.
     */
    public void callRedirectAPI(Context context, String url, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest(context,url,response,error);
    }

    /**
     * Posts lastUpdatedAt in the body from getUserDatabaseAPIRequestBody. The string is forwarded
     * as given, with no parsing or formatting here.
     */
    public void callUserDatabaseAPI(Context context, String lastUpdatedAt, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/user/sync-user-data",
                RequestJsonGenerator.getInstance().getUserDatabaseAPIRequestBody(lastUpdatedAt),response,error);
    }

    /**
     * Lists the user's own attendance records by page. The group-side listing that follows differs
     * only in path.
     */
    public void callAttendanceListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/user-attendance-listing"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Group attendance listing, with the same page-only body as the user listing above.
     */
    public void callAttendanceListGroupAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-attendance-listing"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Takes an AddMemberActivity where the other methods take a Context and passes it on as the
     * context argument, so only that activity can call this method. The groupId and users strings
     * go to getInviteAPIRequestBody in that order.
     */
    public void callInviteAPI(AddMemberActivity activity,String groupId, String users, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(activity,"/group/invite-group",
                RequestJsonGenerator.getInstance().getInviteAPIRequestBody(groupId,users),response,error);
    }

    /**
     * Takes ShareActivity as the Context. The four values go to getShaareAPIRequestBody in the
     * order documentId, permission, users, groups.
     */
    public void callShareAPI(ShareActivity activity, String documentId, String permission, String users, String groups, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(activity,"/document/share-document",
                RequestJsonGenerator.getInstance().getShaareAPIRequestBody(documentId,permission,users,groups),response,error);
    }

    /**
     * Posts the attendance code alone through the "AndSession" sender.
     */
    public void callSubmitGroupAttendance(Context context, String attendanceCode,  Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/group/group-submit-attendance",
                RequestJsonGenerator.getInstance().getSubmitAttendanceGroupAPIRequestBody(attendanceCode),response,error);
    }

    /**
     * Builds the same path and body as callGetAttendanceGroupDetailAPI. Both send the attendance
     * id to "/group/group-attendance-detail/".
     */
    public void callGetAttendanceDetailAPI(Context context, String attendanceId, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-attendance-detail/"+attendanceId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callGetAttendanceGroupDetailAPI(Context context, String attendanceId, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-attendance-detail/"+attendanceId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Two path segments in the order group id, then semester. For example, "5" and "2" give
     * "/group/group-attendance-member-detail/5/2".
     */
    public void callGetAttendanceMemberGroupDetailAPI(Context context, String groupId, String semester, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-attendance-member-detail/"+groupId+"/"+semester
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * The admin view of one attendance record: the id goes in the path and the page in the body.
     */
    public void callGetAttendanceGroupAdminDetailAPI(Context context, String attendanceId, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-attendance-admin-detail/"+attendanceId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callDocumentListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        // The document listings send the page through getNotificationAPIRequestBody, the same body
        // builder used by the notification listings.
        new VolleyClient().sendGetRequest2(context,"/document/document-listing"
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    /**
     * Top-level folder listing, using the same page body builder as the document listing.
     */
    public void callDocumentFolderListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/document-folder-listing"
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    /**
     * Shared folder listing, with the same page-only body.
     */
    public void callSharedDocumentFolderListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/shared-document-folder-listing"
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    public void callGroupDocumentFolderListAPI(Context context, String id , String page, Response.Listener<String> response, Response.ErrorListener error){
        // The group id goes in the path and the page in the body, as in the child folder and group
        // document listings.
        new VolleyClient().sendGetRequest2(context,"/document/group-document-folder-listing/"+id
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    public void callPasteAPI(Context context, String id, String parentId,String groupId, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        // The copy request goes out through sendRequestWithCopy with id, parentId and groupId. Its
        // listener receives a raw NetworkResponse.
        new VolleyClient().sendRequestWithCopy(context,
                "/document/copy-document",id,parentId,groupId, response,error);
    }

    /**
     * Child folders of a folder are listed with getNotificationAPIRequestBody. The child documents
     * of a folder, further down, use getFeedAPIRequestBody instead.
     */
    public void callDocumentFolderChildListAPI(Context context, String id , String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/child-document-folder-listing/"+id
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    /**
     * Shared documents, paged through the notification body builder.
     */
    public void callSharedDocumentListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/shared-document-listing"
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    /**
     * The group id goes in the path; the page body comes from the notification builder.
     */
    public void callGroupDocumentListAPI(Context context, String id ,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/group-document-listing/"+id
                ,RequestJsonGenerator.getInstance().getNotificationAPIRequestBody(page),response,error);
    }

    public void callDeleteDocumentAPI(Context context, String documentId ,String page, Response.Listener<String> response, Response.ErrorListener error){
        // The document id becomes the last path segment, and page is sent in the body.
        new VolleyClient().sendGetRequest2(context,"/document/delete-document/"+documentId
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * The folder id goes in the path, and the page goes in the body from getFeedAPIRequestBody.
     */
    public void callDocumentDetailListAPI(Context context, String id ,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/child-document-listing/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * No id is sent; only the page travels, in the body.
     */
    public void callDocumentDetailPostListAPI(Context context,String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/document/post-document"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Only the image file is passed, to sendRequestWithImage. The listener receives a
     * NetworkResponse.
     */
    public void callChangeUserProfilePic(Context context, File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithImage(context,"/user/change-user-profile-pic"
                ,file,response,error);
    }

    /**
     * The group id travels alongside the file, both as arguments to
     * sendRequestWithMultipartGroupImage.
     */
    public void callChangeGroupPic(Context context, String id, File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithMultipartGroupImage(context,"/group/edit-group-image",id
                ,file,response,error);
    }

    /**
     * The four payment strings pass in the order accountname, accountno, bankname, payment. None
     * of them is checked or formatted here.
     */
    public void callPaymentDetail(Context context, String accountname, String accountno, String bankname,String payment, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestPaymentDetail(context, "/user/add-payment-detail", accountname,
                accountno, bankname, payment,response,error);
    }

    /**
     * Ongoing, completed and user polls are three lists that differ only in path. Each sends just
     * the page in the body.
     */
    public void callPollOngoingListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/ongoing-polls"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callPollCompletedListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/completed-polls"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callPollMyPollListAPI(Context context, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/user-polls"
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callPollAnswer(Context context, String pollId, String postId,String answer,String pollType,String pollOptionId,
                               Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        // Multipart poll answer. pollId, postId, answer, pollType and pollOptionId are passed in
        // this order.
        new VolleyClient().sendRequestWithMultipartPollAns(context,
                "/poll/poll-answer",pollId, postId,answer,pollType,pollOptionId, response,error);
    }

    /**
     * Activates the poll named by the id in the path, with a null body.
     */
    public void callPollPublish(Context context, String id,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/activate-poll/"+id
                ,null,response,error);
    }

    /**
     * The poll id is the last path segment and the body is null.
     */
    public void callDeletePoll(Context context, String id ,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/poll-delete/"+id
                ,null,response,error);
    }

    /**
     * The poll id goes in the path and the page in the body, like the post detail call.
     */
    public void callPollDetailsAPI(Context context, String id, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/poll/poll-detail/"+id
                ,RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * The four quiz list calls differ only in the path word: ongoing, upcoming, completed or user.
     * Each puts the id in the path and the page in the body.
     */
    public void callQuizListAPI_O(Context context,String id,String page,
                                   Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/ongoing-quiz-listing/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    public void callQuizListAPI_U(Context context,String id,String page,
                                   Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/upcoming-quiz-listing/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }
    public void callQuizListAPI_C(Context context,String id,String page,
                                   Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/completed-quiz-listing/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }
    public void callQuizListAPI_M(Context context,String id,String page,
                                  Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/user-quiz-listing/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }


    /**
     * Takes no id; only the page is sent, in the body from getFeedAPIRequestBody.
     */
    public void callGradesListAPI(Context context,String page,
                                          Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/grade/grade-member-list",
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }


    /**
     * A single quiz's member detail, fetched by the id in the path with a null body.
     */
    public void callQuizListDetailAPI(Context context,String id,
                                  Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/member-quiz-detail/"+id,
               null,response,error);
    }


    /**
     * Fetches marks for the id in the path; the body is null.
     */
    public void callGradeDetailAPI(Context context,String id,
                                          Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/grade/grade-member-show-marks/"+id,
                null,response,error);
    }

    /**
     * Starting and ending a quiz both send only the quiz id in the path, with a null body.
     */
    public void callStartQuizAPI(Context context,String id,
                                 Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/start-quiz/"+id,
                null,response,error);
    }

    /**
     * Quiz questions come back paged: the id goes in the path and the page in the body.
     */
    public void callQuizQuestionListAPI(Context context,String id,String page,
                                 Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/quiz-questions/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody(page),response,error);
    }

    /**
     * Six values go to sendRequestWithMultipartQuizAns in the order questionId, quizId,
     * answerOptionId, answerText, file, removeOriginalImage. removeOriginalImage is a String, not
     * a boolean, and is forwarded as given.
     */
    public void callQuizAnswer(Context context, String questionId, String quizId, String answerOptionId, String answerText,File file,String removeOriginalImage, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithMultipartQuizAns(context,
                "/quiz/add-answer",questionId, quizId, answerOptionId,answerText,file,removeOriginalImage, response,error);
    }

    public void callQuizUserListAPI(Context context,String id,
                                        Response.Listener<String> response, Response.ErrorListener error){
        // The quiz id goes into the path; the body sends "" as user_search.
        new VolleyClient().sendGetRequest2(context,"/quiz/quiz-user-list/"+id,
                RequestJsonGenerator.getInstance().getQuizUserAPIRequestBody(id,""),response,error);
    }

    /**
     * The quiz id is the last path segment and the body is null.
     */
    public void callEndQuizAPI(Context context,String id,
                                 Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/end-quiz/"+id,
                null,response,error);
    }

    /**
     * Always sends page "1", so this method never asks for any later page.
     */
    public void callQuizPublishAPI(Context context,String id,
                               Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/quiz/publish-quiz/"+id,
                RequestJsonGenerator.getInstance().getFeedAPIRequestBody("1"),response,error);
    }

    /**
     * Sends one id through sendRequestWithArray. The listener receives the raw NetworkResponse.
     */
    public void callViewFeeds(Context context,String id, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendRequestWithArray(context,
                "/post/add-post-view-count",id, response,error);
    }

    /**
     * Posts the group code alone in the body built by getJoinGroupBody.
     */
    public void callJoinGroupCode(Context context,String groupCode,Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendPostRequestWithHasMapAndSession(context,"/group/join-group-via-code",
                RequestJsonGenerator.getInstance().getJoinGroupBody(groupCode),response,error);
    }

    /**
     * The search text and group id are appended to the query string as given, so any characters
     * that need escaping must be escaped by the caller.
     */
    public void callUserMentionSuggetionAPI(Context context, String search, String group_id, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/user/user-mention-suggetion"+"?search_param="+search+"&&"+"id_group="+group_id
                ,null,response,error);
    }

    /**
     * Puts page, search and groupId into the body in that order, unlike the event invite
     * suggestions, which carry their key in the query string.
     */
    public void callGroupInviteSuggetionsAPI(Context context, String groupId, String search, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/group/group-invite-suggetions"
                ,RequestJsonGenerator.getInstance().getGroupInviteSuggetionsAPIRequestBody(page,search,groupId),response,error);
    }

    /**
     * The key follows "?search_str=" with no escaping added, and the body is null.
     */
    public void callEventInviteSuggetionsAPI(Context context, String key, String page, Response.Listener<String> response, Response.ErrorListener error){
        new VolleyClient().sendGetRequest2(context,"/event/event-invite-suggetion"+"?search_str="+key
                ,null,response,error);
    }

    /**
     * The receipt arrives as a Base64 string and is passed to sendPostTransactionReceiptRequest.
     * This class does no encoding or decoding of it.
     */
    public void callTransactionReceiptAPI(Context context, String base64, Response.Listener<NetworkResponse> response, Response.ErrorListener error){
        new VolleyClient().sendPostTransactionReceiptRequest(context,"/user/add-transaction-receipt",base64,response,error);
    }

}
