/*
 * Holds one doubt record as Gson reads it from JSON, each property bound to a snake_case key via
 * SerializedName, imported as b_2.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every value, ids and times included, is a String; Serializable lets Java serialization write the
 * whole record.
 */
data class DoubtListDataModel(

    @field:b_2("course_id")
    val courseId: String,

    @field:b_2("datetime")
    val datetime: String,

    @field:b_2("doubt")
    val doubt: String,

    @field:b_2("exam_id")
    val examId: String,

    @field:b_2("id")
    val id: String,

    @field:b_2("image")
    val image: String,

    @field:b_2("status")
    val status: String,

    @field:b_2("teacher_id")
    val teacherId: String,

    @field:b_2("teacher_name")
    val teacherName: String,

    @field:b_2("timestamp")
    val timestamp: String,

    @field:b_2("user_id")
    val userId: String,

    @field:b_2("user_name")
    val userName: String,

    @field:b_2("audio")
    val audio: String
):Serializable
