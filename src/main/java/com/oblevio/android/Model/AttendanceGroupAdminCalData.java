/*
 * Holds one member row of a group attendance view, decoded by Gson from the JSON keys in each
 * @SerializedName: name, email, semester, profile image strings, an activated flag, lecture id
 * strings and lecture tallies. It implements Serializable so it can go through Java serialization.
 * Getters and setters only read and replace the fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceGroupAdminCalData implements Serializable {

    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("id_group_attendance_log")
    @Expose
    private String id_group_attendance_log;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * user_profile_image and user_profile_og_image are held separately, and each getter returns
     * only its own key's value.
     */
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;
    /**
     * activated is kept as a String, so callers test it by text comparison rather than as a
     * boolean.
     */
    @SerializedName("activated")
    @Expose
    private String activated;
    /**
     * id_lecture_present and id_lecture_sick are single Strings as sent; nothing here splits them
     * into separate ids.
     */
    @SerializedName("id_lecture_present")
    @Expose
    private String id_lecture_present;
    @SerializedName("id_lecture_sick")
    @Expose
    private String id_lecture_sick;
    /**
     * Unlike AttendanceData, these tallies are primitive ints, so an absent key decodes as 0 and
     * reading them can never throw on unboxing; a missing count is thus indistinguishable from a
     * real 0.
     */
    @SerializedName("present_lectures_count")
    @Expose
    private int present_lectures_count;
    @SerializedName("sick_leave_lectures_count")
    @Expose
    private int sick_leave_lectures_count;
    @SerializedName("late_lectures_count")
    @Expose
    private int late_lectures_count;

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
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

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getId_lecture_present() {
        return id_lecture_present;
    }

    public void setId_lecture_present(String id_lecture_present) {
        this.id_lecture_present = id_lecture_present;
    }

    public String getId_lecture_sick() {
        return id_lecture_sick;
    }

    public void setId_lecture_sick(String id_lecture_sick) {
        this.id_lecture_sick = id_lecture_sick;
    }

    public String getId_group_attendance_log() {
        return id_group_attendance_log;
    }

    public void setId_group_attendance_log(String id_group_attendance_log) {
        this.id_group_attendance_log = id_group_attendance_log;
    }

    public int getPresent_lectures_count() {
        return present_lectures_count;
    }

    public void setPresent_lectures_count(int present_lectures_count) {
        this.present_lectures_count = present_lectures_count;
    }

    public int getSick_leave_lectures_count() {
        return sick_leave_lectures_count;
    }

    public void setSick_leave_lectures_count(int sick_leave_lectures_count) {
        this.sick_leave_lectures_count = sick_leave_lectures_count;
    }

    /**
     * A percentage must be derived by the caller, e.g. 6 present of 8 gives 6 * 100 / 8 = 75 in
     * int division, and a total of 0 makes that division throw ArithmeticException.
     */
    public int getAll_lectures_count() {
        return all_lectures_count;
    }

    public void setAll_lectures_count(int all_lectures_count) {
        this.all_lectures_count = all_lectures_count;
    }

    /**
     * Declared below its getter and setter yet still bound to all_lectures_count; where a field
     * sits in the class does not change how Gson matches keys.
     */
    @SerializedName("all_lectures_count")
    @Expose
    private int all_lectures_count;



    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    public int getLate_lectures_count() {
        return late_lectures_count;
    }

    public void setLate_lectures_count(int late_lectures_count) {
        this.late_lectures_count = late_lectures_count;
    }
}
