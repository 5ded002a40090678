/*
 * Holds one member's attendance summary for a group, decoded by Gson from the JSON keys in each
 * @SerializedName, and implements Serializable for Java serialization. Besides plain accessors it
 * offers course-named aliases over group fields, so the same value can be reached under two names.
 * Because an alias shares its field, a write through either name is seen by both.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceGroupData implements Serializable {
    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("id_group")
    @Expose
    private String id_group;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    /**
     * Unlike AttendanceData, this type has no section field, so a section key in the JSON is
     * ignored on decode.
     */
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("member_type")
    @Expose
    private String member_type;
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
     * The tallies are boxed Integers: an absent key leaves null, and unboxing that for arithmetic
     * throws a NullPointerException.
     */
    @SerializedName("present_lectures_count")
    @Expose
    private Integer present_lectures_count;
    @SerializedName("sick_leave_lectures_count")
    @Expose
    private Integer sick_leave_lectures_count;
    /**
     * Nothing here checks that the present, sick leave and late tallies fit within
     * all_lectures_count, so a caller computes any rate itself, e.g. 9 present of 12 gives 9 * 100
     * / 12 = 75 in int division, and a total of 0 makes it throw ArithmeticException.
     */
    @SerializedName("all_lectures_count")
    @Expose
    private Integer all_lectures_count;
    @SerializedName("late_lectures_count")
    @Expose
    private Integer late_lectures_count;
    @SerializedName("id_group_lecture")
    @Expose
    private Integer id_group_lecture;

    /**
     * getid_group_lecture and setid_group_lecture, with a lower-case i, reach the same
     * id_group_lecture field as getId_group_lecture and setId_group_lecture further down.
     */
    public Integer getid_group_lecture() {
        return id_group_lecture;
    }

    public void setid_group_lecture(Integer id_group_lecture) {
        this.id_group_lecture = id_group_lecture;
    }

    /**
     * getId_course and setId_course read and write id_group, the same field as getId_group and
     * setId_group.
     */
    public String getId_course() {
        return id_group;
    }

    public void setId_course(String id_group) {
        this.id_group = id_group;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    /**
     * getCourse_name and setCourse_name read and write group_name: setCourse_name("Math") makes
     * getGroup_name return "Math".
     */
    public String getCourse_name() {
        return group_name;
    }

    public void setCourse_name(String group_name) {
        this.group_name = group_name;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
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

    public Integer getAll_lectures_count() {
        return all_lectures_count;
    }

    public void setAll_lectures_count(Integer all_lectures_count) {
        this.all_lectures_count = all_lectures_count;
    }

    public Integer getSick_leave_lectures_count() {
        return sick_leave_lectures_count;
    }

    public void setSick_leave_lectures_count(Integer sick_leave_lectures_count) {
        this.sick_leave_lectures_count = sick_leave_lectures_count;
    }

    public Integer getId_group_lecture() {
        return id_group_lecture;
    }

    public void setId_group_lecture(Integer id_group_lecture) {
        this.id_group_lecture = id_group_lecture;
    }

    public String getId_group() {
        return id_group;
    }

    public void setId_group(String id_group) {
        this.id_group = id_group;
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

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public Integer getLate_lectures_count() {
        return late_lectures_count;
    }

    public void setLate_lectures_count(Integer late_lectures_count) {
        this.late_lectures_count = late_lectures_count;
    }
}
