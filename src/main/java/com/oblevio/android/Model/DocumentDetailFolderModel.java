/*
 * Wraps a JSON "data" array as DocumentFolderDetailData entries, and getData returns the live list
 * itself, so edits to it change this model.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentDetailFolderModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<DocumentFolderDetailData> data = new ArrayList<>();

    public ArrayList<DocumentFolderDetailData> getData() {
        return data;
    }
}
