/*
 * Stand-in for com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin (Amplify's Cognito auth
 * plugin; it needs Amplify core, which can't be used here, see AmplifyException). It signs no one in.
 */
package com.amplifyframework.auth.cognito;

import com.amplifyframework.core.Plugin;

/** The Cognito plugin of the auth category. */
public final class AWSCognitoAuthPlugin implements Plugin {

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }
}
