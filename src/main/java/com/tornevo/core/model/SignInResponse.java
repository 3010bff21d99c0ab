/*
 * Wraps a sign-in reply: a status code, a message and the SignInModel with the user's details. The
 * constructor or Gson sets the fields, and there are no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    /**
     * A boxed Integer, so it is null when the reply has no "status" key, and unboxing it unchecked
     * throws a NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SignInModel data;

    public SignInResponse(Integer status, String message, SignInModel data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SignInResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public SignInModel getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }
}
