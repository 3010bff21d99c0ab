/*
 * Records one quiz response as a question id, an option and an answer, all text, mapped to the
 * keys qid, option and answer by Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionResponseModel {

    @SerializedName("qid")
    private String qid;
    @SerializedName("option")
    private String option;
    @SerializedName("answer")
    private String answer;

    public QuizQuestionResponseModel(String qid, String option, String answer) {
        this.qid = qid;
        this.option = option;
        this.answer = answer;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example qid='null' for an object made with the
        // empty constructor.
        return
                "QuizQuestionResponseModel{" +
                        "qid='" + qid + '\'' +
                        ", option='" + option + '\'' +
                        ", answer='" + answer + '\'' +
                        '}';
    }

    /**
     * Leaves all three fields null until the setters fill them, unlike the three-argument
     * constructor, which sets them at once.
     */
    public QuizQuestionResponseModel() {
    }

    public String getAnswer() {
        return answer;
    }

    public String getOption() {
        return option;
    }

    public String getQid() {
        return qid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
