/*
 * Holds one campus record as Gson decodes it from JSON, with each field tied to a snake_case key
 * by @SerializedName. The getters and setters only read and replace those fields. Gson fills
 * fields by reflection rather than through the setters, so a field can be renamed freely as long
 * as its annotation keeps the same key.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes copies serialized before the change fail to read back.
 */
public class CampusListModel implements Serializable {

    /**
     * Boxed Integer, so a missing or null id_campus key leaves this null rather than 0, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id_campus")
    @Expose
    private Integer idCampus;

    /**
     * Held as a String while idCampus is an Integer, so comparing or joining the two ids needs a
     * conversion first.
     */
    @SerializedName("id_university")
    @Expose
    private String idUniversity;

    @SerializedName("campus_name")
    @Expose
    private String campusName;

    @SerializedName("country_name")
    @Expose
    private String countryName;

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("university_name")
    @Expose
    private String universityName;

    @SerializedName("university_url")
    @Expose
    private String universityUrl;

    public Integer getIdCampus() {
        return idCampus;
    }

    public void setIdCampus(Integer idCampus) {
        this.idCampus = idCampus;
    }

    public String getIdUniversity() {
        return idUniversity;
    }

    public void setIdUniversity(String idUniversity) {
        this.idUniversity = idUniversity;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getUniversityUrl() {
        return universityUrl;
    }

    public void setUniversityUrl(String universityUrl) {
        this.universityUrl = universityUrl;
    }
}
