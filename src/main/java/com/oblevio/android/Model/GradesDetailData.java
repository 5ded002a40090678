/*
 * Holds the top of a grade-detail JSON response as Gson maps it: a grade id, plus member, group
 * and categories objects, with the categories object holding the totals and the category tree.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GradesDetailData implements Serializable {
    @Expose
    @SerializedName("id_grade")
    private String id_grade;

    /**
     * Starts as an empty object, so getoMember returns non-null when the key is absent; an
     * explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("member")
    private GradesDetailOMemberData member = new GradesDetailOMemberData();

    @Expose
    @SerializedName("categories")
    private GradesDetailaCategoriesData categories = new GradesDetailaCategoriesData();

    @Expose
    @SerializedName("group")
    private GradesDetailOGroupData group = new GradesDetailOGroupData();


    public String getnIdGrade() {
        return id_grade;
    }

    public void setnIdGrade(String id_grade) {
        this.id_grade = id_grade;
    }

    public GradesDetailOMemberData getoMember() {
        return member;
    }

    public void setoMember(GradesDetailOMemberData member) {
        this.member = member;
    }

    public GradesDetailaCategoriesData getaCategories() {
        return categories;
    }

    public void setaCategories(GradesDetailaCategoriesData categories) {
        this.categories = categories;
    }

    public GradesDetailOGroupData getoGroup() {
        return group;
    }

    public void setoGroup(GradesDetailOGroupData group) {
        this.group = group;
    }
}
