/*
 * Holds one document entry with owner and sharing details, decoded by Gson from the JSON keys
 * named in each @SerializedName. Alongside the document fields it carries the owner's first_name,
 * last_name and user_profile_image, and both shared_with and shared_with_names. Each getter and
 * setter just returns or replaces its field with no checking, so a string field is null wherever
 * the JSON omits its key.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes with the field list, and older
 * serialized copies then fail to deserialize.
 */
public class DocumentFolderDetailData implements Serializable{

    /**
     * Primitive int, so it defaults to 0 when id_document is missing from the JSON.
     */
    @SerializedName("id_document")
    @Expose
    private int id_document;

    @SerializedName("id_user")
    @Expose
    private String id_user;

    @SerializedName("document_type")
    @Expose
    private String document_type;

    @SerializedName("id_parent")
    @Expose
    private String id_parent;

    @SerializedName("document_name")
    @Expose
    private String document_name;

    @SerializedName("file_name")
    @Expose
    private String file_name;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * shared_with and shared_with_names are separate fields. Setting one never updates the other.
     */
    @SerializedName("shared_with")
    @Expose
    private String shared_with;

    /**
     * lft and rgt are strings, and this model has no depth field, unlike DocumentFolderData.
     * Numeric comparison needs parsing, since "10" is less than "9" as text.
     */
    @SerializedName("lft")
    @Expose
    private String lft;

    @SerializedName("rgt")
    @Expose
    private String rgt;

    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    /**
     * Primitive boolean, so a payload without can_delete yields false.
     */
    @SerializedName("can_delete")
    @Expose
    private boolean can_delete;


    @SerializedName("shared_with_names")
    @Expose
    private String shared_with_names;


    public String getShared_with_names() {
        return shared_with_names;
    }

    public void setShared_with_names(String shared_with_names) {
        this.shared_with_names = shared_with_names;
    }

    public int getId_document() {
        return id_document;
    }

    public void setId_document(int id_document) {
        this.id_document = id_document;
    }

    /**
     * Unlike DocumentFolderData, these accessors are named after the id_user field itself.
     */
    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public String getId_parent() {
        return id_parent;
    }

    public void setId_parent(String id_parent) {
        this.id_parent = id_parent;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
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

    public String getShared_with() {
        return shared_with;
    }

    public void setShared_with(String shared_with) {
        this.shared_with = shared_with;
    }

    public String getLft() {
        return lft;
    }

    public void setLft(String lft) {
        this.lft = lft;
    }

    public String getRgt() {
        return rgt;
    }

    public void setRgt(String rgt) {
        this.rgt = rgt;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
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

    /**
     * Uses the get prefix instead of is, unlike the sibling folder models. Code or tools that look
     * for isCan_delete will not find it here.
     */
    public boolean getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }
}
