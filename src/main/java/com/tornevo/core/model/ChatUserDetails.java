/*
 * Carries a user's email, name and phone under the JSON keys of the same names; the class offers
 * only setters, so its values are put in by code rather than read out through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of the user written with the admin chat.
 */
public class ChatUserDetails {
    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
