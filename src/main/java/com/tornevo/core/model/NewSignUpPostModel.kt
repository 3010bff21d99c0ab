/*
 * Bundles sign-up fields, all strings, including height, weight and dob; no annotations rename any
 * property.
 */
package com.tornevo.core.model

data class NewSignUpPostModel(
    val email: String,
    val password: String,
    val phone: String,
    val name: String,
    val userName: String,
    val state: String,
    val district: String,
    val gender: String,
    val height: String,
    val weight: String,
    val dob: String,
)
