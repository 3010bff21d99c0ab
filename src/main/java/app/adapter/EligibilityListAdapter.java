/*
 * Binds eligibility results to rows that show each item's title and the name of the eligibility it
 * matched. The list passed in is kept, not copied, and rows are inflated from the stored context.
 * Nothing here reacts to taps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * Courses and test series the user is eligible for (EligibilityCalculatorViewModel): each row
 * shows the title and the eligibility it matched.
 */
public class EligibilityListAdapter extends RecyclerView.Adapter<EligibilityListAdapter.ViewHolder> {

    /**
     * The context used for inflating rows, in place of the parent's own context.
     */
    private final Context context;
    /**
     * The caller's list; changes made to it need an adapter notify to appear.
     */
    private final List<EligibilityListModel> items;

    public EligibilityListAdapter(Context context, List<EligibilityListModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false and uses the stored context's theme.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.eligibility_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EligibilityListModel item = items.get(position);
        // Both texts are set on every bind, so recycled rows never show stale values.
        holder.title.setText(item.getTitle());
        holder.eligibilityName.setText(item.getEligibilityName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the two text views found once when the holder is made.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView eligibilityName;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.eligibilityTitle);
            eligibilityName = view.findViewById(R.id.eligibilityName);
        }
    }
}
