/*
 * Holds one publication entry as Gson reads it from the "user_publications" list of a profile,
 * with each field bound to its @SerializedName key and plain accessors over it.
 * id_user_publication identifies the entry and id_user points at the owning user. Both are ints
 * and stay 0 when their key is missing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so it can be carried inside UserProfileData's lists. With no
 * serialVersionUID declared, changing fields alters the computed one and breaks loading of copies
 * serialized before the change.
 */
public class UserPublicationsData implements Serializable {

    @SerializedName("id_user_publication")
    @Expose
    private int id_user_publication;
    @SerializedName("id_user")
    @Expose
    private int id_user;
    @SerializedName("publication_title")
    @Expose
    private String publication_title;
    @SerializedName("publication_url")
    @Expose
    private String publication_url;
    @SerializedName("publication_author")
    @Expose
    private String publication_author;
    @SerializedName("publication_description")
    @Expose
    private String publication_description;
    /**
     * Kept as a String, so any text the JSON holds is accepted. Code that needs a numeric year
     * must parse it and deal with null or non-numeric values.
     */
    @SerializedName("publication_year")
    @Expose
    private String publication_year;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("deleted")
    @Expose
    private String deleted;
    /**
     * Timestamps stay raw strings, and no date parsing is done here.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * Accessors read and write fields directly, with no checks. A null passed to a String setter
     * stays null, and Gson then omits that key on output unless serializeNulls is enabled.
     */
    public int getId_user_publication() {
        return id_user_publication;
    }

    public void setId_user_publication(int id_user_publication) {
        this.id_user_publication = id_user_publication;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getPublication_title() {
        return publication_title;
    }

    public void setPublication_title(String publication_title) {
        this.publication_title = publication_title;
    }

    public String getPublication_url() {
        return publication_url;
    }

    public void setPublication_url(String publication_url) {
        this.publication_url = publication_url;
    }

    public String getPublication_author() {
        return publication_author;
    }

    public void setPublication_author(String publication_author) {
        this.publication_author = publication_author;
    }

    public String getPublication_description() {
        return publication_description;
    }

    public void setPublication_description(String publication_description) {
        this.publication_description = publication_description;
    }

    public String getPublication_year() {
        return publication_year;
    }

    public void setPublication_year(String publication_year) {
        this.publication_year = publication_year;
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
