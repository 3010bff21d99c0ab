/*
 * Pairs a fixed type with mutable old and new version strings.
 */
package com.tornevo.core.model

data class ApiVersionModel(
    val type: String,
    var oldVersion: String,
    var newVersion: String
)
