/*
 * Wraps the current live question with quiz-level data: id, title, status, timestamp and question
 * count.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The nested question defaults to null when the JSON has no "livequestion" key, so callers must
 * check it before reading it.
 */
data class LiveQuizResponseModel(
    @field:b_2("livequestion")
    var livequestion: LiveQuizQuestionModel? = null,

    @field:b_2("quiz_id")
    var quiz_id: String? = "",

    @field:b_2("status")
    var status: Long? = 0,

    @field:b_2("timestamp")
    var timestamp: Long? = 0,

    @field:b_2("title")
    var title: String? = "",

    @field:b_2("total_question")
    var total_question: Long? = 0
)
