/*
 * Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served):
 * ordering, ranges and limits over the children of a location, with value and child listeners.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A location with ordering, range and limit settings. */
public class Query {

    final Repo repo;
    final Path path;
    final QueryParams params;

    Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    public Query orderByChild(String path) {
        return new Query(repo, this.path, params.orderByChild(path));
    }

    public Query orderByKey() {
        return new Query(repo, path, params.orderByKey());
    }

    public Query orderByValue() {
        return new Query(repo, path, params.orderByValue());
    }

    public Query startAt(String value) {
        return new Query(repo, path, params.startAt(value));
    }

    public Query startAt(double value) {
        return new Query(repo, path, params.startAt(value));
    }

    public Query endAt(String value) {
        return new Query(repo, path, params.endAt(value));
    }

    public Query endAt(double value) {
        return new Query(repo, path, params.endAt(value));
    }

    public Query equalTo(String value) {
        return new Query(repo, path, params.equalTo(value));
    }

    public Query equalTo(double value) {
        return new Query(repo, path, params.equalTo(value));
    }

    public Query equalTo(boolean value) {
        return new Query(repo, path, params.equalTo(value));
    }

    public Query limitToFirst(int limit) {
        return new Query(repo, path, params.limitToFirst(limit));
    }

    public Query limitToLast(int limit) {
        return new Query(repo, path, params.limitToLast(limit));
    }

    /** Calls the listener with the current value now and again after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addValueListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addValueListener(this, listener, true);
    }

    /** Calls onChildAdded for each current child, then the child events of every change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(this, listener);
    }

    /** The current value of this query. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), params.apply(repo.read(path))));
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(repo, path);
    }
}
