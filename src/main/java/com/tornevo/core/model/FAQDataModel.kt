/*
 * Gson maps one FAQ entry's JSON keys onto these fields through their field-level SerializedName
 * names.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, including id and sortingparam, so ordering by sortingparam directly
 * puts "10" before "9".
 */
data class FAQDataModel(
    @field:SerializedName("answer")
    val answer: String,
    @field:SerializedName("course_id")
    val courseId: String,
    @field:SerializedName("datetime")
    val datetime: String,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("question")
    val question: String,
    @field:SerializedName("sortingparam")
    val sortingparam: String
)
