package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.RecordedCommentModel;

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
        setComments(list);
    }

    /** Replaces the comments shown. */
    public void setComments(List<Map<String, ? extends RecordedCommentModel>> list) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
