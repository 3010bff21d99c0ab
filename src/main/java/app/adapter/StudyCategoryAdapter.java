package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

/** Study material categories; a tapped category is opened. */
public class StudyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Opens the tapped category. */
    public void openCategory(StudyMaterialUniqueCategoryData category) {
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
        return 0;
    }
}
