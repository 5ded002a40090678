/*
 * Wraps the "data" array of FollowerData entries, which stays empty rather than null when the key
 * is absent.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowerModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<FollowerData> data = new ArrayList<>();

    public ArrayList<FollowerData> getData() {
        return data;
    }
}
