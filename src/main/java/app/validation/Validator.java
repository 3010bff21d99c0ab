/*
 * Static checks that form fields have the expected shape; each one returns false for null instead
 * of throwing.
 */
package app.validation;

import android.util.Patterns;

/**
 * Checks of the form fields the user fills in.
 */
public final class Validator {

    private Validator() {
    }

    /** Letters, spaces and dots only, at least one letter. */
    public static boolean isValidName(String name) {
        // matches needs the whole text to fit, so an empty name, or one made only of spaces and
        // dots, fails.
        return name != null && name.matches("[\\p{L} .]*\\p{L}[\\p{L} .]*");
    }

    /** Ten digits. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Not empty. */
    public static boolean isFilled(String value) {
        // A string made only of spaces counts as filled.
        return value != null && !value.isEmpty();
    }
}
