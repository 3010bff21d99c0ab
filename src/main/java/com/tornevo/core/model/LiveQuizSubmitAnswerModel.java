/*
 * Carries one user's identity and a timestamp for a live quiz submission, with each field bound to
 * a JSON key such as user_id or email_id. The only constructor takes all six values, and each one
 * can be replaced later through its setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveQuizSubmitAnswerModel {
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("name")
    private String name;
    @SerializedName("email_id")
    private String emailId;
    @SerializedName("phone")
    private String phone;
    /**
     * A boxed Long, so an absent value stays null rather than becoming zero, and unboxing it
     * without a check throws a NullPointerException.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Arguments are positional and five of them are Strings, so swapping two of them, such as name
     * and user_name, still compiles.
     */
    public LiveQuizSubmitAnswerModel(String user_id, String user_name, String name, String emailId, String phone, Long timestamp) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.name = name;
        this.emailId = emailId;
        this.phone = phone;
        this.timestamp = timestamp;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Prints every field, the email and phone among them, so the output carries all the personal
     * details given to this object.
     */
    @Override
    public String toString() {
        return "LiveQuizSubmitAnswerModel{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", name='" + name + '\'' +
                ", emailId='" + emailId + '\'' +
                ", phone='" + phone + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
