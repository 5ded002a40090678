/*
 * Holds one poll as Gson reads it from JSON: who posted it, the group it belongs to, its question,
 * timing, answer and scoring fields, and its list of options. Each field is filled from the key in
 * its @SerializedName, and the accessors just read or replace it, with no checks or conversion.
 * The options are held as PollDataPollOption objects in dataOpt, which lets the whole poll,
 * options included, go through Java serialization. Most flags and ids are Strings, so callers
 * compare them in the form the server sends.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PollsAllData implements Serializable{



    /**
     * This is a primitive boolean, so a poll whose JSON lacks poll_expired reads as not expired
     * (false) rather than null.
     */
    @SerializedName("poll_expired")
    @Expose
    private boolean poll_expired;


    public String getAnonymous_poll() {
        return anonymous_poll;
    }

    public void setAnonymous_poll(String anonymous_poll) {
        this.anonymous_poll = anonymous_poll;
    }

    /**
     * Kept as text rather than a boolean, so a check on it must compare against the exact string
     * the server sends.
     */
    @SerializedName("anonymous_poll")
    @Expose
    private String anonymous_poll;


       public String getPoll_og_file_name() {
        return poll_og_file_name;
    }

    public void setPoll_og_file_name(String poll_og_file_name) {
        this.poll_og_file_name = poll_og_file_name;
    }

    /**
     * poll_og_file_name and poll_file_name are separate keys, each filled on its own.
     */
    @SerializedName("poll_og_file_name")
    @Expose
    private String poll_og_file_name;

    @SerializedName("points")
    @Expose
    private String points;

    /**
     * id_post is the only Integer id in this class, and the other ids are Strings. An absent key
     * leaves it null.
     */
    @SerializedName("id_post")
    @Expose
    private Integer  id_post;

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    /**
     * correct_answer, mark_obtain and obtain_marks are held as text with no numeric parsing, so
     * any scoring arithmetic must convert them first.
     */
    @SerializedName("correct_answer")
    @Expose
    private String correct_answer;

    /**
     * mark_obtain and obtain_marks are two separate JSON keys with their own fields, and filling
     * one does not fill the other.
     */
    @SerializedName("mark_obtain")
    @Expose
    private String mark_obtain;

    public String getObtain_marks() {
        return obtain_marks;
    }

    public void setObtain_marks(String obtain_marks) {
        this.obtain_marks = obtain_marks;
    }

    @SerializedName("obtain_marks")
    @Expose
    private String obtain_marks;

    public String getIn_class_poll() {
        return in_class_poll;
    }

    public void setIn_class_poll(String in_class_poll) {
        this.in_class_poll = in_class_poll;
    }

    @SerializedName("in_class_poll")
    @Expose
    private String in_class_poll;
    @SerializedName("id_user")
    @Expose
    private String id_user;

    @SerializedName("post_text")
    @Expose
    private String post_text;

    @SerializedName("post_type")
    @Expose
    private String post_type;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;

    @SerializedName("id_group_post")
    @Expose
    private String id_group_post;

    @SerializedName("id_group")
    @Expose
    private String id_group;

    @SerializedName("group_name")
    @Expose
    private String group_name;

    @SerializedName("section")
    @Expose
    private String section;

    @SerializedName("semester")
    @Expose
    private String semester;

    @SerializedName("id_poll")
    @Expose
    private String id_poll;

    @SerializedName("poll_text")
    @Expose
    private String poll_text;

    @SerializedName("poll_file_name")
    @Expose
    private String poll_file_name;

    /**
     * start_time and end_time are raw strings. This class never compares them with the clock, and
     * poll_expired holds only what the JSON says.
     */
    @SerializedName("start_time")
    @Expose
    private String start_time;

    @SerializedName("end_time")
    @Expose
    private String end_time;

    /**
     * allow_multiple_answers, can_answer and activated are Strings like anonymous_poll, so an
     * absent key gives null rather than a false value.
     */
    @SerializedName("allow_multiple_answers")
    @Expose
    private String allow_multiple_answers;

    @SerializedName("can_answer")
    @Expose
    private String can_answer;


    @SerializedName("poll_type")
    @Expose
    private String poll_type;

    @SerializedName("activated")
    @Expose
    private String activated;

    @SerializedName("id_poll_answer")
    @Expose
    private String id_poll_answer;

    /**
     * Stored as a String here, while PollDataPollOption keeps its id_poll_option as an Integer.
     * Matching this answer to an option therefore needs a conversion on one side.
     */
    @SerializedName("id_poll_option")
    @Expose
    private String id_poll_option;

    @SerializedName("poll_answer_description")
    @Expose
    private String poll_answer_description;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    /**
     * Starts as an empty list, and Gson keeps that list when poll_options is absent because the
     * implicit no-argument constructor runs. An explicit JSON null replaces it with null, so
     * callers cannot assume it is non-null after parsing.
     */
    @SerializedName("poll_options")
    @Expose
    private ArrayList<PollDataPollOption> dataOpt = new ArrayList<PollDataPollOption>();


    public Integer getId_post() {
        return id_post;
    }

    public void setId_post(Integer id_post) {
        this.id_post = id_post;
    }


    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getPost_text() {
        return post_text;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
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

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getId_group_post() {
        return id_group_post;
    }

    public void setId_group_post(String id_group_post) {
        this.id_group_post = id_group_post;
    }

    public String getId_group() {
        return id_group;
    }

    public void setId_group(String id_group) {
        this.id_group = id_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getId_poll() {
        return id_poll;
    }

    public void setId_poll(String id_poll) {
        this.id_poll = id_poll;
    }

    public String getPoll_text() {
        return poll_text;
    }

    public void setPoll_text(String poll_text) {
        this.poll_text = poll_text;
    }

    public String getPoll_file_name() {
        return poll_file_name;
    }

    public void setPoll_file_name(String poll_file_name) {
        this.poll_file_name = poll_file_name;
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

    public String getAllow_multiple_answers() {
        return allow_multiple_answers;
    }

    public void setAllow_multiple_answers(String allow_multiple_answers) {
        this.allow_multiple_answers = allow_multiple_answers;
    }

    public String getPoll_type() {
        return poll_type;
    }

    public void setPoll_type(String poll_type) {
        this.poll_type = poll_type;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getId_poll_answer() {
        return id_poll_answer;
    }

    public void setId_poll_answer(String id_poll_answer) {
        this.id_poll_answer = id_poll_answer;
    }

    public String getId_poll_option() {
        return id_poll_option;
    }

    public void setId_poll_option(String id_poll_option) {
        this.id_poll_option = id_poll_option;
    }

    public String getPoll_answer_description() {
        return poll_answer_description;
    }

    public void setPoll_answer_description(String poll_answer_description) {
        this.poll_answer_description = poll_answer_description;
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

    /**
     * getPoll_expired and isPoll_expired return the same field, so either one can be used.
     */
    public boolean getPoll_expired() {
        return poll_expired;
    }

    public void setPoll_expired(boolean poll_expired) {
        this.poll_expired = poll_expired;
    }

    public boolean isPoll_expired() {
        return poll_expired;
    }

    /**
     * Returns the list itself rather than a copy, so adding or removing options through it changes
     * this poll.
     */
    public ArrayList<PollDataPollOption> getDataOpt() {
        return dataOpt;
    }

    /**
     * Stores the given list reference as is. A null argument makes getDataOpt return null, and
     * later changes to the caller's list show up here.
     */
    public void setDataOpt(ArrayList<PollDataPollOption> dataOpt) {
        this.dataOpt = dataOpt;
    }



    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
    }


    /**
     * Returns the raw string from the JSON, and deciding from it whether a user may answer is left
     * to the caller.
     */
    public String getCan_answer() {
        return can_answer;
    }

    public void setCan_answer(String can_answer) {
        this.can_answer = can_answer;
    }



}
