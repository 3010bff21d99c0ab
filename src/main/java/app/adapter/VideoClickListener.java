/*
 * Handles a tap on a recorded video. If a purchase is required, it only shows a message. Otherwise
 * it records the video as the owner's selection and blocks playback while screen capture is
 * active. It then hands the video to the first playback path whose data is present: DRM qualities,
 * an embedded page, a media ID, plain qualities, Vimeo, a popup, or direct links.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelper;
import app.ui.binding.AttemptItemBinding;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.dream_classes.R;

import callbacks.VideoWatchListener;
import kotlin.text.StringsKt;
import app.logging.Logger;

import java.util.List;
import java.util.Objects;

public final class VideoClickListener implements View.OnClickListener {
    public final boolean purchaseRequired;
    public final VideoPlayerFragment owner;
    public final AttemptItemBinding binding;
    public final AllRecordModel video;

    public VideoClickListener(boolean z4, VideoPlayerFragment videoPlayerFragment, AttemptItemBinding attemptItemBinding, AllRecordModel allRecordModel) {
        this.purchaseRequired = z4;
        this.owner = videoPlayerFragment;
        this.binding = attemptItemBinding;
        this.video = allRecordModel;
    }

    @Override
    public final void onClick(View view) {
        // When a purchase is required, none of the playback paths run and the selection is left
        // unchanged.
        if (!this.purchaseRequired) {
            Context context = this.binding.root.getContext();
            // The selection is stored before the screen-capture check, so it changes even when
            // playback is then refused.
            this.owner.selectedVideo = this.video;
            if (this.owner.listener.isScreenCaptureActive()) {
                Toast.makeText(context, AppHelper.getString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                return;
            }
            // Playback source is chosen from what the record provides, in this order
            List<QualityModel> qualities = this.video.getDownload_links();
            // The DRM path needs recording type "3" and at least one quality. For example, type
            // "3" with an empty quality list falls through to the embed URL check.
            if (!AppHelper.isNullOrEmpty(this.video.getRecordingType()) && Objects.equals(this.video.getRecordingType(), "3")
                    && !AppHelper.isListEmpty(qualities)) {
                Logger.log("Playing DRM");
                this.owner.showQualities(qualities, this.video);
            } else if (!AppHelper.isNullOrEmpty(this.video.getEmbedUrl())) {
                Logger.log("Playing Webview");
                VideoWatchListener watchListener = this.owner.watchListener;
                // The watch listener is optional; when it is null, the video still opens in the
                // web view.
                if (watchListener != null) {
                    watchListener.onVideoOpened(this.video.getId(), this.video.getYtFlag());
                }
                // The image URL is written onto the record before it is handed to the listener and
                // the web view activity starts.
                this.video.setImageUrl(this.owner.getImageUrl(this.video));
                this.owner.listener.setWebViewVideo(this.video);
                this.owner.activity.startActivity(new Intent(this.owner.activity, WebViewPlayerActivity.class));
            } else if (!AppHelper.isNullOrEmpty(this.video.getMediaId())) {
                Logger.log("Playing Media ID");
                VideoPlayerFragment.PlayerListener listener = this.owner.listener;
                String mediaId = this.video.getMediaId();
                listener.loadMediaUrl(mediaId, this.owner);
            } else if (!AppHelper.isListEmpty(qualities)) {
                Logger.log("Playing Qualities");
                this.owner.showQualities(qualities, this.video);
            } else {
                // A ytFlag of 2 uses Vimeo only when the file link contains "vimeo.com", ignoring
                // case, and the owner can play it. Otherwise it skips the popup check and plays
                // directly.
                if (this.video.getYtFlag() == 2) {
                    String fileLink = this.video.getFileLink();
                    if (StringsKt.contains(fileLink, "vimeo.com", false) && this.owner.canPlayVimeo(this.video)) {
                        Logger.log("Playing Vimeo");
                        this.owner.playVimeo(this.video);
                        return;
                    }
                }
                if (this.video.getYtFlag() == 1) {
                    Logger.log("Playing Popup");
                    this.owner.playInPopup(this.video);
                } else {
                    Logger.log("Playing direct");
                    // Direct playback gets both download links. For example, a record with no
                    // embed URL, media ID or qualities and ytFlag 0 ends here.
                    this.owner.playDirect(this.video, this.video.getDownloadLink(), this.video.getDownloadLink2(), true);
                }
            }
        } else {
            Toast.makeText(this.owner.context, "Purchase the course to play this video", Toast.LENGTH_SHORT).show();
        }
    }
}
