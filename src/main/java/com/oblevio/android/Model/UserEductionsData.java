/*
 * Carries one education entry of a user profile: university, degree, major, classification and the
 * start and end years, filled by Gson.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserEductionsData implements Serializable {

    @SerializedName("university")
    @Expose
    private String university;
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("major")
    @Expose
    private String major;
    @SerializedName("classification")
    @Expose
    private String classification;
    /**
     * Years are kept as strings, so any ordering or range check needs the caller to parse them
     * first.
     */
    @SerializedName("start_year")
    @Expose
    private String start_year;
    @SerializedName("end_year")
    @Expose
    private String end_year;

    public String getUniversity() {
        return university;
    }

    public String getDegree() {
        return degree;
    }

    public String getMajor() {
        return major;
    }

    public String getClassification() {
        return classification;
    }

    public String getStart_year() {
        return start_year;
    }

    public String getEnd_year() {
        return end_year;
    }
}
