/*
 * Holds two permission flags from JSON; as primitives, each reads false when its key is missing,
 * so an absent flag looks the same as a denied one.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedGroupModel implements Serializable {

    @SerializedName("member_can_comment")
    @Expose
    private boolean member_can_comment;
    @SerializedName("member_can_post")
    @Expose
    private boolean member_can_post;

    public boolean getMember_can_comment() {
        return member_can_comment;
    }

    public boolean getMember_can_post() {
        return member_can_post;
    }
}
