/*
 * Wraps a profile response as Gson reads it: status, request type and message strings beside a
 * "data" list of UserProfileData, with plain accessors over them.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileModel implements Serializable {

    @SerializedName("response_status")
    @Expose
    private String response_status;
    @SerializedName("request_type")
    @Expose
    private String request_type;
    @SerializedName("response_message")
    @Expose
    private String response_message;
    /**
     * Starts empty, so getData() is non-null when the key is absent. Calling get(0) on it still
     * throws IndexOutOfBoundsException when the response held no entries.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<UserProfileData> data = new ArrayList<>();

    public String getResponse_status() {
        return response_status;
    }

    public void setResponse_status(String response_status) {
        this.response_status = response_status;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public String getResponse_message() {
        return response_message;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public ArrayList<UserProfileData> getData() {
        return data;
    }

    public void setData(ArrayList<UserProfileData> data) {
        this.data = data;
    }
}
