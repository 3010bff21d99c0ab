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

    @SerializedName("total_comments")
    private int totalComments;

    @SerializedName("all_comments")
    private ArrayList<DoubtCommentModel> allComments;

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

    public void setAllComments(ArrayList<DoubtCommentModel> allComments) {
        this.allComments = allComments;
    }
}
