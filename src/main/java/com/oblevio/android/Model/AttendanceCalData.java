/*
 * Holds one lecture attendance record decoded by Gson, each field bound to the JSON key in its
 * @SerializedName. It implements Serializable so it can go through Java serialization, for example
 * inside the list held by AttendanceCalModel. The getters and setters only read and replace
 * fields.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceCalData implements Serializable {
    /**
     * id_lecture is a primitive int, so a missing key decodes as 0 rather than null, while the
     * String fields below decode as null when absent.
     */
    @SerializedName("id_lecture")
    @Expose
    private int id_lecture;
    @SerializedName("id_faculty")
    @Expose
    private String id_faculty;
    @SerializedName("id_course")
    @Expose
    private String id_course;
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * created_at is stored as the raw String from the JSON; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("id_user_attendance")
    @Expose
    private String id_user_attendance;
    @SerializedName("attendance_type")
    @Expose
    private String attendance_type;
    /**
     * The log count arrives as a String and must be parsed before arithmetic: "3" gives 3, and a
     * null value makes Integer.parseInt throw.
     */
    @SerializedName("count_id_attendance_log")
    @Expose
    private String count_id_attendance_log;

    public int getId_lecture() {
        return id_lecture;
    }

    public void setId_lecture(int id_lecture) {
        this.id_lecture = id_lecture;
    }


    public String getId_faculty() {
        return id_faculty;
    }

    public void setId_faculty(String id_faculty) {
        this.id_faculty = id_faculty;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId_user_attendance() {
        return id_user_attendance;
    }

    public void setId_user_attendance(String id_user_attendance) {
        this.id_user_attendance = id_user_attendance;
    }

    public String getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(String attendance_type) {
        this.attendance_type = attendance_type;
    }

    public String getCount_id_attendance_log() {
        return count_id_attendance_log;
    }

    public void setCount_id_attendance_log(String count_id_attendance_log) {
        this.count_id_attendance_log = count_id_attendance_log;
    }
}
