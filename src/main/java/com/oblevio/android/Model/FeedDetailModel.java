/*
 * Flattens one group's details, one user's details and membership values into a single object that
 * Gson fills from JSON. Group fields (name, type, about text, image, category) sit beside user
 * fields (id, names, email, type, profile images), followed by member, member_type and
 * member_can_post. Every value except id_group is a string, so flags arrive as text and must be
 * compared as strings. The accessors only read and replace fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields. Adding or changing any
 * field breaks deserialization of instances saved before.
 */
public class FeedDetailModel implements Serializable{

    @SerializedName("group_name")
    @Expose
    private String group_name;

    /**
     * Boxed Integer, so it is null when id_group is absent. Unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("id_group")
    @Expose
    private Integer id_group;

    @SerializedName("group_type")
    @Expose
    private String group_type;

    @SerializedName("about_group")
    @Expose
    private String about_group;

    @SerializedName("group_image")
    @Expose
    private String group_image;

    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * Held as a String, unlike id_group, so matching the two ids requires a conversion.
     */
    @SerializedName("id_group_category")
    @Expose
    private String id_group_category;
    @SerializedName("group_category_name")
    @Expose
    private String group_category_name;

    @SerializedName("group_category_image")
    @Expose
    private String group_category_image;

    /**
     * A String id, so comparisons against numeric ids need parsing, and this stays null when the
     * key is missing.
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
    /**
     * Stored exactly as received, with no format check.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_type")
    @Expose
    private String user_type;

    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;

    /**
     * member, member_type and member_can_post are raw strings. Nothing here maps them to booleans
     * or enums, so any test must match the exact JSON text, including case and spaces.
     */
    @SerializedName("member")
    @Expose
    private String member;

    @SerializedName("member_type")
    @Expose
    private String member_type;

    /**
     * A separate field from user_profile_image, and setting one never changes the other.
     */
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    @SerializedName("member_can_post")
    @Expose
    private String member_can_post;



    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public Integer getId_group() {
        return id_group;
    }

    public void setId_group(Integer id_group) {
        this.id_group = id_group;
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

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    /**
     * Returns the raw string, or null when member_can_post was not in the JSON, so callers must
     * guard before calling equals on it.
     */
    public String getMember_can_post() {
        return member_can_post;
    }

    public void setMember_can_post(String member_can_post) {
        this.member_can_post = member_can_post;
    }
}
