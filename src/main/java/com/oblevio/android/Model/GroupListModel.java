/*
 * Wraps one page of groups with its paging values. Both page numbers are ints that read 0 when
 * absent, and the list starts empty.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupListModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<GroupListData> data = new ArrayList<>();
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    /**
     * A string that stays null when the response omits next_page_url.
     */
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public ArrayList<GroupListData> getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
