/*
 * Reply whose data key is a list of CourseLiveDoubtSubject, plus a message and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseLiveDoubtSubjectResponseModel(
    @SerializedName("data") val data: List<CourseLiveDoubtSubject>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
