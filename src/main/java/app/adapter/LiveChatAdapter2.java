/*
 * Shows live chat messages as rows with the user name, the comment and, when present, a formatted
 * posting time. The adapter keeps the list passed to its constructor and reads it on every count
 * and bind, so a caller that changes that list must notify the adapter. Each message is written to
 * the log as it is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.logging.Logger;

import com.tornevo.core.model.LiveChatModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class LiveChatAdapter2 extends RecyclerView.Adapter {
    public Context context;

    public List<LiveChatModel> messages;

    public LiveChatAdapter2(Context context, List<LiveChatModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatHolder = (ChatViewHolder)holder;
        LiveChatModel model = messages.get(position);
        Logger.log(model.toString());
        chatHolder.userNameView.setText(model.getUserName());
        chatHolder.userCommentView.setText(model.getUserComment());
        // Rows without a posted time hide the time view. Because holders are recycled, the VISIBLE
        // call in the other branch is needed to undo a GONE left by an earlier message.
        if (model.getPostedAt() != null) {
            chatHolder.postedAtView.setText(ImageLoader.formatTime(String.valueOf(model.getPostedAt())));
            chatHolder.postedAtView.setVisibility(View.VISIBLE);
        } else {
            chatHolder.postedAtView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.element_overlay_chat, parent, false);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so each row spans the list and
        // fits its text vertically.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ChatViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView userCommentView;

        public TextView userNameView;

        public TextView postedAtView;

        /**
         * The three text views are looked up once per inflated row, so binding only sets text and
         * visibility.
         */
        public ChatViewHolder(View view) {
            super(view);
            this.userNameView = (TextView)view.findViewById(R.id.name);
            this.userCommentView = (TextView)view.findViewById(R.id.comment);
            this.postedAtView = (TextView)view.findViewById(com.razorpay.R.id.time);
        }
    }
}
