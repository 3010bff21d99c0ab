/*
 * Holds a response envelope with an integer total, a status code, a message and a nested
 * RecordedUpcomingDataModel. Gson's SerializedName binds each field to its JSON key, and the
 * getters and setters read and replace the fields directly.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RecordedUpcomingResponseModel {

    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private RecordedUpcomingDataModel recordedUpcomingDataModel;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a response without the "status" key leaves it at 0 rather than null, and
     * callers cannot tell a missing status from a status of 0.
     */
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "RecordedUpcomingResponseModel{" +
                        "total = '" + total + '\'' +
                        ",data = '" + recordedUpcomingDataModel + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public String getMessage() {
        return message;
    }

    public RecordedUpcomingDataModel getRecordedUpcomingDataModel() {
        return recordedUpcomingDataModel;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordedUpcomingDataModel(RecordedUpcomingDataModel recordedUpcomingDataModel) {
        this.recordedUpcomingDataModel = recordedUpcomingDataModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
