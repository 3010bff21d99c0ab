/*
 * A RecyclerView adapter that shows a list of AllTopicModel topics, each as a card inflated from
 * alltopicrow with the topic's logo and name. The constructor takes the context used for inflation
 * and image loading, the topic list and the listener. Binding reads the topic at the row's
 * position and sets the card's click to hand that same topic object to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.model.AllTopicModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Topic list of a bought course; a tapped topic goes to {@link #listener}. */
public class PaidTopicFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the topics. */
    public interface TopicListener {
        void onTopicSelected(AllTopicModel topic);
    }

    public TopicListener listener;

    public Context context;

    public List<AllTopicModel> topics;

    public PaidTopicFragment(Context context, List<AllTopicModel> topics, TopicListener listener) {
        this.context = context;
        // The caller's list is held by reference, so later changes to it appear once the adapter
        // is notified.
        this.topics = topics;
        this.listener = listener;
    }

    /** A topic row: its logo and name on a card, as ConceptAdapter's rows. */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView logo;
        public final TextView title;

        public TopicViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.topicrowcard);
            title = view.findViewById(R.id.textviewtopic);
            logo = view.findViewById(R.id.logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context and attachToRoot false, because RecyclerView adds the
        // row to the parent itself.
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates TopicViewHolder.
        TopicViewHolder topicHolder = (TopicViewHolder) holder;
        AllTopicModel topic = topics.get(position);
        ImageLoader.load(context, topicHolder.logo, topic.getTopic_logo());
        topicHolder.title.setText(topic.getTopic_name());
        // The lambda captures this position's topic, and each bind replaces the listener of a
        // recycled card, so a tap never reports the topic that card showed before.
        topicHolder.card.setOnClickListener(v -> listener.onTopicSelected(topic));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }
}
