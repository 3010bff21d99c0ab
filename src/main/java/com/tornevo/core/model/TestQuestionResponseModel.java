/*
 * Holds a question-list reply parsed by Gson: a status, a message and two lists of
 * QuestionResponseModel under the keys "data" and "data2". Both lists are stored and returned
 * exactly as given, with no copying or merging, so how the two lists relate is left to the
 * callers.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestQuestionResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<QuestionResponseModel> data;

    /**
     * A second, independent list; Gson leaves it null when the reply has no "data2" key, so check
     * it before iterating.
     */
    @SerializedName("data2")
    private List<QuestionResponseModel> data2;

    public TestQuestionResponseModel(int status, String message, List<QuestionResponseModel> data, List<QuestionResponseModel> data2) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.data2 = data2;
    }

    @Override
    public String toString() {
        return "TestQuestionResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", data2=" + data2 +
                '}';
    }

    public List<QuestionResponseModel> getData() {
        return data;
    }

    public List<QuestionResponseModel> getData2() {
        return data2;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<QuestionResponseModel> data) {
        this.data = data;
    }

    public void setData2(List<QuestionResponseModel> data2) {
        this.data2 = data2;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
