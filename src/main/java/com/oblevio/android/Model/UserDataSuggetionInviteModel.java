/*
 * Maps the "data" array of a JSON object into a list of UserDataSuggetionInvite. The list starts
 * empty, so a missing key yields an empty list rather than null.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDataSuggetionInviteModel implements Serializable {
    @SerializedName("data")
    @Expose
    private ArrayList<UserDataSuggetionInvite> data = new ArrayList<>();

    public ArrayList<UserDataSuggetionInvite> getData() {
        return data;
    }

    public void setData(ArrayList<UserDataSuggetionInvite> data) {
        this.data = data;
    }
}
