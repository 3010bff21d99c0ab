package com.tornevo.core.model;

import java.util.List;

import serialization.JsonField;

/**
 * Response wrapper for live course videos; data, status, message and total map one-to-one to JSON
 * keys.
 */
public class LiveMyCourseResponse {

    @JsonField("data")
    private List<LiveVideoModel> data;
    @JsonField("status")
    private Integer status;
    @JsonField("message")
    private String message;
    @JsonField("total")
    private String total;

    public LiveMyCourseResponse(Integer status, String message, List<LiveVideoModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    /**
     * Despite its name, this returns the "status" value; it is null if the key was missing.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
