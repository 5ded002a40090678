/*
 * Builds the form-style key/value bodies sent to the REST endpoints. Each method copies its
 * arguments into a fresh HashMap under the server's field names and returns it for the caller to
 * send. One lazily created shared instance is handed out by getInstance. That instance holds no
 * fields of its own, so results depend only on the arguments, except for the event body, which
 * also reads coordinates from Utils. Null arguments are stored as null values, since HashMap
 * accepts them.
 */
package com.oblevio.android.RestApi;

import com.oblevio.android.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RequestJsonGenerator {

    /**
     * Cached shared instance; it stays null until the first getInstance call creates it.
     */
    private static RequestJsonGenerator requestJsonGenerator;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static RequestJsonGenerator getInstance() {
        if (requestJsonGenerator == null)
            requestJsonGenerator = new RequestJsonGenerator();
        return requestJsonGenerator;
    }

    public Map<String, String> getCampusListAPIRequestBody(String email) {
        // A new map is built per call, so callers can add or change entries without affecting
        // bodies built elsewhere.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    public Map<String, String> getSignUpAPIRequestBody(String firstName, String lastName, String userType, String email, String password, String campusId) {
        Map<String, String> params = new HashMap<>();
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("user_type", userType);
        params.put("email", email);
        params.put("password", password);
        // confirm_password is filled from the same password argument, so the two fields in this
        // body always carry identical values.
        params.put("confirm_password", password);
        params.put("campus", campusId);
        return params;
    }

    public Map<String, String> getLoginAPIRequestBody(String email, String password, String deviceId, String gcmId) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("id_device", deviceId);
        // gcmId is sent under the key device_token, the same key the auto-login body uses for its
        // deviceToken argument.
        params.put("device_token", gcmId);
        return params;
    }

    public Map<String, String> getLogoutAPIRequestBody(String idDevice) {
        Map<String, String> params = new HashMap<>();
        params.put("id_device", idDevice);
        return params;
    }

    public Map<String, String> getAutoLoginAPIRequestBody(String uniqueKey, String idDevice, String deviceToken) {
        Map<String, String> params = new HashMap<>();
        params.put("unique_key", uniqueKey);
        params.put("id_device", idDevice);
        params.put("device_token", deviceToken);
        return params;
    }

    public Map<String, String> getForgotPasswordAPIRequestBody(String email) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    /**
     * The event, feed and notification bodies share one shape: a single page value passed through
     * as text.
     */
    public Map<String, String> getEventListAPIRequestBody(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        return params;
    }

    public Map<String, String> getFeedAPIRequestBody(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        return params;
    }

    public Map<String, String> getNotificationAPIRequestBody(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        return params;
    }

    public Map<String, String> getGroupSearchAPIRequestBody(String page, String searchParam) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // search_param is added only for a non-null, non-empty string; for example, page "2" with
        // searchParam "" yields just {page=2}, so the body carries no search field at all.
        if (searchParam != null && !searchParam.equalsIgnoreCase(""))
            params.put("search_param", searchParam);
        return params;
    }

    public Map<String, String> getChangePasswordAPIRequestBody(String currentPassword, String newPassword, String confirmPassword) {
        Map<String, String> params = new HashMap<>();
        // If any put throws, the stack trace is printed and the map is still returned with
        // whatever entries were added before the failure.
        try {
            params.put("current_password", currentPassword);
            params.put("new_password", newPassword);
            params.put("repeat_new_password", confirmPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public Map<String, String> getAddGroupAPIRequestBody(String groupCategory, String groupName, String groupType) {
        Map<String, String> params = new HashMap<>();
        params.put("group_category", groupCategory);
        params.put("group_type", groupType);
        params.put("group_name", groupName);
        return params;
    }

    public Map<String, String> getReportBody(String idEntity, String strReportedText) {
        Map<String, String> params = new HashMap<>();
        params.put("id_entity", idEntity);
        // entity_type is always the fixed code "P"; only the entity id and the report text come
        // from the caller.
        params.put("entity_type", "P");
        params.put("report_description", strReportedText);
        return params;
    }

    public Map<String, String> getJoinGroupBody(String groupCode) {
        Map<String, String> params = new HashMap<>();
        params.put("group_code", groupCode);
        return params;
    }

    public Map<String, String> getUserDatabaseAPIRequestBody(String lastUpdatedAt) {
        Map<String, String> params = new HashMap<>();
        params.put("updated_at", lastUpdatedAt);
        return params;
    }

    public Map<String, String> getAddEventAPIRequestBody(String eventTitle, String eventDesc, String startDate, String endDate,
                                                         String address, String roomNumber, String people, String groups, String strTimeZone, String rsvp) {
        Map<String, String> params = new HashMap<>();
        params.put("event_title", eventTitle);
        params.put("event_description", eventDesc);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("address", address);
        // Latitude and longitude are not parameters: they are read from static Utils fields at
        // call time, so those fields must already hold the event's location before this method
        // runs, or whatever values they last held are sent.
        params.put("latitude", Utils.lat);
        params.put("longitude", Utils.lng);

        params.put("room_number", roomNumber);
        // people and groups each go into the body as one string value, exactly as the caller
        // formatted them.
        params.put("invite_id_users", people);
        params.put("invite_id_groups", groups);
        params.put("timezone", strTimeZone);
        params.put("rsvp_required", rsvp);

        return params;
    }

    public Map<String, String> getInviteAPIRequestBody(String groupId, String people) {
        Map<String, String> params = new HashMap<>();
        params.put("id_group", groupId);
        params.put("invite_to", people);
        return params;
    }

    public Map<String, String> getShaareAPIRequestBody(String documentId, String permission, String people, String groups) {
        Map<String, String> params = new HashMap<>();
        params.put("id_document", documentId);
        params.put("permission", permission);
        params.put("invite_id_users", people);
        params.put("invite_id_groups", groups);
        return params;
    }

    public Map<String, String> getSubmitAttendanceGroupAPIRequestBody(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("attendance_code", code);
        return params;
    }

    public Map<String, String> getGroupInviteSuggetionsAPIRequestBody(String page, String strText, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // Both search_str and id_group are sent only when strText has content; with page "1",
        // strText null and groupId "7", the body is just {page=1}, so the group id is left out
        // too.
        if (strText != null && !strText.equalsIgnoreCase("")) {
            params.put("search_str", strText);
            params.put("id_group", groupId);
        }
        return params;
    }

    public Map<String, String> getQuizUserAPIRequestBody(String quizId, String userSearch) {
        Map<String, String> params = new HashMap<>();
        // The body carries user_search alone, stored exactly as given, including a null value.
        params.put("user_search", userSearch);
        return params;
    }
}
