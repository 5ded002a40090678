/*
 * Carries the "data" array as GroupDetailsMemberData items, empty rather than null when missing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsMemberModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupDetailsMemberData> data = new ArrayList<>();

    public ArrayList<GroupDetailsMemberData> getData() {
        return data;
    }
}
