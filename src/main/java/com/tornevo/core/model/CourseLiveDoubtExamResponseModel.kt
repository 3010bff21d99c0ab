/*
 * Gson-decoded reply pairing one CourseLiveDoubtDataModel with a message text and an integer
 * status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseLiveDoubtExamResponseModel(
    @SerializedName("data") val data: CourseLiveDoubtDataModel,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
