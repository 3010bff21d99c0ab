package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;

import java.util.ArrayList;
import java.util.List;

/** Counselling session list of {@link CounsellingActivity}; the activity fills {@link #items}. */
public class CounsellingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CounsellingActivity activity;

    public final List<CounsellingDataModel> items = new ArrayList<>();

    public CounsellingAdapter(CounsellingActivity activity) {
        this.activity = activity;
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
