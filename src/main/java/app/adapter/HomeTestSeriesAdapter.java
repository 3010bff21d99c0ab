/*
 * Shows test series as horizontal cards on the home screen. onCreateViewHolder inflates the card,
 * looks up its thumbnail, title and view button and wraps them in a CardRowHolder, failing at once
 * if any is missing. onBindViewHolder loads the logo, sets the title and attaches two click
 * listeners, each given this adapter and the model.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.ui.binding.CardRowHolder;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

import java.util.List;

public final class HomeTestSeriesAdapter extends RecyclerView.Adapter {
    public final List<TestSeriesModel> models;
    public final MainActivity activity;
    public final TestSeriesListener listener;

    public HomeTestSeriesAdapter(List<TestSeriesModel> models, MainActivity activity, TestSeriesListener listener) {
        this.models = models;
        this.activity = activity;
        this.listener = listener;
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_test_series_item, parent, false);
        // id records the lookup in progress so the exception below names the first view that came
        // back null.
        int id = R.id.thumbnail;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
        if (imageView != null) {
            id = com.razorpay.R.id.title;
            TextView textView = (TextView)ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
            if (textView != null) {
                id = R.id.viewButton;
                Button button = (Button) ViewFinder.findChildViewById(view, R.id.viewButton);
                if (button != null) {
                    // The card serves as both the root and the clickable card in the binding, so
                    // the layout's root must be a CardView.
                    CardView cardView2 = (CardView) view;
                    CardRowHolder horizontalHomeTestSeriesItemBinding = new CardRowHolder(cardView2, cardView2, imageView, textView, button);
                    return new TestSeriesViewHolder(horizontalHomeTestSeriesItemBinding);
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSeriesViewHolder testSeriesViewHolder = (TestSeriesViewHolder)holder;
        // The card click goes to ClickHandler2 with kind 23 and the button click to
        // ActionClickListener3 with kind 17, so the card and the button can act differently.
        TestSeriesModel testSeriesModel = this.models.get(position);
        ImageLoader.loadImage(this.activity, testSeriesViewHolder.binding.image, testSeriesModel.getLogo());
        testSeriesViewHolder.binding.title.setText(testSeriesModel.getTitle());
        // Selecting the title lets it scroll as a marquee if the layout sets marquee ellipsizing;
        // a TextView's marquee runs only while it is selected.
        testSeriesViewHolder.binding.title.setSelected(true);

        (testSeriesViewHolder.binding.cardView2).setOnClickListener(new ClickHandler2(this, testSeriesModel, 23));
        (testSeriesViewHolder.binding.button).setOnClickListener(new ActionClickListener3(this, testSeriesModel, 17));
    }

    @Override
    public final int getItemCount() {
         return this.models.size();
    }
    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public CardRowHolder binding;
        public TestSeriesViewHolder(CardRowHolder binding) {
            // The card from the binding becomes the holder's item view.
            super(binding.cardView);
            this.binding = binding ;
        }
    }
    public interface TestSeriesListener {

    }
}
