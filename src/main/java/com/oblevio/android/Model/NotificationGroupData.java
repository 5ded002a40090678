/*
 * Carries one group request notification from a JSON reply: the request id, the group id and name,
 * the request type, the creation time, and the name and two profile image values of the requesting
 * user. Gson fills each field by its SerializedName key, and there are getters only.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationGroupData implements Serializable {

    /**
     * A primitive int, so a missing key leaves 0, while id_group next to it stays a string.
     */
    @SerializedName("id_group_request")
    @Expose
    private int id_group_request;
    @SerializedName("id_group")
    @Expose
    private String id_group;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    /**
     * Kept as the raw string sent by the server; no set of allowed values is checked here.
     */
    @SerializedName("request_type")
    @Expose
    private String request_type;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    public int getId_group_request() {
        return id_group_request;
    }

    public String getId_group() {
        return id_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getRequest_type() {
        return request_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }
}
