package com.tornevo.core.model;

import java.util.List;

import json.FieldName;

/**
 * List response for featured videos, with a status, a message, the data and a total.
 */
public class FeatureVideoResponse {

    @FieldName("status")
    private Integer status;

    @FieldName("message")
    private String message;

    @FieldName("data")
    private List<FeatureVideoModel> data;

    @FieldName("total")
    private String total;

    public FeatureVideoResponse(Integer status, String message, List<FeatureVideoModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<FeatureVideoModel> getData() {
        return data;
    }

    /**
     * Returns the status field under the name getError. total has no getter.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
