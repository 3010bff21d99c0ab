package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

/**
 * Wraps the subject list together with a status, a message and a total. Only the constructor
 * assigns these fields.
 */
public class MyCourseStudyResponse {

    @JsonKey("data")
    private List<MyCourseStudyModel> data;
    @JsonKey("message")
    private String message;
    @JsonKey("status")
    private Integer status;
    @JsonKey("total")
    private String total;

    public MyCourseStudyResponse(Integer status, String message, List<MyCourseStudyModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<MyCourseStudyModel> getData() {
        return this.data;
    }

    /**
     * Returns the status field under the name getError. The total field has no getter.
     */
    public Integer getError() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
