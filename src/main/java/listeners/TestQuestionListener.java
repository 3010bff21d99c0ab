/*
 * Extends TestTermsListener, which is itself empty, so it declares nothing of its own.
 */
package listeners;

public interface TestQuestionListener extends TestTermsListener {
}
