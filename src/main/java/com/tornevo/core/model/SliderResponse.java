/*
 * Wraps a list of SliderModel entries with a status code and message, filled from JSON by Gson.
 * Getters exist only for data, message and status.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SliderResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<SliderModel> data;

    /**
     * Read as a String from "total"; the constructor does not take it, so an instance built with
     * the constructor holds null here.
     */
    @SerializedName("total")
    private String total;

    public SliderResponse(Integer status, String message, List<SliderModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SliderResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", total='" + total + '\'' +
                '}';
    }

    public List<SliderModel> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }
}
