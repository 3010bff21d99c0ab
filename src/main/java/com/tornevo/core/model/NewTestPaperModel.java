/*
 * Holds one test paper's values for Gson, where each @SerializedName key names the JSON property a
 * field is read from and written to. An instance is built by copying a TestPaperModel field by
 * field in the constructor. After that, the getters and setters read and change this copy on their
 * own, apart from the source object. Every value except the section position is kept as a String,
 * so numeric-looking ones such as time, questions and marks must be parsed by the caller.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class NewTestPaperModel {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "test_series_id")
    private String testSeriesId;

    @SerializedName(value = "free_flag")
    private String freeFlag;

    @SerializedName(value = "time")
    private String time;

    @SerializedName(value = "questions")
    private String questions;

    @SerializedName(value = "marks")
    private String marks;

    @SerializedName(value = "exam_theme")
    private String examTheme;

    /**
     * This is the only int field, so it can never hold null, and toString prints it without
     * quotes.
     */
    @SerializedName(value = "current_section_position")
    private int currentSectionPosition;

    /**
     * Copies all nine values from the given paper through its getters, in declaration order. A
     * null argument fails with a NullPointerException on the first getter call. Strings are shared
     * by reference, which is harmless since String is immutable.
     */
    public NewTestPaperModel(TestPaperModel testPaperModel){
        this.id = testPaperModel.getId();
        this.title = testPaperModel.getTitle();
        this.testSeriesId = testPaperModel.getTestSeriesId();
        this.freeFlag = testPaperModel.getFreeFlag();
        this.time = testPaperModel.getTime();
        this.questions = testPaperModel.getQuestions();
        this.marks = testPaperModel.getMarks();
        this.examTheme = testPaperModel.getExamTheme();
        this.currentSectionPosition = testPaperModel.getCurrentSectionPosition();
    }

    @Override
    public String toString() {
        // Lists every field as name=value, with text values wrapped in single quotes and a null
        // printed as 'null'. For example, id "7" gives id='7', while the position prints bare, as
        // in currentSectionPosition=2.
        return "NewTestPaperModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", time='" + time + '\'' +
                ", questions='" + questions + '\'' +
                ", marks='" + marks + '\'' +
                ", examTheme='" + examTheme + '\'' +
                ", currentSectionPosition=" + currentSectionPosition +
                '}';
    }

    public int getCurrentSectionPosition() {
        return currentSectionPosition;
    }

    public String getExamTheme() {
        return examTheme;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getId() {
        return id;
    }

    public String getMarks() {
        return marks;
    }

    public String getQuestions() {
        return questions;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrentSectionPosition(int currentSectionPosition) {
        this.currentSectionPosition = currentSectionPosition;
    }

    public void setExamTheme(String examTheme) {
        this.examTheme = examTheme;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setTestSeriesId(String testSeriesId) {
        this.testSeriesId = testSeriesId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
