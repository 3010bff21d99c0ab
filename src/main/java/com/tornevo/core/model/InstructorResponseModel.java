/*
 * Gson envelope for an instructor list: the data entries, a message and an int status.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InstructorResponseModel {

    @SerializedName("data")
    private List<InstructorDataItem> data;

    @SerializedName("message")
    private String message;

    /**
     * A missing key gives 0.
     */
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        // Quotes every value, the int status included. It prints data through the list's toString,
        // which for standard lists calls each InstructorDataItem's toString.
        return
                "InstructorResponseModel{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public List<InstructorDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public InstructorResponseModel() {
    }

    public void setData(List<InstructorDataItem> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
