/*
 * A BaseFragment that keeps its list adapter in a public field. The nested ItemAdapter always
 * reports zero items, creates plain View rows from the parent's context and exposes
 * onItemSelected, which takes a TestSeriesSubjectDataModel.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseFragment;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

/** Subjects of a test series to buy; a tapped subject is selected in {@link #adapter}. */
public class PurchaseFragment extends BaseFragment {

    public ItemAdapter adapter;

    /** Subject list of the screen. */
    public static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /** Selects the tapped subject. */
        public void onItemSelected(TestSeriesSubjectDataModel item) {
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
}
