/*
 * Passes the raw snapshot through without parsing, so the observer decodes the chat entries
 * itself; a cancellation is only logged, and the LiveData keeps its last snapshot.
 */
package database;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.logging.Logger;

/**
 * Hands each snapshot of a user's admin chats to the LiveData the chat screen observes
 * (AdminUserChatViewModel.getPreviousChats, and the one-time read of AdminUserChatActivity).
 */
public final class LiveChatListener implements ValueEventListener {
    public final MutableLiveData<DataSnapshot> chats;

    public LiveChatListener(MutableLiveData<DataSnapshot> chats) {
        this.chats = chats;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // setValue needs the main thread, which is where Firebase delivers value events by
        // default.
        chats.setValue(snapshot);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Logger.log("Admin chats cancelled : %s", error.getMessage());
    }
}
