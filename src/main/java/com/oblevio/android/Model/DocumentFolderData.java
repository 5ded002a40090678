/*
 * Carries one document or folder entry as Gson decodes it from JSON, with each field bound to a
 * snake_case key by @SerializedName. The accessors only read or replace a field and never check or
 * convert it, so every numeric-looking value other than id_document arrives and stays as text. It
 * holds the same document, position and timestamp fields as the other DocumentFolder models, plus
 * group name, group images, can_delete and shared_with_names. Its user accessors read the id_user
 * key.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the fields, so any field change
 * breaks reading back instances serialized earlier.
 */
public class DocumentFolderData implements Serializable{

    /**
     * Primitive int, so when the JSON has no id_document Gson leaves it at 0, and 0 cannot be told
     * apart from an absent id.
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

    /**
     * depth, lft and rgt are kept as strings. Parse them before comparing, because as text "10"
     * sorts before "9".
     */
    @SerializedName("depth")
    @Expose
    private String depth;

    @SerializedName("lft")
    @Expose
    private String lft;

    @SerializedName("rgt")
    @Expose
    private String rgt;

    @SerializedName("group_name")
    @Expose
    private String group_name;

    @SerializedName("group_image_name")
    @Expose
    private String group_image_name;

    @SerializedName("group_category_image")
    @Expose
    private String group_category_image;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * Primitive boolean, so an absent can_delete key reads as false.
     */
    @SerializedName("can_delete")
    @Expose
    private boolean can_delete;

    /**
     * Held as one string, and this class never splits it into separate names.
     */
    @SerializedName("shared_with_names")
    @Expose
    private String shared_with_names;



    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getId_document() {
        return id_document;
    }

    public void setId_document(int id_document) {
        this.id_document = id_document;
    }

    /**
     * Reads the field bound to the JSON key id_user even though the accessor is named user_id.
     * DocumentFolderSharedData binds the key user_id instead.
     */
    public String getUser_id() {
        return id_user;
    }

    public void setUser_id(String id_user) {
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

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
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

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_image_name() {
        return group_image_name;
    }

    public void setGroup_image_name(String group_image_name) {
        this.group_image_name = group_image_name;
    }

    public String getGroup_category_image() {
        return group_category_image;
    }

    public void setGroup_category_image(String group_category_image) {
        this.group_category_image = group_category_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    public String getShared_with_names() {
        return shared_with_names;
    }

    public void setShared_with_names(String shared_with_names) {
        this.shared_with_names = shared_with_names;
    }
}
