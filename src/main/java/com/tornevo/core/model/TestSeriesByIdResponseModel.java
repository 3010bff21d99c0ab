/*
 * Wraps a single-item reply made of a numeric status, a message and one TestSeriesModel read from
 * the "data" key by Gson. toString nests the series model's own toString, so the whole series
 * shows in one line of text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSeriesByIdResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Holds one object here, while TestSeriesResponseModel reads a list of the same type from its
     * "data" key.
     */
    @SerializedName("data")
    private TestSeriesModel testSeriesModel;

    public TestSeriesByIdResponseModel(int status, String message, TestSeriesModel testSeriesModel) {
        this.status = status;
        this.message = message;
        this.testSeriesModel = testSeriesModel;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public TestSeriesModel getTestSeriesModel() {
        return testSeriesModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestSeriesModel(TestSeriesModel testSeriesModel) {
        this.testSeriesModel = testSeriesModel;
    }

    @Override
    public String toString() {
        return "TestSeriesByIdResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", testSeriesModel=" + testSeriesModel +
                '}';
    }
}
