/*
 * One shared, stateless instance logs the success flag of each last-message-time write and holds
 * no reference to any screen.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.Logger;

/** Logs whether the write of the last message time of a chat (AdminUserChatViewModel.sendMessage) reached the Realtime Database; nothing waits on it. */
public enum LastMessageTimeListener implements OnCompleteListener<Void> {
    INSTANCE;

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed write is only logged; its exception is not read.
        Logger.log("Last message time updated : %s", task.isSuccessful());
    }
}
