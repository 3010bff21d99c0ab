/*
 * Stand-in for com.stfalcon.chatkit.commons.models.MessageContentType (ChatKit; not served).
 */
package com.stfalcon.chatkit.commons.models;

/** Marks messages with content other than text. */
public interface MessageContentType extends IMessage {

    /** A message carrying an image; a null URL means it has none. */
    interface Image extends IMessage {

        String getImageUrl();
    }
}
