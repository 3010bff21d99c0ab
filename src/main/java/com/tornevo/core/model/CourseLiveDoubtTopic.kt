/*
 * Holds one topic entry decoded by Gson; enable and sortingparam stay Strings, so callers parse
 * them.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseLiveDoubtTopic(
    @SerializedName("enable") val enable: String,
    @SerializedName("id") val id: String,
    @SerializedName("sortingparam") val sortingparam: String,
    @SerializedName("topic_logo") val topicLogo: String,
    @SerializedName("topic_name") val topicName: String
)
