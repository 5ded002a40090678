/*
 * Holds the extra data attached to one notification as Gson reads it from JSON. Each field is
 * filled from the JSON key named in its @SerializedName, and the getters and setters only read or
 * replace that field. No method checks or converts a value, so ids, timestamps and flags arrive
 * exactly as the server sent them, and any key missing from the JSON leaves its field null.
 * Because every field is a String or Boolean, a whole instance can be written out with Java
 * serialization.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationOtherData implements Serializable {

    /**
     * The user id is kept as a String, so comparing it with an int id elsewhere needs an explicit
     * conversion.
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

    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;

    /**
     * Timestamps are stored as the raw text from the JSON, and any parsing into dates is left to
     * callers.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("notification_type")
    @Expose
    private String notification_type;

    @SerializedName("notification_text")
    @Expose
    private String notification_text;

    @SerializedName("entity_type_pattern")
    @Expose
    private String entity_type_pattern;

    /**
     * The key string must match the JSON exactly as written, "id_entites". Renaming the Java field
     * is harmless, but changing the annotation value changes which key is read.
     */
    @SerializedName("id_entites")
    @Expose
    private String id_entites;

    @SerializedName("file_name")
    @Expose
    private String file_name;

    /**
     * This is a boxed Boolean rather than a boolean, so an absent key leaves null. Unboxing the
     * getter's result in a condition then throws NullPointerException.
     */
    @SerializedName("is_annonymous_user")
    @Expose
    private Boolean is_annonymous_user;

    /**
     * og_file_name is a separate key from file_name. The two are filled independently, and either
     * may be null.
     */
    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;

    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    @SerializedName("id_post")
    @Expose
    private String id_post;

    @SerializedName("post_type")
    @Expose
    private String post_type;

    @SerializedName("display_file_name")
    @Expose
    private String display_file_name;

    public String getPost_type() {

        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getDisplay_file_name() {

        return display_file_name;
    }

    public void setDisplay_file_name(String display_file_name) {
        this.display_file_name = display_file_name;
    }

    public String getUser_profile_og_image() {

        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    /**
     * Reads the same notification_text field as getNotification_text, so both getters always
     * agree, and a value set through either setter is seen by both.
     */
    public String getnotification_text() {
        return notification_text;
    }

    public void setnotification_text(String notification_text) {
        this.notification_text = notification_text;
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

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getEntity_type_pattern() {
        return entity_type_pattern;
    }

    public void setEntity_type_pattern(String entity_type_pattern) {
        this.entity_type_pattern = entity_type_pattern;
    }

    public String getId_entites() {
        return id_entites;
    }

    public void setId_entites(String id_entites) {
        this.id_entites = id_entites;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public Boolean getIs_annonymous_user() {
        return is_annonymous_user;
    }

    public void setIs_annonymous_user(Boolean is_annonymous_user) {
        this.is_annonymous_user = is_annonymous_user;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public void setOg_file_name(String og_file_name) {
        this.og_file_name = og_file_name;
    }

    public String getId_post() {
        return id_post;
    }

    public void setId_post(String id_post) {
        this.id_post = id_post;
    }
}
