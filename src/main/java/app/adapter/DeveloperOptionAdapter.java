/*
 * Lists developer-option entries built from two parallel lists, one row per position, each showing
 * a numbered title and its count.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

import com.tornevo.dream_classes.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.List;
import android.view.LayoutInflater;

public final class DeveloperOptionAdapter extends RecyclerView.Adapter {
    /**
     * numbers and titles are matched by index, and getItemCount uses numbers, so titles needs at
     * least as many entries or binding throws IndexOutOfBoundsException.
     */
    public final List<Integer> numbers;
    public final List<String> titles;

    public DeveloperOptionAdapter(List<Integer> numbers,List<String> titles){
        this.numbers = numbers;
        this.titles = titles;

    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.developer_option_layout, parent, false);
        return new DeveloperOptionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Display numbering is one-based: position 0 with title "Cache" and number 3 gives "1.
        // Cache - 3". intValue unboxes the entry, so a null number throws NullPointerException.
        DeveloperOptionViewHolder developerOptionViewHolder = (DeveloperOptionViewHolder)holder;
        ((TextView) developerOptionViewHolder.binding.title).setText( ( (position+1) + ". " + this.titles.get(position) + " - " + this.numbers.get(position).intValue() ));
    }

    @Override
    public final int getItemCount() {
        return numbers.size();
    }

    public final class DeveloperOptionViewHolder extends RecyclerView.ViewHolder {
        public final FooterBinding binding;
        public DeveloperOptionViewHolder(View view) {
            super(view);
            // A missing title view stops holder creation with an exception naming the id.
            // Otherwise the root, which must be a CardView, and the title go into a FooterBinding
            // with 1 passed as its last argument.
            int viewId = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (title == null) {
                String str = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(str));
            }
            FooterBinding developerOptionLayoutBinding = new FooterBinding((CardView) view, title, 1);
            this.binding = developerOptionLayoutBinding;
        }
    }
}
