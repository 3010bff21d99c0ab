/*
 * Holds the solution details for one question: an id, the question text, a heading, solution text,
 * a video reference and two image references, each mapped by Gson from a snake_case key. Every
 * field starts as an empty string. A getter therefore returns null only after a setter has been
 * passed null or the JSON holds an explicit null for that key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestQuestionSolutionModel {

    @SerializedName("id")
    private String id = "";

    @SerializedName("question")
    private String question = "";

    @SerializedName("solution_heading")
    private String solutionHeading = "";

    @SerializedName("solution_text")
    private String solutionText = "";

    @SerializedName("solution_video")
    private String solutionVideo = "";

    /**
     * Unlike the other fields, the two image fields keep snake_case names in Java, so their
     * accessors are getSolution_image_1 and getSolution_image_2.
     */
    @SerializedName("solution_image_1")
    private String solution_image_1 = "";

    @SerializedName("solution_image_2")
    private String solution_image_2 = "";

    @Override
    public String toString() {
        // Wraps each value in single quotes; because of the empty-string defaults, a field that
        // was never set prints as ''.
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
