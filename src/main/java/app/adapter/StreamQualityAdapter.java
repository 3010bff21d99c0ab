/*
 * Lists the streams of one live video as buttons labelled with each stream's quality. A tap builds
 * an ItemClickListener of kind 3 from this adapter and the row position. The adapter holds the
 * video in selected and the StreamQualityListener in listener, which is what onQualitySelected
 * takes along with the stream. The stream list is the caller's, held by reference and never
 * changed here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;

import app.listeners.ItemClickListener;

import java.util.List;

/** Stream links of a live video; the chosen one goes to {@link #listener}. */
public class StreamQualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the chosen stream of the video. */
    public interface StreamQualityListener {
        void onQualitySelected(LiveStreamModel stream, LiveVideoModel video);
    }

    public final List<LiveStreamModel> items;

    /** The video whose streams are listed. */
    public final LiveVideoModel selected;

    public final StreamQualityListener listener;

    public StreamQualityAdapter(List<LiveStreamModel> items, LiveVideoModel selected, StreamQualityListener listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is the whole row view, and onBindViewHolder casts it to Button, so
        // single_quality_button must have a Button at its root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_quality_button, parent, false)) {
        };
    }

    /** One button per stream quality; a tap picks it (ItemClickListener kind 3). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Button button = (Button) holder.itemView;
        button.setText(items.get(position).getQuality());
        // The captured position indexes items when the tap is handled, and it is not updated until
        // the row is bound again.
        button.setOnClickListener(new ItemClickListener(this, position, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
