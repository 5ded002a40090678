/*
 * Wraps the "data" array of DocumentFolderDetailPostData file entries, and the initial empty list
 * keeps getData non-null when the key is missing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentFolderDetailPostModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<DocumentFolderDetailPostData> data = new ArrayList<>();

    public ArrayList<DocumentFolderDetailPostData> getData() {
        return data;
    }
}
