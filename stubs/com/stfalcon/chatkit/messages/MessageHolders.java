/*
 * Stand-in for com.stfalcon.chatkit.messages.MessageHolders (ChatKit; not served by any registry
 * reachable here): which layout (and optional holder class) shows each kind of message.
 */
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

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

    /**
     * Holder of one message, created by the adapter with (view, payload) as in ChatKit; the
     * adapter hands it the image loader before binding.
     */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    /** Incoming text message: the text goes into the view with id "messageText". */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindDefault(itemView, message, imageLoader);
        }
    }

    /** Incoming image message: the image is loaded into the view with id "image". */
    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindDefault(itemView, message, imageLoader);
        }
    }

    /**
     * Shows a message in a row: its text in the TextView with id "messageText" (or the root if it
     * is a TextView), its image through the loader in the ImageView with id "image" (or the root
     * if it is an ImageView).
     */
    static void bindDefault(View root, IMessage message, ImageLoader imageLoader) {
        // Only the text and the image are filled, and the row's time and avatar stay as laid out,
        // unlike ChatKit's default holders, which also set the message time and the sender's
        // avatar.
        int textId = root.getResources().getIdentifier("messageText", "id", root.getContext().getPackageName());
        View text = textId != 0 ? root.findViewById(textId) : null;
        if (text == null && root instanceof TextView) {
            text = root;
        }
        if (text instanceof TextView) {
            ((TextView) text).setText(message.getText());
        }
        if (message instanceof MessageContentType.Image && imageLoader != null) {
            int imageId = root.getResources().getIdentifier("image", "id", root.getContext().getPackageName());
            View image = root instanceof ImageView ? root : imageId != 0 ? root.findViewById(imageId) : null;
            if (image instanceof ImageView) {
                imageLoader.loadImage((ImageView) image, ((MessageContentType.Image) message).getImageUrl());
            }
        }
    }
}
