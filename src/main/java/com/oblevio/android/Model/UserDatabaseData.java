/*
 * Holds one user record bound from JSON by Gson: ids, names, two emails, campus and university
 * ids, type and status flags, timestamps, a course count and an image.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDatabaseData implements Serializable {

    /**
     * Boxed Integer, so a missing key gives null. Unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id_user")
    @Expose
    private Integer id_user;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    /**
     * Gson matches "u.email" literally as one key containing a dot, not as a nested path. JSON
     * that sends plain "email" leaves uemail null, because no alternate names are declared.
     */
    @SerializedName("u.email")
    @Expose
    private String uemail;
    /**
     * This is independent of uemail, and nothing here falls back from one email to the other.
     */
    @SerializedName("alternate_email")
    @Expose
    private String alternate_email;
    /**
     * The campus and university ids are Strings, while id_user is an Integer, so comparing ids
     * needs a conversion.
     */
    @SerializedName("id_campus")
    @Expose
    private String id_campus;
    @SerializedName("user_type")
    @Expose
    private String user_type;
    /**
     * verified, activated and deleted stay text. JSON booleans arrive as "true" or "false", and
     * numbers arrive as their digits.
     */
    @SerializedName("verified")
    @Expose
    private String verified;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("deleted")
    @Expose
    private String deleted;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    @SerializedName("id_university")
    @Expose
    private String id_university;
    /**
     * Boxed Integer, so it is null when the key is absent rather than 0.
     */
    @SerializedName("course_count")
    @Expose
    private Integer course_count;
    @SerializedName("user_image")
    @Expose
    private String user_image;


    public Integer getId_user() {
        return id_user;
    }

    public void setId_user(Integer id_user) {
        this.id_user = id_user;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getUemail() {
        return uemail;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }

    public String getAlternate_email() {
        return alternate_email;
    }

    public void setAlternate_email(String alternate_email) {
        this.alternate_email = alternate_email;
    }

    public String getId_campus() {
        return id_campus;
    }

    public void setId_campus(String id_campus) {
        this.id_campus = id_campus;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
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

    public String getId_university() {
        return id_university;
    }

    public void setId_university(String id_university) {
        this.id_university = id_university;
    }

    public Integer getCourse_count() {
        return course_count;
    }

    public void setCourse_count(Integer course_count) {
        this.course_count = course_count;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }
}
