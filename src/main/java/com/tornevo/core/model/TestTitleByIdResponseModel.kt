/*
 * Wraps the JSON "data" object as a TestTitleModel; the wrapper is Serializable.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TestTitleByIdResponseModel(
        @field:SerializedName("data") val testTitleModel: TestTitleModel
): Serializable
