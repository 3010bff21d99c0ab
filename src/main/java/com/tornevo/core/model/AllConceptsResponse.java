/*
 * Gson envelope for a concepts reply: a numeric status, a message and a list of AllConceptModel
 * entries. getError returns the status value, and Gson leaves any field null when its key is
 * absent.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllConceptsResponse {

    @SerializedName("status")

    private Integer status;


    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllConceptModel> data;

    public AllConceptsResponse(Integer status, String message, List<AllConceptModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public List<AllConceptModel> getData() {
        return data;
    }

    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
