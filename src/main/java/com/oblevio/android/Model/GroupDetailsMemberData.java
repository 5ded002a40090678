/*
 * Maps one member of a group-details response: membership ids, names, profile images, timestamps,
 * a follow id and a nested MajorData with education details. Gson fills it by the @SerializedName
 * keys. The one nested object, major, starts as an empty MajorData, so getMajor returns non-null
 * when the key is absent, though an explicit JSON null still replaces it.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupDetailsMemberData implements Serializable {

    @Expose
    @SerializedName("member_type")
    private String member_type;

    @Expose
    @SerializedName("id_user")
    private String id_user;

    @Expose
    @SerializedName("id_group")
    private String id_group;

    /**
     * Timestamps are kept as the raw strings sent; no date parsing or time zone handling happens
     * here.
     */
    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("user_profile_og_image")
    private String user_profile_og_image;

    @Expose
    @SerializedName("user_profile_image")
    private String user_profile_image;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    /**
     * Unlike the other ids it is an int. Gson reads either a JSON number or a numeric string into
     * it, a missing or null value leaves it 0, and a non-numeric string makes parsing throw.
     */
    @Expose
    @SerializedName("id_group_member")
    private int id_group_member;

    /**
     * Holds the member's education entry; when the key is missing, its fields stay at their
     * defaults (null strings, id 0).
     */
    @Expose
    @SerializedName("major")
    private MajorData major = new MajorData();

    @Expose
    @SerializedName("id_user_follow")
    private String id_user_follow;

    public String getId_user_follow() {
        return id_user_follow;
    }

    public void setId_user_follow(String id_user_follow) {
        this.id_user_follow = id_user_follow;
    }

    /**
     * setMajor and setMajor_data both assign the same major field, so a value set through either
     * one is what getMajor returns.
     */
    public void setMajor(MajorData major) {
        this.major = major;
    }

    public int getId_group_member() {
        return id_group_member;
    }

    public void setId_group_member(int id_group_member) {
        this.id_group_member = id_group_member;
    }

    public String getId_group() {
        return id_group;
    }

    public void setId_group(String id_group) {
        this.id_group = id_group;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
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

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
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

    public MajorData getMajor() {
        return major;
    }

    public void setMajor_data(MajorData major) {
        this.major = major;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }
}
