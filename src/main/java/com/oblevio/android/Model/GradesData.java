/*
 * Holds one grade entry from JSON with five string fields: grade id, group name, semester, and a
 * person's first and last name. Any key missing from the response leaves its getter returning
 * null, and there are no setters.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GradesData implements Serializable {

    @SerializedName("id_grade")
    @Expose
    private String id_grade;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;

    public String getId_grade() {
        return id_grade;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getSemester() {
        return semester;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }
}
