/*
 * Holds one education entry: classification, major, degree, university and an int education id. It
 * is nested as major inside GroupDetailsMemberData and filled by Gson from the matching keys.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MajorData implements Serializable {

    @Expose
    @SerializedName("classification")
    private String classification;

    @Expose
    @SerializedName("major")
    private String major;

    @Expose
    @SerializedName("degree")
    private String degree;

    @Expose
    @SerializedName("university")
    private String university;

    /**
     * An int: a missing or null value leaves it 0, and a non-numeric string makes Gson throw while
     * parsing.
     */
    @Expose
    @SerializedName("id_user_education")
    private int id_user_education;

    public int getId_user_education() {
        return id_user_education;
    }

    public void setId_user_education(int id_user_education) {
        this.id_user_education = id_user_education;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * getCAlternate_email and setCAlternate_email read and write the classification field, which
     * is filled from the classification key. No other field stores anything under this name.
     */
    public String getCAlternate_email() {
        return classification;
    }

    public void setCAlternate_email(String cAlternate_email) {
        this.classification = cAlternate_email;
    }
}
