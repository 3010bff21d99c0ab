/*
 * One shared, stateless instance logs the success flag of each comment write.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.Logger;

/** Logs whether the write of a doubt comment (DoubtsViewModel.SubmitAnswer) reached the Realtime Database; nothing waits on it. */
public enum CommentSavedListener implements OnCompleteListener<Void> {
    INSTANCE;

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Only the success flag is logged; a failed write's exception is not read, and no screen
        // is told.
        Logger.log("Doubt comment saved : %s", task.isSuccessful());
    }
}
