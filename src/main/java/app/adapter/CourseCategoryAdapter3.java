package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/** Course category list; a tapped category goes to {@link #listener}. */
public class CourseCategoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the category list. */
    public interface CourseCategoryAdapterListener {
    }

    public final Context context;

    public final List<CourseCategoryItem> items;

    public final CourseCategoryAdapterListener listener;

    public CourseCategoryAdapter3(Context context, List<CourseCategoryItem> items, CourseCategoryAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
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
        return items.size();
    }
}
