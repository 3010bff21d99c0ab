/*
 * Immutable form payload of six strings, each bound to the JSON key in its @SerializedName; for
 * example, courseId travels as courseid and userId as user_id.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class RequestFormPostModel(
    @SerializedName("courseid")
    val courseId: String,
    @SerializedName("exam")
    val exam: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("user_id")
    val userId: String
)
