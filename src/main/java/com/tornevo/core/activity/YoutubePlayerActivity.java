/*
 * Plays a video in the YouTube player fragment declared in the layout. onCreate takes the link
 * from "videoId" when that extra exists and from "url" otherwise, extracts a YouTube id from it,
 * and sets isYoutubeVideo from whether one was found. The initialize callback then loads that id,
 * or nothing when none was found. The player handed to the callback is kept in youTubePlayer.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.tornevo.dream_classes.R;

import app.config.AppConstants;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;

/**
 * Video player screen opened from the live-class lists, pop-ups, current affairs and
 * notifications (extras "title", and the video as "videoId" or "url", "is_notification").
 * ActionClickListener kind 5 shares the video it plays.
 */
public class YoutubePlayerActivity extends BaseActivity {

    /** Whether the video is a YouTube video (shared by its watch URL) rather than a plain URL. */
    public boolean isYoutubeVideo;

    public String videoId;

    public String videoUrl;

    public String videoTitle;

    public YouTubePlayerSupportFragmentX playerFragment;

    public YouTubePlayer youTubePlayer;

    /** Plays the given video id, or the id of the given YouTube link, in the YouTube player. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        videoTitle = getIntent().getStringExtra("title");
        // Presence decides, not content: a "videoId" extra that is present but null or empty still
        // wins over "url".
        videoUrl = getIntent().hasExtra("videoId") ? getIntent().getStringExtra("videoId") : getIntent().getStringExtra("url");
        videoId = AppHelper.extractYoutubeId(videoUrl);
        // When no id can be extracted, the player is still initialised but gets no video, and
        // videoUrl keeps the raw link.
        isYoutubeVideo = !AppHelper.isNullOrEmpty(videoId);
        ((TextView) findViewById(R.id.title_tv)).setText(videoTitle);
        playerFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
        playerFragment.initialize(AppConstants.YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
                // Set only on success, so youTubePlayer stays null if initialisation fails.
                youTubePlayer = player;
                if (isYoutubeVideo) {
                    player.loadVideo(videoId);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                result.getErrorDialog(YoutubePlayerActivity.this, 10);
            }
        });
    }
}
