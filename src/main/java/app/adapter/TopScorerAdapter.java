/*
 * Shows a ranked list of top scorers with rank, name, marks and a round photo. Whether photos are
 * visible comes from the app config and is checked on every bind. A photo is loaded either way:
 * the scorer's own, or a fixed default icon when there is none. The view holder checks its four
 * child views by id and throws naming the first one missing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;

import binding.TopScorerItemBinding;

import com.tornevo.core.model.TopScorerItem;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewFinder;

public final class TopScorerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TopScorerItem> scores;

    public TopScorerAdapter(Context context, List<TopScorerItem> list) {
        this.context = context;
        this.scores = list;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the scores arrive.
        List<TopScorerItem> list = this.scores;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopScorerViewHolder topScorerViewHolder = (TopScorerViewHolder) holder;
        TopScorerItem scorerItem = this.scores.get(position);
        ((TextView) topScorerViewHolder.binding.rankView).setText(String.valueOf(scorerItem.getRank()));
        ((TextView) topScorerViewHolder.binding.nameView).setText(scorerItem.getName());
        ((TextView) topScorerViewHolder.binding.scoreView).setText(scorerItem.getMarks());

        // Photos show only when a config exists and its test section's PHOTO_IN_TOP_SCORERS is
        // exactly "1"; "0", "true" or a missing config all hide them.
        boolean showPhotos = ViewFinder.hasConfig() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getTest().getPHOTO_IN_TOP_SCORERS()) : false;
        CircleImageView circleImageView = (CircleImageView) topScorerViewHolder.binding.photoView;
        circleImageView.setVisibility(showPhotos ? View.VISIBLE : View.GONE);

        // A null or empty photo falls back to the fixed default icon. Glide is tied to the row's
        // own context and loads even when the view is hidden.
        if (AppHelper.isNullOrEmpty(scorerItem.getPhoto())) {
            Glide.with(topScorerViewHolder.binding.getRoot().getContext())
                    .load("https://cdn-icons-png.flaticon.com/128/847/847969.png").into((CircleImageView) topScorerViewHolder.binding.photoView);
        } else {
            Glide.with(topScorerViewHolder.binding.getRoot().getContext())
                    .load(scorerItem.getPhoto()).into((CircleImageView) topScorerViewHolder.binding.photoView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.top_scorer_list_item, group, false);
        return new TopScorerViewHolder(view);
    }

    public static final class TopScorerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned only in the constructor, which throws before assigning if a view is missing.
         */
        public TopScorerItemBinding binding;

        public TopScorerViewHolder(View view) {
            super(view);
            // Look up each required child; the last id tried names the missing view.
            int id = R.id.name;
            TextView nameView = (TextView) ViewFinder.findChildViewById(view, R.id.name);
            if (nameView != null) {
                id = R.id.photo;
                CircleImageView photoView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.photo);
                if (photoView != null) {
                    id = R.id.s_no;
                    TextView rankView = (TextView) ViewFinder.findChildViewById(view, R.id.s_no);
                    if (rankView != null) {
                        id = R.id.score;
                        TextView scoreView = (TextView) ViewFinder.findChildViewById(view, R.id.score);
                        if (scoreView != null) {
                            // The root is cast to LinearLayout, so the inflated layout's root must
                            // be one.
                            this.binding = new TopScorerItemBinding((LinearLayout) view, nameView, photoView, rankView, scoreView);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
