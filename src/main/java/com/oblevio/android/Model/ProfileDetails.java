/*
 * Gson fills these account fields from the reply's data object, and each is read through a getter
 * with no setters.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account in the "data" of the /login and /auto-login replies.
 */
public class ProfileDetails implements Serializable {

    @Expose
    @SerializedName("id_user")
    private String id_user;

    /**
     * CustomRequest reads the same unique_key straight from the reply JSON, saves it in
     * MyPreferences, and sends it back as the Unique-Key header on later requests.
     */
    @Expose
    @SerializedName("unique_key")
    private String unique_key;

    @Expose
    @SerializedName("user_type")
    private String user_type;

    @Expose
    @SerializedName("timezone")
    private String timezone;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Kept as a string; on a refused /login, CustomRequest treats "N" in any letter case as
     * unverified.
     */
    @Expose
    @SerializedName("is_verified")
    private String is_verified;

    public String getId_user() {
        return id_user;
    }

    public String getUnique_key() {
        return unique_key;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getIs_verified() {
        return is_verified;
    }
}
