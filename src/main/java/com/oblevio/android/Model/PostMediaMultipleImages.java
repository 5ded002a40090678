/*
 * Describes one media item in a post. It is either built directly through the constructor or read
 * by Gson from JSON using the keys in the @SerializedName annotations.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostMediaMultipleImages implements Serializable {
    /**
     * Sets every field except image_width, which stays null until setImage_width is called. There
     * is no no-argument constructor, so Gson creates instances without running this one, and
     * fields absent from the JSON stay null.
     */
    public PostMediaMultipleImages(String display_file_name, String media_type, String og_file_name, String file_name, String image_height) {
        this.display_file_name = display_file_name;
        this.media_type = media_type;
        this.og_file_name = og_file_name;
        this.file_name = file_name;
        this.image_height = image_height;
    }

    @SerializedName("display_file_name")
    @Expose
    private String display_file_name;

    @SerializedName("media_type")
    @Expose
    private String media_type;

    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;

    @SerializedName("file_name")
    @Expose
    private String file_name;

    /**
     * Width and height are kept as strings, so any layout math must parse them first and handle
     * null.
     */
    @SerializedName("image_width")
    @Expose
    private String image_width;

    @SerializedName("image_height")
    @Expose
    private String image_height;

    public String getDisplay_file_name() {
        return display_file_name;
    }

    public void setDisplay_file_name(String display_file_name) {
        this.display_file_name = display_file_name;
    }

    /**
     * media_type is plain text from the JSON or the constructor, and nothing in this class
     * restricts its values.
     */
    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public void setOg_file_name(String og_file_name) {
        this.og_file_name = og_file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getImage_width() {
        return image_width;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    public String getImage_height() {
        return image_height;
    }

    public void setImage_height(String image_height) {
        this.image_height = image_height;
    }
}
