/*
 * Wraps the list of NotificationEventData found under the JSON key data, together with
 * event_requests_count.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationEventModel implements Serializable {

    /**
     * Starts as an empty list, so getData is non-null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NotificationEventData> data = new ArrayList<>();
    /**
     * An Integer, so it stays null rather than 0 when the key is missing.
     */
    @SerializedName("event_requests_count")
    @Expose
    private Integer event_requests_count;

    public ArrayList<NotificationEventData> getData() {
        return data;
    }

    public Integer getEvent_requests_count() {
        return event_requests_count;
    }
}
