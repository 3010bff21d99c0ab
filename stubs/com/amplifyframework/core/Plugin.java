/*
 * Stand-in for com.amplifyframework.core.plugin.Plugin (AWS Amplify Android; see
 * AmplifyException for why Amplify is a stand-in here), kept in the core package.
 */
package com.amplifyframework.core;

/** A plugin added to Amplify; its key names it in the configuration. */
public interface Plugin {

    String getPluginKey();
}
