/*
 * Builds its layout into a ScreenBinding by hand, shows the title extra and cues the video in the
 * android-youtube-player view. The video id is fixed in onCreate before initialize is called, and
 * the listener's onReady reads it once the player is ready, so the player only ever cues that id.
 * Only the container, title and player view are bound; the other binding slots are null.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;
import app.helpers.PlayerConstants;
import app.listeners.BaseActivity;
import app.ui.binding.ScreenBinding;
import app.ui.binding.ToolbarBinding;

/**
 * YouTube player screen for a recorded class (extras "videoId", "title", "is_notification",
 * "chat_status"). Its binding's actionView is the YouTubePlayerView whose fullscreen button
 * ActionClickListener2 kind 5 and ClickHandler kind 24 toggle.
 */
public class YoutubePlayer2Activity extends BaseActivity {

    public ScreenBinding binding;

    /** The id of the video played: the "videoId" extra, or the id of the YouTube link it holds. */
    public String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_youtube_player2, null, false);
        // The null slots stand for views this layout lacks, so code reaching them through the
        // binding gets null.
        binding = new ScreenBinding((LinearLayout) root, (ImageView) null, (ImageView) null, (RelativeLayout) null,
                (TextView) root.findViewById(R.id.title_tv), (ToolbarBinding) null, (YouTubePlayerView) root.findViewById(R.id.youtube_player_view));
        setContentView(binding.containerView);
        ((TextView) binding.titleView).setText(getIntent().getStringExtra("title"));
        videoId = AppHelper.extractYoutubeId(getIntent().getStringExtra("videoId"));
        ((YouTubePlayerView) binding.actionView).initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // cueVideo loads the video at 0 seconds without starting playback, so playback
                // waits for the user.
                youTubePlayer.cueVideo(videoId, 0f);
            }
        }, PlayerConstants.PLAYER_OPTIONS);
    }
}
