/*
 * Holds one chat post in a folder course: the poster's id and name, the comment text, a flag, the
 * posting time and an image link. It can be built in one step by the six-argument constructor, or
 * built empty and then filled through the setters. No method checks or changes a value on the way
 * in or out. The posting time is typed Object, so whatever representation the caller supplies is
 * kept and printed as is.
 */
package com.tornevo.core.model;

public class FolderCourseChatModel {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    private Object postedAt;
    private String image;
    /**
     * The empty constructor leaves every field null until a setter runs.
     */
    public FolderCourseChatModel(){}

    public FolderCourseChatModel(String userId, String userName, String userComment, String userFlag, Object postedAt,
                                 String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public String getUserComment() {
        return userComment;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but postedAt is not, so a null string field
        // prints as 'null' while a null time prints as null.
        return "FolderCourseChatModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", userFlag='" + userFlag + '\'' +
                ", postedAt=" + postedAt +
                ", image='" + image + '\'' +
                '}';
    }
}
