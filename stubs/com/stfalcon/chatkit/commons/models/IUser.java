/*
 * Stand-in for com.stfalcon.chatkit.commons.models.IUser (ChatKit; not served).
 */
package com.stfalcon.chatkit.commons.models;

/** The author of a chat message. */
public interface IUser {

    String getId();

    String getName();

    String getAvatar();
}
