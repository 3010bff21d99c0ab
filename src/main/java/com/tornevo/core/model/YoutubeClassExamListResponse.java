/*
 * Wraps a list of exam entries with a status code and a message, either as Gson reads them or as
 * passed to the constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassExamListResponse {

    /**
     * status is a boxed Integer, so a reply without it leaves the field null and getStatus returns
     * null.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<YoutubeClassExamListModel> data;

    /**
     * The third argument, subjectListModels, is stored as the data list.
     */
    public YoutubeClassExamListResponse(Integer status, String message, List<YoutubeClassExamListModel> subjectListModels) {
        this.status = status;
        this.message = message;
        this.data = subjectListModels;
    }

    public List<YoutubeClassExamListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
