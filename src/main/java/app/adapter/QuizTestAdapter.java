package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.TestSeriesCallback;

/** Quiz test series list; a tapped series is opened by the screen in {@link #activity}. */
public class QuizTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the list. */
    public TestSeriesCallback activity;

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
