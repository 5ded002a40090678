/*
 * Wraps one page of PostDetailData under data together with last_page.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PostDetailModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<PostDetailData> data = new ArrayList<>();
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public ArrayList<PostDetailData> getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }
}
