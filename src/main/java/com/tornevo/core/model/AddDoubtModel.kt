/*
 * Holds a new doubt's text, its exam, course and teacher, its author, and its image and audio
 * values.
 */
package com.tornevo.core.model

data class AddDoubtModel(
    val doubt:String,
    val examId: String,
    val userId: String,
    val userName: String,
    val courseId: String,
    val teacherId: String,
    val image:String,
    val teacherName:String,
    val audio:String
)
