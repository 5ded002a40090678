/*
 * Maps one group in a group list, with owner names, counts, category data, images and timestamps.
 * Gson builds it through the no-arg constructor and then sets fields by their @SerializedName
 * keys. The long constructor builds an entry directly from values the caller already has. Two
 * getter/setter pairs differ only in letter case, and both reach pending_request. idGroup is the
 * only int field, and every other value is held as text.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupListData implements Serializable {

    @Expose
    @SerializedName("group_og_image")
    private String group_og_image;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("semester")
    private String semester;


    @Expose
    @SerializedName("id_user")
    private String id_user;

    /**
     * An int, so Gson accepts a JSON number or a numeric string. A missing key leaves it 0, which
     * looks the same as a real id of 0.
     */
    @Expose
    @SerializedName("id_group")
    private int idGroup;

    /**
     * The field names here are camelCase while the JSON keys use underscores; only the annotation
     * keys decide what Gson reads.
     */
    @Expose
    @SerializedName("group_name")
    private String groupName;

    @Expose
    @SerializedName("id_group_category")
    private String idGroupCategory;

    @Expose
    @SerializedName("group_type")
    private String groupType;

    @Expose
    @SerializedName("group_image")
    private String groupImage;

    @Expose
    @SerializedName("group_category_name")
    private String groupCategoryName;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("group_category_image")
    private String groupCategoryImage;

    @Expose
    @SerializedName("about_group")
    private String aboutGroup;

    /**
     * member_count and pending_request are strings, so counting needs parsing:
     * Integer.parseInt("12") gives 12, while a null from a missing key or a blank value throws.
     */
    @Expose
    @SerializedName("member_count")
    private String member_count;

    @Expose
    @SerializedName("pending_request")
    private String pending_request;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Copies the given values into fields. Most parameters are Strings in a long run, so swapping
     * two neighbours such as semester and section still compiles. Call sites must keep this exact
     * order.
     */
    public GroupListData(int idGroup, String id_user, String groupName, String idGroupCategory, String groupType, String groupOgImage, String semester, String section, String groupImage, String groupCategoryName, String groupCategoryImage, String first_name, String last_name, String aboutGroup, String member_count, String memberType, String pending_request, String createdAt, String updatedAt) {
        this.idGroup = idGroup;
        this.id_user = id_user;
        this.groupName = groupName;
        this.idGroupCategory = idGroupCategory;
        this.groupType = groupType;
        this.semester = semester;
        this.section = section;
        this.groupImage = groupImage;
        this.groupCategoryName = groupCategoryName;
        this.groupCategoryImage = groupCategoryImage;
        this.first_name = first_name;
        this.last_name = last_name;
        this.aboutGroup = aboutGroup;
        this.member_count = member_count;
        this.pending_request = pending_request;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Gson creates instances through this no-arg constructor before setting fields; if it were
     * removed, Gson would allocate objects without running any constructor.
     */
    public GroupListData() {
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

    public int getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(int idGroup) {
        this.idGroup = idGroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getAboutGroup() {
        return aboutGroup;
    }

    public void setAboutGroup(String aboutGroup) {
        this.aboutGroup = aboutGroup;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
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

    public String getIdGroupCategory() {
        return idGroupCategory;
    }

    public void setIdGroupCategory(String idGroupCategory) {
        this.idGroupCategory = idGroupCategory;
    }

    public String getGroupCategoryName() {
        return groupCategoryName;
    }

    public void setGroupCategoryName(String groupCategoryName) {
        this.groupCategoryName = groupCategoryName;
    }

    public String getGroupCategoryImage() {
        return groupCategoryImage;
    }

    public void setGroupCategoryImage(String groupCategoryImage) {
        this.groupCategoryImage = groupCategoryImage;
    }


    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    /**
     * Both getpending_request/setpending_request and getPending_request/setPending_request read
     * and write the same field, so a value set through one spelling is seen through the other.
     */
    public String getpending_request() {
        return pending_request;
    }

    public void setpending_request(String pending_request) {
        this.pending_request = pending_request;
    }

    public String getPending_request() {
        return pending_request;
    }

    public void setPending_request(String pending_request) {
        this.pending_request = pending_request;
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

    /**
     * id_user stays a String while idGroup is an int, so comparing user and group ids needs
     * different handling.
     */
    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getGroup_og_image() {
        return group_og_image;
    }

    public void setGroup_og_image(String group_og_image) {
        this.group_og_image = group_og_image;
    }
}
