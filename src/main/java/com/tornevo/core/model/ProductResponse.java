/*
 * Wraps a product list reply parsed by Gson: the data key becomes a list of ProductDataItem,
 * carried with a message text and an integer status.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {

    @SerializedName("data")
    private List<ProductDataItem> data;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a missing or null status key leaves 0 rather than null.
     */
    @SerializedName("status")
    private int status;

    /**
     * Returns null, not an empty list, when the data key is missing.
     */
    public List<ProductDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<ProductDataItem> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return
                "ProductResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
