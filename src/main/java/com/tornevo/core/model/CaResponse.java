/*
 * Wraps a list of CaModel entries with a status, a message and a total count held as a string, all
 * decoded from JSON.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaResponse {
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "status")
    private Integer status;
    @SerializedName(value = "data")
    private List<CaModel> data;
    @SerializedName(value = "total")
    private String total;

    public CaResponse(Integer status, String message, List<CaModel> data, String total) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.total = total;
    }
    public List<CaModel> getData() {
        return data;
    }
    /**
     * Returns the status field; it is null, not zero, when the reply has no status key.
     */
    public Integer getError() {
        return status;
    }
    public String getMessage() {
        return message;
    }
}
