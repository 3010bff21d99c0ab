/*
 * Models the envelope of a demo request reply. It reads the list under "data", the "message" text
 * and the numeric "status", each exposed through a getter and setter without checks.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a no-argument one and every field starts null until
 * Gson or a setter fills it.
 */
public class DemoRequestResponseModel {

    @SerializedName("data")
    private List<DemoRequestResponseDataModel> data;

    @SerializedName("message")
    private String message;

    /**
     * status is an Integer rather than an int, so a reply without that key leaves it null, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public List<DemoRequestResponseDataModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<DemoRequestResponseDataModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DemoRequestResponseModel{" +
                "data = '" + data + '\'' +
                "," + "message = '" + message + '\'' +
                "," + "status = '" + status + '\'' +
                "}";
    }
}
