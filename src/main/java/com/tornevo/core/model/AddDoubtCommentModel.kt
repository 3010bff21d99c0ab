/*
 * Holds a new comment on the doubt given by doubtId, with its author, image and audio values.
 */
package com.tornevo.core.model

data class AddDoubtCommentModel(
    val doubtId:String,
    val comment:String,
    val userId:String,
    val userName:String,
    val image:String,
    val audio:String
)
