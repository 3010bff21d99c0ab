/*
 * Holds one comment on a doubt: its text, approval flag, timestamp, author id and author name,
 * plus the doubt id and an image link. There are no Gson annotations, so any mapping uses the Java
 * field names. The five-argument constructor sets the comment fields, while doubtId and imageLink
 * stay null until their setters run. The empty constructor leaves every reference field null and
 * both longs at zero.
 */
package com.tornevo.core.model;

public class DoubtCommentModel {

    private long approvalFlag;

    private String comment;

    /**
     * commentTimeStamp is a plain long with no unit fixed here; the code copies it in and returns
     * it unchanged.
     */
    private long commentTimeStamp;

    private String userId;

    private String userName;

    private String doubtId;

    private String imageLink;

    public DoubtCommentModel(long approvalFlag, String comment, long commentTimeStamp, String userId, String userName) {
        this.approvalFlag = approvalFlag;
        this.comment = comment;
        this.commentTimeStamp = commentTimeStamp;
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * The empty constructor supports code that creates the object first and then fills it through
     * the setters.
     */
    public DoubtCommentModel() {
    }

    public long getApprovalFlag() {
        return approvalFlag;
    }

    public String getComment() {
        return comment;
    }

    public long getCommentTimeStamp() {
        return commentTimeStamp;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * setApprovalFlag takes an int, which widens to the long field. A flag beyond int range can
     * therefore arrive only through the constructor.
     */
    public void setApprovalFlag(int approvalFlag) {
        this.approvalFlag = approvalFlag;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentTimeStamp(long commentTimeStamp) {
        this.commentTimeStamp = commentTimeStamp;
    }

    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "DoubtCommentModel{" +
                "approvalFlag=" + approvalFlag +
                ", comment='" + comment + '\'' +
                ", commentTimeStamp=" + commentTimeStamp +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", doubtId='" + doubtId + '\'' +
                ", imageLink='" + imageLink + '\'' +
                '}';
    }
}
