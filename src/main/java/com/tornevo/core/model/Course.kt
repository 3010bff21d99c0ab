/*
 * Holds one set of course-screen settings as Gson reads them from JSON, with one string property
 * per key. Each property has a @field: SerializedKey annotation, which is Gson's SerializedName
 * under an alias, and its name matches the property name exactly. The field target puts the
 * annotation on the backing field, where Gson's reflective binding looks for it. Every value stays
 * a string, including the switches, the chat delay and the character limit, so any reader must
 * parse it itself.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Only RECORDED_TAB_NAME_IN_FOLDER is typed as nullable. This class has no no-arg constructor, so
 * Gson fills the fields by reflection instead of calling the primary constructor. A key missing
 * from the JSON is therefore not rejected, and the non-null types are not checked at parse time.
 * All properties are var and take part in the data-class equals and hashCode. Changing one after
 * the object is stored in a hash-based set or map changes its hash.
 */
data class Course(

    @field:SerializedKey("ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT")
    var ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT: String,

    @field:SerializedKey("CHAT_DELAY")
    var CHAT_DELAY: String,

    @field:SerializedKey("CHAT_CHARACTER_LIMIT")
    var CHAT_CHARACTER_LIMIT: String,

    @field:SerializedKey("CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES")
    var CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES: String,

    @field:SerializedKey("COURSE_DEMO_PDF_ENABLED")
    var COURSE_DEMO_PDF_ENABLED: String,

    @field:SerializedKey("DOUBTS_IN_PURCHASED_COURSE_FRAGMENT")
    var DOUBTS_IN_PURCHASED_COURSE_FRAGMENT: String,

    @field:SerializedKey("DYNAMIC_COURSES")
    var DYNAMIC_COURSES: String,

    @field:SerializedKey("ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED")
    var ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED: String,

    @field:SerializedKey("ENABLE_FACULTY_IN_COURSE_DETAIL")
    var ENABLE_FACULTY_IN_COURSE_DETAIL: String,

    @field:SerializedKey("EXAMPUR_STYLE_PAID_COURSE")
    var EXAMPUR_STYLE_PAID_COURSE: String,

    @field:SerializedKey("EXPIRY_DATE_ENABLED")
    var EXPIRY_DATE_ENABLED: String,

    @field:SerializedKey("HIDE_SCHEDULED_VIDEOS")
    var HIDE_SCHEDULED_VIDEOS: String,

    @field:SerializedKey("LIST_VIEW_IN_RECORDED_TAB")
    var LIST_VIEW_IN_RECORDED_TAB: String,

    @field:SerializedKey("LIVE_TAB_NAME")
    var LIVE_TAB_NAME: String,

    @field:SerializedKey("PLAY_IN_WAKELOCK")
    var PLAY_IN_WAKELOCK: String,

    @field:SerializedKey("QUIZ_IN_PURCHASED_COURSE")
    var QUIZ_IN_PURCHASED_COURSE: String,

    @field:SerializedKey("RECORDED_TAB_NAME")
    var RECORDED_TAB_NAME: String,

    @field:SerializedKey("RECORDED_TAB_NAME_IN_FOLDER")
    var RECORDED_TAB_NAME_IN_FOLDER: String?,

    @field:SerializedKey("REDIRECT_TO_VIDEO_COURSE_DETAIL")
    var REDIRECT_TO_VIDEO_COURSE_DETAIL: String,

    @field:SerializedKey("SEPARATE_PURCHASED_COURSE_FRAGMENT")
    var SEPARATE_PURCHASED_COURSE_FRAGMENT: String,

    @field:SerializedKey("SHOW_CHAT_IN_RECORDED_VIDEOS")
    var SHOW_CHAT_IN_RECORDED_VIDEOS: String,

    @field:SerializedKey("SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER")
    var SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER: String,

    @field:SerializedKey("SHOW_FEED_IN_COURSE")
    var SHOW_FEED_IN_COURSE: String,

    @field:SerializedKey("SHOW_LIVE_IN_FREE_COURSES")
    var SHOW_LIVE_IN_FREE_COURSES: String,

    @field:SerializedKey("SHOW_REQUEST_FORM_IN_MY_COURSES")
    var SHOW_REQUEST_FORM_IN_MY_COURSES: String,

    @field:SerializedKey("TELEGRAM_TAB")
    var TELEGRAM_TAB: String,

    @field:SerializedKey("TELEGRAM_TAB_IN_MY_COURSE")
    var TELEGRAM_TAB_IN_MY_COURSE: String,

    @field:SerializedKey("TEST_TAB_NAME")
    var TEST_TAB_NAME: String,

    @field:SerializedKey("VIDEO_QUIZ_ENABLED")
    var VIDEO_QUIZ_ENABLED: String,

    @field:SerializedKey("VIEW_COURSE_IF_NOT_PURCHASED")
    var VIEW_COURSE_IF_NOT_PURCHASED: String,

    @field:SerializedKey("COURSE_WEB_TAB_URL")
    var COURSE_WEB_TAB_URL: String,

    @field:SerializedKey("COURSE_WEB_TAB_TITLE")
    var COURSE_WEB_TAB_TITLE: String,

    @field:SerializedKey("COURSE_WEB_TAB")
    var COURSE_WEB_TAB: String,

    @field:SerializedKey("SUBJECT_TITLE_SCROLLABLE")
    var SUBJECT_TITLE_SCROLLABLE: String,

    @field:SerializedKey("FIT_WIDTH_IN_VIDEOS")
    var FIT_WIDTH_IN_VIDEOS: String,
)
