/*
 * Holds one journal article entry as Gson reads it from the "user_journal_articals" list of a
 * profile, with each field bound to its @SerializedName key and plain accessors over it.
 * id_user_journal identifies the entry and id_user points at the owning user. Both are ints that
 * default to 0 when the key is missing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so it can travel inside UserProfileData's lists. With no
 * serialVersionUID, changing the fields changes the computed one, and copies serialized earlier
 * stop loading.
 */
public class UserJournalArticalsData implements Serializable {

    @SerializedName("id_user_journal")
    @Expose
    private int id_user_journal;
    @SerializedName("id_user")
    @Expose
    private int id_user;
    @SerializedName("journal_title")
    @Expose
    private String journal_title;
    @SerializedName("journal_url")
    @Expose
    private String journal_url;
    @SerializedName("journal_author")
    @Expose
    private String journal_author;
    @SerializedName("journal_description")
    @Expose
    private String journal_description;
    /**
     * The year is kept as a String, so whatever the JSON holds is stored as text. Code that needs
     * a number must parse it and handle a failed parse or a null.
     */
    @SerializedName("journal_year")
    @Expose
    private String journal_year;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("deleted")
    @Expose
    private String deleted;
    /**
     * created_at and updated_at are stored as raw strings, and no date parsing happens in this
     * class.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * Accessors return and store field values directly, with no validation. A null passed to a
     * String setter is kept as null.
     */
    public int getId_user_journal() {
        return id_user_journal;
    }

    public void setId_user_journal(int id_user_journal) {
        this.id_user_journal = id_user_journal;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getJournal_title() {
        return journal_title;
    }

    public void setJournal_title(String journal_title) {
        this.journal_title = journal_title;
    }

    public String getJournal_url() {
        return journal_url;
    }

    public void setJournal_url(String journal_url) {
        this.journal_url = journal_url;
    }

    public String getJournal_author() {
        return journal_author;
    }

    public void setJournal_author(String journal_author) {
        this.journal_author = journal_author;
    }

    public String getJournal_description() {
        return journal_description;
    }

    public void setJournal_description(String journal_description) {
        this.journal_description = journal_description;
    }

    public String getJournal_year() {
        return journal_year;
    }

    public void setJournal_year(String journal_year) {
        this.journal_year = journal_year;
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
