/*
 * Gson-mapped response envelope wrapping a list of CounsellingDataModel entries.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keeps the message and msg keys as separate fields; status alone is numeric.
 */
data class CounsellingResponseModel(
    @b_2("data")
    val data: List<CounsellingDataModel>,
    @b_2("message")
    val message: String,
    @b_2("msg")
    val msg: String,
    @b_2("status")
    val status: Int
)
