/*
 * Holds the envelope Gson builds from a test-attempt reply: a numeric status, a message and, under
 * the JSON key "data", a TestResultResponseModel that in turn wraps the attempt record. Getters
 * and setters read and replace each field directly, and toString prints all three.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestAttemptServerResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * The JSON key is "data", not the field name, so the annotation is what ties this field to the
     * reply; renaming the Java field alone leaves parsing unchanged.
     */
    @SerializedName("data")
    private TestResultResponseModel testResultResponseModel;

    public TestAttemptServerResponseModel(int status, String message, TestResultResponseModel testResultResponseModel) {
        this.status = status;
        this.message = message;
        this.testResultResponseModel = testResultResponseModel;
    }

    @Override
    public String toString() {
        return "TestAttemptServerResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", testResultResponseModel=" + testResultResponseModel +
                '}';
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public TestResultResponseModel getTestResultResponseModel() {
        return testResultResponseModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestResultResponseModel(TestResultResponseModel testResultResponseModel) {
        this.testResultResponseModel = testResultResponseModel;
    }
}
