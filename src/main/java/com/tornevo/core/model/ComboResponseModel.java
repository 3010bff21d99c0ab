/*
 * Wraps a page of ComboModel offers with the reply status, a message and a total string, all
 * decoded from JSON and changeable through setters.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ComboResponseModel {
    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "message")
    private String message;

    /**
     * JSON key data maps to this field; the getter returns the same list object, so changes made
     * through it alter this response.
     */
    @SerializedName(value = "data")
    private ArrayList<ComboModel> comboModelArrayList;

    /**
     * The total is kept as text and is not tied to the list length; nothing here checks that the
     * two agree.
     */
    @SerializedName(value = "total")
    private String total;

    public ComboResponseModel(int status, String message, ArrayList<ComboModel> comboModelArrayList, String total) {
        this.status = status;
        this.message = message;
        this.comboModelArrayList = comboModelArrayList;
        this.total = total;
    }

    public ArrayList<ComboModel> getComboModelArrayList() {
        return comboModelArrayList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A primitive int, so a reply without a status key reads as 0.
     */
    public int getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public void setComboModelArrayList(ArrayList<ComboModel> comboModelArrayList) {
        this.comboModelArrayList = comboModelArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "ComboResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", comboModelArrayList=" + comboModelArrayList +
                ", total='" + total + '\'' +
                '}';
    }
}
