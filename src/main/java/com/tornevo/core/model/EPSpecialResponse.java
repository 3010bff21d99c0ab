/*
 * Gson binds a server reply to this page of special lectures: a status code, a message, the total
 * count and the lectures of the page.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of special lectures; total is the count of all lectures, as text.
 */
public class EPSpecialResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * total comes from the reply as a string, so a caller that needs a number must parse it first.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("data")
    private List<ExamSpecialModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public List<ExamSpecialModel> getData() {
        return data;
    }
}
