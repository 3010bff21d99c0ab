/*
 * Represents one comment and its replies. Each reply is itself a RecordedCommentModel, so a JSON
 * thread becomes a tree of any depth. postedAt is declared as Object, so Gson picks its runtime
 * type from the JSON value. A number becomes a Double, text becomes a String, and a nested object
 * becomes a map, so callers must check the type before using it. A no-argument constructor sits
 * next to the full one.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecordedCommentModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userComment")
    private String userComment;
    /**
     * Callers must check the runtime type before use. For example, 1700000000 in JSON comes back
     * as the Double 1.7E9.
     */
    @SerializedName("postedAt")
    private Object postedAt;
    /**
     * Replies use the same type, so nesting has no fixed depth. A missing key leaves null, not an
     * empty list.
     */
    @SerializedName("replies")
    private List<RecordedCommentModel> replies;

    public RecordedCommentModel(String userId, String userName, String userComment, Object postedAt, List<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
    }

    /**
     * Prints the reply list through each reply's own toString, so the output grows with the whole
     * subtree under this comment.
     */
    @Override
    public String toString() {
        return "RecordedCommentModel{" +
                "userId='" + this.userId + '\'' +
                ", userName='" + this.userName + '\'' +
                ", userComment='" + this.userComment + '\'' +
                ", postedAt=" + this.postedAt +
                ", replies=" + this.replies +
                '}';
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserComment() {
        return this.userComment;
    }

    public Object getPostedAt() {
        return this.postedAt;
    }

    public List<RecordedCommentModel> getReplies() {
        return this.replies;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setReplies(List<RecordedCommentModel> replies) {
        this.replies = replies;
    }

    public RecordedCommentModel() {
    }
}
