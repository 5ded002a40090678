/*
 * Holds the url, thumbnail_url and html values of a JSON reply, filled by Gson through the
 * SerializedName keys; it offers getters only, so values stay as parsed.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaParserModel implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail_url;
    @SerializedName("html")
    @Expose
    private String html;

    public String getUrl() {
        return url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getHtml() {
        return html;
    }
}
