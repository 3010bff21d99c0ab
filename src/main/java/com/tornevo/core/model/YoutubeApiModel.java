/*
 * A reply holding a status code and a list of YoutubeApiResponseItem entries under data. There are
 * no setters, so the values come only from Gson.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiModel {

    @SerializedName("data")
    private List<YoutubeApiResponseItem> data;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        // Labels itself "Response" and prints the list through each item's own toString.
        return
                "Response{" +
                        "data = '" + data + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public List<YoutubeApiResponseItem> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
