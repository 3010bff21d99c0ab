/*
 * Wraps a list of subjects with a status code and a message, filled either by Gson or by the
 * constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassStudyResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<YoutubeClassStudyModel> data;

    public YoutubeClassStudyResponse(Integer status, String message, List<YoutubeClassStudyModel> subjectListModels) {
        this.status = status;
        this.message = message;
        this.data = subjectListModels;
    }

    public List<YoutubeClassStudyModel> getData() {
        return data;
    }

    /**
     * Returns the status value, which is a boxed Integer and is null if the reply had no status
     * key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
