/*
 * Stand-in for com.stfalcon.chatkit.commons.models.IMessage (ChatKit; not served by any registry
 * reachable here).
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** A chat message. */
public interface IMessage {

    /** Id of the message; messages that carry none return null. */
    default String getId() {
        // ChatKit declares getId without a default, so every message must give one; here it may be
        // null.
        return null;
    }

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
