/*
 * Wraps a profile-update JSON reply: a status, a message and a ProfileData payload, all filled by
 * Gson and only read afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private ProfileData data;

    @SerializedName("message")
    private String message;

    /**
     * Primitive int, so a reply without a status key reads as 0.
     */
    @SerializedName("status")
    private int status;

    public ProfileData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UpdateProfileResponse{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

}
