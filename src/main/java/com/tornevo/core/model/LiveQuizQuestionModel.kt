/*
 * Holds one live quiz question as parsed by Gson from JSON: the question text and image, up to
 * five text options with matching option images, the answer, a status and a timestamp. Each
 * property is matched by the JSON key given in the annotation, not by its Kotlin name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a no-argument constructor exists. A key missing from the JSON
 * keeps its default ("" or 0), while a key sent as an explicit null sets the property to null.
 */
data class LiveQuizQuestionModel(

    @field:b_2("answer") var answer: String? = "",

    @field:b_2("id") var id: String? = "",

    @field:b_2("option_1") var option_1: String? = "",

    @field:b_2("option_2") var option_2: String? = "",

    @field:b_2("option_3") var option_3: String? = "",

    @field:b_2("option_4") var option_4: String? = "",

    @field:b_2("option_5") var option_5: String? = "",

    @field:b_2("option_image_1") var option_image_1: String? = "",

    @field:b_2("option_image_2") var option_image_2: String? = "",

    @field:b_2("option_image_3") var option_image_3: String? = "",

    @field:b_2("option_image_4") var option_image_4: String? = "",

    @field:b_2("option_image_5") var option_image_5: String? = "",

    @field:b_2("question") var question: String? = "",

    @field:b_2("question_image") var question_image: String? = "",

    @field:b_2("status") var status: Long? = 0,

    @field:b_2("timestamp") var timestamp: Long? = 0
)
