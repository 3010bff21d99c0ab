/*
 * A blog list adapter whose only contract with its host is BlogListener. The host assigns listener
 * to receive a tapped NewBlogsDataModel through onBlogClicked.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.NewBlogsDataModel;

/** Blog list adapter; a tapped blog goes to {@link #listener}. */
public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the blog the user tapped. */
    public interface BlogListener {
        void onBlogClicked(NewBlogsDataModel blog);
    }

    /**
     * Public and non-final, so the host can set or replace it after construction. It starts as
     * null.
     */
    public BlogListener listener;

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
