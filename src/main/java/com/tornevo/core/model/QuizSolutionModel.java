/*
 * Holds the outcome of a quiz attempt as Gson parses it: the list of questions, the list of quiz
 * headers, and counts and scores for the user. The counters are boxed Integer, so a missing JSON
 * key leaves them null. Code that unboxes them into int then throws NullPointerException.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuizSolutionModel{

    @SerializedName("attempted")
    private Integer attempted;
    /**
     * The explicit null is the same as the default. Gson swaps in a parsed list only when the key
     * is present, so an absent key still gives null, not an empty list.
     */
    @SerializedName("questions")
    private List<QuizQuestionsModel> questions = null;
    /**
     * Quiz headers arrive as a list even where only one quiz is involved. Callers pick the entry
     * themselves.
     */
    @SerializedName("quizdata")
    private List<QuizTitleModel> quizdata = null;
    @SerializedName("totalmarks")
    private Integer totalmarks;
    /**
     * attempted, unattempted and totalquestions are stored independently. Nothing here checks that
     * attempted plus unattempted equals totalquestions.
     */
    @SerializedName("totalquestions")
    private Integer totalquestions;
    @SerializedName("unattempted")
    private Integer unattempted;
    @SerializedName("usercorrectscore")
    private Integer usercorrectscore;
    @SerializedName("userincorrectscore")
    private Integer userincorrectscore;
    /**
     * The net score is taken as sent. It is not derived from usercorrectscore and
     * userincorrectscore.
     */
    @SerializedName("usernetgainscore")
    private Integer usernetgainscore;

    public Integer getAttempted() {
        return attempted;
    }

    public void setAttempted(Integer attempted) {
        this.attempted = attempted;
    }

    public List<QuizQuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestionsModel> questions) {
        this.questions = questions;
    }

    public List<QuizTitleModel> getQuizdata() {
        return quizdata;
    }

    public void setQuizdata(List<QuizTitleModel> quizdata) {
        this.quizdata = quizdata;
    }

    public Integer getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(Integer totalmarks) {
        this.totalmarks = totalmarks;
    }

    public Integer getTotalquestions() {
        return totalquestions;
    }

    public void setTotalquestions(Integer totalquestions) {
        this.totalquestions = totalquestions;
    }

    public Integer getUnattempted() {
        return unattempted;
    }

    public void setUnattempted(Integer unattempted) {
        this.unattempted = unattempted;
    }

    public Integer getUsercorrectscore() {
        return usercorrectscore;
    }

    public void setUsercorrectscore(Integer usercorrectscore) {
        this.usercorrectscore = usercorrectscore;
    }

    public Integer getUserincorrectscore() {
        return userincorrectscore;
    }

    public void setUserincorrectscore(Integer userincorrectscore) {
        this.userincorrectscore = userincorrectscore;
    }

    public Integer getUsernetgainscore() {
        return usernetgainscore;
    }

    public void setUsernetgainscore(Integer usernetgainscore) {
        this.usernetgainscore = usernetgainscore;
    }

}
