/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database client,
 * firebase-database is not served by any registry reachable here). One in-memory database per
 * FirebaseApp (the real firebase-common app, created by the app's start); no network, no disk.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Entry point: the database of the default FirebaseApp, holding one tree of values. */
public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    /** The database of the default app; throws like the real client if no FirebaseApp was initialised. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseDatabase database = INSTANCES.get(app.getName());
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(app.getName(), database);
        }
        return database;
    }

    /** Reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    /** Reference to the given slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Path.ROOT.child(path));
    }
}
