/*
 * Stand-in for com.stfalcon.chatkit.messages.MessageHolders (ChatKit; not served by any registry
 * reachable here): which layout (and optional holder class) shows each kind of message.
 */
package com.stfalcon.chatkit.messages;

import androidx.recyclerview.widget.RecyclerView;

/** Layouts of incoming and outgoing text and image messages. */
public class MessageHolders {

    /** Layout and holder class of one kind of message; 0 / null use the plain default. */
    static final class Config {
        Class<? extends RecyclerView.ViewHolder> holder;
        int layout;
    }

    final Config incomingText = new Config();
    final Config incomingImage = new Config();
    final Config outgoingText = new Config();
    final Config outgoingImage = new Config();

    public MessageHolders setIncomingTextConfig(Class<? extends RecyclerView.ViewHolder> holder, int layout) {
        incomingText.holder = holder;
        incomingText.layout = layout;
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends RecyclerView.ViewHolder> holder, int layout) {
        incomingImage.holder = holder;
        incomingImage.layout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends RecyclerView.ViewHolder> holder, int layout) {
        outgoingText.holder = holder;
        outgoingText.layout = layout;
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends RecyclerView.ViewHolder> holder, int layout) {
        outgoingImage.holder = holder;
        outgoingImage.layout = layout;
        return this;
    }
}
