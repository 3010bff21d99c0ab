package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/**
 * Video player screen opened from the live-class lists, pop-ups, current affairs and
 * notifications (extras "title", "url", "is_notification"). ActionClickListener kind 5 shares
 * the video it plays.
 */
public class YoutubePlayerActivity extends BaseActivity {

    /** Whether the video is a YouTube video (shared by its watch URL) rather than a plain URL. */
    public boolean isYoutubeVideo;

    public String videoId;

    public String videoUrl;

    public String videoTitle;
}
