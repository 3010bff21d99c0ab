/*
 * Wraps a list of SubCategoryType entries with a status and a message decoded from JSON; setters
 * allow each part to be replaced after decoding.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CourseSubCategoryResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key data lands in a field named types, so the getter is getTypes rather than
     * getData.
     */
    @SerializedName("data")
    private List<SubCategoryType> types;

    public CourseSubCategoryResponse(int status, String message, List<SubCategoryType> types) {
        this.status = status;
        this.message = message;
        this.types = types;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A primitive int, so a reply missing status gives 0.
     */
    public int getStatus() {
        return status;
    }

    public List<SubCategoryType> getTypes() {
        return types;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypes(List<SubCategoryType> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "CourseSubCategoryResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", types=" + types +
                '}';
    }
}
