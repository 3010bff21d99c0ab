/*
 * Binds doubts to rows that show the doubt text, the teacher, the date, an answered or pending
 * status and an optional image. Each row can also show a play button for the doubt's audio and a
 * delete button, and the delete button appears only when the logged-in user wrote the doubt. Play
 * calls the listener directly with a record built from the doubt. Comments and delete go through
 * ActionClickListener3 and ClickHandler2, which get this adapter and the doubt. The lists are kept
 * as passed in, so the host changes them and then notifies the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;

/**
 * Doubt list of CustomDoubtsFragment: each row shows the doubt, its image, teacher, date and status;
 * Comments (ActionClickListener3 kind 6), Delete on the user's own doubts (ClickHandler2 kind 10)
 * and the doubt's audio go to {@link #listener}.
 */
public class DoubtAdapter extends RecyclerView.Adapter<DoubtAdapter.DoubtViewHolder> {

    /** Receives the row actions. */
    public interface DoubtActionListener {
        void deleteDoubt(String doubtId);

        void openDoubtComments(DoubtListDataModel doubt);

        void playRecord(AllRecordModel record);
    }

    /**
     * The caller's list itself, not a copy.
     */
    public final List<DoubtListDataModel> items;

    /**
     * Receives play, comment and delete actions from the rows.
     */
    public final DoubtActionListener listener;

    public final List<DoubtExamDataModel> exams;

    /**
     * Stores all three arguments as given, without copying or checking them.
     */
    public DoubtAdapter(List<DoubtListDataModel> items, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        this.items = items;
        this.listener = listener;
        this.exams = exams;
    }

    @Override
    public DoubtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates doubt_item with attachToRoot false; the holder then looks up the row's views
        // once.
        return new DoubtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doubt_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DoubtViewHolder holder, int position) {
        DoubtListDataModel model = items.get(position);
        holder.doubt.setText(model.getDoubt());
        holder.teacherName.setText(model.getTeacherName());
        holder.date.setText(model.getDatetime());
        // Only status "1" reads as answered; "0", null or any other value shows pending.
        holder.status.setText("1".equals(model.getStatus()) ? R.string.doubt_doubt_answered : R.string.doubt_doubt_pending);
        // Both branches set visibility, so a recycled row never keeps an image from another doubt.
        if (AppHelper.isNullOrEmpty(model.getImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(model.getImage()).into(holder.image);
        }
        // The play button is shown only when the doubt has audio.
        holder.play.setVisibility(AppHelper.isNullOrEmpty(model.getAudio()) ? View.GONE : View.VISIBLE);
        // Wraps the doubt's id, text and audio in a record so that the listener's player can play
        // it.
        holder.play.setOnClickListener(v -> listener.playRecord(new AllRecordModel(model.getId(), model.getDoubt(), model.getAudio())));
        // Kind 6 selects the comments action, and the listener gets this adapter and the doubt.
        holder.comments.setOnClickListener(new ActionClickListener3(this, model, 6));
        // Reads the logged-in user id on every bind through a new LoginManager.
        String userId = new LoginManager(holder.itemView.getContext()).getUserId();
        // For example, the current user "12" sees Delete on a doubt whose userId is "12" and does
        // not see it on one whose userId is "7".
        holder.delete.setVisibility(userId.equals(model.getUserId()) ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, and a hidden button receives no
        // taps.
        holder.delete.setOnClickListener(new ClickHandler2(this, model, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once per holder, so binds do not search the layout again.
     */
    public static class DoubtViewHolder extends RecyclerView.ViewHolder {
        public final TextView doubt;
        public final ImageView image;
        public final TextView teacherName;
        public final TextView date;
        public final TextView status;
        public final Button play;
        public final Button comments;
        public final Button delete;

        public DoubtViewHolder(View view) {
            super(view);
            doubt = view.findViewById(R.id.doubt);
            image = view.findViewById(R.id.image);
            teacherName = view.findViewById(R.id.teacher_name);
            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            play = view.findViewById(R.id.play);
            comments = view.findViewById(R.id.comments);
            delete = view.findViewById(R.id.delete);
        }
    }
}
