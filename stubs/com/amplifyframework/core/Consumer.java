/*
 * Stand-in for com.amplifyframework.core.Consumer (AWS Amplify Android; see AmplifyException
 * for why Amplify is a stand-in here).
 */
package com.amplifyframework.core;

/** Receives a value (a result or an error). */
public interface Consumer<T> {

    void accept(T value);
}
