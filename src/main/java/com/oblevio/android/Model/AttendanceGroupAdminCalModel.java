/*
 * Wraps a JSON response whose "data" array Gson reads into AttendanceGroupAdminCalData items, and
 * the list starts empty, so a missing key gives no rows.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceGroupAdminCalModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<AttendanceGroupAdminCalData> data = new ArrayList<>();

    public ArrayList<AttendanceGroupAdminCalData> getData() {
        return data;
    }
}
