/*
 * Describes a signed-in user: an id, a token, contact and profile details, location, app category,
 * photo and two flags, all bound to JSON keys by Gson. Only appCategory, district, photo, state
 * and the blank flag have setters. Id, token, name, email, phone, username and the tester flag
 * stay as the constructor or deserialization left them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignInModel {

    /**
     * The JSON key is "userid" while the field and its getter use the name id.
     */
    @SerializedName("userid")
    private String id;

    @SerializedName("token")
    private String token;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("username")
    private String username;

    /**
     * This field is read through getIsTester, not an is-prefixed getter.
     */
    @SerializedName("is_tester")
    private boolean is_tester;

    @SerializedName("state")
    private String state;

    @SerializedName("district")
    private String district;

    @SerializedName("app_category")
    private String appCategory;

    @SerializedName("photo")
    private String photo;

    /**
     * Not among the constructor arguments, so an instance built with the constructor holds false
     * here until setBlank is called.
     */
    @SerializedName("is_blank")
    private boolean isBlank;

    /**
     * Takes eleven arguments in field order, most of them Strings, so a swapped pair compiles and
     * stores values in the wrong fields.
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
     * Getter and setter follow the boolean bean pattern isBlank and setBlank rather than the field
     * name.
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
