/*
 * Carries a user account record decoded by Gson, each property bound to its JSON key through the
 * aliased SerializedName annotation.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson sets fields reflectively, so a key missing from the JSON can leave a non-null String
 * property holding null.
 */
data class User(
    @b_2("account_type")
    var accountType: String,
    @b_2("id")
    var id: String,
    @b_2("liked")
    var liked: String,
    @b_2("logged_in")
    var loggedIn: String,
    @b_2("mod")
    var mod: String,
    @b_2("owner")
    var owner: String,
    @b_2("progress")
    var progress: String,
    @b_2("vimeo_api_client_token")
    var vimeoApiClientToken: String,
    @b_2("vimeo_api_Stringeraction_tokens")
    var vimeoApiStringeractionTokens: String,
    @b_2("watch_later")
    var watchLater: String
)
