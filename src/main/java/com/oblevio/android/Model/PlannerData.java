/*
 * Carries one planner event from a JSON list reply: title, description, start and end dates,
 * timezone, address, room, coordinates, source and group names. Gson maps each JSON key through
 * SerializedName, so the Java field names, some camelCase and some snake_case, can differ from the
 * keys without any effect on parsing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlannerData implements Serializable {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("event_from")
    @Expose
    private String event_from;
    @SerializedName("event_description")
    @Expose
    private String eventDescription;
    @SerializedName("event_title")
    @Expose
    private String eventTitle;
    /**
     * A single string, not a list; any splitting into separate group names is up to the caller.
     */
    @SerializedName("group_names")
    @Expose
    private String group_names;
    @SerializedName("id_event")
    @Expose
    private String idEvent;
    /**
     * Latitude and longitude arrive as strings and must be parsed before they can be used as
     * coordinates.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("room_number")
    @Expose
    private String roomNumber;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * Kept beside the dates as the raw timezone string; no conversion is applied in this class.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

    public String getAddress() {
        return address;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * startDate and endDate are the only fields with setters, so callers can overwrite them after
     * parsing, while every other field keeps its parsed value.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEvent_from() {
        return event_from;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getGroup_names() {
        return group_names;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTimezone() {
        return timezone;
    }
}
