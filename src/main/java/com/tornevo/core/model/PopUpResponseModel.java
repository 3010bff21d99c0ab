/*
 * Wraps a batch of pop-ups: a status, a message, the list under "data" and a total count. The
 * total is kept as text while status is an int. Comparing the total with the list size needs
 * parsing first, for example total "3" against a list of three entries.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PopUpResponseModel {

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "message")
    private String message;

    /**
     * Named popUpModelArrayList, but it maps to "data". A reply without that key leaves it null,
     * so check it before iterating.
     */
    @SerializedName(value = "data")
    private ArrayList<PopUpModel> popUpModelArrayList;

    @SerializedName(value = "total")
    private String total;

    public PopUpResponseModel(int status, String message, ArrayList<PopUpModel> popUpModelArrayList, String total) {
        this.status = status;
        this.message = message;
        this.popUpModelArrayList = popUpModelArrayList;
        this.total = total;
    }

    @Override
    public String toString() {
        return "PopUpResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", popUpModelArrayList=" + popUpModelArrayList +
                ", total='" + total + '\'' +
                '}';
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopUpModelArrayList(ArrayList<PopUpModel> popUpModelArrayList) {
        this.popUpModelArrayList = popUpModelArrayList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
