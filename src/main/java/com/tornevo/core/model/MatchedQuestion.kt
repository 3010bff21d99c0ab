/*
 * Holds one matched question read by Gson, mapping each snake_case JSON key to its camelCase
 * property.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class MatchedQuestion(
    @b_2("chapter")
    val chapter: String,
    @b_2("ocr_text")
    val ocrText: String,
    @b_2("question_id")
    val questionId: String,
    @b_2("resource_type")
    val resourceType: String,
    @b_2("subject")
    val subject: String
)
