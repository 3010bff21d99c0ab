/*
 * Shows a growing list of study-pass entries as instructor cards, with null entries rendered as a
 * loading row. getItemViewType returns type 0 for a model and 1 for null, and onCreateViewHolder
 * inflates the layout that matches that type. Pages of models are appended through addItems, which
 * notifies only the inserted range. Binding fills a card with the entry's picture and name and
 * sets a click listener carrying the model and this adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.ui.binding.QualitySelectBinding;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.dream_classes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public final class StudyPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    /**
     * Raw list of StudyPassDataModel entries, where null is allowed as the loading placeholder; it
     * starts empty.
     */
    public final ArrayList items;

    public StudyPassAdapter(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        this.activity = mainActivity;
        this.items = new ArrayList();
    }

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matches the type value that getItemViewType returns for a non-null entry.
         */
        public static final int viewType = 0;
        public final QualitySelectBinding binding;

        /**
         * Each id is written to i before its lookup so the exception names the first missing view;
         * the image id comes from the Razorpay library's R class, and the root must be a CardView.
         */
        public InstructorViewHolder(View view) {
            super(view);
            TextView textView;
            CircleImageView circleImageView;
            LinearLayout linearLayout;
            TextView textView2;
            ImageView imageView;
            int i;
            i = R.id.features;
            if ((textView = (TextView) ViewFinder.find(view, R.id.features)) != null) {
                i = com.razorpay.R.id.image;
                if ((circleImageView = (CircleImageView) ViewFinder.find(view, i)) != null) {
                    i = R.id.main_layout;
                    if ((linearLayout = (LinearLayout) ViewFinder.find(view, i)) != null) {
                        i = R.id.name;
                        if ((textView2 = (TextView) ViewFinder.find(view, i)) != null) {
                            i = R.id.verified;
                            if ((imageView = (ImageView) ViewFinder.find(view, i)) != null) {
                                this.binding = new QualitySelectBinding((CardView) view, textView, circleImageView, linearLayout, textView2, imageView);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The loading row needs no view lookups and no binding.
         */
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    // A null entry stands for the loading row (view type 1).
    @Override
    public final int getItemViewType(int position) {
        return (this.items.get(position) == null) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows have nothing to bind, so the holder is left as inflated.
        if (getItemViewType(position) == 1) {
            return;
        }
        InstructorViewHolder instructorViewHolder = (InstructorViewHolder) viewHolder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNull(obj);
        StudyPassDataModel studyPassDataModel = (StudyPassDataModel) obj;
        QualitySelectBinding qualitySelectBinding = instructorViewHolder.binding;
        StudyPassAdapter studyPassAdapter = StudyPassAdapter.this;
        // The picture loads into the circular image view and the name into its text view, and the
        // features text is hidden with GONE so it takes no space in the card. The click listener
        // is set on every bind so a recycled card does not keep the previous entry's listener.
        ImageLoader.loadImage(((CardView) qualitySelectBinding.listView).getContext(), (CircleImageView) qualitySelectBinding.tabs, studyPassDataModel.getPicture());
        ((TextView) qualitySelectBinding.pager).setText(studyPassDataModel.getName());
        ((TextView) qualitySelectBinding.closeButton).setVisibility(View.GONE);
        ((CardView) qualitySelectBinding.listView).setOnClickListener(new ActionClickListener2(studyPassDataModel, studyPassAdapter, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            return new InstructorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_instructor, viewGroup, false));
        }
        return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false));
    }

    public final void addItems(List<StudyPassDataModel> list) {
        Intrinsics.checkNotNullParameter(list, "modelList");
        // The count is read before appending so it marks where the new range starts; with 10
        // entries and 5 added, positions 10 to 14 are reported as inserted.
        int itemCount = getItemCount();
        this.items.addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
