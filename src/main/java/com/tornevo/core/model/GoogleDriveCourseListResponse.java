package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

/**
 * Response wrapper. Status is a primitive int, so it reads 0 when the key is missing, and data may
 * be null.
 */
public class GoogleDriveCourseListResponse {

    @JsonKey("data")
    private List<GoogleDriveCourseModel> data;
    @JsonKey("message")
    private String message;
    @JsonKey("status")
    private int status;

    // Getters
    public List<GoogleDriveCourseModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
