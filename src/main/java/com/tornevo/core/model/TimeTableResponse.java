/*
 * Holds a JSON reply that Gson maps onto three fields: a status code, a message and a list of
 * LiveVideoModel entries; it can also be built directly through the constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TimeTableResponse {

    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<LiveVideoModel> data;

    public TimeTableResponse(Integer status, String message, List<LiveVideoModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }

    /**
     * Returns the status field, which may be null.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
