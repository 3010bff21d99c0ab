/*
 * Wraps a JSON reply whose "data" array Gson turns into a list of AllRecordModel objects,
 * alongside the "status", "message" and "total" keys.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllRecordResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllRecordModel> data;

    @SerializedName("total")
    private String total;

    public AllRecordResponse(Integer status, String message, List<AllRecordModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<AllRecordModel> getData() {
        return data;
    }

    /**
     * Returns the value read from the JSON "status" key; the field is an Integer, so it can be
     * null when the reply has no such key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
