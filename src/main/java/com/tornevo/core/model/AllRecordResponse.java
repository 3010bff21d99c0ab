package com.tornevo.core.model;

import java.util.List;

import ve.b_2;

/**
 * Wrapper for a list response of recorded items with a status, message and total.
 */
public class AllRecordResponse {

    @b_2("status")
    private Integer status;

    @b_2("message")
    private String message;

    @b_2("data")
    private List<AllRecordModel> data;

    @b_2("total")
    private String total;

    public AllRecordResponse(Integer status, String message, List<AllRecordModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    public List<AllRecordModel> getData() {
        return data;
    }

    /**
     * Returns the "status" value under the name getError; it is an Integer and may be null if the
     * key is absent.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
