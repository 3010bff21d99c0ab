/*
 * Describes a whole test paper: header fields copied from a TestTitleModel, the list of
 * TestSectionModel sections, and progress state made up of a completed flag, time remaining and a
 * current section index. One constructor builds a fresh paper from a title and its sections. A
 * second copies another paper's header and progress but starts with an empty section list. The
 * no-argument one leaves everything at Java defaults, and Gson maps each field to the snake_case
 * key in its annotation.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestPaperModel {

    /**
     * Neither the title-based nor the copying constructor sets this, so on those objects it is 0
     * until setTimeRemaining runs or Gson fills it from "time_remaining".
     */
    @SerializedName("time_remaining")
    private int timeRemaining;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("test_series_id")
    private String testSeriesId;

    @SerializedName("free_flag")
    private String freeFlag;

    /**
     * Kept as text; the title-based constructor looks for '+' or ',' in this value to choose the
     * starting section position.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("questions")
    private String questions;

    @SerializedName("marks")
    private String marks;

    @SerializedName("exam_theme")
    private String examTheme;

    @SerializedName("test_sections")
    private ArrayList<TestSectionModel> testSectionModelArrayList;

    @SerializedName("completed")
    private boolean completed;

    /**
     * Holds either -1 or a section index; the title-based constructor picks between -1 and 0 from
     * the time string, and the copying constructor carries the source's value over unchanged.
     */
    @SerializedName("current_section_position")
    private int currentSectionPosition;

    @Override
    public String toString() {
        // Every scalar is written as a quoted string, including completed, timeRemaining and
        // currentSectionPosition. Sections come from ArrayList.toString, which puts each section's
        // own toString inside square brackets joined by ", ", and a null list prints as null.
        return "{" +
                "\"id\":\"" + id + '\"' +
                ", \"title\":\"" + title + '\"' +
                ", \"testSeriesId\":\"" + testSeriesId + '\"' +
                ", \"freeFlag\":\"" + freeFlag + '\"' +
                ", \"time\":\"" + time + '\"' +
                ", \"questions\":\"" + questions + '\"' +
                ", \"marks\":\"" + marks + '\"' +
                ", \"examTheme\":\"" + examTheme + '\"' +
                ", \"completed\":\"" + completed + '\"' +
                ", \"timeRemaining\":\"" + timeRemaining + '\"' +
                ", \"currentSectionPosition\":\"" + currentSectionPosition + '\"' +
                ", \"sections\":" + testSectionModelArrayList +
                '}';
    }

    /**
     * Copies the header strings from the title and keeps the given section list by reference, so
     * later changes to that list show up in this paper; completed starts false.
     */
    public TestPaperModel(TestTitleModel testTitleModel, ArrayList<TestSectionModel> testSectionModelArrayList) {
        this.id = testTitleModel.getId();
        this.title = testTitleModel.getTitle();
        this.testSeriesId = testTitleModel.getTestSeriesId();
        this.freeFlag = testTitleModel.getFreeFlag();
        this.time = testTitleModel.getTime();
        this.questions = testTitleModel.getQuestions();
        this.marks = testTitleModel.getMarks();
        this.examTheme = testTitleModel.getExamTheme();
        this.testSectionModelArrayList = testSectionModelArrayList;
        this.completed = false;
        // A time such as "30+20" or "30,20" contains '+' or ',' and gives position 0, while "60"
        // gives -1. getTime() must not return null here, or the contains call throws
        // NullPointerException.
        this.currentSectionPosition = testTitleModel.getTime().contains("+") || testTitleModel.getTime().contains(",") ? 0 : -1;
    }

    /**
     * Copies the header fields plus completed and currentSectionPosition from another paper, but
     * gives this one a new empty section list that must be filled separately. timeRemaining is not
     * copied and stays 0.
     */
    public TestPaperModel(TestPaperModel testPaperModel) {
        this.id = testPaperModel.getId();
        this.title = testPaperModel.getTitle();
        this.testSeriesId = testPaperModel.getTestSeriesId();
        this.freeFlag = testPaperModel.getFreeFlag();
        this.time = testPaperModel.getTime();
        this.questions = testPaperModel.getQuestions();
        this.marks = testPaperModel.getMarks();
        this.examTheme = testPaperModel.getExamTheme();
        this.testSectionModelArrayList = new ArrayList<>();
        this.completed = testPaperModel.isCompleted();
        this.currentSectionPosition = testPaperModel.getCurrentSectionPosition();
    }

    /**
     * Leaves every field at its Java default, meaning null references, 0 numbers and completed
     * false, so the fields can be filled afterwards through setters or by Gson.
     */
    public TestPaperModel() {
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing sections through it
     * changes this paper.
     */
    public ArrayList<TestSectionModel> getTestSectionModelArrayList() {
        return testSectionModelArrayList;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTime() {
        return time;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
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

    public void setTestSectionModelArrayList(ArrayList<TestSectionModel> testSectionModelArrayList) {
        this.testSectionModelArrayList = testSectionModelArrayList;
    }

    public void setTestSeriesId(String testSeriesId) {
        this.testSeriesId = testSeriesId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
