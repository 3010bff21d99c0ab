/*
 * Gson model for one exam entry with id, name, status and datetime, all as strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * The status and datetime fields stay raw strings, and nothing here parses them.
 */
data class DoubtExamDataModel(

    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("exam_name")
    val examName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String
)
