/*
 * Wraps the "data" array of GroupDetailsEventsRespondedMayBeData entries, and the list stays
 * empty, not null, when the key is absent.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsEventsRespondedMayBeModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupDetailsEventsRespondedMayBeData> data = new ArrayList<>();

    public ArrayList<GroupDetailsEventsRespondedMayBeData> getData() {
        return data;
    }
}
