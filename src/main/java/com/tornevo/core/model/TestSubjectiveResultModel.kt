/*
 * Holds one subjective test result as Gson reads it from JSON, with each snake_case key mapped to
 * a camelCase property by its field-level SerializedName annotation. Every value, including marks
 * and datetimes, is kept as a String, so sums, comparisons or date handling must parse them first.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Section scores sit in five fixed name and marks slots rather than a list, so a result can carry
 * at most five sections, each paired by its number.
 */
data class TestSubjectiveResultModel(
    @field:SerializedName("attempt_datetime") var attemptDatetime: String,
    @field:SerializedName("id") var id: String,
    @field:SerializedName("marks_obtained") var marksObtained: String,
    @field:SerializedName("response_pdf_link") var responsePdfLink: String,
    @field:SerializedName("result_datetime") var resultDatetime: String,
    @field:SerializedName("result_pdf_link") var resultPdfLink: String,
    @field:SerializedName("result_status") var resultStatus: String,
    @field:SerializedName("section_1_marks") var section1Marks: String,
    @field:SerializedName("section_1_name") var section1Name: String,
    @field:SerializedName("section_2_marks") var section2Marks: String,
    @field:SerializedName("section_2_name") var section2Name: String,
    @field:SerializedName("section_3_marks") var section3Marks: String,
    @field:SerializedName("section_3_name") var section3Name: String,
    @field:SerializedName("section_4_marks") var section4Marks: String,
    @field:SerializedName("section_4_name") var section4Name: String,
    @field:SerializedName("section_5_marks") var section5Marks: String,
    @field:SerializedName("section_5_name") var section5Name: String,
    @field:SerializedName("test_id") var testId: String,
    @field:SerializedName("user_id") var userId: String
)
