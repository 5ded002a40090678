/*
 * Maps the "users" array of a JSON object into a list of UserDatabaseData held in the field data.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDatabaseModel implements Serializable {
    /**
     * The list starts empty, so a missing "users" key leaves an empty list, while a JSON null sets
     * it to null.
     */
    @SerializedName("users")
    @Expose
    private ArrayList<UserDatabaseData> data = new ArrayList<>();

    public ArrayList<UserDatabaseData> getData() {
        return data;
    }

    public void setData(ArrayList<UserDatabaseData> data) {
        this.data = data;
    }
}
