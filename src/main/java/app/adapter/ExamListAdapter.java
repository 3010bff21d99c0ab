/*
 * Shows exams as card rows with a name, a lesson count and a logo, all read from the list for the
 * bound position. Each card tap is sent to an ItemClickListener along with this adapter, the row
 * index and the code 2.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflaterUtils;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.dream_classes.R;

import app.helpers.ImageLoader;
import app.listeners.ItemClickListener;

import java.util.ArrayList;

public final class ExamListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is kept by reference, not copied, so the caller's later changes show up only after
     * it notifies the adapter.
     */
    public ArrayList<YoutubeClassExamListModel> exams;

    public final class ExamViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView examName;
        public ImageView examLogo;
        public TextView lessonCount;

        public ExamViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from the layout, and that fails only
            // later, at bind time.
            this.examName = (TextView) itemView.findViewById(R.id.item_label);
            this.cardView = (CardView) itemView.findViewById(R.id.cardviewrow);
            this.examLogo = (ImageView) itemView.findViewById(R.id.exam_icon);
            this.lessonCount = (TextView) itemView.findViewById(R.id.item_label_video);
        }
    }

    public ExamListAdapter(Context context, ArrayList<YoutubeClassExamListModel> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.exams.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExamViewHolder examViewHolder = (ExamViewHolder) viewHolder;
        examViewHolder.examName.setText(this.exams.get(i).getExam_name());
        // For example, a total of "12" gives "12 lessons"; %s accepts any type and prints a null
        // as "null".
        examViewHolder.lessonCount.setText(String.format("%s lessons", this.exams.get(i).getTotalvideos()));
        ImageLoader.loadImage(this.context, examViewHolder.examLogo, this.exams.get(i).getExam_logo());
        // The listener receives the index as it was at bind time.
        examViewHolder.cardView.setOnClickListener(new ItemClickListener(this, i, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        return new ExamViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.item_custom_row_layout, parent, false));
    }
}
