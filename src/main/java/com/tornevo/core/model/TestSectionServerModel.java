/*
 * Builds a reduced copy of a TestSectionModel that keeps six scalar fields and adds two counters,
 * currentQuestion and totalQuestion, which the source section does not have. Its only constructor
 * reads the six values through the section's getters, so passing null throws a
 * NullPointerException. The question lists and the completion flag are not carried over. Every
 * field maps to a JSON key through @SerializedName for Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSectionServerModel {
    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("section_image_link")
    private String sectionImageLink;

    @SerializedName("max_question")
    private int maxQuestion;

    @SerializedName("is_optional")
    private String isOptional;

    @SerializedName("part_title")
    private String partTitle;

    /**
     * The constructor starts this at 1 while totalQuestion starts at 0, so a fresh object reports
     * 1 and 0 until setCurrentQuestion and setTotalQuestion change them.
     */
    @SerializedName("current_question")
    private int currentQuestion;

    @SerializedName("total_question")
    private int totalQuestion;

    /**
     * Each field is assigned on its own from the source's current value, so later setter calls on
     * that section do not reach this object.
     */
    public TestSectionServerModel(TestSectionModel testSectionModel) {
        this.sectionId = testSectionModel.getSectionId();
        this.sectionTitle = testSectionModel.getSectionTitle();
        this.sectionImageLink = testSectionModel.getSectionImageLink();
        this.maxQuestion = testSectionModel.getMaxQuestion();
        this.isOptional = testSectionModel.getIsOptional();
        this.partTitle = testSectionModel.getPartTitle();
        this.currentQuestion = 1;
        this.totalQuestion = 0;
    }

    public int getCurrentQuestion() {
        return currentQuestion;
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

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setCurrentQuestion(int currentQuestion) {
        this.currentQuestion = currentQuestion;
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

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionImageLink(String sectionImageLink) {
        this.sectionImageLink = sectionImageLink;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * Prints debug text rather than JSON: keys are the Java field names, and the string values are
     * in single quotes except isOptional and partTitle, which print bare.
     */
    @Override
    public String toString() {
        return "TestSectionServerModel{" +
                "sectionId='" + sectionId + '\'' +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", sectionImageLink='" + sectionImageLink + '\'' +
                ", currentQuestion=" + currentQuestion +
                ", maxQuestion=" + maxQuestion +
                ", totalQuestion=" + totalQuestion +
                ", isOptional=" + isOptional +
                ", partTitle=" + partTitle +
                '}';
    }
}
