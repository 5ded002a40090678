/*
 * Holds one answer option of a quiz question as Gson reads it from JSON, with getters and setters
 * that only read or replace each field.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizAnswerOptionData4 implements Serializable {

    public String getOption_display_side() {
        return option_display_side;
    }

    public void setOption_display_side(String option_display_side) {
        this.option_display_side = option_display_side;
    }

    /**
     * option_display_side is free text, and this class does not check it against any set of
     * values.
     */
    @SerializedName("option_display_side")
    @Expose
    private String option_display_side;

    /**
     * The option's own id is an Integer while id_quiz_question is a String, so joining options to
     * questions means converting one side. An absent id leaves null.
     */
    @SerializedName("id_answer_option")
    @Expose
    private Integer id_answer_option;

    @SerializedName("id_quiz_question")
    @Expose
    private String id_quiz_question;

    /**
     * answer_text and file_name are filled independently, so an option may carry either, both or
     * neither, depending on the JSON.
     */
    @SerializedName("answer_text")
    @Expose
    private String answer_text;

    @SerializedName("file_name")
    @Expose
    private String file_name;

    /**
     * activated and deleted are flags held as strings, so filtering options on them compares
     * against the exact text the server sends. Missing keys leave null.
     */
    @SerializedName("activated")
    @Expose
    private String activated;

    @SerializedName("deleted")
    @Expose
    private String deleted;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * og_file_name is a separate key from file_name, and either may be null when its key is
     * absent.
     */
    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;

    public Integer getId_answer_option() {
        return id_answer_option;
    }

    public void setId_answer_option(Integer id_answer_option) {
        this.id_answer_option = id_answer_option;
    }

    public String getId_quiz_question() {
        return id_quiz_question;
    }

    public void setId_quiz_question(String id_quiz_question) {
        this.id_quiz_question = id_quiz_question;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public void setOg_file_name(String og_file_name) {
        this.og_file_name = og_file_name;
    }
}
