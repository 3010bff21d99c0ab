/*
 * Holds one section of a test, mapped by Gson from the JSON keys named in each @SerializedName,
 * including two lists of TestQuestionModel entries read from "questions" and "translation". The
 * constructor always starts the completion flag at false, and only setSectionCompleted changes it
 * later. TestSectionServerModel copies the scalar fields from an instance of this class but leaves
 * both lists and the flag behind.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestSectionModel {
    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("section_image_link")
    private String sectionImageLink;

    /**
     * The getter and setter pass this same ArrayList reference in and out, so changes made through
     * either are seen by every holder of this object.
     */
    @SerializedName("questions")
    private ArrayList<TestQuestionModel> testQuestionModelArrayList;

    /**
     * Same element type as the questions list but read from its own key and kept by reference in
     * the same way.
     */
    @SerializedName("translation")
    private ArrayList<TestQuestionModel> translationQuestionModelArrayList;

    @SerializedName("section_completed")
    private boolean sectionCompleted;

    @SerializedName("max_question")
    private int maxQuestion;

    /**
     * Stored as text rather than boolean, so any check on it compares strings as the source gave
     * them.
     */
    @SerializedName("is_optional")
    private String isOptional;

    @SerializedName("part_title")
    private String partTitle;

    /**
     * sectionCompleted is set to false whatever the caller holds, so a new section reads as
     * incomplete until setSectionCompleted(true) runs.
     */
    public TestSectionModel(String sectionId, String sectionTitle, String sectionImageLink, String isOptional, String partTitle, int maxQuestion, ArrayList<TestQuestionModel> testQuestionModelArrayList, ArrayList<TestQuestionModel> translationQuestionModelArrayList) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionImageLink = sectionImageLink;
        this.testQuestionModelArrayList = testQuestionModelArrayList;
        this.translationQuestionModelArrayList = translationQuestionModelArrayList;
        this.sectionCompleted = false;
        this.maxQuestion = maxQuestion;
        this.isOptional = isOptional;
        this.partTitle = partTitle;
    }

    public String getIsOptional() {
        return isOptional;
    }

    public int getMaxQuestion() {
        return maxQuestion;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionImageLink() {
        return sectionImageLink;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public ArrayList<TestQuestionModel> getTestQuestionModelArrayList() {
        return testQuestionModelArrayList;
    }

    public ArrayList<TestQuestionModel> getTranslationQuestionModelArrayList() {
        return translationQuestionModelArrayList;
    }

    public boolean isSectionCompleted() {
        return sectionCompleted;
    }

    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    public void setMaxQuestion(int maxQuestion) {
        this.maxQuestion = maxQuestion;
    }

    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    public void setSectionCompleted(boolean sectionCompleted) {
        this.sectionCompleted = sectionCompleted;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionImageLink(String sectionImageLink) {
        this.sectionImageLink = sectionImageLink;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTestQuestionModelArrayList(ArrayList<TestQuestionModel> testQuestionModelArrayList) {
        this.testQuestionModelArrayList = testQuestionModelArrayList;
    }

    public void setTranslationQuestionModelArrayList(ArrayList<TestQuestionModel> translationQuestionModelArrayList) {
        this.translationQuestionModelArrayList = translationQuestionModelArrayList;
    }

    /**
     * Builds JSON-like text whose keys are the Java field names, except "questions" and
     * "translation", which match the JSON keys. maxQuestion and sectionCompleted are wrapped in
     * quotes, so maxQuestion 5 prints as "maxQuestion":"5". Each list prints through
     * ArrayList.toString, as [q1, q2] using each element's own toString, or as null when the field
     * is null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"sectionId\":\"" + sectionId + '"' +
                ", \"sectionTitle\":\"" + sectionTitle + '"' +
                ", \"sectionImageLink\":\"" + sectionImageLink + '"' +
                ", \"isOptional\":\"" + isOptional + '"' +
                ", \"partTitle\":\"" + partTitle + '"' +
                ", \"maxQuestion\":\"" + maxQuestion + '"' +
                ", \"sectionCompleted\":\"" + sectionCompleted + '"' +
                ", \"questions\":" + testQuestionModelArrayList +
                ", \"translation\":" + translationQuestionModelArrayList +
                '}';
    }
}
