/*
 * Wraps a response whose data array Gson turns into TestSeriesSubjectDataModel items, alongside a
 * message and an integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class TestSeriesSubjectResponseModel(
    @b_2("data") val data: List<TestSeriesSubjectDataModel>,
    @b_2("message") val message: String,
    @b_2("status") val status: Int
)
