/*
 * Wraps a page of QuizQuestionArrayData3 under data together with the next page's URL.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizQuestionAllData2 implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<QuizQuestionArrayData3> data = new ArrayList<>();
    /**
     * A URL string instead of the last_page number used by PlannerModel, QuizModel and the like; a
     * missing key leaves it null.
     */
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public ArrayList<QuizQuestionArrayData3> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
