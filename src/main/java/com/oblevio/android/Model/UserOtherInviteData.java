/*
 * Holds a short user record as Gson reads it, with each field bound to its @SerializedName key and
 * plain getters and setters over it. Unlike UserDetailData, every field here is a String,
 * including id_user and course_count.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOtherInviteData implements Serializable {

    /**
     * Because id_user is a String, Gson reads a JSON number or a JSON string into it alike.
     * Comparing it with UserDetailData.getId_user(), which returns an int, needs a parse first.
     */
    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("file_name")
    @Expose
    private String file_name;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("id_university")
    @Expose
    private String id_university;
    /**
     * course_count is text as well, so a missing key gives null rather than 0. Arithmetic on it
     * must null-check and parse first.
     */
    @SerializedName("course_count")
    @Expose
    private String course_count;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    /**
     * Accessors pass values straight through, with no trimming or checks.
     */
    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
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

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getId_university() {
        return id_university;
    }

    public void setId_university(String id_university) {
        this.id_university = id_university;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }
}
