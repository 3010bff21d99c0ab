/*
 * Holds a payment reply read by Gson: a status code, a message, and an Integer under "data". All
 * three are boxed, so each may be null when its key is missing and must be checked before being
 * unboxed to an int.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {


    @SerializedName(value = "status")
    private Integer status;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "data")
    private Integer data;

    public PaymentResponse(Integer status, String message, Integer data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public Integer getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
