/*
 * Each constant is a separate completion listener whose label names the write it watches, so the
 * log shows which of the three writes finished and whether it succeeded.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.Logger;

/**
 * Logs whether a write of the user-admin chat (AdminUserChatViewModel) reached the Realtime
 * Database: a pushed chat message, the user's details, a message's read status.
 */
public enum CompletionListeners implements OnCompleteListener<Void> {
    CHAT_PUSHED("Chat pushed"),
    USER_DETAILS_PUSHED("User details pushed"),
    READ_STATUS_UPDATED("Read status updated");

    /**
     * Fixed per constant in its declaration; it prefixes the success flag in the log line.
     */
    private final String label;

    CompletionListeners(String label) {
        this.label = label;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Logger.log(label + " : %s", task.isSuccessful());
    }
}
