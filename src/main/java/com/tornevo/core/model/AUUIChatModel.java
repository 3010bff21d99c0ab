/*
 * Holds one chat message for the ChatKit message list, through IMessage and the Image content
 * type. getText returns the comment, getCreatedAt turns userTime into a Date, getUser returns the
 * stored ChatUser and getImageUrl returns the image field; the other accessors only read and write
 * the raw fields.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType.Image;

import java.util.Date;

public class AUUIChatModel implements IMessage, Image {


    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    /**
     * Treated by getCreatedAt as epoch milliseconds; it is boxed, so it must be set before
     * getCreatedAt unboxes it.
     */
    private Long userTime;
    private String userEmail;
    private String userPhone;
    /**
     * Stored as ChatUser but returned from getUser as IUser, so ChatUser must be a IUser.
     */
    private ChatUser user;
    private String readStatus;
    /**
     * Null when the message carries no image; getImageUrl then returns null.
     */
    private String image;

    /**
     * Leaves every field null, including userTime.
     */
    public AUUIChatModel() {
    }

    @Override
    public String toString() {
        return "AUUIChatModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", userFlag='" + userFlag + '\'' +
                ", userTime=" + userTime +
                ", userEmail='" + userEmail + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", user=" + user +
                ", readStatus='" + readStatus + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * Parameter order differs from field order: user comes right after userTime and before
     * userEmail.
     */
    public AUUIChatModel(String userId, String userName, String userComment, String userFlag, Long userTime, ChatUser user, String userEmail, String userPhone, String readStatus, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.userTime = userTime;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.user = user;
        this.readStatus = readStatus;
        this.image = image;
    }


    @Override
    public Date getCreatedAt() {
        // Example: a userTime of 0 gives the Date at the start of the epoch, 1970-01-01 UTC.
        return new Date(userTime);
    }

    /**
     * Returns the sender's userId, so every message from one user reports the same id.
     */
    public String getId() {
        return userId;
    }

    public String getImage() {
        return image;
    }

    public String getReadStatus() {
        return readStatus;
    }

    @Override
    public String getText() {
        return userComment;
    }

    @Override
    public IUser getUser() {
        return user;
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

    public Long getUserTime() {
        return userTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setUser(ChatUser user) {
        this.user = user;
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

    public void setUserTime(Long userTime) {
        this.userTime = userTime;
    }

    @Override
    public String getImageUrl() {
        if (image == null)
            return null;
        else
            return image;
    }
}
