/*
 * Maps one group entry of a course list response. It holds ids, name, type, section, semester,
 * admin and member-type values, and image references for the group and its category. Every field
 * is a String, ids included, so numeric ids arrive as text and must be compared with equals rather
 * than ==. Gson fills the fields through their @SerializedName keys, and the class only stores
 * them.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupCourseListData implements Serializable {

    /**
     * group_og_image and group_image come from separate keys into separate fields, and the shown
     * code sets no link between them.
     */
    @Expose
    @SerializedName("group_og_image")
    private String group_og_image;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("semester")
    private String semester;


    /**
     * The field is idGroup while the JSON key is id_group; Gson matches the key, so the field can
     * be renamed without changing parsing.
     */
    @Expose
    @SerializedName("id_group")
    private String idGroup;

    /**
     * is_admin is text, not a boolean, so code testing it must compare strings. A missing key
     * leaves it null, and calling equals on that null would throw, so the literal should be the
     * receiver.
     */
    @Expose
    @SerializedName("is_admin")
    private String is_admin;

    @Expose
    @SerializedName("member_type")
    private String member_type;

    /**
     * Category id, name and image arrive as three plain strings with no nested object, so each can
     * be null on its own when its key is missing.
     */
    @Expose
    @SerializedName("id_group_category")
    private String id_group_category;

    @Expose
    @SerializedName("group_name")
    private String group_name;

    @Expose
    @SerializedName("group_type")
    private String group_type;

    @Expose
    @SerializedName("group_image")
    private String group_image;

    @Expose
    @SerializedName("group_category_name")
    private String group_category_name;

    @Expose
    @SerializedName("group_category_image")
    private String group_category_image;

    public String getGroup_og_image() {
        return group_og_image;
    }

    public void setGroup_og_image(String group_og_image) {
        this.group_og_image = group_og_image;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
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

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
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
}
