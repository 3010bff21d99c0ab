package com.tornevo.core.model;

import java.util.List;

import ve.b_2;

public class AllTopicResponse {

    @b_2("status")
    private Integer status;

    @b_2("message")
    private String message;

    @b_2("data")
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
     * Returns the "status" value under the name getError; it is an Integer and may be null.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
