/*
 * Wraps a social sign-in reply: SocialUserData, a message and a status, filled by Gson and read
 * through getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SocialSignInResponse {

    @SerializedName("data")
    private SocialUserData data;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a missing "status" key yields 0 instead of null.
     */
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "SocialSignInResponse{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

    public SocialUserData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
