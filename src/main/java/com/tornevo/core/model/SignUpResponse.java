/*
 * Wraps a sign-up reply of status, message and SignUpModel data, with getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SignUpModel data;

    public SignUpResponse(Integer status, String message, SignUpModel data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public SignUpModel getData() {
        return this.data;
    }

    /**
     * Returns the status field under the name getError; the class has no separate error field.
     */
    public Integer getError() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
