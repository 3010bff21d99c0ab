/*
 * Carries a sign-up record for Gson JSON mapping, binding each property to its key through the
 * aliased SerializedName annotation.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only dateTime's key, date_time, differs from its property name.
 */
data class SignUpModel(
    @b_2("city")
    val city: String,
    @b_2("date_time")
    val dateTime: String,
    @b_2("email")
    val email: String,
    @b_2("mobile")
    val mobile: String,
    @b_2("name")
    val name: String,
    @b_2("phone")
    val phone: String,
    @b_2("state")
    val state: String,
    @b_2("token")
    val token: String,
    @b_2("userid")
    val userid: String,
    @b_2("username")
    val username: String,
    @b_2("district")
    val district: String
)
