/*
 * Plays a single video from the SimpleExoPlayerBundle passed in the "model" extra. onCreate
 * finishes at once when the bundle is missing or its url is blank. Otherwise it builds an
 * ExoPlayer, attaches it to the view and starts playback. onDestroy releases the player when one
 * was created.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listeners.BaseActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.dream_classes.R;

/**
 * Video player screen of a quiz solution video, opened from the quiz solution list with a
 * {@link com.tornevo.core.model.SimpleExoPlayerBundle} in the "model" extra: it plays the bundle's
 * url and shows its title when it has one.
 */
public class SimpleExoPlayerActivity extends BaseActivity {

    public SimpleExoPlayerBundle model;

    public PlayerView playerView;

    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_exo_player);
        // getSerializableExtra gives null when the extra is absent; the check below turns that
        // into an early finish.
        model = (SimpleExoPlayerBundle) getIntent().getSerializableExtra("model");
        playerView = findViewById(R.id.player_view);
        TextView title = findViewById(R.id.player_title);
        // Finishing before the player is built leaves player null, so onDestroy has nothing to
        // release.
        if (model == null || model.getUrl().trim().isEmpty()) {
            finish();
            return;
        }
        title.setText(model.getTitle());
        // An empty title hides the label rather than leaving a blank line above the video.
        title.setVisibility(model.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(model.getUrl())));
        // Play-when-ready is set before prepare, so playback begins by itself as soon as enough is
        // buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early-finish path; clearing the field afterwards stops a
        // second release.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
