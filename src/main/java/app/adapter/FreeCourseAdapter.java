/*
 * Binds the subjects of one exam to rows that show each subject's logo and name. A tap on a row's
 * main layout goes through DispatchClickListener kind 19 with this adapter and the subject.
 * Because the adapter's context and examId are public, that handler can read them when it opens
 * the subject's topics.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.helpers.ImageLoader;
import app.listeners.DispatchClickListener;

/** Subject list of a free course; a tapped subject opens its topics. */
public class FreeCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and load logos; it is public so the click handler can reach it.
     */
    public Context context;

    /** The exam whose subjects are shown. */
    public String examId;

    /**
     * The caller's list, kept without copying.
     */
    public final List<YoutubeClassStudyModel> subjects;

    /**
     * Stores the arguments as given, without checking them.
     */
    public FreeCourseAdapter(Context context, String examId, List<YoutubeClassStudyModel> subjects) {
        this.context = context;
        this.examId = examId;
        this.subjects = subjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the subject row from the stored context, with attachToRoot false.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_view_subject_element, parent, false)) {
        };
    }

    /** Shows the subject's logo and name; a tap opens its topics (DispatchClickListener kind 19). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are looked up on every bind, because the anonymous holder caches none.
        YoutubeClassStudyModel subject = subjects.get(position);
        // Loads the subject's logo into imageView3 through ImageLoader.
        ImageLoader.load(context, (ImageView) holder.itemView.findViewById(R.id.imageView3), subject.getSubject_logo());
        ((TextView) holder.itemView.findViewById(R.id.textView2)).setText(subject.getSubject_name());
        // Only the mainlayout view takes the tap, not the whole row; a new listener per bind keeps
        // recycled rows tied to their current subject.
        holder.itemView.findViewById(R.id.mainlayout).setOnClickListener(new DispatchClickListener(this, subject, 19));
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list.
        return subjects.size();
    }
}
