/*
 * Callback with one method, refreshLanguage, taking nothing and returning nothing.
 */
package app.home;

public interface SolutionLanguageListener {
    void refreshLanguage();
}
