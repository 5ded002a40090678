/*
 * Wraps the groups array of a JSON response as a list of GroupDatabaseData items. The list starts
 * empty, so a missing groups key gives an empty list rather than null.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDatabaseModel implements Serializable {

    @Expose
    @SerializedName("groups")
    private ArrayList<GroupDatabaseData> data = new ArrayList<>();

    public ArrayList<GroupDatabaseData> getData() {
        return data;
    }

    public void setData(ArrayList<GroupDatabaseData> data) {
        this.data = data;
    }
}
