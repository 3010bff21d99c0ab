/*
 * Presents a course chat entry as a ChatKit message with an optional image. The id comes from
 * userId, the timestamp from postedAt read as epoch milliseconds, the text from userComment, and
 * the author from the wrapped ChatUser.
 */
package com.tornevo.core.model

import com.stfalcon.chatkit.commons.models.IMessage as ChatMessage
import com.stfalcon.chatkit.commons.models.MessageContentType.Image as ChatMessageImage
import com.stfalcon.chatkit.commons.models.IUser as ChatMessageUser
import app.helpers.AppHelper
import java.util.Date

data class AdapterFolderCourseChatModel(
    var userId: String,
    var userName: String,
    var userComment: String,
    var userFlag: String,
    var postedAt: Long,
    private val user: ChatUser,
    var image: String?
) : ChatMessage, ChatMessageImage {

    override fun getId(): String = userId

    override fun getCreatedAt(): Date = Date(postedAt)

    /**
     * A null or empty image, as judged by AppHelper.isNullOrEmpty, is reported as null, so callers
     * need only a null check.
     */
    override fun getImageUrl(): String? = if (AppHelper.isNullOrEmpty(image)) null else image

    override fun getText(): String = userComment

    override fun getUser(): ChatMessageUser = user

    override fun toString(): String {
        return "AdapterFolderCourseChatModel(userId='$userId', userName='$userName', userComment='$userComment', userFlag=$userFlag, postedAt=$postedAt, user=$user, image=$image)"
    }

}
