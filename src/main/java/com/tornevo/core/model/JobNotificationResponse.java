package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

/**
 * Adds a total and a list to the shared status fields of StatusResponseModel.
 */
public class JobNotificationResponse extends StatusResponseModel {
    @JsonKey("total")
    private String total;
    @JsonKey("data")
    private List<JobNotification> data = null;

    public List<JobNotification> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<JobNotification> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
