/*
 * Wraps the "data" array as DocumentFolderData items, and the list is returned directly, not
 * copied, to callers of getData.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentFolderModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<DocumentFolderData> data = new ArrayList<>();

    public ArrayList<DocumentFolderData> getData() {
        return data;
    }
}
