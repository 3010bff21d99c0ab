/*
 * Holds a quiz's header: id, title, exam, attempt marker, question count, start and end times,
 * whether solutions and explanations are shown, the time and the marks. It implements Serializable
 * and every field is a String, so instances can go through Java serialization. The two date
 * getters return AppHelper.formatDateTime output rather than the stored value, while the setters
 * and toString use the raw server text.
 */
package com.tornevo.core.model;

import app.helpers.AppHelper;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QuizTitleModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("exam")
    private String exam;
    /**
     * Both checkattempt and totalquestion are strings. The class never interprets them.
     */
    @SerializedName("checkattempt")
    private String checkattempt;
    @SerializedName("totalquestion")
    private String totalquestion;
    /**
     * Both timestamps are kept exactly as received. Formatting is applied only when the getters
     * are called.
     */
    @SerializedName("datetimestart")
    private String dateTimeStart;
    @SerializedName("datetimeend")
    private String dateTimeEnd;
    /**
     * show_solutions and show_explanation are separate keys with separate fields. Callers read
     * each one independently.
     */
    @SerializedName("show_solutions")
    private String showSolutions;
    @SerializedName("time")
    private String time;
    @SerializedName("marks")
    private String marks;

    public String getShowExplanation() {
        return showExplanation;
    }

    public void setShowExplanation(String showExplanation) {
        this.showExplanation = showExplanation;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    @SerializedName("show_explanation")
    private String showExplanation;

    @Override
    public String toString() {
        return "QuizTitleModel{" +
                "id='" + this.id + '\'' +
                ", title='" + this.title + '\'' +
                ", exam='" + this.exam + '\'' +
                ", checkattempt='" + this.checkattempt + '\'' +
                ", totalquestion='" + this.totalquestion + '\'' +
                ", dateTimeStart='" + this.dateTimeStart + '\'' +
                ", dateTimeEnd='" + this.dateTimeEnd + '\'' +
                ", showSolutions='" + this.showSolutions + '\'' +
                ", time='" + this.time + '\'' +
                ", marks='" + this.marks + '\'' +
                ", showExplanation='" + this.showExplanation + '\'' +
                '}';
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getExam() {
        return this.exam;
    }

    public String getCheckattempt() {
        return this.checkattempt;
    }

    public String getTotalquestion() {
        return this.totalquestion;
    }

    /**
     * Formats on every call instead of caching. The result depends entirely on
     * AppHelper.formatDateTime for the stored text.
     */
    public String getDateTimeStart() {
        return AppHelper.formatDateTime(this.dateTimeStart);
    }

    public String getDateTimeEnd() {
        return AppHelper.formatDateTime(this.dateTimeEnd);
    }

    public String getShowSolutions() {
        return this.showSolutions;
    }

    public String getTime() {
        return this.time;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setCheckattempt(String checkattempt) {
        this.checkattempt = checkattempt;
    }

    public void setTotalquestion(String totalquestion) {
        this.totalquestion = totalquestion;
    }

    /**
     * Stores raw text. Copying a value from getDateTimeStart into this setter would store already
     * formatted text, which then goes through formatDateTime a second time on the next read.
     */
    public void setDateTimeStart(String dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public void setShowSolutions(String showSolutions) {
        this.showSolutions = showSolutions;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
