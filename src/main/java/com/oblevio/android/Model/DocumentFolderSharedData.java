/*
 * Holds one document entry decoded by Gson, with the document and position fields plus group name,
 * group images and shared_with_names. Unlike DocumentFolderData, it binds the owner id to the JSON
 * key user_id and has no can_delete field. A payload that sends id_user or can_delete therefore
 * leaves the owner id null and drops the flag, since Gson skips keys with no matching field. The
 * accessors only get and set fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changes to the field list stop older serialized copies from
 * loading.
 */
public class DocumentFolderSharedData implements Serializable{

    /**
     * Primitive int, so it defaults to 0 if id_document is missing.
     */
    @SerializedName("id_document")
    @Expose
    private int id_document;

    /**
     * Bound to the key user_id, where the other document models read id_user. A JSON body that
     * carries only id_user leaves this null.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;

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
     * depth, lft and rgt are text. Compare them only after parsing, because "10" precedes "9" as a
     * string.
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

    /**
     * One string holding whatever the JSON sends, and this class never splits it.
     */
    @SerializedName("shared_with_names")
    @Expose
    private String shared_with_names;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;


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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getShared_with_names() {
        return shared_with_names;
    }

    public void setShared_with_names(String shared_with_names) {
        this.shared_with_names = shared_with_names;
    }
}
