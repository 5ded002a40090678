/*
 * Holds a group's about details read from JSON: name, type, description, category name, and two
 * image names. In the same flat object it keeps one user's id, first and last name and profile
 * image. All ten values are strings with getters only, so each stays null when its key is missing
 * and cannot change after parsing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupDetailsAbout implements Serializable {

    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("group_type")
    @Expose
    private String groupType;
    @SerializedName("about_group")
    @Expose
    private String aboutGroup;
    @SerializedName("group_image")
    @Expose
    private String groupImage;
    /**
     * Read from group_og_image, a second image name kept alongside group_image.
     */
    @SerializedName("group_og_image")
    @Expose
    private String group_og_image;
    @SerializedName("group_category_name")
    @Expose
    private String groupCategoryName;
    /**
     * These user fields sit next to the group fields in one object rather than a nested one, as
     * the JSON keys are flat.
     */
    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getAboutGroup() {
        return aboutGroup;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public String getGroup_og_image() {
        return group_og_image;
    }

    public String getGroupCategoryName() {
        return groupCategoryName;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }
}
