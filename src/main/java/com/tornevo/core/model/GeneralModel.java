/*
 * Holds a user's profile as read from or written to JSON through Gson, with each field bound to
 * the key in its SerializedName annotation. Most fields are plain strings behind getters and a few
 * setters, and the one boolean defaults to false when its key is absent. toStoredJson turns the
 * whole object into a Gson tree, drops the password entry and returns the remaining JSON text.
 */
package com.tornevo.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class GeneralModel {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("username") private String username;
    @SerializedName("email") private String email;
    @SerializedName("otp") private String otp;
    @SerializedName("phone") private String phone;
    @SerializedName("password") private String password;
    @SerializedName("photo") private String photo;
    @SerializedName("dob") private String dob;
    @SerializedName("gender") private String gender;
    @SerializedName("weight") private String weight;
    @SerializedName("height") private String height;
    /**
     * A primitive, so a missing "is_blank" key leaves false rather than null.
     */
    @SerializedName("is_blank") private boolean isBlank;
    @SerializedName("refer_code") private String referCode;
    @SerializedName("refer_credits") private String referCredits;
    @SerializedName("datetime") private String datetime;

    public String getDatetime() {
        return datetime;
    }

    public boolean isBlank() {
        return isBlank;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setReferCredits(String referCredits) {
        this.referCredits = referCredits;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getReferCredits() {
        return referCredits;
    }

    /**
     * The JSON kept on the device under USER_DETAILS: every field but the password.
     */
    public String toStoredJson() {
        // toJsonTree names entries by the SerializedName keys, and Gson leaves out null fields by
        // default, so only non-null fields appear in the tree.
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        // Removal goes by JSON key, so it relies on the password field's annotation also being
        // "password"; changing one without the other would keep the password in the output.
        // Example: {"id":"7","password":"p","is_blank":false} becomes {"id":"7","is_blank":false}.
        // If the password was null, the entry is already absent and nothing is removed.
        json.remove("password");
        return json.toString();
    }
}
