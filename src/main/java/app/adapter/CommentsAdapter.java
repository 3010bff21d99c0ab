/*
 * Binds comment rows the same way as the recorded player's list but serves two kinds of host
 * through two listener interfaces. The constructor overload records the host, and replyTo checks
 * at tap time which interface it implements. Comments live in an adapter-owned list that
 * updateList and setComments replace in the same way.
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

/** Comment list of the download and streaming players; a reply tap goes to the host. */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Host of the download player; receives the comment to reply to. */
    public interface Listener {
        void onReplyClick(Map<String, ? extends RecordedCommentModel> comment);
    }

    /** Host of the streaming player; receives the comment to reply to. */
    public interface CommentListener {
        void onReplyClicked(Map<String, ? extends RecordedCommentModel> comment);
    }

    /** The player activity that created the adapter. */
    public final Object host;

    public final List<Map<String, ? extends RecordedCommentModel>> comments = new ArrayList<>();

    public CommentsAdapter(Listener host) {
        this.host = host;
    }

    public CommentsAdapter(CommentListener host) {
        this.host = host;
    }

    /** Replaces the comments shown. */
    public void updateList(List<Map<String, ? extends RecordedCommentModel>> list) {
        // Alias of setComments for callers that use this name.
        setComments(list);
    }

    /** Replaces the comments shown. */
    public void setComments(List<Map<String, ? extends RecordedCommentModel>> list) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // until the next call. A null list clears all comments.
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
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
        // NoSuchElementException.
        RecordedCommentModel model = comment.values().iterator().next();
        ((TextView) holder.itemView.findViewById(R.id.comment_user)).setText(model.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.comment_text)).setText(model.getUserComment());
        // Each bind captures this row's map, so a recycled row replies to the comment it shows
        // now.
        holder.itemView.findViewById(R.id.comment_reply).setOnClickListener(v -> replyTo(comment));
    }

    /** Hands the comment to whichever player host made the adapter. */
    private void replyTo(Map<String, ? extends RecordedCommentModel> comment) {
        // A host that implements both interfaces goes to onReplyClick. A null host fails the
        // instanceof test, falls to the cast below and throws NullPointerException on the call.
        if (host instanceof Listener) {
            ((Listener) host).onReplyClick(comment);
        } else {
            ((CommentListener) host).onReplyClicked(comment);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
