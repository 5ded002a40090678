/*
 * Maps one group in an invite response. It holds the group id, name, type, section, semester and
 * description, a file name, timestamps, and the category id, name and image. All fields are
 * Strings filled by Gson from the matching JSON keys, and there are no nested objects, so a
 * missing key leaves its field null. The getters and setters only move values in and out, with no
 * checks or conversions.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupInviteData implements Serializable {

    @Expose
    @SerializedName("group_type")
    private String group_type;

    /**
     * Timestamps are kept as sent, so callers must parse them before sorting or formatting.
     */
    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    /**
     * file_name and group_image come from separate keys, and nothing here ties one to the other.
     */
    @Expose
    @SerializedName("file_name")
    private String file_name;

    /**
     * about_group holds free text and can be null when the key is missing, so display code must
     * allow for that.
     */
    @Expose
    @SerializedName("about_group")
    private String about_group;

    @Expose
    @SerializedName("semester")
    private String semester;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("id_group_category")
    private String id_group_category;

    @Expose
    @SerializedName("group_category_name")
    private String group_category_name;

    @Expose
    @SerializedName("group_category_image")
    private String group_category_image;

    @Expose
    @SerializedName("group_image")
    private String group_image;

    @Expose
    @SerializedName("group_name")
    private String group_name;

    /**
     * id_group is a String here, while GroupListData reads the same key into an int. Moving an id
     * between the two needs a conversion, for example Integer.parseInt("42") gives 42.
     */
    @Expose
    @SerializedName("id_group")
    private String id_group;

    public String getId_group() {
        return id_group;
    }

    public void setId_group(String id_group) {
        this.id_group = id_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getAbout_group() {
        return about_group;
    }

    public void setAbout_group(String about_group) {
        this.about_group = about_group;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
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

    public String getId_group_category() {
        return id_group_category;
    }

    public void setId_group_category(String id_group_category) {
        this.id_group_category = id_group_category;
    }

    public String getGroup_category_name() {
        return group_category_name;
    }

    public void setGroup_category_name(String group_category_name) {
        this.group_category_name = group_category_name;
    }

    public String getGroup_category_image() {
        return group_category_image;
    }

    public void setGroup_category_image(String group_category_image) {
        this.group_category_image = group_category_image;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }
}
