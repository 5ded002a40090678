/*
 * Carries the "data" array of AttendanceData items; the empty initial list means a missing key
 * reads as no rows.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<AttendanceData> data = new ArrayList<>();

    public ArrayList<AttendanceData> getData() {
        return data;
    }
}
