/*
 * Reply whose data key is a list of CourseLiveDoubtTopic, plus a message and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseLiveDoubtTopicResponseModel(
    @SerializedName("data") val data: List<CourseLiveDoubtTopic>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
