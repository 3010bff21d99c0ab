/*
 * Code builds this field by field through its setters, and Gson then writes it under the
 * snake_case keys. It has no getters, so nothing here reads the values back.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of the user sent with a doubt.
 */
public class UserDetailModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    /**
     * username is a separate key from name; both are sent exactly as they were set.
     */
    @SerializedName("username")
    private String username;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
