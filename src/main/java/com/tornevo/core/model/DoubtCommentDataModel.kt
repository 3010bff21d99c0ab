/*
 * Gson model for one comment linked to a doubt through doubtId, with text, image, audio and author
 * fields.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, ids and timestamps included, is a String, so callers must parse any numbers or
 * dates. Gson leaves a missing key null despite the non-null types.
 */
data class DoubtCommentDataModel(

    @SerializedName("comment")
    val comment: String,
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("doubt_id")
    val doubtId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("audio")
    val audio: String
)
