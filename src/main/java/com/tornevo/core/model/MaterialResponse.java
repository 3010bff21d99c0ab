/*
 * Wraps a reply with a list of StudyModel items plus status, message and total, bound to Gson key
 * names; it matches LiveMyCourseResponse except for the item type.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MaterialResponse {

    @SerializedName("data")
    private List<StudyModel> data;
    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;
    @SerializedName("total")
    private String total;

    public MaterialResponse(Integer status, String message, List<StudyModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    /**
     * Returns the JSON status value under the name getError, and it is null when the reply has no
     * status key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyModel> getData() {
        return data;
    }
}
