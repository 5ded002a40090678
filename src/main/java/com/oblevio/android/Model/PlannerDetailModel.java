/*
 * Carries the full detail of one planner event from a JSON reply: title, description, dates,
 * address, room, coordinates, source, the RSVP flag, the current user's response, and the name and
 * profile images of a user. Gson fills each field by its SerializedName key; the class has no
 * setters, so all values stay as parsed.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlannerDetailModel implements Serializable {

    /**
     * The camelCase and snake_case field names do not matter to parsing, since SerializedName
     * alone fixes the JSON key.
     */
    @SerializedName("event_title")
    @Expose
    private String eventTitle;
    @SerializedName("event_description")
    @Expose
    private String eventDescription;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("room_number")
    @Expose
    private String roomNumber;
    /**
     * Latitude and longitude are strings, so callers must parse them before using them as numbers.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("event_from")
    @Expose
    private String event_from;
    /**
     * Both the RSVP flag and the user's response stay raw strings; no allowed values are enforced
     * here.
     */
    @SerializedName("rsvp_required")
    @Expose
    private String rsvp_required;
    @SerializedName("user_response")
    @Expose
    private String user_response;
    /**
     * These name and image values come from the same event object; this class does not say which
     * user they describe.
     */
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAddress() {
        return address;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getEvent_from() {
        return event_from;
    }

    public String getRsvp_required() {
        return rsvp_required;
    }

    public String getUser_response() {
        return user_response;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }
}
