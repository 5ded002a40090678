/*
 * Holds one responder from JSON: first and last name plus two profile image names, all strings and
 * null when absent. It has the same four keys as GroupDetailsEventsRespondedMayBeData but is a
 * separate type, so the two lists cannot be mixed.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupDetailsEventsRespondedData implements Serializable {

    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }
}
