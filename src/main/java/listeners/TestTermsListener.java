/*
 * Extends CommonListener without adding anything; TestQuestionListener builds on it.
 */
package listeners;

import d3.CommonListener;

public interface TestTermsListener extends CommonListener {
}
