/*
 * Binds the comments of one doubt to rows that show the commenter, the text, the date and an
 * optional image. A play button appears when the comment has audio. A tap on it goes through
 * ActionClickListener3 kind 7, which gets the comment and this adapter, and the host's listener
 * plays the audio. The host fills the items list in place and must notify the adapter after
 * changing it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelper;
import app.listeners.ActionClickListener3;

/**
 * Comment list of a doubt: each row shows who commented, the comment, its image and date; a
 * comment's audio is played through {@link #listener} (ActionClickListener3 kind 7).
 */
public class DoubtCommentAdapter extends RecyclerView.Adapter<DoubtCommentAdapter.CommentViewHolder> {

    /** Plays the audio of a comment. */
    public interface DoubtCommentListener {
        void playRecording(AllRecordModel record);
    }

    /**
     * Stays null until the host sets it; the play handler reaches it through this adapter.
     */
    public DoubtCommentListener listener;

    /**
     * Final, so it is cleared and refilled in place rather than replaced.
     */
    public final List<DoubtCommentDataModel> items = new ArrayList<>();

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates doubt_comment_item with attachToRoot false.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doubt_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        DoubtCommentDataModel model = items.get(position);
        holder.userName.setText(model.getUserName());
        holder.comment.setText(model.getComment());
        holder.date.setText(model.getDatetime());
        // Visibility is set in both branches because recycled rows keep what the previous bind
        // left.
        if (AppHelper.isNullOrEmpty(model.getImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(model.getImage()).into(holder.image);
        }
        // Comments without audio get no play button.
        holder.play.setVisibility(AppHelper.isNullOrEmpty(model.getAudio()) ? View.GONE : View.VISIBLE);
        // The model comes before the adapter here, the reverse of DoubtAdapter's kind 6 call; kind
        // 7 selects the comment's audio playback.
        holder.play.setOnClickListener(new ActionClickListener3(model, this, 7));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once when the holder is created.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView comment;
        public final ImageView image;
        public final TextView date;
        public final Button play;

        public CommentViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            comment = view.findViewById(R.id.comment);
            image = view.findViewById(R.id.image);
            date = view.findViewById(R.id.date);
            play = view.findViewById(R.id.play);
        }
    }
}
