/*
 * One entry of UserHelpResponseModel.data; Gson fills each read-only String property from the
 * snake_case JSON key named in its annotation, such as datetime and user_id.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class UserHelpDataModel(
    @b_2("datetime")
    val dateTime: String,
    @b_2("email")
    val email: String,
    @b_2("flag")
    val flag: String,
    @b_2("id")
    val id: String,
    @b_2("issue")
    val issue: String,
    @b_2("phone")
    val phone: String,
    @b_2("photo")
    val photo: String,
    @b_2("reason_select")
    val reasonSelect: String,
    @b_2("response")
    val response: String,
    @b_2("user_id")
    val userId: String,
    @b_2("username")
    val userName: String
)
