/*
 * Wraps a single category string read from the JSON key category.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class StudyMaterialUniqueCategoryData(
    @SerializedName("category") val category: String
)
