/*
 * Runs a course chat screen on Firebase Realtime Database. Rooms are read from "folderCourseRoom"
 * under a course id, and messages are stored under "folderCourseRoomChat" under a room key. The
 * selected room and a paging key are kept in shared preferences so they outlast a single call. The
 * live listener stores the first message key it receives, and each getMoreChat page replaces that
 * key with its own oldest key. Only messages whose user flag equals "0" reach the listener.
 * removeChatListener detaches whichever listeners are set and clears both fields.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import listeners.LivePlayerBinding;
import listeners.TestTabFragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class FolderCourseChatRoomViewModel extends CustomViewModel {
    /**
     * Kept in fields so removeChatListener can detach them later; each listen call overwrites the
     * previous reference.
     */
    private ChildEventListener chatRoomChildListener;
    private ValueEventListener chatRoomListener;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference folderCourseRooms;
    private DatabaseReference folderCourseRoomChat;
    /**
     * Preference key under which the paging anchor (a message key) is stored.
     */
    String CHAT_ROOM_LAST_KEY;

    public FolderCourseChatRoomViewModel(Application application) {
        super(application);
        this.firebaseDatabase = FirebaseDatabase.getInstance();
        this.folderCourseRooms = firebaseDatabase.getReference().child("folderCourseRoom");
        this.folderCourseRoomChat = firebaseDatabase.getReference().child("folderCourseRoomChat");
        this.CHAT_ROOM_LAST_KEY = "CHAT_ROOM_LAST_KEY";
    }

    /**
     * Removes both the stored room and the paging anchor, so the next room starts paging from its
     * own first key.
     */
    public final void clearSelectedRoom() {
        getSharedPreferences().edit().remove("SELECTED_ROOM_CHAT").apply();
        getSharedPreferences().edit().remove(CHAT_ROOM_LAST_KEY).apply();
    }

    /**
     * Reads back the JSON written by setChatRoom and maps it onto the room model with Gson.
     */
    public final FolderCourseChatRoomModel getChatRoom() {
        Object obj = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("SELECTED_ROOM_CHAT", ""), FolderCourseChatRoomModel.class);
        return (FolderCourseChatRoomModel) obj;
    }

    /**
     * Does a one-time read of the course's rooms and passes them all to the listener at once, in
     * the snapshot's child order.
     */
    public final void getChatRooms(LivePlayerBinding listener, String courseId) {
        List chatRooms = new ArrayList();
        folderCourseRooms.child(courseId).get().addOnSuccessListener(snapshot -> {
            if (snapshot.getValue() != null) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    Object e10 = dataSnapshot.getValue(FolderCourseChatRoomModel.class);
                    // Throws NullPointerException if a child's value maps to null, which stops the
                    // rest of the rooms from loading.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(e10);
                    chatRooms.add((FolderCourseChatRoomModel) e10);
                }
                listener.onChatRoomsLoaded(chatRooms);
                return;
            }
            // No rooms yet for this course: create the default "General" room
            FolderCourseChatRoomModel folderCourseChatRoomModel = new FolderCourseChatRoomModel(ServerValue.TIMESTAMP, "room_" + courseId, "", "General");
            // The write is not awaited, so the listener is called before the room is confirmed
            // stored.
            folderCourseRooms.child(courseId).child("room_" + courseId).setValue(folderCourseChatRoomModel);
            chatRooms.add(folderCourseChatRoomModel);
            listener.onChatRoomsLoaded(chatRooms);
        });
    }

    /**
     * Loads an older page. Ordering by key with endAt(anchor) and limitToLast(30) returns up to 30
     * messages whose keys are at most the anchor, inclusive.
     */
    public final void getMoreChat(TestTabFragment listener, String id) {
        String string = getSharedPreferences().getString(CHAT_ROOM_LAST_KEY, "");
        timber.log.Timber.d("Next List Key - " + string);
        Task<DataSnapshot> task = folderCourseRoomChat.child(id)
                .orderByKey()
                .limitToLast(30)
                .endAt(string)
                .get();
        Task<DataSnapshot> taskImpl = task;
        // A failure is only logged, and the listener receives no callback.
        taskImpl.addOnFailureListener(it -> timber.log.Timber.d(it.toString()));
        taskImpl.addOnSuccessListener(snapshot -> onMoreChatResult(this, listener, snapshot));
    }

    public final void listenToChatMessages(TestTabFragment listener, String id) {
        // A mutable holder lets the anonymous listener update the captured key, since Java lambdas
        // and inner classes can only capture effectively final locals.
        ObjectRef<String> itemKey = new ObjectRef<>();
        itemKey.element = "";
        chatRoomChildListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String s) {
                // Remember the first received key as the starting point for paging
                if (itemKey.element.length() == 0) {
                    ObjectRef<String> keyHolder = itemKey;
                    String string = snapshot.getKey();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(string);
                    keyHolder.element = string;
                    getSharedPreferences().edit().putString(CHAT_ROOM_LAST_KEY, snapshot.getKey()).apply();
                }
                // Messages that fail to map, have no flag, or have a flag other than "0" are
                // skipped silently.
                FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) snapshot.getValue(FolderCourseChatModel.class);
                if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && kotlin.jvm.internal.Intrinsics.areEqual(folderCourseChatModel.getUserFlag(), "0")) {
                    listener.appendMessage(folderCourseChatModel);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                timber.log.Timber.d(error.toString());
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String s) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }
        };
        // onChildAdded fires once for each of the last 30 messages by postedAt, and then again for
        // each new message.
        Query query = folderCourseRoomChat.child(id).limitToLast(30).orderByChild("postedAt");
        kotlin.jvm.internal.Intrinsics.checkNotNull(chatRoomChildListener);
        // Attach the child listener through an event registration bound to this query's spec
        query.addChildEventListener(chatRoomChildListener);
    }

    public final void listenToUserChat(TestTabFragment listener, String id) {
        chatRoomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each change rebuilds the whole list, so setMessages receives a full replacement
                // rather than a delta.
                List chatList = new ArrayList();
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) dataSnapshot1.getValue(FolderCourseChatModel.class);
                    if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && kotlin.jvm.internal.Intrinsics.areEqual(folderCourseChatModel.getUserFlag(), "0")) {
                        chatList.add(folderCourseChatModel);
                    }
                }
                listener.setMessages(chatList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        kotlin.jvm.internal.Intrinsics.checkNotNull(chatRoomListener);
        // Receives the current last 30 messages right away and again whenever any of them change.
        folderCourseRoomChat.child(id).orderByChild("postedAt").limitToLast(30).addValueEventListener(chatRoomListener);
    }

    /**
     * Detaches from the room's reference and nulls both fields. A repeated call with nothing
     * attached only clears the fields.
     */
    public final void removeChatListener(String id) {
        if (chatRoomListener != null) {
            folderCourseRoomChat.child(id).removeEventListener(chatRoomListener);
        }
        chatRoomListener = null;
        if (chatRoomChildListener != null) {
            Query query = folderCourseRoomChat.child(id);
            query.removeEventListener(chatRoomChildListener);
        }
        chatRoomChildListener = null;
    }

    public final void setChatRoom(FolderCourseChatRoomModel roomModel) {
        // Stored as JSON so getChatRoom can rebuild the model from the same preference key.
        getSharedPreferences().edit().putString("SELECTED_ROOM_CHAT", new com.google.gson.Gson().toJson(roomModel)).apply();
    }

    public final void sendMessage(FolderCourseChatModel data, String key) {
        // push() makes a unique key that sorts by creation time, which is why ordering by key in
        // getMoreChat follows message order. The write is fire-and-forget.
        folderCourseRoomChat.child(key).push().setValue(data);
    }

    /**
     * Children arrive in ascending key order. For a page with keys k1 through k30, k1 becomes the
     * anchor, and the next call asks for keys up to and including k1.
     */
    private static final void onMoreChatResult(FolderCourseChatRoomViewModel this$0, TestTabFragment listener, DataSnapshot snapshot) {
        if (snapshot.getChildrenCount() > 0) {
            List chatList = new ArrayList();
            // Store the key of the first (oldest) child as the next page's starting key
            this$0.getSharedPreferences().edit().putString(this$0.CHAT_ROOM_LAST_KEY, kotlin.collections.CollectionsKt.first(snapshot.getChildren()).getKey()).apply();
            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                timber.log.Timber.d(String.valueOf(dataSnapshot.getValue()));
                FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) dataSnapshot.getValue(FolderCourseChatModel.class);
                if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && kotlin.jvm.internal.Intrinsics.areEqual(folderCourseChatModel.getUserFlag(), "0")) {
                    chatList.add(folderCourseChatModel);
                }
            }
            listener.loadMoreMessages(chatList);
        } else {
            // A null list tells the listener that the query returned no children.
            listener.loadMoreMessages(null);
        }
    }
}
