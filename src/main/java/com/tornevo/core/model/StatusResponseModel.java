/*
 * Gson binds status and message. A missing status reads as zero, Java's default for an int, and a
 * missing message reads as null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message of a server reply; the list replies extend it with their data.
 */
public class StatusResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
