/*
 * Holds the "data" array of DocumentFolderSharedData items, starting empty so that a missing key
 * gives an empty list, not null.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentFolderSharedModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<DocumentFolderSharedData> data = new ArrayList<>();

    public ArrayList<DocumentFolderSharedData> getData() {
        return data;
    }
}
