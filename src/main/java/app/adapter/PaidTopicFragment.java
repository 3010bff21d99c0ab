package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Topic list of a bought course; a tapped topic goes to {@link #listener}. */
public class PaidTopicFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the topics. */
    public interface TopicListener {
    }

    public TopicListener listener;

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
