/*
 * Response envelope parsed by Gson: a list of Drive course entries, a message and a status code.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoogleDriveCourseListResponse {

    @SerializedName("data")
    private List<GoogleDriveCourseModel> data;
    @SerializedName("message")
    private String message;
    /**
     * An int, so a missing key reads as 0; a missing data key leaves the list null.
     */
    @SerializedName("status")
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
