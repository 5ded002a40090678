/*
 * Holds one award entry for a user: title, issuer, description, year, activated and deleted flags,
 * and timestamps, bound from JSON by Gson.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAwardHonoursData implements Serializable {

    /**
     * Primitive int, so a missing key or a JSON null leaves 0 rather than null. An id of 0
     * therefore cannot be told apart from an absent one. Non-integer text in this key makes Gson
     * fail.
     */
    @SerializedName("id_user_award")
    @Expose
    private int id_user_award;
    @SerializedName("id_user")
    @Expose
    private int id_user;
    @SerializedName("award_title")
    @Expose
    private String award_title;
    @SerializedName("award_issuer")
    @Expose
    private String award_issuer;
    @SerializedName("award_description")
    @Expose
    private String award_description;
    /**
     * The year is plain text and is not checked for range or format.
     */
    @SerializedName("awarded_year")
    @Expose
    private String awarded_year;
    /**
     * The flags are text and nothing here filters on them. A record marked deleted is still
     * returned and set like any other.
     */
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("deleted")
    @Expose
    private String deleted;
    /**
     * The timestamps stay unparsed strings, and their order is never checked.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    public int getId_user_award() {
        return id_user_award;
    }

    public void setId_user_award(int id_user_award) {
        this.id_user_award = id_user_award;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getAward_title() {
        return award_title;
    }

    public void setAward_title(String award_title) {
        this.award_title = award_title;
    }

    public String getAward_issuer() {
        return award_issuer;
    }

    public void setAward_issuer(String award_issuer) {
        this.award_issuer = award_issuer;
    }

    public String getAward_description() {
        return award_description;
    }

    public void setAward_description(String award_description) {
        this.award_description = award_description;
    }

    public String getAwarded_year() {
        return awarded_year;
    }

    public void setAwarded_year(String awarded_year) {
        this.awarded_year = awarded_year;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
