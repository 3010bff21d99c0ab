/*
 * Holds a Vimeo video request response that Gson fills from JSON.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 annotation names the JSON key, so snake_case keys such as cdn_url land on camelCase
 * properties.
 */
data class VimeoVideoRequestResponse(
    @b_2("cdn_url")
    var cdnUrl: String,
    @b_2("embed")
    var embed: Embed,
    @b_2("player_url")
    var playerUrl: String,
    @b_2("request")
    var request: Request,
    @b_2("user")
    var user: User,
    @b_2("video")
    var video: Video,
    @b_2("view")
    var view: String,
    @b_2("vimeo_api_url")
    var vimeoApiUrl: String,
    @b_2("vimeo_url")
    var vimeoUrl: String
)
