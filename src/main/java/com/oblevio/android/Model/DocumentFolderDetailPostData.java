/*
 * Holds one file entry from JSON with four strings: created time, display name, stored file name
 * and post type. These are the same keys as GroupDetailsDocumentData under snake_case Java names,
 * and a missing key leaves its getter returning null.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentFolderDetailPostData implements Serializable {

    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("display_file_name")
    @Expose
    private String display_file_name;
    @SerializedName("file_name")
    @Expose
    private String file_name;
    @SerializedName("post_type")
    @Expose
    private String post_type;

    public String getCreated_at() {
        return created_at;
    }

    public String getDisplay_file_name() {
        return display_file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getPost_type() {
        return post_type;
    }
}
