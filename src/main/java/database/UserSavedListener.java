/*
 * One shared, stateless instance logs the success flag of each doubt-user write and holds no
 * reference to any screen.
 */
package database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.Logger;

/** Logs whether the write of the doubt user's details (DoubtsViewModel.pushUserDetails) reached the Realtime Database; nothing waits on it. */
public enum UserSavedListener implements OnCompleteListener<Void> {
    INSTANCE;

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed write is only logged; its exception is not read.
        Logger.log("Doubt user saved : %s", task.isSuccessful());
    }
}
