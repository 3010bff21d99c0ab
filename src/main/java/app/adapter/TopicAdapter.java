package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllTopicYoutubeClassModel;

import java.util.List;

/** Topics of a free course subject; the id of a tapped topic goes to {@link #listener}. */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the id of the tapped topic. */
    public interface TopicListener {
        void onItemSelected(String topicId);
    }

    /** A topic with an id. */
    public interface Topic {
        String getId();
    }

    /** A tapped topic. */
    public static class TopicItem {

        public final Topic model;

        public TopicItem(Topic model) {
            this.model = model;
        }
    }

    public final Activity activity;

    public final List<AllTopicYoutubeClassModel> topics;

    public final String examId;

    public final String subjectId;

    public TopicListener listener;

    public TopicAdapter(Activity activity, List<AllTopicYoutubeClassModel> topics, String examId, String subjectId) {
        this.activity = activity;
        this.topics = topics;
        this.examId = examId;
        this.subjectId = subjectId;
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
        return topics.size();
    }
}
