package com.tornevo.core.model;

import json.JsonKey;

/**
 * Sign-up response envelope with a nullable Integer status.
 */
public class SignUpResponse {

    @JsonKey("status")
    private Integer status;

    @JsonKey("message")
    private String message;

    @JsonKey("data")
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
     * getError returns the status value, not a separate error field.
     */
    public Integer getError() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
