/*
 * Wraps a list reply: a status code, a message, and the centres under "data", each element parsed
 * into an OfflineCenterModel. No constructor is declared, so a missing "data" key leaves the list
 * null and a missing status leaves 0. Callers should test the list for null before iterating it.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfflineCentersResponse {

    @SerializedName(value = "data")
    private List<OfflineCenterModel> data;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "status")
    private int status;

    @Override
    public String toString(){
        // Prints status in quotes even though it is an int, so status 1 shows as status = '1'.
        return
                "OfflineCentersResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public List<OfflineCenterModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<OfflineCenterModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
