/*
 * A RecyclerView adapter that keeps the context, host activity, article type and article list in
 * public fields. Its ViewHolder exposes the enclosing adapter, so a row's listener can reach those
 * fields.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Used by ClickHandler. */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public android.content.Context context;

    public android.app.Activity activity;

    /** "Daily" or "Monthly": picks the heading of a shared article. */
    public String articleType;

    /** The articles listed. */
    public java.util.List<com.tornevo.core.model.CaModel> articles;

    /** Row of one article; its share button shares the article at the row's position. */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captures the outer instance when the holder is built, so each holder stays tied to the
         * adapter that created it.
         */
        public final ArticleAdapter adapter = ArticleAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
        }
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
