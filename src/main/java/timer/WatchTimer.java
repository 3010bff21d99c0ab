/*
 * Finished spans add up in elapsed, and runningSince marks the open span, with -1 meaning none is
 * open. start resets the total, pause folds the open span in, and resume opens a span only if none
 * is open. A read adds the open span live. Example: start at 1000, pause at 4000, resume at 10000
 * and read at 12000 gives 5000.
 */
package timer;

import android.os.SystemClock;

/**
 * Time a video was actually watched: it runs from {@link #start()}, stops counting while paused
 * and stays at its total once stopped.
 */
public final class WatchTimer {
    private long elapsed;
    private long runningSince = -1;

    public void start() {
        elapsed = 0;
        runningSince = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (runningSince >= 0) {
            elapsed += SystemClock.elapsedRealtime() - runningSince;
            runningSince = -1;
        }
    }

    public void resume() {
        if (runningSince < 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        pause();
    }

    /** Milliseconds watched so far. */
    public long getElapsedTime() {
        return runningSince >= 0 ? elapsed + SystemClock.elapsedRealtime() - runningSince : elapsed;
    }
}
