package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;

/** Comment list of a doubt; a comment's audio is played through {@link #listener}. */
public class DoubtCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Plays the audio of a comment. */
    public interface DoubtCommentListener {
        void playRecording(AllRecordModel record);
    }

    public DoubtCommentListener listener;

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
        return 0;
    }
}
