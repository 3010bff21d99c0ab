/*
 * Extends StatusResponseModel with a list of Notes under "data" and a "total" count kept as a
 * string. data starts null and stays null when the key is missing.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExamNotesResponse extends StatusResponseModel {

    @SerializedName("total")
    private String total;

    @SerializedName("data")
    private List<Notes> data = null;

    public List<Notes> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<Notes> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
