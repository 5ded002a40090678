/*
 * Wraps a response's "data" array as AttendanceGroupData items, starting with an empty list, so a
 * reply without that key yields zero rows.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceGroupModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<AttendanceGroupData> data = new ArrayList<>();

    public ArrayList<AttendanceGroupData> getData() {
        return data;
    }
}
