/*
 * Describes a video record that Gson builds from JSON, with each property bound to its snake_case
 * key through the aliased SerializedName annotation; file_codecs, owner, thumbs and version map to
 * the nested FileCodecs, Owner, Thumbs and Version types.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Numeric-looking values such as duration, fps, height and width are declared as String, so
 * callers must parse them before doing arithmetic; every property is a var and can be reassigned
 * after parsing.
 */
data class Video(
    @b_2("allow_hd")
    var allowHd: String,
    @b_2("default_to_hd")
    var defaultToHd: String,
    @b_2("duration")
    var duration: String,
    @b_2("embed_code")
    var embedCode: String,
    @b_2("embed_permission")
    var embedPermission: String,
    @b_2("file_codecs")
    var fileCodecs: FileCodecs,
    @b_2("fps")
    var fps: String,
    @b_2("hd")
    var hd: String,
    @b_2("height")
    var height: String,
    @b_2("id")
    var id: String,
    @b_2("lang")
    var lang: String,
    @b_2("live_event")
    var liveEvent: String,
    @b_2("owner")
    var owner: Owner,
    @b_2("privacy")
    var privacy: String,
    @b_2("share_url")
    var shareUrl: String,
    @b_2("spatial")
    var spatial: String,
    @b_2("thumbs")
    var thumbs: Thumbs,
    @b_2("title")
    var title: String,
    @b_2("unlisted_hash")
    var unlistedHash: String,
    @b_2("url")
    var url: String,
    @b_2("version")
    var version: Version,
    @b_2("width")
    var width: String
)
