/*
 * Wraps one page of feed items plus paging numbers. currentPage is an int that defaults to 0, but
 * lastPage is kept as a string, so comparing the two needs parsing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<FeedData> data = new ArrayList<>();
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    /**
     * Null when the response omits last_page, while currentPage then reads 0.
     */
    @SerializedName("last_page")
    @Expose
    private String lastPage;

    public ArrayList<FeedData> getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLastPage() {
        return lastPage;
    }
}
