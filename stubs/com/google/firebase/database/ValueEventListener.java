/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not served).
 */
package com.google.firebase.database;

/** Receives the whole value at a location (or query) when attached and after each change. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
