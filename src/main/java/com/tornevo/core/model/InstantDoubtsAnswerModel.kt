/*
 * Describes one doubt and its answer as Gson reads it from snake_case JSON: the question id, OCR
 * text, class, subject and chapter, the text solution, and the answer video with its language and
 * URL prefix.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, and every field is a String or Int, so it can go through Java
 * serialization; isAnswered and isTextAnswered stay Int to match the JSON numbers, and classX
 * carries the JSON key class, which is a Kotlin keyword.
 */
data class InstantDoubtsAnswerModel(
    @SerializedName("answer_id")
    val answerId: Int,
    @SerializedName("answer_video")
    val answerVideo: String,
    @SerializedName("chapter")
    val chapter: String,
    @SerializedName("class")
    val classX: String,
    @SerializedName("is_answered")
    val isAnswered: Int,
    @SerializedName("is_text_answered")
    val isTextAnswered: Int,
    @SerializedName("ocr_text")
    val ocrText: String,
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("text_solution")
    val textSolution: String,
    @SerializedName("video_language")
    val videoLanguage: String,
    @SerializedName("video_url_prefix")
    val videoUrlPrefix: String,
    @SerializedName("view_id")
    val viewId: String
): Serializable
