/*
 * Carries one work experience entry of a user profile: company, job title, description, and start
 * and end years, filled by Gson with getters only.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserWorkExperienceData implements Serializable {

    @SerializedName("company_name")
    @Expose
    private String company_name;
    @SerializedName("job_title")
    @Expose
    private String job_title;
    @SerializedName("job_description")
    @Expose
    private String job_description;
    /**
     * Years are strings, so callers must parse them before sorting or comparing.
     */
    @SerializedName("start_year")
    @Expose
    private String start_year;
    @SerializedName("end_year")
    @Expose
    private String end_year;

    public String getCompany_name() {
        return company_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getJob_description() {
        return job_description;
    }

    public String getStart_year() {
        return start_year;
    }

    public String getEnd_year() {
        return end_year;
    }
}
