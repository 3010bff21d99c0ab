/*
 * Wraps the list found under a response's "data" key as an ArrayList of CurrentAffairBytesModel,
 * so Gson reads the whole payload in one pass and callers take the entries from
 * getCurrentAffairBytesModelArrayList.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CurrentAffairBytesResponseModel {

    /**
     * The getter returns this same list object, so changes one caller makes are seen by every
     * holder of the response. When the JSON has no "data" key, the field stays null.
     */
    @SerializedName("data")
    private ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList;

    public CurrentAffairBytesResponseModel(ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList) {
        this.currentAffairBytesModelArrayList = currentAffairBytesModelArrayList;
    }

    public ArrayList<CurrentAffairBytesModel> getCurrentAffairBytesModelArrayList() {
        return currentAffairBytesModelArrayList;
    }

    public void setCurrentAffairBytesModelArrayList(ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList) {
        this.currentAffairBytesModelArrayList = currentAffairBytesModelArrayList;
    }

    @Override
    public String toString() {
        return "CurrentAffairBytesResponseModel{" +
                "currentAffairBytesModelArrayList=" + currentAffairBytesModelArrayList +
                '}';
    }
}
