/*
 * Gson parses a search reply whose data array becomes a list of InstructorSearchDataModel entries,
 * and its text comes from msg rather than message.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class InstructorSearchResponseModel(
    @b_2("data")
    val data: List<InstructorSearchDataModel>,

    @b_2("msg")
    val msg: String,

    @b_2("status")
    val status: Int,
)
