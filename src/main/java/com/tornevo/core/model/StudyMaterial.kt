/*
 * Holds thirteen study-material settings as strings, each bound by Gson to the JSON key spelled
 * exactly like its property. Five settings come in pairs, a value key plus a matching _NAME key,
 * for ebooks, notes, store, syllabus and web store, while the book-order extra fields, the store
 * grid layout and the PDF entry stand alone.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable String, so values keep the JSON's text form and can be reassigned
 * after parsing.
 */
data class StudyMaterial(@SerializedName("EBOOKS_IN_STUDY_MATERIAL") var EBOOKS_IN_STUDY_MATERIAL : String,
                         @SerializedName("EBOOKS_IN_STUDY_MATERIAL_NAME") var EBOOKS_IN_STUDY_MATERIAL_NAME : String,
                         @SerializedName("EXTRA_FIELDS_IN_BOOK_ORDER") var EXTRA_FIELDS_IN_BOOK_ORDER : String,
                         @SerializedName("GRID_LAYOUT_IN_STORE") var GRID_LAYOUT_IN_STORE : String,
                         @SerializedName("NOTES_IN_STUDY_MATERIAL") var NOTES_IN_STUDY_MATERIAL : String,
                         @SerializedName("NOTES_IN_STUDY_MATERIAL_NAME") var NOTES_IN_STUDY_MATERIAL_NAME : String,
                         @SerializedName("STORE_IN_STUDY_MATERIAL") var STORE_IN_STUDY_MATERIAL : String,
                         @SerializedName("STORE_IN_STUDY_MATERIAL_NAME") var STORE_IN_STUDY_MATERIAL_NAME : String,
                         @SerializedName("STUDY_MATERIAL_SYLLABUS") var STUDY_MATERIAL_SYLLABUS : String,
                         @SerializedName("STUDY_MATERIAL_SYLLABUS_NAME") var STUDY_MATERIAL_SYLLABUS_NAME : String,
                         @SerializedName("WEB_STORE_IN_STUDY_MATERIAL") var WEB_STORE_IN_STUDY_MATERIAL : String,
                         @SerializedName("WEB_STORE_IN_STUDY_MATERIAL_NAME") var WEB_STORE_IN_STUDY_MATERIAL_NAME : String,
                         @SerializedName("PDF_IN_STUDY_MATERIAL") var PDF_IN_STUDY_MATERIAL : String
)
