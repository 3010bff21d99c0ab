/*
 * Static pass-through to the login manager's single instance. Each call reads fresh from it, so
 * the values always reflect the current session.
 */
package app.home;

import app.helpers.LoginManager;

/**
 * The signed-in user's profile fields, read from the session.
 */
public final class UserSession {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private UserSession() {
    }

    public static String getName() {
        return LoginManager.getInstance().getName();
    }

    public static String getPhone() {
        return LoginManager.getInstance().getPhone();
    }

    public static String getEmail() {
        return LoginManager.getInstance().getEmail();
    }
}
