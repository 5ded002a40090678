/*
 * Holds one research work entry as Gson reads it from the "user_research_work" list of a profile,
 * with each field bound to its @SerializedName key and plain accessors over it. id_user_research
 * identifies the entry and id_user points at the owning user. Both are ints that default to 0 when
 * absent.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so it can travel inside UserProfileData's lists. Without a
 * serialVersionUID, any field change alters the computed one and older serialized copies fail to
 * load.
 */
public class UserResearchWorkData implements Serializable {

    @SerializedName("id_user_research")
    @Expose
    private int id_user_research;
    @SerializedName("id_user")
    @Expose
    private int id_user;
    @SerializedName("research_title")
    @Expose
    private String research_title;
    /**
     * Field order differs from the publication and journal classes, but Gson matches by key, not
     * position, so reordering fields has no effect on parsing.
     */
    @SerializedName("research_author")
    @Expose
    private String research_author;
    @SerializedName("research_url")
    @Expose
    private String research_url;
    @SerializedName("research_description")
    @Expose
    private String research_description;
    /**
     * The year is text, so code needing a number must parse it and handle null or a failed parse.
     */
    @SerializedName("research_year")
    @Expose
    private String research_year;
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

    /**
     * Accessors store and return values as given, with no validation or copying.
     */
    public int getId_user_research() {
        return id_user_research;
    }

    public void setId_user_research(int id_user_research) {
        this.id_user_research = id_user_research;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getResearch_title() {
        return research_title;
    }

    public void setResearch_title(String research_title) {
        this.research_title = research_title;
    }

    public String getResearch_author() {
        return research_author;
    }

    public void setResearch_author(String research_author) {
        this.research_author = research_author;
    }

    public String getResearch_url() {
        return research_url;
    }

    public void setResearch_url(String research_url) {
        this.research_url = research_url;
    }

    public String getResearch_description() {
        return research_description;
    }

    public void setResearch_description(String research_description) {
        this.research_description = research_description;
    }

    public String getResearch_year() {
        return research_year;
    }

    public void setResearch_year(String research_year) {
        this.research_year = research_year;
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
