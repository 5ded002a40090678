/*
 * Carries the same fields and accessors as AttendanceGroupCalData, each field bound by Gson to the
 * JSON key in its @SerializedName, and offers the AttendanceCalData accessor names over
 * group-keyed fields. Despite its name it holds a single record rather than a list, and it
 * implements Serializable.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceGroupCalModel implements Serializable {
    @SerializedName("id_group_lecture")
    @Expose
    private int id_group_lecture;
    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("id_group")
    @Expose
    private String id_group;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("id_user_group_attendance")
    @Expose
    private String id_user_group_attendance;
    @SerializedName("attendance_type")
    @Expose
    private String attendance_type;
    @SerializedName("count_id_attendance_log")
    @Expose
    private String count_id_attendance_log;

    /**
     * The lecture accessors map to id_group_lecture, an int that becomes 0 when the key is
     * missing.
     */
    public int getId_lecture() {
        return id_group_lecture;
    }

    public void setId_lecture(int id_group_lecture) {
        this.id_group_lecture = id_group_lecture;
    }


    /**
     * The faculty accessors read and write id_user.
     */
    public String getId_faculty() {
        return id_user;
    }

    public void setId_faculty(String id_user) {
        this.id_user = id_user;
    }

    /**
     * The course accessors read and write id_group.
     */
    public String getId_course() {
        return id_group;
    }

    public void setId_course(String id_group) {
        this.id_group = id_group;
    }

    // section is backed by the semester field
    public String getSection() {
        return this.semester;
    }

    /**
     * Writes semester, so getSemester afterwards returns the section value: setSection("B") makes
     * getSemester return "B".
     */
    public void setSection(String section) {
        this.semester = section;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    /**
     * created_at stays as the raw JSON String; no date parsing happens here.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Reads id_user_group_attendance under the shorter attendance accessor name.
     */
    public String getId_user_attendance() {
        return id_user_group_attendance;
    }

    public void setId_user_attendance(String id_user_group_attendance) {
        this.id_user_group_attendance = id_user_group_attendance;
    }

    public String getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(String attendance_type) {
        this.attendance_type = attendance_type;
    }

    /**
     * The log count is a String: "4" parses to 4, and null makes Integer.parseInt throw.
     */
    public String getCount_id_attendance_log() {
        return count_id_attendance_log;
    }

    public void setCount_id_attendance_log(String count_id_attendance_log) {
        this.count_id_attendance_log = count_id_attendance_log;
    }
}
