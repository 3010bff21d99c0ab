/*
 * Stand-in for com.stfalcon.chatkit.messages.MessagesListAdapter (ChatKit; not served by any
 * registry reachable here). Holds the messages newest first (the list is shown reversed, as in
 * ChatKit) and shows each in the layout MessageHolders names for its kind (incoming/outgoing by
 * the sender id; image when it has an image URL): the text goes into the TextView with id
 * "messageText" (or the root if it is a TextView), the image through the ImageLoader into the
 * ImageView with id "image"; a kind with no layout is a plain TextView, or for an image a
 * 200dp square ImageView. Date headers are not inserted.
 */
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/** Adapter of a MessagesList. */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int INCOMING_TEXT = 1;
    private static final int INCOMING_IMAGE = 2;
    private static final int OUTGOING_TEXT = 3;
    private static final int OUTGOING_IMAGE = 4;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private DateFormatter.Formatter dateHeadersFormatter;
    private RecyclerView.LayoutManager layoutManager;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds a message at the newest end; scrolls to it when asked. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages; reverse tells that the list is oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            java.util.Collections.reverse(older);
        }
        int start = items.size();
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter formatter) {
        dateHeadersFormatter = formatter;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MESSAGE message = items.get(position);
        boolean outgoing = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        boolean image = message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null;
        if (outgoing) {
            return image ? OUTGOING_IMAGE : OUTGOING_TEXT;
        }
        return image ? INCOMING_IMAGE : INCOMING_TEXT;
    }

    private MessageHolders.Config config(int viewType) {
        switch (viewType) {
            case INCOMING_IMAGE:
                return holders.incomingImage;
            case OUTGOING_TEXT:
                return holders.outgoingText;
            case OUTGOING_IMAGE:
                return holders.outgoingImage;
            default:
                return holders.incomingText;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolders.Config config = config(viewType);
        View view;
        if (config.layout != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        } else if (viewType == INCOMING_IMAGE || viewType == OUTGOING_IMAGE) {
            int size = Math.round(200 * parent.getResources().getDisplayMetrics().density);
            view = new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        } else {
            view = new TextView(parent.getContext());
        }
        if (config.holder != null) {
            try {
                return config.holder.getConstructor(View.class, Object.class).newInstance(view, null);
            } catch (NoSuchMethodException e) {
                try {
                    return config.holder.getConstructor(View.class).newInstance(view);
                } catch (ReflectiveOperationException e2) {
                    throw new IllegalStateException("Can't create " + config.holder.getName(), e2);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create " + config.holder.getName(), e);
            }
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        if (holder instanceof MessageHolders.BaseMessageViewHolder) {
            MessageHolders.BaseMessageViewHolder<MESSAGE> messageHolder = (MessageHolders.BaseMessageViewHolder<MESSAGE>) holder;
            messageHolder.imageLoader = imageLoader;
            messageHolder.onBind(message);
            return;
        }
        MessageHolders.bindDefault(holder.itemView, message, imageLoader);
    }

    /** Told of a click on a view of a message's row. */
    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }
}
