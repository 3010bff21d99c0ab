package com.tornevo.core.model;

import json.JsonKey;

/**
 * Social sign-in user data. It has getters only, so values come solely from parsing.
 */
public class SocialUserData {

    @JsonKey("date_time")
    private String dateTime;

    @JsonKey("city")
    private String city;

    /**
     * Both "phone" and "mobile" are mapped as separate fields, and either can be null on its own.
     */
    @JsonKey("phone")
    private String phone;

    @JsonKey("name")
    private String name;

    @JsonKey("mobile")
    private String mobile;

    @JsonKey("userid")
    private String userid;

    @JsonKey("email")
    private String email;

    @JsonKey("token")
    private String token;

    @JsonKey("username")
    private String username;

    @Override
    public String toString() {
        // The label printed is "Data", not the class name, and the token is included in the
        // output.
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
