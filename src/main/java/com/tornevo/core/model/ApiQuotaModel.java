/*
 * Carries a status code, a message and an Integer data value mapped from JSON keys of the same
 * names, and toString renders all three on one line.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ApiQuotaModel {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;
    @SerializedName("data")
    private Integer data;

    public ApiQuotaModel(Integer status, String message, Integer data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiQuotaModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
