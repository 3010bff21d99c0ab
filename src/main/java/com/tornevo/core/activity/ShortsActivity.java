/*
 * Loads the shorts once in onCreate through ShortsViewModel, with this activity as the
 * ShortsListener. setShorts then fills the content list with a new ShortsAdapter and shows the
 * no-data text for an empty list. A tapped row calls playShort, which opens
 * SimpleExoPlayerActivity with the short's video URL wrapped in a SimpleExoPlayerBundle.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.BaseActivity;

import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.viewmodel.ShortsViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.ShortsListener;

/**
 * The shorts (home tile SHORTS): each short's image, date and language; a tapped short plays its
 * video in the plain player, as a quiz's solution video does.
 */
public class ShortsActivity extends BaseActivity implements ShortsListener {

    public ShortsViewModel viewModel;

    public RecyclerView shortsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        // The list comes from BaseActivity's setUpContentList on the activity_content_list layout.
        shortsList = setUpContentList();
        viewModel = new ViewModelProvider(this).get(ShortsViewModel.class);
        // Results arrive later through setShorts.
        viewModel.getShorts(0, this);
    }

    @Override
    public void setShorts(List<ShortsDataModel> shorts) {
        // A new adapter is built on each delivery, so old rows are never mixed in.
        shortsList.setAdapter(new ShortsAdapter(shorts));
        // An empty list still gets an adapter with no rows. The no-data text appears only when the
        // list is empty.
        findViewById(R.id.no_data_text).setVisibility(shorts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Plays the short's video. */
    public void playShort(ShortsDataModel item) {
        Intent intent = new Intent(this, SimpleExoPlayerActivity.class);
        // The bundle carries the short's URL with an empty second value.
        intent.putExtra("model", new SimpleExoPlayerBundle(item.getVideoUrl(), ""));
        startActivity(intent);
    }

    /** One row per short. */
    public final class ShortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Keeps the list it was given and reads it on every bind and count.
         */
        public final List<ShortsDataModel> shorts;

        public ShortsAdapter(List<ShortsDataModel> shorts) {
            this.shorts = shorts;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Each
            // bind finds its views by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.short_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShortsDataModel item = shorts.get(position);
            ((TextView) holder.itemView.findViewById(R.id.short_date)).setText(item.getAddedOn());
            ((TextView) holder.itemView.findViewById(R.id.short_language)).setText(item.getLanguage());
            ImageLoader.load(ShortsActivity.this, (ImageView) holder.itemView.findViewById(R.id.short_image), item.getImageUrl());
            // The listener is set again on every bind, so a recycled row always plays the short it
            // currently shows.
            holder.itemView.setOnClickListener(v -> playShort(item));
        }

        @Override
        public int getItemCount() {
            // Follows the list passed in, so a change to that list shows only after the adapter is
            // notified.
            return shorts.size();
        }
    }
}
