/*
 * Holds a decoded reply whose JSON keys message, status and data map to its fields, with data
 * being a list of AllTopicYoutubeClassModel items.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllTopicYoutubeResponse {
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "status")
    private Integer status;
    @SerializedName(value = "data")
    private List<AllTopicYoutubeClassModel> data;
    public AllTopicYoutubeResponse(Integer status, String message, List<AllTopicYoutubeClassModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }
    public List<AllTopicYoutubeClassModel> getData() {
        return data;
    }
    /**
     * Returns the status field; it is null, not zero, when the reply has no status key, because
     * the field is a boxed Integer.
     */
    public Integer getError() {
        return status;
    }
    public String getMessage() {
        return message;
    }
}
