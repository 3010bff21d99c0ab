/*
 * Gson binds status, message and data from the reply. Here data is a plain string, not an object,
 * and a missing status reads as zero.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a name change; data is the stored name.
 */
public class UpdateNameResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
