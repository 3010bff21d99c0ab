/*
 * Wraps a page of test series listings with a total count, a message and a status code. Gson fills
 * it from JSON, and the four-argument constructor builds one directly. total and status are
 * primitive int, so absent keys read as 0, not null.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesResponseModel {

    @SerializedName("total")
    private int total;
    /**
     * This can be null when the data key is missing.
     */
    @SerializedName("data")
    private List<QuizTestSeriesDataModel> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public QuizTestSeriesResponseModel() {
    }

    /**
     * Stores the given list reference as it is. Later changes to that list show through getData.
     */
    public QuizTestSeriesResponseModel(int total, List<QuizTestSeriesDataModel> data, String message, int status) {
        this.total = total;
        this.data = data;
        this.message = message;
        this.status = status;
    }

    @Override
    public String toString() {
        return "QuizTestSeriesResponseModel{" +
                "total=" + total +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", status=" + status +
                '}';
    }

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

}
