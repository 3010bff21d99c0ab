/*
 * Holds watch-progress fields that Gson maps to the JSON keys given. Every value is a String,
 * including the watch time, the position and both flags, so callers must format numbers before
 * building it.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class VideoWatchTimeBodyModel(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("ytFlag")
    val ytFlag: String,
    @SerializedName("watch_time")
    val watchTime: String,
    @SerializedName("current_position")
    val currentPosition: String,
    @SerializedName("folder_wise_course")
    val folderWiseCourse: String
)
