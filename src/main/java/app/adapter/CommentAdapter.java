/*
 * Keeps its own list of single-entry comment maps, which updateComments replaces as a whole. Each
 * row binds the map's RecordedCommentModel to a recorded comment row. The Reply view passes the
 * whole map, key included, to the listener given at construction, so the host can tell which
 * comment is being answered.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Comment list of the recorded-video player; a reply tap goes to {@link #listener}. */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the comment the user wants to reply to. */
    public interface CommentListener {
        void onCommentReplyClicked(Map<String, ? extends RecordedCommentModel> comment);
    }

    public final CommentListener listener;

    public final List<Map<String, ? extends RecordedCommentModel>> comments = new ArrayList<>();

    public CommentAdapter(CommentListener listener) {
        this.listener = listener;
    }

    /** Replaces the comments shown. */
    public void updateComments(List<Map<String, ? extends RecordedCommentModel>> list) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // until the next update. A null list clears all comments.
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recorded_comment_row, parent, false)) {
        };
    }

    /** Shows the comment and its author; Reply hands the comment to the host. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<String, ? extends RecordedCommentModel> comment = comments.get(position);
        // Only the map's first value, in its iteration order, is shown. An empty map throws
        // NoSuchElementException here.
        RecordedCommentModel model = comment.values().iterator().next();
        ((TextView) holder.itemView.findViewById(R.id.comment_user)).setText(model.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.comment_text)).setText(model.getUserComment());
        // A new listener on every bind captures this row's map, so a recycled row never replies to
        // the comment it showed before.
        holder.itemView.findViewById(R.id.comment_reply).setOnClickListener(v -> listener.onCommentReplyClicked(comment));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
