/*
 * Describes one video doubt as Gson reads it from JSON: who asked it, which teacher accepted it,
 * its exam, subject and topic, its media links, and its status. Each JSON key maps to its field
 * through @SerializedName.
 */
package com.tornevo.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable, so a whole instance can go through Java serialization. statusText is
 * the only var, so it can change after parsing while every other field stays fixed. The JSON key
 * reject_reason fills reason.
 */
data class VideoDoubtUserDataModel(
    @SerializedName("accepted_by_teacher_id")
    val acceptedByTeacherId: Int,
    @SerializedName("accepted_by_teacher_name")
    val acceptedByTeacherName: String,
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("exam")
    val exam: String,
    @SerializedName("host_url")
    val hostUrl: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("statusText")
    var statusText: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("timestamp")
    val timestamp: Int,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("doubt_key")
    val doubtKey: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("reject_reason")
    val reason: String
) : Serializable
