package com.tornevo.core.activity;

import app.listeners.BaseActivity;
import app.ui.binding.ScreenBinding;

/**
 * YouTube player screen for a recorded class (extras "videoId", "title", "is_notification",
 * "chat_status"). Its binding's actionView is the YouTubePlayerView whose fullscreen button
 * ActionClickListener2 kind 5 and ClickHandler kind 24 toggle.
 */
public class YoutubePlayer2Activity extends BaseActivity {

    public ScreenBinding binding;
}
