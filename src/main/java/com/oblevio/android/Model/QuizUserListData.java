/*
 * Describes one invited user's attempt at a quiz, as Gson maps it from JSON: invite and user ids,
 * start and end time, completion flag, profile images, marks and reopen count. Every field is a
 * String, numbers and flags included, so callers parse and compare the values themselves.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizUserListData implements Serializable {
    /**
     * This is a String here, while QuizData holds the same key as an Integer. Moving the value
     * between the two needs a conversion, and Integer.valueOf throws NumberFormatException on
     * empty or non-numeric text.
     */
    @SerializedName("id_quiz_user_invite")
    @Expose
    private String id_quiz_user_invite;
    @SerializedName("id_quiz")
    @Expose
    private String id_quiz;
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    /**
     * The completion flag is kept as text. Gson turns a JSON true or false into "true" or "false"
     * and a number into its digits, so a comparison must match that exact form.
     */
    @SerializedName("completed")
    @Expose
    private String completed;
    @SerializedName("id_user")
    @Expose
    private String id_user;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The two profile image strings are independent, and neither one falls back to the other when
     * null.
     */
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;
    /**
     * mark_obtain and marks_remaining are separate strings, and nothing checks how they relate to
     * each other.
     */
    @SerializedName("mark_obtain")
    @Expose
    private String mark_obtain;
    @SerializedName("marks_remaining")
    @Expose
    private String marks_remaining;
    /**
     * A missing key leaves null, so parsing it as a count needs a null and empty check first.
     */
    @SerializedName("user_reopen_count")
    @Expose
    private String user_reopen_count;


    public String getId_quiz_user_invite() {
        return id_quiz_user_invite;
    }

    public void setId_quiz_user_invite(String id_quiz_user_invite) {
        this.id_quiz_user_invite = id_quiz_user_invite;
    }

    public String getId_quiz() {
        return id_quiz;
    }

    public void setId_quiz(String id_quiz) {
        this.id_quiz = id_quiz;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
    }

    public String getMarks_remaining() {
        return marks_remaining;
    }

    public void setMarks_remaining(String marks_remaining) {
        this.marks_remaining = marks_remaining;
    }

    public String getUser_reopen_count() {
        return user_reopen_count;
    }

    public void setUser_reopen_count(String user_reopen_count) {
        this.user_reopen_count = user_reopen_count;
    }
}
