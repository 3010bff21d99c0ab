/*
 * Wraps a list of MyPurchaseModel records with a status and a message, read from the keys data,
 * status and message.
 */
package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyPurchaseResponse {

    @SerializedName("data")
    private List<MyPurchaseModel> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Long status;

    /**
     * Starts data as an empty list, so a reply without the data key yields an empty list rather
     * than null. status is a boxed Long and stays null when absent, so unboxing it needs a null
     * check first.
     */
    public MyPurchaseResponse() {
        this.data = new ArrayList();
    }

    public List<MyPurchaseModel> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Long getStatus() {
        return this.status;
    }

    public void setData(List<MyPurchaseModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
