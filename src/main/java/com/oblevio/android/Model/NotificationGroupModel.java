/*
 * Wraps the list of NotificationGroupData under the JSON key data, together with
 * group_requests_count.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationGroupModel implements Serializable {

    /**
     * Starts as an empty list, so getData is non-null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NotificationGroupData> data = new ArrayList<>();
    /**
     * An Integer, so it stays null rather than 0 when the key is missing.
     */
    @SerializedName("group_requests_count")
    @Expose
    private Integer group_requests_count;

    public ArrayList<NotificationGroupData> getData() {
        return data;
    }

    public Integer getGroup_requests_count() {
        return group_requests_count;
    }
}
