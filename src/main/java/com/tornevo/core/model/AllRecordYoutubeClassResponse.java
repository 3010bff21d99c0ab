/*
 * Wraps a JSON reply whose "data" array Gson turns into a list of AllRecordYoutubeClassModel
 * objects, alongside the "status", "message" and "total" keys; the reply's values are only read
 * through the getters.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllRecordYoutubeClassResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllRecordYoutubeClassModel> data;

    @SerializedName("total")
    private String total;

    public AllRecordYoutubeClassResponse(Integer status, String message, List<AllRecordYoutubeClassModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<AllRecordYoutubeClassModel> getData() {
        return data;
    }

    /**
     * Returns the value read from the JSON "status" key; the field is an Integer, so it can be
     * null when the reply lacks that key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
