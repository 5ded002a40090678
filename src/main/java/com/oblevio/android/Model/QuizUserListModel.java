/*
 * Wraps the list of QuizUserListData found under the JSON key data.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizUserListModel implements Serializable {

    /**
     * Starts empty, so getData is non-null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<QuizUserListData> data = new ArrayList<>();

    public ArrayList<QuizUserListData> getData() {
        return data;
    }
}
