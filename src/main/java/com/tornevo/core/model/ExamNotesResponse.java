package com.tornevo.core.model;

import java.util.List;

import json.FieldName;

/**
 * Notes list response. It gets its status fields from StatusResponseModel.
 */
public class ExamNotesResponse extends StatusResponseModel {

    @FieldName("total")
    private String total;

    /**
     * Starts as null. The list stays null when "data" is missing.
     */
    @FieldName("data")
    private List<Notes> data = null;

    public List<Notes> getData() {
        return data;
    }

    /**
     * total is a string. Callers must parse it.
     */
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
