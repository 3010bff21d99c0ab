/*
 * Models a featured-video reply: a numeric status, a message, the FeatureVideoModel list under
 * "data" and a "total" string. With no setters, only the constructor or Gson can set them.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeatureVideoResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<FeatureVideoModel> data;

    @SerializedName("total")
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
     * getError returns the status value read from the "status" key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
