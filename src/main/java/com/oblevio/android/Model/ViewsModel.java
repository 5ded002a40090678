package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps the list of ViewsData found under the JSON key data.
 */
public class ViewsModel implements Serializable {

    /**
     * Starts empty, so getData is non-null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ViewsData> data = new ArrayList<>();

    public ArrayList<ViewsData> getData() {
        return data;
    }
}
