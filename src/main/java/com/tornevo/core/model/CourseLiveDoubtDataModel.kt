/*
 * Groups the exam, subject and topic lists that Gson reads from a live-doubt response.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class CourseLiveDoubtDataModel(
    @b_2("exam")
    val exam: List<CourseLiveDoubtExam>,
    @b_2("subject")
    val subject: List<CourseLiveDoubtSubject>,
    @b_2("topic")
    val topic: List<CourseLiveDoubtTopic>
)
