/*
 * Holds one course record whose fields Gson fills from snake_case JSON keys through the aliased
 * SerializedName annotation. It implements Serializable, and its secondary constructor builds the
 * same record from a CourseModel.
 */
package com.tornevo.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class FolderCourseModel(
    @b_2("created_at")
    val createdAt: Any?,
    @b_2("description")
    val description: String,
    @b_2("enable")
    val enable: String?,
    @b_2("exam_category")
    val examCategory: String?,
    @b_2("exam_id")
    val examId: String?,
    @b_2("exam_logo")
    val examLogo: String?,
    @b_2("exam_name")
    val examName: String?,
    @b_2("id")
    val id: String,
    @b_2("image")
    val image: String,
    @b_2("is_paid")
    val isPaid: Int,
    @b_2("last_modified_at")
    val lastModifiedAt: Any?,
    @b_2("mrp")
    val mrp: String?,
    @b_2("price")
    val price: String,
    @b_2("sortingparam")
    val sortingparam: String?,
    @b_2("title")
    val title: String,
    @b_2("validity")
    val validity: String?,
    @b_2("demo_video")
    val demoVideo: String?
) : Serializable {
    /**
     * Passes arguments by position, so they must keep the primary constructor's field order.
     * createdAt, enable, examId, lastModifiedAt and sortingparam get empty strings. endDate fills
     * validity, courseThumbnail fills image, and isPaid is converted with toInt().
     */
    constructor(courseModel: CourseModel) : this(
        "",
        courseModel.courseDescription,
        "",
        courseModel.examCategory,
        "",
        courseModel.examLogo,
        courseModel.examName,
        courseModel.id,
        courseModel.courseThumbnail,
        courseModel.isPaid.toInt(),
        "",
        courseModel.mrp,
        courseModel.price,
        "",
        courseModel.courseName,
        courseModel.endDate,
        courseModel.courseDemoVideo
    )
}
