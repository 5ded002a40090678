/*
 * Holds one document entry from JSON: post type, stored file name, display name and creation time.
 * These are the same keys as DocumentFolderDetailPostData under camelCase names, and each getter
 * returns null if its key was missing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupDetailsDocumentData implements Serializable {

    @SerializedName("post_type")
    @Expose
    private String postType;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("display_file_name")
    @Expose
    private String displayFileName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getPostType() {
        return postType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDisplayFileName() {
        return displayFileName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
