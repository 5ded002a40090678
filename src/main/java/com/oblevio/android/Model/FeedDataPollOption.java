/*
 * Holds one poll option as Gson decodes it: its id, text, rank and a numeric pollanswer, each
 * exposed through plain accessors.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedDataPollOption implements Serializable{

    @SerializedName("id_poll_option")
    @Expose
    private Integer idpolloptionInner;
    @SerializedName("option_text")
    @Expose
    private String optiontext;
    /**
     * Rank is text, so sorting on it as a string puts "10" before "2".
     */
    @SerializedName("rank")
    @Expose
    private String rank;

    /**
     * Stored as float. Gson writes the field directly, so a JSON value such as 37.5 is kept even
     * though setPollanswer accepts only int.
     */
    @SerializedName("pollanswer")
    @Expose
    private float pollanswer;

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Integer getIdpolloptionInner() {
        return idpolloptionInner;
    }

    public void setIdpolloptionInner(Integer idpolloptionInner) {
        this.idpolloptionInner = idpolloptionInner;
    }

    public float getPollanswer() {
        return pollanswer;
    }

    /**
     * The int argument widens to float. Above 16777216 not every int is exact, so 16777217 is
     * stored as 16777216.
     */
    public void setPollanswer(int pollanswer) {
        this.pollanswer = pollanswer;
    }
}
