/*
 * Plain holder for one message of an admin-to-user chat: the sender's id, name, email and phone,
 * the comment, a flag, a read status and an image, with the time kept as a String and a separate
 * untyped postedAt value. It has no behaviour beyond a field-by-field toString and getters and
 * setters for each field.
 */
package com.tornevo.core.model;

public class AdminUserChatModel {

    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String userTime;
    private String userEmail;
    private String userPhone;
    /**
     * Declared as Object, so any value can be stored and readers must cast it to the type they
     * expect.
     */
    private Object postedAt;
    private String readStatus;
    private String image;

    /**
     * Leaves every field null until the setters run.
     */
    public AdminUserChatModel() {
    }

    /**
     * Prints every field, the email and phone included.
     */
    @Override
    public String toString() {
        return "AdminUserChatModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", userFlag='" + userFlag + '\'' +
                ", userTime='" + userTime + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", postedAt=" + postedAt +
                ", readStatus='" + readStatus + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * postedAt sits between userTime and userEmail in the parameter list, unlike the field order
     * in toString.
     */
    public AdminUserChatModel(String userId, String userName, String userComment, String userFlag, String userTime, Object postedAt, String userEmail, String userPhone, String readStatus, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.userTime = userTime;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.postedAt = postedAt;
        this.readStatus = readStatus;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFlag() {
        return userFlag;
    }


    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }
}
