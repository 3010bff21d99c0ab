package com.tornevo.core.model;

import json.JsonKey;

/**
 * Signed-in user profile read from the JSON keys below. The JSON key "userid" maps to the field
 * id.
 */
public class SignInModel {

    @JsonKey("userid")
    private String id;

    @JsonKey("token")
    private String token;

    @JsonKey("name")
    private String name;

    @JsonKey("email")
    private String email;

    @JsonKey("phone")
    private String phone;

    @JsonKey("username")
    private String username;

    /**
     * The field keeps the snake_case name is_tester, but its getter is getIsTester.
     */
    @JsonKey("is_tester")
    private boolean is_tester;

    @JsonKey("state")
    private String state;

    @JsonKey("district")
    private String district;

    @JsonKey("app_category")
    private String appCategory;

    @JsonKey("photo")
    private String photo;

    /**
     * isBlank is left out of the constructor, so it stays false unless the JSON sets it or
     * setBlank is called.
     */
    @JsonKey("is_blank")
    private boolean isBlank;

    /**
     * The arguments follow the field order and include several adjacent Strings, so a misordered
     * call still compiles.
     */
    public SignInModel(String id, String token, String name, String email, String phone, String username, boolean is_tester, String state, String district, String appCategory, String photo) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.username = username;
        this.is_tester = is_tester;
        this.state = state;
        this.district = district;
        this.appCategory = appCategory;
        this.photo = photo;
    }

    /**
     * The token is included in the printed text, so logging this object writes the token out.
     */
    @Override
    public String toString() {
        return "SignInModel{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", username='" + username + '\'' +
                ", is_tester=" + is_tester +
                ", state='" + state + '\'' +
                ", district='" + district + '\'' +
                ", appCategory='" + appCategory + '\'' +
                ", photo='" + photo + '\'' +
                ", isBlank=" + isBlank +
                '}';
    }

    public String getAppCategory() {
        return this.appCategory;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    public boolean getIsTester() {
        return this.is_tester;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getState() {
        return this.state;
    }

    public String getToken() {
        return this.token;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * This is a boolean getter named isBlank; it does not check whether any String field is empty.
     */
    public boolean isBlank() {
        return isBlank;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setState(String state) {
        this.state = state;
    }
}
