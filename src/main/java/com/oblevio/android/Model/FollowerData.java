/*
 * Holds one follower entry from JSON: the user id, a separate follow id, first and last name, two
 * profile image names and a nested MajorData object. There are only getters, so values change only
 * when the JSON is parsed again.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowerData implements Serializable {

    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("id_follow")
    @Expose
    private String id_follow;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    /**
     * A nested JSON object rather than a string, and it stays null when the response omits major,
     * so getMajor can return null.
     */
    @SerializedName("major")
    @Expose
    private MajorData major;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    public String getId_user() {
        return id_user;
    }

    public String getId_follow() {
        return id_follow;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public MajorData getMajor() {
        return major;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }
}
