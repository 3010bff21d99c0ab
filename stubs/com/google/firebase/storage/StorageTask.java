/*
 * Stand-in for com.google.firebase.storage.StorageTask (firebase-storage is not served): a Task
 * whose outcome is decided when it is made (here always a failure), with progress listeners.
 */
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/** A transfer; listeners are called like those of any completed Task. */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private final Task<ResultT> outcome;

    StorageTask(Exception failure) {
        // Tasks.forException gives a task that is already complete and failed, so this stub never
        // runs a transfer and isComplete is true from the start, whereas Firebase completes its
        // tasks later.
        this.outcome = Tasks.forException(failure);
    }

    /** Progress is reported only while bytes move; a failed transfer moves none. */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        // The listener is dropped unread, unlike Firebase, which keeps it and calls it with a
        // snapshot as bytes move.
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        outcome.addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        outcome.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        outcome.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        outcome.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Exception getException() {
        return outcome.getException();
    }

    @Override
    public ResultT getResult() {
        return outcome.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return outcome.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return outcome.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return outcome.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return outcome.isSuccessful();
    }
}
