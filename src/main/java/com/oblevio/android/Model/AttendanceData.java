/*
 * Holds one member's attendance summary within a group, decoded by Gson from the JSON keys named
 * in each @SerializedName: the user and group ids, group name, section, semester, and lecture
 * tallies. It implements Serializable so it can go through Java serialization. Its getters and
 * setters only read and replace fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceData implements Serializable {

    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("id_group")
    @Expose
    private String id_group;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("member_type")
    @Expose
    private String member_type;
    /**
     * member_type and id_creator are kept as raw Strings; nothing here relates id_creator to
     * id_user.
     */
    @SerializedName("id_creator")
    @Expose
    private String id_creator;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    /**
     * The lecture tallies are boxed Integers: an absent key leaves null, and unboxing that into an
     * int, as in present_lectures_count * 100, throws a NullPointerException.
     */
    @SerializedName("present_lectures_count")
    @Expose
    private Integer present_lectures_count;
    @SerializedName("sick_leave_lectures_count")
    @Expose
    private Integer sick_leave_lectures_count;
    /**
     * all_lectures_count is a separate field from the present, sick leave and late tallies;
     * nothing here checks that they add up to it or computes a ratio.
     */
    @SerializedName("all_lectures_count")
    @Expose
    private Integer all_lectures_count;
    /**
     * A rate must be computed by the caller, e.g. 8 present of 10 gives 8 * 100 / 10 = 80 in int
     * arithmetic, and a total of 0 would make that division throw ArithmeticException.
     */
    @SerializedName("late_lectures_count")
    @Expose
    private Integer late_lectures_count;
    /**
     * Unlike id_user and id_group, id_group_lecture is an Integer, so compare it with equals
     * against another Integer or unbox it only once null is ruled out.
     */
    @SerializedName("id_group_lecture")
    @Expose
    private Integer id_group_lecture;

    public Integer getId_group_lecture ()
    {
        return id_group_lecture;
    }

    public void setId_group_lecture (Integer id_group_lecture)
    {
        this.id_group_lecture = id_group_lecture;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getId_group() {
        return id_group;
    }

    public void setId_group(String id_group) {
        this.id_group = id_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getId_creator() {
        return id_creator;
    }

    public void setId_creator(String id_creator) {
        this.id_creator = id_creator;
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

    public Integer getPresent_lectures_count() {
        return present_lectures_count;
    }

    public void setPresent_lectures_count(Integer present_lectures_count) {
        this.present_lectures_count = present_lectures_count;
    }

    public Integer getSick_leave_lectures_count() {
        return sick_leave_lectures_count;
    }

    public void setSick_leave_lectures_count(Integer sick_leave_lectures_count) {
        this.sick_leave_lectures_count = sick_leave_lectures_count;
    }

    public Integer getAll_lectures_count() {
        return all_lectures_count;
    }

    public void setAll_lectures_count(Integer all_lectures_count) {
        this.all_lectures_count = all_lectures_count;
    }

    public Integer getLate_lectures_count() {
        return late_lectures_count;
    }

    public void setLate_lectures_count(Integer late_lectures_count) {
        this.late_lectures_count = late_lectures_count;
    }


}
