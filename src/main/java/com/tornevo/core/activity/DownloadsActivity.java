/*
 * The "tab" extra chooses between videos (0, the default) and PDFs (1). It decides which
 * preference list is used, which pending model is taken, and the download group id. A pending
 * model is cleared first; then, if its URL is not already in the chosen list, it is added to that
 * list and queued with its link and save path. The fragment for the tab is added only on a fresh
 * start.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tonyodev.fetch2.Request;
import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.dream_classes.R;

import app.home.NewDownloadFragment;
import app.listeners.BaseActivity;

/**
 * The downloads screen, opened from MainActivity, VideoDownloadActivity, WebViewPlayerActivity
 * and the other players (tab 0, videos) and PdfViewerActivity (tab 1, PDFs). It takes the latest
 * download the opening screen stored for its tab, saves it to the tab's download list and queues
 * it on Appx's download helper in the tab's group, then shows the downloads on that tab.
 */
public class DownloadsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        // Any value other than 1 counts as videos for the list and the model, but the group id
        // below uses the raw value. For example, tab 2 saves to the video list but queues with
        // group id 2.
        int tab = getIntent().getIntExtra("tab", 0);
        NewDownloadViewModel newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        String list = tab == 1 ? "PDF_DOWNLOAD_LIST" : "VIDEO_DOWNLOAD_LIST";
        NewDownloadModel model = tab == 1 ? newDownloadViewModel.getLatestPdfDownloadModel() : newDownloadViewModel.getLatestVideoDownloadModel();
        if (model != null) {
            // Taken once: opening the screen again does not download it again.
            if (tab == 1) {
                newDownloadViewModel.setLatestPdfDownloadModel(null);
            } else {
                newDownloadViewModel.setLatestVideoDownloadModel(null);
            }
            // Duplicates are found by URL within the chosen list only. A URL that is already
            // present is neither added again nor queued again.
            if (!newDownloadViewModel.isDownloadAlreadyPresentUsingURL(model.getDownloadLink(), list)) {
                newDownloadViewModel.addToDownloadList(model, list);
                Request request = new Request(model.getDownloadLink(), model.getSavedPath());
                // The group id equals the tab: 0 for videos and 1 for PDFs.
                request.setGroupId(tab);
                Appx.downloadHelper.enqueue(request);
            }
        }
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.downloads_container, NewDownloadFragment.newInstance(tab)).commit();
        }
    }
}
