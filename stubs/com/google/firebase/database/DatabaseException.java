/*
 * Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database, not served).
 */
package com.google.firebase.database;

/** Thrown for values the database can't store or convert. */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
