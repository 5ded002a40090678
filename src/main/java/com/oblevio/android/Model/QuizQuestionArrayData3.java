/*
 * Models one quiz question with its answer options, the user's answer, attached file names and
 * marks, all bound by Gson from JSON keys. Three more containers have no @SerializedName and start
 * empty. Each getter returns the field's own object, so adding to the list from getAnswer_options
 * or putting into getHasAnsSelected changes this question directly.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Java serialization also writes the three unannotated containers, so whatever they hold travels
 * with the object. The elements stored in the lists must be Serializable too, or writing fails
 * with NotSerializableException.
 */
public class QuizQuestionArrayData3 implements Serializable {
    /**
     * Boxed Integer, so a missing key gives null, while id_quiz stays a String.
     */
    @SerializedName("id_quiz_question")
    @Expose
    private Integer id_quiz_question;
    @SerializedName("id_quiz")
    @Expose
    private String id_quiz;
    @SerializedName("question_text")
    @Expose
    private String question_text;
    @SerializedName("question_type")
    @Expose
    private String question_type;
    @SerializedName("file_name")
    @Expose
    private String file_name;
    @SerializedName("marks")
    @Expose
    private String marks;
    /**
     * correct_answer and correct_answer_MF are two separate strings. Nothing here compares either
     * one with user_answer or derives mark_obtain from them.
     */
    @SerializedName("correct_answer")
    @Expose
    private String correct_answer;
    @SerializedName("correct_answer_MF")
    @Expose
    private String correct_answer_MF;

    @SerializedName("user_answer")
    @Expose
    private String user_answer;
    @SerializedName("user_answer_description")
    @Expose
    private String user_answer_description;
    @SerializedName("mark_obtain")
    @Expose
    private String mark_obtain;

    /**
     * og_file_name sits beside file_name, and og_user_answer_file sits beside user_answer_file.
     * All four are stored exactly as delivered and are never resolved to a path here.
     */
    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;
    @SerializedName("user_answer_file")
    @Expose
    private String user_answer_file;
    @SerializedName("og_user_answer_file")
    @Expose
    private String og_user_answer_file;


    /**
     * Starts as an empty list, so a question whose JSON omits "answer_options" still iterates
     * safely. A JSON null replaces the list with null.
     */
    @SerializedName("answer_options")
    @Expose
    private ArrayList<QuizAnswerOptionData4> answer_options = new ArrayList<>();

    private ArrayList<QuizAnswerOptionData4> answer_options_left = new ArrayList<>();
    /**
     * Nothing in this class fills this list from answer_options. It stays empty until a caller
     * adds to it or replaces it.
     */
    private ArrayList<QuizAnswerOptionData4> answer_options_random = new ArrayList<>();

    /**
     * Maps String to String and starts empty. Putting an existing key again overwrites its value,
     * and HashMap gives no thread safety.
     */
    private HashMap<String, String> hasAnsSelected = new HashMap<>();

    public String getCorrect_answer_MF() {
        return correct_answer_MF;
    }

    public void setCorrect_answer_MF(String correct_answer_MF) {
        this.correct_answer_MF = correct_answer_MF;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public void setOg_file_name(String og_file_name) {
        this.og_file_name = og_file_name;
    }

    public Integer getId_quiz_question() {
        return id_quiz_question;
    }

    public void setId_quiz_question(Integer id_quiz_question) {
        this.id_quiz_question = id_quiz_question;
    }

    public String getId_quiz() {
        return id_quiz;
    }

    public void setId_quiz(String id_quiz) {
        this.id_quiz = id_quiz;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getUser_answer_description() {
        return user_answer_description;
    }

    public void setUser_answer_description(String user_answer_description) {
        this.user_answer_description = user_answer_description;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
    }

    public ArrayList<QuizAnswerOptionData4> getAnswer_options() {
        return answer_options;
    }

    /**
     * Replaces the reference without copying it. Passing null makes later getters return null, and
     * a list shared between two questions is changed through both.
     */
    public void setAnswer_options(ArrayList<QuizAnswerOptionData4> answer_options) {
        this.answer_options = answer_options;
    }

    public ArrayList<QuizAnswerOptionData4> getAnswer_options_random() {
        return answer_options_random;
    }

    public void setAnswer_options_random(ArrayList<QuizAnswerOptionData4> answer_options_random) {
        this.answer_options_random = answer_options_random;
    }

    public HashMap<String, String> getHasAnsSelected() {
        return hasAnsSelected;
    }

    public void setHasAnsSelected(HashMap<String, String> hasAnsSelected) {
        this.hasAnsSelected = hasAnsSelected;
    }


    public ArrayList<QuizAnswerOptionData4> getAnswer_options_left() {
        return answer_options_left;
    }

    public void setAnswer_options_left(ArrayList<QuizAnswerOptionData4> answer_options_left) {
        this.answer_options_left = answer_options_left;
    }

    public String getUser_answer_file() {
        return user_answer_file;
    }

    public void setUser_answer_file(String user_answer_file) {
        this.user_answer_file = user_answer_file;
    }

    public String getOg_user_answer_file() {
        return og_user_answer_file;
    }

    public void setOg_user_answer_file(String og_user_answer_file) {
        this.og_user_answer_file = og_user_answer_file;
    }
}
