/*
 * Holds the overall grade totals and the list of main categories under the categories key of a
 * grade-detail response. Totals are kept as the strings the JSON sends, so a caller must parse one
 * before doing arithmetic with it. The class computes nothing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GradesDetailaCategoriesData implements Serializable {

    /**
     * A missing key leaves these totals null, and a value such as "92.5" needs Double.parseDouble
     * before any math.
     */
    @Expose
    @SerializedName("total_calculated_marks")
    private String total_calculated_marks;

    @Expose
    @SerializedName("total_extra_credit")
    private String total_extra_credit;

    @Expose
    @SerializedName("total_grade")
    private String total_grade;

    @Expose
    @SerializedName("total_marks")
    private String total_marks;

    /**
     * The JSON key is main_category and the field name differs; Gson matches only the key.
     * Starting with an empty list means a loop over it runs zero times when the key is missing,
     * where a null would throw.
     */
    @Expose
    @SerializedName("main_category")
    private ArrayList<GradesDetailaMainCategoriesData> gradesDetailaMainCategoriesData = new ArrayList<>();

    public String getTotal_grade() {
        return total_grade;
    }

    public void setTotal_grade(String total_grade) {
        this.total_grade = total_grade;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getTotal_extra_credit() {
        return total_extra_credit;
    }

    public void setTotal_extra_credit(String total_extra_credit) {
        this.total_extra_credit = total_extra_credit;
    }

    public String getTotal_calculated_marks() {
        return total_calculated_marks;
    }

    public void setTotal_calculated_marks(String total_calculated_marks) {
        this.total_calculated_marks = total_calculated_marks;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * model.
     */
    public ArrayList<GradesDetailaMainCategoriesData> getGradesDetailaMainCategoriesData() {
        return gradesDetailaMainCategoriesData;
    }

    public void setGradesDetailaMainCategoriesData(ArrayList<GradesDetailaMainCategoriesData> gradesDetailaMainCategoriesData) {
        this.gradesDetailaMainCategoriesData = gradesDetailaMainCategoriesData;
    }
}
