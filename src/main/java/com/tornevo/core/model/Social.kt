/*
 * Holds a set of string settings decoded from JSON by Gson, with each property bound through
 * @SerializedName to the JSON key of the same spelling. The class adds no behaviour beyond what a
 * Kotlin data class generates.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * All sixteen properties are mutable non-null String vars, so a decoded instance can be changed in
 * place after parsing, and the generated equals, hashCode and copy take every one of them into
 * account.
 */
data class Social(@SerializedName("BOOKS_DYNAMIC_LINK_SHARING") var BOOKS_DYNAMIC_LINK_SHARING: String,
                  @SerializedName("CALL_US_IN_HELP_FRAGMENT") var CALL_US_IN_HELP_FRAGMENT: String,
                  @SerializedName("COURSE_DYNAMIC_LINK_SHARING") var COURSE_DYNAMIC_LINK_SHARING: String,
                  @SerializedName("EMAIL_IN_HF") var EMAIL_IN_HF: String,
                  @SerializedName("FACEBOOK_IN_HF") var FACEBOOK_IN_HF: String,
                  @SerializedName("INSTAGRAM_IN_HF") var INSTAGRAM_IN_HF: String,
                  @SerializedName("PHONE_IN_HF") var PHONE_IN_HF: String,
                  @SerializedName("TELEGRAM_IN_HF") var TELEGRAM_IN_HF: String,
                  @SerializedName("TELEGRAM_SUPPORT_IN_HELP_FRAGMENT") var TELEGRAM_SUPPORT_IN_HELP_FRAGMENT: String,
                  @SerializedName("TESTS_DYNAMIC_LINK_SHARING") var TESTS_DYNAMIC_LINK_SHARING: String,
                  @SerializedName("TWITTER_IN_HF") var TWITTER_IN_HF: String,
                  @SerializedName("WEB_IN_HF") var WEB_IN_HF: String,
                  @SerializedName("LINKEDIN_IN_HF") var LINKEDIN_IN_HF: String,
                  @SerializedName("WHATSAPP_IN_HF") var WHATSAPP_IN_HF: String,
                  @SerializedName("WHATSAPP_SUPPORT_IN_HELP_FRAGMENT") var WHATSAPP_SUPPORT_IN_HELP_FRAGMENT: String,
                  @SerializedName("YOUTUBE_IN_HF") var YOUTUBE_IN_HF: String
)
