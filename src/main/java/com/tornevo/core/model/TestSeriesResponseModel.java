/*
 * Wraps a list reply made of a numeric status, a message, a total given as text, and a list of
 * TestSeriesModel entries read from the "data" key by Gson.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TestSeriesResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Held as a String, so it is separate from data.size(), and using it as a count needs a parse
     * first.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("data")
    private List<TestSeriesModel> data;

    public TestSeriesResponseModel(int status, String message, String total, List<TestSeriesModel> data) {
        this.status = status;
        this.message = message;
        this.total = total;
        this.data = data;
    }

    /**
     * Leaves data null, so getData returns null rather than an empty list until setData runs or
     * Gson fills the field.
     */
    public TestSeriesResponseModel() {

    }

    public List<TestSeriesModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<TestSeriesModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * data prints through List.toString, with each entry's TestSeriesModel text inside brackets.
     */
    @Override
    public String toString() {
        return "TestSeriesResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
