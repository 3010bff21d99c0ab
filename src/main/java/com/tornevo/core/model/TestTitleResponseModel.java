/*
 * Wraps one JSON reply that carries a numeric status, a message, a total kept as a string, and
 * three lists of entries filled by Gson from the keys test_titles, test_pdf and test_subjective.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestTitleResponseModel {

    /**
     * Primitive int, so a reply without a status key reads as 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Kept as a String, so callers must parse it before doing any arithmetic with it.
     */
    @SerializedName("total")
    private String total;

    /**
     * Gson leaves a list null when its key is absent or null, so each of the three list getters
     * can return null as well as an empty list.
     */
    @SerializedName("test_titles")
    private List<TestTitleModel> testTitleModelList;

    @SerializedName("test_pdf")
    private List<TestPdfModel> testPdfModelList;

    @SerializedName("test_subjective")
    private List<TestSubjectiveModel> testSubjectiveList;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<TestPdfModel> getTestPdfModelList() {
        return testPdfModelList;
    }

    public List<TestSubjectiveModel> getTestSubjectiveList() {
        return testSubjectiveList;
    }

    public List<TestTitleModel> getTestTitleModelList() {
        return testTitleModelList;
    }

    public String getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestPdfModelList(List<TestPdfModel> testPdfModelList) {
        this.testPdfModelList = testPdfModelList;
    }

    public void setTestSubjectiveList(List<TestSubjectiveModel> testSubjectiveList) {
        this.testSubjectiveList = testSubjectiveList;
    }

    public void setTestTitleModelList(List<TestTitleModel> testTitleModelList) {
        this.testTitleModelList = testTitleModelList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Each list prints through its elements' own toString; for TestTitleModel entries that means
     * their raw stored fields.
     */
    @Override
    public String toString() {
        return "TestTitleResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", total='" + total + '\'' +
                ", testTitleModelList=" + testTitleModelList +
                ", testPdfModelList=" + testPdfModelList +
                ", testSubjectiveList=" + testSubjectiveList +
                '}';
    }

}
