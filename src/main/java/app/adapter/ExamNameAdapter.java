/*
 * Shows exam names as tag cards. The names are held by an AsyncListDiffer, which compares new
 * lists with StringDiffCallback and notifies this adapter. Count and bind both read the differ's
 * current list, so the shown rows follow the last list it applied.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.dream_classes.R;

import viewbinding.ExamNameBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import app.util.ViewFinder;
import android.view.LayoutInflater;

public final class ExamNameAdapter extends RecyclerView.Adapter {
    /**
     * Field initializers run in declaration order. The lazy must come before the differ, which
     * reads it during its own initialization.
     */
    public final Lazy diffCallbackLazy = LazyKt.lazy(DiffCallbackFactory.INSTANCE);
    public final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, (StringDiffCallback) this.diffCallbackLazy.getValue());

    public final class ExamNameViewHolder extends RecyclerView.ViewHolder {
        public final ExamNameBinding binding;

        public ExamNameViewHolder(View view) {
            super(view);
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tag);
            if (textView == null) {
                String resourceName = view.getResources().getResourceName(R.id.tag);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root is cast to CardView, so the item layout's top element must be one.
            this.binding = new ExamNameBinding((CardView) view, textView, 2);
        }
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    /**
     * Names are trimmed of surrounding whitespace when shown. For example, "  SSC CGL " is
     * displayed as "SSC CGL", while the stored string keeps its spaces.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        ((TextView) ((ExamNameViewHolder) viewHolder).binding.content).setText(StringsKt.trim((String) this.differ.getCurrentList().get(i10)).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        return new ExamNameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_course_exam_name_item_layout, viewGroup, false));
    }
}
