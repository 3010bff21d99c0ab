/*
 * Holds the title, description, colour and image values for one onboarding page as read-only
 * fields.
 */
package com.tornevo.core.model

data class OnBoardingModel(
    val title : String,
    val description : String,
    val mainColor: Int,
    val image : Int
) {
    override fun toString(): String {
        return "OnBoardingModel(title='$title', description='$description', mainColor=$mainColor, image=$image)"
    }
}
