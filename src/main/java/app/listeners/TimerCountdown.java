/*
 * Counts down the given milliseconds on TimerActivity, ticking once a second to show the remaining
 * minutes and seconds and to set the circular progress bar to the whole seconds left.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tornevo.core.activity.TimerActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class TimerCountdown extends CountDownTimer {
    public final TimerActivity activity;

    public TimerCountdown(TimerActivity self, long millis) {
        super(millis, 1000);
        this.activity = self;
    }

    @Override
    public void onTick(long l) {
        // With 125000 ms left, l / 1000 is 125, which shows "02:05" and sets the progress to 125,
        // so progress is measured in seconds, not milliseconds.
        TimerActivity a = activity;
        ((TextView) a.binding.timerText).setText(String.format("%02d:%02d", l / 1000 / 60, l / 1000 % 60));
        ((CircularProgressBar) a.binding.progressBar).setProgress(l / 1000);
    }

    @Override
    public void onFinish() {
        TimerActivity a = activity;
        // The finished flag is set before the view-model checks below.
        a.finished = true;
        // Both paths end in the uninitialized property error.
        if (a.firebaseViewModel != null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
        throw null;
    }
}
