/*
 * An adapter whose getItemCount always returns 0, so RecyclerView never reaches its row methods.
 * onCreateViewHolder returns an anonymous holder around a blank View, not the inner
 * StudyMaterialViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoItemBinding;

/** Study material rows; a row's PDF button opens the material in the PDF viewer. */
public class StudyMaterialFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /** Row of one study material. */
    public class StudyMaterialViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder class is inner, not static, so each holder is tied to the adapter instance
         * that created it, and this field exposes that adapter.
         */
        public final StudyMaterialFragment fragment = StudyMaterialFragment.this;

        /**
         * The constructor does not set this field, so it stays null until it is assigned.
         */
        public VideoItemBinding binding;

        public StudyMaterialViewHolder(View itemView) {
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
