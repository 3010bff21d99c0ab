/*
 * Connects callers to several Firebase Realtime Database trees: live chat, pinned admin messages,
 * live doubts, a poll, a chat switch, viewer presence and recorded comments. The get and listen
 * methods attach value listeners that rebuild model objects from each snapshot and hand them to
 * the caller's listener interface. Each listener is kept in a field so the matching remove method
 * can detach it, and for all but live doubts that needs the same key used to attach it. Recorded
 * comments are read once per call and paged by a key saved in shared preferences. The send, set
 * and remove-user methods write to the database without waiting for the result.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;

import listeners.ChatSwitcherListener;
import listeners.LiveClassPollListener;
import listeners.LiveDoubtsListener;
import listeners.MessagesListener;
import listeners.RecordedCommentsListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

import collections.CollectionUtils;

public final class FirebaseViewModel extends CustomViewModel {
    /**
     * Each listener field holds the most recent listener attached for its kind; a second call of
     * the same get method overwrites it, so the remove method only reaches the newest one.
     */
    private ValueEventListener adminOrPinnedListener;
    private ValueEventListener chatSwitchListener;
    private DatabaseReference chatSwitcher;
    private ValueEventListener liveChatListener;
    private ValueEventListener liveClassPollListener;
    private DatabaseReference liveClassPoll;
    private ValueEventListener liveDoubtsListener;
    private DatabaseReference liveUsersData;

    /**
     * These node references are set once in the constructor and never reassigned; every method
     * builds its per-key path below them.
     */
    private DatabaseReference adminOrPinnedChat;
    private DatabaseReference liveChat;
    private DatabaseReference liveDoubts;
    private DatabaseReference recordedComments;

    /**
     * Only builds references; nothing is read or listened to until a get or listen method runs.
     */
    public FirebaseViewModel(Application application) {
        super(application);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        liveChat = database.getReference().child("youtubedata");
        recordedComments = database.getReference().child("recordedComments");
        adminOrPinnedChat = database.getReference().child("adminMessages");
        liveUsersData = database.getReference().child("LiveViewData");
        liveDoubts = database.getReference().child("liveDoubts");
        liveClassPoll = database.getReference().child("live_class_poll");
        chatSwitcher = database.getReference().child("chat_switcher");
    }

    public void getAdminPinnedMessages(MessagesListener listener, String key) {
        adminOrPinnedListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is rebuilt on every change, so the listener always gets the full
                // current set of pinned messages rather than a delta; children that map to null
                // are skipped.
                List arrayList = new ArrayList();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    LiveAdminPinnedModel liveAdminPinnedModel = child.getValue(LiveAdminPinnedModel.class);
                    if (liveAdminPinnedModel != null) {
                        arrayList.add(liveAdminPinnedModel);
                    }
                }
                listener.onAdminPinnedMessages(arrayList);
            }

            // Cancellation, such as a permission denial, is ignored here, and Firebase sends no
            // further events to a cancelled listener.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        adminOrPinnedChat.child(key).addValueEventListener(adminOrPinnedListener);
    }

    public void getAllLiveChat(MessagesListener listener, String key, int limit) {
        liveChatListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // As with pinned messages, each snapshot yields the whole window of up to limit
                // messages, not just the new one.
                List arrayList = new ArrayList();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    LiveChatModel liveChatModel = child.getValue(LiveChatModel.class);
                    if (liveChatModel != null) {
                        arrayList.add(liveChatModel);
                    }
                }
                listener.onLiveChatMessages(arrayList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // limitToLast keeps the newest `limit` children by push order, so new messages keep
        // reaching this listener.
        liveChat.child(key).limitToLast(limit).addValueEventListener(liveChatListener);
    }

    public void getLiveClassPoll(LiveClassPollListener listener, String key) {
        liveClassPollListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Expects the poll node to hold a map of children; a missing node gives null,
                // which is still passed on so the caller learns the poll is gone.
                HashMap hashMap = (HashMap) dataSnapshot.getValue();
                if (hashMap != null) {
                    listener.onPollUpdate(hashMap);
                } else {
                    listener.onPollUpdate(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        liveClassPoll.child(key).addValueEventListener(liveClassPollListener);
    }

    public void getLiveDoubts(LiveDoubtsListener listener, String key) {
        liveDoubtsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Scans every child of the whole liveDoubts node on each change and picks the one
                // whose key equals key; since sibling keys are unique, onLiveDoubt fires at most
                // once per snapshot, and not at all if that doubt is absent.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    String childKey = child.getKey();
                    if (childKey != null && childKey.equals(key)) {
                        FirebaseLiveDoubtModel liveDoubtModel = child.getValue(FirebaseLiveDoubtModel.class);
                        Logger.log(String.valueOf(liveDoubtModel));
                        if (liveDoubtModel != null) {
                            listener.onLiveDoubt(liveDoubtModel);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Attached to the root node rather than to child(key), which is why
        // removeLiveDoubtListener takes no key.
        liveDoubts.addValueEventListener(liveDoubtsListener);
    }

    /**
     * Shared by both read paths of getRecordedComments, with list starting empty for each call; if
     * the node is missing, the listener is not called at all, so the caller gets no empty-result
     * signal.
     */
    private final void loadRecordedComments(final List<Map<String, RecordedCommentModel>> list, final RecordedCommentsListener recordedCommentsListener, boolean saveLastKey, DataSnapshot dataSnapshot) {
        if (dataSnapshot.getValue() != null) {
            // Remember the last child's key so the next page can start from it.
            if (saveLastKey && dataSnapshot.getChildrenCount() > 0) {
                // CollectionUtils.last walks to the final child: with children a, b, c, LAST_KEY
                // becomes c.
                getSharedPreferences().edit().putString("LAST_KEY", CollectionUtils.last(dataSnapshot.getChildren()).getKey()).apply();
            }
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                // Each comment becomes a one-entry map from its node key to the model, keeping the
                // key that sendRecordedCommentReply takes as commentId.
                Map<String, RecordedCommentModel> map = new ArrayMap<>();
                map.put(child.getKey(), child.getValue(RecordedCommentModel.class));
                list.add(map);
            }
            recordedCommentsListener.onRecordedCommentsLoaded(CollectionUtils.toList(list));
        }
    }

    /**
     * Both branches use get(), a single read rather than a listener, so nothing needs removing
     * afterwards.
     */
    public void getRecordedComments(RecordedCommentsListener listener, String key, int limit, boolean saveLastKey, boolean paginate) {
        final List arrayList = new ArrayList();
        String string = getSharedPreferences().getString("LAST_KEY", "");
        if (paginate) {
            Logger.log("Pagination Key - %s", string);
            // startAt is inclusive, so with limit 10 and LAST_KEY c the page holds c plus up to
            // nine later keys; this branch always saves the new last key, whatever saveLastKey
            // says.
            recordedComments.child(key).orderByKey().limitToFirst(limit).startAt(string).get().addOnSuccessListener(dataSnapshot -> loadRecordedComments(arrayList, listener, true, dataSnapshot));
        } else {
            // The first page has no start key and honours saveLastKey, so a caller that means to
            // page afterwards passes true here.
            recordedComments.child(key).limitToFirst(limit).get().addOnSuccessListener(dataSnapshot -> loadRecordedComments(arrayList, listener, saveLastKey, dataSnapshot));
        }
    }

    public void listenToChatSwitcher(ChatSwitcherListener listener, String key) {
        chatSwitchListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Logger.log(databaseError.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The switch node is expected to hold a boolean; a missing node gives null and
                // leaves the caller's state unchanged.
                Boolean bool = (Boolean) dataSnapshot.getValue();
                if (bool != null) {
                    listener.onChatSwitch(bool);
                }
            }
        };
        chatSwitcher.child(key).addValueEventListener(chatSwitchListener);
    }

    /**
     * The key must match the one given to getAdminPinnedMessages, since the listener is detached
     * from that child; the field is cleared either way, so a repeated call does nothing.
     */
    public void removeAdminOrPinnedListener(String key) {
        if (adminOrPinnedListener != null) {
            adminOrPinnedChat.child(key).removeEventListener(adminOrPinnedListener);
        }
        adminOrPinnedListener = null;
    }

    /**
     * Same key rule as removeAdminOrPinnedListener, matching listenToChatSwitcher.
     */
    public void removeChatSwitcher(String key) {
        if (chatSwitchListener != null) {
            chatSwitcher.child(key).removeEventListener(chatSwitchListener);
        }
        chatSwitchListener = null;
    }

    public void removeLiveChatListener(String key) {
        if (liveChatListener != null) {
            liveChat.child(key).removeEventListener(liveChatListener);
        }
        liveChatListener = null;
    }

    public void removeLiveDoubtListener() {
        if (liveDoubtsListener != null) {
            liveDoubts.removeEventListener(liveDoubtsListener);
        }
        liveDoubtsListener = null;
    }

    public void removeLiveUser(String key, String userId) {
        // Writing null deletes the user's presence entry, undoing setLiveUser.
        liveUsersData.child(key).child(userId).setValue(null);
    }

    public void removePollListener(String key) {
        if (liveClassPollListener != null) {
            liveClassPoll.child(key).removeEventListener(liveClassPollListener);
        }
        liveClassPollListener = null;
    }

    public String setLiveDoubts(FirebaseLiveDoubtModel model) {
        // push creates a unique, time-ordered key on the client, so the key can be returned at
        // once even though the write finishes later.
        DatabaseReference s = liveDoubts.push();
        s.setValue(model);
        return s.getKey();
    }

    public void sendLiveComment(LiveChatModel model, String key) {
        // Each message gets its own push key under key, so it appears in the window that
        // getAllLiveChat reads.
        liveChat.child(key).push().setValue(model);
    }

    public void sendRecordedComment(RecordedCommentModel model, String key) {
        recordedComments.child(key).push().setValue(model);
    }

    public void sendRecordedCommentReply(List<? extends RecordedCommentModel> replies, String key, String commentId) {
        // Overwrites the whole replies child with the given list, so the caller must pass every
        // reply, old and new; a list of two replaces an earlier list of three.
        recordedComments.child(key).child(commentId).child("replies").setValue(replies);
    }

    public void setLiveDoubtStatus(String key) {
        // Only the status field of the pushed doubt changes; the rest of the model stays in place.
        liveDoubts.child(key).child("status").setValue(0);
    }

    public void setLiveUser(String key, String userId) {
        // Marks presence with true under key/userId; the entry stays until removeLiveUser deletes
        // it.
        liveUsersData.child(key).child(userId).setValue(Boolean.TRUE);
    }

    /**
     * Adds one vote to the option on the server, so votes that two clients cast at once both
     * count.
     */
    public void updateVotes(long votes, String option, String key) {
        // The vote lands under key/option, inside the same map that getLiveClassPoll passes to
        // onPollUpdate.
        liveClassPoll.child(key).child(option).setValue(ServerValue.increment(1));
    }
}
