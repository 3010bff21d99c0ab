package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import listeners.LivePlayerBinding;
import listeners.TestTabFragment;

import dk.n_2;

import ed.a_2;
import ed.b_2;
import ed.c_2;
import ed.f_2;
import ed.h_2;
import ed.l_2;
import ed.m_2;
import ed.o_2;

import ja.g_2;
import ja.y_2;

import java.util.ArrayList;
import java.util.List;

public final class FolderCourseChatRoomViewModel extends CustomViewModel {
    private a_2 chatRoomChildListener;
    private o_2 chatRoomListener;
    private h_2 firebaseDatabase;
    private f_2 folderCourseRooms;
    private f_2 folderCourseRoomChat;
    String CHAT_ROOM_LAST_KEY;

    public FolderCourseChatRoomViewModel(Application application) {
        super(application);
        this.firebaseDatabase = h_2.a();
        this.folderCourseRooms = firebaseDatabase.b().q("folderCourseRoom");
        this.folderCourseRoomChat = firebaseDatabase.b().q("folderCourseRoomChat");
        this.CHAT_ROOM_LAST_KEY = "CHAT_ROOM_LAST_KEY";
    }

    /**
     * Clearing the selection also drops the paging key, so the next getMoreChat starts from an
     * empty key.
     */
    public final void clearSelectedRoom() {
        getSharedPreferences().edit().remove("SELECTED_ROOM_CHAT").apply();
        getSharedPreferences().edit().remove(CHAT_ROOM_LAST_KEY).apply();
    }

    public final FolderCourseChatRoomModel getChatRoom() {
        // Returns whatever JSON was stored by setChatRoom; with nothing stored the empty default
        // string is decoded.
        Object obj = new ue.j_2().b(getSharedPreferences().getString("SELECTED_ROOM_CHAT", ""), FolderCourseChatRoomModel.class);
        return (FolderCourseChatRoomModel) obj;
    }

    public final void getChatRooms(LivePlayerBinding listener, String courseId) {
        List chatRooms = new ArrayList();
        folderCourseRooms.q(courseId).g().i(snapshot -> {
            // A non-null value means the course already has rooms; each child is decoded and
            // required to be non-null.
            if (snapshot.d() != null) {
                for (b_2 dataSnapshot : snapshot.a()) {
                    Object e10 = dataSnapshot.e(FolderCourseChatRoomModel.class);
                    g5.f_2.i(e10);
                    chatRooms.add((FolderCourseChatRoomModel) e10);
                }
                listener.onChatRoomsLoaded(chatRooms);
                return;
            }
            // No rooms yet for this course: create the default "General" room
            FolderCourseChatRoomModel folderCourseChatRoomModel = new FolderCourseChatRoomModel(m_2.a, androidx.appcompat.widget.a_2.c("room_", courseId), "", "General");
            folderCourseRooms.q(courseId).q("room_" + courseId).t(folderCourseChatRoomModel);
            // The listener receives the new room immediately, without waiting for the write to
            // finish.
            chatRooms.add(folderCourseChatRoomModel);
            listener.onChatRoomsLoaded(chatRooms);
        });
    }

    public final void getMoreChat(TestTabFragment listener, String id) {
        String string = getSharedPreferences().getString(CHAT_ROOM_LAST_KEY, "");
        ol.a_2.b(androidx.appcompat.widget.a_2.c("Next List Key - ", string));
        // Pages are at most 30 children, starting at the key saved under CHAT_ROOM_LAST_KEY; an
        // empty saved key is passed through unchanged.
        g_2<b_2> task = folderCourseRoomChat.q(id)
                .k(30)
                .e(string)
                .g();
        y_2<b_2> taskImpl = (y_2<b_2>) task;
        taskImpl.g(ja.i_2.a, it -> ol.a_2.b(it.toString()));
        taskImpl.i(snapshot -> onMoreChatResult(this, listener, snapshot));
    }

    public final void listenToChatMessages(TestTabFragment listener, String id) {
        n_2<String> itemKey = new n_2<>();
        itemKey.w = "";
        chatRoomChildListener = new a_2() {
            @Override
            public void onChildAdded(b_2 snapshot, String s) {
                // Remember the first received key as the starting point for paging
                if (itemKey.w.length() == 0) {
                    n_2<String> keyHolder = itemKey;
                    String string = snapshot.c();
                    g5.f_2.i(string);
                    keyHolder.w = string;
                    getSharedPreferences().edit().putString(CHAT_ROOM_LAST_KEY, snapshot.c()).apply();
                }
                FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) snapshot.e(FolderCourseChatModel.class);
                // Only messages whose user flag equals "0" reach the listener; null models and
                // null flags are dropped.
                if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && g5.f_2.f(folderCourseChatModel.getUserFlag(), "0")) {
                    listener.onNewChatMessage(folderCourseChatModel);
                }
            }

            @Override
            public void onCancelled(c_2 error) {
                ol.a_2.b(error.toString());
            }

            @Override
            public void onChildChanged(b_2 snapshot, String s) {
            }

            @Override
            public void onChildMoved(b_2 snapshot, String s) {
            }

            @Override
            public void onChildRemoved(b_2 snapshot) {
            }
        };
        // This query limits to 30 before ordering by postedAt, while listenToUserChat orders first
        // and then limits.
        l_2 query = folderCourseRoomChat.q(id).k(30).l("postedAt");
        g5.f_2.i(chatRoomChildListener);
        // Attach the child listener through an event registration bound to this query's spec
        query.a(new jd.a_2(query.a, chatRoomChildListener, query.i()));
    }

    public final void listenToUserChat(TestTabFragment listener, String id) {
        chatRoomListener = new o_2() {
            @Override
            public void onDataChange(b_2 dataSnapshot) {
                List chatList = new ArrayList();
                for (b_2 dataSnapshot1 : dataSnapshot.a()) {
                    FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) dataSnapshot1.e(FolderCourseChatModel.class);
                    // Same filter as the child listener and paging: only user flag "0" is kept.
                    if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && g5.f_2.f(folderCourseChatModel.getUserFlag(), "0")) {
                        chatList.add(folderCourseChatModel);
                    }
                }
                // The listener is called on every data change with the full filtered list, which
                // may be empty.
                listener.onChatListLoaded(chatList);
            }

            @Override
            public void onCancelled(c_2 databaseError) {
            }
        };
        g5.f_2.i(chatRoomListener);
        folderCourseRoomChat.q(id).l("postedAt").k(30).c(chatRoomListener);
    }

    /**
     * Both listeners are detached by the same room id they were attached with; passing a different
     * id leaves the originals attached while the fields are still cleared.
     */
    public final void removeChatListener(String id) {
        if (chatRoomListener != null) {
            folderCourseRoomChat.q(id).m(chatRoomListener);
        }
        chatRoomListener = null;
        if (chatRoomChildListener != null) {
            // Removal registers against the unlimited, unordered room reference, not the limited
            // query used when attaching.
            l_2 query = folderCourseRoomChat.q(id);
            query.n(new jd.a_2(query.a, chatRoomChildListener, query.i()));
        }
        chatRoomChildListener = null;
    }

    public final void setChatRoom(FolderCourseChatRoomModel roomModel) {
        getSharedPreferences().edit().putString("SELECTED_ROOM_CHAT", new ue.j_2().g(roomModel)).apply();
    }

    public final void sendMessage(FolderCourseChatModel data, String key) {
        // Each message is written under a new child key generated beneath the room id.
        folderCourseRoomChat.q(key).s().t(data);
    }

    private static final void onMoreChatResult(FolderCourseChatRoomViewModel this$0, TestTabFragment listener, b_2 snapshot) {
        // An empty result passes null rather than an empty list to onMoreChatLoaded, so the
        // listener must treat null as "no more pages".
        if (snapshot.b() > 0) {
            List chatList = new ArrayList();
            // Store the key of the last child as the next page's starting key
            this$0.getSharedPreferences().edit().putString(this$0.CHAT_ROOM_LAST_KEY, tj.h_2.g0(snapshot.a()).c()).apply();
            for (b_2 dataSnapshot : snapshot.a()) {
                ol.a_2.b(String.valueOf(dataSnapshot.d()));
                FolderCourseChatModel folderCourseChatModel = (FolderCourseChatModel) dataSnapshot.e(FolderCourseChatModel.class);
                if (folderCourseChatModel != null && folderCourseChatModel.getUserFlag() != null && g5.f_2.f(folderCourseChatModel.getUserFlag(), "0")) {
                    chatList.add(folderCourseChatModel);
                }
            }
            listener.onMoreChatLoaded(chatList);
        } else {
            listener.onMoreChatLoaded(null);
        }
    }
}
