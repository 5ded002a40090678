/*
 * Holds one grade configuration entry decoded by Gson from JSON. It covers the ids, the
 * configuration name, the position fields (lft, rgt, id_parent, depth), marks, weightage, the
 * availability, activation and deletion flags, and timestamps. Every field, including ids and
 * numbers, is a String, so no arithmetic or ordering is possible without parsing first. The
 * accessors only read and replace fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The serialVersionUID is computed from the class structure, so editing any field prevents earlier
 * serialized instances from loading.
 */
public class GradesDetailCategoryData implements Serializable{

    /**
     * id_grade and id_grade_configuration come from separate JSON keys and are both strings. They
     * are independent, and setting one leaves the other unchanged.
     */
    @SerializedName("id_grade")
    @Expose
    private String id_grade;

    @SerializedName("id_grade_configuration")
    @Expose
    private String id_grade_configuration;

    @SerializedName("id_user")
    @Expose
    private String id_user;

    @SerializedName("configuration_name")
    @Expose
    private String configuration_name;

    /**
     * lft, rgt and depth are text. Parse before comparing, since "10" sorts ahead of "9" as a
     * string.
     */
    @SerializedName("lft")
    @Expose
    private String lft;

    @SerializedName("rgt")
    @Expose
    private String rgt;

    @SerializedName("id_parent")
    @Expose
    private String id_parent;

    /**
     * total_marks and weightage arrive as text, so parse them before any arithmetic.
     * Double.parseDouble throws NumberFormatException on "" and NullPointerException on null.
     */
    @SerializedName("total_marks")
    @Expose
    private String total_marks;

    @SerializedName("weightage")
    @Expose
    private String weightage;

    @SerializedName("depth")
    @Expose
    private String depth;

    /**
     * available_for_student, activated and deleted are strings, not booleans. Nothing here
     * interprets them, so each check must match the exact JSON text.
     */
    @SerializedName("available_for_student")
    @Expose
    private String available_for_student;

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


    public String getId_grade_configuration() {
        return id_grade_configuration;
    }

    public void setId_grade_configuration(String id_grade_configuration) {
        this.id_grade_configuration = id_grade_configuration;
    }

    public String getId_grade() {
        return id_grade;
    }

    public void setId_grade(String id_grade) {
        this.id_grade = id_grade;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getConfiguration_name() {
        return configuration_name;
    }

    public void setConfiguration_name(String configuration_name) {
        this.configuration_name = configuration_name;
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

    public String getId_parent() {
        return id_parent;
    }

    public void setId_parent(String id_parent) {
        this.id_parent = id_parent;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getAvailable_for_student() {
        return available_for_student;
    }

    public void setAvailable_for_student(String available_for_student) {
        this.available_for_student = available_for_student;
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

    /**
     * Returns the timestamp text unparsed. It is null when updated_at is absent.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
