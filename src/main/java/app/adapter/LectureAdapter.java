/*
 * Shows ExamSpecialModel titles as padded TextView rows and asks for more data through a scroll
 * listener attached in the constructor. When the last visible position equals the last index,
 * isLoading is set before dispatchListener runs. Further scroll events then do nothing until the
 * caller appends to items and clears isLoading.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of special lectures; when the list is scrolled to its last item and no page is
 * loading, {@link #dispatchListener} is asked for the next page.
 */
public class LectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ExamSpecialModel> items = new ArrayList<>();

    /** Loads the next page. */
    public Runnable dispatchListener;

    public LectureItemListener lectureListener;

    /** Set while a page is loading. */
    public boolean isLoading;

    public LectureAdapter(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                // Any of three conditions stops the check: a layout manager that is not linear, a
                // load in flight, or no listener. With an empty list, items.size() - 1 is -1,
                // which findLastVisibleItemPosition also returns when nothing is shown, so an
                // empty list can trigger a load.
                if (!(manager instanceof LinearLayoutManager) || isLoading || dispatchListener == null) {
                    return;
                }
                if (((LinearLayoutManager) manager).findLastVisibleItemPosition() == items.size() - 1) {
                    isLoading = true;
                    dispatchListener.run();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row shows the lecture's title; tapping it goes to lectureListener.
        android.widget.TextView row = new android.widget.TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamSpecialModel lecture = items.get(position);
        ((android.widget.TextView) holder.itemView).setText(lecture.getTitle());
        // The listener is read at tap time, so a listener set after binding still receives the
        // tap.
        holder.itemView.setOnClickListener(v -> {
            if (lectureListener != null) {
                lectureListener.onItemClick(lecture);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
