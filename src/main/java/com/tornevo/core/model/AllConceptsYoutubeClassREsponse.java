/*
 * Gson envelope for the YouTube-class concepts reply, laid out like AllConceptsResponse but
 * listing AllConceptYoutubeClassModel entries. getError returns the status value, and a missing
 * key leaves its field null.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllConceptsYoutubeClassREsponse {


    @SerializedName("status")

    private Integer status;


    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllConceptYoutubeClassModel> data;

    public AllConceptsYoutubeClassREsponse(Integer status, String message, List<AllConceptYoutubeClassModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public List<AllConceptYoutubeClassModel> getData() {
        return data;
    }

    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
