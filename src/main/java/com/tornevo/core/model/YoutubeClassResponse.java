/*
 * Wraps a list of FreeClassModel entries together with a status code, a message and a total,
 * filled either by Gson or by the constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<FreeClassModel> data;

    @SerializedName("total")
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
     * Returns the status field under this name. Because it is a boxed Integer, the result is null
     * when the reply has no status key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
