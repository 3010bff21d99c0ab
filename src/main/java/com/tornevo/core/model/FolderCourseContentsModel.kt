/*
 * Describes one course-folder item that Gson decodes from JSON, binding each snake_case key to a
 * property; it is the element type of FolderCourseContentsResponseModel.data.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Most fields are plain Strings, but liveHlsUrls and recordings are typed Any, so Gson fills them
 * with its generic forms (lists, maps, strings, numbers or booleans); readers must check the
 * runtime type before use.
 */
data class FolderCourseContentsModel(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("creator_id")
    val creatorId: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("drm_enabled")
    val drmEnabled: String,
    @SerializedName("event_date")
    val eventDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("last_modified_at")
    val lastModifiedAt: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("live_hls_urls")
    val liveHlsUrls: Any,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("recordings")
    val recordings: Any,
    @SerializedName("room")
    val room: String,
    @SerializedName("rtmp_url")
    val rtmpUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("stream_status")
    val streamStatus: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("vuid")
    val vuid: String
)
