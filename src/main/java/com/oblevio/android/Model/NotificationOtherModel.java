/*
 * Wraps a list of NotificationOtherData under data, plus a total and the event and group request
 * counts from the same reply.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationOtherModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<NotificationOtherData> data = new ArrayList<>();
    /**
     * An Integer, so a missing total reads as null, not 0.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Both request counts are strings here, unlike the Integer counts in NotificationEventModel
     * and NotificationGroupModel, so callers must parse them before any arithmetic.
     */
    @SerializedName("event_requests_count")
    @Expose
    private String event_requests_count;
    @SerializedName("group_requests_count")
    @Expose
    private String group_requests_count;

    public ArrayList<NotificationOtherData> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }

    public String getEvent_requests_count() {
        return event_requests_count;
    }

    public String getGroup_requests_count() {
        return group_requests_count;
    }
}
