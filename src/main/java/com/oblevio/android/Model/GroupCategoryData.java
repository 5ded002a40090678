/*
 * Holds a group category's id and name as strings read from JSON; both stay null if their keys are
 * missing, and the class has no setters.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupCategoryData implements Serializable {

    @SerializedName("id_group_category")
    @Expose
    private String idGroupCategory;
    @SerializedName("group_category_name")
    @Expose
    private String groupCategoryName;

    public String getIdGroupCategory() {
        return idGroupCategory;
    }

    public String getGroupCategoryName() {
        return groupCategoryName;
    }
}
