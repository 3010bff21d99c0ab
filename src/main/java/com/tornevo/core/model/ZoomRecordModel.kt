/*
 * Describes one Zoom recording entry read from JSON by Gson, with its download link, thumbnail,
 * status and zoom key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are strings, including id and datetime.
 */
data class ZoomRecordModel(
    @b_2("datetime")
    var datetime: String,
    @b_2("download_link")
    var downloadLink: String,
    @b_2("id")
    var id: String,
    @b_2("sortingparam")
    var sortingparam: String,
    @b_2("status")
    var status: String,
    @b_2("thumbnail")
    var thumbnail: String,
    @b_2("title")
    var title: String,
    @b_2("zoomkey")
    var zoomkey: String,
    @b_2("zoomlink")
    var zoomlink: String
)
