/*
 * Wraps a "data" array of GroupDetailsEventsRespondedData entries, and getData returns the list
 * itself, so callers share it.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsEventsRespondedModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupDetailsEventsRespondedData> data = new ArrayList<>();

    public ArrayList<GroupDetailsEventsRespondedData> getData() {
        return data;
    }
}
