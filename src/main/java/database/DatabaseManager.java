/*
 * A lazily created singleton resolves every database node once from the shared root and keeps them
 * as final references. The listeners that must be removed later and the live-chat messages this
 * device sent are held here too, so all screens share one copy of each.
 */
package database;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.LiveChatModel;

import java.util.ArrayList;

import listeners.DoubtListener;
import listeners.ResultListener;

/**
 * The app's nodes in the Firebase Realtime Database (all under "dream_classes_official") and its
 * Firebase Storage, with the listeners attached to them and the live-chat messages this device
 * sent.
 */
public class DatabaseManager {
    /**
     * Every reference below is a child of this root, so changing it moves all the data at once.
     */
    public static final String ROOT = "dream_classes_official";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DatabaseManager instance;

    public final FirebaseStorage storage;
    /** Live-class chat, one child per course. */
    public final DatabaseReference liveChatReference;
    /** Chats between users and the admins, one child per user. */
    public final DatabaseReference chatsReference;
    /** See {@link #chatsReference}. */
    public final DatabaseReference databaseReference;
    /** Interactive course entries, one child per user. */
    public final DatabaseReference interactiveReference;
    public final DatabaseReference doubtsReference;
    public final DatabaseReference commentsReference;
    public final DatabaseReference examsReference;
    public final DatabaseReference usersReference;

    /** The listener on the open doubt's comments, kept so it can be removed. */
    public CommentsValueListener commentsListener;
    /** The listener on the open admin chat, kept so it can be removed. */
    public LiveChatListener chatsListener;

    /** Live-chat messages this device sent, shown before the database echoes them. */
    public final ArrayList<LiveChatModel> liveChatMessages = new ArrayList<>();

    private DatabaseManager() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference(ROOT);
        storage = FirebaseStorage.getInstance();
        liveChatReference = root.child("live_chat");
        chatsReference = root.child("admin_chats");
        // An alias, not a second node: both fields point at the same admin_chats reference.
        databaseReference = chatsReference;
        interactiveReference = root.child("course_interactive");
        doubtsReference = root.child("doubts");
        commentsReference = root.child("doubt_comments");
        examsReference = root.child("doubt_exams");
        usersReference = root.child("doubt_users");
    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls still
     * build only one instance.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** Adds a message this device sent and returns all of them, oldest first. */
    public ArrayList<LiveChatModel> addLiveChatModel(LiveChatModel model) {
        // The stored list itself is returned, not a copy, so the caller sees later additions and
        // any change it makes alters this shared list.
        liveChatMessages.add(model);
        return liveChatMessages;
    }

    /**
     * Writes the doubt under its id; a doubt without one gets a new key first. The listeners of
     * the caller are not told here: the doubt lists read the database again.
     */
    public void saveDoubt(DoubtsModel doubtsModel, DoubtListener doubtListener, ResultListener resultListener) {
        // A null model is ignored and nothing is written.
        if (doubtsModel == null) {
            return;
        }
        String doubtId = doubtsModel.getDoubtId();
        // Both a null id and an empty id count as missing.
        if (doubtId == null || doubtId.isEmpty()) {
            // push() generates a new unique key on the client without a network round trip; the id
            // is put in the model before the write, so the saved doubt carries its own key.
            doubtId = doubtsReference.push().getKey();
            doubtsModel.setDoubtId(doubtId);
        }
        // setValue replaces the whole node at that id, so saving an existing doubt overwrites
        // every field rather than merging.
        doubtsReference.child(doubtId).setValue(doubtsModel);
    }
}
