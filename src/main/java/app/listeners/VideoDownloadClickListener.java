/*
 * Two actions for a recorded video screen. Type 0 logs the record's quiz title ID and the user ID,
 * then asks the video quiz view model for the quiz with that title ID. Any other value opens the
 * full comments screen for this video. Both read recordModel, so it must be set before either
 * button is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

import java.util.Objects;
import timber.log.Timber;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final int actionType;
    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity videoDownloadActivity, int i) {
        this.actionType = i;
        this.activity = videoDownloadActivity;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        VideoDownloadActivity videoDownloadActivity = this.activity;
        switch (i) {
            case 0:
                int i6 = VideoDownloadActivity.DEFAULT_VALUE;
                Objects.requireNonNull(videoDownloadActivity);
                Timber.d("onCreate: \n" + videoDownloadActivity.recordModel.getQuizTitleId() + "\n" + videoDownloadActivity.loginManager.getUserId());
                videoDownloadActivity.videoQuizViewModel.fetchQuizByTitleId(videoDownloadActivity, videoDownloadActivity.recordModel.getQuizTitleId());
                return;
            default:
                int i7 = VideoDownloadActivity.DEFAULT_VALUE;
                Objects.requireNonNull(videoDownloadActivity);
                Intent intent = new Intent(videoDownloadActivity, AllCommentsActivity.class);
                intent.putExtra("title", videoDownloadActivity.recordModel.getTitle());
                intent.putExtra("key", videoDownloadActivity.videoId);
                videoDownloadActivity.startActivity(intent);
                return;
        }
    }
}
