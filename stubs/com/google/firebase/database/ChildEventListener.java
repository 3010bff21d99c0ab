/*
 * Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database, not served).
 */
package com.google.firebase.database;

/** Receives the children of a location (or query) one by one as they are added, changed, moved or removed. */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
