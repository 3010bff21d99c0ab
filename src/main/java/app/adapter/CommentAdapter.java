package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.RecordedCommentModel;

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
