/*
 * Wraps the list of UserDataSuggetion found under the JSON key data.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDataSuggetionModel implements Serializable {

    /**
     * Starts empty, so getData is non-null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<UserDataSuggetion> data = new ArrayList<>();

    public ArrayList<UserDataSuggetion> getData() {
        return data;
    }
}
