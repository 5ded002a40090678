/*
 * Holds one option of a poll as Gson reads it from JSON, with plain getters and setters over each
 * field.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollDataPollOption implements Serializable{


    @SerializedName("option_text")
    @Expose
    private String optiontext;

    @SerializedName("rank")
    @Expose
    private String rank;

    /**
     * The Java name differs from the key "id_poll_option", and only the annotation value decides
     * the mapping.
     */
    @SerializedName("id_poll_option")
    @Expose
    private  Integer  idpolloptionInner;

    @SerializedName("pollanswer")
    @Expose
    private float  pollanswer;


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
     * Takes an int and widens it to the float field, so a value set here is always a whole number.
     * Gson can still store a fractional value such as 2.5 from JSON.
     */
    public void setPollanswer(int answer) {
        this.pollanswer = answer;
    }






}
