/*
 * Holds one photo entry from JSON: the poster's first and last name and profile image, one file
 * name, and a post_media list. Both a single file name and a media list are present, so a reader
 * may find one filled and the other empty.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDetailsPhotoData implements Serializable {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("user_profile_image")
    @Expose
    private String userProfileImage;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    /**
     * Starts empty, so an entry without post_media gives zero images rather than null.
     */
    @SerializedName("post_media")
    @Expose
    private ArrayList<PostMediaMultipleImages> post_media = new ArrayList<>();

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getFileName() {
        return fileName;
    }

    public ArrayList<PostMediaMultipleImages> getPost_media() {
        return post_media;
    }
}
