/*
 * Describes one main grade category. It holds the category's name, its total grade, marks, extra
 * credit, weightage and calculated marks as strings, and its sub-categories from the sub_category
 * key. Instances sit in the list kept by GradesDetailaCategoriesData, and each one holds
 * GradesDetailaSubCategoriesData items. Together they form a three-level tree that callers walk
 * from the top down.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GradesDetailaMainCategoriesData implements Serializable {

    /**
     * All five totals are raw JSON strings: a missing key leaves a field null, and a value like
     * "85.5" must be parsed before it can be compared or summed.
     */
    @Expose
    @SerializedName("main_category_total_calculated_marks")
    private String main_category_total_calculated_marks;

    @Expose
    @SerializedName("main_category_total_extra_credit")
    private String main_category_total_extra_credit;

    @Expose
    @SerializedName("main_category_total_grade")
    private String main_category_total_grade;

    @Expose
    @SerializedName("main_category_total_marks")
    private String main_category_total_marks;

    @Expose
    @SerializedName("main_category_total_weightage")
    private String main_category_total_weightage;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Gson matches the annotation key sub_category, not the field name, so renaming the field
     * leaves parsing unchanged but editing the annotation does not. The list starts empty, so a
     * missing key gives zero sub-categories rather than null.
     */
    @Expose
    @SerializedName("sub_category")
    private ArrayList<GradesDetailaSubCategoriesData> gradesDetailasSubCategoriesData = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMain_category_total_grade() {
        return main_category_total_grade;
    }

    public void setMain_category_total_grade(String main_category_total_grade) {
        this.main_category_total_grade = main_category_total_grade;
    }

    public String getMain_category_total_marks() {
        return main_category_total_marks;
    }

    public void setMain_category_total_marks(String main_category_total_marks) {
        this.main_category_total_marks = main_category_total_marks;
    }

    public String getMain_category_total_extra_credit() {
        return main_category_total_extra_credit;
    }

    public void setMain_category_total_extra_credit(String main_category_total_extra_credit) {
        this.main_category_total_extra_credit = main_category_total_extra_credit;
    }

    public String getMain_category_total_weightage() {
        return main_category_total_weightage;
    }

    public void setMain_category_total_weightage(String main_category_total_weightage) {
        this.main_category_total_weightage = main_category_total_weightage;
    }

    public String getMain_category_total_calculated_marks() {
        return main_category_total_calculated_marks;
    }

    public void setMain_category_total_calculated_marks(String main_category_total_calculated_marks) {
        this.main_category_total_calculated_marks = main_category_total_calculated_marks;
    }

    /**
     * Returns the live list, so changes made through it show up in this object and in anything
     * else that holds it.
     */
    public ArrayList<GradesDetailaSubCategoriesData> getGradesDetailasSubCategoriesData() {
        return gradesDetailasSubCategoriesData;
    }

    public void setGradesDetailasSubCategoriesData(ArrayList<GradesDetailaSubCategoriesData> gradesDetailasSubCategoriesData) {
        this.gradesDetailasSubCategoriesData = gradesDetailasSubCategoriesData;
    }
}
