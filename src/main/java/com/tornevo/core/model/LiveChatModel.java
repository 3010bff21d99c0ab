/*
 * Holds one live-chat comment: the poster's id and name, the text and the posting time, with JSON
 * keys fixed by the annotations to match the field names. It carries the same first four fields as
 * LiveAdminPinnedModel, without a pin status.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveChatModel {

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userComment")
    private String userComment;

    /**
     * Typed Object, so any time representation is kept; when Gson reads a JSON number here it
     * stores a Double, so 42 becomes 42.0.
     */
    @SerializedName("postedAt")
    private Object postedAt;

    /**
     * Leaves all four fields null until setters or deserialization fill them.
     */
    public LiveChatModel(){
    }

    public LiveChatModel(String userId, String userName, String userComment, Object postedAt) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "LiveUserModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", postedAt=" + postedAt +
                '}';
    }
}
