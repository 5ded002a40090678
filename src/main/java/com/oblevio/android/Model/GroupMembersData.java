/*
 * Holds a member's name and image reference, read from the member_name and member_image keys.
 * Unlike most models here it does not implement Serializable, so Java serialization of it would
 * fail.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMembersData {

    @SerializedName("member_image")
    @Expose
    private String memberImage;

    @SerializedName("member_name")
    @Expose
    private String memberName;


    /**
     * The accessor names say GroupMember while the fields are memberImage and memberName; Gson
     * uses only the JSON keys.
     */
    public String getGroupMemberImage() { return memberImage; }

    public void setGroupMemberImage(String groupMemberImage) { this.memberImage = groupMemberImage; }

    public String getGroupMemberName() { return memberName; }

    public void setGroupMemberName(String memberName) { this.memberName = memberName; }
}
