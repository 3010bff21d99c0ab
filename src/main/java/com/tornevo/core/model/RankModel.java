/*
 * Both numbers come from the reply as integers; a missing key leaves its value at zero, Java's
 * default.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rank of the user in a quiz among total participants.
 */
public class RankModel {
    @SerializedName("rank")
    private int rank;

    @SerializedName("total")
    private int total;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }
}
