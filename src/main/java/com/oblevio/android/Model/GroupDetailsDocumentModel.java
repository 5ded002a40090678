/*
 * Wraps the "data" array of GroupDetailsDocumentData entries, empty rather than null when the
 * response lacks it.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsDocumentModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupDetailsDocumentData> data = new ArrayList<>();

    public ArrayList<GroupDetailsDocumentData> getData() {
        return data;
    }
}
