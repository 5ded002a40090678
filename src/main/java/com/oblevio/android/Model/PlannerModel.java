/*
 * Wraps one page of PlannerData under data together with the last_page value.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlannerModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<PlannerData> data = new ArrayList<>();
    /**
     * Kept as a String here, whereas the other list wrappers store last_page as int.
     */
    @SerializedName("last_page")
    @Expose
    private String lastPage;

    public ArrayList<PlannerData> getData() {
        return data;
    }

    public String getLastPage() {
        return lastPage;
    }
}
