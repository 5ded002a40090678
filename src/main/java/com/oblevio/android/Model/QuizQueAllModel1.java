/*
 * Wraps one quiz's question payload together with its remaining time and end time, as Gson maps
 * them from a JSON object.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizQueAllModel1 implements Serializable {
    /**
     * "quiz_questions" maps to a single object, not an array. The initializer supplies an empty
     * instance when the key is absent. A JSON null or a call to setData(null) leaves null instead.
     */
    @SerializedName("quiz_questions")
    @Expose
    private QuizQuestionAllData2 data = new QuizQuestionAllData2();

    /**
     * The remaining time and end time are stored as raw strings and are never parsed here.
     */
    @SerializedName("remaining_time")
    @Expose
    private String remaining_time;
    @SerializedName("quiz_end_time")
    @Expose
    private String quiz_end_time;

    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getQuiz_end_time() {
        return quiz_end_time;
    }

    public void setQuiz_end_time(String quiz_end_time) {
        this.quiz_end_time = quiz_end_time;
    }

    public QuizQuestionAllData2 getData() {
        return data;
    }

    public void setData(QuizQuestionAllData2 data) {
        this.data = data;
    }
}
