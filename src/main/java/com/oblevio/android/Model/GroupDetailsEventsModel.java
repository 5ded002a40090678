/*
 * Carries a response's "data" array as GroupDetailsEventsData rows, starting empty so a missing
 * key gives none.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsEventsModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupDetailsEventsData> data = new ArrayList<>();

    public ArrayList<GroupDetailsEventsData> getData() {
        return data;
    }
}
