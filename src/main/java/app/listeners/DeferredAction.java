/*
 * Runnable that carries one of two deferred steps, picked by mode and fed by the untyped target,
 * argument and long value fixed in the constructor. Mode 0 labels a download button on a streaming
 * screen with a formatted file size. Every other mode hands a payment link and stored credits to
 * the presenter inside a holder. run keeps no state between calls, so running it again has the
 * same effect.
 */
package app.listeners;

import android.widget.Button;

import app.config.AppConstants;
import app.presenter.PaymentPresenter;
import app.utils.FormatUtils;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.util.Objects;

public final class DeferredAction implements Runnable {
    public final Object target, argument;
    public final long longValue;
    /**
     * 0 selects the download-label path and any other value selects the payment path, so the casts
     * in run must match the mode.
     */
    public final int mode;

    public DeferredAction(Object target, Object argument, long longValue, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.longValue = longValue;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StreamingActivity streamingActivity = (StreamingActivity) this.target;
                VideoDownloadQuality videoQuality = (VideoDownloadQuality) this.argument;
                long fileSize = this.longValue;
                int i = StreamingActivity.defaultFlag;
                Objects.requireNonNull(streamingActivity);
                if (videoQuality == VideoDownloadQuality.HIGH_QUALITY) {
                    ((Button) streamingActivity.binding.downloadButton).setText(String.format("Download Video (%s)", FormatUtils.formatSize(fileSize)));
                    return;
                } else {
                    ((Button) streamingActivity.binding.downloadButton2).setText(String.format("Download Video (%s)", FormatUtils.formatSize(fileSize)));
                    return;
                }
            default:
                PaymentPresenter.PaymentPresenterHolder holder = (PaymentPresenter.PaymentPresenterHolder) this.target;
                Object paymentLink = this.argument;
                long storedCredits = this.longValue;
                PaymentPresenter paymentPresenter = holder.presenter;
                int i2 = AppConstants.DEFAULT_FLAG;
                paymentPresenter.process(paymentLink, storedCredits);
                return;
        }
    }
}
