/*
 * Wraps a top-scorer JSON reply: a status, a message and a list of TopScorerItem rows. Every
 * member only reads.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopScorersResponseModel {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private List<TopScorerItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public List<TopScorerItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Quotes every value, including the numeric status.
     */
    @Override
    public String toString() {
        return "TopScorersResponseModel{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

}
