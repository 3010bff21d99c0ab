/*
 * Adds a total and a list of JobNotification entries to the fields inherited from
 * StatusResponseModel. Gson fills both from the "total" and "data" keys.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JobNotificationResponse extends StatusResponseModel {
    @SerializedName("total")
    private String total;
    @SerializedName("data")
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
