/*
 * Holds a reply with a list of FreeClassModel entries, a message, a status and a total. Gson reads
 * it, and each field can be changed through its setter.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YoutubeLiveAndUpcomingResponseModel {

    /**
     * total and status are primitive ints, so a missing total or status reads back as 0.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private List<FreeClassModel> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;


    @Override
    public String toString() {
        // Puts every value in single quotes, the two ints included, and prints the list through
        // its toString.
        return "YoutubeLiveAndUpcomingResponseModel{" +
                "total = '" + total + '\'' +
                ",data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

    public List<FreeClassModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<FreeClassModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
