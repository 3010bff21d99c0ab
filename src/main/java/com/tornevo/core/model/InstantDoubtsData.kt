/*
 * Holds the reply body for a question image: its question id, image, OCR text and the list of
 * matched questions.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class InstantDoubtsData(
    @SerializedName("matched_questions")
    val matchedQuestions: List<MatchedQuestion>,
    @SerializedName("ocr_text")
    val ocrText: String,
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("question_image")
    val questionImage: String
)
