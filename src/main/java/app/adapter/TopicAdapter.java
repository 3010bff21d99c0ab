/*
 * Shows the topics of one subject as cards, each with a logo and a name. The exam and subject ids
 * given at construction are the same for every row. A tap on a card starts the record screen with
 * those two ids plus the tapped topic's own id. Rows are created as TopicViewHolder, which finds
 * its card, logo and title once, and are then bound from the topics list by position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Topics of a free course subject; a tapped topic opens its records (FreeCourseRecordActivity). */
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

    /**
     * Held by reference; getItemCount and binding read it directly, so changes made by the caller
     * need a notify call before they show.
     */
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

    /** A topic row: its logo and name on a card. */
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
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new TopicViewHolder(LayoutInflater.from(activity).inflate(R.layout.alltopicrow, parent, false));
    }

    /** Shows the topic; a tap opens its records with the exam, subject and topic ids. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TopicViewHolder.
        TopicViewHolder topicHolder = (TopicViewHolder) holder;
        AllTopicYoutubeClassModel topic = topics.get(position);
        ImageLoader.load(activity, topicHolder.logo, topic.getTopic_logo());
        topicHolder.title.setText(topic.getTopic_name());
        // Set again on each bind with that bind's topic captured, so a recycled card opens the
        // topic now bound to it.
        topicHolder.card.setOnClickListener(v -> {
            Intent intent = new Intent(activity, FreeCourseRecordActivity.class);
            // The receiving screen gets the three ids under the keys examid, subjectid and
            // topicid.
            intent.putExtra("examid", examId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", topic.getTopicid());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }
}
