package com.tornevo.core.model;

import java.util.List;

import json.JsonField;

/**
 * Response for free class listings.
 */
public class YoutubeClassResponse {

    @JsonField("status")
    private Integer status;

    @JsonField("message")
    private String message;

    @JsonField("data")
    private List<FreeClassModel> data;

    /**
     * There is no getter for total, so it is only reachable through serialization.
     */
    @JsonField("total")
    private String total;

    public YoutubeClassResponse(Integer status, String message, List<FreeClassModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<FreeClassModel> getData() {
        return data;
    }

    /**
     * Returns the status field under the name getError.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
