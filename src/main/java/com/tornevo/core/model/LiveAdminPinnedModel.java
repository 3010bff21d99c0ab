/*
 * Holds one pinned live-chat comment: the poster's id and name, the text, the posting time and a
 * pin status string. It is filled by the five-argument constructor, by setters or by Gson. Each
 * SerializedName key matches its field name, so renaming a field leaves the JSON key unchanged.
 * postedAt is typed Object, so Gson builds a generic value there, turning a JSON number into a
 * Double.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveAdminPinnedModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userComment")
    private String userComment;
    @SerializedName("postedAt")
    private Object postedAt;
    /**
     * The key is all lowercase, "pinstatus", unlike the camel-case keys above.
     */
    @SerializedName("pinstatus")
    private String pinstatus;
    public LiveAdminPinnedModel(){
    }

    public LiveAdminPinnedModel(String userId, String userName, String userComment, Object postedAt,
                                String pinstatus) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.pinstatus = pinstatus;
    }

    public String getPinstatus() {
        return pinstatus;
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

    public void setPinstatus(String pinstatus) {
        this.pinstatus = pinstatus;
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
        return "LiveAdminPinnedModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", postedAt=" + postedAt +
                ", pinstatus='" + pinstatus + '\'' +
                '}';
    }
}
