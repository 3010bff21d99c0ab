/*
 * Gson-decoded reply with the same three fields and types as CourseLiveDoubtExamResponseModel.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseLiveDoubtResponseModel(
    @SerializedName("data") val data: CourseLiveDoubtDataModel,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
