/*
 * Loads the audio list and shows it in a vertical RecyclerView. onCreate wires a UiCallback as the
 * pull-to-refresh listener and fires it once by hand for the first load. The result comes back
 * through the AudioCallback methods: onDataLoaded or showErrorMessage, and both stop the spinner.
 * A tapped audio is stored in the view model before StreamingActivity starts.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AudioAdapter;
import app.dispatch.UiCallback;
import app.listeners.BaseActivity;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.viewmodel.AudioViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import listeners.AudioCallback;

/**
 * Audio list screen, opened from the home tiles; its reload callback (UiCallback kind 1) asks
 * {@link #viewModel} for the audio list on behalf of {@link #listener}. A played audio goes to the
 * streaming screen as the selected record, as a doubt's audio does.
 */
public class AudioActivity extends BaseActivity implements AudioCallback {

    /**
     * Obtained through ViewModelProvider, so the same instance is kept across configuration
     * changes of this activity.
     */
    public AudioViewModel viewModel;

    public AudioCallback listener;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView audioRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        viewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        // Assigned before the first reload at the end of onCreate runs, so the listener the class
        // comment describes is already set.
        listener = this;
        audioRecycler = findViewById(R.id.list);
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.audio_refresh);
        UiCallback reload = new UiCallback(this, 1);
        refreshLayout.setOnRefreshListener(reload);
        // Calling onRefresh directly does not show the indicator, so the spinner is switched on
        // here by hand.
        refreshLayout.setRefreshing(true);
        // Starts the first load without waiting for the user to swipe.
        reload.onRefresh();
    }

    @Override
    public void onDataLoaded(List<AudioModel> audioList) {
        refreshLayout.setRefreshing(false);
        // A new adapter replaces the whole list on every load, so a refresh never appends to the
        // old rows.
        audioRecycler.setAdapter(new AudioAdapter(this, audioList));
        // An empty list shows the no-data text and hides nothing else: 0 items gives VISIBLE, 3
        // items gives GONE.
        findViewById(R.id.no_data_text).setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAudioSelected(AudioModel audio) {
        // The audio is wrapped with its id, title and decrypted link into the record shape used
        // for videos, and stored before the next screen is started.
        viewModel.setSelectedRecordVideo(new AllRecordModel(audio.getId(), audio.getTitle(), audio.getDecryptedDownloadLink()));
        startActivity(new Intent(this, StreamingActivity.class));
    }

    @Override
    public void showErrorMessage(String message) {
        // Without this the refresh spinner would keep turning after a failed load; the base class
        // then shows the message.
        refreshLayout.setRefreshing(false);
        super.showErrorMessage(message);
    }
}
