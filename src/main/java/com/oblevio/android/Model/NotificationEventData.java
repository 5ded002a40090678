/*
 * Carries one event notification from a JSON reply: the event id and title, the RSVP flag, the
 * creation time, and the name and two profile image values of the related user. Gson fills every
 * field by its SerializedName key, and the class offers getters only.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationEventData implements Serializable {

    @SerializedName("id_event")
    @Expose
    private String id_event;
    @SerializedName("event_title")
    @Expose
    private String event_title;
    /**
     * Kept as the raw string the server sends; nothing here turns it into a boolean.
     */
    @SerializedName("rsvp_required")
    @Expose
    private String rsvp_required;
    @SerializedName("created_at")
    @Expose
    private String created_at;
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

    /**
     * These getter names keep the lowercase field spelling (getid_event, getevent_title), so
     * callers must use exactly these names.
     */
    public String getid_event() {
        return id_event;
    }

    public String getevent_title() {
        return event_title;
    }

    public String getRsvp_required() {
        return rsvp_required;
    }

    public String getCreated_at() {
        return created_at;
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
