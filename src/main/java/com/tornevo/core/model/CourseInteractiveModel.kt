/*
 * Holds mutable user, purchase, text and link values for an interactive course item, with no Gson
 * key mapping.
 */
package com.tornevo.core.model

import java.io.Serializable

data class CourseInteractiveModel(
    var userId: String,
    var purchaseStatus: String,
    var text: String,
    var imageUrl: String,
    var tutorUrl: String
):Serializable {
    /**
     * Sets every field to an empty string, giving a default instance.
     */
    constructor() : this("", "", "", "", "")

    /**
     * Quotes each value so empty strings stay visible.
     */
    override fun toString(): String {
        return "CourseInteractiveModel(userId='$userId', purchaseStatus='$purchaseStatus', text='$text', imageUrl='$imageUrl', tutorUrl='$tutorUrl')"
    }
}
