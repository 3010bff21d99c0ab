/*
 * Holds one blog entry read by Gson from snake_case JSON keys.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, enable and datetime included, is a String, so they stay unparsed text.
 */
data class NewBlogsDataModel(
    @b_2("content_url")
    val contentUrl: String,
    @b_2("datetime")
    val datetime: String,
    @b_2("enable")
    val enable: String,
    @b_2("id")
    val id: String,
    @b_2("thumbnail")
    val thumbnail: String,
    @b_2("title")
    val title: String
)
