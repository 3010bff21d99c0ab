/*
 * Holds a phone text and a list of UserItem values that only Gson fills, through reflection, since
 * the class has no setters; toString labels itself Data rather than with the class name.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("phone")
    private String phone;

    @SerializedName("user")
    private List<UserItem> user;

    public String getPhone() {
        return phone;
    }

    public List<UserItem> getUser() {
        return user;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "phone = '" + phone + '\'' +
                        ",user = '" + user + '\'' +
                        "}";
    }
}
