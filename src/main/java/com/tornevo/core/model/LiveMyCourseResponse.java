/*
 * Wraps a reply that carries a list of LiveVideoModel entries together with status, message and
 * total, each bound to a Gson key name.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LiveMyCourseResponse {

    @SerializedName("data")
    private List<LiveVideoModel> data;
    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;
    @SerializedName("total")
    private String total;

    public LiveMyCourseResponse(Integer status, String message, List<LiveVideoModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    /**
     * Returns the status field, the same Integer that holds the JSON status, and it is null when
     * the reply has no status key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
