/*
 * Holds a flat set of named settings that Gson maps from one JSON object, with each key matched to
 * the field of the same name. Every value arrives as a String, including delays, frequencies and a
 * hash key, so callers convert each one to a number or boolean themselves.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The b_2 annotation is placed on the backing field because Gson reads and writes fields by
 * reflection rather than through the constructor. A key missing from the JSON can therefore leave
 * a field null despite its non-null type. As a data class, its equals, hashCode and copy cover all
 * 29 properties. Since every property is a var, changing one alters the hashCode.
 */
data class Basic(

    @field:b_2("CONTINUOUS_POP_UPS")
    var CONTINUOUS_POP_UPS: String,

    @field:b_2("ENABLE_TRENDING")
    var ENABLE_TRENDING: String,

    @field:b_2("HIDE_TIME_FROM_FEED")
    var HIDE_TIME_FROM_FEED: String,

    @field:b_2("MY_COURSE_IN_MY_ZONE")
    var MY_COURSE_IN_MY_ZONE: String,

    @field:b_2("NOTES_CATEGORIZED")
    var NOTES_CATEGORIZED: String,

    @field:b_2("NOTES_TITLE_SCROLLABLE")
    var NOTES_TITLE_SCROLLABLE: String,

    @field:b_2("PDF_IN_DOWNLOADS")
    var PDF_IN_DOWNLOADS: String,

    @field:b_2("PDF_NOTES_CATEGORIZED")
    var PDF_NOTES_CATEGORIZED: String,

    @field:b_2("RECENT_CLASSES_IN_MY_ZONE")
    var RECENT_CLASSES_IN_MY_ZONE: String,

    @field:b_2("SEPARATE_PURCHASES_IN_MY_PURCHASES")
    var SEPARATE_PURCHASES_IN_MY_PURCHASES: String,

    @field:b_2("SHOW_EXPIRY_DATE_IN_MY_PURCHASES")
    var SHOW_EXPIRY_DATE_IN_MY_PURCHASES: String,

    @field:b_2("SHOW_PURCHASE_DATE_IN_MY_PURCHASES")
    var SHOW_PURCHASE_DATE_IN_MY_PURCHASES: String,

    @field:b_2("SLIDER_DELAY")
    var SLIDER_DELAY: String,

    @field:b_2("TIMETABLE_IN_MY_ZONE")
    var TIMETABLE_IN_MY_ZONE: String,

    @field:b_2("VIDEOS_IN_DOWNLOADS")
    var VIDEOS_IN_DOWNLOADS: String,

    @field:b_2("WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT")
    var WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT: String,

    @field:b_2("WATER_MARK_FOR_VIDEOS")
    var WATER_MARK_FOR_VIDEOS: String,

    @field:b_2("MARKETING_NOTIFICATIONS")
    var MARKETING_NOTIFICATIONS: String,

    @field:b_2("SIGNUP_NOTIFICATIONS")
    var SIGNUP_NOTIFICATIONS: String,

    @field:b_2("MARKETING_NOTIFICATIONS_DELAY_IN_MINS")
    var MARKETING_NOTIFICATIONS_DELAY_IN_MINS: String,

    @field:b_2("OFFLINE_DOWNLOAD_VIDEO_PLAY")
    var OFFLINE_DOWNLOAD_VIDEO_PLAY: String,

    @field:b_2("OTP_MANUAL_ENTRY_ENABLED")
    var OTP_MANUAL_ENTRY_ENABLED: String,

    @field:b_2("OTP_HASH_KEY")
    var OTP_HASH_KEY: String,

    @field:b_2("AUTO_READ_OTP")
    var AUTO_READ_OTP: String,

    @field:b_2("OFFLINE_PLAY_BUFFER")
    var OFFLINE_PLAY_BUFFER: String,

    @field:b_2("CARD_TYPE_SLIDER")
    var CARD_TYPE_SLIDER: String,

    @field:b_2("NEW_UI_IN_FOLDER_COURSES")
    var NEW_UI_IN_FOLDER_COURSES: String,

    @field:b_2("MARKETING_NOTIFICATIONS_FREQUENCY")
    var MARKETING_NOTIFICATIONS_FREQUENCY: String,

    @field:b_2("FEATURED_FOLDER_COURSES_IN_HOME")
    var FEATURED_FOLDER_COURSES_IN_HOME: String

)
