/*
 * Holds one quiz record as Gson reads it from a JSON object, with each field bound to the key
 * named in its @SerializedName and plain getters and setters around it. Apart from the invite id,
 * every value is kept as text, including counts, marks, times and flags. Callers therefore do
 * their own conversion. Nothing here checks one field against another. Implementing Serializable
 * lets a whole instance be written out with Java serialization.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizData implements Serializable {
    /**
     * Boxed Integer, unlike the String ids, so a missing or null key leaves null here. Unboxing
     * that value into an int throws NullPointerException.
     */
    @SerializedName("id_quiz_user_invite")
    @Expose
    private Integer id_quiz_user_invite;
    @SerializedName("id_quiz")
    @Expose
    private String id_quiz;
    @SerializedName("quiz_title")
    @Expose
    private String quiz_title;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * When the JSON gives a number for a String field, Gson stores its text, so 20 becomes "20".
     * Any arithmetic needs a parse step with a path for null or empty values.
     */
    @SerializedName("total_marks")
    @Expose
    private String total_marks;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * Times stay as raw strings. Nothing here parses them or checks start_time against end_time,
     * so a malformed value or a start after the end passes through unchanged.
     */
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    /**
     * total_user and completed_users are independent strings. No check keeps the completed count
     * within the total.
     */
    @SerializedName("total_user")
    @Expose
    private String total_user;
    @SerializedName("completed_users")
    @Expose
    private String completed_users;
    @SerializedName("quiz_type")
    @Expose
    private String quiz_type;
    @SerializedName("question_count")
    @Expose
    private String question_count;
    /**
     * The activated flag is text as well. Gson stores a JSON true or false here as "true" or
     * "false", and a number as its digits.
     */
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("marks_question")
    @Expose
    private String marks_question;
    @SerializedName("quiz_in_class")
    @Expose
    private String quiz_in_class;
    @SerializedName("user_can_answer")
    @Expose
    private String user_can_answer;

    /**
     * Each getter returns the stored reference as it is, which is null whenever the key was
     * absent.
     */
    public String getUser_can_answer() {
        return user_can_answer;
    }

    /**
     * Setters assign without any validation, so null or any text is accepted.
     */
    public void setUser_can_answer(String user_can_answer) {
        this.user_can_answer = user_can_answer;
    }

    public String getQuiz_in_class() {
        return quiz_in_class;
    }

    public void setQuiz_in_class(String quiz_in_class) {
        this.quiz_in_class = quiz_in_class;
    }

    public String getMarks_question() {
        return marks_question;
    }

    public void setMarks_question(String marks_question) {
        this.marks_question = marks_question;
    }

    public Integer getId_quiz_user_invite() {
        return id_quiz_user_invite;
    }

    public void setId_quiz_user_invite(Integer id_quiz_user_invite) {
        this.id_quiz_user_invite = id_quiz_user_invite;
    }

    public String getId_quiz() {
        return id_quiz;
    }

    public void setId_quiz(String id_quiz) {
        this.id_quiz = id_quiz;
    }

    public String getQuiz_title() {
        return quiz_title;
    }

    public void setQuiz_title(String quiz_title) {
        this.quiz_title = quiz_title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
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

    public String getCompleted_users() {
        return completed_users;
    }

    public void setCompleted_users(String completed_users) {
        this.completed_users = completed_users;
    }

    public String getTotal_user() {
        return total_user;
    }

    public void setTotal_user(String total_user) {
        this.total_user = total_user;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }
}
