/*
 * Holds the user profile returned by social sign-in: date-time, city, phone, mobile, name, user
 * id, email, token and username, all strings read from their JSON keys. The class has no
 * constructor or setters, so only deserialization fills the fields and callers read them through
 * the getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SocialUserData {

    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("city")
    private String city;

    /**
     * "phone" and "mobile" are kept as separate fields; nothing here merges them or prefers one
     * over the other.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("userid")
    private String userid;

    @SerializedName("email")
    private String email;

    @SerializedName("token")
    private String token;

    @SerializedName("username")
    private String username;

    @Override
    public String toString() {
        // Labels itself "Data" rather than with the class name in its string form.
        return "Data{" +
                "date_time = '" + dateTime + '\'' +
                ",city = '" + city + '\'' +
                ",phone = '" + phone + '\'' +
                ",name = '" + name + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",userid = '" + userid + '\'' +
                ",email = '" + email + '\'' +
                ",token = '" + token + '\'' +
                ",username = '" + username + '\'' +
                "}";
    }

    public String getCity() {
        return city;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
