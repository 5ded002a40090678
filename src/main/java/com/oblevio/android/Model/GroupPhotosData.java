/*
 * Holds one photo reference, read by Gson from the photo key. Unlike most models here it does not
 * implement Serializable.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupPhotosData {

    @SerializedName("photo")
    @Expose
    private String photo;

    public String getGroupPhoto() {
        return photo;
    }
    public void setGroupPhoto(String groupPhoto) {
        this.photo = groupPhoto;
    }
}
