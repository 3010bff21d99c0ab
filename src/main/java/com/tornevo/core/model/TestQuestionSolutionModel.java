package com.tornevo.core.model;

import json.JsonKey;

/**
 * Every field starts as an empty string, so a key missing from the JSON leaves "" instead of null,
 * unless the reader writes null in explicitly.
 */
public class TestQuestionSolutionModel {

    @JsonKey("id")
    private String id = "";

    @JsonKey("question")
    private String question = "";

    @JsonKey("solution_heading")
    private String solutionHeading = "";

    @JsonKey("solution_text")
    private String solutionText = "";

    @JsonKey("solution_video")
    private String solutionVideo = "";

    /**
     * The snake_case field and accessor names follow the JSON key; renaming the getters could
     * break callers that use these names.
     */
    @JsonKey("solution_image_1")
    private String solution_image_1 = "";

    @JsonKey("solution_image_2")
    private String solution_image_2 = "";

    @Override
    public String toString() {
        // For logging only; not valid JSON.
        return "TestQuestionSolutionModel{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", solutionHeading='" + solutionHeading + '\'' +
                ", solutionText='" + solutionText + '\'' +
                ", solutionVideo='" + solutionVideo + '\'' +
                ", solution_image_1='" + solution_image_1 + '\'' +
                ", solution_image_2='" + solution_image_2 + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getSolutionHeading() {
        return solutionHeading;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSolutionHeading(String solutionHeading) {
        this.solutionHeading = solutionHeading;
    }

    public void setSolutionText(String solutionText) {
        this.solutionText = solutionText;
    }

    public void setSolutionVideo(String solutionVideo) {
        this.solutionVideo = solutionVideo;
    }

    public void setSolution_image_1(String solution_image_1) {
        this.solution_image_1 = solution_image_1;
    }

    public void setSolution_image_2(String solution_image_2) {
        this.solution_image_2 = solution_image_2;
    }
}
