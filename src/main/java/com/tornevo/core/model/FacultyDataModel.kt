/*
 * Carries one faculty row decoded by Gson, pairing a teacher with a subject and course.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets an instance pass through Java serialization whole; isPaid and enable stay
 * Strings, so callers compare text rather than booleans.
 */
data class FacultyDataModel(
    @field:SerializedName("course_id")
    val courseId: String,
    @field:SerializedName("datetime")
    val datetime: String,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("image")
    val image: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("subject_name")
    val subjectName: String,
    @field:SerializedName("subject_logo")
    val subjectLogo: String,
    @field:SerializedName("teacher_id")
    val teacherId: String,
    @field:SerializedName("is_paid")
    val isPaid: String,
    @field:SerializedName("enable")
    val enable: String,
    @field:SerializedName("subject")
    val subject: String
): Serializable
