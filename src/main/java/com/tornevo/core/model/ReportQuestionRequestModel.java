/*
 * Carries the user, question and test identifiers and the issue text sent when a question is
 * reported. Gson maps each field to a snake_case key such as "question_id", the constructor fills
 * all four at once, and the setters let a caller change any of them later.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReportQuestionRequestModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("test_id")
    private String testId;

    /**
     * Free text describing the problem, stored unchanged with no length or empty check here.
     */
    @SerializedName("issue")
    private String issue;

    public ReportQuestionRequestModel(String userId, String questionId, String testId, String issue) {
        this.userId = userId;
        this.questionId = questionId;
        this.testId = testId;
        this.issue = issue;
    }

    @Override
    public String toString() {
        return "ReportQuestionRequestModel{" +
                "userId='" + userId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", testId='" + testId + '\'' +
                ", issue='" + issue + '\'' +
                '}';
    }

    public String getIssue() {
        return issue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
