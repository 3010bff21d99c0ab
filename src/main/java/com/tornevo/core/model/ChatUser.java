/*
 * An immutable chat participant handed to the ChatKit list as an IUser; id, name and avatar are
 * fixed by the constructor and returned as given.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * A participant of the admin chat as the chat list shows it: id, name and avatar address.
 */
public class ChatUser implements IUser {
    private final String id;
    private final String name;
    private final String avatar;

    /**
     * Values are stored as passed, null included.
     */
    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
