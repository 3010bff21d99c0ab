package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;

import java.util.ArrayList;
import java.util.List;

/** Question navigator of a test; a tapped question is opened in {@link #activity}. */
public class QuestionNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A question of the navigator. */
    public interface Item {
        String getSectionId();

        String getQuestionId();
    }

    public TestActivity activity;

    public final List<Item> items = new ArrayList<>();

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
        return items.size();
    }
}
