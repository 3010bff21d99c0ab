/*
 * Logs a failed live-chat push through Timber with the task's exception; a successful push does
 * nothing. One shared instance serves every push, since it holds no state.
 */
package app.database;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

/**
 * End of a live-chat message push: a failure is logged.
 */
public class PushCompleteListener implements OnCompleteListener<Void> {
    public static final PushCompleteListener INSTANCE = new PushCompleteListener();

    @Override
    public void onComplete(Task<Void> task) {
        // Only failures are logged; success passes silently.
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "Live chat message not sent");
        }
    }
}
