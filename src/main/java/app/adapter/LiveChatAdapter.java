/*
 * RecyclerView adapter that shows live chat messages from a list held by reference, so the caller
 * and the adapter share the same contents. Each row shows the user name, the comment and an
 * optional posting time. Rows from user id "-1" get a highlight background. clearMessages empties
 * that shared list and redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class LiveChatAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Not copied in the constructor, so changes made through this field, including clearMessages,
     * affect the list the caller passed in.
     */
    public List<LiveChatModel> messages;

    public static final class LiveChatViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView name;
        public TextView time;
        public TextView comment;

        public LiveChatViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.live_chat_layout);
            this.name = (TextView) view.findViewById(R.id.name);
            this.comment = (TextView) view.findViewById(R.id.comment);
            // The time view id comes from the com.razorpay R class, not from the app's own R.
            this.time = (TextView) view.findViewById(com.razorpay.R.id.time);
        }
    }

    public LiveChatAdapter(Context context, List<LiveChatModel> list) {
        this.context = context;
        this.messages = list;
    }

    public final void clearMessages() {
        this.messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c0Var, int i10) {
        LiveChatViewHolder liveChatViewHolder = (LiveChatViewHolder) c0Var;
        LiveChatModel liveChatModel = this.messages.get(i10);
        liveChatViewHolder.name.setText(liveChatModel.getUserName());
        liveChatViewHolder.comment.setText(liveChatModel.getUserComment());
        // Rows without a time hide the time view, and rows with a time show it again.
        if (liveChatModel.getPostedAt() != null) {
            liveChatViewHolder.time.setVisibility(View.VISIBLE);
            // The posted-at value is turned into a string with String.valueOf before
            // ImageLoader.formatTime formats it.
            liveChatViewHolder.time.setText(ImageLoader.formatTime(String.valueOf(liveChatModel.getPostedAt())));
        } else {
            liveChatViewHolder.time.setVisibility(View.GONE);
        }
        // Messages with user id "-1" are highlighted
        if (liveChatModel.getUserId().equals("-1")) {
            // getUserId must not be null here, since equals is called on it. The else branch
            // resets recycled rows to white.
            liveChatViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.live_chat_highlight));
        } else {
            liveChatViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        // Text colors are set on every bind, so all rows get black comment and time text and a
        // green name.
        liveChatViewHolder.comment.setTextColor(this.context.getResources().getColor(R.color.black));
        liveChatViewHolder.time.setTextColor(this.context.getResources().getColor(R.color.black));
        liveChatViewHolder.name.setTextColor(this.context.getResources().getColor(R.color.green_900));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.element_live_chat, viewGroup, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and they replace the inflated
        // row's layout params.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new LiveChatViewHolder(inflate);
    }
}
