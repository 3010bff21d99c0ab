/*
 * Wraps a server reply holding faculty rows plus its message text and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class FacultyResponseModel(
    @field:SerializedName("data")
    val data: List<FacultyDataModel>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("status")
    val status: Int
)
