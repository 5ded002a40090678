/*
 * Carries a response's "data" array as DocumentFolderGroupData items, empty rather than null when
 * the response omits the key.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentFolderGroupModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<DocumentFolderGroupData> data = new ArrayList<>();

    public ArrayList<DocumentFolderGroupData> getData() {
        return data;
    }
}
