/*
 * Top-level reply that holds one LiveUpcomingRecordedModel under data, alongside total, message
 * and status.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveUpcomingRecordedResponse {

    /**
     * A primitive int, so a reply without this key reads as 0, which looks the same as a real
     * count of zero.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private LiveUpcomingRecordedModel data;

    @SerializedName("message")
    private String message;

    /**
     * Also a primitive int, so a missing status gives 0 as well, and a caller cannot tell that 0
     * from a status the server actually sent.
     */
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "LiveUpcomingRecordedResponse{" + "total = '" + total + '\'' + ",data = '" + data + '\'' + ",message = '" + message + '\'' + ",status = '" + status + '\'' + "}";
    }

    public LiveUpcomingRecordedModel getData() {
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

    public void setData(LiveUpcomingRecordedModel data) {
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
