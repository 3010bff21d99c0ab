/*
 * Gathers channel videos across pages: each page passed to showNextVideos is appended to videos in
 * the order it arrives, and a page without a video list adds nothing.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.tornevo.core.model.YoutubeDataApiModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseActivity;

/**
 * Videos of the app's YouTube channel; YoutubeChannelViewModel hands it each further page.
 */
public class YoutubeChannelActivity extends BaseActivity {

    /** The videos of the pages received so far, in order. */
    public final List<YoutubeChannelVideoItemModel> videos = new ArrayList<>();

    /** Appends the videos of a further page. */
    public void showNextVideos(YoutubeDataApiModel page) {
        if (page.getYoutubeChannelVideoItemModels() != null) {
            videos.addAll(page.getYoutubeChannelVideoItemModels());
        }
    }
}
