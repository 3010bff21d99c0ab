/*
 * Wraps a quality-list response: a status code, a message and the QualityResponseDataItem entries
 * under data, all mapped by Gson. A missing status key leaves the int at 0, and a missing data key
 * leaves the list null.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QualityResponseModel {
    @SerializedName("data")
    private List<QualityResponseDataItem> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    /**
     * The status is an int but is printed in quotes, so 200 appears as status = '200'; data prints
     * through the list's own toString, which calls each item's toString.
     */
    @Override
    public String toString() {
        return
                "QualityResponseModel{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public List<QualityResponseDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<QualityResponseDataItem> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
