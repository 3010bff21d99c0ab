/*
 * Maps a reply whose "data" is one string, plus a social-links URL.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int, unlike the String status per doubt record.
 */
data class DynamicTilesModel(

	@field:b_2("data")
	val data: String,

	@field:b_2("message")
	val message: String,

	@field:b_2("social_links_url")
	val socialLinksUrl: String,

	@field:b_2("status")
	val status: Int
)
