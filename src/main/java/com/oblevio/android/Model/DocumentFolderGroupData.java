/*
 * Decodes one document entry from JSON through Gson. It holds the same document, position,
 * timestamp and can_delete fields as DocumentFolderData, but none of the group_* fields or
 * shared_with_names. Every accessor only reads or writes its own field.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The serialVersionUID is derived from the class shape, so editing the fields invalidates
 * previously serialized instances.
 */
public class DocumentFolderGroupData implements Serializable{

    /**
     * Primitive int, so an absent id_document leaves 0.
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
     * depth, lft and rgt stay as strings. Parse before ordering them, since as text "9" sorts
     * after "10".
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


    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * Primitive boolean, so it reads false when can_delete is absent.
     */
    @SerializedName("can_delete")
    @Expose
    private boolean can_delete;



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
     * The accessor is named user_id but reads the field bound to the JSON key id_user.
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
}
