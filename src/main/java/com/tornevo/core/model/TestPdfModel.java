/*
 * Holds the metadata of a test offered as a PDF. It has the same header fields as a test paper
 * (id, title, series id, free flag, time, questions and marks, and exam theme) plus a save flag
 * and the PDF's URL. All values are kept as strings exactly as given, whether they come through
 * the ten-argument constructor or through Gson, which maps each field to the snake_case key in its
 * annotation.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestPdfModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("test_series_id")
    private String testSeriesId;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("time")
    private String time;

    @SerializedName("questions")
    private String questions;

    @SerializedName("marks")
    private String marks;

    @SerializedName("exam_theme")
    private String examTheme;

    /**
     * Kept as a string like free_flag; this class does nothing to check or interpret its content.
     */
    @SerializedName("save_flag")
    private String saveFlag;

    /**
     * Stored exactly as received; nothing in this class parses it or checks that it forms a valid
     * URL.
     */
    @SerializedName("pdf_url")
    private String pdfUrl;

    @Override
    public String toString() {
        // Uses the Java field names and wraps each value in single quotes, so a null field prints
        // as 'null'.
        return "TestPdfModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", time='" + time + '\'' +
                ", questions='" + questions + '\'' +
                ", marks='" + marks + '\'' +
                ", examTheme='" + examTheme + '\'' +
                ", saveFlag='" + saveFlag + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                '}';
    }

    /**
     * Every argument is a String, so passing two of them in the wrong order, such as questions and
     * marks, still compiles but stores each value in the other field.
     */
    public TestPdfModel(String id, String title, String testSeriesId, String freeFlag, String time, String questions, String marks, String examTheme, String saveFlag, String pdfUrl) {
        this.id = id;
        this.title = title;
        this.testSeriesId = testSeriesId;
        this.freeFlag = freeFlag;
        this.time = time;
        this.questions = questions;
        this.marks = marks;
        this.examTheme = examTheme;
        this.saveFlag = saveFlag;
        this.pdfUrl = pdfUrl;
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

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getQuestions() {
        return questions;
    }

    public String getSaveFlag() {
        return saveFlag;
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

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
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
