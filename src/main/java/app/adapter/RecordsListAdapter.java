/*
 * Always reports zero rows, and any row it creates is a plain View from the parent's context. It
 * also exposes startStreaming, which takes a record, a main and a second link, and a flag for
 * switching quality.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;

/** Record list whose options sheet can stream a record. */
public class RecordsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Streams the record from the given links. */
    public void startStreaming(AllRecordModel record, String link, String secondLink, boolean switchQuality) {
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
