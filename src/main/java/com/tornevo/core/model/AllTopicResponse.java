/*
 * Wraps a JSON reply whose "data" array Gson turns into a list of AllTopicModel objects, with the
 * "status" and "message" keys beside it.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllTopicResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllTopicModel> data;

    public AllTopicResponse(Integer status, String message, List<AllTopicModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public List<AllTopicModel> getData() {
        return data;
    }

    /**
     * Returns the value read from the JSON "status" key; it can be null when that key is absent.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
