/*
 * Wraps a list of MyCourseStudyModel entries together with a status code, a message and a total,
 * read from the keys data, status, message and total.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyCourseStudyResponse {

    @SerializedName("data")
    private List<MyCourseStudyModel> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    @SerializedName("total")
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
     * Despite its name, returns the status code itself; being a boxed Integer, it can be null when
     * no status was supplied.
     */
    public Integer getError() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
