/*
 * Bundles two lists read from one JSON object: UserOtherInviteData entries under "user_other_list"
 * and GroupInviteData entries under "group_list".
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDataSuggetionEventInvite implements Serializable {

    @SerializedName("user_other_list")
    @Expose
    private ArrayList<UserOtherInviteData> userOtherInviteData = new ArrayList<>();
    @SerializedName("group_list")
    @Expose
    private ArrayList<GroupInviteData> groupInviteData = new ArrayList<>();

    public ArrayList<GroupInviteData> getGroupInviteData() {
        return groupInviteData;
    }

    public void setGroupInviteData(ArrayList<GroupInviteData> groupInviteData) {
        this.groupInviteData = groupInviteData;
    }

    public ArrayList<UserOtherInviteData> getUserOtherInviteData() {
        return userOtherInviteData;
    }

    public void setUserOtherInviteData(ArrayList<UserOtherInviteData> userOtherInviteData) {
        this.userOtherInviteData = userOtherInviteData;
    }
}
