/*
 * Holds a reply with one ProductDataItem under "data", plus a status and a message. There are no
 * setters and no declared constructor, so the fields are filled only by Gson and stay null or 0
 * when their keys are absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ProductByIdResponse {

    @SerializedName(value = "data")
    private ProductDataItem data;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "status")
    private int status;

    @Override
    public String toString(){
        return
                "ProductByIdResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public ProductDataItem getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
