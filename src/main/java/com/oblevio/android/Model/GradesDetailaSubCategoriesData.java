/*
 * Holds one sub-category row of a grade-detail response: name, grade, marks, extra grade,
 * weightage and calculated marks as strings, plus a nested category object. It is the lowest level
 * of the tree, held in the list kept by GradesDetailaMainCategoriesData.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GradesDetailaSubCategoriesData implements Serializable {
    /**
     * Values stay as the JSON sent them, and a missing key leaves the field null, so display or
     * math code must handle null and parse numbers itself.
     */
    @Expose
    @SerializedName("extra_grade")
    private String extra_grade;

    @Expose
    @SerializedName("grade")
    private String grade;

    @Expose
    @SerializedName("marks")
    private String marks;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sub_category_calculated_marks")
    private String sub_category_calculated_marks;

    @Expose
    @SerializedName("weightage")
    private String weightage;

    /**
     * Starts as an empty GradesDetailCategoryData, so getCategory returns non-null when the key is
     * absent; an explicit JSON null replaces it.
     */
    @Expose
    @SerializedName("category")
    private GradesDetailCategoryData category = new GradesDetailCategoryData();


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getExtra_grade() {
        return extra_grade;
    }

    public void setExtra_grade(String extra_grade) {
        this.extra_grade = extra_grade;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getSub_category_calculated_marks() {
        return sub_category_calculated_marks;
    }

    public void setSub_category_calculated_marks(String sub_category_calculated_marks) {
        this.sub_category_calculated_marks = sub_category_calculated_marks;
    }

    public GradesDetailCategoryData getCategory() {
        return category;
    }

    public void setCategory(GradesDetailCategoryData category) {
        this.category = category;
    }
}
