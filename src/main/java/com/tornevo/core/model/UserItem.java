/*
 * Holds one user record that Gson reads from JSON. The class has no constructor or setters, so
 * Gson fills the private fields by reflection through their @SerializedName keys. Every value is
 * kept as a raw string, including flags and times such as isverified, datetime and sentotptime, so
 * any parsing is up to the caller. A key missing from the JSON leaves its field null, and the
 * getters return the stored strings unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UserItem {

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("deviceid")
    private String deviceid;

    @SerializedName("devicetoken")
    private String devicetoken;

    @SerializedName("email")
    private String email;

    /**
     * The JSON key is snake case and the field is camel case, and only this annotation links them.
     * Renaming the field keeps the mapping, but changing the key string leaves the field null.
     */
    @SerializedName("free_demo_code")
    private String freeDemoCode;

    @SerializedName("id")
    private String id;

    /**
     * This is held as text, not a boolean, so callers compare the string itself.
     */
    @SerializedName("isverified")
    private String isverified;

    @SerializedName("name")
    private String name;

    @SerializedName("otp")
    private String otp;

    @SerializedName("otpsignup")
    private String otpsignup;

    @SerializedName("password")
    private String password;

    @SerializedName("phone")
    private String phone;

    @SerializedName("photo")
    private String photo;

    @SerializedName("sentotptime")
    private String sentotptime;

    @SerializedName("state")
    private String state;

    @SerializedName("username")
    private String username;


    @Override
    public String toString() {
        // Prints all sixteen fields in an order that differs from the declaration order. Each one
        // is labelled with its JSON key name (free_demo_code rather than freeDemoCode) and has its
        // value in single quotes.
        return "UserItem{" +
                "otpsignup = '" + otpsignup + '\'' +
                ",free_demo_code = '" + freeDemoCode + '\'' +
                ",photo = '" + photo + '\'' +
                ",otp = '" + otp + '\'' +
                ",sentotptime = '" + sentotptime + '\'' +
                ",devicetoken = '" + devicetoken + '\'' +
                ",deviceid = '" + deviceid + '\'' +
                ",isverified = '" + isverified + '\'' +
                ",password = '" + password + '\'' +
                ",datetime = '" + datetime + '\'' +
                ",phone = '" + phone + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",state = '" + state + '\'' +
                ",email = '" + email + '\'' +
                ",username = '" + username + '\'' +
                "}";
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public String getEmail() {
        return email;
    }

    public String getFreeDemoCode() {
        return freeDemoCode;
    }

    public String getId() {
        return id;
    }

    public String getIsverified() {
        return isverified;
    }

    public String getName() {
        return name;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpsignup() {
        return otpsignup;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSentotptime() {
        return sentotptime;
    }

    public String getState() {
        return state;
    }

    public String getUsername() {
        return username;
    }
}
