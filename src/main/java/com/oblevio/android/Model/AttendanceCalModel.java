/*
 * Wraps the JSON "lecture" array as a list of AttendanceCalData records; the field starts as an
 * empty list, so it stays empty rather than null when Gson builds the object without that key.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceCalModel implements Serializable{

    @SerializedName("lecture")
    @Expose
    private ArrayList<AttendanceCalData> lecture = new ArrayList<AttendanceCalData>();

    /**
     *
     * @return
     *     The lecture
     */
    public ArrayList<AttendanceCalData> getLecture() {
        return lecture;
    }

    /**
     *
     * @param lecture
     *     The lecture
     */
    public void setLecture(ArrayList<AttendanceCalData> lecture) {
        this.lecture = lecture;
    }

}
