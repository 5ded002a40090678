/*
 * Carries one organization entry of a user profile: committee name, post held, and start and end
 * years, filled by Gson with getters only.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOrganizationsData implements Serializable {

    @SerializedName("committee_name")
    @Expose
    private String committee_name;
    @SerializedName("post")
    @Expose
    private String post;
    /**
     * Years are strings, so callers must parse them before comparing.
     */
    @SerializedName("start_year")
    @Expose
    private String start_year;
    @SerializedName("end_year")
    @Expose
    private String end_year;

    public String getCommittee_name() {
        return committee_name;
    }

    public String getPost() {
        return post;
    }

    public String getStart_year() {
        return start_year;
    }

    public String getEnd_year() {
        return end_year;
    }
}
