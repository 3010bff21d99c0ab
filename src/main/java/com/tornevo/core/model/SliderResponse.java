package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

/**
 * Slider list response. total is a String and is only filled by parsing.
 */
public class SliderResponse {

    @JsonKey("status")
    private Integer status;

    @JsonKey("message")
    private String message;

    @JsonKey("data")
    private List<SliderModel> data;

    @JsonKey("total")
    private String total;

    /**
     * The constructor leaves total null, and there is no getter for it.
     */
    public SliderResponse(Integer status, String message, List<SliderModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SliderResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", total='" + total + '\'' +
                '}';
    }

    public List<SliderModel> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }
}
