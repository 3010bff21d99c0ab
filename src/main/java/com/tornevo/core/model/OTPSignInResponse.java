/*
 * Holds the reply to an OTP sign-in: a status code, a message and the signed-in user, read by Gson
 * from "status", "message" and "user". It has getters but no setters, so values come only from the
 * constructor or from Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OTPSignInResponse {


    @SerializedName(value = "status")
    private Integer status;

    @SerializedName(value = "message")
    private String message;

    /**
     * The field is named data, but its JSON key is "user".
     */
    @SerializedName(value = "user")
    private SignInModel data;

    public OTPSignInResponse(Integer status, String message, SignInModel data) {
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
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
