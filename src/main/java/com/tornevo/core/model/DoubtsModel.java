/*
 * A Gson-mapped doubt holding its id, comment count, comment list, asker, exam and question text,
 * each under the JSON key named in its annotation; every field has a plain getter and setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A doubt with its comments.
 */
public class DoubtsModel {
    @SerializedName("doubt_id")
    private String doubtId;

    /**
     * Stored apart from allComments, so nothing here keeps it equal to the list's size; it is 0
     * when the key is missing.
     */
    @SerializedName("total_comments")
    private int totalComments;

    /**
     * Null when the reply has no all_comments key, since Gson does not create an empty list for an
     * absent key.
     */
    @SerializedName("all_comments")
    private ArrayList<DoubtCommentModel> allComments;

    /** The asker and the exam: the doubt lists query these children (DoubtsViewModel.getAllDoubts). */
    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("examName")
    private String examName;

    /** The question asked. */
    @SerializedName("doubt")
    private String doubt;

    public String getDoubtId() {
        return doubtId;
    }

    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public ArrayList<DoubtCommentModel> getAllComments() {
        return allComments;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getAllComments.
     */
    public void setAllComments(ArrayList<DoubtCommentModel> allComments) {
        this.allComments = allComments;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }
}
