/*
 * Wraps a doubt-list reply: the records under "data" plus status and text.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * message and msg bind separate keys; status is an Int.
 */
data class DoubtListResponseModel(

	@field:b_2("data")
	val data: List<DoubtListDataModel>,

	@field:b_2("message")
	val message: String,

	@field:b_2("msg")
	val msg: String,

	@field:b_2("status")
	val status: Int
)
