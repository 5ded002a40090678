/*
 * Holds the group id, post type, member type and the member's comment permission from a post
 * detail reply, filled by Gson.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostDetailModelData implements Serializable {

    @SerializedName("id_group")
    @Expose
    private String id_group;
    @SerializedName("post_type")
    @Expose
    private String post_type;
    @SerializedName("member_type")
    @Expose
    private String member_type;
    /**
     * A primitive boolean, so a missing key leaves false and commenting then reads as not allowed.
     */
    @SerializedName("member_can_comment")
    @Expose
    private boolean member_can_comment;

    public String getId_group() {
        return id_group;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getMember_type() {
        return member_type;
    }

    /**
     * Named get rather than is, so callers must use getMember_can_comment.
     */
    public boolean getMember_can_comment() {
        return member_can_comment;
    }
}
