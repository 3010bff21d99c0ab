/*
 * Holds one live course doubt and who sends it; the first four properties have no key annotation,
 * so Gson uses their own names.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey

data class AskCourseLiveDoubtModel(
    val photo: String,
    val exam: String,
    val subject: String,
    val topic: String,
    @JsonKey("user_id")
    val userId: String,
    @JsonKey("host_url")
    val hostUrl: String,
    @JsonKey("app_name")
    val appName: String,
    @JsonKey("user_name")
    val userName: String
) {
    /**
     * Uses the same layout as the generated toString, but puts each value in single quotes.
     */
    override fun toString(): String {
        return "AskCourseLiveDoubtModel(photo='$photo', exam='$exam', subject='$subject', topic='$topic', userId='$userId', hostUrl='$hostUrl', appName='$appName', userName='$userName')"
    }
}
